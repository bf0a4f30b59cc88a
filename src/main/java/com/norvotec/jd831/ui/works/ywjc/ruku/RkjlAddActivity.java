/*
 * Screen for adding an inbound stock record: the user enters a quantity and supplies exactly one
 * slip image, and both are then posted as a single encrypted JSON body. The image is taken with
 * the camera or picked from the gallery, and results arrive in onActivityResult. There the file is
 * uploaded to /certificat/upload, and the first OssFileEntity returned is stored in imageAddRKD.
 * postData later reads that entity's save path. The camera path depends on call order:
 * showPhotoDialog sets from to 2, choosing "1" requests permissions, and onPermissionOpenAll then
 * creates cameraPhoto and calls captureImage. EventBus is registered in initView and unregistered
 * in onDestroy; while registered, the screen keeps the last ZiDianEventEntity whose from is 1.
 */
package com.norvotec.jd831.ui.works.ywjc.ruku;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityRkljAddBinding;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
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
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * 入库记录新增
 */

public class RkjlAddActivity extends XBaseActivity<ActivityRkljAddBinding> implements View.OnClickListener {


    /**
     * Filled from the "kssj" and "jssj" intent extras in initView.
     */
    private String kssj;
    private String jssj;

    /**
     * Filled from the "bh" intent extra in initView.
     */
    private String xjBh;

    /**
     * Grid holding the uploaded slip image. postData refuses to submit while it is empty and sends
     * the save path of its first entry.
     */
    private ImageAddUtil imageAddRKD;


    /**
     * File the camera writes into, created in createFileMuLu. It stays null until storage read
     * permission has been granted once.
     */
    private File cameraPhoto;
    /**
     * Content URI for cameraPhoto. It is recomputed in captureImage and passed to
     * XFileUtil.bitmapToFilePath when the camera returns.
     */
    private Uri photoUri;

    /**
     * Selects what onPermissionOpenAll launches: 2 is the camera, 3 is video recording. The
     * initial 0 launches nothing, and showPhotoDialog is the only shown code that sets it.
     */
    private int from = 0;

    private long timeDate1;

    /**
     * Code of the activity category chosen in CodeNameDialog, set in handleCodeSelected.
     */
    private String hdLbCode = "";

    @Override
    public void initListener() {
        StrUtils.getPhotoVideoText2(binding.tvSjskInfo, null);


        imageAddRKD = new ImageAddUtil(this, binding.gridRkd);
        // A limit of one image is why the gallery maximum below works out to either 1 or 0.
        imageAddRKD.setMax(1);
        imageAddRKD.setOnImageAddListener(() -> showPhotoDialog());

        // The submit button is the only view given this listener here.
        binding.btSure.setOnClickListener(this);

    }

    @Override
    public void initView() {
        // 注册EventBus
        EventBus.getDefault().register(this);

        xjBh = getIntent().getStringExtra("bh");
        kssj = getIntent().getStringExtra("kssj");
        jssj = getIntent().getStringExtra("jssj");
        if(TextUtils.isEmpty(xjBh)){
        }

        setTitle("新增入库记录");

        // Any exception while reading the user's name, such as missing user info, leaves the
        // handler field showing "-".
        try {
            binding.tvJbr.setText(UserInfoUtils.getUserInfo().getUserName());
        } catch (Exception e) {
            binding.tvJbr.setText("-");
        }
    }

    @Override
    public void getData() {

    }

    /**
     * 拍照及相册选择后处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result matches no branch, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            // 119 matches captureImage. The camera writes into cameraPhoto through EXTRA_OUTPUT,
            // and the file is uploaded only when bitmapToFilePath returns true. Otherwise, or on
            // any exception here, nothing is uploaded and a message is shown.
            if (requestCode == 119) { // 拍照
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    if (XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto)) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "图片处理失败，请重试");
                }

            } else if (requestCode == 188 || requestCode == 909) { // 相册
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (null != selectList) {
                    // Each selected item gets a watermarked private copy, and that copy is
                    // uploaded. The three branches differ only in which source path must be
                    // non-empty: compressed, then real, then plain. An item with all three empty,
                    // or whose watermark result is empty, is skipped.
                    for (LocalMedia localMedia : selectList) {
                        String path;
                        String waterFilePath; //添加水印后的本地文件路径

                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                            waterFilePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, localMedia);
                            path = waterFilePath;
                            if (!TextUtils.isEmpty(path)) {
                                uploadFile(path);
                            }
                        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            waterFilePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, localMedia);
                            path = waterFilePath;
                            if (!TextUtils.isEmpty(path)) {
                                uploadFile(path);
                            }
                        } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                            waterFilePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, localMedia);
                            path = waterFilePath;
                            if (!TextUtils.isEmpty(path)) {
                                uploadFile(path);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) { // 提交
            // postData runs only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_zxr_name) { // 选择指定执行人.
            if (ButtonUtils.isFastClick()) {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("from", 1);
                bundle2.putString("param", "xjzxr");
                bundle2.putString("title", "指定执行人");
                // The last ZiDianEventEntity received with from 1 is sent back as "val".
                if (null != ziDianEvent) {
                    bundle2.putSerializable("val", ziDianEvent);
                }
                XIntentUtil.redirectToNextActivity(RkjlAddActivity.this, MulChoiceList1Activity.class, bundle2);
            }
        } else if (v.getId() == R.id.tv_hd_lb) { // 选择活动类别
            // The category list is fetched first, and the dialog opens only from the fetch
            // callback.
            FactoryUtils.getXjhdList(this, list -> showCodeNameDialog(list));
        } else if (v.getId() == R.id.tv_address) { // 选择地址
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        }
    }


    // 上传照片
    private void uploadFile(String path) {
        // Multipart upload with the image in the "file" field, shown under a loading dialog.
        final RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(RkjlAddActivity.this, params, DialogUtils.showLoadDialog(RkjlAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Status 0 means success, but only the first returned entity is added; an empty or
                // null list leaves the grid unchanged. A non-zero status shows the server's error
                // text.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddRKD.addImage(resultData.getData().get(0));
                        imageAddRKD.notifyData();
                    }
                } else {
                    XToastUtil.showToast(RkjlAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
    }


    /**
     * 权限回调处理
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The camera starts only if createFileMuLu produced a file. When storage read permission
        // is missing, that method requests permission instead, and cameraPhoto may still be null.
        if (from == 2) { // 调用拍照
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                captureImage();
            }
        } else if (from == 3) {// 调用视频
            Intent intent2 = new Intent(this, VideoRecordNoActivity.class);
            startActivityForResult(intent2, 211);
        }
    }

    /**
     * 创建文件目录
     */
    private void createFileMuLu() {
        // Only READ_EXTERNAL_STORAGE is checked, but both storage permissions are requested when
        // it is missing.
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED) { // 文件读写权限
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // An existing file at the generated path is replaced with a new empty one. If this
                // throws IOException, cameraPhoto still points at the path and the error is only
                // printed.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    private ZiDianEventEntity ziDianEvent;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {
        if (event != null) {
            // 处理接收到的事件

            final int from = event.getFrom();
            if (from == 1) {
                ziDianEvent = event;

            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {

    }

    /**
     * Two checks run before launching: the device must report any camera, and some app must
     * resolve ACTION_IMAGE_CAPTURE. The first failure shows a toast, and the second also offers
     * the settings dialog.
     */
    public void captureImage() {
        // Check that the device has a camera and that a camera app exists.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Recomputed from the current cameraPhoto so that onActivityResult uses the URI of the
            // file that was just created.
            photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    // Request code 119 routes the result to the camera branch of onActivityResult.
                    startActivityForResult(takePictureIntent, 119);
                } catch (Exception e) {
                    XToastUtil.showToast(this, "启动相机失败，请检查相机权限");
                    e.printStackTrace();
                }
            } else {
                XToastUtil.showToast(this, "没有找到可用的相机应用");

                // 提示用户去应用设置页面手动开启权限

                showSettingsDialog();
            }
        } else {
            XToastUtil.showToast(this, "此设备没有相机，无法拍照");
        }
    }


    /**
     * 发布数据
     */
    private void postData() {

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/rk"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Validation runs before the body is built. An empty quantity is reported first, then a
        // missing slip image, and either one stops the submit.
        if (StringHelper.isEditTextEmpty(binding.etKucun)) {
            XToastUtil.showToast(this, "请输入库量");
            return;
        } else if (imageAddRKD == null || imageAddRKD.getPaths().size() <= 0) {
            XToastUtil.showToast(this, "请上传入库单");
            return;
        }


        JSONObject jsonObject = new JSONObject();
        try {
            // "sl" carries the entered quantity text and "zp" the save path of the first uploaded
            // image.
            jsonObject.put("sl", binding.etKucun.getText());
            jsonObject.put("zp", imageAddRKD.getPaths().get(0).getSavePath());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        XHttpUtils.postJsonNoCan(RkjlAddActivity.this,
                params,
                SM2Utils.encrypt(ProviderHelpers.setEnabledAndGetString(binding.btSure, false, "params_token"), jsonObject.toString()),
                DialogUtils.showLoadDialog(RkjlAddActivity.this, getString(R.string.submiting)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {

                        final XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        // On status 0 the button is not re-enabled because the activity finishes.
                        // A non-zero status or a failed request turns it back on so the user can
                        // retry.
                        if (resultData.getStatus() == 0) {
                            // 提交成功
                            XToastUtil.showToast(RkjlAddActivity.this, getString(R.string.add_sucess));

                            // These two events let subscribers elsewhere refresh before this
                            // screen closes.
                            EventBus.getDefault().post(new XuanJiaoListEntity());
                            EventBus.getDefault().post(new PeoStatusEntity());

                            finish();
                        } else {
                            XToastUtil.showToast(RkjlAddActivity.this, resultData.getErrorInfo());
                            binding.btSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        binding.btSure.setEnabled(true);
                    }
                });

    }

    /**
     * 显示设置对话框
     */
    private void showSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要相机权限")
                .setMessage("看起来您没有授予相机权限。请在应用设置中开启相机权限。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    openAppSettings();
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 打开应用设置页面
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI with this app's package name opens this app's own details page in
        // system settings.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            // Request code 123 matches no branch in onActivityResult, so nothing happens when the
            // user comes back.
            startActivityForResult(intent, 123);
        } catch (Exception e) {
            XToastUtil.showToast(this, "无法打开应用设置，请手动打开");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityRkljAddBinding getViewBinding() {
        return ActivityRkljAddBinding.inflate(getLayoutInflater());
    }

    private void showPhotoDialog() {
        // Set before the dialog opens, so that a later permission grant takes the camera branch in
        // onPermissionOpenAll.
        from = 2;
        // "1" 为拍照，其他为相册选择
        DialogUtils.showPhotoDialog(this, (type, name) -> handlePhotoChoice(type, name));
    }

    private void handlePhotoChoice(String type, String name) {
        if (type.equals("1")) {
            // The camera is not launched here. It starts from onPermissionOpenAll once the
            // permissions are granted.
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setMaxSelectNum(1 - imageAddRKD.getPaths().size())
                    .setMinSelectNum(1), 188);
        }
    }

    private void showCodeNameDialog(List list) {
        // The list is handed to the dialog as a raw ArrayList, and the chosen entry is picked up
        // in handleCodeSelected.
        CodeNameDialog dialog = new CodeNameDialog(this, (ArrayList) list);
        dialog.setOnClickDataListener(() -> handleCodeSelected(dialog));
        dialog.show();
    }

    private void handleCodeSelected(CodeNameDialog dialog) {
        hdLbCode = dialog.getCode().getCode();
    }

    // 供 RkjlAddCallback / CodeNameSuccessCallback 调用

    public static void showPhotoDialog(RkjlAddActivity activity) {
        activity.showPhotoDialog();
    }

    public static void handlePhotoChoice(RkjlAddActivity activity, String type, String name) {
        activity.handlePhotoChoice(type, name);
    }

    public static void showCodeNameDialog(RkjlAddActivity activity, List list) {
        activity.showCodeNameDialog(list);
    }

    public static void handleCodeSelected(RkjlAddActivity activity, CodeNameDialog dialog) {
        activity.handleCodeSelected(dialog);
    }
}
