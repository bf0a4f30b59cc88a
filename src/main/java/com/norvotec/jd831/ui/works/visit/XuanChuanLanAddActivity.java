/*
 * Lets the user create a record, or edit one passed in the intent extra "msg", by filling in a
 * name, an area, an address with coordinates, a type and up to ten photos, then submitting it as
 * JSON passed through SM2Utils.encrypt. Photos come from the camera or the gallery. Each one is
 * uploaded on its own, and the returned file entry is added to the ImageAddUtil grid; postData
 * later turns the grid's entries into the zp array. Pickers and dialogs report back through
 * callback objects that call the static bridge methods at the bottom, and map choices arrive as
 * EventBus events. After a successful save an empty XclGlListEntity is posted on EventBus so
 * subscribers reload, and the screen closes.
 */
package com.norvotec.jd831.ui.works.visit;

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
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.XclGlListEntity;
import com.norvotec.jd831.databinding.ActivityXclAddBinding;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.MultiTargetCallbackDispatcher;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;
import unnamed.XuanChuanLanAddCallback;

/**
 * 宣传栏 添加界面
 */
public class XuanChuanLanAddActivity extends XBaseActivity<ActivityXclAddBinding> implements View.OnClickListener {


    /**
     * xclBh is set only in edit mode and is sent as bh. sqQhdm is the area code sent to the
     * server, taken from the edited record or from the area picker.
     */
    private String xclBh, sqQhdm;
    /**
     * Code of the chosen type, sent as lx; the type text view shows only the name, so both must be
     * updated together.
     */
    private String jfTypeCode;

    /**
     * Target file for the camera. It is also reassigned to each watermarked gallery copy before
     * upload, and it is saved across recreation so the camera result can still be decoded.
     */
    private File cameraPhoto;     //创建的照片的file
    /**
     * Set to 0 when the photo-source dialog opens. onPermissionOpenAll launches the camera only
     * while it is 0, so the permission request from initView alone does not open the camera.
     */
    private int from = 1;
    private Uri photoUri;          //获取照片的Uri
    /**
     * Holds the photo grid's entries; its cap of 10 also bounds how many gallery images can be
     * picked.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Coordinates kept as strings, filled from the edited record or from a map choice; postData
     * never checks them, only the address text.
     */
    private String mLongitude, mLatitude;

    /**
     * Prepares an empty file for the camera to write into. When read permission is granted, it
     * deletes any file at the PhotoUtil path and creates a new one. Otherwise it asks for storage
     * permissions and leaves cameraPhoto unchanged, which is null on the first run.
     */
    private void createFileMuLu() {

        /**
         * 构建好 图片要拍照后保存的 文件夹路径
         * */
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));

            try {
                if (cameraPhoto.exists()) cameraPhoto.delete();//删除文件
                cameraPhoto.createNewFile();//创建文件
            } catch (IOException e) {
            }
        } else {
            //权限管理
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }


    /**
     * Caps the grid at 10 images and registers for EventBus so onEvent can receive map choices;
     * onDestroy undoes the registration.
     */
    @Override
    public void initView() {
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        createFileMuLu();
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setMax(10);
        imageAddImg.setOnImageAddListener(new XuanChuanLanAddCallback(this));

        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvJfArea.setOnClickListener(this);
        binding.etAddress.setOnClickListener(this);
        binding.tvXclType.setOnClickListener(this);
    }


    /**
     * Switches to edit mode when the intent carries a record under "msg". It fills each field and
     * keeps bh, the type code, the coordinates and the area code, so postData sends them unchanged
     * unless the user edits them. Existing photos go into the grid as OssFileEntity items built
     * from each photo's lj, mc and dx, which postData maps back to the same keys.
     */
    @Override
    public void getData() {
        XclGlListEntity xclGlListEntity = (XclGlListEntity) getIntent().getSerializableExtra("msg");
        if (xclGlListEntity != null) {
            setTitle("宣传栏信息更新");
            this.xclBh = xclGlListEntity.getBh();
            binding.etXclJc.setText(xclGlListEntity.getMc());
            // The five area level names are joined with no separator; postData only checks that
            // this text is not empty.
            binding.tvJfArea.setText(xclGlListEntity.getShenQhmc() + xclGlListEntity.getShiQhmc()
                    + xclGlListEntity.getQxQhmc() + xclGlListEntity.getXzQhmc() + xclGlListEntity.getSqQhmc());

            if (xclGlListEntity.getLx() != null) {
                binding.tvXclType.setText(xclGlListEntity.getLx().getName());
                this.jfTypeCode = xclGlListEntity.getLx().getCode();
            }

            this.mLongitude = xclGlListEntity.getLng();
            this.mLatitude = xclGlListEntity.getLat();
            binding.etAddress.setText(xclGlListEntity.getDz());
            this.sqQhdm = xclGlListEntity.getSqQhdm();

            if (xclGlListEntity.getZp() != null && xclGlListEntity.getZp().size() > 0) {
                for (int i = 0; i < xclGlListEntity.getZp().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(xclGlListEntity.getZp().get(i).getLj());
                    ossFileEntity.setOriginName(xclGlListEntity.getZp().get(i).getMc());
                    ossFileEntity.setFileSize(xclGlListEntity.getZp().get(i).getDx());
                    imageAddImg.addImage(ossFileEntity);
                    imageAddImg.notifyData();
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_jf_area) {   //查询所属区域
            // The area picker is seeded with the signed-in user's area code, and its choice comes
            // back through XuanChuanLanAddCallback.
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm());
            areaPickerViewDialog.show();
            areaPickerViewDialog.setAreaPickerViewCallback(new XuanChuanLanAddCallback(this));
        } else if (v.getId() == R.id.et_address) {  //定位
            // No result is read here; the address and coordinates change only when onEvent
            // receives a posted MapChoiceEntity.
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (v.getId() == R.id.bt_sure) {  //提交
            // Submission runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) postData();
        } else if (v.getId() == R.id.tv_xcl_type) {  //宣传栏类型
            CodeNameDialog codeNameDialog = new CodeNameDialog(this, StrUtils.getXclTypeList());
            // The dispatcher gets this activity and the dialog, the same two objects the static
            // bridge onXclTypeChosen takes.
            codeNameDialog.setOnClickDataListener(new MultiTargetCallbackDispatcher(
                    19, this, codeNameDialog));
            codeNameDialog.show();
        }
    }


    /**
     * 提交信息
     */
    private void postData() {
        // The request is built first. The fields are then checked in the order name, area,
        // address, type, and the first empty one stops the submit with a toast. The photo check
        // comes only after the JSON is built.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/xcl/saveOrUpdate"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        if (StringHelper.isEditTextEmpty(binding.etXclJc)) {
            XToastUtil.showToast(this, "请输入宣传栏简称(30字)");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvJfArea)) {
            XToastUtil.showToast(this, "请选择所属地区");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.etAddress)) {
            XToastUtil.showToast(this, "请输入详细地址");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvXclType)) {
            XToastUtil.showToast(this, "请选择宣传栏类型");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // bh is included only when editing; the toast after a successful save also switches
            // between edit and add on the same field.
            if (!TextUtils.isEmpty(this.xclBh)) {
                jsonObject.put("bh", this.xclBh);
            }
            jsonObject.put("mc", binding.etXclJc.getText().toString());
            jsonObject.put("sqQhdm", sqQhdm);
            jsonObject.put("dz", this.binding.etAddress.getText().toString());
            jsonObject.put("lx", this.jfTypeCode);
            jsonObject.put("sjLy", "3");
            jsonObject.put("lng", mLongitude);
            jsonObject.put("lat", mLatitude);

            JSONArray jsonArray = new JSONArray();
            // Each grid entry becomes one zp object that maps savePath, originName and fileSize to
            // lj, mc and dx, with hz taken from the save path's file type. For example, two
            // uploaded photos give a two-element array.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject ossInfoJson = new JSONObject();
                    ossInfoJson.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    ossInfoJson.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    ossInfoJson.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    ossInfoJson.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArray.put(ossInfoJson);
                }
            }

            // At least one photo is required. Returning here happens before the submit button is
            // touched, so it stays usable.
            if (jsonArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传宣传栏照片");
                return;
            } else {
                jsonObject.put("zp", jsonArray);
            }
        } catch (JSONException ignored) {
        }

        // The value returned here is the key handed to SM2Utils.encrypt together with the JSON
        // body.
        String params = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");

        XHttpUtils.postJsonNoCan(this, requestParams, SM2Utils.encrypt(params, jsonObject.toString()), com.norvotec.jd831.utils.DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseStr) {
                Gson gson = new Gson();
                // Parsed as a raw XResultData, because only the status and the error text are
                // read.
                XResultData<Void> result = gson.fromJson(responseStr, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means saved: the toast wording depends on xclBh, an empty
                // XclGlListEntity is posted so subscribers such as the detail screen reload, and
                // the screen finishes. Any other status shows the server's error and re-enables
                // submit.
                if (result.getStatus() == 0) {
                    if (!TextUtils.isEmpty(xclBh)) {
                        XToastUtil.showToast(XuanChuanLanAddActivity.this, getString(R.string.edit_sucess));
                    } else {
                        XToastUtil.showToast(XuanChuanLanAddActivity.this, getString(R.string.add_sucess));
                    }
                    EventBus.getDefault().post(new XclGlListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(XuanChuanLanAddActivity.this, result.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String ex) {
                // A network failure shows nothing but re-enables submit so the user can retry.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 上传图片
     */
    private void uploadFile(String path) {
        // Sends one local file as the multipart field "file". Only the first entry of the returned
        // list is added to the grid, so each call adds at most one photo. Server errors show a
        // toast; failures add nothing and show nothing.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        requestParams.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseStr) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> result = gson.fromJson(responseStr, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (result.getStatus() == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        imageAddImg.addImage(result.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(XuanChuanLanAddActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String ex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other result code, such as a cancelled camera, are ignored, and the
        // empty camera file stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {    //处理回调的图片
                // Matches startActivityForResult(intent, 119) in onPermissionOpenAll. The
                // full-size shot is decoded from cameraPhoto, rewritten through photoUri, and
                // uploaded only when that rewrite reports true. An exception shows a message.
                case 119: { //拍照的 回调
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean flag = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (flag)
                            uploadFile(cameraPhoto.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "图片处理失败，请重试");
                    }
                    break;
                }
                // 188 is the gallery request from chooseImageSource; 909 is handled the same way.
                case 188:
                case 909: {
                    ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>)
                            PictureSelector.obtainSelectorList(data);

                    if (selectList != null) {
                        // Every selected item is copied with a watermark into private storage and
                        // uploaded separately, so several uploads can run at once and cameraPhoto
                        // ends up pointing at the last copy. An uncompressed item is processed
                        // only when it has a real path, and an empty returned path skips the item.
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                String filePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                if (!TextUtils.isEmpty(filePath)) {
                                    cameraPhoto = new File(filePath);
                                    uploadFile(cameraPhoto.getAbsolutePath());
                                }
                            } else {
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    String filePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                    if (!TextUtils.isEmpty(filePath)) {
                                        cameraPhoto = new File(filePath);
                                        uploadFile(cameraPhoto.getAbsolutePath());
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }


    /**
     * 选择图片
     *
     * @param imgType
     * @param videoType
     */
    private void chooseImageSource(String imgType, String videoType) {
        // With imgType "1" the code only requests camera and storage permissions; the camera
        // itself starts in onPermissionOpenAll because openPhotoDialog set from to 0. Any other
        // value opens the gallery, and videoType is not used.
        if (imgType.equals("1")) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // Selection is limited to the free slots and needs at least one item. For example,
            // with 3 photos already in the grid, at most 7 more can be picked. The result returns
            // under 188.
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(10 - imageAddImg.getSize())
                    .setMinSelectNum(1)
                    .forResult(188);
        }
    }


    /**
     * 弹出选择照片来源的对话框
     */
    private void openPhotoDialog() {
        // Sets the flag checked by onPermissionOpenAll before the photo-source dialog is shown.
        from = 0;
        DialogUtils.showPhotoDialog(XuanChuanLanAddActivity.this, new XuanChuanLanAddCallback(this));
    }


    /**
     * 显示所属区域
     *
     * @param areaList
     */
    private void showAreaText(List areaList) {
        // Only the displayed text changes here; the code sent to the server is set separately in
        // loadAreaCode.
        String text = StrUtils.getShowAreaListText(areaList);
        binding.tvJfArea.setText(text);
    }


    /**
     * 获取所属区域的code
     *
     * @param nameList
     * @param codeList
     */
    private void loadAreaCode(List nameList, List codeList) {
        // The code taken from codeList becomes sqQhdm, and FactoryUtils is then asked for that
        // code's area names with this screen's callback. nameList is not used.
        sqQhdm = (String) ProviderHelpers.getWithOffset(codeList, -1);
        FactoryUtils.getCodeAreaName(XuanChuanLanAddActivity.this, sqQhdm, new XuanChuanLanAddCallback(this));
    }


    /**
     * 宣传栏 类型
     *
     * @param codeNameDialog
     */
    private void applyXclType(CodeNameDialog codeNameDialog) {
        // Stores the code returned by StringHelper.applyCodeSelection, which also receives the
        // type text view.
        jfTypeCode = StringHelper.applyCodeSelection(codeNameDialog, binding.tvXclType);
    }


    /**
     * Runs on the main thread for each MapChoiceEntity posted while the screen is registered; lat
     * and lon are turned into strings by concatenation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity entity) {
        if (entity != null) {  //更新地址及经纬度
            binding.etAddress.setText(entity.getAddress());
            mLatitude = entity.getLat() + "";
            mLongitude = entity.getLon() + "";
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so this screen receives no events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Saves the camera target path and its Uri so that, if the activity is recreated while the
     * camera is open, case 119 can still decode and upload the shot.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraPhoto != null) outState.putString("camera_photo", cameraPhoto.getAbsolutePath());
        outState.putParcelable("photo_uri", photoUri);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("camera_photo");
        if (path != null) cameraPhoto = new File(path);
        photoUri = savedInstanceState.getParcelable("photo_uri");
    }


    /**
     * When from is 0, it recreates the empty camera file, wraps it in a Uri through XFileUtil and
     * launches the system camera with that Uri as output under request 119. Nothing is launched if
     * the file could not be prepared.
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 0) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);//获取图片路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 119);
            }
        }
    }


    /**
     * Static bridges let the callback objects reach this activity's private handlers; each one
     * only forwards its arguments.
     */
    public static void showPhotoDialogFor(XuanChuanLanAddActivity activity) {
        activity.openPhotoDialog();
    }


    public static void onXclTypeChosen(XuanChuanLanAddActivity activity, CodeNameDialog codeNameDialog) {
        activity.applyXclType(codeNameDialog);
    }


    public static void showAreaListText(XuanChuanLanAddActivity activity, List areaList) {
        activity.showAreaText(areaList);
    }


    public static void handleImageSourceChoice(XuanChuanLanAddActivity activity, String imgType, String videoType) {
        activity.chooseImageSource(imgType, videoType);
    }


    public static void loadCodeAreaName(XuanChuanLanAddActivity activity, List nameList, List codeList) {
        activity.loadAreaCode(nameList, codeList);
    }


    @Override
    public ActivityXclAddBinding getViewBinding() {
        return ActivityXclAddBinding.inflate(getLayoutInflater());
    }
}
