/*
 * Runs the approval screen for suspending a place. On load it fetches the record by id and fills
 * in name, address, type, responsible person, the code list, and any existing suspension note and
 * attachments. Attachments come from the camera (request 119) or the gallery (188, 909). Each file
 * is uploaded, and the first returned entry is added to a grid that holds up to 4 images. The note
 * is edited in InputInfoActivity and comes back as an EventBus InputEntity. Saving needs a note
 * and at least one attachment; it then posts the JSON, encrypted with the cached params_token, and
 * TaskPlaceZzSubmitCallback handles the reply.
 */
package com.norvotec.jd831.ui.works.task;

import android.Manifest;
import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PlaceZzCodeListAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PlaceZzInfoEntity;
import com.norvotec.jd831.databinding.ActivityPaiChaSpZhongzhiEditBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.BundleHelper;
import unnamed.CommonHelper;
import unnamed.TaskPlaceZzEditCallback;

/**
 * 场所中止审批处理
 */
public class TaskPlaceZzEditActivity extends XBaseActivity<ActivityPaiChaSpZhongzhiEditBinding> implements View.OnClickListener {
    /**
     * Record id from the launching intent, sent as bh in the detail query and as id in the
     * submitted JSON.
     */
    private String id;
    private ImageAddUtil imageAddFj;
    //相机拍照文件
    private File cameraPhoto;
    //照片Uri
    private Uri photoUri;
    /**
     * Package-private so TaskPlaceZzSubmitCallback can pass it to TaskApprovalFactory after a
     * successful submit.
     */
    String pro;
    /**
     * Set to 1 once the camera is chosen; onPermissionOpenAll opens the camera only when it is 1,
     * so the permission request from createFileMuLu alone does nothing more.
     */
    private int from = 0;

    @Override
    public void getData() {
        String enNo = XShareCacheUtils.getInstance().getString("params_token");
        // The query value is built from the "bh=" prefix, the record id and the token cached under
        // params_token.
        String params = CommonHelper.encryptObjForm(new StringBuilder("bh="), id, enNo);
        RequestParams entity = new RequestParams(CommonHelper.appendHostUrlAndTwo(new StringBuilder(), "/sdpc/sdcs/zzspxq?query=", params));
        entity.addHeader("Content-Type", "application/x-www-form-urlencoded");
        entity.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, entity, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TypeToken<XResultData<PlaceZzInfoEntity>> typeToken = new TypeToken<XResultData<PlaceZzInfoEntity>>() {
                };
                XResultData<PlaceZzInfoEntity> resultData = gson.fromJson(result, typeToken.getType());
                // Only status 0 with non-null data fills the views; any other status shows the
                // server's error text.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    //场所名称
                    binding.tvCsmc.setText(resultData.getData().getCsmc());
                    //场所地址
                    binding.tvCsdz.setText(resultData.getData().getCsszsfSfmc() + resultData.getData().getCsszdsDsmc() + resultData.getData().getCsszqxQxmc()
                            + resultData.getData().getCsszxzXzmc() + resultData.getData().getCsszsqSqmc());
                    //场所类型
                    binding.tvCslx.setText(resultData.getData().getCslx());
                    //责任人
                    binding.tvZrr.setText(resultData.getData().getZrrxm());
                    binding.recycle.setAdapter(new PlaceZzCodeListAdapter(TaskPlaceZzEditActivity.this, resultData.getData().getPcjl()));

                    if (resultData.getData().getZzspVO() != null) {
                        //中止说明
                        binding.tvRemark.setText(resultData.getData().getZzspVO().getZzsm());

                        // fj holds comma-separated save paths; for example "a.jpg,b.jpg" yields
                        // two OssFileEntity items carrying only a save path, and these are what
                        // postData later reads back via getPaths.
                        if (!TextUtils.isEmpty(resultData.getData().getZzspVO().getFj())){
                            List<String> listSp = Arrays.asList(resultData.getData().getZzspVO().getFj().split(","));
                            if (listSp != null && !listSp.isEmpty()){
                                for (int k = 0; k < listSp.size(); k++) {
                                    OssFileEntity entity1 = new OssFileEntity();
                                    entity1.setSavePath(listSp.get(k));
                                    imageAddFj.addImage(entity1);
                                    imageAddFj.notifyData();
                                }
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(TaskPlaceZzEditActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void initView() {
        this.id = getIntent().getStringExtra("id");
        this.pro = getIntent().getStringExtra("pro");
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));

        // Registered here and unregistered in onDestroy, so onEvent can receive the note typed in
        // InputInfoActivity.
        EventBus.getDefault().register(this);

        binding.top.btRight.setOnClickListener(this);
        binding.top.tvRight.setText(getString(R.string.save));
        binding.top.tvRight.setTextColor(getResources().getColor(R.color.color_main));

        StrUtils.getPhotoText3(binding.tvImgInfo);

        imageAddFj = new ImageAddUtil(this, binding.gridFj);
        // Caps the attachment grid at four images.
        imageAddFj.setMax(4);
        imageAddFj.setOnImageAddListener(new TaskPlaceZzEditCallback(this));

        // Prepares the camera output file early if storage access is already granted; otherwise it
        // asks for permissions.
        createFileMuLu();

        binding.tvRemark.setOnClickListener(this);
    }

    /**
     * Checks only the read permission. When it is granted, any existing file at the PhotoUtil path
     * is deleted and an empty one is created, so the camera writes into a fresh file. An
     * IOException is only printed and cameraPhoto stays set. Without the permission, write and
     * read access are requested and cameraPhoto is left unchanged.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            String[] permis = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permis);
        }
    }

    public static void chooseImageSource(TaskPlaceZzEditActivity activity, String tag, String source) {
        // Tag "1" takes the camera path: it marks from and requests camera and storage
        // permissions, and the camera is launched later in onPermissionOpenAll. Any other tag
        // opens the gallery picker with compression, and its result arrives under request code
        // 188.
        if (tag.equals("1")) {
            activity.from = 1;
            String[] permis = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            activity.requestPermission(permis);
        } else {
            AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(activity), false).setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    public static void showPhotoChooser(TaskPlaceZzEditActivity activity) {
        DialogUtils.showPhotoDialog(activity, new TaskPlaceZzEditCallback(activity));
    }

    @Override
    public void initListener() {

    }

    @Override
    public ActivityPaiChaSpZhongzhiEditBinding getViewBinding() {
        return ActivityPaiChaSpZhongzhiEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_remark){
            // Passes a title, a hint, the current note text as info and tab 1; the edited text
            // returns through onEvent rather than onActivityResult.
            Bundle bundle = BundleHelper.makeBundle("title", "中止说明", "hint", "请输入中止说明");
            AppUiHelpers.putBundleTextInt(binding.tvRemark, bundle, "info", "tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.bt_right) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }
    }

    //提交中止说明
    private void postData() {
        RequestParams entity = new RequestParams(CommonHelper.appendHostUrl(new StringBuilder(), "/sdpc/sdcs/djcs"));
        entity.addHeader("Content-Type", "application/json");
        entity.addHeader("Origin-Content-Type", "application/json");

        // Validation runs before the button is disabled: first the note, then the attachments, and
        // each returns early with a toast.
        if (CommonHelper.isTextViewEmpty(binding.tvRemark)) {
            XToastUtil.showToast(this, "请输入中止说明");
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            //中止说明
            object.put("zzsm", binding.tvRemark.getText().toString());
            // jdzt is always sent as "1".
            object.put("jdzt", "1");
            //附件
            List<String> fjList = new ArrayList<>();
            // Collects the save path of every image in the grid, which holds both uploaded files
            // and those loaded from the record.
            if (imageAddFj != null && imageAddFj.getPaths() != null && !imageAddFj.getPaths().isEmpty()) {
                for (int i = 0; i < imageAddFj.getPaths().size(); i++) {
                    fjList.add(imageAddFj.getPaths().get(i).getSavePath());
                }
            }

            if (fjList.size() == 0) {
                XToastUtil.showToast(this, "请上传附件");
                return;
            }

            object.put("fj", StrUtils.listToString(fjList));
        } catch (JSONException e) {
        }

        // The whole JSON body is encrypted by SM2Utils with the params_token value, and the
        // ciphertext is what gets posted.
        String content = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), object.toString());

        // Disabled to block repeat submits; TaskPlaceZzSubmitCallback enables it again on an error
        // status or a failed request.
        binding.top.btRight.setEnabled(false);
        XHttpUtils.postJsonNoCan(this, entity, content, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new TaskPlaceZzSubmitCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled picks or photos are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                // 188 is the gallery request code and 909 is handled the same way. Each selected
                // item is saved with a watermark to private storage and then uploaded one by one,
                // and an empty saved path skips the upload.
                case 909: {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            String path = "";
                            if (media.isCompressed()) {
                                path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                if (!TextUtils.isEmpty(path)) {
                                    uploadFile(path);
                                }
                            } else {
                                // An uncompressed item is processed only when it has a non-empty
                                // real path.
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                    if (!TextUtils.isEmpty(path)) {
                                        uploadFile(path);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
                case 119: {
                    //相机拍照返回
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    // The decoded bitmap is written back through photoUri into cameraPhoto; the
                    // file is uploaded only if that write reports success.
                    boolean isSave = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                    if (isSave) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                }
                break;
            }
        }
    }

    // 上传图片
    private void uploadFile(String path) {
        RequestParams entity = new RequestParams(CommonHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        // Sent as a multipart part named "file".
        entity.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, entity, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TypeToken<XResultData<List<OssFileEntity>>> typeToken = new TypeToken<XResultData<List<OssFileEntity>>>() {
                };
                XResultData<List<OssFileEntity>> resultData = gson.fromJson(result, typeToken.getType());
                if (resultData.getStatus() == 0) {
                    // Even if the server returns several entries, only the first is added to the
                    // grid.
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddFj.addImage(resultData.getData().get(0));
                        imageAddFj.notifyData();
                    }
                } else {
                    XToastUtil.showToast(TaskPlaceZzEditActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the TextView can be set directly; null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null) {
            binding.tvRemark.setText(entity.getInfo());
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // from == 1 means the camera was chosen; createFileMuLu recreates an empty output file
        // first.
        if (from == 1){
            createFileMuLu();
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If cameraPhoto is still null because storage permission was not granted, the camera
            // is not launched.
            if (cameraPhoto != null) {
                //照片路径
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(it, 119);//打开相机
            }
        }
    }
}
