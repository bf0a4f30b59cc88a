/*
 * A screen for adding or editing a vehicle record. initView reads the intent extras, initListener
 * wires the views, and getData fills the form from an optional CarInfoEntity extra. A photo comes
 * from the camera (permission request, then onPermissionOpenAll, then a capture with request code
 * 119) or from the gallery (request code 188); each one is uploaded, and the server's
 * OssFileEntity joins imageAddImg. The area picker fills the region ids and names, and the unit
 * chosen in UnitChoiceActivity comes back through the EventBus handler onEvent. postData checks
 * the form, builds a JSON body and posts it to the save or the update endpoint depending on bh,
 * then posts a CarListEntity event and closes the screen.
 */
package com.norvotec.jd831.ui.works.car;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.keyboard.KingKeyboard;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CarInfoEntity;
import com.norvotec.jd831.bean.CarListEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.databinding.ActivityCarAddBinding;
import com.norvotec.jd831.ui.common.UnitChoiceActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.luck.picture.lib.basic.PictureSelector;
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class CarAddActivity extends XBaseActivity<ActivityCarAddBinding> implements View.OnClickListener{


    /**
     * Custom keyboard attached to the plate-number field; the TextWatcher in initListener reads
     * its type and sends key codes to it.
     */
    private KingKeyboard keyboard;
    /**
     * Length of the plate text just before the latest edit. onTextChanged uses it to tell when the
     * first character goes into an empty field.
     */
    private int beforeCount = 0;
    /**
     * Content Uri handed to the camera as EXTRA_OUTPUT. It is also passed to
     * XFileUtil.bitmapToFilePath when the capture returns.
     */
    private Uri photoUri;
    /**
     * File the camera writes into. createFileMuLu creates it, and onActivityResult reads it for
     * request code 119.
     */
    private File cameraPhoto;
    /**
     * Set to 0 just before the camera permission request, so that onPermissionOpenAll knows to
     * launch the camera. Its starting value of 1 makes a permission grant from any other path do
     * nothing here.
     */
    private int from = 1;
    /**
     * Photo grid helper. It is created in initView with a limit of one image, so initView must run
     * before initListener or getData touch it.
     */
    private ImageAddUtil imageAddImg;
    //营运车辆/非营运车辆
    private String yycl;
    //营运证有效期状态
    private String yyzZt;
    //编号
    private String bh;
    //省id
    private String shengId;
    //市id
    private String cityId;
    //区id
    private String quId;
    //镇街id
    private String zhenId;
    //街道id
    private String jieId;
    //编码
    private String xzqh;
    /**
     * Display names for each region level, kept next to the matching id fields and sent together
     * with them in postData.
     */
    private String sheng;
    private String city;
    private String qu;
    private String zhen;
    private String jie;
    //交管部门编码
    private String jgbm;

    /**
     * Inflates the view binding that every other method reads through binding.
     */
    @Override
    public ActivityCarAddBinding getViewBinding() {
        return ActivityCarAddBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        StrUtils.getPhotoVideoText(binding.tvPhotoInfo,null);
        // The grid is capped at one image, so the gallery selector below also asks for exactly
        // one.
        imageAddImg = new ImageAddUtil(this,binding.gridImg);
        imageAddImg.setMax(1);
        // The extras are yycl, yyzt and bh. A non-empty bh later switches postData to the update
        // endpoint and adds bh to the body.
        yycl = getIntent().getStringExtra("yycl");
        yyzZt = getIntent().getStringExtra("yyzt");
        bh = getIntent().getStringExtra("bh");
        // When a yyzt extra is present, the validity-date and status views are disabled, so the
        // value from the intent is the one that is submitted.
        if(!TextUtils.isEmpty(yyzZt)){
            binding.tvYyzzt.setEnabled(false);
            binding.tvYyTime.setEnabled(false);
        }
        // The value "0" hides linFyy and sets one title, and any other non-empty value sets the
        // other title. A null or empty value leaves both the layout and the title unchanged.
        if(!TextUtils.isEmpty(yycl)){
            if(yycl.equals("0")){
                //非营运
                binding.linFyy.setVisibility(View.GONE);
                setTitle("非营运车辆信息");
            }else{
                setTitle("营运车辆信息");
            }
        }
        keyboard = new KingKeyboard(CarAddActivity.this, binding.topLin);
        //车牌号键盘
        keyboard.register(binding.etCph, 1028);
        // Registration makes onEvent receive UnitEntity events. It is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化事件
     */
    @Override
    public void initListener() {
        // Tapping the grid's add cell opens a dialog. Code "1" takes the camera path, and any
        // other code opens the gallery.
        imageAddImg.setOnImageAddListener(() -> {
            DialogUtils.showPhotoDialog(CarAddActivity.this, (code, name) -> {
                if(code.equals("1")){
                    // from is set before the permission request because the grant callback arrives
                    // later in onPermissionOpenAll and reads it there.
                    from = 0;
                    requestPermission(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE});
                }else{
                    // Single-image gallery pick with Glide loading and compression; the result
                    // comes back in onActivityResult under request code 188.
                    AppUiHelpers.openImageGallery(PictureSelector.create(CarAddActivity.this),false)
                            .setImageEngine(XGlideEngine.createGlideEngine())
                            .setCompressEngine(new XImageFileCompressEngine())
                            .setMaxSelectNum(1)
                            .setMinSelectNum(1)
                            .forResult(188);
                }
            });
        });
        binding.tvAddress.setOnClickListener(this);
        binding.etCph.setOnClickListener(this);
        binding.tvYyTime.setOnClickListener(this);
        binding.tvYyzzt.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvJgbm.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        // Switches the keyboard as the plate text moves between empty and non-empty.
        binding.etCph.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Records the old length, with 0 for null or empty text, before the change is
                // applied.
                if(TextUtils.isEmpty(charSequence)){
                    beforeCount = 0;
                }else{
                    beforeCount = charSequence.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the field has just been emptied and the keyboard is not of type 1028, key
                // -102 is sent to it.
                if(TextUtils.isEmpty(charSequence)){
                    if (keyboard.getKeyboardType() != 1028) {
                        keyboard.sendKey(-102);
                    }
                }else {
                    // Only the first character typed into an empty field triggers key -2, and only
                    // while the keyboard is of type 1028. For example, typing into an empty field
                    // gives beforeCount 0 and length 1, so -2 is sent; the second character has
                    // beforeCount 1, so nothing is sent.
                    if(beforeCount == 0){
                        if(keyboard.getKeyboardType() == 1028){
                            keyboard.sendKey(-2);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 回显传入的车辆信息
     */
    @Override
    public void getData() {
        // When there is no "info" extra, the form stays empty and all region fields stay null.
        CarInfoEntity mApiData = (CarInfoEntity) getIntent().getSerializableExtra("info");
        if(mApiData!=null){
            binding.etCph.setText(mApiData.getCph());
            binding.etCllx.setText(mApiData.getLx());
            binding.edYyzbh.setText(mApiData.getYyzbh());
            binding.tvYyTime.setText(mApiData.getYyzJssj());
            if(mApiData.getYyzZt()!=null){
                StrUtils.setYyZtUI(mApiData.getYyzZt().getCode(),mApiData.getYyzZt().getName(),binding.tvYyzzt);
            }
            shengId = mApiData.getShengQhdm();
            sheng = mApiData.getShengQhmc();
            cityId = mApiData.getShiQhdm();
            city = mApiData.getShiQhmc();
            quId = mApiData.getQxQhdm();
            qu = mApiData.getQxQhmc();
            // xzqh takes the county code, the same value as quId. It is sent as areaId when
            // choosing a unit.
            xzqh = mApiData.getQxQhdm();
            zhenId = mApiData.getXzQhdm();
            zhen = mApiData.getXzQhmc();
            jieId = mApiData.getSqQhdm();
            jie = mApiData.getSqQhmc();
            jgbm = mApiData.getDwdm();
            // Every level goes through StrUtils.getDev with an empty default.
            binding.tvAddress.setText(StrUtils.getDev(sheng,"")+ StrUtils.getDev(city,"")+ StrUtils.getDev(qu,"")+StrUtils.getDev(zhen,"")+StrUtils.getDev(jie,""));
            binding.tvJgbm.setText(mApiData.getDwmc());
            // Each server photo entry is mapped into an OssFileEntity: lj becomes the save path,
            // mc the original name and dx the file size. postData then writes them back under the
            // same keys.
            if(mApiData.getZp()!=null&&mApiData.getZp().size()>0){
                for(int i=0;i<mApiData.getZp().size();i++){
                    OssFileEntity mFileEntity = new OssFileEntity();
                    mFileEntity.setSavePath(mApiData.getZp().get(i).getLj());
                    mFileEntity.setOriginName(mApiData.getZp().get(i).getMc());
                    mFileEntity.setFileSize(mApiData.getZp().get(i).getDx());
                    imageAddImg.addImage(mFileEntity);
                    imageAddImg.notifyData();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored.
        if(resultCode == RESULT_OK){
            if(requestCode == 119){
                // The camera wrote its image through photoUri. The file is decoded and written
                // again by XFileUtil.bitmapToFilePath, and the upload happens only when that call
                // reports success.
                Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                //写进文件
                boolean is = XFileUtil.bitmapToFilePath(CarAddActivity.this,bitmap,photoUri,cameraPhoto);
                if(is){
                    uploadFile(cameraPhoto.getAbsolutePath());
                } else {
                    XToastUtil.showToast(CarAddActivity.this, "图片处理失败");
                }
            }else if(requestCode == 188 || requestCode == 909){
                // Each selected item uploads its compressed path when compression ran, otherwise
                // its real path. Items with an empty real path are skipped.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(intent);
                if(selectList!=null){
                    for(LocalMedia media:selectList){
                        if (media.isCompressed()) {
                            uploadFile(media.getCompressPath());
                        } else {
                            if(!TextUtils.isEmpty(media.getRealPath())){
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_yy_time) {//运营证时间
            // The picked date is shown as yyyy-MM-dd. Its millisecond timestamp goes to
            // StrUtils.getDaysBetweenTimestamps, which is also given the status view.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (Date date, View v) -> {
                binding.tvYyTime.setText(StringHelper.formatDate("yyyy-MM-dd", date));
                long timestamp = date.getTime();
                StrUtils.getDaysBetweenTimestamps(timestamp,binding.tvYyzzt);
            }),new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_yyzzt) {//营运证状态
            // This click only checks that a validity date is chosen; the status text comes from
            // the date picker.
            if(StringHelper.isTextViewEmpty(binding.tvYyTime)){
                XToastUtil.showToast(this, "请先选择营运证有效期");
                return;
            }
        } else if (view.getId() == R.id.tv_address) {//选择区域
            // Level 3 limits the picker to province, city and county. Town and street are cleared,
            // since they belonged to the previous area.
            AreaPickerViewDialog mDialog = new AreaPickerViewDialog(this, "999999", 3);
            mDialog.show();
            mDialog.setAreaPickerViewCallback((data, dataId) -> {
                // xzqh becomes whatever ProviderHelpers.getFromEnd returns for dataId and 1. The
                // town and street fields are reset before the levels are copied.
                xzqh = (String) ProviderHelpers.getFromEnd(dataId, 1);
                zhenId = "";
                zhen = "";
                jieId = "";
                jie = "";
                // The size checks guard each level. When dataId has one entry, only the province
                // fields are replaced, and the city and county fields keep their earlier values.
                if(dataId.size()>=1){
                    shengId = dataId.get(0);
                    sheng = data.get(0);
                }
                if(dataId.size()>=2){
                    cityId = dataId.get(1);
                    city = data.get(1);
                }
                if(dataId.size()>=3){
                    quId = dataId.get(2);
                    qu = data.get(2);
                }
                binding.tvAddress.setText(StrUtils.listToStringText(data));
                // The unit is cleared because it was chosen for the previous area.
                binding.tvJgbm.setText("");
                jgbm = "";
            });
        } else if (view.getId() == R.id.tv_jgbm) {//选择交管部门
            // A unit can only be chosen once an area is set, because xzqh is passed as areaId.
            if(StringHelper.isTextViewEmpty(binding.tvAddress)){
                XToastUtil.showToast(this, "请先选择行政区域");
                return;
            }
            // The bundle carries from "car", areaId from xzqh and dwlx "17". The chosen unit comes
            // back through onEvent rather than an activity result.
            Bundle bundle = StringHelper.createStringBundle("from","car");
            bundle.putString("areaId",xzqh);
            bundle.putString("dwlx","17");
            XIntentUtil.redirectToNextActivity(this, UnitChoiceActivity.class,bundle);
        } else if (view.getId() == R.id.bt_sure) {//确定
            // Submission happens only when ButtonUtils.isFastClick allows it.
            if(ButtonUtils.isFastClick()){
                postData();
            }
        }
    }

    /**
     * 提交数据
     */
    private void postData() {
        String mUrl = "";
        // An empty or null bh selects the save endpoint, and any other value selects update.
        if(TextUtils.isEmpty(bh)){
            mUrl = "/personinfo/app/djzl/cl/save";
        }else{
            mUrl = "/personinfo/app/djzl/cl/update";
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), mUrl));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Checks run in order and stop at the first failure with a toast. The plate and type
        // fields are always required. The permit number, date, area and unit are required only
        // when yycl is "1".
        if(StringHelper.isEditTextEmpty(binding.etCph)){
            XToastUtil.showToast(this, "请输入车牌号");
            return;
        }
        if(StringHelper.isEditTextEmpty(binding.etCllx)){
            XToastUtil.showToast(this, "请输入车辆类型");
            return;
        }
        if(!TextUtils.isEmpty(yycl)){
            if(yycl.equals("1")){
                if(StringHelper.isEditTextEmpty(binding.edYyzbh)){
                    XToastUtil.showToast(this, "请输入营运证编号");
                    return;
                }
                if(StringHelper.isTextViewEmpty(binding.tvYyTime)){
                    XToastUtil.showToast(this, "请选择营运证有效期");
                    return;
                }
                if(StringHelper.isTextViewEmpty(binding.tvAddress)){
                    XToastUtil.showToast(this, "请选择车辆所属地区");
                    return;
                }
                if(StringHelper.isTextViewEmpty(binding.tvJgbm)){
                    XToastUtil.showToast(this, "请选择所属交管部门");
                    return;
                }
            }
        }
        JSONObject object = new JSONObject();
        try {
            // bh is added only for updates, matching the endpoint chosen above.
            if(!TextUtils.isEmpty(bh)){
                object.put("bh",bh);
            }
            object.put("sfYycl",yycl);
            object.put("cph",binding.etCph.getText().toString());
            object.put("lx",binding.etCllx.getText().toString());
            object.put("yyzbh",binding.edYyzbh.getText().toString());
            object.put("yyzJssj",binding.tvYyTime.getText().toString());
            object.put("yyzZt",yyzZt);
            object.put("shengQhdm",shengId);
            object.put("shengQhmc",sheng);
            object.put("shiQhdm",cityId);
            object.put("shiQhmc",city);
            object.put("qxQhdm",quId);
            object.put("qxQhmc",qu);
            object.put("xzQhdm",zhenId);
            object.put("xzQhmc",zhen);
            // sjLy is always sent as the constant "3".
            object.put("sjLy","3");
            object.put("dwdm",jgbm);
            object.put("dwmc",binding.tvJgbm.getText().toString());
            // Each uploaded image becomes one zp entry. hz is derived from the save path by
            // StrUtils.getFileType, and an empty grid sends an empty array.
            JSONArray mJsonArray = new JSONArray();
            if(imageAddImg!=null&&imageAddImg.getPaths()!=null&&imageAddImg.getPaths().size()>0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject mJsonObject = new JSONObject();
                    mJsonObject.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    mJsonObject.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    mJsonObject.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    mJsonObject.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    mJsonArray.put(mJsonObject);
                }
            }
            object.put("zp",mJsonArray);
        } catch (JSONException e) {
        }
        // The JSON text passes through SM2Utils.encrypt. Its first argument comes from
        // ProviderHelpers.setEnabledGetString, which is given binding.btSure, false and
        // "params_token". A loading dialog is shown during the request.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure,false,"params_token"), object.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Object> model = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                // Status 0 means success: the toast depends on bh, a new CarListEntity is posted
                // on the EventBus, and the screen closes. Any other status shows the server's
                // error text and re-enables the submit button.
                if (model.getStatus() == 0) {
                    if(!TextUtils.isEmpty(bh)){
                        XToastUtil.showToast(CarAddActivity.this, getString(R.string.edit_sucess));
                    }else{
                        XToastUtil.showToast(CarAddActivity.this, getString(R.string.add_sucess));
                    }
                    EventBus.getDefault().post(new CarListEntity());
                    finish();
                }else{
                    XToastUtil.showToast(CarAddActivity.this, model.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String message) {
                // A transport failure only re-enables the submit button so the user can try again.
                binding.btSure.setEnabled(true);
            }
        });
    }

    /**
     * 创建拍照文件
     */
    private void createFileMuLu() {
        // The photo file is created only when READ_EXTERNAL_STORAGE is granted. Any existing file
        // at the path is deleted and an empty one is created. Otherwise permissions are requested,
        // and cameraPhoto keeps its previous value, which is null on the first attempt.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            cameraPhoto = new File(PhotoUtil.createPath(CarAddActivity.this));
            try {
                if(cameraPhoto.exists()){
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
        }else{
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the subscriber registered in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 全部权限获取完成
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Only a grant that follows the camera choice (from == 0) opens the camera.
        if(from==0){
            createFileMuLu();
            // A null cameraPhoto means the file could not be prepared, so the capture is not
            // started.
            if(cameraPhoto!=null){
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full image to this Uri, which
                // onActivityResult then reads back through cameraPhoto.
                photoUri = XFileUtil.getUriFromFile(CarAddActivity.this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 119);
            }
        }
    }

    private void uploadFile(String path) {
        // Sends the file as the multipart field "file" to the upload endpoint, with a loading
        // dialog shown.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File mFile = new File(path);
        params.addBodyParameter("file", mFile);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> model = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (model.getStatus() == 0) {
                    // Only the first returned entry is added to the grid, and an empty list adds
                    // nothing.
                    if (model.getData() != null && model.getData().size() > 0) {
                        imageAddImg.addImage(model.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    // A non-zero status shows the server's error text, and the grid is left
                    // unchanged.
                    XToastUtil.showToast(CarAddActivity.this, model.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }


    /**
     * EventBus简单事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnitEntity entity) {
        // Fills the unit name and its code jgbm from the UnitEntity that the unit chooser posts.
        // The handler runs on the main thread, so it can update views directly.
        if(entity!=null){
            binding.tvJgbm.setText(entity.getDwmc());
            jgbm = entity.getDwdm();
        }
    }
}
