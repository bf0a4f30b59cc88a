/*
 * Records a pH-adjustment task by having the user shoot one video, upload it, enter a reason and
 * submit both for the task number passed in the "bh" intent extra. Tapping add in the video grid
 * sets from to 3 and requests camera, audio and storage permissions. When the base class reports
 * that all are granted, a fresh file is created and the camera app records into it under request
 * code 120. The result uploads that file, and the first returned file entry is added to the grid.
 * Submitting builds a JSON body from the grid's uploaded files and the reason, encrypts it with
 * SM2Utils using a token, and posts it. On success it posts a task event on EventBus and closes.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiTsBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class WsTiaoSuanActivity extends XBaseActivity<ActivityWuShuiTsBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void handleImageAdd(WsTiaoSuanActivity activity) {
        // Delegates to the same permission-then-capture path as the grid's add button.
        activity.requestCameraAndVideo();
    }
    private String taskBh;
    private ImageAddUtil imageAddVideoTs;
    /**
     * Marks why permissions were requested. Only the value 3, set by requestCameraAndVideo, makes
     * onPermissionOpenAll start a recording.
     */
    private int from = 0;
    /**
     * Target file the camera app records into. It is saved and restored across recreation so the
     * result can still find it.
     */
    private File cameraVideo;
    private Uri videoUri;

    /**
     * Creates an empty .mp4 in the app's external "video" directory when storage permissions are
     * already granted. Otherwise it only asks for them.
     */
    private void createVideo() {
        if (ContextCompat.checkSelfPermission(WsTiaoSuanActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(WsTiaoSuanActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // A millisecond timestamp name keeps each recording separate. An existing file with
            // the same name is deleted and recreated.
            cameraVideo = new File(getExternalFilesDir("video"), System.currentTimeMillis() + ".mp4");
            try {
                if (cameraVideo.exists()) {
                    cameraVideo.delete();
                }
                cameraVideo.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // from is not 3 here, so the grant callback for this request does not open the camera.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public ActivityWuShuiTsBinding getViewBinding() {
        return ActivityWuShuiTsBinding.inflate(getLayoutInflater());
    }


    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvVideoTsInfo.setOnClickListener(this);
    }

    /**
     * Reads the task number before anything can submit. The grid is limited to one video, and its
     * add action starts the capture flow.
     */
    @Override
    public void initView() {
        StrUtils.getTsSlVideoText(binding.tvVideoTsInfo);
        taskBh = getIntent().getStringExtra("bh");
        createVideo();
        imageAddVideoTs = new ImageAddUtil(WsTiaoSuanActivity.this, binding.gridVideoTs);
        // One video at most, so each upload fills the single slot.
        imageAddVideoTs.setMax(1);
        imageAddVideoTs.setOnImageAddListener(() -> requestCameraAndVideo());
    }

    /**
     * 提交
     */
    private void postData() {
        // Validation happens inside the try block. A missing video or an empty reason returns
        // before the token is read or the request is built.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/updateYbTS"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sjLy", "3");
            jsonObject.put("rwBh", taskBh);
            JSONArray tsSpList = new JSONArray();
            // Each uploaded file becomes one entry: saved path under lj, original name under mc,
            // extension from StrUtils.getFileType under hz, and size under dx.
            if (imageAddVideoTs != null && imageAddVideoTs.getPaths() != null && imageAddVideoTs.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideoTs.getPaths().size(); i++) {
                    JSONObject tsSpItem = new JSONObject();
                    tsSpItem.put("lj", imageAddVideoTs.getPaths().get(i).getSavePath());
                    tsSpItem.put("mc", imageAddVideoTs.getPaths().get(i).getOriginName());
                    tsSpItem.put("hz", StrUtils.getFileType(imageAddVideoTs.getPaths().get(i).getOriginName()));
                    tsSpItem.put("dx", imageAddVideoTs.getPaths().get(i).getFileSize());
                    tsSpList.put(tsSpItem);
                }
            }
            // Checked before the reason, so with both missing only the video message is shown.
            if (tsSpList.length() <= 0) {
                XToastUtil.showToast(WsTiaoSuanActivity.this, "请上传酸碱度调整视频");
                return;
            }
            jsonObject.put("tsSpList", tsSpList);
            if (TextUtils.isEmpty(binding.etYy.getText().toString())) {
                XToastUtil.showToast(WsTiaoSuanActivity.this, "请输入无法送达原因");
                return;
            }
            jsonObject.put("wfsdyy", binding.etYy.getText().toString());
        } catch (JSONException e) {
        }
        // Reads the token used as the encryption key. The same call is passed the submit button
        // and false.
        String token = ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token");
        String jsonString = jsonObject.toString();
        // Only the encrypted JSON string is sent, not the plain object.
        String encrypt = SM2Utils.encrypt(token, jsonString);
        Dialog loadingDialog = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
        XHttpUtils.postJsonNoCan(this, requestParams, encrypt, loadingDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData myJson = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 is success. Any other status shows the server's error text and lets the
                // user resubmit.
                if (myJson.getStatus() == 0) {
                    XToastUtil.showToast(WsTiaoSuanActivity.this, getString(R.string.sub_sucess));
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(WsTiaoSuanActivity.this, myJson.getErrorInfo());
                    // Re-enables the submit button so the user can correct the form and try again.
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Re-enables submit after a network failure. No message is shown here.
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //上传视频
    private void uploadFileVideoTs(String path) {
        // Sends the file as the multipart field "file". The response is read as a list of
        // OssFileEntity.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        requestParams.addBodyParameter("file", file);
        Dialog loadingDialog = DialogUtils.showLoadDialog(WsTiaoSuanActivity.this, getString(R.string.uploading));
        XHttpUtils.uploadFile(WsTiaoSuanActivity.this, requestParams, loadingDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> myJson = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (myJson.getStatus() == 0) {
                    // Only the first returned entry is added to the grid. An empty list or a
                    // failed request leaves the grid unchanged.
                    if (myJson.getData() != null && myJson.getData().size() > 0) {
                        imageAddVideoTs.addImage(myJson.getData().get(0));
                        imageAddVideoTs.notifyData();
                    }
                } else {
                    XToastUtil.showToast(WsTiaoSuanActivity.this, myJson.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the capture file path, because the activity may be recreated while the camera app
        // is in front.
        super.onSaveInstanceState(outState);
        if (cameraVideo != null) {
            outState.putString("cameraVideo", cameraVideo.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Rebuilds the capture file from the saved path, so onActivityResult uploads the file the
        // camera actually wrote.
        super.onRestoreInstanceState(savedInstanceState);
        String savedVideo = savedInstanceState.getString("cameraVideo");
        if (savedVideo != null) {
            cameraVideo = new File(savedVideo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 matches the capture request started in
        // onPermissionOpenAll.
        if (resultCode == RESULT_OK) {
            if (requestCode == 120) {
                // Uploads only when the capture succeeded and the file path is set.
                if (!TextUtils.isEmpty(cameraVideo.getAbsolutePath())) {
                    uploadFileVideoTs(cameraVideo.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // postData runs only when ButtonUtils.isFastClick returns true.
                if (ButtonUtils.isFastClick()) {
                    postData();
                }
                break;
        }
    }

    private void requestCameraAndVideo() {
        // Set before requesting permissions, so the grant callback knows to open the camera.
        from = 3;
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermission(perms);
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Runs only for the capture request. The storage-only request from initView leaves from
        // unchanged.
        if (from == 3) {
            createVideo();
            Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // A fresh file is created first, so every recording gets a new file. The URI from
            // XFileUtil is what the camera app writes to through EXTRA_OUTPUT.
            videoUri = XFileUtil.getUriFromFile(WsTiaoSuanActivity.this, cameraVideo);
            videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            startActivityForResult(videoIntent, 120);
        }
    }
}
