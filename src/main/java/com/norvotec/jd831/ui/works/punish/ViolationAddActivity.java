/*
 * Records a control measure for one person: the user picks a date and a measure type, enters the
 * measure text on a separate screen, attaches media, and submits everything as one JSON request.
 * initView reads the person and task extras and registers for EventBus, and getData builds the
 * attachment grid and, when an existing record arrives as the "msg" extra, fills the form from it.
 * Each chosen photo or file is uploaded on its own, and the server's file entry is added to
 * imageAddImg. postData reads imageAddImg to build the attachment array. The measure text comes
 * back from InputInfoActivity through onEvent, not through an activity result.
 */
package com.norvotec.jd831.ui.works.punish;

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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.ViolationListEntity;
import com.norvotec.jd831.databinding.ActivityViolationAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.Date;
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
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class ViolationAddActivity extends XBaseActivity<ActivityViolationAddBinding> implements View.OnClickListener {

    /**
     * peoId starts as the "id" extra and is replaced by the record's xyrbh when a "msg" record is
     * passed; yjBh and yjMc come from the first yjztbh entry; lxqf holds the measure type code,
     * set from a record or from the type dialog.
     */
    private String peoId, yjMc, yjBh, lxqf, rwMs;
    /**
     * When renWu is "2", a successful submit first calls TaskApprovalFactory.sendGiveUp with pro
     * and only finishes in its callback.
     */
    String renWu, pro;

    private PeopleInfoEntity peopleListEntity;
    //权限请求来源 (1拍照)
    private int from = 0;
    //文件路径
    private File cameraPhoto;
    /**
     * Set when the camera is launched and read again in onActivityResult, so both steps refer to
     * the same output location.
     */
    private Uri photoUri;
    /**
     * Holds every uploaded or prefilled attachment; its getPaths list is the only source of fjList
     * in the submit body.
     */
    private ImageAddUtil imageAddImg;//附件

    @Override
    public ActivityViolationAddBinding getViewBinding() {
        return ActivityViolationAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        peoId = getIntent().getStringExtra("id");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            // The size and null checks mean an empty or missing list leaves yjBh and yjMc null,
            // and they are then sent as such.
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getCode();
            }
            binding.tvName.setText(peopleListEntity.getXm());
        }
        StrUtils.getPhotoVideoText(null, binding.tvImgInfo);
        renWu = getIntent().getStringExtra("tag");
        rwMs = getIntent().getStringExtra("rwMs");
        pro = getIntent().getStringExtra("pro");

        // Registration lets onEvent receive the text entered on InputInfoActivity; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvWgTime.setOnClickListener(this);
        binding.tvWgXw.setOnClickListener(this);
        binding.tvCsNr.setOnClickListener(this);
    }

    @Override
    public void getData() {

        // Created here, before any upload result can arrive, because uploadFile and postData both
        // dereference imageAddImg; tapping the add tile opens the source dialog.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> showPhotoDialog());

        // The "msg" record fills yjBh but not yjMc, so ryyjzt still comes only from the "info"
        // extra.
        ViolationListEntity listEntity = (ViolationListEntity) getIntent().getSerializableExtra("msg");
        if (listEntity != null) {
            peoId = listEntity.getXyrbh();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            yjBh = listEntity.getYjztbh();
            binding.tvWgTime.setText(listEntity.getGksj());
            if (listEntity.getLxqf() != null) {
                lxqf = listEntity.getLxqf();
                // Only codes "1" and "2" have a label. For any other code lxqf is kept but tvWgXw
                // stays empty, so postData stops at the type check until the user picks a type
                // again.
                if (listEntity.getLxqf().equals("1")) {
                    binding.tvWgXw.setText("风险管控措施");
                } else if (listEntity.getLxqf().equals("2")) {
                    binding.tvWgXw.setText("脱失脱管措施");
                }
            }
            binding.tvCsNr.setText(listEntity.getCsnr());
            if (listEntity.getFjList() != null && listEntity.getFjList().size() > 0) {
                // Each stored attachment (lj path, mc name, dx size) is rebuilt as an
                // OssFileEntity so it matches what uploadFile adds and is resent in fjList
                // unchanged.
                for (int i = 0; i < listEntity.getFjList().size(); i++) {
                    OssFileEntity fileEntity = new OssFileEntity();
                    fileEntity.setSavePath(listEntity.getFjList().get(i).getLj());
                    fileEntity.setOriginName(listEntity.getFjList().get(i).getMc());
                    fileEntity.setFileSize(listEntity.getFjList().get(i).getDx());
                    imageAddImg.addImage(fileEntity);
                    imageAddImg.notifyData();
                }
            }
        }
    }

    /**
     * Static wrappers such as this one only forward to the matching private method on the given
     * activity.
     */
    public static void openPhotoDialog(ViolationAddActivity owner) {
        owner.showPhotoDialog();
    }

    /**
     * 弹出选项
     */
    private void showPhotoDialog() {
        DialogUtils.showPhotoDialog(this, (type, text) -> onPhotoTypeSelected(type, text));
    }

    public static void handleMediaSourceChoice(ViolationAddActivity owner, String type, String text) {
        owner.onPhotoTypeSelected(type, text);
    }

    /**
     * 选择拍照("1")或相册
     */
    private void onPhotoTypeSelected(String type, String text) {
        // Type "1" does not open the camera here: it sets from to 1 and asks for permissions, and
        // the camera starts in onPermissionOpenAll once they are granted. Any other type opens the
        // gallery directly.
        if (type.equals("1")) {
            from = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // Request code 188 is matched in onActivityResult; the gallery offers all media types,
            // compresses images, limits recorded video to 10 seconds and shows no camera tile.
            PictureSelector.create(this).openGallery(SelectMimeType.ofAll())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setCompressEngine(new XImageFileCompressEngine())
                    .setRecordVideoMaxSecond(10).isDisplayCamera(false).forResult(188);
        }
    }

    public static void applyWgTime(ViolationAddActivity owner, Date date, View v) {
        owner.setWgTime(date, v);
    }

    /**
     * 违规时间
     */
    private void setWgTime(Date date, View v) {
        // Only the date part is kept, as yyyy-MM-dd; the picker's view argument is not used.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvWgTime.setText(time);
    }

    public static void applyCodeSelection(ViolationAddActivity activity, CodeNameDialog selection) {
        activity.setCodeSelection(selection);
    }

    /**
     * 违规行为
     */
    private void setCodeSelection(CodeNameDialog selection) {
        // The code goes into lxqf for the request body, while the name is only displayed.
        lxqf = selection.getCode().getCode();
        binding.tvWgXw.setText(selection.getCode().getName());
    }

    /**
     * 新建
     */
    private void postData() {
        // The body is JSON, so both content-type headers are set before the request is built.
        RequestParams entity = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xdryGkcs/addControlMeasure.do"));
        entity.addHeader("Content-Type", "application/json");
        entity.addHeader("Origin-Content-Type", "application/json");
        // Checks run in the order type, date, content; the first empty field shows its message and
        // returns before any request or loading dialog.
        if (StringHelper.isTextViewEmpty(binding.tvWgXw)) {
            XToastUtil.showToast(this, "请选择类型区分");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvWgTime)) {
            XToastUtil.showToast(this, "请选择违规日期");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvCsNr)) {
            XToastUtil.showToast(this, "请输入措施内容");
            return;
        }
        // sjLy is always "3". A JSONException is ignored, so a partly built body would still be
        // sent.
        JSONObject body = new JSONObject();
        try {
            body.put("xyrbh", peoId);
            body.put("yjztbh", yjBh);
            body.put("ryyjzt", yjMc);
            body.put("gksj", binding.tvWgTime.getText().toString());
            body.put("csnr", binding.tvCsNr.getText().toString());
            body.put("lxqf", lxqf);
            body.put("sjLy", "3");
            JSONArray jsonArray = new JSONArray();
            // Each attachment becomes lj (saved path), mc (original name), hz (type derived from
            // the saved path) and dx (size); with no attachments an empty fjList array is sent.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    object.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    object.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    object.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArray.put(object);
                }
            }
            body.put("fjList", jsonArray);
        } catch (JSONException ignored) {
        }
        // The body string goes through SM2Utils.encrypt with the value returned by
        // ProviderHelpers.setEnabledGetString, which is handed the submit button, false and
        // "params_token"; the callbacks below re-enable that button on error or failure.
        XHttpUtils.postJson(this, entity, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), body.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success. The toast, the empty SignListEntity event and finish run
                // right away, or only after sendGiveUp reports back when renWu is "2".
                if (xResultData.getStatus() == 0) {
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        TaskApprovalFactory.sendGiveUp(ViolationAddActivity.this, pro, msg -> {
                            XToastUtil.showToast(ViolationAddActivity.this, getString(R.string.add_sucess));
                            EventBus.getDefault().post(new SignListEntity());
                            finish();
                        });
                    } else {
                        XToastUtil.showToast(ViolationAddActivity.this, getString(R.string.add_sucess));
                        EventBus.getDefault().post(new SignListEntity());
                        finish();
                    }
                } else {
                    // On a server-side error the message is shown and the button is re-enabled so
                    // the user can retry.
                    XToastUtil.showToast(ViolationAddActivity.this, xResultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A network failure only re-enables the button; no message is shown here.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadFile(String path) {
        // Sends one file as the multipart part "file"; the server answers with a list of stored
        // files.
        RequestParams entity = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        entity.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, entity, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    // Only the first returned entry is added; an empty list adds nothing, and a
                    // failed upload is silent.
                    if (xResultData.getData() != null && ((List<OssFileEntity>) xResultData.getData()).size() > 0) {
                        imageAddImg.addImage(((List<OssFileEntity>) xResultData.getData()).get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(ViolationAddActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 创建拍照文件
     */
    private void createFileMuLu() {
        // The photo file is created only when both storage permissions are granted. Otherwise the
        // permissions are requested, cameraPhoto keeps its old value (null on first use) and the
        // camera is not launched.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Any existing file at the new path is deleted first so the camera writes into an
                // empty file; an IOException is only printed and cameraPhoto stays set.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }

    }


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // from is 1 only after the camera option was chosen, so this branch runs for the camera
        // flow and not for other permission requests.
        if (from == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // XFileUtil turns the file into a Uri for EXTRA_OUTPUT; request code 1 sends the
                // result to the photo branch in onActivityResult.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    // Codes 188 and 909 are handled the same way. For each item the compressed
                    // path is preferred, then the real path, then the plain path; an item with
                    // none is skipped, and every other item starts its own upload.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                uploadFile(media.getCompressPath());
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            } else if (!TextUtils.isEmpty(media.getPath())) {
                                uploadFile(media.getPath());
                            }
                        }
                    }
                    break;
                case 1:
                    try {
                        // The photo is decoded and written back through
                        // XFileUtil.bitmapToFilePath, and it is uploaded only if that returns
                        // true. Any exception drops the photo and shows a message.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean isSuccess = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (isSuccess) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true; otherwise the click is
            // ignored.
            if (!ButtonUtils.isFastClick()) {
                return;
            }
            postData();
        } else if (v.getId() == R.id.tv_wg_time) {
            // The six flags show year, month and day and hide hour, minute and second; both
            // buttons are drawn in black.
            TimePickerBuilder build = new TimePickerBuilder(this, (date, view) -> setWgTime(date, view));
            AppUiHelpers.showPickerTypeCancelSubmit(build, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_wg_xw) {
            CodeNameDialog selectionDialog = new CodeNameDialog(this, StrUtils.getWgXwList());
            // The listener reads the chosen code back from the dialog itself through
            // setCodeSelection.
            selectionDialog.setOnClickDataListener(() -> setCodeSelection(selectionDialog));
            selectionDialog.show();
        } else if (v.getId() == R.id.tv_cs_nr) {
            // Tab 1 marks the text as measure content; InputInfoActivity answers through EventBus,
            // and onEvent applies only tab 1.
            Bundle bundle = CommonHelper.makeBundle("title", "措施内容", "hint", "请输入措施内容");
            bundle.putInt("tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivery on the main thread lets the handler set the TextView directly; a null entity or any
     * other tab is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        //输入
        if (inputEntity != null) {
            //措施内容
            if (inputEntity.getTab() == 1) {
                binding.tvCsNr.setText(inputEntity.getInfo());
            }
        }
    }
}
