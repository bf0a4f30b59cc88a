/*
 * Collects an error report in three steps that share this activity's fields. Tapping the type row
 * fetches a dictionary list and shows it in a BaseZiDianDialog, and the pick is kept in
 * msgTypeCode. Images come from the camera or the gallery, return through onActivityResult and are
 * uploaded one by one to /certificat/upload; each stored file entry returned is added to
 * imageAddImg. Submit then reads msgTypeCode, the description and whatever imageAddImg holds at
 * that moment, so an image whose upload has not finished is not sent.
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
import com.norvotec.jd831.bean.OnePeoCeInfoEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityXclAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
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
import unnamed.CareInfoErrorCallback;
import unnamed.MultiCallbackDispatcher;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 关爱信息有误：reports that a one-person-one-policy record ("bh", from CareOnePeoPolicyInfoActivity)
 * is wrong. The kind of error is picked from the dictionary, a description is required and images
 * are optional; all of it is posted, encrypted, to /care/app/yryc/saveXxyw. On success the detail
 * screen closes, as after its "我已知晓" button.
 */
public class CareInfoErrorActivity extends XBaseActivity<ActivityXclAddBinding> {
    /**
     * Record number taken from the launching intent and sent unchanged as "bh"; if the extra is
     * missing it stays null, and JSONObject.put with a null value removes the key rather than
     * sending it.
     */
    private String bh;
    /**
     * Dictionary code of the chosen error type; it stays null until a pick is made, and submit
     * refuses to send while it is empty.
     */
    private String msgTypeCode;
    /**
     * Holds the uploaded attachments shown in gridImg; submit turns its paths list into fjList.
     */
    private ImageAddUtil imageAddImg;

    @Override
    public ActivityXclAddBinding getViewBinding() {
        return ActivityXclAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.care_info_error));
        bh = getIntent().getStringExtra("bh");
        // The shared form also has an area and an address row, which this report does not use.
        binding.tvJfArea.setVisibility(View.GONE);
        binding.etAddress.setVisibility(View.GONE);
        StrUtils.getPhotoVideoText2(null, binding.tvImgInfo);
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(new CareInfoErrorCallback(this));
    }

    /**
     * Nothing is loaded when the screen opens; the type list is fetched only when the type row is
     * tapped.
     */
    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        // The list is requested again on every tap of the row rather than cached.
        binding.tvXclType.setOnClickListener(v -> FactoryUtils.getBaseDataType(this, "yryc_xxyw", new CareInfoErrorCallback(this)));
        binding.btSure.setOnClickListener(this::submit);
    }

    /**
     * Static entry points that forward to private members, so code outside this class can drive
     * the type dialog and the photo flow.
     */
    public static void showDataDialog(CareInfoErrorActivity activity, List list) {
        activity.showMsgTypeDialog(list);
    }

    public static void onMsgTypeSelected(CareInfoErrorActivity activity, BaseZiDianDialog dialog) {
        activity.applyMsgType(dialog);
    }

    public static void onPhotoSourceSelected(CareInfoErrorActivity activity, String id, String name) {
        activity.onPhotoTypeSelected(id, name);
    }

    public static void openPhotoDialog(CareInfoErrorActivity activity) {
        DialogUtils.showPhotoDialog(activity, new CareInfoErrorCallback(activity));
    }

    /**
     * The raw list is cast to ArrayList for the dialog, so a caller passing any other List type
     * gets a ClassCastException.
     */
    private void showMsgTypeDialog(List list) {
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
        dialog.setOnClickDataListener(new MultiCallbackDispatcher(this, dialog, 3));
        dialog.show();
    }

    /**
     * Whatever applyDictSelection returns replaces msgTypeCode, so picking again overwrites the
     * earlier choice.
     */
    private void applyMsgType(BaseZiDianDialog dialog) {
        msgTypeCode = StringHelper.applyDictSelection(dialog, binding.tvXclType);
    }

    /**
     * Checks run in order, type first and then description, so with both missing only the type
     * toast appears.
     */
    private void submit(View view) {
        if (TextUtils.isEmpty(msgTypeCode)) {
            XToastUtil.showToast(this, "请选择有误信息类型");
            return;
        }
        if (StringHelper.isEmptyText(binding.etXclJc)) {
            XToastUtil.showToast(this, "请输入有误信息说明");
            return;
        }
        // The request is built and sent only when ButtonUtils.isFastClick() returns true;
        // otherwise the tap does nothing and no toast is shown.
        if (ButtonUtils.isFastClick()) {
            RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/app/yryc/saveXxyw"));
            JSONObject json = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
            try {
                json.put("bh", bh);
                json.put("xxywLx", msgTypeCode);
                json.put("xxywSm", binding.etXclJc.getText().toString());
                // Each uploaded file becomes one entry with lj the save path, mc the original
                // name, hz the type taken from the save path and dx the size; with no images the
                // array is still sent, empty.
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
                    // Status 0 is success: toast, post the event and close. Any other status shows
                    // the server's errorInfo and leaves the form open for another try.
                    if (fromJson.getStatus() == 0) {
                        XToastUtil.showToast(CareInfoErrorActivity.this, getString(R.string.add_sucess));
                        EventBus.getDefault().post(new OnePeoCeInfoEntity());
                        finish();
                        return;
                    }
                    XToastUtil.showToast(CareInfoErrorActivity.this, fromJson.getErrorInfo());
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
                XToastUtil.showToast(CareInfoErrorActivity.this, fromJson.getErrorInfo());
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
                    // item with no real path is skipped. Each item starts its own upload, so three
                    // picks make three separate upload calls, each with its own loading dialog.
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
}
