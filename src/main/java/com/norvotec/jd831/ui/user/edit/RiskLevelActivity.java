/*
 * Screen for changing a person's risk level: it shows the current level from the intent's entity,
 * lets the user pick a target level from a dictionary list, add a remark through a separate input
 * screen and attach up to four photos, then posts everything as encrypted JSON. Photos come from
 * the camera, started in onPermissionOpenAll once a photo dialog has set from to 1, or from a
 * gallery picker; each resulting path is uploaded at once and the returned file record is added to
 * the image grid. The remark text arrives as an InputEntity event, so the activity registers with
 * EventBus in initView and unregisters in onDestroy. The chosen level's code is held in mbFxCode,
 * set from the dictionary dialog through DialogClickDispatcher and read by postData.
 */
package com.norvotec.jd831.ui.user.edit;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityRiskLevelBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.RiskLevelListener;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * 更改风险等级
 */
public class RiskLevelActivity extends XBaseActivity<ActivityRiskLevelBinding> implements View.OnClickListener {

    /**
     * Person id from the "id" extra, sent as xyrbh.
     */
    private String peoId;
    /**
     * Code of the target level picked in the dictionary dialog, sent as mbDj; it stays null until
     * a pick is made.
     */
    private String mbFxCode;
    /**
     * Used only to show the current level.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * Set to 1 when the photo dialog opens; onPermissionOpenAll launches the camera only when it
     * is 1.
     */
    private int from = 0;
    /**
     * File the camera writes into; created in createFileMuLu and read back when request 1 returns.
     */
    private File cameraPhoto;
    /**
     * Content Uri of cameraPhoto, handed to the camera as EXTRA_OUTPUT and reused when the decoded
     * bitmap is written back.
     */
    private Uri photoUri;
    /**
     * Holds the uploaded file records; its paths become the fj array in postData.
     */
    private ImageAddUtil imageAddImg;

    @Override
    public ActivityRiskLevelBinding getViewBinding() {
        return ActivityRiskLevelBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The grid is capped at four images, the same cap the gallery picker is given.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(new RiskLevelListener(this));
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvMbFx.setOnClickListener(this);
        binding.tvGai.setOnClickListener(this);
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Falls back to the placeholder text when the entity or its level is missing.
        if (peopleListEntity != null && peopleListEntity.getFxdj() != null) {
            binding.tvDqDj.setText(peopleListEntity.getFxdj().getName());
        } else {
            binding.tvDqDj.setText("无");
        }

        EventBus.getDefault().register(this);

        StrUtils.getPhotoVideoText2(binding.tvImgInfo, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled camera or picker leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    // Decodes the full-size photo the camera wrote to cameraPhoto and writes it
                    // back through photoUri; the upload happens only if that write reports
                    // success, and any exception, including a null cameraPhoto, ends in the
                    // save-failed toast.
                    Bitmap body = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    if (XFileUtil.bitmapToFilePath(this, body, photoUri, cameraPhoto)) {
                        String realPath = cameraPhoto.getAbsolutePath();
                        uploadFile(realPath);
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "照片保存失败");
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Each picked item is uploaded on its own, preferring the compressed path, then
                // the real path, then the raw path; an item with a blank compressed path and real
                // path "/a.jpg" uploads "/a.jpg", and an item with all three empty is skipped.
                List<LocalMedia> selectorList = PictureSelector.obtainSelectorList(data);
                if (selectorList != null) {
                    for (LocalMedia localMedia : selectorList) {
                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                            uploadFile(localMedia.getCompressPath());
                        } else {
                            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                uploadFile(localMedia.getRealPath());
                            } else {
                                if (!TextUtils.isEmpty(localMedia.getPath())) {
                                    uploadFile(localMedia.getPath());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_mb_fx) {
            // Fetches the "gz_fxdj" dictionary, handing the result to a RiskLevelListener bound to
            // this activity.
            FactoryUtils.getBaseDataType(this, "gz_fxdj", new RiskLevelListener(this));
        } else if (v.getId() == R.id.tv_gai) {
            // Opens the remark input screen with tab 1; the entered text comes back through
            // onEvent.
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putInt("tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity != null) {
            binding.tvGai.setText(inputEntity.getInfo());
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();

        // Only the photo-dialog path reaches the camera; if createFileMuLu still lacks storage
        // permission it requests again and a null cameraPhoto skips the launch.
        if (from == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Request code 1 is the camera branch of onActivityResult, and EXTRA_OUTPUT makes
                // the full image land in cameraPhoto rather than a thumbnail in the result.
                startActivityForResult(intent, 1);
            }
        }
    }

    private void createFileMuLu() {
        // Both storage permissions must be granted; otherwise it requests them and leaves
        // cameraPhoto as it was.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                //文件已存在则先删除，再重新创建
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                // An IOException is only logged, so cameraPhoto can remain set even though the
                // file was not created.
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Static bridge that sets from to 1 before showing the photo source dialog.
     */
    public static void startPhotoDialog(RiskLevelActivity activity) {
        activity.openPhotoDialog();
    }

    private void openPhotoDialog() {
        from = 1;
        DialogUtils.showPhotoDialog(this, new RiskLevelListener(this));
    }

    public static void onPictureSourceChosen(RiskLevelActivity activity, String type, String text) {
        activity.pickPictureSource(type, text);
    }

    private void pickPictureSource(String type, String text) {
        // Type "1" only requests camera and storage permissions; the capture itself begins in
        // onPermissionOpenAll after they are granted.
        if (type.equals("1")) {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permissions);
        } else {
            // Any other type opens the gallery picker with the Glide image engine.
            PictureSelectionModel pictureSelector = AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine());

            // The selection limit is passed through AppUiHelpers.maxSelectNum with the grid and
            // the cap of four, and results return under CHOOSE_REQUEST.
            AppUiHelpers.forResult(AppUiHelpers.maxSelectNum(imageAddImg, 4, pictureSelector),
                    PictureConfig.CHOOSE_REQUEST);
        }
    }

    private void uploadFile(String realPath) {
        // Sends the file as a multipart "file" body part while a loading dialog shows.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(realPath);
        params.addBodyParameter("file", file);

        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic List<OssFileEntity> type, so getData yields
                // OssFileEntity items instead of untyped maps.
                XResultData<List<OssFileEntity>> data = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // Only the first returned record is added; a null or empty list leaves the
                    // grid silently unchanged.
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddImg.addImage(data.getData().get(0));

                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(RiskLevelActivity.this, data.getErrorInfo());
                }
            }

            // Upload failures change nothing, so the grid keeps only successful uploads.
            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reached from DialogClickDispatcher's default branch when the level dialog reports a pick.
     */
    public static void saveMbFxFromDialog(RiskLevelActivity activity, BaseZiDianDialog dialog) {
        activity.applyMbFxSelection(dialog);
    }

    private void applyMbFxSelection(BaseZiDianDialog dialog) {
        // Stores the code StringHelper.applyDictSelection returns for this dialog and the tvMbFx
        // view.
        mbFxCode = StringHelper.applyDictSelection(dialog, binding.tvMbFx);
    }

    public static void showRiskLevelPicker(RiskLevelActivity activity, List data) {
        activity.showRiskLevelOptions(data);
    }

    /**
     * Every element is cast to ZiDianEntity, so the list must hold only those, each with a
     * non-null code.
     */
    private void showRiskLevelOptions(List data) {
        ArrayList<ZiDianEntity> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Codes "0" and "-1" are dropped; entries with codes "-1", "0", "1" and "2" leave only
            // "1" and "2" to choose from.
            if (!((ZiDianEntity) data.get(i)).getDm().equals("0") && !((ZiDianEntity) data.get(i)).getDm().equals("-1")) {
                datas.add(((ZiDianEntity) data.get(i)));
            }
        }
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, datas);
        // SELECT_ALERT_LEVEL routes the click through the dispatcher's default branch to
        // saveMbFxFromDialog.
        dialog.setOnClickDataListener(new DialogClickDispatcher(DialogClickDispatcher.SELECT_ALERT_LEVEL, dialog, this));
        dialog.show();
    }

    private void postData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/fxdj/xg/save"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        // Validation checks the shown text, not mbFxCode, and returns before the button is
        // touched, so the user can pick and retry.
        if (StringHelper.isTextViewEmpty(binding.tvMbFx)) {
            XToastUtil.showToast(this, "请选择风险等级");
            return;
        }
        
        JSONObject result = new JSONObject();
        try {
            // sjLy is always "3", and bz is whatever text tvGai currently shows.
            result.put("xyrbh", peoId);
            result.put("sjLy", "3");
            result.put("mbDj", mbFxCode);
            result.put("bz", binding.tvGai.getText().toString());

            // Each uploaded record becomes an object with lj save path, mc original name, hz type
            // derived from the save path and dx size; an empty grid sends an empty array.
            JSONArray imgs = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject img = new JSONObject();
                    img.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    img.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    img.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    img.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    imgs.put(img);
                }
            }
            result.put("fj", imgs);
        } catch (JSONException ignored) {
        }

        // The submit button and false go to ProviderHelpers.setEnabledGetString, whose result is
        // the first argument to SM2Utils.encrypt of the JSON body.
        XHttpUtils.postJson(this,
                params,
                SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), result.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        XResultData data = gson.fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        // On status 0 it posts a PeoStatusEntity event for subscribers and
                        // finishes; any other status shows the server error and enables the button
                        // again.
                        if (data.getStatus() == 0) {
                            XToastUtil.showToast(RiskLevelActivity.this, getString(R.string.update_sucess));
                            EventBus.getDefault().post(new PeoStatusEntity());
                            finish();
                        } else {
                            XToastUtil.showToast(RiskLevelActivity.this, data.getErrorInfo());
                            binding.btSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // A failed request enables the button again so the form can be
                        // resubmitted; no message is shown here.
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
