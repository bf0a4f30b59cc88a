/*
 * Registers a warehouse keeper for a company. The user enters the unit name and unified social
 * credit code, picks the warehouses linked to that code, and supplies a keeper photo. A photo from
 * the camera or the gallery must pass a face check before it is uploaded, and the uploaded file
 * entry is kept in headUrl. Warehouse picks arrive as a ZiDianEventEntity over EventBus and are
 * kept in ziDianEvent. Submitting posts an SM2-encrypted JSON body; on success the company's
 * registration state is fetched and decides which screen opens next.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.QiYeInitEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityCangRegBinding;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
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

public class CangRegActivity extends XBaseActivity<ActivityCangRegBinding> implements View.OnClickListener {
    /**
     * Set to 0 when the camera option is chosen, so onPermissionOpenAll knows to open the camera.
     * It starts at 1 and nothing in this class sets it back.
     */
    private int from = 1;
    /**
     * Upload result for the keeper photo. It stays null until uploadFile succeeds, and addInfo
     * will not submit while it is null.
     */
    private OssFileEntity headUrl;
    /**
     * Latest warehouse selection from the list screen. It is cleared whenever the credit code text
     * changes.
     */
    private ZiDianEventEntity ziDianEvent;
    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btNext.setOnClickListener(this);
        binding.one.tvCangKu.setOnClickListener(this);
        binding.two.ivTwoHead.setOnClickListener(this);
        binding.one.etTyshDn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The warehouse list is fetched by credit code, so any edit to the code drops both
                // the label and the held selection. The empty label then blocks submission until
                // warehouses are picked again.
                binding.one.tvCangKu.setText("");
                ziDianEvent=null;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEvent receives the list screen's
        // choices while this screen exists.
        EventBus.getDefault().register(this);
        binding.two.tvZpTitle.setText("仓管员照片上传");
        binding.two.linTwo.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the unit name, credit code, warehouse label and photo in that order, and stops at the
     * first missing one with a toast. Only then does it build and send the registration body.
     */
    private void addInfo() {
        if(StringHelper.isEditTextEmpty(binding.one.etDwMc)){
            XToastUtil.showToast(this,"请输入单位名称");
            return;
        }
        if(StringHelper.isEditTextEmpty(binding.one.etTyshDn)){
            XToastUtil.showToast(this,"请输入统一社会信用代码");
            return;
        }

        if(StringHelper.isTextViewEmpty(binding.one.tvCangKu)){
            XToastUtil.showToast(this,"请选择您负责的仓库");
            return;
        }
        if(headUrl==null){
            XToastUtil.showToast(this,"请上传照片");
            return;
        }
        RequestParams params=new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/precursor/app/yzdqy/saveYzdCkZc"));
        JSONObject json= StringHelper.addTwoHeaders(params,"Content-Type","application/json","Origin-Content-Type","application/json");
        try{
            JSONArray array=new JSONArray();
            // ckBhs holds the bh of each selected warehouse in list order; with no selection it is
            // sent as an empty array. For example, two picks with bh A and B give ["A","B"].
            if(ziDianEvent!=null && ziDianEvent.getZiDianEntityList()!=null && ziDianEvent.getZiDianEntityList().size()>0){
                for(int i=0;i<ziDianEvent.getZiDianEntityList().size();i++){
                    array.put(ziDianEvent.getZiDianEntityList().get(i).getBh());
                }
            }
            json.put("ckBhs",array);
            if(headUrl!=null){
                // ryzp is a one-element array that describes the uploaded photo: its save path,
                // the file type taken from that path, its size, source "3", and the typed unit
                // name under mc. When a user is logged in, that user's id is sent as both lrrbh
                // and bjrbh.
                JSONArray arr=new JSONArray();
                JSONObject ob=new JSONObject();
                ob.put("lj",headUrl.getSavePath());
                ob.put("mc",headUrl.getOriginName());
                ob.put("hz",StrUtils.getFileType(headUrl.getSavePath()));
                ob.put("dx",headUrl.getFileSize());
                ob.put("mc",binding.one.etDwMc.getText().toString());
                ob.put("sjLy","3");
                if(UserInfoUtils.getUserInfo()!=null){
                    ob.put("lrrbh", UserInfoUtils.getUserInfo().getUserId());
                    ob.put("bjrbh",UserInfoUtils.getUserInfo().getUserId());
                }

                arr.put(ob);
                json.put("ryzp",arr);
            }

        }catch (JSONException e){
        }
        // The JSON text is encrypted by SM2Utils using the string the helper returns for the
        // params_token key, and the encrypted text is what gets posted.
        String pa= SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btNext,false,"params_token"),json.toString());
        XHttpUtils.postJson(this,params,pa,DialogUtils.showLoadDialog(this,getString(R.string.submiting)),true,true,new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
                // The submit button is re-enabled on finish and on failure, so the user can retry.
                binding.btNext.setEnabled(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btNext.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>(){ }.getType());
                // Status 0 means the record was saved, and the registration state is then read
                // again to choose the next screen. Any other status shows the server's errorInfo
                // and leaves the form unchanged.
                if(data.getStatus()==0){
                    XToastUtil.showToast(CangRegActivity.this,getString(R.string.save_sucess));
                    getQiYeCangKuMsg();
                }else{
                    XToastUtil.showToast(CangRegActivity.this,data.getErrorInfo());
                }

            }
        });
    }
    /**
     * Reads the company's warehouse registration state. Failures, and ck values other than "1" or
     * "2", do nothing and leave the user on this screen.
     */
    private void getQiYeCangKuMsg(){
        RequestParams params=new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/precursor/app/yzdqy/getSfZcCk"));
        params.addHeader("Content-Type","application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(this,params,null,new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<QiYeInitEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<QiYeInitEntity>>(){ }.getType());
                if(data.getStatus()==0){
                    if(data.getData()!=null){
                        // ck "1" opens MainActivity with a from extra, and ck "2" opens
                        // QiYeSpActivity; in both cases this screen closes.
                        if(data.getData().getCk().equals("1")){
                            XIntentUtil.redirectToNextActivity(CangRegActivity.this,MainActivity.class,"from","from");
                            finish();
                        }
                        if(data.getData().getCk().equals("2")){
                            XIntentUtil.redirectToNextActivity(CangRegActivity.this,QiYeSpActivity.class);
                            finish();
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_cang_ku){
            // The list screen is queried by the credit code passed as val, so a code is required
            // before it can open. from=1 tags the request so that onEvent accepts only the
            // matching reply.
            if(StringHelper.isEditTextEmpty(binding.one.etTyshDn)){
                XToastUtil.showToast(this,"请输入统一社会信用代码");
                return;
            }
            Bundle bundle=new Bundle();
            bundle.putInt("from",1);
            bundle.putString("param","cklb");
            bundle.putString("val",binding.one.etTyshDn.getText().toString());
            bundle.putString("title","仓库列表");
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class,bundle);
        }

        if(view.getId()==R.id.bt_next){
            // addInfo runs only when ButtonUtils.isFastClick() returns true.
            if(ButtonUtils.isFastClick()){
                addInfo();
            }
        }
        if(view.getId()==R.id.iv_two_head){
            // "1" opens the camera, anything else the gallery
            DialogUtils.showPhotoDialog(this, (code, name) -> onPhotoSourceChosen(code, name));
        }
    }

    /**
     * 供 MultiEventCallback 调用
     */
    public static void onDialogResult(CangRegActivity activity, String code, String name) {
        activity.onPhotoSourceChosen(code, name);
    }

    /**
     * Code "1" records camera mode and asks for camera and storage permissions; the camera itself
     * opens from onPermissionOpenAll. Any other code opens the gallery picker for exactly one
     * compressed image, returned under request code 188.
     */
    private void onPhotoSourceChosen(String code, String name) {
        if (code.equals("1")) {
            from = 0;
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            AppUiHelpers.openImageGallery(PictureSelector.create(this),false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .forResult(188);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity entity){
        // Only events with from 1 are accepted, matching the bundle sent when the list was opened.
        // The label shows the selection as text built by StrUtils.listToZiDianText.
        if(entity!=null && entity.getFrom()==1){
            ziDianEvent=entity;
            binding.one.tvCangKu.setText(StrUtils.listToZiDianText(entity.getZiDianEntityList()));
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Permission callbacks can fire for other reasons, so the camera opens only after the
        // camera option has set from to 0. Its result comes back under request code 1.
        if (from == 0) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("info", "info");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored. Request 1 carries the camera's path extra.
        // Requests 188 and 909 carry a picker list, where each item's compressed path is preferred
        // over its real path, and items with neither are skipped.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 1:
                        faceZc(data.getStringExtra("path"));
                        break;
                    case 909:
                    case 188:
                        ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (selectList != null) {
                            for (LocalMedia media : selectList) {
                                if(!TextUtils.isEmpty(media.getCompressPath())){
                                    faceZc(media.getCompressPath());
                                }else{
                                    if(!TextUtils.isEmpty(media.getRealPath())){
                                        faceZc(media.getRealPath());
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
     * Sends the image as BASE64 in an encrypted map to the face-check endpoint. Only a status 0
     * response whose data is true leads to uploadFile; otherwise the server's errorInfo is shown.
     * A failed request does nothing, so headUrl keeps its previous value.
     */
    private void faceZc(String path){
        RequestParams params=new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/face/library/qdzc"));
        HashMap<String,Object> map= CommonHelper.addHeadersAndNewMap(params,"Content-Type","application/json","Origin-Content-Type","application/json");
        map.put("image", XFileUtil.imageToBase64(path));
        map.put("image_type","BASE64");
        XHttpUtils.postJson(this,params, CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")),DialogUtils.showLoadDialog(this,""),new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData<Boolean>>(){ }.getType());
                if(data.getStatus()== 0 && ((Boolean)data.getData())){
                    uploadFile(path);
                }else{
                    XToastUtil.showToast(CangRegActivity.this,data.getErrorInfo());
                }
            }
        });

    }
    /**
     * 上传图片
     *
     * @param filePath
     */
    private void uploadFile(String filePath) {
        // Uploads the file as a multipart body under the field name file. On status 0 the first
        // returned entry becomes headUrl and its savePath is loaded into the photo view. An empty
        // list leaves headUrl unchanged and shows no toast.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/certificat/upload"));
        params.addBodyParameter("file", new File(filePath));
        XHttpUtils.uploadFile(this, params,DialogUtils.showLoadDialog(this,getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if(data.getData()!=null&& data.getData().size()>0){
                        headUrl=data.getData().get(0);
                        XImageUtils.load(CangRegActivity.this,data.getData().get(0).getSavePath(),binding.two.ivTwoHead);
                        XToastUtil.showToast(CangRegActivity.this,getString(R.string.upload_sucess));

                    }
                } else {
                    XToastUtil.showToast(CangRegActivity.this,data.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public ActivityCangRegBinding getViewBinding() {
        return ActivityCangRegBinding.inflate(getLayoutInflater());
    }
}
