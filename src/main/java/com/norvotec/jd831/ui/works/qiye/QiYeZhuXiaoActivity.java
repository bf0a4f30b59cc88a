/*
 * Collects a unit name, a date from a picker, at least one uploaded proof image and a signature,
 * then posts them as one SM2-encrypted JSON body together with the inventory tree passed in the
 * "info" extra. On success it shows a toast, opens LoginActivity and finishes every activity in
 * XBaseApp's list. Each image comes from the camera (request code 1, opened once permissions are
 * granted) or the gallery (request code 188) and is uploaded right away; the grid keeps the
 * returned file entries. The signature arrives as a SignQzBean EventBus event, so the subscription
 * made in initView must stay active until onDestroy removes it.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CanKuAllMsgEntity;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.databinding.ActivityQiYeZhuXiaoBinding;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.SignatureActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class QiYeZhuXiaoActivity extends XBaseActivity<ActivityQiYeZhuXiaoBinding> implements View.OnClickListener {


    /**
     * Warehouses from the intent extra "info"; it may be null, and then no zxXqList is sent.
     */
    private List<CanKuAllMsgEntity> entityList;
    /**
     * Holds the uploaded proof images; postData reads its paths to build xhpz, and uploadFile
     * appends to it.
     */
    private ImageAddUtil imageAddImg;
    // 0 表示拍照，拍照权限全部授予后打开相机
    private int from = 1;
    /**
     * Signature file delivered by onEvent; postData refuses to submit while it is null.
     */
    private OssFileEntity ossFileCgy;

    @Override
    public void getData() {

        // The grid helper is built here and not in initView, so its add button can open the photo
        // source dialog.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(new ImageAddUtil.OnImageAddListener() {
            @Override
            public void onAdd() {
                openPhotoDialog();
            }
        });
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvXhTime.setOnClickListener(this);
        binding.btCgyQz.setOnClickListener(this);
    }

    @Override
    public void initView() {

        // Registered before any signature result can come back; onDestroy unregisters.
        EventBus.getDefault().register(this);

        entityList = (List<CanKuAllMsgEntity>) getIntent().getSerializableExtra("info");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored, so nothing is uploaded.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // CameraActivity returns the captured file under the "path" extra.
                case 1:
                    uploadFile(data.getStringExtra("path"));
                    break;
                //相册照片
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia path : selectList) {
                            // The compressed copy is preferred; an item with no compressed path
                            // and an empty real path is skipped.
                            if (path.isCompressed()) {
                                uploadFile(path.getCompressPath());
                            } else {
                                if (!TextUtils.isEmpty(path.getRealPath())) {
                                    uploadFile(path.getRealPath());
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.bt_sure) {
            // A false result from isFastClick drops the tap, so rapid taps do not send the form
            // twice.
            if (!ButtonUtils.isFastClick()) {
                return;
            }
            postData();
        } else if (v.getId() == R.id.tv_xh_time) {
            // The boolean array turns on the first three of the picker's six fields, which in the
            // pickerview order are year, month and day, matching the yyyy-MM-dd format used in
            // setSelectedTime.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    setSelectedTime(date, v);
                }
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.bt_cgy_qz) {
            // The "1" tag must match the value onEvent checks, or the returned signature is
            // ignored.
            XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, "from", "1");
        }
    }

    private void setSelectedTime(Date date, View v) {
        // For example, a date of 5 March 2024 is shown as "2024-03-05" and is later sent unchanged
        // as xhDate.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);

        binding.tvXhTime.setText(time);
    }

    /**
     * 发送数据
     */
    private void postData() {

        // The request is built before validation, but nothing is sent when a check below returns
        // early.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzdqy/yzdQyZx"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        // Checks run in a fixed order (unit name, date, proof images, signature), and only the
        // first failure is shown.
        if (StringHelper.isEditTextEmpty(binding.etXhUnit)) {
            XToastUtil.showToast(this, "请输入销毁单位名称");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvXhTime)) {
            XToastUtil.showToast(this, "请选择销毁日期");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xhDw", binding.etXhUnit.getText().toString());
            jsonObject.put("xhDate", binding.tvXhTime.getText().toString());
            jsonObject.put("sjLy", "3");

            JSONArray zxXqObject = new JSONArray();
            // Flattens the three-level tree into one row per spec entry. For example, one
            // warehouse holding one chemical with three spec entries gives three rows, each
            // repeating that warehouse's ckBh and the chemical's hxpBh and hxpMc.
            if (entityList != null && entityList.size() > 0) {
                for (int i = 0; i < entityList.size(); i++) {
                    List<CanKuAllMsgEntity.YzdKcHxpListBean> yzdKcHxpList = entityList.get(i).getYzdKcHxpList();
                    // Warehouses or chemicals with a null or empty child list add no rows.
                    if (yzdKcHxpList == null || yzdKcHxpList.size() <= 0) {
                        continue;
                    }
                    for (int j = 0; j < yzdKcHxpList.size(); j++) {

                        List<HxpGgIntBean> yzdKcHxpGgList = yzdKcHxpList.get(j).getYzdKcHxpGgList();
                        if (yzdKcHxpGgList == null || yzdKcHxpGgList.size() <= 0) {
                            continue;
                        }
                        for (int k = 0; k < yzdKcHxpGgList.size(); k++) {
                            JSONObject yzdKcHxpGgObject = new JSONObject();

                            yzdKcHxpGgObject.put("ckBh", entityList.get(i).getCkBh());
                            yzdKcHxpGgObject.put("hxpBh", yzdKcHxpList.get(j).getHxpBh());
                            yzdKcHxpGgObject.put("hxpMc", yzdKcHxpList.get(j).getHxpMc());
                            yzdKcHxpGgObject.put("ggSl", yzdKcHxpGgList.get(k).getGgSl());
                            yzdKcHxpGgObject.put("ggDw", yzdKcHxpGgList.get(k).getGgDw());
                            yzdKcHxpGgObject.put("dw", yzdKcHxpGgList.get(k).getDw());
                            yzdKcHxpGgObject.put("sl", yzdKcHxpGgList.get(k).getSl());

                            zxXqObject.put(yzdKcHxpGgObject);
                        }
                    }
                }
                jsonObject.put("zxXqList", zxXqObject);
            }
            JSONArray jsonArrayXhpz = new JSONArray();
            // One xhpz entry per uploaded image; lrrbh and bjrbh are both set to the current user
            // id, and only when user info exists.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject jsonObjectXhpz = new JSONObject();
                    jsonObjectXhpz.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jsonObjectXhpz.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    // For images the file type comes from the save path, but for the signature
                    // below it comes from the original name.
                    jsonObjectXhpz.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    jsonObjectXhpz.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonObjectXhpz.put("sjLy", "3");
                    if (UserInfoUtils.getUserInfo() != null) {
                        jsonObjectXhpz.put("lrrbh", UserInfoUtils.getUserInfo().getUserId());
                        jsonObjectXhpz.put("bjrbh", UserInfoUtils.getUserInfo().getUserId());
                    }
                    jsonArrayXhpz.put(jsonObjectXhpz);
                }
            }
            // At least one uploaded image is required before submitting.
            if (jsonArrayXhpz.length() <= 0) {
                XToastUtil.showToast(this, "请上传销毁凭证");
                return;
            }
            jsonObject.put("xhpz", jsonArrayXhpz);
            JSONArray jbrqzObject = new JSONArray();
            if (ossFileCgy != null) {
                JSONObject jsonObjectCgy = new JSONObject();
                jsonObjectCgy.put("lj", ossFileCgy.getSavePath());
                jsonObjectCgy.put("mc", ossFileCgy.getOriginName());
                jsonObjectCgy.put("hz", StrUtils.getFileType(ossFileCgy.getOriginName()));
                jsonObjectCgy.put("dx", ossFileCgy.getFileSize());
                jsonObjectCgy.put("sjLy", "3");
                if (UserInfoUtils.getUserInfo() != null) {
                    jsonObjectCgy.put("lrrbh", UserInfoUtils.getUserInfo().getUserId());
                    jsonObjectCgy.put("bjrbh", UserInfoUtils.getUserInfo().getUserId());
                }
                jbrqzObject.put(jsonObjectCgy);
            }
            if (jbrqzObject.length() <= 0) {
                XToastUtil.showToast(this, "请经办人签字");
                return;
            }

            jsonObject.put("jbrqz", jbrqzObject);
            // etCase is optional; its text, even if empty, is sent as xhSm.
            if (!TextUtils.isEmpty(binding.tvXhTime.getText().toString())) {
                jsonObject.put("xhSm", binding.etCase.getText().toString());
            } else {
                XToastUtil.showToast(this, "请选择销毁日期");
                return;
            }


        } catch (JSONException e) {

        }

        // The first argument to SM2Utils.encrypt comes from ProviderHelpers.setEnabledGetString
        // called with the submit button, false and "params_token". Both onFailed and onFinished
        // set the button enabled again.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {

            @Override
            public void onFailed(int errCode, String ex) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onSuccess(String data) {

                // Only status and error info are read here, so the raw XResultData type is enough.
                XResultData xResultData = new Gson().fromJson(data,
                        new TypeToken<XResultData>() {
                        }.getType());

                // Status 0 means success; any other status shows the server's error text and
                // leaves the form as it is.
                if (xResultData.getStatus() == 0) {
                    Context context = QiYeZhuXiaoActivity.this;
                    XToastUtil.showToast(context, context.getString(R.string.zhuxiao_sucess));
                    // LoginActivity is started first, then every tracked activity is finished,
                    // which clears the back stack behind the login screen.
                    XIntentUtil.redirectToNextActivity(QiYeZhuXiaoActivity.this, LoginActivity.class);
                    for (Activity activity : XBaseApp.instance().getActivities()) {
                        activity.finish();
                    }
                    finish();
                } else {
                    XToastUtil.showToast(QiYeZhuXiaoActivity.this, xResultData.getErrorInfo());
                }
            }
        });
    }

    /**
     *  打开选择图片弹窗
     */
    private void openPhotoDialog() {
        DialogUtils.showPhotoDialog(this, new DialogUtils.OnPhotoSourceChooseListener() {
            @Override
            public void onChoose(String from, String selValue) {
                // A from value of "1" selects the camera; any other value opens the gallery, and
                // selValue is not used.
                choosePhotoSource(from, selValue);
            }
        });
    }

    private void choosePhotoSource(String from, String selValue) {
        if (from.equals("1")) {
            // Marks the pending permission request as a camera request, so onPermissionOpenAll
            // opens CameraActivity.
            QiYeZhuXiaoActivity.this.from = 0;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        } else {
            // Exactly one image is picked per gallery visit and compressed before it returns under
            // request code 188.
            AppUiHelpers.openImageGallery(PictureSelector.create(QiYeZhuXiaoActivity.this), false).setImageEngine(XGlideEngine.createGlideEngine()).setCompressEngine(new XImageFileCompressEngine()).setMaxSelectNum(1).setMinSelectNum(1).forResult(188);
        }
    }

    // 供 ActivityCallback 调用（时间选择、添加图片、图片来源）

    public static void setSelectedTime(QiYeZhuXiaoActivity activity, Date date, View view) {
        // Public static forwarders let outside callback code reach the private handlers of a given
        // instance.
        activity.setSelectedTime(date, view);
    }

    public static void choosePhotoSource(QiYeZhuXiaoActivity activity, String from, String selValue) {
        activity.choosePhotoSource(from, selValue);
    }

    public static void openPhotoDialog(QiYeZhuXiaoActivity activity) {
        activity.openPhotoDialog();
    }

    /**
     * 上传文件
     *
     * @param realPath 本地文件路径
     */
    private void uploadFile(String realPath) {
        // Each picked or captured file is sent on its own as the multipart "file" field.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(realPath));
        // onFailed and onFinished do nothing here, so a failed upload just leaves the grid
        // unchanged.
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {

            @Override
            public void onFailed(int errCode, String ex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String data) {
                XResultData xResultData = new Gson().fromJson(data,
                        new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                if (xResultData.getStatus() == 0) {
                    // Only the first returned file entry is added to the grid, and notifyData then
                    // redraws it.
                    if (xResultData.getData() != null && ((List<OssFileEntity>) xResultData.getData()).size() > 0) {
                        imageAddImg.addImage(((List<OssFileEntity>) xResultData.getData()).get(0));
                        imageAddImg.notifyData();

                    }
                } else {
                    XToastUtil.showToast(QiYeZhuXiaoActivity.this, xResultData.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Permission grants requested for other purposes do not open the camera, because from
        // starts at 1.
        if (from == 0) {
            Intent intent = new Intent(QiYeZhuXiaoActivity.this, CameraActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean signQzBean) {

        if (signQzBean != null) {
            // Only signatures tagged "1" are accepted. A newer event replaces the stored file, and
            // its preview is loaded into ivCgyQz while the tvCgy text is hidden.
            if (signQzBean.getFrom().equals("1")) {
                ossFileCgy = signQzBean.getOssFileEntity();
                XImageUtils.loadFit(this, ossFileCgy.getSavePath(), binding.ivCgyQz);
                binding.tvCgy.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public ActivityQiYeZhuXiaoBinding getViewBinding() {
        // Inflates the layout binding that the rest of this class reads as binding.
        return ActivityQiYeZhuXiaoBinding.inflate(getLayoutInflater());
    }
}
