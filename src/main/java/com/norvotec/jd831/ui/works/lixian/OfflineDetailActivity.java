/*
 * Shows one saved offline inspection record (its photos, videos, remark and inspection result)
 * and, when opened with isNeedSure, submits it to the server against a place the user picks. The
 * place arrives as a PlacceAreaListEntity over EventBus after tv_place_type opens
 * OfflinePlaceChoiceListActivity. Submitting first uploads each local photo and video to
 * /certificat/upload and stores the returned OssFileEntity in the record, while two shared
 * counters track how many uploads have ended. When the counts match, continuePostData sends the
 * place ids, uploaded paths and result as an encrypted JSON body; on success it deletes the local
 * record, posts an OfflineRecord event and closes the screen.
 */
package com.norvotec.jd831.ui.works.lixian;

import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowStringAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.databinding.ActivityLxpcDetailBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 功能：离线新增-排查信息
 */
public class OfflineDetailActivity extends XBaseLocaActivity<ActivityLxpcDetailBinding>
        implements View.OnClickListener {
    private Uri photoUri;
    private File cameraPhoto;
    private PlacceAreaListEntity pcInfo;
    private OfflineRecordManager offlineManager;
    private List<String> imagePaths = new ArrayList<>(); // 使用 ArrayList
    private List<String> videoPaths = new ArrayList<>();
    private int from = 2;
    private OfflineRecord offlineRecordData;
    private boolean isNeedSure = false;
    /**
     * Number of completion callbacks expected for the current submission: one for each media path
     * counted in handleMediaFiles, plus one held back by postData itself.
     */
    private int totalUploads = 0;
    /**
     * Completion callbacks received so far for the current submission; continuePostData runs when
     * this equals totalUploads.
     */
    private int completedUploads = 0;

    /**
     * Invoked once per media file when its upload ends: on success, on failure, and when the file
     * is skipped as already uploaded.
     */
    public interface UploadCallback {
        void onComplete();
    }

    // 抽取公共方法处理媒体文件
    private void handleMediaFiles(List<String> paths, GridView grid, boolean isImage, boolean isSure) {
        // An empty list only shows a toast, so it adds nothing to totalUploads and leaves the grid
        // without an adapter.
        if (!paths.isEmpty()) {
            // Uploads run only in submit mode (isNeedSure) and only when called from postData;
            // getData passes isSure false so the files are only displayed.
            if (isNeedSure && isSure) {
                // The total grows by the whole list before any upload starts, so a callback that
                // completes at once (a file already uploaded) cannot make the counts match early.
                totalUploads += paths.size();
                for (String path : paths) {
                    uploadMedia(path, isImage);
                }
            }
            ImaVideoShowStringAdapter helper = new ImaVideoShowStringAdapter(paths);
            grid.setAdapter(helper);
        } else {
            String mediaType = isImage ? "照片" : "视频";
            XToastUtil.showToast(this, String.format("未在本地相册找到相关%s，请确认您是否删除了相关%s", mediaType, mediaType));
        }
    }

    // 抽取公共方法处理上传
    private void uploadMedia(String path, boolean isImage) {
        // Each upload gets its own callback, but every callback increments the same shared
        // completedUploads field and re-checks the total.
        UploadCallback callback = () -> {
            completedUploads++;
            checkUploadCompletion();
        };

        if (isImage) {
            uploadFile(path, callback);
        } else {
            uploadFileVideo(path, callback);
        }
    }

    // 优化检查上传完成的方法
    private void checkUploadCompletion() {
        // Exact equality is tested, so the submission fires on the callback that brings the count
        // up to the total.
        if (completedUploads == totalUploads) {
            continuePostData();
        }
    }

    private void postData() {
        // A chosen place is required because continuePostData reads its id and type fields; pcInfo
        // is set only by the PlacceAreaListEntity event.
        if (pcInfo == null) {
            XToastUtil.showToast(this, "请选择离线记录对应排查的场所");
            return;
        }

        // The counters are reset on every press, so a retry after a rejected submit starts again
        // from zero. The total starts at one so no callback can match it until both lists are counted.
        totalUploads = 1;
        // Worked example: with 3 photos and 1 video, none uploaded yet, the total becomes 1 + 3 +
        // 1 = 5; the four upload callbacks plus the final increment below make 5 in whatever order
        // they arrive, which triggers continuePostData.
        completedUploads = 0;

        // 处理图片
        handleMediaFiles(offlineRecordData.getImagePaths(), binding.gridImg, true, true);

        // 处理视频
        handleMediaFiles(offlineRecordData.getVideoPaths(), binding.gridVideo, false, true);

        // 更新记录状态
        offlineManager.updateRecord(offlineRecordData);

        // 如果没有需要上传的文件，直接继续提交数据
        // Both lists are counted now, so the extra one is completed here. If no upload is
        // pending, submission starts from here.
        completedUploads++;
        // When isNeedSure is false, handleMediaFiles counts no uploads, so the total stays 1 and
        // this single increment submits immediately.
        checkUploadCompletion();
    }


    @Override
    public ActivityLxpcDetailBinding getViewBinding() {
        return ActivityLxpcDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Fills the read-only view from offlineRecordData, which initView reads from the "data" intent
     * extra, so that must have happened first.
     */
    @Override
    public void getData() {
        // 显示照片
        handleMediaFiles(offlineRecordData.getImagePaths(), binding.gridImg, true, false);

        // 显示视频
        handleMediaFiles(offlineRecordData.getVideoPaths(), binding.gridVideo, false, false);

        // 设置备注
        if (!offlineRecordData.getTextContent().isEmpty()) {
            binding.tvRemark.setText(offlineRecordData.getTextContent());
        } else {
            binding.tvRemark.setText("-");
        }

        // 设置排查结果
        if (offlineRecordData.getInspectionResult() != null) {
            binding.tvInvestigationType.setText(offlineRecordData.getInspectionResult().getMc());
        }
    }

    @Override
    public void initListener() {
        // The confirm button starts postData; continuePostData disables it while the request is in
        // flight.
        binding.btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
        binding.tvPlaceType.setOnClickListener(this);
    }

    @Override
    public void initView() {
        offlineManager = new OfflineRecordManager(this);
        // 注册 EventBus
        EventBus.getDefault().register(this);
        // isNeedSure switches between submit mode, which shows addDetail and lineView, and plain
        // preview mode, which hides them; it also gates the uploads in handleMediaFiles.
        isNeedSure = getIntent().getBooleanExtra("isNeedSure", false);
        if (isNeedSure) {
            binding.title.setText("离线记录预览(排查内容)");
            setTitle("场所匹配");
            binding.addDetail.setVisibility(View.VISIBLE);
            binding.lineView.setVisibility(View.VISIBLE);
        } else {
            binding.title.setText("离线记录预览(排查内容)");
            binding.title.setVisibility(View.VISIBLE);
            binding.addDetail.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        }
        // The record comes from the "data" extra; upload results are stored on this object, which
        // postData passes to offlineManager.updateRecord.
        offlineRecordData = (OfflineRecord) getIntent().getSerializableExtra("data");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_place_type) {
            XIntentUtil.redirectToNextActivity(OfflineDetailActivity.this, OfflinePlaceChoiceListActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解注册 EventBus
        EventBus.getDefault().unregister(this);
    }

    // EventBus 订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        // Events for other tabs are ignored.
        if (event != null && event.getTab() == 1) {
            binding.tvRemark.setText(event.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlacceAreaListEntity info) {
        // Keeps the chosen place for submission and shows its csmc field.
        if (info != null) {
            pcInfo = info;
            binding.tvPlaceType.setText(info.getCsmc());
        }
    }

    private void continuePostData() {
        // Relative path; StringHelper.buildUrl turns it into the request address.
        String url = "/sdpc/pcjl/xzpcjl";

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        JSONObject json = StringHelper.createJsonWithHeaders(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        try {
            // The place id, type id and type name identify where the inspection happened; sflx is
            // sent as the fixed value 1.
            json.put("csId",pcInfo.getId());
            json.put("cslxId",pcInfo.getCslxId());
            json.put("cslxMc",pcInfo.getCslxLxmc());
            json.put("sflx",1);
            JSONArray tpdz = new JSONArray();

            // Only save paths from completed uploads are sent; this screen does not add a file
            // whose upload failed or returned no data to this list.
            if (offlineRecordData != null && offlineRecordData.getUploadImagePaths() != null && !offlineRecordData.getUploadImagePaths().isEmpty()) {
                for (int i = 0; i < offlineRecordData.getUploadImagePaths().size(); i++) {
                    tpdz.put(offlineRecordData.getUploadImagePaths().get(i).getSavePath());
                }

                json.put("tpdz",tpdz);
            }
            // With fewer than two uploaded photos, the method returns before the button is
            // disabled, so the user can press again; for example, 3 photos with one failed upload
            // still give 2 and pass.
            if (tpdz.length() < 2) {
                XToastUtil.showToast(this,"请至少拍摄两张照片，最多可上传四张照片");
                return;
            }

            JSONArray spdz = new JSONArray();
            if (offlineRecordData != null && offlineRecordData.getUploadVideoPaths() != null && !offlineRecordData.getUploadVideoPaths().isEmpty()) {
                for (int i = 0; i < offlineRecordData.getUploadVideoPaths().size(); i++) {
                    spdz.put(offlineRecordData.getUploadVideoPaths().get(i).getSavePath());
                }
            }
            json.put("spdz", spdz);
            // At least one uploaded video is required before anything is posted.
            if (spdz.length() <=0) {
                XToastUtil.showToast(this,"请上传现场视频");
                return;
            }

            // The inspection result is added only when the record carries one, as in getData.
            if (offlineRecordData.getInspectionResult() != null) {
                json.put("pcjgJgdm",offlineRecordData.getInspectionResult().getDm());
                json.put("pcjgJgmc",offlineRecordData.getInspectionResult().getMc());
            }

            // Disabled here so a second press cannot send the record twice; it is re-enabled on an
            // error status or a failed request.
            binding.btSure.setEnabled(false);
            // The JSON text is passed through SM2Utils.encrypt together with the cached
            // params_token value, then posted while a loading dialog is shown.
            XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), json.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<XResultData>() {
                    }.getType();
                    XResultData data = gson.fromJson(result, type);
                    // Status 0 means the record was accepted: an OfflineRecord event is posted,
                    // which OfflineListActivity subscribes to for reloading; then the local record
                    // is deleted and the screen closes.
                    if (data.getStatus() == 0) {
                        XToastUtil.showToast(OfflineDetailActivity.this, getString(R.string.add_sucess));
                        EventBus.getDefault().post(new OfflineRecord());
                        offlineManager.deleteRecord(offlineRecordData);
                        finish();
                    } else {
                        XToastUtil.showToast(OfflineDetailActivity.this, data.getErrorInfo());
                        binding.btSure.setEnabled(true);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // A failed request re-enables the button for a retry; the counters are reset
                    // on the next press.
                    binding.btSure.setEnabled(true);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传图片
     * @param localUri
     */
    private void uploadFile(String localUri, UploadCallback callback) {
        // 检查图片是否已经上传过了
        if (offlineRecordData.isImageUploaded(localUri)) {
            // A file uploaded in an earlier attempt is not sent again, but it still reports
            // completion so the counts can match.
            callback.onComplete();
            return;
        }

        // Each photo is sent as a "file" body part; the server answers with a list of
        // OssFileEntity, of which only the first is kept.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(localUri));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData data = gson.fromJson(result, type);
                if (data.getStatus() == 0) {
                    // A success status with a missing or empty list records nothing, so the photo
                    // gets no save path; completion is reported either way.
                    if (data.getData() != null && ((List<OssFileEntity>) data.getData()).size() > 0) {
                        offlineRecordData.addImagePathWithUpload(localUri, (OssFileEntity) ((List<OssFileEntity>) data.getData()).get(0));
                    }
                } else {
                    XToastUtil.showToast(OfflineDetailActivity.this, data.getErrorInfo());
                }
                callback.onComplete();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed upload also counts as ended; the missing photo can then fail the
                // at-least-two check in continuePostData.
                callback.onComplete();
            }
        });
    }

    /**
     * 上传视频
     * @param localUri
     * @param callback
     */
    private void uploadFileVideo(String localUri, UploadCallback callback) {
        // 检查视频是否已经上传过了
        if (offlineRecordData.isVideoUploaded(localUri)) {
            // Same skip as for photos, checked against the record's uploaded videos.
            callback.onComplete();
            return;
        }

        // Same endpoint and response handling as uploadFile, but results go to the record's video
        // list.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(localUri));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData data = gson.fromJson(result, type);
                if (data.getStatus() == 0) {
                    if (data.getData() != null && ((List<OssFileEntity>) data.getData()).size() > 0) {
                        offlineRecordData.addVideoPathWithUpload(localUri, (OssFileEntity) ((List<OssFileEntity>) data.getData()).get(0));
                    }
                } else {
                    XToastUtil.showToast(OfflineDetailActivity.this, data.getErrorInfo());
                }
                callback.onComplete();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed video upload still completes; if no video got through, continuePostData
                // stops with a prompt to upload one.
                callback.onComplete();
            }
        });
    }

}
