/*
 * Collects a damage report for one stock item: the quantity, a reason and an optional proof image,
 * then posts them as encrypted JSON. initView reads the item's fields from the launching Intent
 * and registers for EventBus events. The reason comes back from InputInfoActivity as an
 * InputEntity event, not as an activity result. The image comes from the camera (permission check,
 * then a fresh file, then request code 1) or from the gallery (request code 188), and each result
 * goes through uploadFile into imageAddImg. postData checks the inputs, sends the report, and on
 * success posts ckbh on the EventBus and closes the screen.
 */
package com.norvotec.jd831.ui.works.qiye.v2.area;

import android.Manifest;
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
import com.norvotec.jd831.databinding.ActivityAreaReportDamageInfoBinding;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class AreaReportDamageActivity extends XBaseActivity<ActivityAreaReportDamageInfoBinding> {

    /**
     * Filled from the launching Intent in initView. kcbh is sent as the record key and ckbh is
     * posted after a successful report. chemical, stock and unit are only displayed. stockQuantity
     * is the upper bound for the entered quantity.
     */
    private String kcbh;
    private String ckbh;
    private String chemical;
    private String stock;
    private String unit;
    private String stockQuantity;

    //拍照文件
    private File cameraPhoto;
    /**
     * Content URI for cameraPhoto. It is set just before the camera starts and reused in
     * onActivityResult to write the decoded bitmap back.
     */
    private Uri photoUri;
    //10：拍照
    private int choiceImg = 1;
    //报损证明图片
    private ImageAddUtil imageAddImg;
    //图片来源标识
    private String from;
    //最大图片张数
    private int imgNum = 1;

    @Override
    public void initListener() {

        // Both handlers call the private methods that the static wrappers below also reach.
        binding.btSure.setOnClickListener(v -> submit(v));
        binding.etReason.setOnClickListener(view -> openReasonInput(view));
    }

    /**
     * postData runs only when ButtonUtils.isFastClick returns true.
     */
    private void submit(View v) {
        //提交
        if (ButtonUtils.isFastClick()) {
            postData();
        }
    }

    /**
     * Opens InputInfoActivity with a title, the current reason text, a len of 200 and a hint. The
     * typed text returns through the EventBus InputEntity event handled in onEvent, so this screen
     * must stay registered while the input screen is open.
     */
    private void openReasonInput(View view) {
        //报损原因
        Bundle bundle = StringHelper.createStringBundle("title", "\u62a5\u635f\u539f\u56e0");
        AppUiHelpers.putBundleTextInt(binding.etReason, bundle, "info", "tab", 1);
        bundle.putString("len", "200");
        bundle.putString("hint", "\u8bf7\u8f93\u5165\u62a5\u635f\u539f\u56e0");
        XIntentUtil.redirectToNextActivity(AreaReportDamageActivity.this, InputInfoActivity.class, bundle);
    }

    // 供 AreaReportDamageClickListener / AreaReportDamageCallbacks 调用

    public static void onSubmitClick(AreaReportDamageActivity activity, View view) {
        activity.submit(view);
    }

    public static void openReasonInput(AreaReportDamageActivity activity, View view) {
        activity.openReasonInput(view);
    }

    public static void showPhotoDialog(AreaReportDamageActivity activity) {
        activity.showPhotoDialog();
    }

    public static void choosePhotoSource(AreaReportDamageActivity activity, String type, String primaryKey) {
        activity.choosePhotoSource(type, primaryKey);
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {

        // Registered here and unregistered in onDestroy. Without this, onEvent would never receive
        // the reason text.
        EventBus.getDefault().register(this);

        // Any extra may be null. The display fields fall back to the R.string.wu text through
        // StrUtils.getDev. A null stockQuantity makes the bound check in postData throw, which
        // lands in its format-error toast.
        kcbh = getIntent().getStringExtra("kcbh");
        ckbh = getIntent().getStringExtra("ckbh");
        chemical = getIntent().getStringExtra("chemical");
        stock = getIntent().getStringExtra("stock");
        unit = getIntent().getStringExtra("unit");
        stockQuantity = getIntent().getStringExtra("stockQuantity");

        binding.tvWarehouseName.setText(StrUtils.getDev(chemical, getString(R.string.wu)));
        binding.tvWarehouseNum.setText(StrUtils.getDev(stock, getString(R.string.wu)));
        binding.tvWarehouseUnit.setText(StrUtils.getDev(unit, getString(R.string.wu)));

        //报损证明图片
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // imgNum is 1, so the grid holds a single proof image. The gallery limit is derived from
        // this same value.
        imageAddImg.setMax(imgNum);
        imageAddImg.setOnImageAddListener(() -> showPhotoDialog());
    }

    @Override
    public ActivityAreaReportDamageInfoBinding getViewBinding() {
        return ActivityAreaReportDamageInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Type "1" records choiceImg 10 and requests camera and storage permissions, and
     * onPermissionOpenAll continues from there. Any other type opens the gallery with request code
     * 188, allowing imgNum minus the images already added. With no image yet that is 1 - 0 = 1;
     * with one image it is 0. from is set to "1" here, and uploadFile needs that value to add its
     * result.
     */
    private void choosePhotoSource(String type, String primaryKey) {

        from = "1";
        if (type.equals("1")) {
            //拍照
            choiceImg = 10;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            //选择照片
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(imgNum - imageAddImg.getPaths().size())
                    .forResult(188);
        }
    }


    private void showPhotoDialog() {
        // The dialog callback passes the chosen type and key straight to choosePhotoSource.
        DialogUtils.showPhotoDialog(this, (type, primaryKey) -> choosePhotoSource(type, primaryKey));
    }

    /**
     * Checks run in order: quantity present, numeric, above 0, not above stockQuantity, then a
     * reason. The first failure shows a toast and stops, so no request is built unless every check
     * passes.
     */
    private void postData() {
        if (StringHelper.isEditTextEmpty(binding.etNum)) {
            XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u62a5\u635f\u6570\u91cf");
            return;
        }

        try {
            // Example: with stockQuantity "5", input "0" fails the first check and "6" fails the
            // second. "abc" throws NumberFormatException and reaches the catch, while "5" passes.
            if (Double.parseDouble(binding.etNum.getText().toString()) <= 0) {
                XToastUtil.showToast(this, "\u62a5\u635f\u6570\u91cf\u5fc5\u987b\u5927\u4e8e0");
                return;
            }

            if (Double.parseDouble(binding.etNum.getText().toString()) > Double.parseDouble(stockQuantity)) {
                XToastUtil.showToast(this, "\u62a5\u635f\u6570\u91cf\u4e0d\u80fd\u5927\u4e8e\u5e93\u5b58\u6570\u91cf");
                return;
            }
        } catch (NumberFormatException | NullPointerException e) {
            XToastUtil.showToast(this, "报损数量格式不正确");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.etReason)) {
            XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u62a5\u635f\u539f\u56e0");
            return;
        }

        // The headers mark the body as JSON. The map returned here becomes the body, filled below
        // and then encrypted.
        RequestParams params = new RequestParams(StringHelper.joinUrl(new StringBuilder(), "/precursor/yzd/ck/kc/bs"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        map.put("kcbh", kcbh);
        // bssl carries the entered quantity text and bsyy the reason text.
        AppUiHelpers.putEditText(binding.etNum, map, "bssl");
        map.put("bsyy", binding.etReason.getText().toString());
        // Only the first image's save path is sent. The photo is optional, as on
        // ReportDamageActivity: bszm is left out when nothing was uploaded.
        if (!imageAddImg.getPaths().isEmpty()) {
            map.put("bszm", imageAddImg.getPaths().get(0).getSavePath());
        }

        // Uses the token cached under params_token. postJson sends this encrypted string, not the
        // map.
        String jsonStr = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, jsonStr, DialogUtils.showLoadDialog(this, ""), false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String message) {
                // A failure shows a toast only when the server gave a message.
                if (message != null) {
                    XToastUtil.showToast(AreaReportDamageActivity.this, message);
                }
            }

            @Override
            public void onSuccess(String responseInfo) {
                if (responseInfo != null) {
                    XResultData resultData = new Gson().fromJson(responseInfo, XResultData.class);
                    // Status 0 means success: ckbh is posted as a String event for any subscriber,
                    // and the screen closes. Any other status shows the server's error text.
                    if (resultData.getStatus() == 0) {

                        EventBus.getDefault().post(ckbh);
                        XToastUtil.showToast(AreaReportDamageActivity.this, "\u62a5\u635f\u6210\u529f");
                        finish();
                    } else {
                        XToastUtil.showToast(AreaReportDamageActivity.this, resultData.getErrorInfo());
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Uploads one local file as the multipart parameter "file". On status 0 with a non-empty list,
     * the first OssFileEntity is added to imageAddImg and the grid is refreshed. postData later
     * reads that entry's save path as bszm.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.joinUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params,
                DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int errorCode, String message) {

                    }

                    @Override
                    public void onSuccess(String responseInfo) {

                        Gson gson = new Gson();
                        XResultData<List<OssFileEntity>> resultData = gson.fromJson(responseInfo, new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                        if (resultData.getStatus() == 0) {
                            if (resultData.getData() != null) {
                                if (resultData.getData().size() > 0) {

                                    // from is only set in choosePhotoSource, so an upload adds its
                                    // image only after a photo source has been chosen.
                                    if (from.equals("1")) {
                                        imageAddImg.addImage(resultData.getData().get(0));
                                        imageAddImg.notifyData();
                                    }
                                }
                            }
                        } else {
                            XToastUtil.showToast(AreaReportDamageActivity.this, resultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    //创建拍照文件
    private void createFileMuLu() {
        // Needs both storage permissions. With them, it deletes any file already at
        // PhotoUtil.createPath and creates an empty one, so the camera writes into a fresh file.
        // Without them, it asks for the permissions again and leaves cameraPhoto as it was.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            String url = PhotoUtil.createPath(this);
            //创建文件
            cameraPhoto = new File(url);
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // The exception is only printed, and cameraPhoto keeps the new File object even if
                // creating it failed.
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 拍照
                    try {
                        // The photo is decoded and written back through photoUri, and uploaded
                        // only if that write reports success. Any exception ends the step with a
                        // message.
                        Bitmap roomBitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean isSuccess = XFileUtil.bitmapToFilePath(this, roomBitmap, photoUri, cameraPhoto);
                        if (isSuccess) {

                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "图片处理失败");
                    }


                    break;

                case 188:
                case 909:
                    //选择照片
                    ArrayList<LocalMedia> resultList = PictureSelector.obtainSelectorList(data);
                    if (resultList != null) {
                        for (LocalMedia media : resultList) {
                            String path = "";
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                                uploadFile(path);
                            } else {
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    path = media.getRealPath();
                                    uploadFile(path);
                                }
                            }
                        }
                    }
                    break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null) {
            //报损原因
            binding.etReason.setText(entity.getInfo());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // InputEntity events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();

        // Only case 10, set by choosePhotoSource for the camera, does anything here. With the
        // initial value 1, a permission grant has no effect.
        switch (choiceImg) {
            case 10:
                //拍照
                createFileMuLu();
                // cameraPhoto stays null until createFileMuLu has run with storage permissions.
                // The URI from XFileUtil goes to the camera as EXTRA_OUTPUT and is kept for
                // onActivityResult, which handles request code 1.
                if (cameraPhoto != null) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                    // 开启系统拍照的Activity
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(cameraIntent, 1);
                }
                break;
        }
    }

}
