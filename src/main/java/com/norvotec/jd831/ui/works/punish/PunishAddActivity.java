/*
 * Lets the user create or edit a punishment record for one person and submit it as SM2-encrypted
 * JSON. initView reads the person, the warning-status code and the task extras from the intent,
 * and getData prefills the form when an existing record arrives as "msg". Images come from the
 * camera (request 1) or the gallery (request 188). Each one is uploaded on its own through
 * uploadFile, and the returned file entry is stored in imageAddImg. postData checks the date, the
 * measure and at least one image, reads the stored entries back as fjList, and posts to the save
 * or update endpoint.
 */
package com.norvotec.jd831.ui.works.punish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PunishListEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.databinding.ActivityPunishAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class PunishAddActivity extends XBaseActivity<ActivityPunishAddBinding> implements View.OnClickListener {
    /**
     * These values are filled by initView or getData and go into the JSON body in postData;
     * cjCsCode can also be replaced by a pick in the measure dialog.
     */
    private String workName, cjCsCode, fxLvl, yjBh, yjMc, peoId;
    /**
     * Only the value 0 makes onPermissionOpenAll start a capture; it is set to 0 by the camera
     * choice and is not set back to 1 in this class.
     */
    private int from = 1; // 0.拍照 1.图库
    // 拍照
    private Uri photoUri;
    /**
     * Empty target file for the camera app, recreated by createFileMuLu before each capture and
     * read back in onActivityResult for request 1.
     */
    private File cameraPhoto;
    /**
     * Holds the file entities returned by uploads or copied from an edited record; postData builds
     * fjList only from these.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Number of the record being edited; when non-empty it selects the update endpoint unless
     * renWu is "2".
     */
    private String punishBh;
    private PeopleInfoEntity peopleListEntity;
    /**
     * Value of the "tag" extra; "2" forces the save endpoint and adds a sendGiveUp call with pro
     * after a successful submit.
     */
    String renWu;
    private String rwMs;
    /**
     * When non-empty, bh is left out of the JSON even in edit mode, so the record is sent as a new
     * save.
     */
    String pro;

    /**
     * Needs both storage permissions; otherwise it only requests them and leaves cameraPhoto as it
     * was, which is null on the first call, so no capture starts.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    // An old file at the same path is deleted first, so the camera writes into a
                    // fresh empty file; an IOException is only printed, and cameraPhoto stays
                    // assigned.
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Static entry that forwards to the private showPhotoChoice of the given activity.
     */
    public static void showPhotoChoice(PunishAddActivity owner) {
        owner.showPhotoChoice();
    }

    private void showPhotoChoice() {
        // Tag "1" asks for camera and storage permissions only; the capture itself starts later in
        // onPermissionOpenAll, where from == 0 is checked.
        DialogUtils.showPhotoDialog(this, (tag, value) -> {
            if (tag.equals("1")) {// 打开相机拍照
                from = 0;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE});
            } else {
                // Gallery branch: images only, compressed by XImageFileCompressEngine, camera tile
                // hidden; the result returns under request code 188.
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(XGlideEngine.createGlideEngine()).
                        setCompressEngine(new XImageFileCompressEngine()).
                        setRecordVideoMaxSecond(10).
                        isDisplayCamera(false)
                        .forResult(188);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true, which guards against
            // repeated submits.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_cj_time) {
            // The boolean array turns on year, month and day only, so the text is a plain
            // yyyy-MM-dd date that postData later extends with a time.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, view) ->
                            binding.tvCjTime.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                    new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_cj_cs) {
            // Loads the "cj_cs" dictionary and shows it in a selection dialog once the list
            // arrives.
            FactoryUtils.getBaseDataType(this, "cj_cs", list -> onCjCsListLoaded(list));
        }
    }

    private void postData() {
        String url;
        // Example: punishBh "P1" with renWu null gives update; the same punishBh with renWu "2"
        // gives save.
        if (!TextUtils.isEmpty(punishBh) && (TextUtils.isEmpty(renWu) || !renWu.equals("2"))) {
            url = "/punish/app/punish/update";
        } else {
            url = "/punish/app/punish/save";
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Validation runs after the request is built but before the button is disabled, so an
        // early return leaves the button usable.
        if (StringHelper.isTextViewEmpty(binding.tvCjTime)) {
            XToastUtil.showToast(this, "请选择惩戒生效日期");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvCjCs)) {
            XToastUtil.showToast(this, "请选择惩戒措施");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(punishBh) && TextUtils.isEmpty(pro)) {
                jsonObject.put("bh", punishBh);
            }
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("xm", binding.tvName.getText().toString());
            jsonObject.put("tjrXm", workName);
            jsonObject.put("yjztbh", yjBh);
            jsonObject.put("ryyjzt", yjMc);
            // Only a date is picked, so a fixed midnight time is appended to form a full
            // timestamp.
            jsonObject.put("sxrq", binding.tvCjTime.getText().toString() + " 00:00:00");
            jsonObject.put("cs", cjCsCode);
            jsonObject.put("fxdj", fxLvl);
            jsonObject.put("sjLy", "3");
            JSONArray fileArray = new JSONArray();
            // Each stored entity becomes one fjList entry holding its saved path, original name
            // and size; every entry is tagged with the extension "jpeg".
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject fileJson = new JSONObject();
                    fileJson.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    fileJson.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    fileJson.put("hz", "jpeg");
                    fileJson.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    fileArray.put(fileJson);
                }
            }
            // An empty image list stops the submit with a toast, so at least one uploaded image is
            // required.
            if (fileArray.length() > 0) {
                jsonObject.put("fjList", fileArray);
            } else {
                XToastUtil.showToast(this, "请上传图片");
                return;
            }
        } catch (JSONException e) {
        }
        // btSure and false are passed to ProviderHelpers.setEnabledGetString, and its returned
        // string is the key for SM2Utils.encrypt; the failure branches below enable btSure again.
        String content = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString());
        XHttpUtils.postJson(this, params, content, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Object> registerAccount = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means accepted; the posted SignListEntity event lets subscribers
                // refresh before this screen finishes.
                if (registerAccount.getStatus() == 0) {
                    if (TextUtils.isEmpty(renWu) || !renWu.equals("2")) {
                        XToastUtil.showToast(PunishAddActivity.this, getString(R.string.add_sucess));
                        EventBus.getDefault().post(new SignListEntity());
                        finish();
                    } else {
                        // With renWu "2", the success toast and finish wait until sendGiveUp for
                        // pro calls back.
                        TaskApprovalFactory.sendGiveUp(PunishAddActivity.this, pro, giveUpResult -> {
                            XToastUtil.showToast(PunishAddActivity.this, getString(R.string.add_sucess));
                            EventBus.getDefault().post(new SignListEntity());
                            finish();
                        });
                    }
                } else {
                    // A rejected submit shows the server's error text and enables the button again
                    // so the user can retry.
                    XToastUtil.showToast(PunishAddActivity.this, registerAccount.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A transport failure only enables the button again; no message is shown here.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends one local file as the multipart field "file"; nothing is added to the grid when the
     * upload fails or the data list is empty.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> registerAccount = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (registerAccount.getStatus() == 0) {
                    if (registerAccount.getData() != null && registerAccount.getData().size() > 0) {
                        // Only the first returned entity is kept, one per upload, so images appear
                        // in the order their uploads answer.
                        imageAddImg.addImage(registerAccount.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(PunishAddActivity.this, registerAccount.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public ActivityPunishAddBinding getViewBinding() {
        return ActivityPunishAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvCjTime.setOnClickListener(this);
        binding.tvCjCs.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // The grid's add tile reopens the camera-or-gallery choice.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> showPhotoChoice());
        // A "msg" extra means edit mode: its fields overwrite the person, status, date, measure
        // and images.
        PunishListEntity punishListEntity = (PunishListEntity) getIntent().getSerializableExtra("msg");
        if (punishListEntity != null) {
            peoId = punishListEntity.getXyrbh();
            punishBh = punishListEntity.getBh();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            workName = getIntent().getStringExtra("work");
            yjBh = punishListEntity.getYjztbh();
            yjMc = punishListEntity.getRyyjzt().getCode();
            binding.tvCjTime.setText(punishListEntity.getSxrq());
            if (punishListEntity.getCs() != null) {
                cjCsCode = punishListEntity.getCs().getCode();
                binding.tvCjCs.setText(punishListEntity.getCs().getName());
            }
            if (punishListEntity.getFxdj() != null) {
                fxLvl = punishListEntity.getFxdj().getCode();
            }
            // Existing attachments are rebuilt as OssFileEntity with their path, name and size, so
            // a resubmit sends the same files without uploading them again.
            if (punishListEntity.getFjList() != null && punishListEntity.getFjList().size() > 0) {
                for (int i = 0; i < punishListEntity.getFjList().size(); i++) {
                    OssFileEntity fileEntity = new OssFileEntity();
                    fileEntity.setSavePath(punishListEntity.getFjList().get(i).getLj());
                    fileEntity.setOriginName(punishListEntity.getFjList().get(i).getMc());
                    fileEntity.setFileSize(punishListEntity.getFjList().get(i).getDx());
                    imageAddImg.addImage(fileEntity);
                    imageAddImg.notifyData();
                }
            }
        }
    }

    @Override
    public void initView() {
        // Asks for storage permissions at startup, which createFileMuLu needs before it can create
        // the capture file.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        yjBh = getIntent().getStringExtra("yjztbh");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            // Uses the first status entry only; a non-empty "yjztbh" extra keeps its own yjBh, but
            // yjMc always comes from that first entry.
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                if (TextUtils.isEmpty(yjBh)) {
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                }
                yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getCode();
            }
            binding.tvName.setText(peopleListEntity.getXm());
            workName = peopleListEntity.getFzrxm();
            if (peopleListEntity.getFxdj() != null) {
                fxLvl = peopleListEntity.getFxdj().getCode();
            }
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        // Task extras: "tag" feeds renWu and "pro" feeds pro, which postData and the success path
        // use.
        renWu = getIntent().getStringExtra("tag");
        rwMs = getIntent().getStringExtra("rwMs");
        pro = getIntent().getStringExtra("pro");
    }

    /**
     * Static entry that forwards a loaded dictionary list to the private handler.
     */
    public static void onCjCsListLoaded(PunishAddActivity owner, List cjCsEntity) {
        owner.onCjCsListLoaded(cjCsEntity);
    }

    private void onCjCsListLoaded(List cjCsEntity) {
        // The raw list is cast to ArrayList for the dialog; a pick calls onCjCsSelected.
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(this, (ArrayList) cjCsEntity);
        baseZiDianDialog.setOnClickDataListener(() -> onCjCsSelected(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    public static void onCjCsSelected(PunishAddActivity activity, BaseZiDianDialog baseZiDianDialog) {
        activity.onCjCsSelected(baseZiDianDialog);
    }

    private void onCjCsSelected(BaseZiDianDialog baseZiDianDialog) {
        // StringHelper.applyDictSelection takes the dialog and the measure text view and returns
        // the code that is stored as cjCsCode.
        cjCsCode = StringHelper.applyDictSelection(baseZiDianDialog, binding.tvCjCs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled capture leaves the empty file
        // from createFileMuLu unused.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 照相
                try {
                    // The captured file is decoded and written back through photoUri, and it is
                    // uploaded only if that rewrite reports success. Any exception drops the photo
                    // and shows a message.
                    Bitmap originalBitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean isSuccess = XFileUtil.bitmapToFilePath(this, originalBitmap, photoUri, cameraPhoto);
                    if (isSuccess) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception ex) {
                    XToastUtil.showToast(this, "图片处理失败");
                }
            } else if (requestCode == 188 || requestCode == 909) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // Each selected item is uploaded: the compressed path is used when present, else
                // the real path, and an item with no real path is skipped; request 909 is handled
                // the same way as 188.
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            uploadFile(media.getCompressPath());
                        } else {
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Runs only after a camera choice; createFileMuLu must succeed and set cameraPhoto before
        // the capture intent is built.
        if (from == 0) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // photoUri is kept in a field because onActivityResult passes it to
                // XFileUtil.bitmapToFilePath after the capture.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePhotoIntent, 1);
            }
        }
    }
}
