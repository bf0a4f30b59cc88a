/*
 * Collects a record with a positive quantity, an optional remark and exactly one photo, then posts
 * it as encrypted JSON. A photo comes from the camera or from the picture selector. Either path
 * ends in uploadFile, which adds the returned file entry to the one-slot image grid. postData
 * later reads that entry's save path. The camera path needs a fixed call order:
 * requestCameraAndMediaPermissions sets from to 2, onPermissionOpenAll creates the target file,
 * captureImage launches the camera with request code 119, and onActivityResult uploads the result.
 * The remark arrives as an InputEntity over EventBus.
 */
package com.norvotec.jd831.ui.works.ywjc.baosun;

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
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityBaosunAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.MultiCallbackListener;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class BaosunAddActivity extends XBaseActivity<ActivityBaosunAddBinding> implements View.OnClickListener {

    private String xjBh;
    private ImageAddUtil imageAddBaosun;
    /**
     * Records which permission request is in flight. The default is 0, and
     * requestCameraAndMediaPermissions sets it to 2. onPermissionOpenAll acts only on 2. The field
     * is never reset, so any later grant of all permissions repeats the camera launch.
     */
    private int from = 0;

    private String hdLbCode = "";
    private String fangShiCode;


    /**
     * Millisecond timestamp that jumpJssTime and jumpKssTime compare against the dates parsed from
     * jssj and kssj.
     */
    private long timeDate1;
    /**
     * Holder of the person list that postData turns into zxrList when fangShiCode is "0".
     */
    private ZiDianEventEntity ziDianEvent;
    private String lxCode;
    private String kssj;
    private String jssj;

    /**
     * Shared between onPermissionOpenAll, captureImage and the 119 result. It is both the camera's
     * output target and the file that gets uploaded.
     */
    private File cameraPhoto;
    private Uri photoUri;

    /**
     * Gives the camera a fresh empty file at PhotoUtil.createPath, deleting any old file there
     * first. The check covers only READ_EXTERNAL_STORAGE. When that is not granted, cameraPhoto
     * keeps its previous value, which is null on first use, and both storage permissions are
     * requested instead. An IOException is printed and cameraPhoto stays assigned.
     */
    private void createFileMuLu() {
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (writePermission == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()){
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            String[] premissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(premissions);
        }
    }

    /**
     * Static entry point for outside callers, since the method it forwards to is private.
     */
    public static void requestCaptureMediaPermissions(BaosunAddActivity baosunAddActivity) {
        baosunAddActivity.requestCameraAndMediaPermissions();
    }

    /**
     * True when timeDate1 lies strictly after the millisecond value of jssj parsed as yyyy-MM-dd.
     * A time equal to that parsed instant returns false.
     */
    private boolean jumpJssTime(String jssj, long timeDate1) {
        Date jssjDate = XDateUtil.getDateByFormat(jssj, "yyyy-MM-dd");
        boolean after = timeDate1 > jssjDate.getTime();
        return after;
    }
    /**
     * Mirror of jumpJssTime: true only when timeDate1 lies strictly before the parsed kssj.
     */
    private boolean jumpKssTime(String kssj, long timeDate1) {
        Date jssjDate = XDateUtil.getDateByFormat(kssj, "yyyy-MM-dd");
        boolean after = timeDate1 < jssjDate.getTime();
        return after;
    }

    private void requestCameraAndMediaPermissions() {
        // Must be set before the request, because onPermissionOpenAll reads it to decide whether
        // to start the camera.
        from=2;
        String[] premissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermission(premissions);
    }



    /**
     * Opens this app's system detail page with request code 123. onActivityResult ignores that
     * code, so returning from settings triggers nothing here. If no activity can handle the
     * intent, a toast asks the user to open settings by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            startActivityForResult(intent,  123);
        } catch (Exception e) {
            XToastUtil.showToast(this, "无法打开应用设置，请手动打开");
        }
    }


    /**
     * Checks run in order, and each failure shows a toast and returns before any request is made:
     * a non-empty quantity, a quantity that parses as a double greater than zero, then at least
     * one uploaded photo. For example, "abc" fails parsing, "0" and "-1" fail the sign check, and
     * "2.5" passes.
     */
    private void postData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/bs"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        if (TextUtils.isEmpty(binding.etZhuTi.getText())) {
            XToastUtil.showToast(this, "报损数量");
            return;
        }

        try {
            // Non-numeric text is rejected with a message. Zero is rejected together with
            // negatives.
            double i = Double.parseDouble(binding.etZhuTi.getText().toString());
            if (i <= 0){
                XToastUtil.showToast(this, "报损数量不能小于0");
                return;
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
            XToastUtil.showToast(this, "报损数量格式不正确");
            return;
        }


        //第一步判断 是否具备提交基础条件
        if (imageAddBaosun != null) {
            if (imageAddBaosun.getPaths().size() <= 0) {
                XToastUtil.showToast(this, "请上传现场照片");
                return;
            }
        } else {
            XToastUtil.showToast(this, "请上传现场照片");
            return;
        }


        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("zp", imageAddBaosun.getPaths().get(0).getSavePath());
            jsonObject.put("sl", binding.etZhuTi.getText());
            jsonObject.put("bsyy", binding.tvNoDxRemark.getText());


            // zxrList is added only when fangShiCode is exactly "0" and the event holds at least
            // one entry. Each entry becomes an object with zxrbh from getId and zxrmc from
            // getYhXm. Otherwise the key is left out.
            if (!TextUtils.isEmpty(fangShiCode) &&  fangShiCode.equals("0")) {
                //选择执行人方式
                if (ziDianEvent != null && ziDianEvent.getZiDianEntityList()!=null && ziDianEvent.getZiDianEntityList().size()>0) {
                    JSONArray zxrList = new JSONArray();
                    for (int i = 0; i < ziDianEvent.getZiDianEntityList().size(); i++) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("zxrbh", ziDianEvent.getZiDianEntityList().get(i).getId());
                        jsonObject1.put("zxrmc", ziDianEvent.getZiDianEntityList().get(i).getYhXm());

                        zxrList.put(jsonObject1);
                    }
                    jsonObject.put("zxrList", zxrList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The body is the SM2Utils.encrypt result of the JSON string, with the value from
        // ProviderHelpers.setEnabledGetString as its first argument. btSure is enabled again on a
        // non-zero status or a failed request, so the user can resubmit.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"),
                jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String t) {
                XResultData<Void> xResultData = new Gson().fromJson(t, new TypeToken<XResultData<Void>>() {
                }.getType());
                // Status 0 counts as success. Posting XuanJiaoListEntity and PeoStatusEntity lets
                // subscribers on the bus refresh before this screen finishes.
                if (xResultData.getStatus() == 0) {
                    XToastUtil.showToast(BaosunAddActivity.this, getString(R.string.add_sucess));
                    EventBus.getDefault().post(new XuanJiaoListEntity());//刷新列表
                    EventBus.getDefault().post(new PeoStatusEntity());//刷新状态
                    finish();
                } else {
                    XToastUtil.showToast(BaosunAddActivity.this, xResultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shown from captureImage when no activity resolves the capture intent. The positive button
     * opens the app settings page.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("需要相机权限")
                .setMessage("看起来您没有授予相机权限。请在应用设置中开启相机权限。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    openAppSettings();
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }


    /**
     * Sends the file as multipart field "file". On status 0, only the first returned OssFileEntity
     * is added and the grid redrawn; a null or empty list changes nothing. A non-zero status shows
     * the server's error text, and a failed request leaves the grid as it was.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String t) {
                XResultData<List<OssFileEntity>> xResultData = new Gson().fromJson(t, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                        imageAddBaosun.addImage(xResultData.getData().get(0));
                        imageAddBaosun.notifyData();
                    }
                } else {
                    XToastUtil.showToast(BaosunAddActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Assumes cameraPhoto already exists; onPermissionOpenAll calls this only after createFileMuLu
     * left it non-null. The camera writes its full-size image to photoUri, and the result comes
     * back under request code 119.
     */
    public void captureImage() {

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            XToastUtil.showToast(this, "此设备没有相机，无法拍照");
            return;
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri =  XFileUtil.getUriFromFile(this, cameraPhoto);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // resolveActivity returning null means no camera app can take the intent. In that case a
        // toast is shown and the settings dialog is offered.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                startActivityForResult(takePictureIntent, 119);
            } catch (Exception e) {
                XToastUtil.showToast(this, "启动相机失败，请检查相机权限");
                e.printStackTrace();
            }
        } else {
            XToastUtil.showToast(this, "没有找到可用的相机应用");
            //提示授权相机权限
            showSettingsDialog();
        }
    }

    @Override
    public void initListener() {
        StrUtils.getPhotoVideoText2(binding.tvSjskInfo, null);
        // setMax(1) limits the report to one photo, which matches postData reading only index 0.
        imageAddBaosun = new ImageAddUtil(this, binding.gridBaosun);
        imageAddBaosun.setMax(1);
        imageAddBaosun.setOnImageAddListener(new MultiCallbackListener(this, 4));
        binding.btSure.setOnClickListener(this);
        binding.tvNoDxRemark.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEvent receives InputEntity posts
        // only while this screen is alive.
        EventBus.getDefault().register(this);
        // kssj and jssj are the date strings that jumpKssTime and jumpJssTime parse with
        // yyyy-MM-dd.
        xjBh = getIntent().getStringExtra("bh");
        kssj = getIntent().getStringExtra("kssj");
        jssj = getIntent().getStringExtra("jssj");
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(yhXzqhdm)) {
            yhXzqhdm.startsWith("510121");
        }
        setTitle("新增报损记录");

        // If reading the user info throws, the handler shows "-" instead.
        try {
            binding.tvJbr.setText(UserInfoUtils.getUserInfo().getUserName());
        } catch (Exception e) {
            binding.tvJbr.setText("-");
        }


    }

    @Override
    public void getData() {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and the settings screen opened with 123,
        // are dropped here.
        if (resultCode != RESULT_OK) return;

        // 119 is the camera code from captureImage. The file is decoded from cameraPhoto, handed
        // with photoUri to XFileUtil.bitmapToFilePath, and the same path is then uploaded.
        if (requestCode == 119) {
            //拍照
            try {
                Bitmap _bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
               // Upload happens only when bitmapToFilePath reports success. Any exception in this
               // block shows a message.
               if (XFileUtil.bitmapToFilePath(BaosunAddActivity.this, _bitmap, photoUri, cameraPhoto)){
                   uploadFile(cameraPhoto.getAbsolutePath());
               } else {
                   XToastUtil.showToast(BaosunAddActivity.this, "图片处理失败");
               }
            }catch (Exception e){
                e.printStackTrace();
                XToastUtil.showToast(this, "图片处理失败，请重试");
            }
        }else if (requestCode == 909||requestCode==188) {
            //处理相册
            List<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
            if (localMedias != null) {
                for (LocalMedia item : localMedias) {
                    // The three branches test the compress path, then the real path, then the
                    // plain path. All three make the same watermark call on the item, so the
                    // branches only decide whether an item is skipped: it is skipped when all
                    // three paths are empty, or when the watermark call returns an empty path.
                    if (!TextUtils.isEmpty(item.getCompressPath())) {
                        String watermarkedImagePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, item);
                        if (!TextUtils.isEmpty(watermarkedImagePath)) {
                            uploadFile(watermarkedImagePath);
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getRealPath())) {
                            String watermarkedImagePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, item);
                            if (!TextUtils.isEmpty(watermarkedImagePath)) {
                                uploadFile(watermarkedImagePath);
                            }
                        } else {
                            if (!TextUtils.isEmpty(item.getPath())) {
                                String watermarkedImagePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, item);
                                if (!TextUtils.isEmpty(watermarkedImagePath)) {
                                    uploadFile(watermarkedImagePath);
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the text-entry screen with a title, tab 2, a 200-character limit and a hint. The
        // typed remark arrives back here through onEvent.
        if (v.getId() == R.id.tv_no_dx_remark) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "备注");
            bundle.putInt("tab", 2);
            bundle.putString("len", "200");
            bundle.putString("hint", "请对报损原因进行说明，限200字。");


            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can write to the view directly. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null) {
            binding.tvNoDxRemark.setText(entity.getInfo());
        }
    }



    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        int requestCode=from;
        if (requestCode == 2) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri =  XFileUtil.getUriFromFile(this, cameraPhoto);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                captureImage();
            }
        }
    }

    @Override
    public ActivityBaosunAddBinding getViewBinding() {
        return ActivityBaosunAddBinding.inflate(getLayoutInflater());
    }

}
