/*
 * Collects a confirmation date, a description and optional images, then posts them to the server
 * as one encrypted JSON confirmation. initView reads the record code, person id and display name
 * from the intent extras. Images take this path: photo dialog, then picker, then onActivityResult,
 * then uploadFile once per image, then the returned file entity is appended to the ImageAddUtil
 * grid. On submit, the stored file entities become the image array in the request body. On status
 * 0 the screen posts an EventBus notice and closes.
 */
package com.norvotec.jd831.ui.works.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.norvotec.jd831.databinding.ActivityLeaveTrendTstgBinding;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class LeaveTrendTstgActivity extends XBaseActivity<ActivityLeaveTrendTstgBinding> implements View.OnClickListener {
    /**
     * Read from the "bh" extra and sent as zqBh; if the extra is absent it stays null, and
     * org.json's put with a null value leaves that key out of the body.
     */
    private String recordCode;
    /**
     * Read from the "id" extra and sent as xyrbh.
     */
    private String peoId;
    /**
     * Read from the "name" extra and only displayed in tvTjr.
     */
    private String name;
    /**
     * Holds the file entities returned by the upload endpoint; its paths list is what becomes the
     * ksws array on submit.
     */
    private ImageAddUtil imageAddImages;

    @Override
    public ActivityLeaveTrendTstgBinding getViewBinding() {
        return ActivityLeaveTrendTstgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvSureTime.setOnClickListener(this);
        // Created here rather than in a field initializer because it needs the inflated grid view;
        // onActivityResult and onClick both rely on it being set.
        imageAddImages = new ImageAddUtil(this, binding.gridImg);
        imageAddImages.setOnImageAddListener(() -> showPhotoDialog());
    }

    /**
     * Type "1" opens the camera with request code 909; any other type opens the gallery with
     * request code 188, and onActivityResult handles both codes the same way.
     */
    private void pickImageSource(String type, String maxSelectNum) {
        if (type.equals("1")) {
            PictureSelector.create(LeaveTrendTstgActivity.this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .forResultActivity(909);
        } else {
            AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(LeaveTrendTstgActivity.this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    private void showPhotoDialog() {
        DialogUtils.showPhotoDialog(LeaveTrendTstgActivity.this, (type, maxSelectNum) -> pickImageSource(type, maxSelectNum));
    }

    /**
     * Only year, month and day are kept, because the yyyy-MM-dd pattern drops the time part of the
     * picked Date.
     */
    private void onSureTimePicked(Date date, View v) {
        String timeString = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvSureTime.setText(timeString);
    }

    @Override
    public void initView() {
        recordCode = getIntent().getStringExtra("bh");
        peoId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        binding.tvTjr.setText(name);
        // Passing null leaves the choice of hint text to StrUtils.
        StrUtils.getPhotoVideoText(binding.tvPhotoInfo, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without an Intent are ignored, so nothing is uploaded.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Camera (909) and gallery (188) results fall through to the same handling.
                case 188:
                case 909:
                    // 图片选择结果回调
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            String imgPath = null;
                            // A compressed path is preferred; otherwise the real path is used only
                            // if non-empty, and media with neither is skipped. Selecting three
                            // images starts three separate uploads, each with its own loading
                            // dialog.
                            if (media.isCompressed()) {
                                imgPath = media.getCompressPath();
                                uploadFile(imgPath);
                            } else {
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    imgPath = media.getRealPath();
                                    uploadFile(imgPath);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends the file as the multipart part "file". On status 0 the first returned entity is added
     * to the grid and the grid is refreshed. On any other status the server's errorInfo is shown
     * as a toast. The failure and finish callbacks take no action here.
     */
    private void uploadFile(String picPath) {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("file", new File(picPath));
        Dialog waitingDialog = DialogUtils.showLoadDialog(LeaveTrendTstgActivity.this, getString(R.string.uploading));
        XHttpUtils.uploadFile(LeaveTrendTstgActivity.this, params, waitingDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> byteFileEntity = gson.fromJson(data, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (byteFileEntity.getStatus() == 0) {
                    if (byteFileEntity.getData() != null && byteFileEntity.getData().size() > 0) {
                        // Only the first entity of the returned list is kept, even if the server
                        // returns several.
                        imageAddImages.addImage(byteFileEntity.getData().get(0));
                        imageAddImages.notifyData();
                    }
                } else {
                    XToastUtil.showToast(LeaveTrendTstgActivity.this, byteFileEntity.getErrorInfo());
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure_time) {
            // Calendar months are zero-based, so month 0 is January; the picker range runs from
            // the first day of 1900 up to the current moment.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            // In the pickerview builder the boolean flags stand for year, month, day, hour, minute
            // and second, so only a date can be chosen; the picker opens on today.
            TimePickerView pvTime = new TimePickerBuilder(LeaveTrendTstgActivity.this, (date, v) -> onSureTimePicked(date, v))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .build();
            pvTime.show();
        }
        if (view.getId() == R.id.bt_submit) {
            // The date is checked before the description, and the first empty field stops the
            // submit with a toast before any request is built.
            if (StringHelper.isTextViewEmpty(binding.tvSureTime)) {
                XToastUtil.showToast(LeaveTrendTstgActivity.this, "请选择确认时间");
                return;
            }
            if (StringHelper.isEditTextEmpty(binding.etDec)) {
                XToastUtil.showToast(LeaveTrendTstgActivity.this, "请输入一段说明");
                return;
            }
            String url = StringHelper.appendHostUrl(new StringBuilder(), "/leave/app/qj/dxqr/save");
            RequestParams params = new RequestParams(url);

            //拼接json
            JSONObject jsonPost = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
            // The body has xyrbh, zqBh, zt "1" and sjLy "3" at top level. The date (qrsj), the
            // description (qksm) and the optional image array (ksws) sit under the nested ejzt
            // object.
            try {
                jsonPost.put("xyrbh", peoId);
                jsonPost.put("zqBh", recordCode);
                jsonPost.put("zt", "1");
                jsonPost.put("sjLy", "3");
                JSONObject jsonValue = new JSONObject();
                jsonValue.put("qrsj", binding.tvSureTime.getText().toString());
                jsonValue.put("qksm", binding.etDec.getText().toString());
                JSONArray array = new JSONArray();
                JSONObject jb = null;
                if (imageAddImages != null && imageAddImages.getPaths() != null && imageAddImages.getPaths().size() > 0) {
                    // Each image becomes one object: lj is the save path, mc the original name, hz
                    // a type derived from the save path, and dx the file size.
                    for (int i = 0; i < imageAddImages.getPaths().size(); i++) {
                        jb = new JSONObject();
                        jb.put("lj", imageAddImages.getPaths().get(i).getSavePath());
                        jb.put("mc", imageAddImages.getPaths().get(i).getOriginName());
                        jb.put("hz", StrUtils.getFileType(imageAddImages.getPaths().get(i).getSavePath()));
                        jb.put("dx", imageAddImages.getPaths().get(i).getFileSize());
                        array.put(jb);
                    }
                }
                // When no images were uploaded, ksws is left out of the body entirely rather than
                // sent as an empty array.
                if (array.length() > 0)
                    jsonValue.put("ksws", array);
                jsonPost.put("ejzt", jsonValue);
            } catch (JSONException e) {
            }
            // The whole JSON string is encrypted with SM2Utils, using the string returned for
            // "params_token" as the key. The same helper receives the submit button with false,
            // and both the failure and finish callbacks set the button enabled again.
            String encode = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"), jsonPost.toString());
            Dialog waitingDialog = DialogUtils.showLoadDialog(LeaveTrendTstgActivity.this, getString(R.string.submiting));
            XHttpUtils.postJson(LeaveTrendTstgActivity.this, params, encode, waitingDialog, true, true, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String data) {
                    Gson gson = new Gson();
                    XResultData byteFileEntity = gson.fromJson(data, new TypeToken<XResultData>() {
                    }.getType());
                    // Only status 0 counts as success: the server's errorInfo text is shown as the
                    // message, then a task event is posted on the default EventBus and the screen
                    // closes. Any other status shows nothing here.
                    if (byteFileEntity.getStatus() == 0) {
                        XToastUtil.showToast(LeaveTrendTstgActivity.this, byteFileEntity.getErrorInfo());
                        AppUiHelpers.postTaskEntity(EventBus.getDefault());
                        finish();
                    }
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    // Enabling the button again lets the user retry after a failed request.
                    binding.btSubmit.setEnabled(true);
                }

                @Override
                public void onFinished() {
                    binding.btSubmit.setEnabled(true);
                }
            });
        }
    }
}
