/*
 * Form that records an actual remaining stock value, the checker names, an inspection remark and
 * one on-site photo, and submits them as an SM2-encrypted JSON record. The text fields are filled
 * through InputInfoActivity and come back as InputEntity events over EventBus, routed by their tab
 * number. Photos come from the camera or the picture selector and are uploaded one at a time. Each
 * returned file entry goes into the ImageAddUtil grid, and postData reads that grid and the bound
 * views only at submit time. The EventBus registration made in initView is undone in onDestroy.
 */
package com.norvotec.jd831.ui.works.ywjc.kucun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityKucunAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.CameraUtil;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class KucunAddActivity extends XBaseActivity<ActivityKucunAddBinding> implements View.OnClickListener {

    private final String systemStock = "", actualStock = "", checker = "", remark = "";
    /**
     * Read from the intent extras "bh", "kssj" and "jssj". A non-empty xjBh is sent as rwbh, and
     * it also switches on the start-date check against kssj.
     */
    private String xjBh, kssj, jssj;

    /**
     * Starts as an empty string, so "hdlb" is sent even when nothing was picked in the category
     * dialog. onCodeNameSelected overwrites it.
     */
    private String hdLbCode = "";
    private String lxCode;
    /**
     * Added to the body as "fs" only when non-empty.
     */
    private String fangShiCode;
    /**
     * The picked start date as epoch millis at midnight; onStartTimePicked strips the time of day
     * by formatting and parsing the date again.
     */
    private long timeDate1;
    /**
     * The last ZiDianEventEntity whose from is 1. It is handed back under "val" when the executor
     * chooser is opened again.
     */
    private ZiDianEventEntity ziDianEvent;
    /**
     * Starts at 1. onAddImage sets it to 2, so onPermissionOpenAll opens the camera only after a
     * permission request that came from the photo grid.
     */
    private int from = 1;
    private CameraUtil cameraUtil;
    /**
     * Holds the uploaded file entries. postData turns its paths into the fjList array.
     */
    private ImageAddUtil imageAddXCZP;//上传现场检查照片

    @Override
    public ActivityKucunAddBinding getViewBinding() {
        return ActivityKucunAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Registered before any chooser can be opened, so the InputEntity and ZiDianEventEntity
        // replies reach this instance.
        EventBus.getDefault().register(this);
        xjBh = getIntent().getStringExtra("bh");
        kssj = getIntent().getStringExtra("kssj");
        jssj = getIntent().getStringExtra("jssj");
        if (!TextUtils.isEmpty(xjBh)) {
        }
        setTitle("新增报损记录");

        StrUtils.getPhotoVideoText2(binding.tvSjskInfo,null);

        //上传现场检查照片
        imageAddXCZP = new ImageAddUtil(this, binding.gridXczp);
        // With the maximum at one and postData requiring at least one entry, a submittable form
        // carries exactly one photo.
        imageAddXCZP.setMax(1);
        imageAddXCZP.setOnImageAddListener(() -> onAddImage());
        binding.tvChecker.setOnClickListener(this);
        binding.tvNoDxRemark.setOnClickListener(this);

        // The callback receives the captured file path, and onCameraResult uploads it only when
        // the path is non-empty.
        cameraUtil = new CameraUtil(this, path -> onCameraResult(path));
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
    }

    @Override
    public void getData() {}

    /**
     * Returns true when the picked date falls before kssj read as yyyy-MM-dd midnight. Picking the
     * day before kssj gives true; picking the same day gives false, since equality counts as
     * valid.
     */
    private boolean jumpKssTime(String kssj, long timeDate1) {
        boolean a = timeDate1 >= XDateUtil.getDateByFormat(kssj, "yyyy-MM-dd").getTime();
        return a == true ? false : true;
    }

    /**
     * The mirror check against jssj: it returns true only when timeDate2 is after jssj midnight,
     * and an equal value passes.
     */
    private boolean jumpJssTime(String jssj, long timeDate2) {
        boolean b = timeDate2 <= XDateUtil.getDateByFormat(jssj, "yyyy-MM-dd").getTime();
        return b == true ? false : true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ks_time) {
            TimePickerBuilder timePickerView = new TimePickerBuilder(this, (date, v) -> onStartTimePicked(date, v));
            // Only the first three flags are true, so the picker shows year, month and day and no
            // time of day.
            boolean[] type = new boolean[]{true, true, true, false, false, false};
            AppUiHelpers.showPickerTypeCancelSubmit(timePickerView, type, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_js_time) {

        } else if (view.getId() == R.id.tv_info) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "活动内容");
            bundle.putInt("tab", 2);
            bundle.putString("yy", "yy");
            // The content length rule depends on the user's YhXzqhdm value. A value starting with
            // 510121 gets the "200-500" length and hint, while any other value, or an empty one,
            // gets "500".
            String yhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(yhdm)) {
                if (yhdm.startsWith("510121")) {
                    bundle.putString("len", "200-500");
                    bundle.putString("hint", "请输入活动内容，字数要求200-500");
                } else {
                    bundle.putString("len", "500");
                    bundle.putString("hint", "请输入活动内容");
                }
            } else {
                bundle.putString("len", "500");
                bundle.putString("hint", "请输入活动内容");
            }
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true for this tap.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (view.getId() == R.id.tv_zxr_name) {
            if (ButtonUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                // from = 1 here matches the filter in onEvent(ZiDianEventEntity), so only replies
                // from this chooser are kept.
                bundle.putInt("from", 1);
                bundle.putString("param", "xjzxr");
                bundle.putString("title", "指定执行人");
                if (ziDianEvent != null) {
                    bundle.putSerializable("val", ziDianEvent);
                }
                XIntentUtil.redirectToNextActivity(this, MulChoiceList1Activity.class, bundle);
            }
        } else if (view.getId() == R.id.tv_hd_lb) {
            // The list arrives asynchronously, and the selection dialog is built inside the
            // callback.
            FactoryUtils.getXjhdList(this, list -> showCodeNameDialog(list));
        }else if (view.getId() == R.id.tv_checker) {
            // The checker and remark fields share InputInfoActivity. The current text goes under
            // "info", and tab 1 or 2 tells onEvent(InputEntity) which view to fill when the text
            // comes back.
            Bundle bundle = CommonHelper.makeBundle("title","检查人员","hint","请输入检查的全部人员");
            AppUiHelpers.putBundleTextInt(binding.tvChecker,bundle,"info","tab",1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_no_dx_remark) {
            Bundle bundle = CommonHelper.makeBundle("title","检查情况备注","hint","请对现场的情况进行备注，包括是否有处罚等");
            AppUiHelpers.putBundleTextInt(binding.tvNoDxRemark,bundle,"info","tab",2);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        }
    }

    private void postData() {
        // The request is built before validation, so a failed check just returns and nothing is
        // sent.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/xjhd/save"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The checks run in this order: actual stock, checker, remark, then the photo inside the
        // JSON block. The first failure shows a toast and returns, so each tap shows at most one
        // message.
        if (StringHelper.isEditTextEmpty(binding.etZhuTi)) {
            XToastUtil.showToast(this, "请输入实际剩余库存");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvChecker)) {
            XToastUtil.showToast(this, "请选择检查人员");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvNoDxRemark)) {
            XToastUtil.showToast(this, "请输入检查情况备注");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lx", lxCode);
            if (!TextUtils.isEmpty(fangShiCode)) {
                jsonObject.put("fs", fangShiCode);
            }
            jsonObject.put("sjLy", "3");
            jsonObject.put("hdlb", hdLbCode);
            if (!TextUtils.isEmpty(xjBh)) {
                jsonObject.put("rwbh", xjBh);
            }
            // systemStock comes from the tvJbr text and actualStock from the etZhuTi input, not
            // from the same-named string fields.
            jsonObject.put("systemStock", binding.tvJbr.getText().toString());
            jsonObject.put("actualStock", binding.etZhuTi.getText().toString());
            jsonObject.put("checker", binding.tvChecker.getText().toString());
            jsonObject.put("remark", binding.tvNoDxRemark.getText().toString());

            JSONArray jsonArray = new JSONArray();
            // Each uploaded entry becomes {lj: save path, mc: original name, hz: type from the
            // name, dx: size}, so one photo gives an fjList of length one. With no entries, the
            // return inside the try leaves postData before any request is sent.
            if (imageAddXCZP!=null&&imageAddXCZP.getPaths() != null && imageAddXCZP.getPaths().size() > 0) {
                for (int i = 0; i < imageAddXCZP.getPaths().size(); i++) {
                    JSONObject obj = new JSONObject();
                    obj.put("lj", imageAddXCZP.getPaths().get(i).getSavePath());
                    obj.put("mc", imageAddXCZP.getPaths().get(i).getOriginName());
                    obj.put("hz", StrUtils.getFileType(imageAddXCZP.getPaths().get(i).getOriginName()));
                    obj.put("dx", imageAddXCZP.getPaths().get(i).getFileSize());
                    jsonArray.put(obj);
                }
            } else {
                XToastUtil.showToast(this, "请上传现场照片");
                return;
            }
            jsonObject.put("fjList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text encrypted by SM2Utils with the string returned by the helper,
        // which is also given btSure and false. The button is re-enabled on a non-zero status and
        // on failure, so a rejected submit can be retried.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        // Status 0 means success. The two list-refresh events are posted before
                        // finish so that subscribers can reload while this screen closes.
                        if (xResultData.getStatus() == 0) {
                            XToastUtil.showToast(KucunAddActivity.this, getString(R.string.add_sucess));
                            EventBus.getDefault().post(new XuanJiaoListEntity());
                            EventBus.getDefault().post(new PeoStatusEntity());
                            finish();
                        } else {
                            XToastUtil.showToast(KucunAddActivity.this, xResultData.getErrorInfo());
                            binding.btSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 上传图片
     * @param path
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        // The image is sent as the multipart field "file".
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    // Only the first returned entity is added, and notifyData then redraws the
                    // grid.
                    if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                        imageAddXCZP.addImage(xResultData.getData().get(0));
                        imageAddXCZP.notifyData();
                    }
                } else {
                    XToastUtil.showToast(KucunAddActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity != null) {
            // Tab 1 fills the checker view and tab 2 the remark view; any other tab value is
            // ignored.
            switch (inputEntity.getTab()) {
                case 1:
                    binding.tvChecker.setText(inputEntity.getInfo());
                    break;
                case 2:
                    binding.tvNoDxRemark.setText(inputEntity.getInfo());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity ziDianEventEntity) {
        // Events carrying a different from value are dropped, so selections made for other screens
        // don't overwrite ziDianEvent.
        if (ziDianEventEntity != null && ziDianEventEntity.getFrom() == 1) {
            ziDianEvent = ziDianEventEntity;
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // from is 2 only after onAddImage. The capture directory is created before the capture
        // starts.
        if(from == 2) {
            cameraUtil.createFileMuLu();
            cameraUtil.captureImage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request codes 909 and 188 carry picker results. Each selected item with a non-empty
            // compressed, real or plain path gets a watermarked private copy, which is then
            // uploaded; items with none of these paths are skipped.
            if (requestCode == 909 || requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia m :
                            selectList) {
                        if (!TextUtils.isEmpty(m.getCompressPath())) {
                            String filePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, m);
                            if (!TextUtils.isEmpty(filePath)) {
                              uploadFile(filePath);

                            }
                        } else if (!TextUtils.isEmpty(m.getRealPath())) {
                            String filePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, m);
                            if (!TextUtils.isEmpty(filePath)) {
                               uploadFile(filePath);
                            }
                        } else if (!TextUtils.isEmpty(m.getPath())) {
                            String filePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, m);
                            if (!TextUtils.isEmpty(filePath)) {
                                uploadFile(filePath);
                            }
                        }
                    }
                }
            } else if(requestCode == 119) {
                // Request code 119 is handed to cameraUtil, whose path callback was set in
                // initView.
                cameraUtil.handleCameraResult();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding on to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void onAddImage() {
        // from is set before the request so that onPermissionOpenAll, which runs once the
        // permissions are granted, knows to open the camera.
        from = 2;
        requestPermission(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    private void onCameraResult(String path) {
        if (!TextUtils.isEmpty(path)) {
            uploadFile(path);
        }
    }

    private void onStartTimePicked(Date date, View v) {
        // Formatting and then parsing with yyyy-MM-dd drops the time of day, so the value compares
        // cleanly with kssj midnight.
        timeDate1 = XDateUtil.getDateByFormat(new SimpleDateFormat("yyyy-MM-dd").format(date), "yyyy-MM-dd").getTime();
        // The check runs only when both a task number and kssj are present. It only warns with a
        // toast, and timeDate1 keeps the picked value.
        if (!TextUtils.isEmpty(xjBh) && !TextUtils.isEmpty(kssj) && jumpKssTime(kssj, timeDate1)) {
            XToastUtil.showToast(this, "开始日期须大于(或等于)任务开始日期");
        }
    }

    private void showCodeNameDialog(List list) {
        // The list must really be an ArrayList, because it is cast before being handed to the
        // dialog.
        CodeNameDialog dialog = new CodeNameDialog(this, (ArrayList) list);
        dialog.setOnClickDataListener(() -> onCodeNameSelected(dialog));
        dialog.show();
    }

    private void onCodeNameSelected(CodeNameDialog dialog) {
        // Stores the code of the chosen entry, which postData sends as hdlb.
        hdLbCode = dialog.getCode().getCode();
    }

    // 供 KucunAddCallback / CodeNameSuccessCallback 调用

    public static void handleAddImage(KucunAddActivity activity) {
        activity.onAddImage();
    }

    public static void handleCameraResult(KucunAddActivity activity, String path) {
        activity.onCameraResult(path);
    }

    public static void handleTimePicked(KucunAddActivity activity, Date date, View view) {
        activity.onStartTimePicked(date, view);
    }

    public static void handleCodeNameList(KucunAddActivity activity, List list) {
        activity.showCodeNameDialog(list);
    }

    public static void onCodeNameSelected(KucunAddActivity activity, CodeNameDialog dialog) {
        activity.onCodeNameSelected(dialog);
    }
}
