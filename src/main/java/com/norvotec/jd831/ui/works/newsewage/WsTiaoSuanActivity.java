/*
 * Records one pH-adjustment video for a task and submits it with a reason the item could not be
 * delivered. Tapping the add tile in the one-slot grid requests camera, audio and storage
 * permissions. Once all are granted, the camera app records into a fresh file, which is then
 * uploaded, and the returned file entry joins the grid. Submit turns the grid entries and the
 * reason into encrypted JSON for the task number from the intent, and on success posts a task
 * event and closes. The fields from and cameraVideo carry state across the permission and capture
 * round trips.
 */
package com.norvotec.jd831.ui.works.newsewage;

import android.Manifest;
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class WsTiaoSuanActivity extends XBaseActivity<ActivityWuShuiTsBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void requestCaptureAccess(WsTiaoSuanActivity activity) {
        // Forwards to the private method, so callers outside the class start the same
        // permission-then-capture flow as the add tile.
        activity.startCaptureRequest();
    }
    /**
     * Only startCaptureRequest sets this to 3, and onPermissionOpenAll launches the camera only
     * for that value, so a storage-only request from createVideo made while it is still 0 does not
     * open the camera.
     */
    private int from = 0;//请求权限的来源
    private String taskBh;
    /**
     * Target file of the next recording; it is saved and restored with the instance state because
     * the capture result may arrive in a recreated activity.
     */
    private File cameraVideo;
    private Uri videoUri;
    private ImageAddUtil imageAddVideoTs;

    /**
     * When both storage permissions are granted, creates an empty .mp4 under the app's external
     * "video" directory, named by the current time in milliseconds; otherwise it only requests
     * those permissions. A file with the same name is deleted first. An IOException is only
     * printed, and cameraVideo keeps the path anyway.
     */
    private void createVideo() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    private void startCaptureRequest() {
        // Marks the request so the shared permission callback knows to launch the camera.
        from = 3;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

    }

    /**
     * Builds the body with sjLy "3", rwBh, and tsSpList holding lj, mc, hz (the type taken from
     * the original name) and dx for each uploaded file. Submission stops with a toast when no file
     * is uploaded or the reason box is empty, checked in that order, so a missing video is
     * reported first.
     */
    private void postData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/updateYbTS"));//地址
        JSONObject object = StringHelper.addTwoHeaders(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        try {
            object.put("sjLy", "3");
            object.put("rwBh", taskBh);
            JSONArray array = new JSONArray();
            if (imageAddVideoTs != null && imageAddVideoTs.getPaths() != null && imageAddVideoTs.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideoTs.getPaths().size(); i++) {
                    JSONObject objectImg = new JSONObject();
                    objectImg.put("lj", imageAddVideoTs.getPaths().get(i).getSavePath());
                    objectImg.put("mc", imageAddVideoTs.getPaths().get(i).getOriginName());
                    objectImg.put("hz", StrUtils.getFileType(imageAddVideoTs.getPaths().get(i).getOriginName()));
                    objectImg.put("dx", imageAddVideoTs.getPaths().get(i).getFileSize());
                    array.put(objectImg);
                }
            }
            if (array.length() <= 0) {
                XToastUtil.showToast(this, "请上传酸碱度调整视频");
                return;
            }
            object.put("tsSpList", array);
            if (TextUtils.isEmpty(binding.etYy.getText().toString())) {
                XToastUtil.showToast(this, "请输入无法送达原因");
                return;
            } else {
                object.put("wfsdyy", binding.etYy.getText().toString());
            }
        } catch (JSONException e) {
        }
        // On a non-zero status the server's error is shown. After that, or after a transport
        // failure, the submit button is enabled again so the user can retry.
        XHttpUtils.postJsonNoCan(this, params,
                SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"), object.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String body) {
                        Gson gson = new Gson();
                        XResultData data = gson.fromJson(body, new TypeToken<XResultData>() {
                        }.getType());
                        if (data.getStatus() == 0) {
                            XToastUtil.showToast(WsTiaoSuanActivity.this, getString(R.string.sub_sucess));
                            AppUiHelpers.postTaskEntity(EventBus.getDefault());
                            finish();
                        } else {
                            XToastUtil.showToast(WsTiaoSuanActivity.this, data.getErrorInfo());
                            binding.btSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        binding.btSubmit.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * Uploads one local file as the multipart "file" part. Only the first entry of a status-0
     * response is added to the grid, and a failure adds nothing.
     */
    private void uploadFileVideoTs(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String body) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> data = gson.fromJson(body, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddVideoTs.addImage(data.getData().get(0));
                        imageAddVideoTs.notifyData();
                    }
                } else {
                    XToastUtil.showToast(WsTiaoSuanActivity.this, data.getErrorInfo());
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

    @Override
    public ActivityWuShuiTsBinding getViewBinding() {
        return ActivityWuShuiTsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvVideoTsInfo.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StrUtils.getTsSlVideoText(binding.tvVideoTsInfo);
        taskBh = getIntent().getStringExtra("bh");
        createVideo();
        imageAddVideoTs = new ImageAddUtil(this, binding.gridVideoTs);
        // With one slot, at most one video can be attached.
        imageAddVideoTs.setMax(1);
        // The add tile restarts the permission request; the capture itself waits for
        // onPermissionOpenAll.
        imageAddVideoTs.setOnImageAddListener(() -> startCaptureRequest());
    }

    @Override
    public void getData() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraVideo != null) {
            outState.putString("cameraVideo", cameraVideo.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("cameraVideo");
        if (!TextUtils.isEmpty(path)) {
            cameraVideo = new File(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 matches the request code used to start the capture; a cancelled recording uploads
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 120) {
            if (TextUtils.isEmpty(cameraVideo.getAbsolutePath()))
                return;
            uploadFileVideoTs(cameraVideo.getAbsolutePath());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                if (ButtonUtils.isFastClick()) {
                    postData();
                }
                break;
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 3) {
            //权限获取成功
            createVideo();
            // A new file is made for every capture, and its URI from XFileUtil is passed as
            // EXTRA_OUTPUT so the camera app writes the recording there; onActivityResult then
            // uploads that same file.
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            videoUri = XFileUtil.getUriFromFile(this, cameraVideo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            startActivityForResult(intent, 120);
        }
    }
}
