/*
 * Shows the material name, stock and unit from the launching intent, collects a damage quantity, a
 * reason and a photo, and posts them as JSON. The reason is typed in InputInfoActivity and returns
 * as an InputEntity event, which is why the activity registers with EventBus in initView and
 * unregisters in onDestroy. Photos come from the camera (permission, file creation, capture
 * request 1) or the gallery (request 188), are uploaded, and are then added to the image grid. On
 * success the warehouse number ckbh is posted on EventBus and the screen closes.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import android.Manifest;
import android.app.Activity;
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
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityReportDamageInfoBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class ReportDamageActivity extends XBaseActivity<ActivityReportDamageInfoBinding> {

    /**
     * Set to 10 before camera permissions are requested so that onPermissionOpenAll starts a
     * capture; 10 is the only value it acts on.
     */
    private int choiceImg = 1;//点击图片类型
    /**
     * Also limits the gallery to imgNum minus the images already added, for example 0 once one
     * photo is in, and postData sends only the first path.
     */
    private int imgNum = 1;//最大上传图片数量
    private ImageAddUtil imageAddImg;
    /**
     * Uri of cameraPhoto, given to the camera app as its output target and passed again to
     * bitmapToFilePath when the result arrives.
     */
    private Uri photoUri;
    private File cameraPhoto;
    private String stock;
    private String chemical;//物料名称
    /**
     * Kept as the raw intent string and parsed in submit; a missing or non-numeric value ends in
     * the format-error message there.
     */
    private String stockQuantity;//库存数量
    private String unit;//物料单位
    private String kcbh;
    private String ckbh;
    /**
     * uploadFile adds the returned image to the grid only when this equals 1; chooseImageSource
     * sets it before either picker opens.
     */
    private String from;

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(v -> submit(v));

        binding.etReason.setOnClickListener(v -> openReasonInput(v));
    }

    /**
     * Checks run in order and stop at the first failure: quantity present, quantity above 0,
     * quantity not above stockQuantity, then reason present. Example: with stockQuantity "5", the
     * input "6" is rejected, "5" passes and "0" is rejected.
     */
    private void submit(View v) {
        if (ButtonUtils.isFastClick()) {
            if (StringHelper.isEditTextEmpty(binding.etNum)) {
                XToastUtil.showToast(this, "请输入报损数量");
                return;
            }

            try {
                if ((Double.parseDouble(binding.etNum.getText().toString()) <= 0)) {
                    XToastUtil.showToast(this, "报损数量必须大于0");
                    return;
                }

                if ((Double.parseDouble(binding.etNum.getText().toString()) > Double.parseDouble(stockQuantity))) {
                    XToastUtil.showToast(this, "报损数量不能大于库存数量");
                    return;
                }
            } catch (NumberFormatException | NullPointerException e) {
                XToastUtil.showToast(this, "报损数量格式不正确");
                return;
            }

            if (StringHelper.isTextViewEmpty(binding.etReason)) {
                XToastUtil.showToast(this, "请输入报损原因");
                return;
            }

            postData();
        }
    }

    /**
     * The bundle carries a title, the helper's info and tab entries taken from etReason, a len of
     * 200 and a hint. The edited text comes back through onEvent(InputEntity), not through an
     * activity result.
     */
    private void openReasonInput(View v) {
        Bundle bundle = StringHelper.bundleOf("title", "报损原因");
        AppUiHelpers.putTextAndInt(binding.etReason, bundle, "info", "tab", 1);
        bundle.putString("len", "200");
        bundle.putString("hint", "请输入报损原因");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        kcbh = getIntent().getStringExtra("kcbh");
        ckbh = getIntent().getStringExtra("ckbh");
        chemical = getIntent().getStringExtra("chemical");
        stock = getIntent().getStringExtra("stock");
        unit = getIntent().getStringExtra("unit");
        stockQuantity = getIntent().getStringExtra("stockQuantity");

        binding.tvWarehouseName.setText(StrUtils.getDev(chemical, getString(R.string.wu)));
        binding.tvWarehouseNum.setText(StrUtils.getDev(stock, getString(R.string.wu)));
        binding.tvWarehouseUnit.setText(StrUtils.getDev(unit, getString(R.string.wu)));

        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setMax(imgNum);
        imageAddImg.setOnImageAddListener(() -> showPhotoPicker());
    }

    private void showPhotoPicker() {
        DialogUtils.showPhotoDialog(this, (kind, from) -> chooseImageSource(kind, from));
    }

    /**
     * A kind of 1 requests camera and storage permissions, and the capture starts later in
     * onPermissionOpenAll; any other kind opens the gallery with request code 188.
     */
    private void chooseImageSource(String kind, String from) {
        this.from = "1";
        if (kind.equals("1")) {
            //拍照
            choiceImg = 10;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            //相册
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(imgNum - imageAddImg.getPaths().size())
                    .forResult(188);
        }
    }

    // 供 ReportDamageClickListener / ReportDamageCallbacks 调用

    public static void onSubmitClicked(ReportDamageActivity activity, View view) {
        activity.submit(view);
    }

    public static void onReasonFieldClicked(ReportDamageActivity activity, View view) {
        activity.openReasonInput(view);
    }

    public static void showPhotoPicker(ReportDamageActivity activity) {
        activity.showPhotoPicker();
    }

    public static void chooseImageSource(ReportDamageActivity activity, String kind, String from) {
        activity.chooseImageSource(kind, from);
    }

    private void postData() {
        // kcbh identifies the stock record, bssl is the quantity text and bsyy is the reason. bszm
        // is added only when an image exists and holds the first one's save path. The map goes
        // through encryptMapAsJson with the cached params_token.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/yzd/ck/kc/bs"));
        Map<String, Object> params = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        params.put("kcbh", kcbh);
        AppUiHelpers.putEditText(binding.etNum, params, "bssl");
        params.put("bsyy", binding.etReason.getText().toString());
        if (imageAddImg.getPaths().size() > 0) {
            params.put("bszm", imageAddImg.getPaths().get(0).getSavePath());
        }

        XHttpUtils.postJson(this, requestParams, CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token")),
                DialogUtils.showLoadDialog(this, ""), false, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            Gson gson = new Gson();
                            XResultData info = gson.fromJson(result, XResultData.class);
                            if (info.getStatus() == 0) {
                                // Any EventBus subscriber for String events receives the warehouse
                                // number before this screen finishes.
                                EventBus.getDefault().post(ckbh);
                                XToastUtil.showToast(ReportDamageActivity.this, "报损成功");
                                ReportDamageActivity.this.finish();
                            } else {
                                XToastUtil.showToast(ReportDamageActivity.this, info.getErrorInfo());
                            }
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // The screen stays open after a failure, so the user can submit again.
                        if (error != null) {
                            XToastUtil.showToast(ReportDamageActivity.this, error);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity Event) {
        if (Event != null) {
            binding.etReason.setText(Event.getInfo());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://拍照
                    try {
                        // The camera wrote into cameraPhoto through photoUri. Only a true return
                        // from bitmapToFilePath leads to an upload. Any exception, such as a null
                        // cameraPhoto, shows the same failure message.
                        Bitmap cameraBitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        if (XFileUtil.bitmapToFilePath(this, cameraBitmap, photoUri, cameraPhoto)) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                    break;
                case 188://相册图片
                case 909:
                    // Each selected item is uploaded on its own, with the compressed path
                    // preferred over the real path; an item with neither is skipped.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                uploadFile(media.getCompressPath());
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends the file as the multipart field "file" and expects a list of stored files back, of
     * which only the first is added. A nonzero status shows the server message, while a transport
     * failure shows nothing.
     */
    private void uploadFile(String fileName) {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(fileName);
        requestParams.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> info = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (info.getStatus() == 0) {
                    if (info.getData() != null && info.getData().size() > 0) {
                        if (from.equals("1")) {
                            imageAddImg.addImage(info.getData().get(0));
                            imageAddImg.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(ReportDamageActivity.this, info.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Only choiceImg 10 starts a capture; for any other value, granted permissions do nothing
        // here.
        switch (choiceImg) {
            case 10://照相
                createFileMuLu();
                // If createFileMuLu had to request storage permissions again, cameraPhoto can
                // still be null and no capture starts.
                if (cameraPhoto != null) {
                    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent1, 1);
                }
                break;
        }
    }

    /**
     * 创建照片存储位置
     */
    private void createFileMuLu() {
        // Creates the capture file only when both storage permissions are held; otherwise it
        // requests them and leaves cameraPhoto as it was.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //文件路径
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // A file already at the path is deleted and recreated empty; an IOException is
                // only printed.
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

    @Override
    public ActivityReportDamageInfoBinding getViewBinding() {
        return ActivityReportDamageInfoBinding.inflate(getLayoutInflater());
    }
}
