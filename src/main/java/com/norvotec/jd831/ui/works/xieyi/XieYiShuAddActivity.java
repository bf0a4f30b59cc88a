/*
 * Lets the user name a 协议书 and attach up to four images for the person whose id and name arrive in
 * the launching intent, then submits everything in one JSON request. Images come from the camera,
 * once permissions are granted and a fresh capture file exists, or from the picture selector. Each
 * chosen file is uploaded at once, and the file record the server returns is added to the
 * ImageAddUtil grid. postData reads those records back out of the grid to build the attachment
 * array, encrypts the body and, on success, notifies through EventBus and closes. choiceOpen links
 * the photo dialog to the permission callback.
 */
package com.norvotec.jd831.ui.works.xieyi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityXieyishuAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.EditLengthFilter;
import com.norvotec.jd831.utils.ImageAddUtil;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.XieYiShuAddCallback;

/**
 * 添加协议书
 */
public class XieYiShuAddActivity extends XBaseLocaActivity<ActivityXieyishuAddBinding> implements View.OnClickListener {

    /**
     * Grid of uploaded file records, capped at 4 in initView; its current size also limits how
     * many more images the gallery may pick.
     */
    private ImageAddUtil imageAddImg;


    /*首先定义选择方式的参数*/
    private int choiceOpen = 0;
    /**
     * Content URI for cameraPhoto, set just before the camera is launched and passed back to
     * XFileUtil when result 119 arrives.
     */
    private Uri photoUri;
    /*创建全局变量指定拍照后图片的存储路径及名称*/
    private File cameraPhoto;


    private String peoName;//姓名
    /**
     * peoId comes from the "id" extra and is sent as xyrbh; peoName comes from "name" and is sent
     * as xyrxm.
     */
    private String peoId;


    /**
     * 创建文件并申请权限
     */
    private void createFileMuLu() {
        // Only read access is tested here. If it is missing, both storage permissions are
        // requested and no capture file is created in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Any file left at the path is deleted and recreated so the camera writes into an
                // empty file. An IOException is only printed, and cameraPhoto still points at the
                // path.
                if (cameraPhoto.exists()) {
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

    // 供图片添加回调调用
    public static void onImageAdd(XieYiShuAddActivity activity) {
        activity.showPhotoDialog();
    }

    // 供选择照片类型回调调用
    public static void onDialogResult(XieYiShuAddActivity activity, String type, String isCompress) {
        activity.choosePhotoSource(type, isCompress);
    }

    /**
     * 拍照或者图片选择
     */
    private void choosePhotoSource(String type, String isCompress) {
        // Type "1" is the camera. choiceOpen is set before asking for permissions so
        // onPermissionOpenAll knows to start the capture; any other value opens the gallery, and
        // isCompress is not used.
        if (type.equals("1")) {
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // Selection is limited to the free slots out of 4, for example getSize 3 leaves 1 more
            // pick; results come back in onActivityResult under request 188.
            AppUiHelpers.openImageGallery(PictureSelector.create(this),false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageAddImg.getSize()).forResult(188);
        }

    }

    //显示选择照片类型dialog
    private void showPhotoDialog() {
        // Reset so that a permission grant arriving without a camera choice does not open the
        // camera.
        choiceOpen = 0;
        DialogUtils.showPhotoDialog(this, new XieYiShuAddCallback(this));
    }

    //提交数据
    private void postData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xys/saveOrUpdate"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // An empty name returns before any body is built or request sent.
        if (StringHelper.isEditTextEmpty(binding.etXysMc)) {
            XToastUtil.showToast(this, "请输入协议书名称");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("xyrxm", peoName);
            jsonObject.put("sjLy", "3");
            jsonObject.put("xysmc", binding.etXysMc.getText().toString());
            JSONArray jsonArray = new JSONArray();
            // Each grid record becomes one object: lj holds the save path, mc the original name,
            // hz the type that StrUtils.getFileType derives from the save path, and dx the size.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject js = new JSONObject();
                    js.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    js.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    js.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    js.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArray.put(js);
                }
            }
            // At least one attachment is required; with none the method returns before the request
            // is sent.
            if (jsonArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传图片");
                return;
            }
            jsonObject.put("xys", jsonArray);
        } catch (JSONException e) {
        }
        // The body is encrypted by SM2Utils.encrypt with the string the helper returns for
        // "params_token", and the helper is also given btSure and false. The callback turns btSure
        // back on after a failure or a non-zero status, so the user can retry.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure,false,"params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String e) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String data) {
                XResultData resultData = new Gson().fromJson(data, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 shows a toast, calls StringHelper.postTalkList on the default EventBus,
                // then finishes; any other status shows the server's error text.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(XieYiShuAddActivity.this, getString(R.string.add_sucess));
                    StringHelper.postTalkList(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(XieYiShuAddActivity.this, resultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }
        });
    }

    //上传文件
    private void uploadFile(String paths) {
        // Uploads one local file as the multipart field "file". Several gallery picks start
        // several independent uploads, and their images join the grid in the order the responses
        // are handled.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(paths));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String e) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String data) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(data, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Only the first returned record is kept. An empty or missing list adds
                    // nothing and shows no message, and neither does a failed request.
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddImg.addImage(resultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(XieYiShuAddActivity.this, resultData.getErrorInfo());
                }
            }
        });
    }


    @Override
    public void getData() {


    }



    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
    }


    @Override
    public void initView() {
        // XieYiShuListActivity fills these two extras in its redirect bundle.
        peoId = getIntent().getStringExtra("id");
        peoName = getIntent().getStringExtra("name");
        StrUtils.getXysText(binding.tvPhotoInfo);
        binding.etXysMc.setFilters(new InputFilter[]{new EditLengthFilter(50, this)});
        // Prepares the capture file up front, or asks for storage permissions if read access is
        // missing.
        createFileMuLu();
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // The same 4 is used in choosePhotoSource to work out the free slots for the gallery.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(new XieYiShuAddCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 119: {
                    // 119 is the camera request: the captured file is decoded and written back
                    // through XFileUtil.bitmapToFilePath with photoUri, and only a true result
                    // leads to the upload.
                    Bitmap takeBitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean isTo = XFileUtil.bitmapToFilePath(this, takeBitmap, photoUri, cameraPhoto);
                    if (isTo) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                    break;
                }
                // 188 and 909 are handled the same way: each pick is uploaded from its compressed
                // path if it has one, otherwise from its real path, and a pick with an empty real
                // path is skipped silently.
                case 188:
                case 909: {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia localMedia : selectList) {
                            if (localMedia.isCompressed()) {
                                uploadFile(localMedia.getCompressPath());
                            } else {
                                if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                    uploadFile(localMedia.getRealPath());
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_sure) {//提交
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }
    }


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Called on any full grant, but the capture only starts after a camera choice.
        // createFileMuLu runs again so the file exists now that storage access is granted.
        if (choiceOpen == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                // The camera writes to photoUri, which comes from cameraPhoto, so case 119 reads
                // the picture back from cameraPhoto's path.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 拍照
                //获取路径
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//输出
                startActivityForResult(intent, 119);
            }
        }
    }

    @Override
    public ActivityXieyishuAddBinding getViewBinding() {
        return ActivityXieyishuAddBinding.inflate(getLayoutInflater());
    }
}
