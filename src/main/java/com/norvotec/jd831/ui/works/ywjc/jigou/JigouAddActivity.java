/*
 * Collects an institution's licence image, seal-card image and map-picked address, then submits
 * them as a JSON body encrypted through SM2Utils. Images come from the camera helper or the
 * picture selector, are saved with a watermark, and are uploaded one at a time. Each uploaded file
 * entry goes to whichever of the two single-image grids the shared field from names: 2 for the
 * licence grid, 3 for the seal-card grid. The address, its coordinates and the chosen assignee
 * arrive through EventBus, so the activity registers in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.works.ywjc.jigou;

import android.Manifest;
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
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityJgxxAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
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
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CodeNameSuccessCallback;
import unnamed.JigouAddCallbacks;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class JigouAddActivity extends XBaseActivity<ActivityJgxxAddBinding> implements View.OnClickListener {
    //选择活动类别
    private String hdLbCode = "";
    //选择活动形式
    private String fangShiCode;
    //上传图片使用
    private int from = 1;
    /**
     * Grid for the licence image; postData submits only its first path, and uploadFile fills it
     * when from is 2.
     */
    private ImageAddUtil imageAddXKZ;
    /**
     * Grid for the seal-card image, filled by uploadFile when from is 3 and read the same way as
     * the licence grid.
     */
    private ImageAddUtil imageAddYJK;
    /**
     * Key read from the launching intent; onStartDateChosen compares against kssj only when both
     * this key and kssj are non-empty.
     */
    private String xjBh;
    //任务结束日期
    private String jssj;
    //任务开始日期
    private String kssj;
    //开始时间
    private long timeDate1;
    /**
     * Camera helper whose capture is started in onPermissionOpenAll and finished in
     * onActivityResult under request code 119.
     */
    private CameraUtil cameraUtil;

    //指定执行人
    private ZiDianEventEntity ziDianEvent;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        xjBh = getIntent().getStringExtra("bh");
        kssj = getIntent().getStringExtra("kssj");
        jssj = getIntent().getStringExtra("jssj");
        // Both hint views are filled by StrUtils with a null second argument.
        StrUtils.getPhotoVideoText2(binding.tvSjskInfo, null);
        StrUtils.getPhotoVideoText2(binding.tvYjkInfo, null);
        // Each grid holds at most one image, and each gets its own listener object, built with
        // this activity and the index 0 or 1.
        imageAddXKZ = new ImageAddUtil(this, binding.gridYljlXkz);
        imageAddXKZ.setMax(1);
        imageAddXKZ.setOnImageAddListener(new JigouAddCallbacks(this, 0));
        imageAddYJK = new ImageAddUtil(this, binding.gridSjskYjk);
        imageAddYJK.setMax(1);
        imageAddYJK.setOnImageAddListener(new JigouAddCallbacks(this, 1));
        // Index 2 gives the camera helper a listener distinct from those of the two grids.
        cameraUtil = new CameraUtil(this, new JigouAddCallbacks(this, 2));
    }

    @Override
    public void initListener() {
        // Only the submit button and the address view get this listener here; the other branches
        // of onClick run only if those views are wired elsewhere.
        binding.btSure.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public ActivityJgxxAddBinding getViewBinding() {
        return ActivityJgxxAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        // The map picker's choice comes back as a MapChoiceEntity event, not as an activity
        // result.
        if (view.getId() == R.id.tv_address) {
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (view.getId() == R.id.tv_hd_fang) {
        } else if (view.getId() == R.id.tv_ks_time) {
            // The flags pass true for the first three fields and false for the last three, so the
            // picker shows only a calendar day, not a time of day.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new JigouAddCallbacks(this, 3)),
                    new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_js_time) {
        } else if (view.getId() == R.id.tv_info) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "活动内容");
            bundle.putInt("tab", 2);
            bundle.putString("yy", "yy");
            // Users whose region code starts with the listed prefix must enter 200 to 500
            // characters; everyone else gets a plain limit of 500.
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("510121")) {
                bundle.putString("len", "200-500");
                bundle.putString("hint", "请输入活动内容，字数要求200-500");
            } else {
                bundle.putString("len", "500");
                bundle.putString("hint", "请输入活动内容");
            }
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.bt_sure) {
            // Submission goes ahead only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (view.getId() == R.id.tv_zxr_name) {
            if (ButtonUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                // The "from" value of 1 here is the same value the ZiDianEventEntity handler
                // accepts, so only the reply to this request is stored.
                bundle.putInt("from", 1);
                bundle.putString("param", "xjzxr");
                bundle.putString("title", "指定执行人");
                // A stored earlier choice goes back to the list screen as "val".
                if (ziDianEvent != null) {
                    bundle.putSerializable("val", ziDianEvent);
                }
                XIntentUtil.redirectToNextActivity(this, MulChoiceList1Activity.class, bundle);
            }
        } else if (view.getId() == R.id.tv_hd_lb) {
            // The list that FactoryUtils fetches reaches createCodeNameDialog through the index-4
            // callback.
            FactoryUtils.getXjhdList(this, new JigouAddCallbacks(this, 4));
        }
    }

    /**
     * Both values are set together by the map event as strings; postData refuses to submit while
     * either is empty.
     */
    private String mLatitude;
    private String mLongitude;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity entity) {
        if (entity != null) {
            binding.tvAddress.setText(entity.getAddress());
            // Concatenating with an empty string turns the numeric latitude and longitude into
            // text for the "lat,lon" field sent later.
            mLatitude = "" + entity.getLat();
            mLongitude = "" + entity.getLon();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
    }

    /**
     * Returns true when newTime falls before the start of the day parsed from curTime, so a choice
     * on that same day passes and a choice one day earlier fails.
     */
    private boolean jumpKssTime(String curTime, long newTime) {
        return newTime < XDateUtil.getDateByFormat(curTime, "yyyy-MM-dd").getTime();
    }


    /**
     * Returns true when newtime is later than the start of the day parsed from endDate, so only an
     * end date strictly after that day counts as later.
     */
    private boolean jumpJssTime(String endDate, long newtime) {
        return newtime > XDateUtil.getDateByFormat(endDate, "yyyy-MM-dd").getTime();
    }


    /**
     * The value of from must be set before the permission request, because onPermissionOpenAll and
     * the later upload both read it to know which grid is being filled.
     */
    private void prepareXkzCapture() {
        from = 2;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void prepareYjkCapture() {
        from = 3;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void uploadFileIfPresent(String photoPath) {
        if (!TextUtils.isEmpty(photoPath)) {
            uploadFile(photoPath);
        }
    }

    /**
     * Reached from the date picker through the index-3 callback.
     */
    private void onStartDateChosen(Date date, View view) {
        // Formatting and then reparsing drops the time of day, so timeDate1 always holds the start
        // of the chosen day.
        String formatTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        timeDate1 = XDateUtil.getDateByFormat(formatTime, "yyyy-MM-dd").getTime();
        // The check only warns; timeDate1 is stored before the comparison either way.
        if (!TextUtils.isEmpty(xjBh) && !TextUtils.isEmpty(kssj)) {
            if (jumpKssTime(kssj, timeDate1)) {
                XToastUtil.showToast(this, "开始日期须大于(或等于)任务开始日期");
                return;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both the picker and the camera.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188 || requestCode == 909) {
                // Each returned item with any non-empty compressed, real or plain path is saved
                // with a watermark into private storage, and that saved copy is what gets
                // uploaded.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia path : selectList) {
                        if (!TextUtils.isEmpty(path.getCompressPath())) {
                            String savePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, path);
                            uploadFileIfPresent(savePath);
                        } else if (!TextUtils.isEmpty(path.getRealPath())) {
                            String savePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, path);
                            uploadFileIfPresent(savePath);
                        } else if (!TextUtils.isEmpty(path.getPath())) {
                            String savePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, path);
                            uploadFileIfPresent(savePath);
                        }
                    }
                }
            } else if (requestCode == 119) {
                // The camera helper processes its own capture result and reports back through its
                // index-2 callback.
                cameraUtil.handleCameraResult();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void applyCodeSelection(CodeNameDialog dialog) {
        // Stores only the code of the chosen item; no label is shown on screen.
        hdLbCode = dialog.getCode().getCode();
    }

    private void createCodeNameDialog(List list) {
        CodeNameDialog mCodeNameDialog = new CodeNameDialog(this, (ArrayList) list);
        // Index 1 identifies this dialog to the callback, which hands the dialog back through
        // applyActivityCode or callApplyCodeSelection.
        mCodeNameDialog.setOnClickDataListener(new CodeNameSuccessCallback(this, mCodeNameDialog, 1));
        mCodeNameDialog.show();
    }

    /**
     * 提交数据
     */
    private void postData() {
        // The request headers are set before validation, but the request is sent only when every
        // check below passes.
        RequestParams params = new RequestParams(StringHelper.buildParams(new StringBuilder(), "/organize/dwxx/wsxx"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The checks run in order (licence, seal card, address text, coordinates) and each shows
        // its own toast and stops at the first failure.
        if (imageAddXKZ == null || imageAddXKZ.getPaths() == null || imageAddXKZ.getPaths().isEmpty()) {
            XToastUtil.showToast(this, "请上传医疗机构职业许可证");
            return;
        }
        if (imageAddYJK == null || imageAddYJK.getPaths() == null || imageAddYJK.getPaths().isEmpty()) {
            XToastUtil.showToast(this, "请上传印鉴卡");
            return;
        }
        if (TextUtils.isEmpty(binding.tvAddress.getText())) {
            XToastUtil.showToast(this, "请选择机构地址");
            return;
        }
        if (TextUtils.isEmpty(mLatitude) || TextUtils.isEmpty(mLongitude)) {
            XToastUtil.showToast(this, "请选择机构地址");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // Each grid holds at most one image, so index 0 is its only entry; the earlier
            // emptiness checks make this access valid.
            json.put("yljgxkz", imageAddXKZ.getPaths().get(0).getSavePath());
            json.put("yjk", imageAddYJK.getPaths().get(0).getSavePath());
            json.put("dz", binding.tvAddress.getText().toString());
            // Sent as latitude, a comma, then longitude, for example "30.5,104.1".
            json.put("dwjwd", mLatitude + "," + mLongitude);
            // The unit code is added only when the user profile has one.
            String dwdm = UserInfoUtils.getUserInfo().getYhDwdm();
            if (!TextUtils.isEmpty(dwdm)) {
                json.put("dwdm", dwdm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String enSrc = json.toString();
        // The whole JSON text is encrypted, and the value from
        // ProviderHelpers.setEnabledGetString, given the submit button, false and "params_token",
        // is the first argument to SM2Utils.encrypt.
        String trance = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), enSrc);
        XHttpUtils.postJsonNoCan(this, params, trance, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // A status of 0 means success: a toast is shown, two events are posted so that
                // subscribers elsewhere can react, and the screen closes.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(JigouAddActivity.this, getString(R.string.add_sucess));
                    EventBus.getDefault().post(new XuanJiaoListEntity());
                    EventBus.getDefault().post(new PeoStatusEntity());
                    finish();
                } else {
                    XToastUtil.showToast(JigouAddActivity.this, resultData.getErrorInfo());
                    // On a server-side refusal the button is enabled again so the user can fix the
                    // input and retry.
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.buildParams(new StringBuilder(), "/certificat/upload"));
        // The saved image goes up as a single multipart field named "file".
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Only the first returned file entry is used, and an empty or null list adds
                    // nothing to either grid.
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        // The grid is chosen from the current value of from when the response
                        // arrives.
                        if (from == 2) {
                            imageAddXKZ.addImage(resultData.getData().get(0));
                            imageAddXKZ.notifyData();
                        } else if (from == 3) {
                            imageAddYJK.addImage(resultData.getData().get(0));
                            imageAddYJK.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(JigouAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Capture starts only after a grid has asked for it; the initial value of 1 starts
        // nothing.
        if (from == 2 || from == 3) {
            cameraUtil.createFileMuLu();
            cameraUtil.captureImage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity inputEntity) {
        if (inputEntity != null && inputEntity.getFrom() == 1) {
            ziDianEvent = inputEntity;
        }
    }

    /**
     * These public static bridges let code outside the class run the private steps for this
     * activity.
     */
    public static void callPrepareXkzCapture(JigouAddActivity jigouAddActivity) {
        jigouAddActivity.prepareXkzCapture();
    }

    public static void callApplyCodeSelection(JigouAddActivity jigouAddActivity, CodeNameDialog codeNameDialog) {
        jigouAddActivity.applyCodeSelection(codeNameDialog);
    }

    public static void callCreateCodeNameDialog(JigouAddActivity jigouAddActivity, List list) {
        jigouAddActivity.createCodeNameDialog(list);
    }

    public static void callPrepareYjkCapture(JigouAddActivity jigouAddActivity) {
        jigouAddActivity.prepareYjkCapture();
    }

    public static void callOnStartDateChosen(JigouAddActivity jigouAddActivity, Date date, View view) {
        jigouAddActivity.onStartDateChosen(date, view);
    }

    public static void callUploadFileIfPresent(JigouAddActivity jigouAddActivity, String str) {
        jigouAddActivity.uploadFileIfPresent(str);
    }

    // 供 JigouAddCallbacks / CodeNameSuccessCallback 调用

    public static void requestXkzCapture(JigouAddActivity activity) {
        // Same step as callPrepareXkzCapture, exposed under a second name.
        activity.prepareXkzCapture();
    }

    /**
     * Same step as callPrepareYjkCapture, exposed under a second name.
     */
    public static void requestYjkCapture(JigouAddActivity activity) {
        activity.prepareYjkCapture();
    }

    /**
     * Same step as callUploadFileIfPresent; an empty path uploads nothing.
     */
    public static void uploadFileIfPresent(JigouAddActivity activity, String path) {
        activity.uploadFileIfPresent(path);
    }

    /**
     * Same step as callCreateCodeNameDialog.
     */
    public static void showCodeNameDialog(JigouAddActivity activity, List list) {
        activity.createCodeNameDialog(list);
    }

    /**
     * Same step as callOnStartDateChosen.
     */
    public static void onStartDateSelected(JigouAddActivity activity, Date date, View view) {
        activity.onStartDateChosen(date, view);
    }

    /**
     * Same step as callApplyCodeSelection.
     */
    public static void applyActivityCode(JigouAddActivity activity, CodeNameDialog dialog) {
        activity.applyCodeSelection(dialog);
    }
}
