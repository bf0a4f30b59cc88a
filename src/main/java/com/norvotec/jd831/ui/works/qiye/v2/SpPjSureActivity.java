/*
 * Collects a review result for one workflow task, either a score or a written opinion plus up to
 * ten image attachments, and posts it to the completeTask endpoint. Intent extras read in initView
 * pick the mode and fill the request fields, and the bzfz and jjf extras set the score field's
 * input filter and hint. Images come from the gallery or the camera through onActivityResult and
 * are uploaded one at a time. Each uploaded file entity is added to the ImageAddUtil grid, whose
 * entries later become the attachment list. The opinion text is edited in InputInfoActivity and
 * comes back as an InputEntity event, so the activity stays registered on EventBus from initView
 * until onDestroy.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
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
import com.norvotec.jd831.databinding.ActivitySpPjSureBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.NumberInputFilter;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class SpPjSureActivity extends XBaseActivity<ActivitySpPjSureBinding> implements View.OnClickListener {

    /**
     * from starts at 1 and is set to 0 once the photo dialog is opened; uploadFile adds results to
     * the grid only while it is 0. choiceOpen is never reset, so after one camera choice every
     * later onPermissionOpenAll call also starts the camera path.
     */
    private int from = 1, choiceOpen = 0;               // choiceOpen 1 为相机
    /**
     * The URI handed to the camera as EXTRA_OUTPUT, reused when the captured bitmap is written
     * back into cameraPhoto.
     */
    private Uri photoUri;
    private File cameraPhoto;

    private ImageAddUtil imageAddImg;

    /**
     * Copied from Intent extras in initView, so any of them is null when its extra is missing;
     * pro, taskId and aid go into the request, fromPage picks the mode, and bzfz and jjf drive the
     * score input.
     */
    private String pro, tag,taskId,key,bh, fromPage, bzfz, jjf,aid;

    @Override
    public void getData() {
        // 图片选择
        imageAddImg = new ImageAddUtil(this, binding.gridFj);
        // The grid holds at most ten images, and the gallery limit in onImageChoice is derived
        // from the same number.
        imageAddImg.setMax(10);
        // Tapping the add cell runs the same dialog handler that the static showPhotoDialog
        // forwards to.
        imageAddImg.setOnImageAddListener(this::onPhotoDialogRequested);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        // bzfz is read in initView, so this relies on initView having run first; without bzfz the
        // score field gets no filter and the hint keeps whatever text it already had.
        if (!TextUtils.isEmpty(bzfz)) {
            binding.etPf.setFilters(new InputFilter[]{new NumberInputFilter(bzfz)});
            if (!TextUtils.isEmpty(jjf)) {
                String fh = "减去";
                // Example: with bzfz "10" and a jjf containing "加分", the hint gives a range of
                // 0-10 and says the score is added to the company total; any other jjf text makes
                // it subtracted.
                if (jjf.contains("加分")) {
                    fh = "加上";
                }
                binding.tvPfTs.setText("评分范围0-" + bzfz + "分，该项为" + jjf + "，将用企业总分" + fh + "评审得分");
            }
        }
        binding.etYj.setOnClickListener(this);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        fromPage = getIntent().getStringExtra("from");
        bzfz = getIntent().getStringExtra("bzfz");
        jjf = getIntent().getStringExtra("jjf");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        // "0" is scoring mode, where the tag icon is hidden and the score section stays visible;
        // any other value, including null, hides the score section.
        if (TextUtils.equals(fromPage, "0")) {
            binding.ivTag.setVisibility(View.GONE);
        } else {
            binding.linDf.setVisibility(View.GONE);
        }
        // Pairs with the unregister in onDestroy; onEvent needs this to receive the edited
        // opinion.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                if (list != null) {
                    // Each selected item is uploaded in its own request; compressed output wins
                    // over the original, and an item with neither a compressed nor a real path is
                    // skipped.
                    for (LocalMedia localMedia : list) {
                        if (localMedia.isCompressed()) {
                            uploadFile(localMedia.getCompressPath());      // 拿到压缩的图片
                        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            uploadFile(localMedia.getRealPath());
                        }
                    }
                }
            } else if (requestCode == 119) { // 相机返回
                // cameraPhoto was prepared in createFileMuLu before the camera started. Any
                // failure here is reported, and nothing is uploaded.
                try {
                    // Reads the file the camera wrote and passes the bitmap, the output URI and
                    // that same file to XFileUtil, whose boolean result decides whether the upload
                    // starts.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean photoNum = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                    if (photoNum) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(this, "图片处理失败");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_sure) {
            // 评分
            if (TextUtils.equals(fromPage, "0") && StringHelper.isEditTextEmpty(binding.etPf)) {
                XToastUtil.showToast(this, "请给出你的评审得分");
                return;
            }
            if (TextUtils.equals(fromPage, "1") && StringHelper.isTextViewEmpty(binding.etYj)) {
                XToastUtil.showToast(this, "请填写您的评审意见");
                return;
            }
            RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/work/processInstance/completeTask"));
            // The returned JSONObject is the body filled in below, and the call also receives the
            // two content-type header pairs.
            JSONObject paramJson = StringHelper.addTwoHeaders(params, "Content-Type", "application/json",
                        "Origin-Content-Type", "application/json");
            try {
                paramJson.put("processIncetance", pro);       // 实例的id号
                paramJson.put("taskId", taskId);             // 任务id
                paramJson.put("assigned", aid);                // 执行人Id
                // The mode string itself is sent as the task result, for example "0" for a scored
                // review.
                paramJson.put("result", fromPage);
                JSONObject jsonObject = new JSONObject();
                // psdf is left out when the score field is empty, while pssm is always sent,
                // possibly as an empty string.
                if (!TextUtils.isEmpty(binding.etPf.getText().toString())) {
                    jsonObject.put("psdf", binding.etPf.getText().toString());     // 评审得分
                }
                jsonObject.put("pssm", binding.etYj.getText().toString());      // 评审说明
                // 附件
                JSONArray array = new JSONArray();
                // Each uploaded attachment becomes an object with its save path, original name, a
                // type derived from the save path, and its size.
                if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                        object.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                        object.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                        object.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                        array.put(object);
                    }
                }
                // spfj holds the array serialized as a string, so with no attachments its value is
                // the text "[]" rather than a nested array.
                jsonObject.put("spfj", array.toString());
                paramJson.put("parameters", jsonObject);
            } catch (JSONException ignored) {
            }
            // The whole body is passed through SM2Utils.encrypt with the value cached under
            // params_token, and that result is what gets posted.
            String json = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), paramJson.toString());
            // The button stays disabled during the request to block repeat submits; it is
            // re-enabled on failure or a non-zero status but not on success, because the screen
            // then finishes.
            binding.btSure.setEnabled(false);
            XHttpUtils.postJsonNoCan(this, params, json, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                @Override
                public void onFinished() {
                }

                @Override
                public void onFailed(int errCode, String errorMsg) {
                    binding.btSure.setEnabled(true);
                }

                @Override
                public void onSuccess(String response) {
                    XResultData<Object> taskEntityXResultData = new Gson().fromJson(response, new TypeToken<XResultData<Object>>() {
                    }.getType());
                    // Status 0 means success: a task event is posted through AppUiHelpers on the
                    // default EventBus before the screen closes.
                    if (taskEntityXResultData.getStatus() == 0) {
                        XToastUtil.showToast(SpPjSureActivity.this, getString(R.string.submit_scess));
                        AppUiHelpers.postTaskEntity(EventBus.getDefault());
                        finish();
                    } else {
                        XToastUtil.showToast(SpPjSureActivity.this, taskEntityXResultData.getErrorInfo());
                        binding.btSure.setEnabled(true);
                    }
                }
            });
        } else if (view.getId() == R.id.et_yj) {
            // Opens the text editor prefilled with the current opinion and a length value of 200;
            // the edited text returns through onEvent rather than an activity result.
            Bundle bundle = CommonHelper.makeBundle("title", "评审说明", "hint", "请填写您的评审意见");
            bundle.putString("info", binding.etYj.getText().toString());
            bundle.putString("len", "200");
            XIntentUtil.redirectToNextActivity(SpPjSureActivity.this, InputInfoActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity input) {
        // Null events are ignored, and any other InputEntity replaces the opinion text entirely.
        if (input != null) {
            binding.etYj.setText(input.getInfo());
        }
    }


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The camera path runs only after a camera choice has set choiceOpen; gallery choices need
        // no permission step here.
        if (choiceOpen == 1) {
            createFileMuLu();
            // cameraPhoto stays null when createFileMuLu had to request permission, so the camera
            // starts only once a target file exists.
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The 119 result is handled in onActivityResult, which decodes this file.
                startActivityForResult(intent, 119);
            }
        }
    }

    /**
     * 创建图片路径
     */
    private void createFileMuLu() {
        // Without read permission no file is made; permission is requested again, and the next
        // onPermissionOpenAll call retries the whole path.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Any earlier photo at the same path is deleted so the camera writes into a fresh
                // empty file; if creation throws, the error is only printed and cameraPhoto stays
                // set.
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


    // 供 SpPjSureCallback 调用

    public static void showPhotoDialog(SpPjSureActivity activity) {
        // Forwards to the activity's private handler, as handleImageChoice does for the choice
        // handler.
        activity.onPhotoDialogRequested();
    }

    public static void handleImageChoice(SpPjSureActivity activity, String tag, String path) {
        activity.onImageChoice(tag, path);
    }

    private void onPhotoDialogRequested() {
        // Setting from to 0 here is what lets later uploads be added to the grid.
        from = 0;
        DialogUtils.showPhotoDialog(this, this::onImageChoice);
    }

    private void onImageChoice(String tag, String path) {
        // Tag "1" is the camera choice and any other tag opens the gallery; path is not used by
        // either branch.
        if (tag.equals("1")) {   // 相机
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else { // 相册
            // The cap is the room left in the grid, so with 3 images already added at most 7 can
            // be picked; the 188 result is handled in onActivityResult.
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())
                        .setCompressEngine(new XImageFileCompressEngine()).setMinSelectNum(1).setMaxSelectNum(10 - imageAddImg.getSize())
                        .forResult(188);
        }
    }


    /**
     * 上传文件，成功后加入附件列表
     */
    private void uploadFile(String path) {
        // Sends the file as the multipart field "file", and each call shows its own uploading
        // dialog.
        String url = StringHelper.buildUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(url);
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            // Nothing happens here, so a failed upload leaves the grid unchanged with no message
            // from this callback.
            @Override
            public void onFailed(int errCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String response) {
                XResultData<List<OssFileEntity>> fileEntityXResultData = new Gson().fromJson(response, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (fileEntityXResultData.getStatus() == 0) {
                    // Only the first returned file entity is added, and only when from is 0; a
                    // successful response with empty data adds nothing.
                    if (fileEntityXResultData.getData() != null && fileEntityXResultData.getData().size() > 0) {
                        if (from == 0) {
                            imageAddImg.addImage(fileEntityXResultData.getData().get(0));
                            imageAddImg.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(SpPjSureActivity.this, fileEntityXResultData.getErrorInfo());
                }
            }
        });
    }

    @Override
    public ActivitySpPjSureBinding getViewBinding() {
        return ActivitySpPjSureBinding.inflate(getLayoutInflater());
    }
}
