/*
 * A screen for confirming one record. It loads the record identified by bh and shows it, then lets
 * the user pick nfDw, dwQk and gyqk values and attach up to four uploaded photos. The submit
 * button either posts the form as SM2-encrypted JSON to ryhcRw.do, or forwards the choices in a
 * HeChaJumpBean to PeopleTypeInfoActivity or PeopleStatusAddActivity. Intent extras read in
 * initView, the area fields and the imageAddImg grid are state shared between the dialogs, the
 * upload callback and postData. The screen is registered on EventBus and closes itself when a
 * PeopleTypeInfoEntity or PeoStatusEntity event arrives.
 */
package com.norvotec.jd831.ui.works.task;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.HeChaInfoEntity;
import com.norvotec.jd831.bean.HeChaJumpBean;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.bean.TaskDataNewEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityHechaSureBinding;
import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class HeChaSureActivity extends XBaseActivity<ActivityHechaSureBinding> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onGyqkSelected(HeChaSureActivity activity, BaseZiDianDialog dialog) {
        // Forwards to the private instance method of the same name, so code outside this class can
        // apply a dialog choice to a given activity.
        activity.onGyqkSelected(dialog);
    }

    public static void onDwQkSelected(HeChaSureActivity activity, CodeNameDialog dialog) {
        activity.onDwQkSelected(dialog);
    }

    /**
     * All five come from intent extras in initView: bh from "ywbh", xyrbh from "id", yjztbh from
     * "yjztbh", dqlx from "dqlx" and dqlxMc from "dqlxmc". bh keys both the load query and the
     * submit body.
     */
    private String bh, xyrbh, yjztbh, dqlx, dqlxMc;

    private String dwQk;

    /**
     * gyqkCode holds the chosen dictionary entry's bz value and gyqkNum its dm value; submit
     * branches on gyqkCode, not on dm.
     */
    private String gyqkCode, gyqkNum;

    /**
     * Filled by position from the area picker and reset to empty strings by clearAreaCodes.
     * postData sends them only when dwQk is "1".
     */
    private String shengQhdm, shiQhdm, quQhdm, xzQhdm, sqQhdm, shengName, shiName, quName, xzName, sqName;

    /**
     * Upload grid holding the photos returned by uploadFile; postData reads its paths to build
     * fjList.
     */
    private ImageAddUtil imageAddImg;

    /**
     * Set from the loaded record; onGyqkTypesLoaded hides the dictionary entry whose dm equals it.
     */
    private String rylx;

    /**
     * Starts at "0", so submit takes the "0" branch until rb_no is checked; rb_no sets "1" and
     * rb_yes sets it back to "0".
     */
    private String nfDw = "0";

    /**
     * Target file and its Uri for a camera shot; both are set in onPermissionOpenAll before the
     * camera starts and are read back in onActivityResult case 1.
     */
    private File cameraPhoto;
    private Uri photoUri;

    /**
     * Set to 1 when the photo source dialog opens; onPermissionOpenAll only launches the camera
     * while it is 1.
     */
    private int from = 0;

    @Override
    public ActivityHechaSureBinding getViewBinding() {
        return ActivityHechaSureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {

        // The cached token is folded into the query together with bh, so this call depends on
        // initView having set bh first.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("bh="), bh, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/hcqq/findHcqqById.do?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(HeChaSureActivity.this, params, DialogUtils.showLoadDialog(HeChaSureActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                // Parsed into a generic XResultData; a non-zero status or null data leaves the
                // panel fields empty and rylx unset.
                XResultData<HeChaInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<HeChaInfoEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        binding.peo.tvHcTime.setText(data.getData().getLrsj());
                        binding.peo.tvHcMs.setText(data.getData().getHcMs());
                        binding.peo.tvPeoType.setText(data.getData().getRylxString());
                        binding.peo.tvName.setText(data.getData().getXm());
                        binding.peo.tvIdCard.setText(StrUtils.hideIdCard(data.getData().getZjhm()));
                        binding.peo.tvMobile.setText(data.getData().getLxdh());
                        binding.peo.tvTjr.setText(data.getData().getLrrxm());
                        binding.peo.tvLxMobile.setText(data.getData().getLrrDh());
                        binding.peo.tvSsdw.setText(data.getData().getLrrDw());

                        // Kept for filtering the gyqk choices later; if the load failed it stays
                        // null and no entry is filtered out.
                        rylx = data.getData().getRylx();

                        // Shows the record's existing attachments read-only, separate from the
                        // editable imageAddImg grid.
                        binding.peo.gridWfdwFj.setAdapter(new ImaVideoShowAdapter(data.getData().getFjList()));
                    }
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initListener() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.tvDwCase.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.tvShmXq.setOnClickListener(this);
        binding.tvGyQk.setOnClickListener(this);
    }

    @Override
    public void initView() {

        bh = getIntent().getStringExtra("ywbh");
        xyrbh = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        dqlx = getIntent().getStringExtra("dqlx");
        dqlxMc = getIntent().getStringExtra("dqlxmc");

        StrUtils.getPhotoVideoText2(binding.tvImgInfo, null);

        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Four matches the limit passed to the gallery picker in onPhotoSourceChosen.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(() -> showPhotoSourceDialog());

        // Needed for the two onEvent handlers; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no upload starts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // Request code 1 matches the camera intent started in onPermissionOpenAll.
                        // Any failure here shows a message and nothing is uploaded.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        if (XFileUtil.bitmapToFilePath(HeChaSureActivity.this, bitmap, photoUri, cameraPhoto)) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(HeChaSureActivity.this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(HeChaSureActivity.this, "图片处理失败");
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia imgBean : selectList) {
                            if (!TextUtils.isEmpty(imgBean.getCompressPath())) {//判断是否开启压缩
                                uploadFile(imgBean.getCompressPath());
                            } else if (!TextUtils.isEmpty(imgBean.getRealPath())) {
                                uploadFile(imgBean.getRealPath());
                            } else if (!TextUtils.isEmpty(imgBean.getPath())) {
                                uploadFile(imgBean.getPath());
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void showPhotoSourceDialog() {
        from = 1;
        DialogUtils.showPhotoDialog(HeChaSureActivity.this, (check, num) -> onPhotoSourceChosen(check, num));
    }

    private void onPhotoSourceChosen(String check, String Num) {
        // "1" asks for the camera and both storage permissions; the camera itself only starts from
        // onPermissionOpenAll once they are granted. Any other value opens the gallery instead.
        if (check.equals("1")) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // The gallery picker gets its selection count from imageAddImg and the limit 4, and
            // returns its result under PictureConfig.CHOOSE_REQUEST.
            PictureSelectionModel insetType = AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine());
            AppUiHelpers.compressAndForResult(AppUiHelpers.maxSelectNum(imageAddImg, 4, insetType), PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yes:
                // Checking rb_yes only switches which sections are visible and keeps earlier
                // choices; dwQk still has to be picked before submit.
                binding.linDw.setVisibility(View.VISIBLE);
                binding.linNoDx.setVisibility(View.GONE);
                binding.linShm.setVisibility(View.GONE);
                binding.linYgy.setVisibility(View.GONE);
                nfDw = "0";
                break;
            case R.id.rb_no:
                binding.linNoDx.setVisibility(View.VISIBLE);
                binding.linDw.setVisibility(View.GONE);
                binding.linShm.setVisibility(View.GONE);
                binding.linYgy.setVisibility(View.GONE);
                nfDw = "1";
                // Clears the dwQk, gyqk and area state so that a later switch back to rb_yes
                // starts fresh. The address and phone edit texts keep their text, but postData
                // only sends them when dwQk is "1".
                dwQk = "";
                binding.tvDwCase.setText("");
                binding.tvGyQk.setText("");
                gyqkCode = "";
                gyqkNum = "";
                clearAreaCodes();
                binding.tvShmXq.setText("");
                break;
        }
    }

    private void onDwQkSelected(CodeNameDialog dialog) {
        dwQk = dialog.getCode().getCode();
        binding.tvDwCase.setText(dialog.getCode().getName());
        // Code "0" leads to the gyqk choice and a forward to another screen, so the button reads
        // "next" and the social-area fields are wiped. Any other code shows the social-area
        // section, the button reads "report", and any earlier gyqk choice is dropped.
        if (dialog.getCode().getCode().equals("0")) {
            binding.linYgy.setVisibility(View.VISIBLE);
            binding.btSubmit.setText(getString(R.string.next));
            binding.linShm.setVisibility(View.GONE);
            binding.tvShmXq.setText("");
            binding.etShmLxfs.setText("");
            binding.etShmDz.setText("");
            gyqkCode = "";
            clearAreaCodes();
        } else {
            binding.linShm.setVisibility(View.VISIBLE);
            binding.linYgy.setVisibility(View.GONE);
            binding.btSubmit.setText(getString(R.string.shang_bao));
            binding.tvGyQk.setText("");
            gyqkCode = "";
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dw_case) {
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getHeChaDwqkList());
            dialog.setOnClickDataListener(() -> onDwQkSelected(dialog));
            dialog.show();
        } else if (v.getId() == R.id.tv_shm_xq) {
            // The picker reports back through onAreaCodesSelected, which stores codes and names by
            // depth.
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this, "999999");
            areaPickerViewDialog.show();
            areaPickerViewDialog.setAreaPickerViewCallback((names, codes) -> onAreaCodesSelected(names, codes));
        } else if (v.getId() == R.id.tv_gy_qk) {
            // The gyqk options are loaded asynchronously; the dialog opens from onGyqkTypesLoaded
            // once the list arrives.
            FactoryUtils.getGyqkType(this, list -> onGyqkTypesLoaded(list));
        } else if (v.getId() == R.id.bt_submit) {

            if (TextUtils.isEmpty(nfDw)) {
                XToastUtil.showToast(this, "请选择能否定位");
                return;
            }
            // When nfDw is "1", submit goes straight to postData, which checks the remark itself;
            // no dwQk or gyqk is required.
            if (nfDw.equals("1")) {
                //不能定位
                if (ButtonUtils.isFastClick()) {
                    // postData runs only when ButtonUtils.isFastClick() returns true; otherwise
                    // the tap does nothing.
                    postData();
                }
            } else {
                //能定位

                if (TextUtils.isEmpty(dwQk)) {
                    XToastUtil.showToast(this, "请选择定位情况");
                    return;
                }

                // For example, if dwQk is "1", the area text and the address must both be filled
                // before postData runs; the phone field is optional.
                if (dwQk.equals("1")) {
                    if (StringHelper.isTextViewEmpty(binding.tvShmXq)) {
                        XToastUtil.showToast(this, "请选择社会面居住辖区");
                        return;
                    }
                    if (StringHelper.isEditTextEmpty(binding.etShmDz)) {
                        XToastUtil.showToast(this, "请输入社会面居住地址");
                        return;
                    }
                    if (ButtonUtils.isFastClick()) {
                        postData();
                    }
                } else {

                    // For dwQk "0", nothing is posted from here. A gyqk choice is required, and
                    // the data travels on to the next screen instead.
                    if (TextUtils.isEmpty(gyqkCode)) {
                        XToastUtil.showToast(this, "请选择关押情况");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The gyqkCode values "11" and "3" go to PeopleTypeInfoActivity and every
                    // other code goes to PeopleStatusAddActivity. The bundle keys differ between
                    // the two: xyrbh is sent as "id" here and as "bh" below, and yjztbh as
                    // "yjztbh" here and as "yjzt" below.
                    if (gyqkCode.equals("11") || gyqkCode.equals("3")) {
                        //进入人员信息 第一步
                        bundle.putString("id", xyrbh);
                        bundle.putString("yjztbh", yjztbh);
                        bundle.putString("ryzt", dqlx);
                        bundle.putString("ryztmc", dqlxMc);
                        HeChaJumpBean param = new HeChaJumpBean();
                        param.setNfDw(nfDw);
                        param.setDwQk(dwQk);
                        param.setBh(bh);
                        param.setGyQk(gyqkCode);
                        param.setGyQkDm(gyqkNum);
                        // The HeChaJumpBean carries the same fields on both paths, including the
                        // displayed hcMs and the gyqk text, so the next screen can finish the
                        // submission.
                        param.setHcMs(binding.peo.tvHcMs.getText().toString());
                        param.setType(binding.tvGyQk.getText().toString());
                        bundle.putSerializable("param", param);
                        XIntentUtil.redirectToNextActivity(this, PeopleTypeInfoActivity.class, bundle);
                    } else {
                        //人员状态录入
                        bundle.putString("code", gyqkCode);
                        StringHelper.putTextIntoBundle(binding.tvGyQk, bundle, "name");
                        bundle.putString("bh", xyrbh);
                        bundle.putString("yjzt", yjztbh);
                        HeChaJumpBean param = new HeChaJumpBean();
                        param.setNfDw(nfDw);
                        param.setDwQk(dwQk);
                        param.setBh(bh);
                        param.setGyQk(gyqkCode);
                        param.setGyQkDm(gyqkNum);
                        param.setHcMs(binding.peo.tvHcMs.getText().toString());
                        param.setType(binding.tvGyQk.getText().toString());
                        bundle.putSerializable("param", param);
                        XIntentUtil.redirectToNextActivity(HeChaSureActivity.this, PeopleStatusAddActivity.class, bundle);
                    }
                }
            }
        }
    }

    private void postData() {
        // Only the "cannot locate" path (nfDw "1") asks for this remark, which it sends as hcBz;
        // on the located path the field is hidden and not sent.
        if (nfDw.equals("1") && StringHelper.isEditTextEmpty(binding.tvNoDxRemark)) {
            XToastUtil.showToast(this, "请输入备注");
            return;
        }
        // The body is built as a JSONObject returned by the helper, serialised after filling, and
        // then encrypted.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/hcqq/ryhcRw.do"));
        JSONObject addTwoHeaders = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            addTwoHeaders.put("bh", bh);
            addTwoHeaders.put("xyrbh", xyrbh);
            addTwoHeaders.put("sjLy", "3");
            addTwoHeaders.put("nfDw", nfDw);
            addTwoHeaders.put("hcMs", binding.peo.tvHcMs.getText().toString());
            if (nfDw.equals("1")) {
                //不在定位内
                addTwoHeaders.put("hcBz", binding.tvNoDxRemark.getText().toString());

                // Each uploaded file becomes one fjList entry with lj, mc, hz and dx taken from
                // the grid's saved item. With no photos the fjList key is left out.
                if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                        object.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                        object.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                        object.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                        array.put(object);
                    }
                    addTwoHeaders.put("fjList", array);
                }

            }

            // The ten area values go out as stored. After clearAreaCodes they are empty strings
            // rather than null, so each key is still present in the JSON.
            if (!TextUtils.isEmpty(dwQk) && dwQk.equals("1")) {
                addTwoHeaders.put("shmShengQhdm", shengQhdm);
                addTwoHeaders.put("shmShengQhmc", shengName);
                addTwoHeaders.put("shmShiQhdm", shiQhdm);
                addTwoHeaders.put("shmShiQhmc", shiName);
                addTwoHeaders.put("shmQuQhdm", quQhdm);
                addTwoHeaders.put("shmQuQhmc", quName);
                addTwoHeaders.put("shmXzQhdm", xzQhdm);
                addTwoHeaders.put("shmXzQhmc", xzName);
                addTwoHeaders.put("shmSqQhdm", sqQhdm);
                addTwoHeaders.put("shmSqQhmc", sqName);
                addTwoHeaders.put("shmDz", binding.etShmDz.getText().toString());
                addTwoHeaders.put("shmDh", binding.etShmLxfs.getText().toString());
            }
        } catch (JSONException e) {
        }
        // The helper receives the submit button with false and the "params_token" key, and its
        // result is the first argument to SM2 encryption of the JSON text. Both onFailed and
        // onFinished enable the button again.
        String cipherText = SM2Utils.encrypt(ProviderHelpers.setEnabledAndGetCache(binding.btSubmit, false, "params_token"), addTwoHeaders.toString());
        XHttpUtils.postJson(this, params, cipherText, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                // On status 0 two task events are posted and the screen closes. Any other status
                // shows the server's errorInfo and keeps the form for another try.
                XResultData<Object> data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(HeChaSureActivity.this, getString(R.string.sub_sucess));
                    EventBus.getDefault().post(new TaskDataNewEntity());
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(HeChaSureActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
                binding.btSubmit.setEnabled(true);
            }
        });
    }

    private void onGyqkTypesLoaded(List<ZiDianEntity> list) {
        // 去掉与当前人员类型相同的选项
        ArrayList<ZiDianEntity> filtered = new ArrayList<>();
        // Drops the entry whose dm equals rylx. For example, with rylx "2" and dm values "1", "2"
        // and "3", the dialog lists only "1" and "3". With a null rylx nothing is dropped.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getDm().equals(rylx)) {
                filtered.add(list.get(i));
            }
        }
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, filtered);
        dialog.setOnClickDataListener(() -> onGyqkSelected(dialog));
        dialog.show();
    }

    private void onGyqkSelected(BaseZiDianDialog dialog) {
        // The label shown is mc, while bz and dm are stored separately; see the fields at the top
        // for how each is used.
        binding.tvGyQk.setText(dialog.getData().getMc());
        gyqkCode = dialog.getData().getBz();
        gyqkNum = dialog.getData().getDm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity message) {
        // A non-null event of this type closes the screen.
        if (message != null) {
            finish();
        }
    }

    private void clearAreaCodes() {
        // Resets to empty strings, not null, so postData writes empty values rather than leaving
        // keys out.
        shengQhdm = "";
        shiQhdm = "";
        quQhdm = "";
        xzQhdm = "";
        sqQhdm = "";
        shengName = "";
        shiName = "";
        quName = "";
        xzName = "";
        sqName = "";
    }

    private void onAreaCodesSelected(List<String> fullNames, List<String> codes) {
        try {
            // Codes map by depth: index 0 is province, 1 city, 2 district, 3 town, 4 community. A
            // shorter list leaves the deeper fields empty. If fullNames is
            // shorter than codes, the exception is swallowed, leaving a partial update and the old
            // text.
            clearAreaCodes();
            if (codes.size() >= 1) {
                shengQhdm = codes.get(0);
                shengName = fullNames.get(0);
            }
            if (codes.size() >= 2) {
                shiQhdm = codes.get(1);
                shiName = fullNames.get(1);
            }
            if (codes.size() >= 3) {
                quQhdm = codes.get(2);
                quName = fullNames.get(2);
            }
            if (codes.size() >= 4) {
                xzQhdm = codes.get(3);
                xzName = fullNames.get(3);
            }
            if (codes.size() >= 5) {
                sqQhdm = codes.get(4);
                sqName = fullNames.get(4);
            }
            // The displayed text is built from all the names, while the stored fields keep at most
            // the first five levels.
            binding.tvShmXq.setText(StrUtils.listToStringText(fullNames));
        } catch (Exception e) {
        }
    }

    private void createFileMuLu() {
        // The file is created only when both storage permissions are already granted. Otherwise
        // the permissions are requested and cameraPhoto keeps its old value, which is null on
        // first use, so the camera does not start.
        if (ContextCompat.checkSelfPermission(HeChaSureActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HeChaSureActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //已经获取权限
            cameraPhoto = new File(PhotoUtil.createPath(HeChaSureActivity.this));
            try {
                // An existing file at that path is deleted and recreated empty. An IOException is
                // only printed and cameraPhoto stays set.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            //没有获取到权限
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Called after the requested permissions are all granted. It acts only for the photo flow,
        // marked by from being 1.
        if (from == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full-size image to cameraPhoto through this Uri, and the
                // result returns under request code 1.
                photoUri = XFileUtil.getUriFromFile(HeChaSureActivity.this, cameraPhoto);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(cameraIntent, 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity message) {
        if (message != null) {
            finish();
        }
    }

    private void uploadFile(String path) {
        // Sends the file as the multipart part "file". Each call opens its own loading dialog, so
        // a multi-item gallery pick starts one request per file.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(HeChaSureActivity.this, params, DialogUtils.showLoadDialog(HeChaSureActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // Only the first returned entry is added to the grid, and the grid is
                    // refreshed so the new photo appears and postData can include it.
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddImg.addImage(data.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(HeChaSureActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
