/*
 * Edits a person's type-change record. The screen shows one form section chosen by the typeCode
 * extra, collects dates, dictionary codes, area codes, free text and uploaded images, then posts
 * them as JSON encrypted by SM2Utils.encrypt under the cached params_token. initView reads the
 * extras, picks the section and image limit, registers with EventBus and wires the two image
 * grids. onClick opens pickers, dialogs or InputInfoActivity, whose results come back through
 * onEvent, the area callbacks and onActivityResult. Camera or gallery images go through uploadFile
 * into the grid named by the shared from field. Submit calls postHcTaskData when a HeChaJumpBean
 * extra is present and postData otherwise, and postData may chain into finishTask when rwbh is
 * set.
 */
package com.norvotec.jd831.ui.user.edit;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HeChaJumpBean;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPeopleTypeUpdateBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * Every result from the child screens, pickers and uploads is written into the binding or into the
 * fields below, and nothing is sent until the submit button is pressed.
 */
public class PeopleTypeEditActivity extends XBaseActivity<ActivityPeopleTypeUpdateBinding> implements View.OnClickListener {

    /**
     * Taken from the "bh" extra and sent as xyrbh by both submit methods.
     */
    private String peoId;
    /**
     * Drives three things: which section initView shows, which fields and checks postData and
     * postHcTaskData apply, and the bghlx value. When it is null or empty, no section-specific
     * field is added by either submit.
     */
    private String typeCode;
    /**
     * Holds "1" for the main image grid and "2" for the zrs grid. It is set when the user taps add
     * on a grid, and uploadFile reads it when a response arrives to decide which grid gets the new
     * image.
     */
    private String from = "1";
    /**
     * Maximum image count for the main grid: 4 by default and 8 for types "1" and "2". It must be
     * set by the switch before imageAddImg.setMax runs.
     */
    private int imgNum = 4;
    /**
     * Read from the "ybh" extra and sent unchanged as yjztbh.
     */
    private String yjztbh;
    /**
     * Read from the "time" extra and sent as jssj. Android's JSONObject.put removes the key when
     * the value is null, so a missing extra omits jssj.
     */
    private String endTime;
    /**
     * Sent as rwzqBh, or as bh inside the csxj wrapper. After a successful postData, a non-empty
     * value with an empty fromPage leads to finishTask.
     */
    private String rwbh;
    /**
     * The value "csxj" switches postData to the csmd endpoint and to the wrapped payload.
     */
    private String fromPage;
    /**
     * Used only in the csxj wrapper, and only under the rwbh key when rwbh is empty.
     */
    private String rwbhnew;
    private String csZt;
    /**
     * The yes/no code picked in the tv_sk_zyjd dialog, sent as sfZyjd. It stays null, and the key
     * is dropped, until the user picks a value.
     */
    private String zyjdCode;
    /**
     * The dictionary code (dm) picked from the gkxx_grcrjb list, sent as gkxxGrcrjb.
     */
    private String crbCode;
    /**
     * The yes/no code picked in the tv_kfcs dialog, sent as sfJrkfcs.
     */
    private String kfcsCode;
    /**
     * Third-level area code for the qiangjie section. Each of the four area fields is set only by
     * its own picker and sent as ejgkdQhdm for its section's types.
     */
    private String quId;
    private String sjskQuId;
    private String wxzQuId;
    private String fxQuId;
    /**
     * Attachments passed in the "info" extra, sent as wsfj in both submit methods. When the list
     * is null or empty, the key is not added.
     */
    private List<OssFileEntity> fileEntityList;
    /**
     * Attachments passed in the "imageSpb" extra, sent as jcspb by postData only.
     */
    private List<OssFileEntity> fileEntityListSpb;
    /**
     * Bound to the shejieShekang gridImg and capped at imgNum. Its entries are the OssFileEntity
     * objects added by uploadFile, and postData sends them as xys.
     */
    private ImageAddUtil imageAddImg;          //图片上传工具类
    /**
     * Bound to gridZrsImg with a fixed cap of 4. postData sends its entries as zrs.
     */
    private ImageAddUtil imageAddUtilZrs;          //图片上传工具类
    private String ryyjzt;
    /**
     * The "param" extra. When present, it replaces the type label and sends submit to
     * postHcTaskData instead of postData.
     */
    private HeChaJumpBean heChaJumpBean;

    @Override
    public ActivityPeopleTypeUpdateBinding getViewBinding() {
        return ActivityPeopleTypeUpdateBinding.inflate(getLayoutInflater());
    }

    /**
     * The type switch runs before the grids are built so that imgNum already holds the right cap
     * when setMax is called. The EventBus registration made here is released in onDestroy.
     */
    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("bh");
        typeCode = getIntent().getStringExtra("typeCode");
        String typeName = getIntent().getStringExtra("typeName");
        yjztbh = getIntent().getStringExtra("ybh");
        ryyjzt = getIntent().getStringExtra("ryyjzt");
        endTime = getIntent().getStringExtra("time");
        rwbh = getIntent().getStringExtra("rwbh");
        rwbhnew = getIntent().getStringExtra("rwbhnew");
        fromPage = getIntent().getStringExtra("from");
        csZt = getIntent().getStringExtra("csZt");
        // Null when the extra is absent. The list is only read when it is non-null and non-empty.
        fileEntityList = (List<OssFileEntity>) getIntent().getSerializableExtra("info");
        // If reading this extra throws, fileEntityListSpb stays null and postData leaves out
        // jcspb.
        try {
            fileEntityListSpb = (List<OssFileEntity>) getIntent().getSerializableExtra("imageSpb");
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvZhhType.setText(typeName);
        // When this bean is present, its getType() text overwrites the typeName label set just
        // above.
        heChaJumpBean = (HeChaJumpBean) getIntent().getSerializableExtra("param");
        if (heChaJumpBean != null) {
            binding.tvZhhType.setText(heChaJumpBean.getType());
        }

        // A null or empty typeCode skips the switch entirely. The layout's default visibility
        // stays, the submit button stays shown and imgNum stays 4.
        if (!TextUtils.isEmpty(typeCode))
            switch (typeCode) {
                case "1":
                    binding.shejieShekang.lin.setVisibility(View.VISIBLE);
                    binding.shejieShekang.linKfcs.setVisibility(View.GONE);
                    binding.shejieShekang.linSkGlcs.setVisibility(View.GONE);
                    binding.shejieShekang.linSkQjTime.setVisibility(View.GONE);
                    binding.wzxXds.lin.setVisibility(View.GONE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    binding.shejieShekang.linSkBdsj.setVisibility(View.VISIBLE);
                    // Types "1" and "2" share the shejieShekang section and the 8-image cap. Only
                    // type "2" shows the kfcs, glcs and qj-time rows.
                    imgNum = 8;
                    break;
                case "2":
                    binding.shejieShekang.lin.setVisibility(View.VISIBLE);
                    binding.shejieShekang.linKfcs.setVisibility(View.VISIBLE);
                    binding.shejieShekang.linSkGlcs.setVisibility(View.VISIBLE);
                    binding.shejieShekang.linSkQjTime.setVisibility(View.VISIBLE);
                    binding.wzxXds.lin.setVisibility(View.GONE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    binding.shejieShekang.linSkBdsj.setVisibility(View.VISIBLE);
                    imgNum = 8;
                    break;
                case "3":
                case "4":
                    binding.qiangjie.lin.setVisibility(View.VISIBLE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.wzxXds.lin.setVisibility(View.GONE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    // For types "3" and "4", the qiangjie section hides its two tag icons.
                    binding.qiangjie.ivYyTag.setVisibility(View.GONE);
                    binding.qiangjie.ivZxdwTag.setVisibility(View.GONE);
                    break;
                case "11":
                    binding.fuxing.lin.setVisibility(View.VISIBLE);
                    binding.wzxXds.lin.setVisibility(View.GONE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    break;
                // Types "5", "7" and "9" show the wzxXds section without changing its optional
                // rows. Types "6" and "8" below each adjust one more row.
                case "5":
                case "7":
                case "9":
                    binding.wzxXds.lin.setVisibility(View.VISIBLE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    break;
                case "6":
                    binding.wzxXds.lin.setVisibility(View.VISIBLE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    // Type "6" reveals the jdcs row, and postData then requires etWzxJdcs to be
                    // filled.
                    binding.wzxXds.linJdcs.setVisibility(View.VISIBLE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    break;
                case "8":
                    binding.wzxXds.lin.setVisibility(View.VISIBLE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.wzxXds.linJdcs.setVisibility(View.GONE);
                    // Type "8" hides jdcs and shows the reason-detail row, which postData then
                    // requires.
                    binding.wzxXds.linYyxq.setVisibility(View.VISIBLE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    break;
                // Any other type hides the submit button, so neither submit method can be reached,
                // and a toast tells the user to use the computer client.
                default:
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.btSure.setVisibility(View.GONE);
                    XToastUtil.showToast(this, "请前往电脑端操作");
                    break;
            }
        EventBus.getDefault().register(this);
        // The main grid's add listener sets from to "1" before branching, so images from either
        // the camera or the gallery land in this grid.
        imageAddImg = new ImageAddUtil(this, binding.shejieShekang.gridImg);
        imageAddImg.setMax(imgNum);
        imageAddImg.setOnImageAddListener(() -> DialogUtils.showPhotoDialog(this, (choice, label) -> {
            from = "1";
            if (choice.equals("1")) {
                // Records that the camera was chosen. onPermissionOpenAll reads this value to
                // launch the capture.
                choiceImg = 1;
                requestPermission(new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                });
            } else {
                // The selector allows only the remaining free slots. For example, with imgNum 8
                // and 3 images already added, up to 5 can be picked. Results return with request
                // code 188.
                AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                        .setImageEngine(XGlideEngine.createGlideEngine())
                        .setCompressEngine(new XImageFileCompressEngine())
                        .setMaxSelectNum(imgNum - imageAddImg.getPaths().size())
                        .forResult(188);
            }
        }));

        // The zrs grid has its own fixed cap of 4 and sets from to "2" for its uploads.
        imageAddUtilZrs = new ImageAddUtil(this, binding.shejieShekang.gridZrsImg);
        imageAddUtilZrs.setMax(4);
        imageAddUtilZrs.setOnImageAddListener(() -> DialogUtils.showPhotoDialog(this, (choice, label) -> {
            from = "2";
            if (choice.equals("1")) {
                choiceImg = 2;
                requestPermission(new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                });
            } else {
                // At least one image must be picked, up to the free slots. For example, with 1
                // image present, between 1 and 3 can be chosen.
                AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                        .setImageEngine(XGlideEngine.createGlideEngine())
                        .setCompressEngine(new XImageFileCompressEngine())
                        .setMinSelectNum(1)
                        .setMaxSelectNum(4 - imageAddUtilZrs.getPaths().size())
                        .forResult(188);
            }
        }));
    }


    @Override
    public void getData() {
        // Both image hint labels get the same text from StrUtils.getPhotoVideoText with a null
        // second argument.
        StrUtils.getPhotoVideoText(binding.shejieShekang.tvImgInfo, null);//设置文字内容
        StrUtils.getPhotoVideoText(binding.shejieShekang.tvImgInfo1, null);//设置文字内容
    }

    @Override
    public void initListener() {
        // The submit button and every tappable row share this activity as their listener, and
        // onClick tells them apart by view id.
        binding.btSure.setOnClickListener(this);
        binding.qiangjie.tvQjCase.setOnClickListener(this);
        binding.qiangjie.tvQjRemark.setOnClickListener(this);
        binding.qiangjie.tvRsTime.setOnClickListener(this);
        binding.qiangjie.tvQjEjgkd.setOnClickListener(this);
        binding.wzxXds.tvWzxRemark.setOnClickListener(this);
        binding.wzxXds.tvWzxYyxq.setOnClickListener(this);
        binding.wzxXds.tvWzxTime.setOnClickListener(this);
        binding.wzxXds.tvWzxEjgkd.setOnClickListener(this);
        binding.fuxing.tvFxRyTime.setOnClickListener(this);
        binding.fuxing.tvFxCase.setOnClickListener(this);
        binding.fuxing.tvFxRemark.setOnClickListener(this);
        binding.fuxing.tvFxEjgkd.setOnClickListener(this);
        binding.shejieShekang.tvSkJdTime.setOnClickListener(this);
        binding.shejieShekang.tvSkCrb.setOnClickListener(this);
        binding.shejieShekang.tvSkQjTime.setOnClickListener(this);
        binding.shejieShekang.tvSkZyjd.setOnClickListener(this);
        binding.shejieShekang.tvKfcs.setOnClickListener(this);
        binding.shejieShekang.tvSkEjgkd.setOnClickListener(this);
        binding.shejieShekang.tvSkBdTime.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is dropped for every request code, so nothing is uploaded.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                try {
                    // The camera has written the full image into cameraPhoto via EXTRA_OUTPUT. It
                    // is decoded and written back through photoUri, and is uploaded only if that
                    // returns true. Any exception drops the photo with a message.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    if (XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto)) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "照片保存失败");
                    return;
                }
                break;
            // Code 909 is handled the same way as 188, which is the code both gallery launches
            // request.
            case 909:
            case 188:// 结果回调
                // Each picked item is uploaded on its own. The compressed path is used when
                // compression ran, then the real path, and an item with neither is skipped.
                // Picking three images therefore starts three uploads.
                ArrayList<LocalMedia> mSelectList = PictureSelector.obtainSelectorList(data);// 图片选择结果回调
                if (mSelectList != null) {
                    for (LocalMedia media : mSelectList) {
                        if (media.isCompressed()) {
                            uploadFile(media.getCompressPath());
                        } else {
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // Submit runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                if (heChaJumpBean != null) {
                    postHcTaskData();
                } else {
                    postData();
                }

            }
        } else if (v.getId() == R.id.tv_qj_case) {
            // The tab numbers 1 to 6 placed in these bundles are the values onEvent matches when
            // the typed text comes back as an InputEntity.
            Bundle bundle = CommonHelper.makeBundle("title", "强戒原因", "hint", "请输入强戒原因");
            bundle.putInt("tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_qj_remark) {//备注
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putInt("tab", 2);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_rs_time) { //入所时间
            // This picker limits choices to the range from 1 January 1900 to today and opens on
            // today. setType shows only year, month and day, and the chosen date is written as
            // yyyy-MM-dd.
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, view) ->
                    binding.qiangjie.tvRsTime.setText(StringHelper.formatDate("yyyy-MM-dd", date)))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate);
            pvTime.build().show();
        } else if (v.getId() == R.id.tv_wzx_time) { //执行时间
            // The other date rows hand the builder to AppUiHelpers.showPickerTypeCancelSubmit with
            // the same year-month-day type and black buttons. Each writes yyyy-MM-dd text that
            // postData sends as it is.
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, view) ->
                    binding.wzxXds.tvWzxTime.setText(StringHelper.formatDate("yyyy-MM-dd", date)));
            AppUiHelpers.showPickerTypeCancelSubmit(pvTime, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_wzx_remark) { //备注
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putInt("tab", 3);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_wzx_yyxq) { //原因详情
            Bundle bundle = CommonHelper.makeBundle("title", "原因详情", "hint", "请输入原因详情");
            bundle.putInt("tab", 4);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_fx_ry_time) {//入狱时间
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, view) ->
                    binding.fuxing.tvFxRyTime.setText(StringHelper.formatDate("yyyy-MM-dd", date)));
            AppUiHelpers.showPickerTypeCancelSubmit(pvTime, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_fx_case) {
            Bundle bundle = CommonHelper.makeBundle("title", "入狱原因", "hint", "请输入入狱原因");
            bundle.putInt("tab", 5);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_fx_remark) {
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putInt("tab", 6);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_sk_jd_time) { //决定时间
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, view) ->
                    binding.shejieShekang.tvSkJdTime.setText(StringHelper.formatDate("yyyy-MM-dd", date)));
            AppUiHelpers.showPickerTypeCancelSubmit(pvTime, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_sk_crb) {
            // Loads the gkxx_grcrjb dictionary and shows it in a BaseZiDianDialog. On confirm, the
            // label shows the entry's mc and crbCode keeps its dm.
            FactoryUtils.getBaseDataType(this, "gkxx_grcrjb", datas -> {
                BaseZiDianDialog dianDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) datas);
                dianDialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
                    @Override
                    public void onSuccess() {
                        binding.shejieShekang.tvSkCrb.setText(dianDialog.getData().getMc());
                        crbCode = dianDialog.getData().getDm();
                    }
                });
                dianDialog.show();
            });

        } else if (v.getId() == R.id.tv_sk_qj_time) { //强戒时间
            Calendar selectedDate2 = Calendar.getInstance();
            Calendar startDate2 = Calendar.getInstance();
            startDate2.set(1900, 0, 1);
            Calendar endDate2 = Calendar.getInstance();
            TimePickerBuilder pvTime2 = new TimePickerBuilder(this, (date, view) ->
                    binding.shejieShekang.tvSkQjTime.setText(StringHelper.formatDate("yyyy-MM-dd", date)));
            AppUiHelpers.showPickerTypeCancelSubmit(pvTime2, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_kfcs) {
            // StringHelper.applyCodeName fills the label from the dialog and returns the code,
            // which is stored in kfcsCode.
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getYesNoList());
            dialog.setOnClickDataListener(() -> kfcsCode = StringHelper.applyCodeName(dialog, binding.shejieShekang.tvKfcs));
            dialog.show();
        } else if (v.getId() == R.id.tv_sk_zyjd) {
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getYesNoList());
            dialog.setOnClickDataListener(() -> zyjdCode = StringHelper.applyCodeName(dialog, binding.shejieShekang.tvSkZyjd));
            dialog.show();
        } else if (v.getId() == R.id.tv_qj_ejgkd) {
            // The area picker returns parallel name and code lists. The label always shows the
            // names, but quId changes only when at least three codes come back. For codes [c1, c2,
            // c3], quId becomes c3. With only two codes, quId keeps its earlier value, which is
            // null on first use, and ejgkdQhdm is then dropped from the payload.
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999",3);
            dialog.show();
            dialog.setAreaPickerViewCallback((names, codes) -> {
                if (codes.size() >= 3) {
                    quId = codes.get(2);
                }
                binding.qiangjie.tvQjEjgkd.setText(StrUtils.listToStringText(names));
            });
        } else if (v.getId() == R.id.tv_sk_ejgkd) {
            // Same three-level picker, storing the third code in sjskQuId for types "1" and "2".
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999",3);
            dialog.show();
            dialog.setAreaPickerViewCallback((names, codes) -> {
                if (codes.size() >= 3) {
                    sjskQuId = codes.get(2);
                }
                binding.shejieShekang.tvSkEjgkd.setText(StrUtils.listToStringText(names));
            });
        } else if (v.getId() == R.id.tv_wzx_ejgkd) {
            // Same picker for the wzxXds section, storing into wxzQuId.
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999", 3);
            dialog.show();
            dialog.setAreaPickerViewCallback((names, codes) -> {
                if (codes.size() >= 3) {
                    wxzQuId = codes.get(2);
                }
                binding.wzxXds.tvWzxEjgkd.setText(StrUtils.listToStringText(names));
            });
        } else if (v.getId() == R.id.tv_fx_ejgkd) {
            // Same picker for the fuxing section, storing into fxQuId.
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999", 3);
            dialog.show();
            dialog.setAreaPickerViewCallback((names, codes) -> {
                if (codes.size() >= 3) {
                    fxQuId = codes.get(2);
                }
                binding.fuxing.tvFxEjgkd.setText(StrUtils.listToStringText(names));
            });
        } else if (v.getId() == R.id.tv_sk_bd_time) {//报到时间
            // The chosen date becomes bdrq, which postData requires for types "1" and "2".
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, view) ->
                    binding.shejieShekang.tvSkBdTime.setText(StringHelper.formatDate("yyyy-MM-dd", date)));
            AppUiHelpers.showPickerTypeCancelSubmit(pvTime, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView, so onEvent stops receiving InputEntity
        // posts once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the text views can be written directly. A null event, or a
     * tab outside 1 to 6, changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity info) {
        if (info == null) {
            return;
        }
        if (info.getTab() == 1) {
            binding.qiangjie.tvQjCase.setText(info.getInfo());
        } else if (info.getTab() == 2) {
            binding.qiangjie.tvQjRemark.setText(info.getInfo());

        } else if (info.getTab() == 3) {
            binding.wzxXds.tvWzxRemark.setText(info.getInfo());
        } else if (info.getTab() == 4) {
            binding.wzxXds.tvWzxYyxq.setText(info.getInfo());
        } else if (info.getTab() == 5) {
            binding.fuxing.tvFxCase.setText(info.getInfo());
        } else if (info.getTab() == 6) {
            binding.fuxing.tvFxRemark.setText(info.getInfo());
        }
    }

    /**
     * Starts at 10, which matches no case in onPermissionOpenAll. A camera launch happens only
     * after a grid's camera choice has set it to 1 or 2.
     */
    private int choiceImg = 10;

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        //拍照
        switch (choiceImg) {
            // Both camera choices launch the capture the same way. Which grid receives the image
            // is decided later by from, not by choiceImg.
            case 1:
            case 2:
                createFileMuLu();
                // createFileMuLu leaves cameraPhoto unchanged when it has to request storage
                // permissions, so on first use it is still null and no capture starts.
                if (cameraPhoto != null) {
                    Intent intentxj = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The URI is kept in a field because onActivityResult case 1 passes it back to
                    // XFileUtil.bitmapToFilePath.
                    photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                    intentxj.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intentxj, 1);
                }
                break;
        }
    }


    public void postData() {
        String url;
        // A fromPage of "csxj" posts to the csmd completion endpoint with a wrapped payload. Any
        // other value posts the flat object to rylxzh.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("csxj")) {
            url = "/personinfo/app/csmd/csmdRwWc";
        } else {
            url = "/personinfo/app/xdryJbxx/rylxzh";
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        // The returned JSONObject is the payload body filled below. The headers declare form
        // encoding with a JSON origin type.
        JSONObject object = StringHelper.addTwoHeaders(params,
                "Content-Type", "application/x-www-form-urlencoded",
                "Origin-Content-Type", "application/json");

        // Holds the plaintext JSON that is encrypted just before sending.
        String base64Query = "";
        try {
            // These keys go out for every type: typeCode appears as both bghlx and ryygxxx, and
            // the current user's name as both tjrxm and qrrxm.
            object.put("yjztbh", yjztbh);
            object.put("bghlx", typeCode);
            object.put("ryygxxx", typeCode);
            object.put("xyrbh", peoId);
            object.put("tjrxm", UserInfoUtils.getUserInfo().getUserName());
            object.put("qrrxm", UserInfoUtils.getUserInfo().getUserName());

            // 行政区划代码以 500154 开头时，决议书可不上传
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // True only for a non-empty user region code starting with that prefix. Its only
            // effect is to make the xys images optional for types "1" and "2".
            boolean isPanJin = !TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("500154");

            // Checks run in order, and the first empty field shows its toast and returns. Because
            // this happens before the dialog is shown and the button disabled, nothing is sent and
            // the user can correct the field and retry.
            if ("1".equals(typeCode) || "2".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.shejieShekang.tvSkJdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择决定时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.tvSkBdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择报到时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.etSkJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.etSkZxdUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.etZxdUnitDizhi.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位地址");
                    return;
                }
                object.put("jdsj", binding.shejieShekang.tvSkJdTime.getText().toString());
                object.put("jdjg", binding.shejieShekang.etSkJdJg.getText().toString());
                object.put("zhxdwDwmc", binding.shejieShekang.etSkZxdUnit.getText().toString());
                object.put("zhxdwDwdz", binding.shejieShekang.etZxdUnitDizhi.getText().toString());
                // Codes the user never picked are null, and put drops those keys instead of
                // sending null values.
                object.put("gkxxGrcrjb", crbCode);
                object.put("qjcsrq", binding.shejieShekang.tvSkQjTime.getText().toString());
                object.put("sqkfqGlcs", binding.shejieShekang.etSkGlcs.getText().toString());
                object.put("ywwczlmz", binding.shejieShekang.etWzzl.getText().toString());
                object.put("sfJrkfcs", kfcsCode);
                object.put("sfZyjd", zyjdCode);
                object.put("ejgkdQhdm", sjskQuId);
                object.put("bdrq", binding.shejieShekang.tvSkBdTime.getText().toString());
                // Each uploaded image becomes {lj, mc, hz, dx}, with hz derived from the save path
                // by StrUtils.getFileType. The cast holds because the grid only receives
                // OssFileEntity objects from uploadFile.
                if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                    JSONArray xysArray = new JSONArray();
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        OssFileEntity file = (OssFileEntity) imageAddImg.getPaths().get(i);
                        JSONObject fileObj = new JSONObject();
                        fileObj.put("lj", file.getSavePath());
                        fileObj.put("mc", file.getOriginName());
                        fileObj.put("hz", StrUtils.getFileType(file.getSavePath()));
                        fileObj.put("dx", file.getFileSize());
                        xysArray.put(fileObj);
                    }
                    object.put("xys", xysArray);
                } else if (!isPanJin) {
                    XToastUtil.showToast(this, "请上传决议书");
                    return;
                }
                // The zrs images are optional, and the key is added only when at least one exists.
                if (imageAddUtilZrs != null && imageAddUtilZrs.getPaths() != null && imageAddUtilZrs.getPaths().size() > 0) {
                    JSONArray zrsArray = new JSONArray();
                    for (int i = 0; i < imageAddUtilZrs.getPaths().size(); i++) {
                        OssFileEntity file = (OssFileEntity) imageAddUtilZrs.getPaths().get(i);
                        JSONObject fileObj = new JSONObject();
                        fileObj.put("lj", file.getSavePath());
                        fileObj.put("mc", file.getOriginName());
                        fileObj.put("hz", StrUtils.getFileType(file.getSavePath()));
                        fileObj.put("dx", file.getFileSize());
                        zrsArray.put(fileObj);
                    }
                    object.put("zrs", zrsArray);
                }
            } else if ("3".equals(typeCode) || "4".equals(typeCode)) {
                // Types "3" and "4" require the decision body, unit name and entry date. The
                // reason, address and remark are sent even when empty.
                if (TextUtils.isEmpty(binding.qiangjie.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.qiangjie.tvUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.qiangjie.tvRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                object.put("jdjg", binding.qiangjie.etJdJg.getText().toString());
                object.put("zhxdwDwmc", binding.qiangjie.tvUnit.getText().toString());
                object.put("qjyy", binding.qiangjie.tvQjCase.getText().toString());
                object.put("rsrq", binding.qiangjie.tvRsTime.getText().toString());
                object.put("zhxdwDwdz", binding.qiangjie.etUnitDizhi.getText().toString());
                object.put("ejgkdQhdm", quId);
                object.put("bz", binding.qiangjie.tvQjRemark.getText().toString());
            } else if ("11".equals(typeCode)) {
                // Type "11" requires all five fuxing fields, and the remark is sent as typed.
                if (TextUtils.isEmpty(binding.fuxing.etFxDi.getText().toString())) {
                    XToastUtil.showToast(this, "请输入判刑地点");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.tvFxRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入狱时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服刑单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxZxdz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位地址");
                    return;
                }

                if (TextUtils.isEmpty(binding.fuxing.tvFxCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入狱原因");
                    return;
                }
                object.put("pxdd", binding.fuxing.etFxDi.getText().toString());
                object.put("ryrq", binding.fuxing.tvFxRyTime.getText().toString());
                object.put("fuxdwDwmc", binding.fuxing.etFxUnit.getText().toString());
                object.put("zhxdwDwdz", binding.fuxing.etFxZxdz.getText().toString());
                object.put("ryyy", binding.fuxing.tvFxCase.getText().toString());
                object.put("ejgkdQhdm", fxQuId);
                object.put("bz", binding.fuxing.tvFxRemark.getText().toString());

            } else if ("5".equals(typeCode) || "7".equals(typeCode) || "9".equals(typeCode) || "6".equals(typeCode) || "8".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.wzxXds.tvWzxTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行时间");
                    return;
                }
                if (typeCode.equals("6")) {
                    if (TextUtils.isEmpty(binding.wzxXds.etWzxJdcs.getText().toString())) {
                        XToastUtil.showToast(this, "请输入戒毒场所");
                        return;
                    }
                }
                if (typeCode.equals("8")) {
                    if (TextUtils.isEmpty(binding.wzxXds.tvWzxYyxq.getText().toString())) {
                        XToastUtil.showToast(this, "请输入原因详情");
                        return;
                    }
                }
                object.put("zxsj", binding.wzxXds.tvWzxTime.getText().toString());
                object.put("yyxq", binding.wzxXds.tvWzxYyxq.getText().toString());
                object.put("ejgkdQhdm", wxzQuId);
                object.put("jdcs", binding.wzxXds.etWzxJdcs.getText().toString());
                object.put("bz", binding.wzxXds.tvWzxRemark.getText().toString());
            }

            JSONArray array;
            JSONObject obj;
            // Attachments passed in from the caller are sent under wsfj whatever the type.
            if (fileEntityList != null && fileEntityList.size() > 0) {
                array = new JSONArray();
                for (int i = 0; i < fileEntityList.size(); i++) {
                    obj = new JSONObject();
                    obj.put("lj", fileEntityList.get(i).getSavePath());
                    obj.put("mc", fileEntityList.get(i).getOriginName());
                    obj.put("hz", StrUtils.getFileType(fileEntityList.get(i).getSavePath()));
                    obj.put("dx", fileEntityList.get(i).getFileSize());
                    array.put(obj);
                }
                object.put("wsfj", array);
            }
            // The imageSpb attachments use the same {lj, mc, hz, dx} shape under jcspb.
            if (fileEntityListSpb != null && !fileEntityListSpb.isEmpty()) {
                array = new JSONArray();
                for (int i = 0; i < fileEntityListSpb.size(); i++) {
                    obj = new JSONObject();
                    obj.put("lj", fileEntityListSpb.get(i).getSavePath());
                    obj.put("mc", fileEntityListSpb.get(i).getOriginName());
                    obj.put("hz", StrUtils.getFileType(fileEntityListSpb.get(i).getSavePath()));
                    obj.put("dx", fileEntityListSpb.get(i).getFileSize());
                    array.put(obj);
                }
                object.put("jcspb", array);
            }
            object.put("jssj", endTime);

            // The csxj wrapper nests the form object under lgXdryLxzhDTO next to csZt. When rwbh
            // is null, bh is dropped by put and rwbhnew is sent as rwbh instead.
            if (!TextUtils.isEmpty(fromPage) && fromPage.equals("csxj")) {
                JSONObject object1 = new JSONObject();
                object1.put("csZt", csZt);
                object1.put("bh", rwbh);
                if (!TextUtils.isEmpty(rwbh)){
                    object1.put("bh", rwbh);
                } else {
                    object1.put("rwbh", rwbhnew);
                }

                object1.put("lgXdryLxzhDTO", object);
                base64Query = object1.toString();
            } else {
                // On the flat path, a non-empty rwbh rides along as rwzqBh.
                if (!TextUtils.isEmpty(rwbh)) object.put("rwzqBh", rwbh);
                base64Query = object.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is non-cancelable and the button is disabled, so a second submit cannot
        // start. Every failing branch of the callback re-enables the button and dismisses the
        // dialog.
        Dialog dialog = DialogUtils.showLoadDialog(this, "");
        dialog.setCancelable(false);
        dialog.show();
        binding.btSure.setEnabled(false);
        // The body sent is the JSON text encrypted with the cached params_token.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),base64Query),
                null, true, true, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Success needs both status 0 and non-null data. Any other status shows
                        // the server's errorInfo.
                        XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        if (data.getStatus() == 0 && data.getData() != null) {
                            XToastUtil.showToast(PeopleTypeEditActivity.this, "修改成功");
                            // Without rwbh the screen closes at once. With rwbh, any fromPage
                            // closes it as well, and an empty fromPage calls finishTask first.
                            if (TextUtils.isEmpty(rwbh)){
                                if (dialog != null) dialog.dismiss();
                                EventBus.getDefault().post(new PeopleTypeInfoEntity());
                                finish();
                            } else {
                                if(!TextUtils.isEmpty(fromPage)){
                                    if (dialog != null) dialog.dismiss();
                                    EventBus.getDefault().post(new PeopleTypeInfoEntity());
                                    finish();
                                }else {
                                    finishTask(dialog);
                                }
                            }

                        } else {
                            XToastUtil.showToast(PeopleTypeEditActivity.this, data.getErrorInfo());
                            binding.btSure.setEnabled(true);
                            if (dialog != null) dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errInfo) {
                        binding.btSure.setEnabled(true);
                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * Follow-up GET for the task in rwbh. The query is "bh=" followed by rwbh encrypted with
     * params_token. Only status 0 posts the signal and closes the screen. Otherwise the dialog is
     * dismissed and the button is enabled again so the user can resubmit.
     */
    private void finishTask(Dialog dialog) {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String paramJson = "bh=";
        paramJson = StringHelper.appendEncrypted(new StringBuilder(paramJson), rwbh,token);
        // The URL is the host, the findDelayCycle path and the encrypted "bh=" query joined in
        // that order. The headers match the ones postData uses.
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/lxzhyq/findDelayCycle?query=", paramJson));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData data1 = new Gson().fromJson(response, new TypeToken<XResultData>() {
                }.getType());
                // Unlike postData, this check needs only status 0, not non-null data.
                if (data1.getStatus() == 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    EventBus.getDefault().post(new PeopleTypeInfoEntity());
                    finish();
                } else {
                    XToastUtil.showToast(PeopleTypeEditActivity.this, data1.getErrorInfo());
                    binding.btSure.setEnabled(true);
                    if (dialog != null) dialog.dismiss();
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
                binding.btSure.setEnabled(true);
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Content URI for cameraPhoto, handed to the camera as EXTRA_OUTPUT and reused in
     * onActivityResult.
     */
    private Uri photoUri;
    /**
     * Target file for each capture, replaced by createFileMuLu before every camera launch.
     */
    private File cameraPhoto;

    /**
     * Prepares an empty file for the next capture, but only when both storage permissions are
     * already granted.
     */
    private void createFileMuLu() {
        //动态添加读取权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // When either permission is missing, they are requested and cameraPhoto keeps its
            // previous value.
            requestPermission(new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
            });
        } else {
            // A fresh path comes from PhotoUtil.createPath. Any file already there is deleted and
            // an empty one created. An IOException is only printed, and cameraPhoto is still
            // assigned.
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 图片
     *
     * @param path 图片路径
     */
    private void uploadFile(String path) {
        // Sends one image as a multipart upload, and each call adds at most one image to a grid.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        // The file goes into the body under the "file" parameter.
        params.addBodyParameter("file", file);
        // The loading dialog is created here and handed to XHttpUtils.uploadFile with the request.
        Dialog loadDialog = DialogUtils.showLoadDialog(this, getString(R.string.uploading));
        XHttpUtils.uploadFile(this, params, loadDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                // The response is read as a list of OssFileEntity, and only its first element is
                // used.
                XResultData data = new Gson().fromJson(response, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && ((List<OssFileEntity>) data.getData()).size() > 0) {
                        // The grid is chosen by the value of from at the moment the response is
                        // handled: "1" means the main grid and any other value means the zrs grid.
                        if (PeopleTypeEditActivity.this.from.equals("1")) {
                            imageAddImg.addImage(((List<OssFileEntity>) data.getData()).get(0));
                            imageAddImg.notifyData();
                        } else {
                            imageAddUtilZrs.addImage(((List<OssFileEntity>) data.getData()).get(0));
                            imageAddUtilZrs.notifyData();
                        }
                    }
                } else {
                    // A non-zero status shows the server's errorInfo and leaves both grids
                    // unchanged.
                    XToastUtil.showToast(PeopleTypeEditActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Submits the form as part of the task in heChaJumpBean. The form object is nested under
     * lgXdryLxzhDTO inside the task object.
     */
    private void postHcTaskData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/hcqq/ryhcRw.do"));
        // This endpoint declares JSON content, unlike the form-encoded header postData uses.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        try {
            // Task-level fields come from heChaJumpBean, with sjLy fixed to "3" and gyQk taken
            // from getGyQkDm.
            jsonObject.put("bh", heChaJumpBean.getBh());
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("sjLy", "3");
            jsonObject.put("nfDw", heChaJumpBean.getNfDw());
            jsonObject.put("hcMs", heChaJumpBean.getHcMs());
            jsonObject.put("dwQk", heChaJumpBean.getDwQk());
            jsonObject.put("gyQk", heChaJumpBean.getGyQkDm());

            // The inner object repeats postData's common keys except ryygxxx, and jcspb is never
            // added here.
            JSONObject object = new JSONObject();
            object.put("yjztbh", yjztbh);
            object.put("bghlx", typeCode);
            object.put("xyrbh", peoId);
            object.put("tjrxm", UserInfoUtils.getUserInfo().getUserName());
            object.put("qrrxm", UserInfoUtils.getUserInfo().getUserName());

            JSONArray array;
            JSONObject obj;
            if (fileEntityList != null && fileEntityList.size() > 0) {
                array = new JSONArray();
                for (int i = 0; i < fileEntityList.size(); i++) {
                    obj = new JSONObject();
                    obj.put("lj", fileEntityList.get(i).getSavePath());
                    obj.put("mc", fileEntityList.get(i).getOriginName());
                    obj.put("hz", StrUtils.getFileType(fileEntityList.get(i).getSavePath()));
                    obj.put("dx", fileEntityList.get(i).getFileSize());
                    array.put(obj);
                }
                object.put("wsfj", array);
            }

            object.put("jssj", endTime);

            // Type "11" uses the same five checks and keys as postData. An empty field returns
            // before any dialog is shown.
            if ("11".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.fuxing.etFxDi.getText().toString())) {
                    XToastUtil.showToast(this, "请输入判刑地点");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.tvFxRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入狱时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服刑单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxZxdz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位地址");
                    return;
                }

                if (TextUtils.isEmpty(binding.fuxing.tvFxCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入狱原因");
                    return;
                }
                object.put("pxdd", binding.fuxing.etFxDi.getText().toString());//判刑地点
                object.put("ryrq", binding.fuxing.tvFxRyTime.getText().toString()); //入狱时间
                object.put("fuxdwDwmc", binding.fuxing.etFxUnit.getText().toString());//服刑单位名称
                object.put("zhxdwDwdz", binding.fuxing.etFxZxdz.getText().toString());//地址
                object.put("ryyy", binding.fuxing.tvFxCase.getText().toString());//入狱原因
                object.put("ejgkdQhdm", fxQuId); //辖区码
                object.put("bz", binding.fuxing.tvFxRemark.getText().toString());
            } else if ("3".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.qiangjie.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.qiangjie.tvUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.qiangjie.tvQjCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入强戒原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.qiangjie.tvRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.qiangjie.etUnitDizhi.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位地址");
                    return;
                }

                object.put("jdjg", binding.qiangjie.etJdJg.getText().toString());
                object.put("zhxdwDwmc", binding.qiangjie.tvUnit.getText().toString());
                object.put("qjyy", binding.qiangjie.tvQjCase.getText().toString());
                object.put("rsrq", binding.qiangjie.tvRsTime.getText().toString());
                object.put("zhxdwDwdz", binding.qiangjie.etUnitDizhi.getText().toString());
                object.put("ejgkdQhdm", quId);
                object.put("bz", binding.qiangjie.tvQjRemark.getText().toString());
            }
            jsonObject.put("lgXdryLxzhDTO", object);
        } catch (JSONException e) {

        }

        // The loading dialog is passed into postJson with the encrypted task JSON.
        Dialog loadDialog = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),jsonObject.toString()),
                loadDialog, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        XResultData data = new Gson().fromJson(response, new TypeToken<XResultData>() {
                        }.getType());
                        // A status of 0 posts both the PeopleTypeInfoEntity and the task entity
                        // from AppUiHelpers before closing. Any other status shows errorInfo and
                        // keeps the screen open.
                        if (data.getStatus() == 0) {
                            XToastUtil.showToast(PeopleTypeEditActivity.this, getString(R.string.sub_sucess));
                            EventBus.getDefault().post(new PeopleTypeInfoEntity());
                            AppUiHelpers.postTaskEntity(EventBus.getDefault());
                            finish();
                        } else {
                            XToastUtil.showToast(PeopleTypeEditActivity.this, data.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errInfo) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

}
