/*
 * Runs the screen that uploads a wastewater monitoring report. The user picks sample numbers group
 * by group, takes one photo of the report, and submits an SM2-encrypted JSON body. Tapping tvGlRw
 * loads the groups once through FactoryUtils and caches them in allDataList. A BaseStringDialog
 * picks a group, and YbbhChoiceListActivity opens with that group and its index. The edited group
 * comes back as a ZiDianEventEntity on EventBus, which rebuilds rwBhList and the label. The photo
 * path runs from the image grid through a permission request, the camera, onActivityResult and
 * uploadFile, and the returned file entry is what postData later sends.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.YbbhZuEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiJcBgscBinding;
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
import com.norvotec.jd831.widget.BaseStringDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 废水监测报告上传
 */
public class JgJCBgUploadActivity extends XBaseActivity<ActivityWuShuiJcBgscBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void redirectToChoiceList(JgJCBgUploadActivity activity, List datas, BaseStringDialog dialog) {
        // Delegates to openChoiceList, so the dialog's current index must be a valid position in
        // datas.
        activity.openChoiceList(datas, dialog);
    }

    /**
     * Filled by the first successful fetch and reused afterwards; onEvent replaces single entries
     * by index, so its order must match the dialog labels.
     */
    private List<YbbhZuEntity> allDataList;
    private ImageAddUtil imageAddImg;
    /**
     * Read from the shared cache under "JG_BH" in getData; it stays null when no user info is
     * stored, and postData then sends it as is.
     */
    private String jgBh;
    /**
     * Camera output file, created in createFileMuLu and read back in onActivityResult.
     */
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * Set to 1 by prepareCameraCapture; onPermissionOpenAll starts the camera only when it equals
     * 1.
     */
    private int from=0;
    /**
     * Sample numbers chosen across all groups; onEvent rebuilds it and postData sends it as ybBhs.
     */
    private List<String> rwBhList = new ArrayList<>();
    private String taskBh;

    @Override
    public ActivityWuShuiJcBgscBinding getViewBinding() {
        return ActivityWuShuiJcBgscBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Registration lets onEvent receive selections; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvGlRw.setOnClickListener(this);

        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // With at most one image, the loop in postData writes the bgLj, bgFjMc and bgFjDx keys
        // exactly once.
        imageAddImg.setMax(1);
        imageAddImg.setOnImageAddListener(() -> prepareCameraCapture());
    }

    @Override
    public void getData() {
        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        if(loginEntity!=null){
            binding.tvJcjg.setText(loginEntity.getYhssdw());
            binding.tvScr.setText(loginEntity.getUserName());
            jgBh = XShareCacheUtils.getInstance().getString("JG_BH");
        }
    }

    private void postData() {
        // The URL and headers are built before validation, so an early return simply drops them.
        String url = StringHelper.appendHostUrl(new StringBuilder(),"/sewage/rwz/bg/sc");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        // Checks run in this order: samples, report name, report number, then the uploaded image
        // inside the try. The submit button is only touched at the post call, so any early return
        // leaves it enabled.
        if(StringHelper.isTextViewEmpty(binding.tvGlRw)){
            XToastUtil.showToast(this,"请选择样本编号");
            return;
        }
        if(StringHelper.isEditTextEmpty(binding.etBgMc)){
            XToastUtil.showToast(this,"请输入报告名称");
            return;
        }
        if(StringHelper.isEditTextEmpty(binding.etBgNum)){
            XToastUtil.showToast(this,"请输入报告编号");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bgBh", binding.etBgNum.getText().toString());
            jsonObject.put("sjLy", "3");
            jsonObject.put("bgMc", binding.etBgMc.getText().toString());
            jsonObject.put("jgBh", jgBh);
            jsonObject.put("jgMc", binding.tvJcjg.getText().toString());
            JSONArray jsonArray = new JSONArray();
            // tvGlRw is cleared whenever rwBhList becomes empty, and that label is checked first,
            // so an empty ybBhs array should not get past validation.
            if(rwBhList!=null&&rwBhList.size()>0){
                for(int i=0;i<rwBhList.size();i++){
                    jsonArray.put(rwBhList.get(i));
                }
            }
            jsonObject.put("ybBhs",jsonArray);

            if(imageAddImg!=null&&imageAddImg.getPaths()!=null&&imageAddImg.getPaths().size()>0){

                // Each pass overwrites the same three keys, so only the last path would count if
                // more than one existed.
                for (int i=0;i<imageAddImg.getPaths().size();i++){
                    jsonObject.put("bgLj",imageAddImg.getPaths().get(i).getSavePath());
                    jsonObject.put("bgFjMc",imageAddImg.getPaths().get(i).getOriginName());
                    jsonObject.put("bgFjDx",imageAddImg.getPaths().get(i).getFileSize());
                }
            }else{
                XToastUtil.showToast(this,"请上传检测报告");
                return;
            }
        } catch (JSONException e) {
        }
        // The body is the encrypted JSON string. A loading dialog shows during the request, and
        // the button is re-enabled in onFailed and when the status is non-zero.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, this.getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String res) {
                XResultData resultData = new Gson().fromJson(res, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success. The activity then posts through
                // StringHelper.postTalkList on the default EventBus and closes, so the button
                // stays disabled.
                if (resultData.getStatus() == 0 ) {
                    XToastUtil.showToast(JgJCBgUploadActivity.this,JgJCBgUploadActivity.this.getString(R.string.sub_sucess));
                    StringHelper.postTalkList(EventBus.getDefault());
                    finish();
                }else {
                    XToastUtil.showToast(JgJCBgUploadActivity.this,resultData.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }
            @Override
            public void onFailed(int failedCode, String res) {
                // Failure only re-enables the button and shows no message here.
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.bt_submit){
            // postData runs only when ButtonUtils.isFastClick() returns true.
            if (!ButtonUtils.isFastClick()) {
                return;
            }
            postData();
        }else if(v.getId()==R.id.tv_gl_rw){
            // A cached non-empty list is shown straight away; otherwise the list is fetched and
            // setAllDataAndShow caches it before showing.
            if(allDataList!=null&&allDataList.size()>0){
                showMbw(allDataList);
            }else{
                FactoryUtils.getWsJgBgTaskList(this, list -> setAllDataAndShow(list));
            }
        }
    }

    /**
     * Labels are built in the same order as allDataList, so the dialog's index maps directly to a
     * group.
     */
    private void showMbw(List<YbbhZuEntity> allDataList) {
        ArrayList<String> listRw = new ArrayList<>();
        for(int i=0;i<allDataList.size();i++){
            listRw.add(allDataList.get(i).getRwzMc());
        }
        BaseStringDialog dialog= new BaseStringDialog(this,listRw);
        // After the user picks a label, openChoiceList reads dialog.getIndex() to find the group.
        dialog.setOnClickDataListener(() -> openChoiceList(allDataList, dialog));
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity xEvent) {
        if(xEvent!=null){
            if(allDataList!=null&&allDataList.size()>0){
                // getFrom() is the index sent earlier as "pos", so the returned group replaces the
                // one that was opened.
                allDataList.set(xEvent.getFrom(),xEvent.getYbbhZuEntity());
                ArrayList<String> listRw = new ArrayList<>();
                // 按全部分组的当前选择重新收集样本编号
                rwBhList.clear();
                for(int i=0;i<allDataList.size();i++){
                    YbbhZuEntity data = allDataList.get(i);
                    if(data!=null&&data.getYbbhvos()!=null&&data.getYbbhvos().size()>0) {
                        for (int j = 0; j < data.getYbbhvos().size(); j++) {
                            if (data.getYbbhvos().get(j).isChoice()) {
                                // A group name is added once even when several of its samples are
                                // chosen.
                                if(!StrUtils.listContains(listRw,data.getRwzMc())){
                                    listRw.add(data.getRwzMc());
                                }
                                rwBhList.add(data.getYbbhvos().get(j).getYbbh());
                            }
                        }
                    }
                }
                // With no sample chosen, the label is cleared, which makes postData stop at the
                // sample check.
                if(rwBhList.size()==0){
                    binding.tvGlRw.setText("");
                    listRw.clear();
                    rwBhList.clear();
                }else{
                    binding.tvGlRw.setText(StrUtils.listToString(listRw));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setAllDataAndShow(List<YbbhZuEntity> allDataList) {
        this.allDataList = allDataList;
        showMbw(allDataList);
    }

    private void openChoiceList(List<YbbhZuEntity> datas,BaseStringDialog dialog) {
        Bundle bundle = new Bundle();
        // "info" carries the selected group, cast to Serializable for the bundle.
        bundle.putSerializable("info", (Serializable) datas.get(dialog.getIndex()));
        // 传递已选样本编号
        if(rwBhList!=null&&rwBhList.size()>0){
            // "val" is the joined list of every sample number chosen so far, across all groups; it
            // is omitted when nothing is chosen.
            bundle.putString("val", StrUtils.listToString(rwBhList));
        }
        // 传递下标
        bundle.putInt("pos", dialog.getIndex());
        XIntentUtil.redirectToNextActivity(this, YbbhChoiceListActivity.class, bundle);
    }

    private void prepareCameraCapture() {
        from=1;
        // 相机拍照
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 1) {
            // The file is created only if both storage permissions are granted; otherwise
            // permissions are requested again, and the null check below skips the launch.
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Request code 1 is matched in onActivityResult, and the camera writes into
                // photoUri.
                startActivityForResult(intent, 1);
            }
        }
    }

    private void createFileMuLu() {
        int permission = ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission1 = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED && permission1 == PackageManager.PERMISSION_GRANTED) {
            String path = PhotoUtil.createPath(this);

            //    创建用来保存照片的文件
            cameraPhoto = new File(path);
            try {
                // Any old file at the path is deleted and recreated empty before capture; an
                // IOException is only printed.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    private void uploadFile(String path) {
        // The photo is sent as the multipart field "file".
        String url = StringHelper.appendHostUrl(new StringBuilder(),"/certificat/upload");
        RequestParams params = new RequestParams(url);
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, this.getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String res) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(res, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Only the first returned entry is added to the grid; a non-zero status or empty
                // data leaves the grid unchanged without a message.
                if (resultData.getStatus() == 0 && resultData.getData()!=null&&resultData.getData().size()>0) {
                    imageAddImg.addImage(resultData.getData().get(0));
                    imageAddImg.notifyData();
                }
            }
            @Override
            public void onFailed(int failedCode, String res) {
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture does nothing.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == 1) {
                    // The captured file is decoded and handed to XFileUtil.bitmapToFilePath, and
                    // its boolean result decides whether the upload starts.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean is = XFileUtil.bitmapToFilePath(this, bitmap, photoUri,cameraPhoto);
                    if (is) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                }
            } catch (Exception e) {
                // Any exception here, such as cameraPhoto being null, ends in a toast asking the
                // user to take the photo again.
                e.printStackTrace();
                XToastUtil.showToast(this,"照片处理失败，请重新拍照");
            }
        }
    }
}
