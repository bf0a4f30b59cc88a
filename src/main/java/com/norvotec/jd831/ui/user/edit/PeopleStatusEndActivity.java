/*
 * Lets a user end a person's secondary status by choosing an end date, optionally entering a
 * reason, attaching up to four images and submitting an SM2-encrypted JSON request. initView reads
 * the intent extras and relabels or shows sections of the form according to the ejztlx code.
 * Tapping the image grid opens a chooser. The camera branch runs through the permission callback,
 * and the gallery branch launches a picker. Each file that comes back in onActivityResult is
 * uploaded on its own, and the returned entity is added to imageAddImg. On submit, loadData
 * validates per code, sends the request, posts a PeoStatusEntity on EventBus and finishes.
 * EventBus registration spans initView to onDestroy so the reason text can come back as an
 * InputEntity event.
 */
package com.norvotec.jd831.ui.user.edit;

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
import android.widget.RadioGroup;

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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeoStatusInfoEntity;
import com.norvotec.jd831.databinding.ActivityPeoStatusEndBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.ShiLiActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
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
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * Builds on XBaseActivity, which supplies the binding field and the requestPermission and
 * onPermissionOpenAll pair that the camera path relies on.
 */
public class PeopleStatusEndActivity extends XBaseActivity<ActivityPeoStatusEndBinding> {

    /**
     * Set in onPermissionOpenAll from cameraPhoto and passed to the camera as EXTRA_OUTPUT;
     * request code 1 in onActivityResult passes it on to XFileUtil.bitmapToFilePath.
     */
    private Uri photoUri;
    /**
     * Recreated as an empty file by createFileMuLu before each capture; while it is null,
     * onPermissionOpenAll launches no camera.
     */
    private File cameraPhoto;
    private String bh;
    private String ejztbh;//二级状态表id
    private String ejztlx;//二级状态类型
    private String kssj;//开始时间,格式yyyy-mm-dd
    private PeoStatusInfoEntity peoStatusInfo;
    private ImageAddUtil imageAddImg;
    private String workName;
    /**
     * Starts as "1" to match the rb_yes choice, and the radio group switches it between "1" and
     * "2"; it is put into the request only when ejztlx is "19".
     */
    private String jxywwczl = "1";
    private String peoId;
    /**
     * Switched to 0 by the camera branch of handleImageSource; onPermissionOpenAll opens the
     * camera only while it is 0, so a permission grant from any other path does nothing here.
     */
    private int from = 1;

    @Override
    public void getData() {
        // The grid holds at most 4 images, and its add action opens the camera-or-gallery chooser.
        imageAddImg = new ImageAddUtil(PeopleStatusEndActivity.this, binding.gridImg);
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(() -> showPhotoChooser());
    }

    @Override
    public void initListener() {
        binding.btEnd.setOnClickListener(v -> confirmEndTime(v));
        binding.tvInfo.setOnClickListener(v -> openEndTimePicker(v));
        binding.tvImgInfo.setOnClickListener(v -> openShiLiList(v));

        // rb_yes sets "1" and shows linFyShi, rb_no sets "2" and hides it, and any other checked
        // id leaves both unchanged.
        binding.radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (radioGroup, i) -> {
            if (i == R.id.rb_yes) {
                jxywwczl = "1";
                binding.linFyShi.setVisibility(View.VISIBLE);
            } else if (i == R.id.rb_no) {
                jxywwczl = "2";
                binding.linFyShi.setVisibility(View.GONE);
            }
        });

        // Opens a separate input screen rather than editing in place; the text comes back through
        // onEvent.
        binding.etJsyy.setOnClickListener(v -> startEndReasonInput(v));
    }

    /**
     * These public static methods each forward to the matching private instance method and add no
     * logic of their own.
     */
    public static void pickImageSource(PeopleStatusEndActivity activity, String providedUserId, String requestedQuantity) {
        activity.handleImageSource(providedUserId, requestedQuantity);
    }

    private void handleImageSource(String providedUserId, String requestedQuantity) {
        // A first argument of "1" picks the camera. The camera is not opened here: the permission
        // request must succeed first, and onPermissionOpenAll then continues because from is 0. A
        // null argument throws here.
        if (providedUserId.equals("1")) {
            from = 0;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // The gallery hides its own camera button and starts with one selection. The model
            // then goes through AppUiHelpers with imageAddImg and the limit 4, and is launched
            // with request code 188, which onActivityResult handles.
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(PeopleStatusEndActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)//是否展示拍摄按钮
                    .setMaxSelectNum(1);


            AppUiHelpers.compressAndForResult(
                    AppUiHelpers.maxSelectNum(imageAddImg, 4, pictureSelectionModel).setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    private void createFileMuLu() {
        // Creates the capture file only when both storage permissions are held. Any old file at
        // that path is deleted first, so the camera writes into an empty file. An IOException is
        // only logged and leaves cameraPhoto set.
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
        } else {
            // Without the permissions, a new request is made and cameraPhoto keeps whatever value
            // it had before, which is null on first use.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    private void uploadFile(String imagePath) {
        // Sends the image as a multipart "file" body part while a loading dialog shows.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        requestParams.addBodyParameter("file", new File(imagePath));

        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            //返回 String
            @Override
            public void onSuccess(String result) {
                // Status 0 counts as success. Only the first returned entity is added to the grid,
                // and an empty or null list adds nothing and shows no message.
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddImg.addImage(resultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(PeopleStatusEndActivity.this, resultData.getErrorInfo());
                }
            }

            // A failed upload adds nothing to the grid and shows no message here.
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public static void showPhotoDialog(PeopleStatusEndActivity activity) {
        activity.showPhotoChooser();
    }

    private void showPhotoChooser() {
        // The dialog's two callback values are passed straight to handleImageSource, and the first
        // one decides between camera and gallery.
        DialogUtils.showPhotoDialog(PeopleStatusEndActivity.this, (type, name) -> handleImageSource(type, name));
    }

    public static void onSubmitClick(PeopleStatusEndActivity activity, View v) {
        activity.confirmEndTime(v);
    }

    private void confirmEndTime(View v) {
        // An empty date shows the date field's own hint as the toast, so the message changes with
        // the ejztlx label chosen in initView.
        if (StringHelper.isTextViewEmpty(binding.tvInfo)) {
            XToastUtil.showToast(this, binding.tvInfo.getHint().toString());
        } else {
            // loadData runs only when ButtonUtils.isFastClick returns true, which gates repeated
            // taps.
            if (ButtonUtils.isFastClick()) {
                loadData();
            }
        }
    }

    public static void applyPickedDate(PeopleStatusEndActivity activity, Date date, View v) {
        activity.setEndDateText(date, v);
    }

    private void setEndDateText(Date date, View v) {
        // The picked Date is stored as text in yyyy-MM-dd form, and loadData later sends that text
        // as jssj.
        String dateStr = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvInfo.setText(dateStr);
    }

    public static void showEndTimePicker(PeopleStatusEndActivity activity, View v) {
        activity.openEndTimePicker(v);
    }

    /**
     * The picker's initial date comes from kssj after StrUtils.jieQuTime, when that result
     * contains dashes. The text is split into three parts, and parts y, m and d become set(y, m -
     * 1, d), because Calendar months count from zero.
     */
    private void openEndTimePicker(View v) {
        int year = 1900;
        int month = 0;
        int day = 1;
        if (!TextUtils.isEmpty(kssj)) {
            String startTime = StrUtils.jieQuTime(kssj);
            if (!TextUtils.isEmpty(startTime) && startTime.contains("-")) {
                String[] split = startTime.split("-");
                if (split != null && split.length > 0) {
                    year = Integer.parseInt(startTime.split("-")[0]);
                    month = Integer.parseInt(startTime.split("-")[1]);
                    day = Integer.parseInt(startTime.split("-")[2]);
                }
            }
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month - 1, day);

        // Choosing a date writes it into tvInfo through setEndDateText.
        TimePickerBuilder builder = new TimePickerBuilder(PeopleStatusEndActivity.this, (date, view) -> setEndDateText(date, view));
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        // The flags follow the picker's year, month, day, hour, minute and second order, so only
        // the date columns show. The start-derived calendar and the current time are handed to
        // AppUiHelpers as the range arguments.
        AppUiHelpers.showPickerCancelSubmit(
                AppUiHelpers.configureTimePickerRange(
                        builder,
                        new boolean[]{true, true, true, false, false, false},
                        selectedDate,
                        calendar,
                        calendar),
                getResources().getColor(R.color.black),
                getResources().getColor(R.color.black));
    }

    public static void openShiLiPage(PeopleStatusEndActivity activity, View v) {
        activity.openShiLiList(v);
    }

    private void openShiLiList(View v) {
        // Works only for ejztlx "16" and opens ShiLiActivity with from set to "ryzt"; any other
        // code makes the tap a no-op.
        if (!TextUtils.isEmpty(ejztlx) && ejztlx.equals("16")) {
            XIntentUtil.redirectToNextActivity(PeopleStatusEndActivity.this, ShiLiActivity.class, "from", "ryzt");
        }
    }

    public static void openEndReasonInput(PeopleStatusEndActivity activity, View v) {
        activity.startEndReasonInput(v);
    }

    private void startEndReasonInput(View v) {
        // InputInfoActivity gets a title, a hint and a len of "500" in its bundle.
        Bundle b = CommonHelper.makeBundle("title", "结束原因", "hint", "请输入结束原因");
        b.putString("len", "500");
        XIntentUtil.redirectToNextActivity(PeopleStatusEndActivity.this, InputInfoActivity.class, b);
    }

    private void ljFwNum() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query value is xyrbh= with peoId, encrypted using the stored params_token through
        // StringHelper.appendEncrypted, then appended to the findFycs URL.
        String strBase64 = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, token);

        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/ywwczl/fyjl/findFycs?query=", strBase64);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(PeopleStatusEndActivity.this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            //返回 String
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<String> entity = gson.fromJson(result, new TypeToken<XResultData<String>>() {
                }.getType());
                // On status 0, the returned string is shown as-is in tvLjfyNum; otherwise the
                // server's error text is shown as a toast.
                if (entity.getStatus() == 0) {
                    binding.tvLjfyNum.setText(entity.getData());
                } else {
                    XToastUtil.showToast(PeopleStatusEndActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initView() {
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        // These extras are read once here. When the info extra is absent, bh, ejztbh, ejztlx and
        // workName stay null for the later submit.
        kssj = getIntent().getStringExtra("kssj");
        peoId = getIntent().getStringExtra("peoId");
        peoStatusInfo = (PeoStatusInfoEntity) getIntent().getSerializableExtra("info");
        if (peoStatusInfo != null) {
            bh = peoStatusInfo.getBh();
            ejztbh = peoStatusInfo.getEjztbh();
            // workName is sent as qrrxm in loadData.
            workName = StrUtils.getDev(peoStatusInfo.getQrrxm(), peoStatusInfo.getTjrxm());
            if (peoStatusInfo.getEjztlx() != null) {
                // The switch sets the date label and hint, and for some codes also which sections
                // are shown. A code not listed, or an empty code, leaves the layout's default
                // labels.
                ejztlx = peoStatusInfo.getEjztlx().getCode();

                if (!TextUtils.isEmpty(peoStatusInfo.getEjztlx().getCode())) {
                    switch (peoStatusInfo.getEjztlx().getCode()) {
                        case "4":
                            binding.tvTitle.setText("回国时间");
                            binding.tvInfo.setHint("请选择回国时间");
                            break;

                        case "1":
                        case "2":
                            binding.tvTitle.setText("出所时间");
                            binding.tvInfo.setHint("请选择出所时间");
                            break;
                        case "3":
                            binding.tvTitle.setText("结束治疗时间");
                            binding.tvInfo.setHint("请选择结束治疗时间");
                            break;
                        case "13"://结束执行
                            binding.tvTitle.setText("结束执行时间");
                            binding.tvInfo.setHint("请选择结束执行时间");
                            break;
                        case "17":
                            binding.tvTitle.setText("结束执行时间");
                            binding.tvInfo.setHint("请选择结束执行时间");
                            // Same labels as "13", but the ivTag marker is also made visible.
                            binding.ivTag.setVisibility(View.VISIBLE);
                            break;
                        case "6"://释放
                            binding.tvTitle.setText("释放时间");
                            binding.tvInfo.setHint("请选择释放时间");
                            break;
                        case "7":
                            binding.tvTitle.setText("结束时间");
                            binding.tvInfo.setHint("请选择结束时间");
                            break;
                        case "11":
                            binding.tvTitle.setText("异地服务结束时间");
                            binding.tvInfo.setHint("请选择异地服务结束时间");
                            break;
                        // Fills etFyjg from the stored record and shows the reason and linTs
                        // sections while hiding linCs. loadData requires both the reason and
                        // etFyjg for this code.
                        case "19": {
                            binding.tvTitle.setText("结束药物维持治疗脱失时间");
                            binding.tvInfo.setHint("结束药物维持治疗脱失时间");
                            binding.tvFjTitle.setText("说明文件");
                            binding.ivTag.setVisibility(View.GONE);
                            binding.linCs.setVisibility(View.GONE);
                            binding.linJsyy.setVisibility(View.VISIBLE);
                            binding.linTs.setVisibility(View.VISIBLE);
                            binding.etFyjg.setText(peoStatusInfo.getFyjg());
                            break;
                        }
                        // Shows the count section and starts ljFwNum, so the count request fires
                        // as soon as the screen opens for this code.
                        case "18": {
                            binding.tvTitle.setText("结束药物维持治疗时间");
                            binding.tvInfo.setHint("请选择结束药物维持治疗时间");
                            binding.tvFjTitle.setText("说明文件");
                            binding.ivTag.setVisibility(View.GONE);
                            binding.linCs.setVisibility(View.VISIBLE);
                            binding.linJsyy.setVisibility(View.VISIBLE);
                            ljFwNum();
                            break;
                        }

                        // showFuxingInfo then hides the reason section and shows the linFxBz and
                        // linFxQrr fields; loadData sends etFxBz as bz for this code.
                        case "22": {
                            binding.tvTitle.setText("结束时间");
                            binding.tvInfo.setHint("请选择结束时间");
                            binding.tvFjTitle.setText("文书附件");
                            binding.ivTag.setVisibility(View.GONE);

                            showFuxingInfo();
                            break;
                        }
                        // Replaces the image hint text and enables the tvImgInfo link in
                        // openShiLiList, since "16" is the only code that link accepts.
                        case "16": {
                            binding.tvTitle.setText("结束药物维持治疗状态");
                            binding.tvInfo.setHint("请选择结束药物维持治疗的时间");
                            binding.tvFjTitle.setText("证明文件");
                            binding.ivTag.setVisibility(View.VISIBLE);

                            StrUtils.getPeoAddStatusText(binding.tvImgInfo);

                            break;
                        }
                        case "15":
                            binding.tvTitle.setText("结束超期未报到时间");
                            binding.tvInfo.setHint("请选择结束超期未报到时间");
                            binding.tvFjTitle.setText("证明文件（尿检单或现场拍摄人员照片）");
                            binding.ivTag.setVisibility(View.GONE);
                            break;
                        case "9":
                            binding.tvTitle.setText("回归管控时间");
                            binding.tvInfo.setHint("请选择回归管控时间");
                            break;
                        case "10":
                            binding.tvTitle.setText("出监时间");
                            binding.tvInfo.setHint("请选择出所时间");
                            break;
                        case "12":
                            binding.tvTitle.setText("户籍地迁移结束时间");
                            binding.tvInfo.setHint("请选择户籍地迁移结束时间");
                            break;
                        // "20" and "21" make the date row visible explicitly and reuse the reason
                        // field with its own hint; loadData requires the reason only for "20".
                        case "20":
                            binding.tvTitle.setVisibility(View.VISIBLE);
                            binding.tvInfo.setVisibility(View.VISIBLE);
                            binding.view1.setVisibility(View.VISIBLE);
                            binding.ivTag.setVisibility(View.GONE);
                            binding.linCs.setVisibility(View.GONE);
                            binding.linJsyy.setVisibility(View.VISIBLE);

                            binding.tvTitle.setText("结束时间");
                            binding.tvInfo.setHint("请选择结束空挂户时间");

                            binding.etJsyy.setHint("请输入结束空挂户原因");
                            binding.tvFjTitle.setText("说明文件");
                            break;
                        case "8"://解除时间
                            binding.tvTitle.setText("解除时间");
                            binding.tvInfo.setHint("请选择解除时间");
                            break;
                        case "21":
                            binding.tvTitle.setVisibility(View.VISIBLE);
                            binding.tvInfo.setVisibility(View.VISIBLE);
                            binding.view1.setVisibility(View.VISIBLE);
                            binding.ivTag.setVisibility(View.GONE);
                            binding.linCs.setVisibility(View.GONE);
                            binding.linJsyy.setVisibility(View.VISIBLE);
                            binding.tvTitle.setText("结束时间");
                            binding.tvInfo.setHint("请选择结束复吸时间");
                            binding.etJsyy.setHint("请输入结束复吸原因");
                            binding.tvFjTitle.setText("说明文件");
                            break;
                    }
                }

            }
        }

        // This check runs after the switch, so when the user's getYhXzqhdm value starts with
        // "500154", ivTag is hidden even for codes that just showed it. loadData uses the same
        // prefix to drop the attachment requirement.
        String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(xzqhdm) && xzqhdm.startsWith("500154")) {
            binding.ivTag.setVisibility(View.GONE);
        }

        // Registered here and unregistered in onDestroy; onEvent needs this registration to
        // receive InputEntity events.
        EventBus.getDefault().register(this);
    }

    private void showFuxingInfo() {
        // The etJsyy hint is set even though its section is hidden, so the hint only shows if the
        // section is made visible again.
        binding.linJsyy.setVisibility(View.GONE);
        binding.etJsyy.setHint("请输入出狱原因");

        binding.linFxBz.setVisibility(View.VISIBLE);
        binding.linFxQrr.setVisibility(View.VISIBLE);

        // Any exception while reading the logged-in user is logged, and tvFxQrr keeps its previous
        // text.
        try {
            LoginEntity loginInfo = UserInfoUtils.getUserInfo();
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUserName())) {
                binding.tvFxQrr.setText(loginInfo.getUserName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadData() {
        // The request body is built into the JSONObject that StringHelper.addTwoHeaders returns
        // after setting both content-type headers on params.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/ryejzt/jszt"));
        JSONObject requestJson = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            requestJson.put("bh", bh);
            requestJson.put("ejztbh", ejztbh);
            requestJson.put("ejztlx", ejztlx);
            requestJson.put("jssj", binding.tvInfo.getText().toString());//结束时间
            // Only code "19" sends fyjg, bz and jxywwczl.
            if (!TextUtils.isEmpty(ejztlx) && ejztlx.equals("19")) {
                requestJson.put("fyjg", binding.etFyjg.getText().toString());
                requestJson.put("bz", binding.etBz.getText().toString());
                requestJson.put("jxywwczl", jxywwczl);
            }
            requestJson.put("qrrxm", workName);

            // Validation runs after fields are added. An early return here comes before the button
            // is disabled and before any request is made, so a rejected submit leaves the form
            // usable.
            if (ejztlx.equals("18")) {
                if (TextUtils.isEmpty(binding.etJsyy.getText().toString())) {
                    XToastUtil.showToast(PeopleStatusEndActivity.this, "请填写结束原因");
                    return;
                }
            }
            if (ejztlx.equals("19")) {
                if (TextUtils.isEmpty(binding.etJsyy.getText().toString())) {
                    XToastUtil.showToast(PeopleStatusEndActivity.this, "请填写结束原因");
                    return;
                }
            }
            if (ejztlx.equals("20")) {
                if (TextUtils.isEmpty(binding.etJsyy.getText().toString())) {
                    XToastUtil.showToast(PeopleStatusEndActivity.this, "请填写结束原因");
                    return;
                }
            }
            // jsyy is sent only when it is not empty, for any code.
            if (!TextUtils.isEmpty(binding.etJsyy.getText().toString())) {
                requestJson.put("jsyy", binding.etJsyy.getText().toString());
            }
            // For "22" the note field overrides nothing else, because bz is sent otherwise only
            // for "19".
            if (ejztlx.equals("22")) {
                if (!TextUtils.isEmpty(binding.etFxBz.getText().toString())) {
                    requestJson.put("bz", binding.etFxBz.getText().toString());
                }
            }


            // Each uploaded entity becomes an object with keys lj, mc, hz and dx, where hz comes
            // from StrUtils.getFileType applied to the save path.
            JSONArray imgJsonArray = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject imgItemJson = new JSONObject();
                    imgItemJson.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    imgItemJson.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    imgItemJson.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    imgItemJson.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    imgJsonArray.put(imgItemJson);
                }
            }


            // An attachment is required unless the getYhXzqhdm value starts with "500154" or
            // ejztlx is 15, 18, 19, 20, 21 or 22. For example, code "3" with no images shows
            // "请上传附件" and returns, while "15" with no images goes on without jsws.
            boolean noNeedCheckFile = false;
            String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(xzqhdm) && xzqhdm.startsWith("500154")) {
                noNeedCheckFile = true;
            }
            if (!noNeedCheckFile && !ejztlx.equals("22") && !ejztlx.equals("21") &&  !ejztlx.equals("20") && !ejztlx.equals("15") && !ejztlx.equals("18") && !ejztlx.equals("19")) {
                if (imgJsonArray.length() <= 0) {
                    XToastUtil.showToast(PeopleStatusEndActivity.this, "请上传附件");
                    return;
                }
            }

            // jsws is left out entirely when there are no images, rather than sent as an empty
            // array.
            if (imgJsonArray.length() > 0) {
                requestJson.put("jsws", imgJsonArray);
            }
            // The fyjg check for "19" runs last, so a missing reason or attachment is reported
            // before a missing fyjg.
            if (!TextUtils.isEmpty(ejztlx) && ejztlx.equals("19")) {
                if (TextUtils.isEmpty(binding.etFyjg.getText().toString())) {
                    XToastUtil.showToast(PeopleStatusEndActivity.this, "请输入服药机构");
                    return;
                }
            }
        } catch (JSONException e) {
        }
        // The button is disabled only once every check has passed. It is enabled again on a
        // non-zero status or onFailed; on success the activity finishes instead.
        binding.btEnd.setEnabled(false);

        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The whole JSON text is passed with the stored params_token to SM2Utils.encrypt, and the
        // result is the body that postJson sends.
        String miwenToken = SM2Utils.encrypt(token, requestJson.toString());

        XHttpUtils.postJson(PeopleStatusEndActivity.this, params, miwenToken, DialogUtils.showLoadDialog(PeopleStatusEndActivity.this, ""), true, true, new XHttpResponseCallBack() {
            //返回 String
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Only status and errorInfo are read from the response, so the raw XResultData
                // type is enough here.
                XResultData<String> entity = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    PeoStatusEntity peoStatusEntity = new PeoStatusEntity();
                    // An empty PeoStatusEntity is posted as a signal to any subscriber before this
                    // screen closes.
                    EventBus.getDefault().post(peoStatusEntity);
                    finish();
                } else {
                    XToastUtil.showToast(PeopleStatusEndActivity.this, entity.getErrorInfo());
                    binding.btEnd.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btEnd.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request codes 188 and 909 share the picker result. For each item, the compressed
                // path is used first, then the real path, then the plain path, and an item with
                // none of them is skipped. Each item gets its own upload request.
                case 188:
                case 909:
                    ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    if (result != null) {
                        for (LocalMedia media : result) {
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                uploadFile(media.getCompressPath());
                            } else {
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    uploadFile(media.getRealPath());
                                } else {
                                    if (!TextUtils.isEmpty(media.getPath())) {
                                        uploadFile(media.getPath());
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    try {
                        // Reads back the file the camera wrote through EXTRA_OUTPUT. Only if
                        // bitmapToFilePath reports success is that same file uploaded. Any
                        // exception drops the capture with a message.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean b = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (b) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "照片保存失败");
                    }
            }
        }
    }

    @Override
    public ActivityPeoStatusEndBinding getViewBinding() {
        // Supplies the view binding that the base class stores in binding.
        return ActivityPeoStatusEndBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        // A non-null event replaces whatever text the reason field held.
        if (inputEntity != null) {
            binding.etJsyy.setText(inputEntity.getInfo());
        }
    }

    @Override
    public void onPermissionOpenAll() {
        // Only the camera path acts on the grant. createFileMuLu must run first, and a null
        // cameraPhoto means no capture is started.
        super.onPermissionOpenAll();

        if (from == 0) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image into cameraPhoto through this Uri, and its
                // result comes back as request code 1.
                photoUri = XFileUtil.getUriFromFile(PeopleStatusEndActivity.this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }
}
