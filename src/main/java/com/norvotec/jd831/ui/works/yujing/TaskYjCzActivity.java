/*
 * Screen where a user handles a warning task: it shows the task's details, collects a result
 * description with photo and video attachments, and submits them. Each attachment is uploaded on
 * its own as soon as it is taken or picked. The returned file record goes into the photo or video
 * grid chosen by the shared `from` field, so `from` must be set before the camera, recorder or
 * gallery is launched. Submission builds a JSON body from the description and the uploaded
 * records, encrypts it with SM2 using a cached token and posts it. If a status was chosen first,
 * submit instead opens TaskYjCzEndActivity; the screen finishes after a successful post or on a
 * TaskSpListEntity event.
 */
package com.norvotec.jd831.ui.works.yujing;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.YuJingTaskEntity;
import com.norvotec.jd831.databinding.ActivityYuJingCzBinding;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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

public class TaskYjCzActivity extends XBaseActivity<ActivityYuJingCzBinding> implements View.OnClickListener {
    private ImageAddUtil imageAddImg, imageAddVideo;//上传图片、视频
    /**
     * Which grid the next upload goes to, read by uploadFile and onPermissionOpenAll: 2 routes to
     * the photo grid and 3 to the video grid; 4 also launches the camera but matches neither grid.
     */
    private int from = 0;
    private File cameraPhoto; // 相机拉起拍照的照片
    /**
     * Content URI for cameraPhoto, passed to the camera as its output target and later to
     * XFileUtil.bitmapToFilePath.
     */
    private Uri photoUri;
    /**
     * Task number from the launching intent; sent as "bh" on submit and forwarded to
     * TaskYjCzEndActivity.
     */
    private String bh;
    private YuJingTaskEntity yuJingTaskEntity;
    /**
     * Code chosen in the status dialog; empty means submit posts directly, non-empty means submit
     * opens TaskYjCzEndActivity.
     */
    private String status = "";

    @Override
    public ActivityYuJingCzBinding getViewBinding() {
        return ActivityYuJingCzBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        binding.mRecycleInfo.setLayoutManager(new LinearLayoutManager(this));
        /**上传图片、视频*/
        imageAddImg = new ImageAddUtil(this, binding.gridSmwj);
        // Both grids cap at four items; the video gallery limit below is derived from this same
        // number.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(() -> onImageAddRequested());
        imageAddVideo = new ImageAddUtil(this, binding.gridVideo);
        imageAddVideo.setMax(4);
        imageAddVideo.setOnImageAddListener(() -> onVideoAddRequested());
        // Registered here and unregistered in onDestroy so that onEvent can close the screen.
        EventBus.getDefault().register(this);
    }

    /**
     * Static entry that only forwards to the private instance method; the other static owner
     * methods below follow the same pattern.
     */
    public static void onImageAddRequested(TaskYjCzActivity owner) {
        owner.onImageAddRequested();
    }

    /**
     * 添加图片：选择拍照或图库
     */
    private void onImageAddRequested() {
        // Set before the dialog so that the permission callback and the later upload both target
        // the photo grid.
        from = 2;
        DialogUtils.showPhotoDialog(this, (code, name) -> onImageSourceChosen(code, name));
    }

    public static void onVideoAddRequested(TaskYjCzActivity owner) {
        owner.onVideoAddRequested();
    }

    /**
     * 添加视频：选择录制或图库
     */
    private void onVideoAddRequested() {
        // Marks the video grid, so onPermissionOpenAll launches the recorder instead of the
        // camera.
        from = 3;
        DialogUtils.showPhotoDialog(this, (code, name) -> onVideoSourceChosen(code, name));
    }

    public static void onImagePickChoice(TaskYjCzActivity owner, String code, String name) {
        owner.onImageSourceChosen(code, name);
    }

    private void onImageSourceChosen(String code, String name) {
        // Code "1" only requests permissions; the camera itself is started from
        // onPermissionOpenAll. Any other code opens the gallery under request code 188.
        if (code.equals("1")) {//拍照
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {//图库
            PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine());
            AppUiHelpers.startForResult(AppUiHelpers.applySelectLimit(imageAddImg, 4, model), 188);
        }
    }

    public static void onVideoPickChoice(TaskYjCzActivity owner, String code, String name) {
        owner.onVideoSourceChosen(code, name);
    }

    private void onVideoSourceChosen(String code, String name) {
        if (code.equals("1")) {//录制
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {//图库
            // Allows only the remaining slots: with one video already in the grid, up to 4 - 1 = 3
            // can be picked, and at least one. It shares request code 188 with the photo gallery,
            // so `from` decides the target grid.
            AppUiHelpers.startForResult(PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMaxSelectNum(4 - imageAddVideo.getSize())
                    .setMinSelectNum(1), 188);
        }
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvWcZt.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // May be null, in which case no details are shown and the normal result form stays
        // visible.
        yuJingTaskEntity = (YuJingTaskEntity) getIntent().getSerializableExtra("info");
        if (yuJingTaskEntity != null) {
            ArrayList<CodeNameEntity> list = new ArrayList<>();
            list.add(new CodeNameEntity("任务名称：\u3000\u3000", yuJingTaskEntity.getRwmc()));
            list.add(new CodeNameEntity("任务描述：\u3000\u3000", yuJingTaskEntity.getRwms()));
            list.add(new CodeNameEntity("开始时间：\u3000\u3000", yuJingTaskEntity.getKssj()));
            list.add(new CodeNameEntity("结束时间：\u3000\u3000", yuJingTaskEntity.getJssj()));
            list.add(new CodeNameEntity("下发人：\u3000\u3000\u3000", yuJingTaskEntity.getXfrxm()));
            list.add(new CodeNameEntity("联系电话：\u3000\u3000", yuJingTaskEntity.getXfrdh(), "1"));
            binding.mRecycleInfo.setAdapter(new CodeNameComListAdapter(this, list));
            if (yuJingTaskEntity.getYjlx() != null) {
                // Only the "tsfyjl" warning type switches the layout to the prompt view; a null
                // type keeps the normal form.
                if (yuJingTaskEntity.getYjlx().getCode().equals("tsfyjl")){//投诉反映记录
                    czYwWcZlData();
                }
            }

        }

    }

    private void createFileMuLu() {//创建相机拍照文件 需要先检测权限
        // If either storage permission is missing, it asks for both and leaves cameraPhoto
        // unchanged; on first use it is still null, so onPermissionOpenAll does not start the
        // camera.
        if (ContextCompat.checkSelfPermission(TaskYjCzActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(TaskYjCzActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(perms);
        } else {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Any existing file at the path is deleted and recreated so the camera writes to
                // an empty file; an IOException is only printed, and cameraPhoto stays set.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {//提交
            // The handler continues only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                if (TextUtils.isEmpty(status)) {//未点击"投诉状态"时
                    postData();//直接提交
                } else {//点击"投诉状态"时
                    if (TextUtils.isEmpty(status)) {
                        XToastUtil.showToast(TaskYjCzActivity.this, "请选择处置结果");
                        return;
                    }
                    //跳转处置结果
                    Bundle bundle = new Bundle();
                    // The task number and the chosen status are both handed to the end screen.
                    bundle.putString("bh", bh);
                    bundle.putString("status", status);
                    XIntentUtil.redirectToNextActivity(TaskYjCzActivity.this, TaskYjCzEndActivity.class, bundle);
                }
            }
        } else if (v.getId() == R.id.tv_wc_zt) {//投诉状态

            // Lists the options from StrUtils.getYwTsCzListText; the listener stores the selection
            // through applyStatus.
            CodeNameDialog selectListDialog = new CodeNameDialog(TaskYjCzActivity.this, StrUtils.getYwTsCzListText());
            selectListDialog.setOnClickDataListener(() -> applyStatus(selectListDialog));
            selectListDialog.show();
        }
    }

    // 切换为资料提示界面
    private void czYwWcZlData() {
        // Hides the normal result form and shows the prompt block; submit keeps the same handler,
        // and only its label changes.
        binding.tvOneTitle.setText(getString(R.string.ywwczl_ts));
        binding.linDada.setVisibility(View.GONE);
        binding.linZlTs.setVisibility(View.VISIBLE);
        binding.btSubmit.setText(getString(R.string.sure));
    }

    public static void onStatusSelected(TaskYjCzActivity activity, CodeNameDialog dialog) {
        activity.applyStatus(dialog);
    }

    /**
     * 投诉状态
     */
    private void applyStatus(CodeNameDialog dialog) {
        // The returned code becomes the status that switches submit from posting to opening the
        // end screen.
        status = StringHelper.applyCodeSelection(dialog, binding.tvWcZt);
    }

    /**
     * 提交
     */
    private void postData() {
        // 定义JSON对象
        JSONObject parentJSONs = new JSONObject();
        try {
            // Validation runs in order: an empty description stops first, then an empty photo
            // list; videos are optional.
            if (TextUtils.isEmpty(binding.etCzjgMs.getText().toString())) {
                XToastUtil.showToast(this, "请输入处置结果描述");
                return;
            }
            // 照片JSON对象
            JSONArray jsonArrayMs = new JSONArray();
            // Each uploaded record becomes {lj, mc, hz, dx}: save path, original name, file type
            // derived from the save path, and size.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject jsons = new JSONObject();
                    jsons.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jsons.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    jsons.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    jsons.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArrayMs.put(jsons);
                }
            }
            if (jsonArrayMs.length() <= 0) {
                XToastUtil.showToast(this, "请上传处置结果附件（照片）");
                return;
            }
            parentJSONs.put("czjgzp", jsonArrayMs);

            // 视频JSON对象
            JSONArray jsonVideoArray = new JSONArray();
            if (imageAddVideo != null && imageAddVideo.getPaths() != null && imageAddVideo.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideo.getPaths().size(); i++) {
                    JSONObject jsons = new JSONObject();
                    jsons.put("lj", imageAddVideo.getPaths().get(i).getSavePath());
                    jsons.put("mc", imageAddVideo.getPaths().get(i).getOriginName());
                    jsons.put("hz", StrUtils.getFileType(imageAddVideo.getPaths().get(i).getSavePath()));
                    jsons.put("dx", imageAddVideo.getPaths().get(i).getFileSize());
                    jsonVideoArray.put(jsons);
                }
                // The video array is added only when at least one video was uploaded, so "czjgsp"
                // is absent otherwise.
                parentJSONs.put("czjgsp", jsonVideoArray);
            }

            parentJSONs.put("bh", bh);
            parentJSONs.put("czjgms", binding.etCzjgMs.getText().toString());

        } catch (JSONException e) {
            // JSON building errors are rethrown unchecked, so no request is sent.
            throw new RuntimeException(e);
        }

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/yj/wcrw"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The whole JSON body is encrypted with SM2, keyed by the cached "params_token" value, and
        // the encrypted string is what gets posted.
        String postInf = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), parentJSONs.toString());
        // Disabled to block a second submit while the request runs; re-enabled only on a non-zero
        // status or a failure, since success finishes the screen.
        binding.btSubmit.setEnabled(false);
        XHttpUtils.postJson(this, params, postInf, DialogUtils.showLoadDialog(TaskYjCzActivity.this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData rs = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 counts as success: a toast, an event through EventBus, then finish; any
                // other status shows the server's error text.
                if (rs.getStatus() == 0) {
                    XToastUtil.showToast(TaskYjCzActivity.this, getString(R.string.sub_sucess));
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(TaskYjCzActivity.this, rs.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int isNetConnect, String ex) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Code 211 comes from the recorder, 1 from the camera and
        // 188 from either gallery.
        if (resultCode == RESULT_OK) {
            if (requestCode == 211) {
                //视频处理结果
                if (data != null) {
                    String videoPath = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(videoPath)) {
                        uploadFile(videoPath);
                    }
                }
            } else if (requestCode == 1) {
                // 相机拍照回来
                try {
                    // The photo is read back from the file the camera wrote to and passed on with
                    // photoUri. It is uploaded only when that call returns true. Any exception
                    // skips the upload and tells the user.
                    Bitmap bitmaps = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    if (XFileUtil.bitmapToFilePath(TaskYjCzActivity.this, bitmaps, photoUri, cameraPhoto)) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(TaskYjCzActivity.this, "图片处理失败");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(TaskYjCzActivity.this, "照片处理失败，请重新拍照");
                }
            } else if (requestCode == 188) {//图库
                if (data != null) {
                    // Each selected item is uploaded separately, preferring the compressed path,
                    // then the real path, then the plain path.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia localMedia : selectList) {
                            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                uploadFile(localMedia.getCompressPath());
                            } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                // Size in whole megabytes by integer division: 25,300,000 bytes
                                // gives 25 and asks for confirmation, while 19,999,999 gives 19
                                // and uploads at once.
                                int fileSize = (int) (XFileUtil.getFileSize(localMedia.getRealPath()) / 1000000);
                                if (fileSize >= 20) {
                                    DialogUtils.showVideoError(this, getString(R.string.tishi),
                                            StrUtils.getBigFileTypeInfo(localMedia.getRealPath()),
                                            (code, name) -> onRealPathMediaChosen(localMedia, code, name));
                                    // This item is skipped here and the loop goes on with the
                                    // rest of the selection. If the dialog is confirmed, this
                                    // file is uploaded.
                                    continue;
                                }
                                // 视频上传大小如果大于20M弹框
                                uploadFile(localMedia.getRealPath());
                            } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                                // Same 20 MB check as above, applied to the plain path.
                                int fileSize = (int) (XFileUtil.getFileSize(localMedia.getPath()) / 1000000);
                                if (fileSize >= 20) {
                                    DialogUtils.showVideoError(this, getString(R.string.tishi),
                                            StrUtils.getBigFileTypeInfo(localMedia.getPath()),
                                            (code, name) -> onMediaPathChosen(localMedia, code, name));
                                    continue;
                                }
                                // 视频上传大小如果大于20M弹框
                                uploadFile(localMedia.getPath());
                            }
                        }
                    }
                }
            }
        }
    }

    public static void onRealPathMediaChosen(TaskYjCzActivity owner, LocalMedia media, String code, String name) {
        owner.onRealPathMediaChosen(media, code, name);
    }

    /**
     * Runs when the large-file dialog reports a choice; code and name are not checked, so any
     * reported choice uploads the file.
     */
    private void onRealPathMediaChosen(LocalMedia media, String code, String name) {
        uploadFile(media.getRealPath());
    }

    public static void onMediaPathChosen(TaskYjCzActivity owner, LocalMedia media, String code, String name) {
        owner.onMediaPathChosen(media, code, name);
    }

    private void onMediaPathChosen(LocalMedia media, String code, String name) {
        uploadFile(media.getPath());
    }

    /**
     * 上传单个文件
     */
    private void uploadFile(String filePath) {
        // One multipart upload per file, under the "file" field.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(filePath));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(TaskYjCzActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The response holds a list of file records; only the first one is added to a
                // grid.
                XResultData<List<OssFileEntity>> rs = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (rs.getStatus() == 0) {
                    if (rs.getData() != null && rs.getData().size() > 0) {
                        // `from` is read when the response arrives, so the record lands in
                        // whichever grid was last chosen; with from = 4 it is added to neither.
                        if (from == 2) {
                            imageAddImg.addImage(rs.getData().get(0));
                            imageAddImg.notifyData();
                        } else if (from == 3) {
                            imageAddVideo.addImage(rs.getData().get(0));
                            imageAddVideo.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(TaskYjCzActivity.this, rs.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int isNetConnect, String ex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // A value of 2 or 4 starts the camera and 3 starts the recorder; other values do nothing.
        if (from == 2 || from == 4) {//拍照
            createFileMuLu();
            // cameraPhoto is null when createFileMuLu had to request storage permissions first, so
            // the camera is not started on that pass.
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The URI is kept in photoUri because onActivityResult needs it after the camera
                // returns.
                photoUri = XFileUtil.getUriFromFile(TaskYjCzActivity.this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        } else if (from == 3) {
            startActivityForResult(new Intent(this, VideoRecordNoActivity.class), 211);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到任务事件时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity entity) {
        // Any non-null event closes the screen, whatever its contents.
        if (entity != null) {//关闭
            finish();
        }
    }
}
