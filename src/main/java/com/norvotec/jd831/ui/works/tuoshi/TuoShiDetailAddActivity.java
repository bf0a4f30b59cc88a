/*
 * Builds the screen for creating or editing one follow-up record for a person. It shows the
 * logged-in user as checker and loads the person's name, then collects a check date, a result
 * choice, process text typed on another screen and at most one site photo. Pickers, dialogs, the
 * photo chooser and the person loader report back through helper callback objects, which call the
 * static entry points near the end; those forward to private handlers. A record passed as "fkVO"
 * in the intent extras switches the screen to edit mode, which prefills the fields and submits to
 * an update endpoint instead of the create endpoint. A photo is uploaded as soon as it is picked,
 * and the server path that comes back is what the submit later sends.
 */
package com.norvotec.jd831.ui.works.tuoshi;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.LgXdryTstgFkVO;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TuoShiDetailEntity;
import com.norvotec.jd831.databinding.ActivityTuoshiDetailAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.MultiTargetCallbackDispatcher;
import unnamed.StringHelper;
import unnamed.TuoShiDetailAddCallback;

/**
 * The activity is its own click listener, so one onClick routes the submit button and the three
 * tappable fields by view id.
 */
public class TuoShiDetailAddActivity extends XBaseActivity<ActivityTuoshiDetailAddBinding> implements View.OnClickListener {

    /**
     * Holds the last person delivered to onPeopleLoaded; stays null until that load returns.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * Read from the "id" intent extra in initView; getData loads the person with it and addData
     * sends it as xyrbh.
     */
    private String peoId;
    /**
     * Starts empty, so the create request sends an empty checker id when no login info is cached.
     */
    private String czrbh = "";
    private String czrmc = "";
    private String yjMc;
    /**
     * Both this and yjMc are filled only from the first entry of the person's status list in
     * onPeopleLoaded.
     */
    private String yjBh;

    /**
     * Set to the watermarked private copy after a gallery pick, or to a new temp file by
     * createFileMuLu; set to null when that file can't be created.
     */
    private File cameraPhoto;
    /**
     * Becomes "1" or "2" in onResultSelected, or is copied from the stored record in edit mode;
     * addData and updateData send it as czjg.
     */
    private String czjgCode;//核查结果 1已查证未找到 2已查证且找到
    /**
     * Limited to one image; the save path of its first entry is what both submit paths send as
     * img.
     */
    private ImageAddUtil imageAddImages;
    private Uri photoUri;
    /**
     * Comes from the "ejztbh" intent extra and is sent unchanged by both addData and updateData.
     */
    private String ejztbh;//二级状态编号

    // 编辑相关字段
    private LgXdryTstgFkVO fkVO;//脱失托管反馈对象
    /**
     * True only when the intent extras contain the "fkVO" key.
     */
    private boolean isEditMode = false;//是否为编辑模式

    @Override
    public ActivityTuoshiDetailAddBinding getViewBinding() {
        return ActivityTuoshiDetailAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // Shows the cached login user as checker and keeps that user's id for the create request.
        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        if (loginEntity != null) {
            czrbh = loginEntity.getUserId();
            czrmc = loginEntity.getUserName();
            binding.tvCzr.setText(czrmc);
        }
        // 载入用户数据
        FactoryUtils.getUserData(this, peoId, new TuoShiDetailAddCallback(this));

        // 如果是编辑模式，显示编辑数据
        if (isEditMode && fkVO != null) {
            showEditData();
        }
    }

    @Override
    public void initListener() {
        // The photo grid is not wired here; ImageAddUtil gets its own listener in initView.
        binding.btSure.setOnClickListener(this);
        binding.tvTsTime.setOnClickListener(this);
        binding.tvTsReason.setOnClickListener(this);
        binding.tvCzResult.setOnClickListener(this);
    }

    @Override
    public void initView() {
        //动态申请文件夹操作权限
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Asks for storage read and write before any photo work. The camera permission is
        // requested later, only when the camera source is chosen.
        XPermissionUtil.initPermission(this, permissions);

        peoId = getIntent().getStringExtra("id");
        ejztbh = getIntent().getStringExtra("ejztbh");

        // 检查是否为编辑模式
        setTitle("新增脱失托管反馈");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("fkVO")) {
            // The extra must hold a serializable LgXdryTstgFkVO; its presence alone turns on edit
            // mode.
            fkVO = (LgXdryTstgFkVO) bundle.getSerializable("fkVO");
            isEditMode = true;
            setTitle("编辑脱失托管反馈");
        }

        StrUtils.getPhotoVideoText2(binding.tvVideoInfo, null);

        // Registration is needed for onEvent to get the typed process text; onDestroy unregisters.
        EventBus.getDefault().register(this);
        imageAddImages = new ImageAddUtil(this, binding.gridVideo);
        imageAddImages.setMax(1); // 最多1张核查现场照片
        // Taps on the grid go to the callback object, which can call showPhotoDialog.
        imageAddImages.setOnImageAddListener(new TuoShiDetailAddCallback(this));
    }

    /**
     * 显示编辑数据
     */
    private void showEditData() {
        // 设置核查日期
        if (!TextUtils.isEmpty(fkVO.getCzrq())) {
            String cz_date = fkVO.getCzrq();
            String displayDate = cz_date;
            // Keeps only the text before the first space, which drops a time-of-day part. The
            // shown date then matches the picker's "yyyy-MM-dd" text, and updateData compares
            // against the same split to see whether the day changed.
            if (cz_date.contains(" ")) {
                String[] parts = cz_date.split(" ");
                displayDate = parts[0];
            }
            binding.tvTsTime.setText(displayDate);
        }

        // 设置核查结果 - 从fkVO.getCzjg()获取值
        if (!TextUtils.isEmpty(fkVO.getCzjg())) {
            // The stored code and its label are copied together, so submitting without choosing
            // again resends the original result.
            czjgCode = fkVO.getCzjg();
            binding.tvCzResult.setText(fkVO.getCzjgString());
        }

        // 设置核查过程
        if (!TextUtils.isEmpty(fkVO.getBz())) {
            binding.tvTsReason.setText(fkVO.getBz());
        }

        // 设置核查人
        if (!TextUtils.isEmpty(fkVO.getCzrxm())) {
            binding.tvCzr.setText(fkVO.getCzrxm());
        }

        // 设置核查现场照片
        if (!TextUtils.isEmpty(fkVO.getImg())) {
            String img = fkVO.getImg();
            // The stored img may list several comma-separated paths, but only the first non-blank
            // one is shown, in line with the one-image limit.
            String[] imgArray = img.split(",");
            if (imgArray.length > 0 && !TextUtils.isEmpty(imgArray[0].trim())) {
                OssFileEntity file = new OssFileEntity();
                // Only the save path is filled in, because that is the only field the submit paths
                // read from the grid entries.
                file.setSavePath(imgArray[0].trim());
                imageAddImages.addImage(file);
                imageAddImages.notifyData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            ArrayList<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
            if (localMedias != null) {
                // ------------------------------------------------------------------
                // 处理相册选取的图片 (输出到自定义私有目录)
                // ------------------------------------------------------------------
                for (LocalMedia media : localMedias) {
                    // 逻辑：优先取压缩图，没有则取原图
                    String sourcePath;
                    // Each picked item uses its compressed file first, then its real path, and
                    // only then the raw path.
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        sourcePath = media.getCompressPath();
                    } else if (!TextUtils.isEmpty(media.getRealPath())) {
                        sourcePath = media.getRealPath();
                    } else {
                        sourcePath =  media.getPath();
                    }

                    // Each non-empty path is watermarked and uploaded separately; the gallery
                    // allows one pick, so this normally runs once.
                    if (!TextUtils.isEmpty(sourcePath)) {
                        // 处理:加水印后上传
                        processGalleryImage(sourcePath);
                    }
                }
            }
        }
    }

    /**
     * 处理相册图片：加水印、存私有目录后上传
     * @param sourcePath 原图或压缩图路径
     */
    private void processGalleryImage(String sourcePath) {
        try {
            // A missing source file only shows a toast, and nothing is uploaded.
            if (TextUtils.isEmpty(sourcePath) || !new File(sourcePath).exists()) {
                XToastUtil.showToast(this, "图片文件不存在");
                return;
            }

            // 保存到私有目录并添加水印
            String privatePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, sourcePath);

            // An empty result from the watermark step means saving failed; the unmodified source
            // file is uploaded in its place.
            if (!TextUtils.isEmpty(privatePath)) {
                // cameraPhoto 保存私有目录路径
                cameraPhoto = new File(privatePath);

                // 上传
                uploadFile(privatePath);
            } else {
                // 保存失败则上传原图
                uploadFile(sourcePath);
            }
        } catch (Exception e) {
            // Any exception during watermarking also falls back to uploading the source file as it
            // is.
            e.printStackTrace();
            if (!TextUtils.isEmpty(sourcePath)) {
                uploadFile(sourcePath);
            }
        }
    }

    private void postData() {
        // Checks run in this order: result, then date, then process text. The first empty field
        // shows its toast and stops the submit. The photo is checked later, and only in addData.
        if (StringHelper.isTextViewEmpty(binding.tvCzResult)) {
            XToastUtil.showToast(this, "请选择查证结果");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvTsTime)) {
            XToastUtil.showToast(this, "请选择查证日期");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvTsReason)) {
            XToastUtil.showToast(this, "请输入核查过程");
            return;
        }

        // 根据是否为编辑模式选择不同的提交方法
        if (isEditMode) {
            updateData();
        } else {
            addData();
        }
    }

    /**
     * 新增脱失托管反馈数据
     */
    private void addData() {
        String url = "/personinfo/web/ryejzt/tstgFk";
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        // The helper sets both headers on params and returns the JSON object that the lines below
        // fill in as the request body.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("czjg", czjgCode);
            String uploadTime = binding.tvTsTime.getText().toString();
            if(!TextUtils.isEmpty(uploadTime)){
                try {
                    // 1. 解析界面上的日期 "yyyy-MM-dd"
                    SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
                    Date selectedDate = sdfInput.parse(uploadTime);

                    // 2. 准备时间组件
                    Calendar selectedCal = Calendar.getInstance();
                    selectedCal.setTime(selectedDate);

                    Calendar newCal = Calendar.getInstance(); // 取当前时
                    // 3. 把界面的【年月日】+ 当前的【时分秒】 组合起来
                    // 这样既保留了用户选的日期，又补全了时间
                    newCal.set(Calendar.YEAR, selectedCal.get(Calendar.YEAR));
                    newCal.set(Calendar.MONTH, selectedCal.get(Calendar.MONTH));
                    newCal.set(Calendar.DAY_OF_MONTH, selectedCal.get(Calendar.DAY_OF_MONTH));
                    SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    uploadTime = sdfOutput.format(newCal.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put("czrq", uploadTime);
            jsonObject.put("bz", binding.tvTsReason.getText().toString());
            jsonObject.put("czrbh", czrbh);
            jsonObject.put("ejztbh", ejztbh); //二级状态编号
            // 核查现场照片
            if (imageAddImages != null && imageAddImages.getPaths() != null && imageAddImages.getPaths().size() > 0) {
                String upPath = imageAddImages.getPaths().get(0).getSavePath();
                jsonObject.put("img", upPath);
            } else {
                XToastUtil.showToast(this, "请上传核查现场照片");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON body is SM2-encrypted with the value cached under "params_token", and that
        // ciphertext is what gets posted.
        String json = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
        Dialog loading = DialogUtils.showLoadDialog(this, "");
        XHttpUtils.postJson(this, params, json, loading, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<Object>>() {
                }.getType();
                XResultData<Object> data = gson.fromJson(result, type);
                // Status 0 means success. An empty TuoShiDetailEntity is posted on EventBus as a
                // refresh signal before the screen closes; any other status shows the server's
                // error text.
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(TuoShiDetailAddActivity.this, "提交成功");
                    // 发消息通知刷新数据
                    EventBus.getDefault().post(new TuoShiDetailEntity());
                    finish();
                } else {
                    XToastUtil.showToast(TuoShiDetailAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 更新脱失托管反馈数据
     */
    private void updateData() {

        // This local object shadows the field. this.fkVO is the original record, and the local
        // fkVO carries only the fields being sent back.
        final LgXdryTstgFkVO fkVO = new LgXdryTstgFkVO();
        // 设置基本信息 - 编辑时需要保留原有的ID
        fkVO.setBh(this.fkVO.getBh()); // 保留原有ID

        // 获取编辑后的数据
        String cz_date = binding.tvTsTime.getText().toString();

        String date = null;
        if (this.fkVO != null && !TextUtils.isEmpty(this.fkVO.getCzrq())) {
            String currentCzrq = this.fkVO.getCzrq();
            // 如果包含时间部分，只取日期部分
            if (currentCzrq.contains(" ")) {
                String[] parts = currentCzrq.split(" ");
                date = parts[0];
            } else {
                date = currentCzrq;
            }
        }
        // When the picked day equals the date part of the stored czrq, czrq is sent as null, so an
        // unchanged day doesn't get the current time of day stamped on it.
        if (!TextUtils.isEmpty(cz_date) && cz_date.equals(date)){
            // 日期没有改变，传null
            fkVO.setCzrq(null);
        } else {
            // 日期有变，需要添加时间部分
            if (!TextUtils.isEmpty(cz_date)) {
                // A changed day gets the same treatment as in addData: the picked year, month and
                // day with the current time of day. A parse failure sends null instead of the raw
                // text.
                try {
                    // 1. 解析界面上的日期 "yyyy-MM-dd"
                    SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
                    Date selectedDate = sdfInput.parse(cz_date);

                    // 2. 准备时间组件
                    Calendar selectedCal = Calendar.getInstance();
                    selectedCal.setTime(selectedDate);

                    Calendar newCal = Calendar.getInstance(); // 默认是当前系统时间（精确到秒）
                    // 3. 把界面的【年月日】+ 当前的【时分秒】 组合起来
                    // 这样既保留了用户选的日期，又补全了时间
                    newCal.set(Calendar.YEAR, selectedCal.get(Calendar.YEAR));
                    newCal.set(Calendar.MONTH, selectedCal.get(Calendar.MONTH));
                    newCal.set(Calendar.DAY_OF_MONTH, selectedCal.get(Calendar.DAY_OF_MONTH));
                    SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    cz_date = sdfOutput.format(newCal.getTime());
                    fkVO.setCzrq(cz_date);
                } catch (Exception e) {
                    e.printStackTrace();
                    fkVO.setCzrq(null);
                }
            } else {
                fkVO.setCzrq(null);
            }
        }

        fkVO.setCzjg(czjgCode);
        fkVO.setBz(binding.tvTsReason.getText().toString());
        // 设置二级状态编号
        fkVO.setEjztbh(ejztbh);

        // 核查现场照片
        if (imageAddImages != null && imageAddImages.getPaths() != null && imageAddImages.getPaths().size() > 0) {
            String upPath = imageAddImages.getPaths().get(0).getSavePath();
            fkVO.setImg(upPath);
        } else {
            fkVO.setImg("");
        }

        // 使用工具方法生成编辑单个脱失托管反馈的参数
        String params = CommonHelper.encryptCachedString("params_token", new Gson().toJson(fkVO));

        // 创建编辑接口参数
        String url = "/personinfo/web/benchRyxx/updateFkxx";
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));

        // 设置请求头
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        Dialog loadDialog = DialogUtils.showLoadDialog(this, "提交中...");
        XHttpUtils.postJson(this, requestParams, params, loadDialog, true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Boolean> data = new Gson().fromJson(result, new TypeToken<XResultData<Boolean>>() {
                }.getType());

                if (data.getStatus() == 0) {
                    XToastUtil.showToast(TuoShiDetailAddActivity.this, "提交成功");
                    // 发送事件通知刷新数据
                    EventBus.getDefault().post("refreshTstgList");
                    EventBus.getDefault().post(fkVO);
                    finish();
                } else {
                    XToastUtil.showToast(TuoShiDetailAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 上传文件
    private void uploadFile(String file) {
        String url = "/certificat/upload";
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        // The file is sent as a multipart body field named "file".
        params.addBodyParameter("file", new File(file));

        Dialog loading = DialogUtils.showLoadDialog(this, getString(R.string.uploading));
        XHttpUtils.uploadFile(this, params, loading, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData<List<OssFileEntity>> data = gson.fromJson(result, type);
                if (data.getStatus() == 0) {
                    // Only the first returned entity is added to the grid; its save path is what
                    // postData's requests send as img.
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddImages.addImage(data.getData().get(0));
                        imageAddImages.notifyData();
                    }
                } else {
                    XToastUtil.showToast(TuoShiDetailAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if(ButtonUtils.isFastClick()){
                postData();
            }
        } else if (v.getId() == R.id.tv_ts_time) {
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            // The picker range runs from the fixed start set here up to the present moment, which
            // is also the default. The flag array shows year, month and day only.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder builder = AppUiHelpers.configureTimePickerRange(
                    new TimePickerBuilder(this, new TuoShiDetailAddCallback(this)),
                    new boolean[]{true, true, true, false, false, false},
                    startDate,
                    endDate,
                    endDate
            );
            AppUiHelpers.showPickerCancelSubmit(builder, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_ts_reason) {
            // 核查过程
            Bundle bundle = CommonHelper.makeBundle(
                "title", "核查过程",
                "hint", "请输入核查过程，最多200字");
            // The current text goes out as "info" so the input screen opens with it. The length
            // cap is "200", and tab 1 marks the reply that onEvent accepts.
            bundle.putString("info", binding.tvTsReason.getText().toString());
            bundle.putString("len", "200");
            bundle.putInt("tab", 1); // 标识核查过程

            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);

        } else if (v.getId() == R.id.tv_cz_result) {
            // 核查结果
            ArrayList<String> list = new ArrayList<>();
            // The two labels here are the exact strings onResultSelected compares to pick the
            // numeric code.
            list.add("已查证且找到");
            list.add("已查证未找到");

            BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, list);
            // The choice comes back through the dispatcher, which is built with this activity and
            // the dialog.
            dialog.setOnClickDataListener(new MultiTargetCallbackDispatcher(13, this, dialog));
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        // Input results with any tab other than 1 are ignored.
        if (entity != null && entity.getTab() == 1) {
            binding.tvTsReason.setText(entity.getInfo());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    // 供回调类调用的入口
    public static void handleImageSource(TuoShiDetailAddActivity activity, String imagePath, String name) {
        activity.handleImageSource(imagePath, name);
    }

    public static void showPhotoDialog(TuoShiDetailAddActivity activity) {
        activity.showPhotoDialog();
    }

    public static void onTimePicked(TuoShiDetailAddActivity activity, Date date, View view) {
        activity.onTimePicked(date, view);
    }

    public static void onResultSelected(TuoShiDetailAddActivity activity, BaseStringSelectDialog dialog) {
        activity.onResultSelected(dialog);
    }

    public static void onPeopleLoaded(TuoShiDetailAddActivity activity, PeopleInfoEntity entity) {
        activity.onPeopleLoaded(entity);
    }

    private void showPhotoDialog() {
        DialogUtils.showPhotoDialog(this, new TuoShiDetailAddCallback(this));
    }

    /**
     * Creates an empty temp image file and stores it in cameraPhoto. It tries the app's external
     * pictures folder when write permission is granted, then internal files, then the cache
     * folder. If all of these fail, cameraPhoto ends up null and a toast is shown.
     */
    private void createFileMuLu() {
        //创建文件用以保存拍的照片
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // File.createTempFile adds a random part between this "JPEG_" plus timestamp prefix
            // and the ".jpg" suffix.
            String imageFileName = "JPEG_" + timeStamp + "_";

            File storageDir = null;

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                // 有权限，使用应用外部图片目录
                try {
                    storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (storageDir != null) {
                        cameraPhoto = File.createTempFile(imageFileName, ".jpg", storageDir);
                        // Returning here skips the internal-storage fallback once an external file
                        // has been made.
                        return; // 成功创建，直接返回
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 没有权限或创建失败，使用 App 内部私有存储
            try {
                storageDir = getFilesDir();
                if (storageDir != null) {
                    cameraPhoto = File.createTempFile(imageFileName, ".jpg", storageDir);
                } else {
                    // 最后的后备方案
                    cameraPhoto = File.createTempFile(imageFileName, ".jpg", getCacheDir());
                }
            } catch (IOException e) {
                e.printStackTrace();
                XToastUtil.showToast(this, "无法创建图片文件");
                cameraPhoto = null; // 确保标记为 null
            }

        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "创建临时文件失败");
            cameraPhoto = null;
        }
    }

    private void onTimePicked(Date date, View v) {
        String dateStr;
        // The "yyyy-MM-dd" text is the format that addData and updateData parse, and the form that
        // updateData compares to the stored date.
        dateStr = StringHelper.formatDate("yyyy-MM-dd",  date);
        binding.tvTsTime.setText(dateStr);
    }

    private void onResultSelected(BaseStringSelectDialog dialog) {
        String czjg = dialog.getData();
        binding.tvCzResult.setText(czjg);
        // 设置核查结果
        if ("已查证且找到".equals(czjg)) {
            czjgCode = "2"; // 已查证且找到
        } else {
            czjgCode = "1"; // 已查证未找到
        }
    }

    private void onPeopleLoaded(PeopleInfoEntity result) {
        // 刷新数据
        peopleListEntity = result;

        if (peopleListEntity != null) {
            // Only the first entry of the status list is read, with a null check at each level, so
            // a missing list or entry leaves yjBh and yjMc unchanged.
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0) {
                if (peopleListEntity.getYjztbhList().get(0) != null) {
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                    if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                        yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                    }
                }
            }

            // name
            binding.tvName.setText(peopleListEntity.getXm());
        }
    }

    private void handleImageSource(String imagePath, String name) {
        //回调
        if (imagePath.equals("1")) {//拍照
            String[] phonePermissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            requestPermission(phonePermissions);//基类里方法
        } else {//相册中选择
            // 相册
            AppUiHelpers.compressAndForResult(
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).isDisplayCamera(false)
                        .setMaxSelectNum(1).setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }
}
