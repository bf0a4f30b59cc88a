/*
 * Collects a refusal reason and optional images and posts them with the recommendation's
 * identifiers. Images are chosen through the photo dialog, return in onActivityResult and are
 * uploaded one at a time to /certificat/upload, each stored result joining imageAddImg. Submit
 * requires a non-empty reason, packs the intent extras, the reason and the attachments present at
 * that moment into JSON, encrypts it with SM2Utils and posts it. On success the value of size
 * decides which EventBus event is posted before the screen closes.
 */
package com.norvotec.jd831.ui.works.care;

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
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.TaskCenListEntity;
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
import unnamed.CareNoInfoCallback;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.XBaseActivityClickListener;

/**
 * 无法关爱：the reject button of one care recommendation (CareInfoListAdapter). It takes a required
 * reason and optional images and posts them, encrypted, to /care/app/pagaTj/saveWfga. The extras
 * are the recommendation "bh", the person "pid", the suggested care type "bfCode" and "size", the
 * number of recommendations the list showed.
 */
public class CareNoInfoActivity extends XBaseActivity<ActivityXieyiCheXiaoBinding> {
    /**
     * Recommendation number, sent unchanged as "bh".
     */
    private String bh;
    /**
     * Person id from the "pid" extra, sent under the key "xyrbh".
     */
    private String peoId;
    /**
     * Suggested care type from the "bfCode" extra, sent under the key "bfLx".
     */
    private String bfCode;
    /**
     * A missing extra gives 0, which, like any value other than 1, takes the list-reload branch on
     * success; only exactly 1 posts TaskCenListEntity.
     */
    private int size;
    /**
     * Uploaded attachments shown in gridImg; submit reads its paths into fjList.
     */
    private ImageAddUtil imageAddImg;

    @Override
    public ActivityXieyiCheXiaoBinding getViewBinding() {
        return ActivityXieyiCheXiaoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("无法关爱");
        bh = getIntent().getStringExtra("bh");
        peoId = getIntent().getStringExtra("pid");
        bfCode = getIntent().getStringExtra("bfCode");
        size = getIntent().getIntExtra("size", 0);
        StrUtils.getPhotoVideoText2(null, binding.tvImgInfo);
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(new CareNoInfoCallback(this));
    }

    /**
     * Nothing is fetched when the screen opens; the form starts empty.
     */
    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(new XBaseActivityClickListener(this, 0));
    }

    /**
     * Static entry points that forward to private members, so code outside this class can open the
     * photo dialog, handle its choice and submit.
     */
    public static void onAddImage(CareNoInfoActivity activity) {
        activity.openPhotoDialog();
    }

    public static void onChooseImageResult(CareNoInfoActivity activity, String id, String name) {
        activity.onPhotoTypeSelected(id, name);
    }

    public static void onSubmitClick(CareNoInfoActivity activity, View view) {
        activity.submit(view);
    }

    /**
     * The reason is the only required field; with no images fjList is sent as an empty array.
     */
    private void submit(View view) {
        if (StringHelper.isEmptyText(binding.etCase)) {
            XToastUtil.showToast(this, "请输入无法关爱原因");
            return;
        }
        // The request is built and sent only when ButtonUtils.isFastClick() returns true;
        // otherwise the tap does nothing and no toast is shown.
        if (ButtonUtils.isFastClick()) {
            RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/app/pagaTj/saveWfga"));
            JSONObject json = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
            try {
                json.put("bh", bh);
                json.put("xyrbh", peoId);
                json.put("bfLx", bfCode);
                json.put("wfgaYy", binding.etCase.getText().toString());
                // Each uploaded file becomes one entry with lj the save path, mc the original
                // name, hz the type taken from the save path and dx the size.
                JSONArray fjList = new JSONArray();
                if (imageAddImg.getPaths() != null) {
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        JSONObject fj = new JSONObject();
                        fj.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                        fj.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                        fj.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                        fj.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                        fjList.put(fj);
                    }
                }
                json.put("fjList", fjList);
            } catch (JSONException e) {
            }
            // The JSON string is encrypted by SM2Utils with the string ProviderHelpers returns for
            // "params_token" and btSure, and a loading dialog built from the submiting text goes
            // along with the callback.
            XHttpUtils.postJson(this, params,
                    SM2Utils.encrypt(ProviderHelpers.disableAndGetString(binding.btSure, false, "params_token"), json.toString()),
                    DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String response) {
                    XResultData fromJson = new Gson().fromJson(response, new TypeToken<XResultData>() {
                    }.getType());
                    // Status 0 is success; any other status shows the server's errorInfo and keeps
                    // the form open so the reason can be resent.
                    if (fromJson.getStatus() == 0) {
                        XToastUtil.showToast(CareNoInfoActivity.this, getString(R.string.add_sucess));
                        // As in CareOnePeoCeAddActivity: the last recommendation closes the
                        // person's care screen, otherwise its list reloads.
                        if (size == 1) {
                            EventBus.getDefault().post(new TaskCenListEntity());
                        } else {
                            EventBus.getDefault().post(new CareTuiListEntity());
                        }
                        finish();
                        return;
                    }
                    XToastUtil.showToast(CareNoInfoActivity.this, fromJson.getErrorInfo());
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    binding.btSure.setEnabled(true);
                }

                @Override
                public void onFinished() {
                    // btSure is re-enabled here as well as in onFailed, so after a rejected or
                    // failed submit the user can press it again.
                    binding.btSure.setEnabled(true);
                }
            });
        }
    }

    /**
     * Uploads one file per call. Only the first entry of the returned list is added to the grid,
     * an empty or null list adds nothing, and a failed request is dropped without a message.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<List<OssFileEntity>> fromJson = new Gson().fromJson(response, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (fromJson.getStatus() == 0) {
                    if (fromJson.getData() != null && fromJson.getData().size() > 0) {
                        imageAddImg.addImage(fromJson.getData().get(0));
                        imageAddImg.notifyData();
                    }
                    return;
                }
                XToastUtil.showToast(CareNoInfoActivity.this, fromJson.getErrorInfo());
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two request codes set in onPhotoTypeSelected are handled, 909 from the camera
        // and 188 from the gallery; cancelled picks and other codes are ignored.
        if (resultCode == RESULT_OK && data != null && (requestCode == 188 || requestCode == 909)) {
            ArrayList<LocalMedia> selects = PictureSelector.obtainSelectorList(data);
            if (selects != null) {
                for (LocalMedia localMedia : selects) {
                    // A compressed copy takes precedence over the original, and an uncompressed
                    // item with no real path is skipped; each remaining item starts its own
                    // upload.
                    if (localMedia.isCompressed()) {
                        uploadFile(localMedia.getCompressPath());
                    } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        uploadFile(localMedia.getRealPath());
                    }
                }
            }
        }
    }

    private void onPhotoTypeSelected(String id, String name) {
        // "1" opens the camera; any other id opens the gallery.
        if (id.equals("1")) {
            // Camera shots go through XImageFileCompressEngine and come back under request code
            // 909.
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).setCompressEngine(new XImageFileCompressEngine()).forResultActivity(909);
            return;
        }
        // Gallery picks use the Glide image engine and come back under 188; no compress engine is
        // set on this chain.
        AppUiHelpers.forResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()), 188);
    }

    /**
     * Shows the photo source chooser; onPhotoTypeSelected turns an id of "1" into the camera and
     * any other id into the gallery.
     */
    private void openPhotoDialog() {
        DialogUtils.showPhotoDialog(this, new CareNoInfoCallback(this));
    }
}
