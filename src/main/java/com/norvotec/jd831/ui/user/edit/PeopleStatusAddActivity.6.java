package com.norvotec.jd831.ui.user.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityPeoStatusEditBinding;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import unnamed.PeopleStatusAddListener;

/**
 * Form for adding a status record for one person. The "code" extra picks which section of the
 * shared layout is shown and which attachment markers appear.
 */
public class PeopleStatusAddActivity extends XBaseActivity<ActivityPeoStatusEditBinding>implements View.OnClickListener {
    private File cameraPhoto;
    private Uri photoUri;
    private String yjztbh;
    private String lxCode;
    private String name;
    private String peoID;
    String renWu;
    String pro;
    private String xtxx;
    private String rwbh;
    private String rwbhnew;
    private String csZt;
    private String fromPage;//来源的页面
    private String fzcRwBh;
    private String dxqrbh;
    String jsonCanShu;
    @Override
    public void initView() {
        // Extras are read once here and any of them may be null. Only "code", "name", "bh" and
        // "xtxx" are used further in this method.
        lxCode = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        peoID = getIntent().getStringExtra("bh");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        yjztbh = getIntent().getStringExtra("yjzt");
        xtxx = getIntent().getStringExtra("xtxx");
        rwbh = getIntent().getStringExtra("rwbh");
        rwbhnew = getIntent().getStringExtra("rwbhnew");
        csZt = getIntent().getStringExtra("csZt");
        fromPage = getIntent().getStringExtra("from");//来源的页面
        jsonCanShu = getIntent().getStringExtra("json");
        fzcRwBh = getIntent().getStringExtra("abrwbh");
        dxqrbh = getIntent().getStringExtra("zqbh");

        binding.tvPeoType.setText(name);
        StrUtils.getPhotoVideoText(binding.tvImgInfo,null);
        // With an empty or missing code the switch is skipped and the layout keeps its default
        // visibility, so nothing is hidden and the activity does not close.
        if (!TextUtils.isEmpty(lxCode)){
            switch (lxCode) {
                case "17":
                    binding.yslsjy.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.tvFjTitle.setText("移送回执单");
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    StrUtils.getPeoAddStatusText(binding.tvImgInfo);
                    break;
                // Codes "1" and "2" share the ksjyXs section. Only "1" shows linXsJy, and each
                // code sets its own unit title.
                case "1":
                    binding.ksjyXs.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.linXsJy.setVisibility(View.VISIBLE);
                    binding.ksjyXs.tvXsUnitTitle.setText("执行单位名称");
                    break;
                case "2":
                    binding.ksjyXs.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.linXsJy.setVisibility(View.GONE);
                    binding.ksjyXs.tvXsUnitTitle.setText("羁押地点");
                    binding.ksjyXs.etUnit.setHint("请输入羁押地点");
                    break;
                case "4":
                    binding.cgcj.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "20":
                    binding.cgcj.lin.setVisibility(View.VISIBLE);
                    binding.cgcj.time.setText("核查时间");
                    binding.cgcj.tvCgcjTime.setHint("请选择核查时间");
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    binding.tvFjTitle.setText("村社区提供的证明材料（情况说明）");
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "21":
                    binding.cgcj.lin.setVisibility(View.VISIBLE);
                    binding.cgcj.time.setText("复吸时间");
                    binding.cgcj.tvCgcjTime.setHint("请选择复吸时间");
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    binding.tvFjTitle.setText("村社区提供的证明材料（情况说明）");
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    // 行政区划以500154开头的用户不显示必填标记
                    String yhXzqhdmB = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmB) && yhXzqhdmB.startsWith("500154")){
                        binding.ivFjTag.setVisibility(View.GONE);
                    }
                    break;
                case "5":
                    binding.siwang.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "9":
                    binding.tstg.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "12":
                    // For "500154" users the title's compound drawables are cleared. Passing 0 for
                    // all four sides removes every drawable, including the required marker.
                    String yhXzqhdmC = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmC) && yhXzqhdmC.startsWith("500154")){
                        binding.ydfwHjzm.tvHjdqyZmTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    }
                    binding.hjdqy.lin.setVisibility(View.VISIBLE);
                    binding.ydfwHjdqy.lin.setVisibility(View.GONE);
                    binding.ydHjZxTz.lin.setVisibility(View.GONE);
                    binding.ydfwHjzm.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    // Codes "12" and "11" replace the shared remark and bottom attachment area
                    // with their own sections, so both are hidden here.
                    binding.linRemark.setVisibility(View.GONE);
                    binding.linDiFj.setVisibility(View.GONE);

                    StrUtils.getPhotoVideoText(binding.ydfwHjzm.tvYdfwHjzmImgInfo,null);
                    break;
                case "11":
                    // The same prefix rule as in case "12", applied to four titles across two
                    // sections.
                    String yhXzqhdmA = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmA) && yhXzqhdmA.startsWith("500154")){
                        binding.ydfwHjdqy.tvGrsqsTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                        binding.ydfwHjdqy.tvBgzmclTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                        binding.ydHjSqBg.tvSjskYdfwryBiaoTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                        binding.ydHjSqBg.tvSjskZlsXyfyTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    }
                    binding.ydfw.lin.setVisibility(View.VISIBLE);
                    binding.ydfwHjdqy.lin.setVisibility(View.VISIBLE);
                    binding.ydHjSqBg.lin.setVisibility(View.VISIBLE);
                    binding.ydZjCl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.linRemark.setVisibility(View.GONE);
                    binding.linDiFj.setVisibility(View.GONE);

                    StrUtils.getPhotoVideoText(binding.ydfwHjdqy.tvImgYdfwSqsInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydfwHjdqy.tvYdfwZmImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskJsxyImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskYdfwryBiaoImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskYdLsHanImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvChangeExecutionApprovalInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvChangeExecutionNotifyInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskZlsXyfyImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjZxTz.tvSjskSqbImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjZxTz.tvSjskHanImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjZxTz.tvSjskTzsImgInfo,null);
                    StrUtils.getTalkText(binding.ydZjCl.tvYdWcbbDjbImgInfo,null,"");
                    StrUtils.getTalkText(binding.ydZjCl.tvYdNjMjBgImgInfo,null,"");
                    StrUtils.getPhotoVideoText(binding.ydZjCl.tvYdSbzmImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydZjCl.tvYdJzzmImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydZjCl.tvYdYgdwzmImgInfo,null);
                    break;
                case "14":
                    binding.cwxx.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.tvFjTitle.setText(getString(R.string.zhengming_fj));
                    binding.tvCwxxInfo.setVisibility(View.VISIBLE);
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    // The marker is made visible first and then hidden again for the "500154"
                    // prefix, so this check must stay after the setVisibility(VISIBLE) call above.
                    String yhXzqhdmD = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmD) && yhXzqhdmD.startsWith("500154")){
                        binding.ivFjTag.setVisibility(View.GONE);
                    }
                    // These fields are prefilled from extras and may stay empty when the caller
                    // does not pass them.
                    binding.cwxx.tvCwxxName.setText(getIntent().getStringExtra("xyrXm"));
                    binding.cwxx.etCwxxCard.setText(getIntent().getStringExtra("xyrIdCard"));
                    binding.cwxx.etCwxxHjd.setText(getIntent().getStringExtra("xyrHjd"));
                    StrUtils.getPhotoText3(binding.tvImgInfo);
                    break;
                case "6":
                    binding.xzjl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "13":
                    binding.qbhs.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "7":
                    binding.jsycZyzl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "3":
                    binding.jsyc.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "8":
                    binding.zdjuJs.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "16":
                    binding.ywzl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.tvFjTitle.setText("附件");
                    binding.ivFjTag.setVisibility(View.GONE);
                    StrUtils.getPeoAddStatusText(binding.tvImgInfo);
                    break;
                case "15":
                    binding.cqwbd.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.tvFjTitle.setText("报送公安文书");
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    String yhXzqhdmE = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmE) && yhXzqhdmE.startsWith("500154")){
                        binding.ivFjTag.setVisibility(View.GONE);
                    }
                    break;
                case "18":
                    binding.ywwczl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.linDiFj.setVisibility(View.GONE);
                    break;
                case "10":
                    binding.rj.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "22":
                    binding.fuxing.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.ivFjTag.setVisibility(View.GONE);
                    binding.linRemark.setVisibility(View.GONE);
                    break;
                default:
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.btSure.setVisibility(View.GONE);
                    XToastUtil.showToast(this,"请前往电脑端操作");
                    // finish() only asks the activity to close, so the rest of initView still runs
                    // after this branch: EventBus registration, the prefix check and
                    // createFileMuLu.
                    finish();
                    break;

            }
        }
        // Registration comes after the switch, so it happens for every code, including the default
        // branch that has already called finish().
        EventBus.getDefault().register(this);

        // This runs for every code, not only "11". Only users whose region code starts with
        // "510121" see the two required markers in the ydZjCl section; everyone else has them
        // hidden.
        String yhXzqhdmF = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(yhXzqhdmF) && yhXzqhdmF.startsWith("510121")) {
            binding.ydZjCl.ivYdNjMjBgTag.setVisibility(View.VISIBLE);
            binding.ydZjCl.ivYdXjBbdjbTag.setVisibility(View.VISIBLE);
        }else {
            binding.ydZjCl.ivYdNjMjBgTag.setVisibility(View.GONE);
            binding.ydZjCl.ivYdXjBbdjbTag.setVisibility(View.GONE);
        }

        // The person's data is fetched only when "xtxx" is non-empty. The listener receives this
        // activity and the value 17.
        if (!TextUtils.isEmpty(xtxx)){
            FactoryUtils.getUserData(this,peoID,new PeopleStatusAddListener(PeopleStatusAddActivity.this,17));
        }

        createFileMuLu();
    }

    /**
     * 影像资料回调
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker or camera, are ignored.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // 相册/视频选择结果
                case 188:
                case 909:
                    // Every selected item is uploaded separately. The compressed path is
                    // preferred, then the real path, then the raw path, and an item with none of
                    // them is skipped.
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia selection : selectList) {
                            if (!TextUtils.isEmpty(selection.getCompressPath())){
                                uploadFile(selection.getCompressPath());
                            } else if (!TextUtils.isEmpty(selection.getRealPath())) {
                                uploadFile(selection.getRealPath());
                            } else {
                                if (!TextUtils.isEmpty(selection.getPath())){
                                    uploadFile(selection.getPath());
                                }
                            }
                        }
                    }
                    break;
                // 拍照结果
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    Bitmap yaSuoPhotoPath;
                    try {
                        yaSuoPhotoPath = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());

                        // The decoded bitmap is written back through bitmapToFilePath, and the
                        // file is uploaded only when that returns true.
                        boolean b = XFileUtil.bitmapToFilePath(this, yaSuoPhotoPath, photoUri, cameraPhoto);
                        if (b) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Codes 20 and 21 follow the same decode, write and upload steps as 1–16 and use
                // the same cameraPhoto file.
                case 20:
                case 21:
                    Bitmap yaSuoPhotoPath1;
                    try {
                        yaSuoPhotoPath1 = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean b1 = XFileUtil.bitmapToFilePath(this, yaSuoPhotoPath1, photoUri, cameraPhoto);
                        if (b1) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }
}
