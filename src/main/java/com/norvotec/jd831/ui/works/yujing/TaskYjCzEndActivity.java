/*
 * Collects the outcome of a warning task and submits it. The status extra decides the layout, the
 * required fields and the keys sent. Photos, taken or picked, are uploaded one at a time into a
 * grid capped at four. Adding an image goes from the photo dialog through handleImageSource,
 * either to a permission request that onPermissionOpenAll turns into a camera capture or to the
 * gallery picker, then back through onActivityResult into uploadFile, whose server-returned
 * entries land in imageAddImg. postData reads those entries with the form fields and sends an
 * SM2-encrypted JSON body, while the public static methods forward calls from outside listener
 * objects to the private handlers.
 */
package com.norvotec.jd831.ui.works.yujing;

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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityYjczResultEndBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.TaskYjCzEndCallbacks;
import unnamed.StringHelper;
import unnamed.TaskYjCzClickListener;

/**
 * 预警结束
 */
public class TaskYjCzEndActivity extends XBaseActivity<ActivityYjczResultEndBinding> {

    /**
     * Answer from the radio group, "1" or "2"; it stays null until the user picks one, which
     * postData rejects for status "2".
     */
    private String jxywwczl;
    /**
     * Status extra from the launching intent; it picks the layout in initView and the checks and
     * keys in postData, and is sent as tscz.
     */
    private String status;
    /**
     * Task number from the intent, sent as bh with every submission.
     */
    private String bh;

    /**
     * Holds the uploaded file entries shown in binding.gridImg; postData turns each one into a
     * smwj record.
     */
    private ImageAddUtil imageAddImg;

    @Override
    public void getData() {
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // The grid holds at most four images, and the gallery helper is given the same limit of
        // four.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(new TaskYjCzEndCallbacks(this));
    }

    @Override
    public void initListener() {
        binding.btEnd.setOnClickListener(new TaskYjCzClickListener(this, 0));
        binding.tvTsTime.setOnClickListener(new TaskYjCzClickListener(this, 1));
        // Choosing rb_yes shows linJxShi and rb_no hides it; the stored value is what postData
        // sends as jxywwczl.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_yes) {
                jxywwczl="1";
                binding.linJxShi.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_no) {
                binding.linJxShi.setVisibility(View.GONE);
                jxywwczl="2";
            }
        });
    }

    @Override
    public void initView() {
        status = getIntent().getStringExtra("status");
        bh=getIntent().getStringExtra("bh");
        // An empty or missing status leaves the default layout, and so does any value other than
        // "1", "2" or "3".
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                // Statuses "1" and "3" share one layout without the title, time row and divider,
                // and differ only in the label and hint of the reason field.
                case "1":
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.tvTsTime.setVisibility(View.GONE);
                    binding.view1.setVisibility(View.GONE);
                    binding.linJsyy.setVisibility(View.VISIBLE);
                    binding.tvYyBt.setText("保持原因");
                    binding.etJsyy.setHint("请填写保持原因");
                    break;
                case "3":
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.tvTsTime.setVisibility(View.GONE);
                    binding.view1.setVisibility(View.GONE);
                    binding.linJsyy.setVisibility(View.VISIBLE);
                    binding.tvYyBt.setText("暂停原因");
                    binding.etJsyy.setHint("请填写结束原因");
                    break;
                // Status "2" keeps the time row and adds the reason block and the linJxzl block.
                case "2":
                    binding.linJsyy.setVisibility(View.VISIBLE);
                    binding.linJxzl.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 0 marks a pending camera choice, so onPermissionOpenAll knows to start a capture; it starts
     * at 1 and handleImageSource sets it to 0.
     */
    private int from = 1;
    /**
     * Target file for the camera, set by createFileMuLu and read back in onActivityResult under
     * code 1.
     */
    private File cameraPhoto;
    /**
     * Content URI of cameraPhoto, passed to the camera as EXTRA_OUTPUT and used again when the
     * photo is written back.
     */
    private Uri photoUri;


    /**
     * 创建拍照图片文件
     */
    private void createFileMuLu() {
        // Without both storage permissions no file is made, cameraPhoto keeps its previous value,
        // and a new permission request is issued instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //文件
            cameraPhoto = new File(PhotoUtil.createPath(TaskYjCzEndActivity.this));
            try {
                // Deleting and then creating leaves an empty file at the path from
                // PhotoUtil.createPath; if creation throws, only the stack trace is printed and
                // cameraPhoto still points at that path.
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

    /**
     * These static entry points let listener objects built with this activity reach its private
     * handlers.
     */
    public static void onDialogResult(TaskYjCzEndActivity activity,String idea, String value) {
        activity.handleImageSource(idea,value);
    }

    public static void onSubmitClick(TaskYjCzEndActivity activity,View view) {
        activity.submitClicked(view);
    }

    public static void onTimePickClick(TaskYjCzEndActivity activity,View view) {
        activity.openTimePicker(view);
    }

    public static void onTimeSelected(TaskYjCzEndActivity activity,Date date, View v) {
        activity.applyDate(date, v);
    }

    public static void onAddImage(TaskYjCzEndActivity activity) {
        activity.openPhotoDialog();
    }


    private void handleImageSource(String idea, String value) {
        // idea "1" picks the camera, which only asks for permissions here, and the capture itself
        // starts in onPermissionOpenAll. Any other value opens the gallery with the camera tile
        // hidden and one image per pick.
        if (idea.equals("1")) {
            from = 0;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(1);
            // AppUiHelpers.maxSelectNum gets the grid and the limit of four with the model, and
            // forResult launches it with request code 188, which onActivityResult handles.
            AppUiHelpers.forResult(AppUiHelpers.maxSelectNum(imageAddImg, 4, pictureSelectionModel)
                    .setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    private void openPhotoDialog() {
        DialogUtils.showPhotoDialog(this, new TaskYjCzEndCallbacks(this));
    }


    private void submitClicked(View view) {
        // postData runs only when ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            //提交
            postData();
        }
    }

    private void applyDate(Date date, View v) {
        // The date goes into tvTsTime as yyyy-MM-dd, and postData later appends a time of day to
        // this text.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvTsTime.setText(time);
    }

    private void openTimePicker(View view) {
        TimePickerBuilder builder = new TimePickerBuilder(TaskYjCzEndActivity.this, new TaskYjCzEndCallbacks(this));
        // The flags follow the picker's year, month, day, hour, minute, second order, so only the
        // date can be chosen.
        boolean[] titArr = {true, true, true, false, false, false};
        AppUiHelpers.showPickerTypeCancelSubmit(builder, titArr, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }


    private void postData() {
        JSONObject root = new JSONObject();
        try {
            // The checks stop at the first failure with a toast. Status "1" needs etJsyy; status
            // "2" needs the time, then etJsyy, then a radio choice; status "3" and any other value
            // pass unchecked.
            if(!TextUtils.isEmpty(status)&&status.equals("1")&&TextUtils.isEmpty(binding.etJsyy.getText().toString())){
                XToastUtil.showToast(TaskYjCzEndActivity.this,"请填写保持原因");
                return;
            }
            if(!TextUtils.isEmpty(status)&&status.equals("2")&&TextUtils.isEmpty(binding.tvTsTime.getText().toString())){
                XToastUtil.showToast(TaskYjCzEndActivity.this,"请选择结束药物维持治疗脱失时间");
                return;
            }
            if(!TextUtils.isEmpty(status)&&status.equals("2")&&TextUtils.isEmpty(binding.etJsyy.getText().toString())){
                XToastUtil.showToast(TaskYjCzEndActivity.this,"请填写结束原因");
                return;
            }
            if(!TextUtils.isEmpty(status)&&status.equals("2")&&TextUtils.isEmpty(jxywwczl)){
                XToastUtil.showToast(TaskYjCzEndActivity.this,"请选择是否继续药物治疗");
                return;
            }
            JSONArray array = new JSONArray();
            // Each uploaded entry becomes one record: savePath as lj, original name as mc, type
            // derived from savePath as hz, size as dx. The smwj key is left out when there are no
            // images.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject file = new JSONObject();
                    file.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    file.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    file.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    file.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    array.put(file);
                }
            }
            if(array.length()>0){
                root.put("smwj",array);
            }
            root.put("bh",bh);
            root.put("tscz",status);
            // Only the key for the current status is set, all from the same etJsyy text: bcyy for
            // "1", ztyy for "3", jsyy for "2".
            if(!TextUtils.isEmpty(status)&&status.equals("1")) {
                root.put("bcyy", binding.etJsyy.getText().toString());
            }
            if(!TextUtils.isEmpty(status)&&status.equals("3")) {
                root.put("ztyy", binding.etJsyy.getText().toString());
            }
            if(!TextUtils.isEmpty(status)&&status.equals("2")) {
                // A picked date in yyyy-MM-dd form is sent as yyyy-MM-dd 00:00:00; for status "2"
                // the check above has already ensured the text is not empty.
                root.put("jstssj", binding.tvTsTime.getText().toString() + " 00:00:00");
                root.put("jsyy", binding.etJsyy.getText().toString());
                root.put("jxywwczl", jxywwczl);
                root.put("fyjg", binding.etFyjg.getText().toString());
                root.put("bz", binding.etBz.getText().toString());
            }
        } catch (JSONException e) {
            // A JSON error here ends in an unchecked exception rather than a toast.
            throw new RuntimeException(e);
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/yj/wcrw"));
        String token = XShareCacheUtils.getInstance().getString("params_token");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The whole body is encrypted with the cached token before it is sent.
        String param = SM2Utils.encrypt(token, root.toString());
        // The button stays disabled during the request. It is enabled again on a non-zero status
        // or a failure, but not on success, because the screen then finishes.
        binding.btEnd.setEnabled(false);
        XHttpUtils.postJson(TaskYjCzEndActivity.this, params, param, DialogUtils.showLoadDialog(TaskYjCzEndActivity.this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type resultType = new TypeToken<XResultData>() {
                }.getType();
                // json转bean
                XResultData resultData = new Gson().fromJson(result, resultType);
                // 请求成功
                if (resultData.getStatus() == 0) {
                    // Status 0 counts as success: a toast, an EventBus post through
                    // AppUiHelpers.postTaskEntity, then the screen closes.
                    XToastUtil.showToast(TaskYjCzEndActivity.this, TaskYjCzEndActivity.this.getString(R.string.sub_sucess));
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    // 请求失败
                    XToastUtil.showToast(TaskYjCzEndActivity.this, resultData.getErrorInfo());
                    binding.btEnd.setEnabled(true);
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failure only restores the button; no message is shown here.
                binding.btEnd.setEnabled(true);
            }
        });
    }


    /**
     * 上传图片
     */
    private void uploadFile(String picPath) {
        // Sends the file as the multipart field file; on status 0 only the first returned entry is
        // added to the grid, which is then redrawn.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(picPath));
        XHttpUtils.uploadFile(TaskYjCzEndActivity.this, params, DialogUtils.showLoadDialog(TaskYjCzEndActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type resultType = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                // json转bean
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, resultType);
                // 请求成功
                if (resultData.getStatus() == 0) {
                    // An empty or missing data list adds nothing and shows no message.
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddImg.addImage(resultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    // 请求失败
                    XToastUtil.showToast(TaskYjCzEndActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            // A failed upload leaves the grid unchanged and shows no message.
            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            //选择图片返回
            switch (requestCode) {
                // Code 1 is the camera capture started in onPermissionOpenAll. The photo is
                // decoded and written back through XFileUtil. It is uploaded only when that write
                // returns true; otherwise the user is told the photo could not be processed.
                case 1:
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean result = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (result) {
                            //上传图片
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(TaskYjCzEndActivity.this, "图片处理失败，请重新拍照");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(TaskYjCzEndActivity.this, "图片处理失败，请重新拍照");
                    }
                    break;
                // Codes 909 and 188 share the same picker handling.
                case 909:
                case 188:
                    if (data != null) {
                        ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (selectList != null && selectList.size() > 0) {
                            // Each picked item is uploaded once, preferring the compressed path,
                            // then the real path, then the plain path; an item with none of these
                            // is skipped.
                            for (LocalMedia localMedia : selectList) {
                                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    uploadFile(localMedia.getCompressPath());
                                } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                    uploadFile(localMedia.getRealPath());
                                } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                                    uploadFile(localMedia.getPath());
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Only a pending camera choice acts here. cameraPhoto stays null if the storage
        // permissions were never granted, and then no capture starts.
        if (from == 0) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file is handed over as a content URI from XFileUtil, and the photo comes
                // back to onActivityResult under code 1.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public ActivityYjczResultEndBinding getViewBinding() {
        return ActivityYjczResultEndBinding.inflate(getLayoutInflater());
    }
}
