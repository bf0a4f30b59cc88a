/*
 * Screen that loads one record by the "ywbh" intent extra, lists its fields and shows the optional
 * input sections the server flags. It then collects a first-use date, a photo and two sets of
 * attachments, and submits them as one SM2-encrypted JSON body. Data flows from getData, which
 * sets section visibility, to postData, which validates only visible sections. The shared field
 * from is set by a dialog before any capture. It then decides which camera path
 * onPermissionOpenAll takes and which grid uploadFile fills. Captured or picked files return
 * through onActivityResult (codes 1, 119 and 188), and each one is uploaded on its own.
 */
package com.norvotec.jd831.ui.works.hecha;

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
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.HeChaInfoEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityHeChaMsgAddBinding;
import com.norvotec.jd831.ui.common.CameraActivity;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;
import unnamed.HeChaMsgAddCallbacks;
import unnamed.ProviderHelpers;
import unnamed.HeChaMsgAddResultCallback;

public class HeChaMsgAddActivity extends XBaseActivity<ActivityHeChaMsgAddBinding> implements View.OnClickListener {
    private int nowPosition = -1;
    /**
     * Content Uri for cameraPhoto, given to the system camera as EXTRA_OUTPUT and passed again to
     * XFileUtil when request 119 returns.
     */
    private Uri photoUri;
    /**
     * Empty file made by createFileMuLu before the system camera starts. It is read back when
     * request 119 returns.
     */
    private File cameraPhoto;
    /**
     * Target of the next capture: 1 is the photo grid, 2 the jds grid, 3 the xys grid. While it is
     * still 0, onPermissionOpenAll does nothing and uploadFile adds the result to no grid.
     */
    private int from = 0;
    private ImageAddUtil imageAddHdImg;       //吸毒人员照片
    private ImageAddUtil imageAddSjSkJds;       //社区戒毒/康复决定书
    private ImageAddUtil imageAddSjSkXys;       //社区戒毒/康复协议书
    /**
     * Record key from the "ywbh" extra. It is used in the getData query and as "bh" in the
     * submitted body.
     */
    private String bh;

    /**
     * Static bridges like this one let callback objects such as HeChaMsgAddCallbacks reach the
     * private handlers, passing the activity explicitly.
     */
    public static void invokeSinglePickChoice(HeChaMsgAddActivity v, String o, String action) {
        v.singlePickChoice(o, action);
    }

    /**
     * "1" starts the permission request, and the camera launches later from onPermissionOpenAll.
     * Any other value opens the gallery with room for 4 minus the images already in the target
     * grid. That is jds when from is 2 and xys otherwise, so xys holding 1 image allows 3 more.
     */
    private void singlePickChoice(String o, String action) {
        if (o.equals("1")) {
            //需要相机权限第一次申请权限
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            //选择图片
            AppUiHelpers.startForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())
                    .setMaxSelectNum(4 - (from == 2 ? imageAddSjSkJds : imageAddSjSkXys).getPaths().size()), 188);
        }
    }

    public static void invokeDatePicked(HeChaMsgAddActivity v, java.util.Date date, View view) {
        v.datePicked(date, view);
    }
    /**
     * Writes the picked date as yyyy-MM-dd. postData checks this text when linTime is visible and
     * sends it as ccxdsj whenever it is non-empty.
     */
    private void datePicked(java.util.Date date, View view) {
        ((ActivityHeChaMsgAddBinding)this.binding).tvCcxdTime.setText(StringHelper.formatDate("yyyy-MM-dd", date));
    }

    public static void invokeHdPickChoice(HeChaMsgAddActivity v, String o, String action) {
        v.hdPickChoice(o, action);
    }

    /**
     * The gallery limit of 1 matches imageAddHdImg.setMax(1) in initView.
     */
    private void hdPickChoice(String o, String action) {
        if (o.equals("1")) {
            //需要相机权限第一次申请权限
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            //选择图片
            AppUiHelpers.startForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())
                    .setMaxSelectNum(1), 188);
        }
    }

    public static void invokeUploadPath(HeChaMsgAddActivity v, LocalMedia item, String o, String action) {
        v.uploadPath(item, o, action);
    }

    /**
     * o and action are ignored, and only the item's getPath() value is uploaded.
     */
    private void uploadPath(LocalMedia item, String o, String action) {
        uploadFile(item.getPath());
    }

    public static void invokeShowHdPhotoDialog(HeChaMsgAddActivity v) {
        v.showHdPhotoDialog();
    }
    private void showHdPhotoDialog() {
        // Set before the dialog so a granted permission opens CameraActivity and the upload lands
        // in imageAddHdImg.
        from = 1;
        DialogUtils.showPhotoDialog(this, new HeChaMsgAddCallbacks(this, 0));
    }
    public static void invokeUploadRealPath(HeChaMsgAddActivity v, LocalMedia item, String o, String action) {
        v.uploadRealPath(item, o, action);
    }

    /**
     * Same as uploadPath, but with getRealPath().
     */
    private void uploadRealPath(LocalMedia item, String o, String action) {
        uploadFile(item.getRealPath());
    }

    public static void invokeMultiPickChoice(HeChaMsgAddActivity v, String o, String action) {
        v.multiPickChoice(o, action);
    }

    /**
     * The camera branch also asks for RECORD_AUDIO. The gallery limit always counts
     * imageAddSjSkJds, whatever from is, and at least one item must be chosen.
     */
    private void multiPickChoice(String o, String action) {
        if (o.equals("1")) {
            //需要相机权限第一次申请权限
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            //选择图片
            AppUiHelpers.startForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())
                    .setMaxSelectNum(4 - imageAddSjSkJds.getPaths().size())
                    .setMinSelectNum(1), 188);
        }
    }

    public static void invokeShowSjSkJdsDialog(HeChaMsgAddActivity v) {
        v.showSjSkJdsDialog();
    }
    private void showSjSkJdsDialog() {
        // With from set to 2, the camera path uses the system camera via request 119 and uploads
        // go to the jds grid.
        from = 2;
        DialogUtils.showPhotoDialog(this, new HeChaMsgAddCallbacks(this, 3));
    }

    public static void invokeShowSjSkXysDialog(HeChaMsgAddActivity v) {
        v.showSjSkXysDialog();
    }
    private void showSjSkXysDialog() {
        // from 3 takes the same system-camera path as 2, but uploads go to the xys grid.
        from = 3;
        DialogUtils.showPhotoDialog(this, new HeChaMsgAddCallbacks(this, 1));
    }


    /**
     * Checks run in this order: date, photo, jds, xys. The first one that fails shows a toast and
     * returns before any request is made.
     */
    private void postData() {

        JSONObject object = new JSONObject();
        try {
            object.put("bh",bh);
            if (binding.linTime.getVisibility()==View.VISIBLE&& TextUtils.isEmpty(binding.tvCcxdTime.getText().toString())){
                XToastUtil.showToast(this,"请选择初次吸毒时间");
                return;
            }
            if (!TextUtils.isEmpty(binding.tvCcxdTime.getText().toString())){
                object.put("ccxdsj",binding.tvCcxdTime.getText().toString());
            }
            if (binding.linXdryZp.getVisibility()==View.VISIBLE){
                // put replaces the same key each pass, so the last path is the one sent. The grid
                // is capped at 1 image.
                if (imageAddHdImg!=null && imageAddHdImg.getPaths() != null && imageAddHdImg.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHdImg.getPaths().size(); i++) {
                        object.put("xp",imageAddHdImg.getPaths().get(i).getSavePath());
                    }
                }
            }
            // Runs after the loop, so a visible photo section with an empty grid stops submission
            // here.
            if (binding.linXdryZp.getVisibility()==View.VISIBLE && imageAddHdImg.getPaths().size()==0){
                XToastUtil.showToast(this,"请上传吸毒人员照片");
                return;
            }
            // Each attachment becomes an object with lj (save path), mc (original name), hz (type
            // from the save path), dx (file size) and sjLy "3". Unlike xys, this array is built
            // even when linSjsk is hidden.
            JSONArray array = new JSONArray();
            if (imageAddSjSkJds!=null && imageAddSjSkJds.getPaths() != null && imageAddSjSkJds.getPaths().size() > 0) {
                for (int i = 0; i < imageAddSjSkJds.getPaths().size(); i++) {
                    JSONObject object1 = new JSONObject();
                    object1.put("lj",imageAddSjSkJds.getPaths().get(i).getSavePath());
                    object1.put("mc",imageAddSjSkJds.getPaths().get(i).getOriginName());
                    object1.put("hz", StrUtils.getFileType(imageAddSjSkJds.getPaths().get(i).getSavePath()));
                    object1.put("dx",imageAddSjSkJds.getPaths().get(i).getFileSize());
                    object1.put("sjLy","3");
                    array.put(object1);
                }
            }
            // Empty jds blocks submission only when its section is visible. A hidden section with
            // no files simply omits the "jds" key.
            if (binding.linSjsk.getVisibility()==View.VISIBLE && array.length()<=0){
                XToastUtil.showToast(this,"请上传社区戒毒/康复决定书");
                return;
            }
            if (array.length()>0) {
                object.put("jds", array);
            }

            JSONArray array1 = new JSONArray();
            // xys files are gathered only while their section is visible, so a hidden section
            // never sends "xys".
            if (binding.linSjskXys.getVisibility()==View.VISIBLE){
                if (imageAddSjSkXys!=null && imageAddSjSkXys.getPaths() != null && imageAddSjSkXys.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddSjSkXys.getPaths().size(); i++) {
                        JSONObject object1 = new JSONObject();
                        object1.put("lj",imageAddSjSkXys.getPaths().get(i).getSavePath());
                        object1.put("mc",imageAddSjSkXys.getPaths().get(i).getOriginName());
                        object1.put("hz",StrUtils.getFileType(imageAddSjSkXys.getPaths().get(i).getSavePath()));
                        object1.put("dx",imageAddSjSkXys.getPaths().get(i).getFileSize());
                        object1.put("sjLy","3");
                        array1.put(object1);
                    }
                }
            }
            if (binding.linSjskXys.getVisibility()==View.VISIBLE && array1.length()<=0){
                XToastUtil.showToast(this,"请上传社区戒毒/康复协议书");
                return;
            }
            if (array1.length()>0) {
                object.put("xys", array1);
            }

        } catch (JSONException ignored) {
        }

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/hcqq/ryhcRw.do"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The body is the JSON text passed through SM2Utils.encrypt together with the value the
        // helper returns for binding.btSubmit and "params_token". The submit button is turned on
        // again in onFailed and when the status is non-zero, so a failed attempt can be retried.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit,false,"params_token"),object.toString()), DialogUtils.showLoadDialog(this,getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String msg) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 counts as success: a task event is posted on the default EventBus and
                // the screen closes.
                if (xResultData.getStatus() == 0) {
                    XToastUtil.showToast(HeChaMsgAddActivity.this, getString(R.string.sub_sucess));
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(HeChaMsgAddActivity.this, xResultData.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFinished() {

            }

        });
    }


    @Override
    public void getData() {
        // Token saved under "params_token". It is combined with the "bh=" prefix and bh to build
        // the query value appended to the lookup URL.
        String hcToken = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, hcToken);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/hcqq/findHcqqById.do?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(HeChaMsgAddActivity.this, params, DialogUtils.showLoadDialog(this,""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<HeChaInfoEntity>>() {
                }.getType());
                // A failure status shows the server's error text. A success with null data changes
                // nothing on screen.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData()!=null){
                        ArrayList<CodeNameEntity> list=new ArrayList<>();
                        list.add(new CodeNameEntity("姓名：　　　　　",((HeChaInfoEntity)xResultData.getData()).getXm()));
                        // The id number goes through StrUtils.hideIdCard before display. The two
                        // phone rows carry an extra "1" argument.
                        list.add(new CodeNameEntity("身份证号：　　　",StrUtils.hideIdCard(((HeChaInfoEntity)xResultData.getData()).getZjhm())));
                        list.add(new CodeNameEntity("人员类型：　　　",((HeChaInfoEntity)xResultData.getData()).getRylxString()));
                        list.add(new CodeNameEntity("电话：　　　　　",((HeChaInfoEntity)xResultData.getData()).getLxdh(),"1"));
                        list.add(new CodeNameEntity("提交人：　　　　",((HeChaInfoEntity)xResultData.getData()).getLrrxm()));
                        list.add(new CodeNameEntity("提交人电话：　　",((HeChaInfoEntity)xResultData.getData()).getLrrDh(),"1"));
                        list.add(new CodeNameEntity("所属单位：　　　",((HeChaInfoEntity)xResultData.getData()).getLrrDw()));
                        binding.info.mRecycle.setAdapter(new CodeNameComListAdapter(HeChaMsgAddActivity.this,list));
                        // Each flag equal to "0" makes its section visible. Empty, null or other
                        // values leave it as it is. These visibilities decide which checks
                        // postData applies.
                        if (!TextUtils.isEmpty(((HeChaInfoEntity)xResultData.getData()).getSfRyZp()) &&((HeChaInfoEntity)xResultData.getData()).getSfRyZp().equals("0")){
                            binding.linXdryZp.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(((HeChaInfoEntity)xResultData.getData()).getSfCcSj()) &&((HeChaInfoEntity)xResultData.getData()).getSfCcSj().equals("0")){
                            binding.linTime.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(((HeChaInfoEntity)xResultData.getData()).getSfKfJd()) &&((HeChaInfoEntity)xResultData.getData()).getSfKfJd().equals("0")){
                            binding.linSjsk.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(((HeChaInfoEntity)xResultData.getData()).getSfKfXy()) &&((HeChaInfoEntity)xResultData.getData()).getSfKfXy().equals("0")){
                            binding.linSjskXys.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    XToastUtil.showToast(HeChaMsgAddActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

        });
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvCcxdTime.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The grid caps set here (1, 4, 4) match the gallery limits in hdPickChoice and the
        // 4-minus-count limits in the other pickers.
        bh = this.getIntent().getStringExtra("ywbh");
        binding.info.mRecycle.setLayoutManager(new LinearLayoutManager(this));

        imageAddHdImg = new ImageAddUtil(this, binding.gridXdryZp);
        imageAddHdImg.setMax(1);
        imageAddHdImg.setOnImageAddListener(new HeChaMsgAddCallbacks(this, 4));

        imageAddSjSkJds = new ImageAddUtil(this, binding.gridSjskJds);
        imageAddSjSkJds.setMax(4);
        imageAddSjSkJds.setOnImageAddListener(new HeChaMsgAddCallbacks(this, 5));

        imageAddSjSkXys = new ImageAddUtil(this, binding.gridSjskXys);
        imageAddSjSkXys.setMax(4);
        imageAddSjSkXys.setOnImageAddListener(new HeChaMsgAddCallbacks(this, 6));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera or gallery leaves every grid
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result of CameraActivity, started when from is 1. The image path comes back in
                // the "path" extra.
                case 1:
                    String path = data.getStringExtra("path");
                    uploadFile(path);
                    break;
                case 119:
                    try {
                        // The system camera wrote into cameraPhoto. It is decoded and written back
                        // through XFileUtil, and the file is uploaded only if that returns true.
                        // Any failure is reported with a toast.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean result = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (result) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception ignored) {
                        XToastUtil.showToast(this, "照片处理失败");
                    }
                    break;
                // For each picked item, a compressed path is uploaded with no size check.
                // Otherwise the real path, then the plain path, is checked by dividing its size by
                // 1000000. For example, 20,500,000 gives 20 or more and shows the dialog, while
                // 19,999,999 stays below 20 and uploads.
                case 188:
                    if (data == null) {
                        break;
                    }
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia localMedia : selectList) {
                            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                uploadFile(localMedia.getCompressPath());
                            } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                if (XFileUtil.getFileSize(localMedia.getRealPath()) / 1000000 >= 20) {
                                    DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), new HeChaMsgAddResultCallback(this, localMedia, 0));
                                    // This continue skips only this item, so the rest of the
                                    // selection is still uploaded. The dialog callback
                                    // receives only this item.
                                    continue;
                                } else {
                                    uploadFile(localMedia.getRealPath());
                                }
                            } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                                if (XFileUtil.getFileSize(localMedia.getPath()) / 1000000 >= 20) {
                                    DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), new HeChaMsgAddResultCallback(this, localMedia, 1));
                                    continue;
                                } else {
                                    uploadFile(localMedia.getPath());
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
    private void uploadFile(String path) {
        // Each call makes its own multipart request with the file under "file". Several picked
        // items therefore give several independent uploads and responses.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(HeChaMsgAddActivity.this, params, DialogUtils.showLoadDialog(this,getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null && ((List<OssFileEntity>)xResultData.getData()).size() > 0) {
                        // from is read when the response arrives, not when the upload starts. Only
                        // the first returned entity is added to the chosen grid.
                        if (from == 1) {
                            imageAddHdImg.addImage(((List<OssFileEntity>)xResultData.getData()).get(0));
                            imageAddHdImg.notifyData();
                        } else if (from == 2) {
                            imageAddSjSkJds.addImage(((List<OssFileEntity>)xResultData.getData()).get(0));
                            imageAddSjSkJds.notifyData();
                        } else if (from == 3) {
                            imageAddSjSkXys.addImage(((List<OssFileEntity>)xResultData.getData()).get(0));
                            imageAddSjSkXys.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(HeChaMsgAddActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }



    @Override
    public void onClick(View v) {
        // postData runs only when ButtonUtils.isFastClick() returns true.
        if (v.getId() == R.id.bt_submit) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }else if (v.getId()==R.id.tv_ccxd_time){
            // The picker callback is HeChaMsgAddCallbacks kind 2, and of the six column flags only
            // the first three are set.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new HeChaMsgAddCallbacks(this, 2))
                    , new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }

    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from==2||from==3){
            createFileMuLu();
            // A null file means createFileMuLu has only asked for storage access, so the camera is
            // not started this time.
            if (cameraPhoto == null) {
                return;
            }
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
            it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(it, 119);
        }else if(from==1){
            Intent intent=new Intent(this, CameraActivity.class);
            intent.putExtra("info","info");
            startActivityForResult(intent,1);
        }

    }
    /**
     * With both storage permissions, this replaces any existing file at PhotoUtil.createPath with
     * an empty one. If createNewFile throws, the stack trace is printed and cameraPhoto keeps the
     * new File object. Without the permissions, it asks for them again and leaves cameraPhoto
     * unchanged.
     */
    private void createFileMuLu() {
        // 是否开启了SD卡读写权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }



    @Override
    public ActivityHeChaMsgAddBinding getViewBinding() {
        return ActivityHeChaMsgAddBinding.inflate(getLayoutInflater());
    }

}
