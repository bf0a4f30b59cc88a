/*
 * Lets the user enter a reason and attach photos, then sends an undo request for the record whose
 * "bh" arrived in the launching intent. Photos are picked from the camera or the gallery through a
 * dialog, and each picked file is uploaded at once. The file entry the server returns is kept in
 * the ImageAddUtil grid. On confirm, the reason and those stored entries are packed into one JSON
 * body, encrypted, and posted after a second confirmation dialog. A successful undo posts a
 * WeiFanXieYiInfoEntity event so open lists can reload, then closes the screen.
 */
package com.norvotec.jd831.ui.works.xieyi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.WeiFanXieYiInfoEntity;
import com.norvotec.jd831.databinding.ActivityXieyiCheXiaoBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class WeiFanCheXiaoActivity extends XBaseActivity<ActivityXieyiCheXiaoBinding> {
    /**
     * Record key read from the "bh" intent extra in initView and sent unchanged as the request's
     * "bh" field.
     */
    private String bh;
    /**
     * Holds the grid of uploaded files; it is created in getData, and its getPaths() entries
     * become the "qjs" array on submit.
     */
    private ImageAddUtil imageAddImg;

    @Override
    public void getData() {
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Tapping the grid's add slot opens the camera or gallery choice dialog.
        imageAddImg.setOnImageAddListener(this::openPhotoDialog);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this::onSureClick);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        StrUtils.getPhotoVideoText2(null, binding.tvImgInfo);
    }

    /**
     * Static entry point that forwards to the private submit handler for callers outside this
     * class.
     */
    public static void handleViewClick(WeiFanCheXiaoActivity activity, View view) {
        activity.onSureClick(view);
    }

    private void onSureClick(View view) {
        // An empty reason stops here with a toast, before any request is built.
        if (StringHelper.isEmptyText(binding.etCase)) {
            XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u64a4\u9500\u539f\u56e0");
            return;
        }
        // The request is only built when isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            String mUrl = StringHelper.appendHostUrl(new StringBuilder(), "/violation/app/wfxy/updateUndo");
            RequestParams params = new RequestParams(mUrl);
            // json is the body object handed back by the header helper; it is final so the dialog
            // callback below posts this same object.
            final JSONObject json = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
            try {
                json.put("bh", bh);
                json.put("cxyy", binding.etCase.getText().toString());
                JSONArray qjs = new JSONArray();
                // With no uploaded files the loop is skipped and "qjs" is sent as an empty array,
                // not left out.
                if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        JSONObject sp = new JSONObject();
                        sp.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                        sp.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                        // The file type is taken from the saved server path, not from the original
                        // file name.
                        sp.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                        sp.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                        qjs.put(sp);
                    }
                }
                json.put("qjs", qjs);
            } catch (JSONException e) {
            }
            // Nothing is sent until the user confirms this dialog; its callback hands over the
            // prepared body and params.
            DialogUtils.showSureOptions(this, getString(R.string.chexiao), getString(R.string.chexiao_info),
                    (type, text) -> submitUndo(json, params, type, text));
        }
    }

    public static void forwardPostData(WeiFanCheXiaoActivity activity, JSONObject json, RequestParams params, String type, String text) {
        activity.submitUndo(json, params, type, text);
    }

    private void submitUndo(JSONObject json, RequestParams params, String type, String text) {
        // The helper disables the submit button and returns the encryption key stored under "params_token"
        XHttpUtils.postJson(this, params,
                SM2Utils.encrypt(ProviderHelpers.disableAndGetString(binding.btSure, false, "params_token"), json.toString()),
                null, new XHttpResponseCallBack() {
            // Status 0 means success; any other status shows the server's error text and keeps the
            // screen open for another try.
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData fromJson = gson.fromJson(response, new TypeToken<XResultData>() {
                }.getType());
                if (fromJson.getStatus() == 0) {
                    // WeiFanListActivity subscribes to this event and reloads its list from page
                    // 1.
                    EventBus.getDefault().post(new WeiFanXieYiInfoEntity());
                    XToastUtil.showToast(WeiFanCheXiaoActivity.this, getString(R.string.chehui_sucess));
                    finish();
                    return;
                }
                XToastUtil.showToast(WeiFanCheXiaoActivity.this, fromJson.getErrorInfo());
            }

            public void onFailed(int errorCode, String message) {
                // The button disabled before posting is re-enabled on failure and again when the
                // call finishes, so the user can resubmit.
                binding.btSure.setEnabled(true);
            }

            public void onFinished() {
                binding.btSure.setEnabled(true);
            }
        });
    }

    /**
     * Uploads one local file as the multipart field "file" while a loading dialog shows; there is
     * one call per picked media item.
     */
    private void uploadFile(String url) {
        String mUrl = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(mUrl);
        params.addBodyParameter("file", new File(url));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> fromJson = gson.fromJson(response, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (fromJson.getStatus() == 0) {
                    // Only the first returned entry is added to the grid, and an empty data list
                    // adds nothing.
                    if (fromJson.getData() != null && fromJson.getData().size() > 0) {
                        imageAddImg.addImage(fromJson.getData().get(0));
                        imageAddImg.notifyData();
                    }
                    return;
                }
                XToastUtil.showToast(WeiFanCheXiaoActivity.this, fromJson.getErrorInfo());
            }

            // A failed upload leaves the grid unchanged and shows no message.
            public void onFailed(int errorCode, String message) {
            }

            public void onFinished() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery (188) and camera (909) request codes opened
        // below are handled.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode != 188 && requestCode != 909) {
                return;
            }
            ArrayList<LocalMedia> selects = PictureSelector.obtainSelectorList(data);
            if (selects != null) {
                for (LocalMedia localMedia : selects) {
                    // The compressed copy is preferred; otherwise the real path is used, and media
                    // with neither are skipped.
                    if (localMedia.isCompressed()) {
                        uploadFile(localMedia.getCompressPath());
                    } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        uploadFile(localMedia.getRealPath());
                    }
                }
            }
        }
    }

    public static void handleResultSelected(WeiFanCheXiaoActivity owner, String id, String name) {
        owner.onPhotoTypeSelected(id, name);
    }

    private void onPhotoTypeSelected(String id, String name) {
        // Id "1" opens the camera with image compression under code 909; any other id opens the
        // gallery under code 188.
        if (id.equals("1")) {
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).setCompressEngine(new XImageFileCompressEngine()).forResultActivity(909);
            return;
        }
        AppUiHelpers.forResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()), 188);
    }

    public static void handleImageAdd(WeiFanCheXiaoActivity owner) {
        owner.openPhotoDialog();
    }

    /**
     * The dialog's choice comes back through onPhotoTypeSelected.
     */
    private void openPhotoDialog() {
        DialogUtils.showPhotoDialog(this, this::onPhotoTypeSelected);
    }

    @Override
    public ActivityXieyiCheXiaoBinding getViewBinding() {
        return ActivityXieyiCheXiaoBinding.inflate(getLayoutInflater());
    }
}
