/*
 * Lets the user supply a photo from the camera or the gallery, sends it to a face check endpoint,
 * uploads it once the check passes, and then submits the uploaded file record. Tapping the head
 * image opens a source dialog. The camera path goes through requestPermission and
 * onPermissionOpenAll, which creates an empty file and starts capture under request code 119,
 * while the gallery path opens PictureSelector under 188. onActivityResult passes the resulting
 * path to faceZc, whose success calls uploadFile, which stores the first returned OssFileEntity in
 * headUrl. The next button calls addInfo, which sends nothing until headUrl is set and opens
 * MainActivity on success.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityRexXingRegBinding;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class FaceRegActivity extends XBaseActivity<ActivityRexXingRegBinding> implements View.OnClickListener {

    /**
     * Set before capture and read back in onActivityResult for request 119, so they must still
     * hold the capture target when the camera returns.
     */
    private Uri photoUri;
    private File cameraPhoto;

    /**
     * Record of the last successful upload; it stays null until uploadFile succeeds, and addInfo
     * checks it before submitting.
     */
    private OssFileEntity headUrl;

    @Override
    public ActivityRexXingRegBinding getViewBinding() {
        return ActivityRexXingRegBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.ivTwoHead.setOnClickListener(this);
        binding.btNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each action runs only when ButtonUtils.isFastClick returns true.
        if (id == R.id.bt_next) {
            if (ButtonUtils.isFastClick()) {
                addInfo();
            }
        }else if (id == R.id.iv_two_head){
            if (ButtonUtils.isFastClick()) {
                DialogUtils.showPhotoDialog(this, (photoSource, photoPath) -> handlePhotoSourceChosen(photoSource, photoPath));
            }
        }
    }

    /**
     * Set to 1 once a photo source is chosen; onPermissionOpenAll starts the camera only when it
     * is 1, so a permission grant before any choice does not start capture.
     */
    private int from = 0;

    private void handlePhotoSourceChosen(String photoSource, String photoPath) {
        from = 1;
        // "1" selects the camera, which waits for the permission callback. Any other value opens
        // the gallery picker, limited to exactly one image and returning under request code 188.
        if (photoSource.equals("1")) {
            //判断是否开通了权限
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            PictureSelector selector = PictureSelector.create(FaceRegActivity.this);
            AppUiHelpers.openImageGallery(selector, false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .forResult(188);
        }

    }

    // 上传文件
    private void uploadFile(String localPath) {
        // Sends the file as the multipart field "file"; on status 0 with at least one entry, the
        // first entry becomes headUrl, the hint text is hidden, and the image view loads the saved
        // path.
        String url = StringHelper.buildUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(url);
        File file = new File(localPath);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Gson 解析数据
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> resultData = gson.fromJson(result,
                        new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                // 判断状态
                if (resultData.getStatus() == 0) {
                    // Status 0 with a null or empty list changes nothing and shows no message.
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        binding.tvTsy.setVisibility(View.GONE);
                        headUrl=resultData.getData().get(0);
                        XImageUtils.loadFit(FaceRegActivity.this, resultData.getData().get(0).getSavePath(), binding.ivTwoHead);
                        XToastUtil.showToast(FaceRegActivity.this, getString(R.string.upload_sucess));
                    }
                } else {
                    XToastUtil.showToast(FaceRegActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Creates an empty file at the path from PhotoUtil.createPath, replacing any existing one,
     * only when both storage permissions are granted; otherwise cameraPhoto keeps its earlier
     * value, which may be null.
     */
    public void createFile() {
        boolean readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (readPermission && writePermission) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // If creating the file throws, cameraPhoto is already assigned, so capture still
                // goes ahead with that path.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 1) {
            //跳转到调用系统相机
            createFile();
            // Capture is skipped when createFile left cameraPhoto null. Because EXTRA_OUTPUT is
            // set, the camera writes its image to photoUri, which is why the result is decoded
            // from cameraPhoto rather than from the returned intent.
            if (cameraPhoto != null) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(cameraIntent, 119);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 119) {
                try {
                    // The face check runs only if bitmapToFilePathNo returns true. Any exception
                    // ends the capture with a message to the user.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean isGxc = XFileUtil.bitmapToFilePathNo(FaceRegActivity.this, bitmap, photoUri, cameraPhoto);
                    if (isGxc) {
                        faceZc(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(FaceRegActivity.this, "图片处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(FaceRegActivity.this, "照片处理失败，请重新拍摄");
                }
            } else if (requestCode == 188 || requestCode == 909) {
                // Each selected item goes to faceZc, using the compressed path when present and
                // otherwise the real path; an item with neither path is skipped.
                ArrayList<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
                if (medias != null) {
                    for (LocalMedia media : medias) {
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            //存在压缩了的图片路径，优先取压缩图片
                            faceZc(media.getCompressPath());
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            //压缩图片不存在，则取原始路径中的图片路径
                            faceZc(media.getRealPath());
                        }
                    }
                }
            }
        }

    }

    /**
     * Puts the image as Base64 with image_type BASE64 into the map, passes the map and the cached
     * token to CommonHelper.encryptMapAsJson, and posts the returned string. The same local file
     * goes on to uploadFile only when the status is 0 and the data is true, so a photo the check
     * rejects is never uploaded.
     */
    private void faceZc(String localPath) {
        String url = StringHelper.buildUrl(new StringBuilder(), "/face/library/qdzc");
        RequestParams params = new RequestParams(url);
        HashMap<String, String> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("image", XFileUtil.imageToBase64(localPath));
        map.put("image_type", "BASE64");
        String qyKey = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJsonNoCan(this, params, qyKey, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Gson 解析数据
                Gson gson = new Gson();
                XResultData<Boolean> resultData = gson.fromJson(result,
                        new TypeToken<XResultData<Boolean>>() {
                        }.getType());
                // 判断状态
                if (resultData.getStatus() == 0 && resultData.getData()) {
                    uploadFile(localPath);
                } else {
                    XToastUtil.showToast(FaceRegActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void addInfo() {
        // headUrl is set only after a passed face check and a successful upload, so nothing is
        // submitted before both.
        if (headUrl==null){
            XToastUtil.showToast(this, "请上传您的证件照或自拍照");
            return;
        }
        String url = StringHelper.buildUrl(new StringBuilder(), "/precursor/app/yzdqy/saveTp");
        RequestParams params = new RequestParams(url);
        // addJson is the request body returned together with the header setup; the attachment
        // array is added to it under ryzp.
        JSONObject addJson = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            JSONArray fjArray;
            if (headUrl != null) {
                fjArray = new JSONArray();
                JSONObject xq = new JSONObject();
                // Single attachment entry built from headUrl: lj is the save path, mc the original
                // name, hz the result of StrUtils.getFileType for that name, dx the size, and sjLy
                // fixed to "3". lrrbh and bjrbh both get the current user id only when user info
                // exists.
                xq.put("lj", headUrl.getSavePath());
                xq.put("mc", headUrl.getOriginName());
                String prefix = StrUtils.getFileType(headUrl.getOriginName());
                xq.put("hz", prefix);
                xq.put("dx", headUrl.getFileSize());
                xq.put("sjLy", "3");
                if (UserInfoUtils.getUserInfo() != null) {
                    xq.put("lrrbh", UserInfoUtils.getUserInfo().getUserId());
                    xq.put("bjrbh", UserInfoUtils.getUserInfo().getUserId());
                }
                fjArray.put(xq);
                addJson.put("ryzp", fjArray);
            }
        } catch (JSONException ignored) {
        }
        // binding.btNext is passed here with false. A non-zero status in onSuccess, onFailed and
        // onFinished each enable it again, so a failed submit can be retried.
        String token = ProviderHelpers.setEnabledGetString(binding.btNext, false, "params_token");
        String key = SM2Utils.encrypt(token, addJson.toString());
        XHttpUtils.postJsonNoCan(this, params, key, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData resultData = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // On status 0 the screen shows a success toast, opens MainActivity with the extra
                // from=yzd, and finishes itself.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(FaceRegActivity.this, FaceRegActivity.this.getString(R.string.submit_scess));
                    XIntentUtil.redirectToNextActivity(FaceRegActivity.this, MainActivity.class,"from","yzd");
                    finish();
                } else {
                    XToastUtil.showToast(FaceRegActivity.this, resultData.getErrorInfo());
                    binding.btNext.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                binding.btNext.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btNext.setEnabled(true);
            }
        });
    }

    /**
     * 供 CallbackDispatcher 调用
     */
    public static void onPhotoSourceChosen(FaceRegActivity activity, String photoSource, String photoPath) {
        // Static entry with the same effect as the lambda passed to the photo dialog in onClick.
        activity.handlePhotoSourceChosen(photoSource, photoPath);
    }
}
