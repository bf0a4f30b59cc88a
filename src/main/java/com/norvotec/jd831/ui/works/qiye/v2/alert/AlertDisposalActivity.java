/*
 * Screen for submitting how an alert was handled: a required remark plus up to four attachment
 * images, posted as JSON to the disposal endpoint. Each chosen image is uploaded first, and the
 * first file entry in the upload response is added to the ImageAddUtil grid, whose paths later
 * become the fjList array of the submission. The camera path spans several callbacks: a
 * photo-source choice of "1" sets from and requests permissions, onPermissionOpenAll prepares the
 * target file and launches the capture with request code 119, and onActivityResult converts and
 * uploads that file.
 */
package com.norvotec.jd831.ui.works.qiye.v2.alert;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityAlertDisposalBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ActionClickListener;
import unnamed.AlertDisposalCallbacks;
import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class AlertDisposalActivity extends XBaseActivity<ActivityAlertDisposalBinding> {
    /**
     * 0 until the user picks the camera source, then 1 so that onPermissionOpenAll launches the
     * capture; nothing in this class sets it back to 0.
     */
    private int from = 0;
    private ImageAddUtil imageAddFj;
    /**
     * File the camera writes into, created by createFileMuLu and read back in onActivityResult for
     * request 119.
     */
    private File cameraPhoto;
    /**
     * Uri for cameraPhoto from XFileUtil.getUriFromFile, given to the camera intent and reused
     * when converting the result.
     */
    private Uri photoUri;


    @Override
    public void getData() {
    }


    @Override
    public void initView() {
        setTitle("预警管理");
        // The optional "time" extra fills the alert date label; without it the layout default
        // stays.
        String time = getIntent().getStringExtra("time");
        if (time != null) {
            binding.tvAlertData.setText(time);
        }
        imageAddFj = new ImageAddUtil(this, binding.gridFj);
        imageAddFj.setMax(4);
        imageAddFj.setOnImageAddListener(new AlertDisposalCallbacks(this));
        // Prepares the camera file up front; without read permission this asks for storage
        // permissions instead.
        createFileMuLu();
    }


    private void createFileMuLu() {
        // The check is on read permission only, while the request asks for both write and read.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Deleting any leftover file before createNewFile gives each capture an empty file
                // at the same path; an IOException is only logged and cameraPhoto keeps its path.
                if (cameraPhoto.exists())
                    cameraPhoto.delete();
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }


    @Override
    public void initListener() {
        binding.base.tvRight.setOnClickListener(new ActionClickListener(3));

        // Submission only runs postData when checkInput passes, the same path submitIfValid takes.
        binding.btSure.setOnClickListener(view -> {
            if (checkInput())
                postData();
        });
    }

    private boolean checkInput() {
        // Only the remark is required; with no attachments fjList is sent as an empty array.
        if (TextUtils.isEmpty(binding.etRemark.getText())) {
            XToastUtil.showToast(this, "请输入处置备注");
            return false;
        }
        return true;
    }


    private void showPhotoDialog() {
        DialogUtils.showPhotoDialog(this, new AlertDisposalCallbacks(this));
    }

    //提交
    private void postData() {
        JSONObject jdata = new JSONObject();
        try {
            // sysBh is read from the shared cache rather than the intent, and czFs is always sent
            // as "0".
            jdata.put("sysBh", XShareCacheUtils.getInstance().getString("sysBh"));
            jdata.put("czFs", "0");
            jdata.put("czBz", binding.etRemark.getText().toString().trim());

            JSONArray array = new JSONArray();
            // Each uploaded file becomes one fjList entry with its save path, original name, a
            // type derived from the save path, its size and the source "3".
            for (OssFileEntity entity : imageAddFj.getPaths()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lj", entity.getSavePath());
                jsonObject.put("mc", entity.getOriginName());
                jsonObject.put("hz", StrUtils.getFileType(entity.getSavePath()));
                jsonObject.put("dx", entity.getFileSize());
                jsonObject.put("sjLy", "3");
                array.put(jsonObject);
            }
            jdata.put("fjList", array);
        } catch (JSONException exception) {
            exception.printStackTrace();
            XToastUtil.showToast(this, "参数错误");
            return;
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/sys/czSysYj"));
        params.setAsJsonContent(true);
        params.setBodyContent(jdata.toString());
        XHttpUtils.post(this, params, DialogUtils.showLoadDialog(this, "提交中..."), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                // Parsed against the raw XResultData class, so only status and error info are used
                // here.
                XResultData<Object> xResultData = new Gson().fromJson(result, XResultData.class);
                // Status 0 counts as success and closes the screen; any other status shows the
                // server's errorInfo and keeps the form open for another try.
                if (xResultData.getStatus() == 0) {
                    XToastUtil.showToast(AlertDisposalActivity.this, "提交成功");
                    finish();
                } else {
                    XToastUtil.showToast(AlertDisposalActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(AlertDisposalActivity.this, "提交失败：" + msg);
            }
        });
    }

    private void uploadFile(String path) {
        // Sends a single file as the "file" body field; the later submission carries only the
        // entries this call returns.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> xResultData = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    // Only the first returned entry is added, e.g. a response with two entries
                    // still adds one image; a null or empty data list adds nothing.
                    if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                        imageAddFj.addImage(xResultData.getData().get(0));
                        imageAddFj.notifyData();
                    }
                } else {
                    XToastUtil.showToast(AlertDisposalActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    @Override
    public ActivityAlertDisposalBinding getViewBinding() {
        return ActivityAlertDisposalBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 119 is the code onPermissionOpenAll passes to startActivityForResult for the camera
            // intent.
            if (requestCode == 119) {
                //拍照
                if (XFileUtil.bitmapToFilePath(this, BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath()), photoUri, cameraPhoto)) {
                    // Uploads the same file the camera wrote to, only after
                    // XFileUtil.bitmapToFilePath reports success.
                    uploadFile(cameraPhoto.getAbsolutePath());
                } else {
                    XToastUtil.showToast(this, "图片处理失败");
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // Handles both the picker's choose request and its camera request; a null
                // selection list is skipped.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia entity : selectList) {
                        // Compressed and uncompressed items take the same save-then-upload path,
                        // except that an uncompressed item is only processed when it has a real
                        // path; each saved file is uploaded separately, so three selected images
                        // cause three uploads.
                        if (entity.isCompressed()) {
                            //压缩成功
                            String savePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, entity);
                            if (!TextUtils.isEmpty(savePath))
                                uploadFile(savePath);
                        } else {
                            if (!TextUtils.isEmpty(entity.getRealPath())) {
                                String savePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, entity);
                                if (!TextUtils.isEmpty(savePath))
                                    uploadFile(savePath);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Static entry points let listener classes elsewhere reach the private methods; onSubmitClick
     * and handleClick both submit through checkInput.
     */
    public static void onSubmitClick(AlertDisposalActivity activity, View view) {
        activity.submitIfValid(view);
    }

    public static void onPickSourceSelected(AlertDisposalActivity activity, String type, String desc) {
        activity.handlePickSource(type, desc);
    }

    public static void showPhotoChooser(AlertDisposalActivity activity) {
        activity.showPhotoDialog();
    }

    public static void handleClick(AlertDisposalActivity activity, View view) {
        activity.submitIfValid(view);
    }

    public static void onViewClick(View view) {
        onNoopClick(view);
    }

    public static void onNoopClick(View view) {
        // Intentionally empty.
    }

    private void submitIfValid(View view) {
        if (checkInput()) {
            postData();
        }
    }

    private void handlePickSource(String type, String desc) {
        // type must be non-null because equals is called on it; "1" means camera, anything else
        // opens the gallery picker returning with PictureConfig.CHOOSE_REQUEST.
        if (type.equals("1")) {
            from = 1;
            // The camera is not opened here; it starts from onPermissionOpenAll once every
            // requested permission is granted.
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(AlertDisposalActivity.this), false).setImageEngine(XGlideEngine.createGlideEngine()), PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Also runs after the storage-only request made from initView; from is still 0 then, so no
        // capture starts.
        if (from == 1) {
            // Recreating the file before each capture gives the camera a fresh empty target.
            createFileMuLu();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // cameraPhoto stays null when createFileMuLu finds read permission missing, and then
            // no capture starts.
            if (cameraPhoto != null) {
                photoUri = XFileUtil.getUriFromFile(AlertDisposalActivity.this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 119);
            }
        }
    }

}
