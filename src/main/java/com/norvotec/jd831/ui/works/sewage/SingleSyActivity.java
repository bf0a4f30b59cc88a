/*
 * Shows one sample record for bh, cydBh and rwzBh, lets the user fill in the send-sample details
 * and attach proof photos, then submits them. initView reads the three keys from the Intent and
 * sets up the image grid, and getData runs an encrypted GET that fills the read-only sampling
 * fields and pre-fills the editable fields, jyBh, syFsCode and existing attachments. Photos go
 * through requestCameraAndStorage, then onPermissionOpenAll (camera launch), then
 * onActivityResult, then uploadFile, which appends each server-side file entry to imageAddImg.
 * postData checks the fields and at least two photos, builds JSON, SM2-encrypts it with the cached
 * token and posts it, finishing the screen on success.
 */
package com.norvotec.jd831.ui.works.sewage;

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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.WsYbInfoEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiDgsyBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 单人执法 确认送样
 */
public class SingleSyActivity extends XBaseActivity<ActivityWuShuiDgsyBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onSendWayChosen(SingleSyActivity activity, CodeNameDialog dialog) {
        // Forwards to the private applySendWay, so the stored code in syFsCode and the label in
        // tvSysFs update the same way as with the in-class dialog listener.
        activity.applySendWay(dialog);
    }
    /**
     * All three come from Intent extras in initView and form the getData query; only bh is reused
     * on submit, as the single entry of ybBhList.
     */
    private String bh,cydBh,rwzBh;
    /**
     * Content URI for cameraPhoto, handed to the camera as EXTRA_OUTPUT and later to
     * bitmapToFilePath when the result comes back.
     */
    private Uri photoUri;
    /**
     * Recreated empty by createFileMuLu before each capture; it stays null until storage
     * permissions are granted, and a null value stops the camera launch in onPermissionOpenAll.
     */
    private File cameraPhoto;
    /**
     * Set to 1 by requestCameraAndStorage; onPermissionOpenAll opens the camera only when it
     * equals 1.
     */
    private int from=0;
    /**
     * Holds both attachments loaded in getData and files returned by uploadFile; postData turns
     * its getPaths entries into fjList.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Starts as the server's jyFs and is replaced by a dialog choice; it is sent unchanged as
     * jyFs, so it matches what tvSysFs shows.
     */
    private String syFsCode;
    /**
     * Filled only by a successful getData and echoed back as jyBh on submit; it stays null if that
     * request never succeeded.
     */
    private String jyBh;

    /**
     * Runs only when both storage permissions are already granted; otherwise it just requests them
     * again and leaves cameraPhoto as it was.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(SingleSyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(SingleSyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String path = PhotoUtil.createPath(SingleSyActivity.this);
            cameraPhoto=new File(path);
            try {
                // Deleting and recreating the file gives the camera an empty target, so bytes from
                // an earlier capture can't be mixed into the new one.
                if(cameraPhoto.exists()){//如果文件已经存在，则删除
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // The IOException is only printed, so cameraPhoto stays assigned and the camera is
                // still launched with it.
                e.printStackTrace();
            }

        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void getData() {
        /**
         * 根据采样单编号查询
         */
        String token= XShareCacheUtils.getInstance().getString("params_token");
        // The builder already ends in "rwzBh=" and is handed to StringHelper.appendEncrypted along
        // with rwzBh and the token cached under params_token.
        String query=StringHelper.appendEncrypted(
                new StringBuilder().append("bh=").append(bh).append("&cydBh=").append(cydBh).append("&rwzBh="), rwzBh, token);
        // The resulting query string is appended after getYb?query= on the host URL.
        RequestParams params=new RequestParams(StringHelper.appendHostUrlWithQuery(new StringBuilder(),
                "/sewage/app/yb/getYb?query=", query));
        params.addHeader("Content-Type",
                "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type",
                "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                // Fields are filled only when status is 0 and data is non-null; every other
                // response, and onFailed, leaves the screen blank.
                XResultData<WsYbInfoEntity> data=new Gson().fromJson(response,new TypeToken<XResultData<WsYbInfoEntity>>(){}.getType());
                if(data.getStatus()==0&&data.getData()!=null){
//                    采样基础信息
                    binding.top.tvCyTime.setText(data.getData().getCySj());//采样时间
                    binding.top.tvCyr.setText(data.getData().getCyr());//采样人
                    binding.top.tvCyBh.setText(data.getData().getYbBh());//样本编号
                    binding.top.tvCyDw.setText(data.getData().getMc());//采样单位
                    binding.top.tvCyAddress.setText(data.getData().getDz());

//                    送样人
                    binding.tvSyrName.setText(data.getData().getSyXm());
                    binding.tvSyrDh.setText(data.getData().getSyDh());
                    binding.tvSyDizzhi.setText(data.getData().getSyDz());
                    jyBh=data.getData().getJyBh();
//                    送样证明照片
                    if(data.getData().getFjVOList()!=null&&data.getData().getFjVOList().size()>0){
                        for(int i=0;i<data.getData().getFjVOList().size();i++){
                            OssFileEntity fileEntity=new OssFileEntity();
                            fileEntity.setSavePath(data.getData().getFjVOList().get(i).getLj());
                            fileEntity.setOriginName(data.getData().getFjVOList().get(i).getMc());
                            fileEntity.setFileSize(data.getData().getFjVOList().get(i).getDx());
                            imageAddImg.addImage(fileEntity);
                        }
                        imageAddImg.notifyData();
                    }

                    // Pre-filling syFsCode lets a resubmit without reopening the dialog send the
                    // existing jyFs.
                    syFsCode=data.getData().getJyFs();
                    binding.etSysName.setText(data.getData().getJyrXm());
                    binding.tvSysTime.setText(StrUtils.jieQuTime(data.getData().getJySj()));
                    binding.tvSysFs.setText(StrUtils.getWsJsTypeListText(data.getData().getJyFs()));

                }
            }

            @Override
            public void onFailed(int errCode, String errorInfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        // Only these three views dispatch to onClick; the image grid uses its own add listener set
        // in initView.
        binding.btSubmit.setOnClickListener(this);
        binding.tvSysTime.setOnClickListener(this);
        binding.tvSysFs.setOnClickListener(this);

    }

    @Override
    public void initView() {
        bh=getIntent().getStringExtra("bh");
        cydBh=getIntent().getStringExtra("cydBh");
        rwzBh=getIntent().getStringExtra("rwzBh");
        // The grid is bound to gridImg with a capacity of 4, and its add callback starts the
        // permission-then-camera path.
        imageAddImg=new ImageAddUtil(this,binding.gridImg);
        imageAddImg.setMax(4);
        //拍照
        imageAddImg.setOnImageAddListener(this::requestCameraAndStorage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing is uploaded and the grid is
        // unchanged.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 1://拍照
                    try {
                        // Request code 1 matches the camera intent started in onPermissionOpenAll.
                        // The full-size image is read from the EXTRA_OUTPUT file and written back
                        // through bitmapToFilePath. Upload only happens when that returns true;
                        // any exception drops the photo and shows a message.
                        Bitmap picBitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        // Upload happens only when bitmapToFilePath returns true.
                        boolean b=XFileUtil.bitmapToFilePath(this,picBitmap,photoUri,cameraPhoto);
                        if(b){
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(SingleSyActivity.this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(SingleSyActivity.this, "照片处理失败，请重新拍照");
                    }

                    break;
//                相册选择
                case PictureConfig.CHOOSE_REQUEST:
                    // Gallery results prefer the compressed path and fall back to the real path,
                    // skipping entries where it is empty; each file is uploaded separately with
                    // its own loading dialog.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                uploadFile(media.getCompressPath());
                            } else {
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    uploadFile(media.getRealPath());
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.bt_submit){
            // postData runs only when isFastClick returns true, which filters out rapid repeat
            // taps.
            if (ButtonUtils.isFastClick()) {
                postData();
            }

        }else if(view.getId()==R.id.tv_sys_time){//选择送样时间
            // The flag array enables year, month and day only, so applySysTime receives a date
            // without a time of day.
            AppUiHelpers.showTimePicker(new TimePickerBuilder(this, this::applySysTime),
                    new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }else if(view.getId()==R.id.tv_sys_fs){
            // The dialog lists StrUtils.getWsJsTypeList; picking an item goes through
            // applySendWay.
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getWsJsTypeList());
            dialog.setOnClickDataListener(() -> applySendWay(dialog));
            dialog.show();
        }
    }


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // This callback fires for any full grant, and the from check keeps non-camera grants from
        // opening the camera.
        if(from==1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Request code 1 is the case handled in onActivityResult for camera results.
                startActivityForResult(intent1, 1);
            }
        }
    }

    @Override
    public ActivityWuShuiDgsyBinding getViewBinding() {
        return ActivityWuShuiDgsyBinding.inflate(getLayoutInflater());
    }

    private void requestCameraAndStorage() {
        from = 1;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void applySysTime(Date date, android.view.View v) {
        // The label holds only the day, e.g. a picked date shows as yyyy-MM-dd, and postData later
        // adds " 00:00:00" to make a full timestamp.
        String s = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvSysTime.setText(s);
    }

    private void applySendWay(CodeNameDialog dialog) {
        // StringHelper.applyCodeSelection receives the dialog and tvSysFs, and its return value
        // becomes syFsCode.
        syFsCode = StringHelper.applyCodeSelection(dialog, binding.tvSysFs);
    }

    /**
     * 提交
     */
    private void postData() {
        // The request is built before validation; any failed check returns before anything is
        // sent.
        RequestParams params =new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/saveOrUpdateJy"));
        params.addHeader("Content-Type",
                "application/json");
        params.addHeader("Origin-Content-Type",
                "application/json");
        //判空
        if (StringHelper.isTextViewEmpty(binding.tvSysTime)) {
            XToastUtil.showToast(SingleSyActivity.this, "请选择送样时间");
            return;
        }

        if(StringHelper.isTextViewEmpty(binding.tvSysFs)){
            XToastUtil.showToast(SingleSyActivity.this, "请选择送样方式");
            return;
        }

        if(StringHelper.isEditTextEmpty(binding.etSysName)){
            XToastUtil.showToast(SingleSyActivity.this, "请输入送样人姓名");
            return;
        }

        JSONObject json=new JSONObject();
        try {
            json.put("jyBh",jyBh);
            json.put("jyrXm",binding.etSysName.getText().toString());//送样人姓名
            // For example, a label of yyyy-MM-dd becomes "yyyy-MM-dd 00:00:00" in jySj.
            json.put("jySj",binding.tvSysTime.getText().toString()+" 00:00:00");//送样时间
            json.put("sjLy", "3");//数据来源
            json.put("jyFs",syFsCode);//送样方式
            JSONArray ybBhArray=new JSONArray();
            ybBhArray.put(bh);
            json.put("ybBhList",ybBhArray);
            JSONArray fjList=new JSONArray();
//            送样证明文件
            if(imageAddImg!=null&&imageAddImg.getPaths()!=null&&imageAddImg.getPaths().size()>0){
                for(int i=0;i<imageAddImg.getPaths().size();i++){
                    JSONObject fileJson=new JSONObject();
                    fileJson.put("lj",imageAddImg.getPaths().get(i).getSavePath());
                    fileJson.put("mc",imageAddImg.getPaths().get(i).getOriginName());
                    fileJson.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                    fileJson.put("dx",imageAddImg.getPaths().get(i).getFileSize());
                    fjList.put(fileJson);
                }
            }

            // Zero photos and one photo show different messages; for example, one upload gives
            // fjList.length() of 1, which fails the second check and returns.
            if(fjList.length()<=0){
                XToastUtil.showToast(SingleSyActivity.this, "请上传送样证明照片");
                return;
            }
            if(fjList.length()>0&&fjList.length()<2){
                XToastUtil.showToast(SingleSyActivity.this, "请至少上传2张送样证明照片");
                return;
            }
            json.put("fjList",fjList);
        } catch (JSONException e) {
        }

        // 禁用提交按钮并取得加密用的 token
        String key= ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token");
        // The request body is the SM2 encryption of the JSON text under the token read back from
        // the cache.
        XHttpUtils.postJson(this, params,  SM2Utils.encrypt(key, json.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        XResultData data = new Gson().fromJson(response,
                                new TypeToken<XResultData>() {
                                }.getType());
                        // On status 0 a list-refresh event goes to the default EventBus before
                        // finish; any other status shows the server's errorInfo.
                        if (data.getStatus() == 0) {
                            XToastUtil.showToast(SingleSyActivity.this, getString(R.string.sub_sucess));
                            StringHelper.postTalkList(EventBus.getDefault());
                            finish();
                        } else {
                            XToastUtil.showToast(SingleSyActivity.this, data.getErrorInfo());
                            binding.btSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errorInfo) {
                        binding.btSubmit.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    private void uploadFile(String mCurrentPhotoPath) {
        // Sends the file as the multipart field "file"; the response is parsed as a list of
        // OssFileEntity.
        RequestParams params =new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(mCurrentPhotoPath));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(response,
                        new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                if (data.getStatus() == 0) {
                    if(data.getData()!=null&&data.getData().size()>0) {
                        // Only the first returned entry is added to the grid; an empty or null
                        // list adds nothing and shows no message.
                        imageAddImg.addImage(data.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(SingleSyActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errorInfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
