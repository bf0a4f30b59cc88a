/*
 * Adds one patrol record: the user picks a patrol object from a dictionary list, types its name
 * and content in a separate input screen, gets a map location fix, and attaches photos, then the
 * record is sent as SM2-encrypted JSON. The text fields come back through EventBus InputEntity
 * events matched by tab number. Photos flow from the camera to the upload endpoint, and each
 * returned OssFileEntity is kept in the image grid. On submit, the grid entries become the "fjs"
 * attachment array. A successful save posts two refresh events and closes the screen.
 */
package com.norvotec.jd831.ui.works.qiye;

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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityYzdXcAddBinding;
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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class YzdYsxcAddActivity extends XBaseActivity<ActivityYzdXcAddBinding> implements View.OnClickListener {
    /**
     * Set to 1 by the add-image tap; onPermissionOpenAll launches the camera and uploadFile adds
     * results to the grid only when it is non-zero.
     */
    private int from;
    /**
     * Target file the camera app writes into; it is created in createFileMuLu and read back in
     * onActivityResult case 1.
     */
    private File cameraPhoto;
    /**
     * Uri handed to the camera as EXTRA_OUTPUT, reused when the captured bitmap is written back to
     * cameraPhoto.
     */
    private Uri photoUri;
    /**
     * Holds the uploaded OssFileEntity objects; postData reads them to build the attachment list.
     */
    private ImageAddUtil imageAddImg;

    private String xjBh;
    private String kssj;
    private String jssj;
    private String fangShiCode;
    /**
     * Dictionary entry bh of the chosen patrol object, sent as "xcdxbh"; the entry's dm goes in
     * the text view tag instead.
     */
    private String lxCode;
    /**
     * Longitude and latitude as strings from the last successful fix; they stay null if no fix has
     * succeeded and are sent that way.
     */
    private String jd;
    private String wd;
    private long timeDate1;
    private ZiDianEventEntity ziDianEvent;
    private String hdLbCode = "";

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.tvLocation.setOnClickListener(this);
        binding.tvXcdx.setOnClickListener(this);
        binding.tvXcdxmc.setOnClickListener(this);
        binding.tvXcdxnr.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);

        // The grid is limited to nine images, and tapping its add slot goes to onImageAddSelected.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setMax(9);
        imageAddImg.setOnImageAddListener(this::onImageAddSelected);
    }

    // 添加图片：拍照
    private void onImageAddSelected() {
        // Marks that the following permission grant should open the camera.
        from = 1;
        // Once every permission in this array is granted, the base class calls
        // onPermissionOpenAll.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    public void initView() {
        // Registration is needed before InputInfoActivity can return text; onDestroy unregisters.
        EventBus.getDefault().register(this);
        xjBh = getIntent().getStringExtra("bh");
        kssj = getIntent().getStringExtra("kssj");
        jssj = getIntent().getStringExtra("jssj");
        setTitle("易制毒要素巡查新增");
        // A location request starts as soon as the screen opens, so the address field normally
        // fills without a tap.
        location();
    }

    private void location() {
        AMapLocationClient client;
        try {
            // If the client constructor throws, the user sees a toast and no location request is
            // made.
            client = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            XToastUtil.showToast(this, "定位初始化失败");
            return;
        }
        client.setLocationOption(MapUtils.getDefaultOption());
        // A new client is built on each call, and the listener passes that client along so the
        // result handler can stop it.
        client.setLocationListener(location -> onLocationResult(client, location));
        client.startLocation();
    }

    private void onLocationResult(AMapLocationClient client, AMapLocation location) {
        // An error code of 0 means a usable fix; a null location or any other code leaves jd and
        // wd at their previous values.
        if (location != null && location.getErrorCode() == 0) {
            binding.tvLocation.setText(location.getAddress());
            // String concatenation turns the double into text, e.g. 116.397 becomes "116.397".
            jd = "" + location.getLongitude();
            wd = "" + location.getLatitude();
        } else {
            binding.tvLocation.setText(location == null ? "定位失败" : "定位失败：错误状态码 " + location.getErrorCode() + "，错误原因：" + location.getErrorInfo());
        }
        // The client is stopped after the first callback, whether it succeeded or failed, so each
        // call yields one result.
        client.stopLocation();
    }

    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            // The storage permissions are rechecked here because onPermissionOpenAll may fire
            // after a request that did not include them.
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Any file left at the same path is replaced with a new empty file.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Without storage permission no file is made, so cameraPhoto keeps its old value,
            // which is null on first use.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    //判断时间是否早于开始日期
    private boolean jumpKssTime(String KssTme, long rwkssj) {
        Date staTime = XDateUtil.getDateByFormat(KssTme, "yyyy-MM-dd");
        if (rwkssj < staTime.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    //判断时间是否晚于结束日期
    private boolean jumpJssTime(String JssTme, long rwkssj) {
        Date staTime = XDateUtil.getDateByFormat(JssTme, "yyyy-MM-dd");
        if (rwkssj > staTime.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
       // The dictionary picker and the two text fields feed postData; the location view re-runs
       // location(); submit goes through the click throttle first.
       if (v.getId() == R.id.tv_xcdx) {
            // 选择巡查对象-字典列表
            FactoryUtils.getBaseDataType(this, "yzd_xcdx", this::showXcdxDialog);
        } else if (v.getId() == R.id.tv_xcdxmc) {
            // 输入对象名称
            Bundle creatorExtras = StringHelper.createStringBundle("title", "巡查对象名称");
            // Tab 1 here is matched in onEvent, which writes the returned text back into tvXcdxmc;
            // the content field below uses tab 2.
            AppUiHelpers.putBundleTextInt(binding.tvXcdxmc, creatorExtras, "info", "tab", 1);
            creatorExtras.putString("len", "200");
            creatorExtras.putString("hint", "请输入巡查对象名称");
            // The text comes back as an EventBus InputEntity, not as an activity result.
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, creatorExtras);
        } else if (v.getId() == R.id.tv_xcdxnr) {
            // 输入巡查内容
            Bundle creatorExtras = StringHelper.createStringBundle("title", "巡查内容");
            AppUiHelpers.putBundleTextInt(binding.tvXcdxnr, creatorExtras, "info", "tab", 2);
            creatorExtras.putString("len", "200");
            creatorExtras.putString("hint", "请输入易制毒要素巡查内容");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, creatorExtras);
        } else if (v.getId() == R.id.tv_location) {
            // 重新定位
            location();
        } else if (v.getId() == R.id.bt_sure) {
            // 提交
            if (ButtonUtils.isFastClick()) {
                // postData runs only when ButtonUtils.isFastClick() returns true.
                postData();
            }
        }
    }

    private void showXcdxDialog(List list) {
        // The list comes from the "yzd_xcdx" dictionary lookup in onClick.
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
        dialog.setOnClickDataListener(() -> applyDialogSelection(dialog));
        dialog.show();
    }

    private void applyDialogSelection(BaseZiDianDialog dialog) {
        // The shown name, the tag and lxCode all come from the same selected entry, so choosing
        // again replaces all three.
        binding.tvXcdx.setText(dialog.getData().getMc());
        binding.tvXcdx.setTag(dialog.getData().getDm());
        lxCode = dialog.getData().getBh();
    }

    private void postData() {
        // The target URL is built before validation, but nothing is sent until every check below
        // passes.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/yzd/xc/xz"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Checks run in screen order and stop at the first empty field, showing one toast for that
        // field.
        if (StringHelper.isTextEmpty(binding.tvXcdx)) {
            XToastUtil.showToast(this, "请选择易制毒要素巡查对象");
            return;
        }
        if (StringHelper.isTextEmpty(binding.tvXcdxmc)) {
            XToastUtil.showToast(this, "请输入巡查对象名称");
            return;
        }
        if (StringHelper.isTextEmpty(binding.tvXcdxnr)) {
            XToastUtil.showToast(this, "请输入易制毒要素巡查内容");
            return;
        }
        if (StringHelper.isTextEmpty(binding.tvLocation)) {
            XToastUtil.showToast(this, "请点击获取巡查地点");
            return;
        }
        // At least one uploaded image is required.
        if (imageAddImg.getPaths().isEmpty()) {
            XToastUtil.showToast(this, "请上传相关留痕图片");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The dictionary code stored as the view's tag is sent, not the displayed name.
            object.put("xcdx", binding.tvXcdx.getTag());
            object.put("xcdxbh", lxCode);
            object.put("xcdxmc", binding.tvXcdxmc.getText().toString());
            object.put("xcnr", binding.tvXcdxnr.getText().toString());
            object.put("xcdd", binding.tvLocation.getText().toString());
            object.put("jd", jd);
            object.put("wd", wd);
            JSONArray array = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    // Grid entries are OssFileEntity objects added by uploadFile, so each has the
                    // server save path and size.
                    OssFileEntity fileEntity = (OssFileEntity) imageAddImg.getPaths().get(i);
                    JSONObject fileObject = new JSONObject();
                    fileObject.put("lj", fileEntity.getSavePath());
                    fileObject.put("mc", fileEntity.getOriginName());
                    // The extension is taken from the save path, not from the original file name.
                    fileObject.put("hz", StrUtils.getFileType(fileEntity.getSavePath()));
                    fileObject.put("dx", fileEntity.getFileSize());
                    array.put(fileObject);
                }
                object.put("fjs", array);
            }
        } catch (JSONException e) {
        }
        // The helper receives the submit button, false and the key "params_token"; its result is
        // the first argument to SM2Utils.encrypt, and the JSON text is the second.
        String body = SM2Utils.encrypt(ProviderHelpers.setEnabledAndGetCached(binding.btSure, false, "params_token"), object.toString());
        // Failure callbacks re-enable the submit button so the user can retry.
        XHttpUtils.postJsonNoCan(this, params, body, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String message) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means the record was saved; any other status shows the server's error
                // text and re-enables the button.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(YzdYsxcAddActivity.this, getString(R.string.add_sucess));
                    // These events tell other screens to refresh before this one finishes.
                    EventBus.getDefault().post(new XuanJiaoListEntity());
                    EventBus.getDefault().post(new PeoStatusEntity());
                    finish();
                } else {
                    XToastUtil.showToast(YzdYsxcAddActivity.this, resultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }
        });
    }

    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        // The file is sent as the multipart part "file"; its server path and size arrive in the
        // response.
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Only the first returned entry is added, so one upload adds at most one grid
                    // image.
                    if (resultData.getData() != null && resultData.getData().size() > 0 && from == 1) {
                        imageAddImg.addImage(resultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(YzdYsxcAddActivity.this, resultData.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Results with request code 188 or 909 are read as a PictureSelector list; each
                // item uploads its compressed path if compressed, otherwise its real path, and
                // items with neither are skipped.
                case 188:
                case 909:
                    if (data == null) {
                        return;
                    }
                    List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                    if (mediaList != null) {
                        for (LocalMedia media : mediaList) {
                            if (media.isCompressed()) {
                                uploadFile(media.getCompressPath());
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                    break;
                // Request code 1 is the camera intent started in onPermissionOpenAll.
                case 1: //拍照
                    try {
                        // The capture is decoded from the file, and XFileUtil writes it back
                        // through photoUri; the file is uploaded only if that returns true.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean bk = XFileUtil.bitmapToFilePathNo(this, bitmap, photoUri, cameraPhoto);
                        if (bk) {
                            // Any exception in this block, including a null cameraPhoto, ends in
                            // the same failure toast.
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
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity data) {
        // Tab 1 fills the object name and tab 2 the patrol content; other tab values are ignored.
        if (data != null) {
            if (data.getTab() == 1) {
                binding.tvXcdxmc.setText(data.getInfo());
            } else if (data.getTab() == 2) {
                binding.tvXcdxnr.setText(data.getInfo());
            }
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The zero check keeps grants from other requests from opening the camera before the
        // add-image tap.
        if (from != 0) {
            createFileMuLu();
            // The camera opens only when a photo file exists; otherwise createFileMuLu has asked
            // for storage permission again.
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public ActivityYzdXcAddBinding getViewBinding() {
        return ActivityYzdXcAddBinding.inflate(getLayoutInflater());
    }

    // 供 unnamed 包中的回调类调用

    public static void applyDialogSelection(YzdYsxcAddActivity activity, BaseZiDianDialog dialog) {
        activity.applyDialogSelection(dialog);
    }

    public static void handleLocation(YzdYsxcAddActivity activity, AMapLocationClient client, AMapLocation location) {
        activity.onLocationResult(client, location);
    }

    public static void requestCameraPermission(YzdYsxcAddActivity activity) {
        activity.onImageAddSelected();
    }

    public static void showDataDialog(YzdYsxcAddActivity activity, List list) {
        activity.showXcdxDialog(list);
    }
}
