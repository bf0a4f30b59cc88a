/*
 * Shows one person's detention-release record and lets the user either confirm the release, with
 * proof images, or postpone it with a new date and a reason. The detail request fills the
 * type-specific fields, stores the record's bh and ejztlx, and selects the release option, while a
 * separate request fills the person's basic data. Images come from the camera (request 119) or the
 * gallery (188 or 909); each is uploaded on its own and, on success, added to the ImageAddUtil
 * grid. Submit then posts either an encrypted JSON release to /jszt or an encrypted delay map to
 * /ejztDelay, and on success broadcasts QuarterlyAddEntity and finishes.
 */
package com.norvotec.jd831.ui.works.task;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.CsXjInfoEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.databinding.ActivityXzjlCsInfoBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * Both the radio choice and the date and reason fields feed handleSubmit. Screen text depends on
 * lx: "1" and "2" share most rules, and every other value, including null, takes the
 * administrative-detention path.
 */
public class TaskXzjlCsInfoActivity extends XBaseActivity<ActivityXzjlCsInfoBinding> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the intent's "ywbh" extra; finishTask sends it as ejztbh.
     */
    private String bh;
    private String xm;
    private String yjztbh;
    private String peoId;
    private String jssj;
    private String lx;
    /**
     * Stays "" until the detail loads or the user picks an option, and handleSubmit refuses to
     * submit while it is empty. "1" means release and "0" means delay.
     */
    private String isJieChu = "";
    private boolean userDataLoaded = false;
    /**
     * Filled from the detail response and sent by finishTask as bh and ejztlx. If the detail never
     * loaded, both stay null.
     */
    private String ejztDetailBh;
    private String ejztDetailLx;
    private String jcrq;
    private boolean detailLoading = false;

    private ImageAddUtil imageAddZmwj;

    /**
     * Set to 1 when the camera option is chosen, so onPermissionOpenAll knows it should launch the
     * capture intent.
     */
    private int choiceOpen = 0;
    /**
     * Content Uri for cameraPhoto, set before the capture intent starts and passed back to
     * bitmapToFilePath when request 119 returns.
     */
    private Uri photoUri;
    private File cameraPhoto;

    /**
     * Reads lx, which initView fills from the intent; if lx were still null here, the request
     * would ask for type "6".
     */
    @Override
    public void getData() {

        String ywbh = getIntent().getStringExtra("ywbh");
        // Maps the screen type to the server's type code: "1" and "2" pass through, and anything
        // else becomes "6".
        String lxStr = "1";
        if ("1".equals(lx)) {
            lxStr = "1";
        } else if ("2".equals(lx)) {
            lxStr = "2";
        } else {
            lxStr = "6";
        }

        String queryStr = "ywbbh=" + ywbh + "&lx=" + lxStr;
        // The plain query string is encrypted under the cached "params_token" entry, and only the
        // encrypted form goes into the URL.
        String query = CommonHelper.encryptCachedString("params_token", queryStr);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/ryejzt/ejztInfoByLx?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        Dialog dialog = DialogUtils.showLoadDialog(this, "");
        XHttpUtils.get(this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<CsXjInfoEntity> responseData = new Gson().fromJson(result, new TypeToken<XResultData<CsXjInfoEntity>>() {
                }.getType());

                // A non-zero status or a null data object leaves the form untouched, so isJieChu
                // stays "" and submit is blocked.
                if (responseData.getStatus() == 0 && responseData.getData() != null) {
                    CsXjInfoEntity data = responseData.getData();
                    // These two values are kept for finishTask, which needs them to identify the
                    // record being closed.
                    ejztDetailBh = data.getBh();
                    ejztDetailLx = data.getEjztlx();
                    // 普通信息
                    binding.tvRsrq.setText(StrUtils.getStringValue(data.getRsrq()));
                    binding.tvRsyy.setText(StrUtils.getStringValue(data.getRsyy()));
                    binding.tvBz.setText(StrUtils.getStringValue(data.getBz()));

                    // 根据类型显示不同内容
                    if ("1".equals(lx)) {
                        // 羁押出所
                        binding.linJldd.setVisibility(View.GONE);
                        binding.linJdjg.setVisibility(View.VISIBLE);
                        binding.linSalx.setVisibility(View.VISIBLE);
                        binding.linZhxdwDwmc.setVisibility(View.VISIBLE);
                        binding.linZhxdwDwdz.setVisibility(View.VISIBLE);
                        binding.linJydd.setVisibility(View.GONE);

                        binding.tvJdjg.setText(StrUtils.getStringValue(data.getJdjg()));
                        binding.tvSalx.setText(getSalxName(data.getSalx()));
                        binding.tvZhxdwDwmc.setText(StrUtils.getStringValue(data.getZhxdwDwmc()));
                        binding.tvZhxdwDwdz.setText(StrUtils.getStringValue(data.getZhxdwDwdz()));
                        binding.linYjcsrq.setVisibility(View.VISIBLE);
                        binding.tvYjcsrq.setText(StrUtils.getDev(data.getCsrq(), "-"));

                    } else if ("2".equals(lx)) {
                        // 羁押逮捕出所
                        binding.linJldd.setVisibility(View.GONE);
                        binding.linJdjg.setVisibility(View.VISIBLE);
                        binding.linSalx.setVisibility(View.VISIBLE);
                        binding.linZhxdwDwmc.setVisibility(View.GONE);
                        binding.linZhxdwDwdz.setVisibility(View.GONE);
                        binding.linJydd.setVisibility(View.VISIBLE);

                        binding.tvJdjg.setText(StrUtils.getStringValue(data.getJdjg()));
                        binding.tvSalx.setText(getSalxName(data.getSalx()));
                        binding.tvJydd.setText(StrUtils.getStringValue(data.getJydd()));
                        binding.linYjcsrq.setVisibility(View.VISIBLE);
                        binding.tvYjcsrq.setText(StrUtils.getDev(data.getCsrq(), "-"));

                    } else {
                        // 行政拘留出所 (默认)
                        binding.linJldd.setVisibility(View.VISIBLE);
                        binding.linJdjg.setVisibility(View.VISIBLE);
                        binding.linSalx.setVisibility(View.GONE);
                        binding.linZhxdwDwmc.setVisibility(View.GONE);
                        binding.linZhxdwDwdz.setVisibility(View.GONE);
                        binding.linJydd.setVisibility(View.GONE);
                        binding.linYjcsrq.setVisibility(View.GONE);

                        binding.tvJldd.setText(StrUtils.getStringValue(data.getJldd()));
                        binding.tvJdjg.setText(StrUtils.getStringValue(data.getJdjg()));
                    }

                    // 附件列表
                    if (data.getFjList() != null && !data.getFjList().isEmpty()) {
                        ImaVideoShowAdapter adapter = new ImaVideoShowAdapter(data.getFjList());
                        binding.gridFj.setAdapter(adapter);
                    }

                    // 默认选中是
                    binding.radioGroup.check(R.id.rb_yes);
                    isJieChu = "1";
                    binding.linYq.setVisibility(View.GONE);
                    binding.linJc.setVisibility(View.VISIBLE);
                    // Pre-fills the release date with today, so finishTask's empty check passes
                    // unless the user clears it.
                    String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                    binding.tvJcDelayTime.setText(todayDate);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
                // Reset here so the flag clears on both success and failure.
                detailLoading = false;
            }
        });
    }

    /**
     * Returns the code's display name, or "-" when the code is null or its name is empty.
     */
    private String getSalxName(CodeNameEntity salx) {
        if (salx != null && !TextUtils.isEmpty(salx.getName())) {
            return salx.getName();
        }
        return "-";
    }

    @Override
    public void initListener() {
        // radiogroup监听
        binding.radioGroup.setOnCheckedChangeListener(this);


        // 提交按钮监听
        binding.btSubmit.setOnClickListener(this::handleSubmit);

        // The delay date picker and the reason input only matter when "0" is selected, and the
        // release date picker only when "1" is selected.
        binding.tvQjycTime.setOnClickListener(v -> showDelayDatePickerDialog());
        binding.tvYqReason.setOnClickListener(this::openDelayReasonInput);
        binding.tvJcDelayTime.setOnClickListener(this::showJcDatePicker);
    }

    @Override
    public ActivityXzjlCsInfoBinding getViewBinding() {
        return ActivityXzjlCsInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The intent's ywbh is read again later by getData and postDelay, while postDelay also
        // reads a separate "bh" extra.
        bh = getIntent().getStringExtra("ywbh");
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        xm = getIntent().getStringExtra("xm");
        lx = getIntent().getStringExtra("lx");
        jssj = getIntent().getStringExtra("jssj");


        // 初始化权限
        XPermissionUtil.initPermission(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        });

        createFileMuLu();
        initFileUpload();
        // Registered so onEvent can receive the delay reason; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // 动态设置标题
        setDynamicTitle();

        // 设置证明文件标签
        setZmwjLabelText();

        // 获取人员信息
        getUserData();
    }

    private void getUserData() {
        // The token is passed with the "xyrbh=" prefix and peoId to appendAndEncrypt, and the
        // result becomes the query parameter.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String param = StringHelper.appendAndEncrypt(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", param));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // No loading dialog is passed, so this runs quietly beside the detail request.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type2 = new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType();
                XResultData data = gson.fromJson(result, type2);
                if (data.getStatus() == 0 && data.getData() != null) {
                    PeopleInfoEntity peoInfor = (PeopleInfoEntity) data.getData();
                    binding.tvXm.setText(StrUtils.getStringValue(peoInfor.getXm()));
                    binding.tvZjhm.setText(StrUtils.getStringValue(peoInfor.getZjhm()));
                    binding.tvDhhm.setText(StrUtils.getStringValue(peoInfor.getLxdh()));
                    // A null ryyjzt would throw a NullPointerException on getName; the catch shows
                    // "-" for that case too.
                    try {
                        binding.tvLx.setText(StrUtils.getStringValue(peoInfor.getRyyjzt().getName()));
                    } catch (Exception e) {
                        binding.tvLx.setText("-");
                        e.printStackTrace();
                    }
                    userDataLoaded = true;
                }
            }

            public void onFailed(int errorCode, String msg) {
            }

            public void onFinished() {
            }
        });
    }

    private void initFileUpload() {
        imageAddZmwj = new ImageAddUtil(this, binding.gridZmwj);
        // Caps the proof grid at four files, matching the camera and gallery limits below.
        imageAddZmwj.setMax(4);
        imageAddZmwj.setOnImageAddListener(() -> showPhotoChoice());
    }

    /**
     * Starts each capture from an empty file: any leftover file at the PhotoUtil path is deleted
     * and recreated. An IOException is only logged.
     */
    private void createFileMuLu() {
        try {
            String cameraPhotoName = PhotoUtil.createPath(this);
            cameraPhoto = new File(cameraPhotoName);
            if (cameraPhoto.exists()) {
                cameraPhoto.delete();
            }
            cameraPhoto.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setDynamicTitle() {
        String title;
        if ("1".equals(lx)) {
            title = "羁押出所";
        } else if ("2".equals(lx)) {
            title = "羁押（逮捕）出所";
        } else {
            title = "行拘出所";
        }
        setTitle(title);
    }

    private void setZmwjLabelText() {
        String text;
        if ("1".equals(lx) || "2".equals(lx)) {
            text = "释放证明文书";
        } else {
            text = "证明文件";
        }
        binding.tvZmwjLabel.setText(text);
    }

    private void showPhotoChoice() {
        // The dialog reports the chosen position; showUploadChoice treats "1" as camera and any
        // other value as gallery.
        DialogUtils.showPhotoDialog(this, (position, type) -> showUploadChoice(position, type));
    }

    private void uploadFile(String path) {
        // Sends the file as a multipart "file" field.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.uploading));
        XHttpUtils.uploadFile(this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // Only the first returned entry is added, so one call adds at most one image
                    // to the grid.
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddZmwj.addImage(data.getData().get(0));
                        imageAddZmwj.notifyData();
                    }
                } else {
                    XToastUtil.showToast(TaskXzjlCsInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                XToastUtil.showToast(TaskXzjlCsInfoActivity.this, "上传失败：" + msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showUploadChoice(String position, String type) {
        // The camera path does not launch here; it waits for onPermissionOpenAll, which checks
        // choiceOpen.
        if (position.equals("1")) {
            choiceOpen = 1;
            // 拍摄照片
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // 从相册选择
            int max = 4;
            // Gallery selection is limited to the free slots: with 1 image already in the grid, at
            // most 3 can be picked.
            max -= imageAddZmwj.getSize();
            AppUiHelpers.compressAndForResult(PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(max)
                    .setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    /**
     * Builds a year-month-day picker limited to start and end, then shows it as a full-width
     * bottom sheet.
     */
    private void showDatePickerDialogWithRange(Calendar start, Calendar end, DialogUtils.OnDateSelectedListener onDateSelectedListener) {
        // The boolean array turns on year, month and day only; hours, minutes and seconds are
        // hidden.
        TimePickerView view = new TimePickerBuilder(this, (date, v) -> notifyRangeDate(onDateSelectedListener, date, v)).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).setRangDate(start, end).isDialog(true).build();

        Dialog mDialog = view.getDialog();
        if (mDialog != null) {
            // Zeroing the side margins and setting MATCH_PARENT width lets the picker span the
            // whole screen width.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getDialogContainerLayout().getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            view.getDialogContainerLayout().setLayoutParams(params);

            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.dimAmount = 0.3f;
                windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                windowParams.gravity = Gravity.BOTTOM;
                window.setAttributes(windowParams);
            }
        }
        view.show();
    }

    /**
     * Checks the chosen option and its inputs, then hands off to postDelay or finishTask. Any
     * failed check shows a toast and sends nothing.
     */
    private void handleSubmit(View view) {
        if (TextUtils.isEmpty(isJieChu)) {
            XToastUtil.showToast(this, "请选择延期提醒还是期满解除");
            return;
        }

        if ("0".equals(isJieChu)) {
            // 延期
            String delayDate = binding.tvQjycTime.getText().toString();
            if (TextUtils.isEmpty(delayDate)) {
                XToastUtil.showToast(this, "请选择预计出所时间");
                return;
            }
            String reason = binding.tvYqReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                XToastUtil.showToast(this, "请输入延期原因");
                return;
            }
            // The reason is checked after trimming: 51 characters are rejected, while 50 pass.
            if (reason.length() > 50) {
                XToastUtil.showToast(this, "延期原因不能超过50字");
                return;
            }

            // 延期接口
            postDelay(delayDate, reason);

        } else {
            // 出所

            finishTask();
        }
    }

    private void finishTask() {
        // This local jssj shadows the field: the field holds the intent value that the delay
        // picker uses, while this one is the release date shown on screen.
        String jssj = binding.tvJcDelayTime.getText().toString();
        if (TextUtils.isEmpty(jssj)) {
            XToastUtil.showToast(this, "请选择出所时间");
            return;
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/ryejzt/jszt"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        try {
            JSONObject jso = new JSONObject();
            jso.put("bh", ejztDetailBh);
            jso.put("ejztbh", bh);
            jso.put("ejztlx", ejztDetailLx);
            jso.put("jssj", jssj);
            // Throws if getUserInfo returns null; the outer catch then shows the build-failure
            // toast.
            jso.put("qrrxm", UserInfoUtils.getUserInfo().getUserName());

            // 文件列表
            JSONArray jsws = new JSONArray();
            // Each uploaded file becomes an object with lj (save path), mc (original name), hz
            // (type from the path) and dx (size).
            if (imageAddZmwj != null && imageAddZmwj.getPaths() != null && imageAddZmwj.getPaths().size() > 0) {
                for (int i = 0; i < imageAddZmwj.getPaths().size(); i++) {
                    JSONObject wjObj = new JSONObject();
                    wjObj.put("lj", imageAddZmwj.getPaths().get(i).getSavePath());
                    wjObj.put("mc", imageAddZmwj.getPaths().get(i).getOriginName());
                    wjObj.put("hz", StrUtils.getFileType(imageAddZmwj.getPaths().get(i).getSavePath()));
                    wjObj.put("dx", imageAddZmwj.getPaths().get(i).getFileSize());
                    jsws.put(wjObj);
                }
            }
            // At least one proof file is required, and the prompt's wording depends on lx, so the
            // request is never sent without attachments.
            if (jsws.length() <= 0) {
                // 证明文件必传
                String tip;
                if ("1".equals(lx) || "2".equals(lx)) {
                    tip = "请上传释放证明文书";
                } else {
                    tip = "请上传证明文件";
                }
                XToastUtil.showToast(this, tip);
                return;
            }
            jso.put("jsws", jsws);

            String paramsStr = jso.toString();
            // The whole JSON body is SM2-encrypted with the cached params_token before posting.
            String paramsEn = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), paramsStr);
            Dialog dialog = DialogUtils.showLoadDialog(TaskXzjlCsInfoActivity.this, getString(R.string.submiting));
            XHttpUtils.postJson(this, params, paramsEn, dialog, true, true, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<XResultData>() {
                    }.getType();
                    XResultData data = gson.fromJson(result, type);
                    if (data.getStatus() == 0) {
                        XToastUtil.showToast(TaskXzjlCsInfoActivity.this, getString(R.string.sub_sucess));
                        // Posts QuarterlyAddEntity on EventBus before finish().
                        EventBus.getDefault().post(new QuarterlyAddEntity());
                        finish();
                    } else {
                        XToastUtil.showToast(TaskXzjlCsInfoActivity.this, data.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "参数构建失败");
        }

    }

    /**
     * For lx "1" or "2", picking starts from the intent's jssj with no end passed. Otherwise
     * picking runs from today to 20 days ahead.
     */
    private void showDelayDatePickerDialog() {
        Calendar start = Calendar.getInstance();
        Calendar end = null;

        // 羁押从 jssj 起选，不限结束；行拘从今天起 20 天内
        if ("1".equals(lx) || "2".equals(lx)) {
            // 解析 jssj
            if (!TextUtils.isEmpty(jssj)) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    // Expects yyyy-MM-dd; if parsing fails, the range falls back to starting
                    // today.
                    Date date = format.parse(jssj);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    start = cal;

                } catch (ParseException e) {
                    e.printStackTrace();
                    start = Calendar.getInstance();
                }
            } else {
                start = Calendar.getInstance();
            }
        } else {
            // 行拘
            start = Calendar.getInstance();
            end = Calendar.getInstance();
            // Calendar.add carries across months: from the 25th of a 31-day month, adding 20 days
            // lands on the 14th of the next month.
            end.add(Calendar.DAY_OF_MONTH, 20);
        }

        showDatePickerDialogWithRange(start, end, this::applyDelayDate);
    }

    private void openDelayReasonInput(View view) {
        // The input screen gets tab 106 and a 50-character limit, plus the current reason under
        // "info" so earlier text can be edited.
        Bundle bundle = CommonHelper.makeBundle("title", "延期原因", "hint", "请输入延期原因（0-50字）");
        bundle.putInt("tab", 106);
        bundle.putString("len", "50");
        StringHelper.putTextIntoBundle(binding.tvYqReason, bundle, "info");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    private void showJcDatePicker(View view) {
        DialogUtils.OnDateSelectedListener onDateSelectedListener = this::applyJcDate;
        DialogUtils.showDatePickerDialog(this, onDateSelectedListener);
    }

    /**
     * Receives a zero-based month; for example month 0, day 5 gives MM-dd "01-05".
     */
    private void applyJcDate(int year, int month, int day) {
        String dateStr = String.format("%04d-%02d-%02d", year, month + 1, day);
        binding.tvJcDelayTime.setText(dateStr);
    }

    private void postDelay(String delayDate, String reason) {
        // Reads the intent's "bh" extra, which is separate from the bh field that holds ywbh.
        String ywbh = getIntent().getStringExtra("ywbh");
        String bh = getIntent().getStringExtra("bh");
        // The initial "2" is replaced in every branch, so the mapping matches getData: "1", "2",
        // else "6".
        String lxStr = "2";
        if ("1".equals(this.lx)) {
            lxStr = "1";
        } else if ("2".equals(this.lx)) {
            lxStr = "2";
        } else {
            lxStr = "6";
        }

        // The postponed date is sent as the last second of that day: "yyyy-MM-dd" plus "
        // 23:59:59".
        String csrq = StringHelpers.concatTwo(delayDate, " 23:59:59");

        HashMap<String, Object> values = new HashMap();
        // Digit-only ids go out as JSON numbers and other ids as strings.
        values.put("ywbbh", parseNumericValue(ywbh));
        values.put("bh", parseNumericValue(bh));
        values.put("csrq", csrq);
        values.put("yqyy", reason);
        values.put("lx", lxStr);

        Gson gson = new Gson();
        String json = gson.toJson(values);
        // The serialized map is encrypted under the cached params_token entry and sent as the
        // body.
        String paramsEn = CommonHelper.encryptCachedString("params_token", json);

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/ryejzt/ejztDelay"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog dialog = DialogUtils.showLoadDialog(TaskXzjlCsInfoActivity.this, getString(R.string.submiting));

        XHttpUtils.postJson(this, params, paramsEn, dialog, true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData data = gson.fromJson(result, type);
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(TaskXzjlCsInfoActivity.this, getString(R.string.sub_sucess));
                    EventBus.getDefault().post(new QuarterlyAddEntity());
                    finish();
                } else {
                    XToastUtil.showToast(TaskXzjlCsInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Turns the picker's Date into year, zero-based month and day, so the listener gets the same
     * shape as DialogUtils.showDatePickerDialog.
     */
    private static void notifyRangeDate(DialogUtils.OnDateSelectedListener onDateSelectedListener, Date startDate, View v) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        onDateSelectedListener.onDateSelected(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Writes the chosen date, then recalculates the hint from that same string so the two always
     * match.
     */
    private void applyDelayDate(int year, int month, int day) {
        String dateStr = String.format("%04d-%02d-%02d", year, month + 1, day);
        binding.tvQjycTime.setText(dateStr);
        updateDelayTip(dateStr);
    }

    /**
     * Shows the new task period, which starts a set number of days before the chosen date and ends
     * on that date. An empty or unparsable date clears the hint.
     */
    private void updateDelayTip(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            binding.tvDelayTip.setText("");
            return;
        }

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date selected = format.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(selected);


            // 羁押、羁押（逮捕）出所：前30天起；行拘出所：前5天起
            int daysBefore = ("1".equals(lx) || "2".equals(lx)) ? 30 : 5;

            cal.add(Calendar.DAY_OF_MONTH, -daysBefore);
            Date start = cal.getTime();

            Calendar c1 = Calendar.getInstance();
            c1.setTime(start);
            int y1 = c1.get(Calendar.YEAR);
            // Calendar months are zero-based, so 1 is added before display.
            int m1 = c1.get(Calendar.MONTH) + 1;
            int d1 = c1.get(Calendar.DAY_OF_MONTH);

            Calendar c2 = Calendar.getInstance();
            c2.setTime(selected);
            int y2 = c2.get(Calendar.YEAR);
            int m2 = c2.get(Calendar.MONTH) + 1;
            int d2 = c2.get(Calendar.DAY_OF_MONTH);

            String msg = String.format(Locale.CHINA, "任务周期将更新在 %d年%d月%d日 - %d年%d月%d日", y1, m1, d1, y2, m2, d2);

            binding.tvDelayTip.setText(msg);
            binding.tvDelayTip.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        } catch (ParseException e) {
            e.printStackTrace();
            binding.tvDelayTip.setText("");
        }
    }

    /**
     * Sets isJieChu and swaps the delay and release panels. Ids other than the two radio buttons
     * change nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_yes) {
            isJieChu = "1";
            binding.linYq.setVisibility(View.GONE);
            binding.linJc.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb_no) {
            isJieChu = "0";
            binding.linYq.setVisibility(View.VISIBLE);
            binding.linJc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or gallery results are ignored.
        if (resultCode == RESULT_OK) {
            // The camera wrote into cameraPhoto via photoUri. The bitmap is decoded from that file
            // and saved back before upload, and a failed save shows a toast instead of uploading.
            if (requestCode == 119) {
                Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                boolean save = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                if (save) {
                    uploadFile(cameraPhoto.getAbsolutePath());
                } else {
                    XToastUtil.showToast(this, "图片处理失败");
                }
            } else if (requestCode == 188 || requestCode == 909) {
                // Each selected photo is saved to a private file and uploaded separately, whether
                // compressed or only having a real path. A photo with neither, or an empty saved
                // path, is skipped.
                List<LocalMedia> photos = PictureSelector.obtainSelectorList(data);
                if (photos != null) {
                    for (LocalMedia photo : photos) {
                        if (photo.isCompressed()) {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, photo);
                            if (!TextUtils.isEmpty(path)) {
                                // cameraPhoto is reused for gallery files; the next capture
                                // rebuilds it through createFileMuLu.
                                cameraPhoto = new File(path);
                                uploadFile(cameraPhoto.getAbsolutePath());
                            }
                        } else if (!TextUtils.isEmpty(photo.getRealPath())) {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, photo);
                            if (!TextUtils.isEmpty(path)) {
                                cameraPhoto = new File(path);
                                uploadFile(cameraPhoto.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity == null) {
            return;
        }
        // Only tab 106, the tag sent by openDelayReasonInput, fills the delay reason; other
        // InputEntity events are ignored.
        if (entity.getTab() == 106) {
            binding.tvYqReason.setText(entity.getInfo());
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Runs the capture only when the camera option started this permission request.
        if (choiceOpen == 1) {
            // A full grid of 4 stops the capture before any file is created.
            if (imageAddZmwj.getSize() >= 4) {
                XToastUtil.showToast(this, "最多只能上传4张图片");
                return;
            }
            createFileMuLu();

            // The "output" extra asks the camera to write into photoUri, which onActivityResult
            // then reads back from cameraPhoto.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (cameraPhoto != null) {
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra("output", photoUri);
                startActivityForResult(intent, 119);
            }
        }
    }

    /**
     * Builds a JSON literal: empty becomes null, digit-only text stays bare, and anything else is
     * wrapped in double quotes, so "12" stays 12 and "A1" becomes "A1" with quotes.
     */
    private String wrapNum(String value) {
        if (TextUtils.isEmpty(value)) {
            return "null";
        }
        if (value.matches("^\\d+$")) {
            return value;
        }
        return StringHelper.concatThree("\"", value, "\"");
    }

    /**
     * Empty gives null, digits give a Long, and anything else stays a String. Digit strings too
     * large for a long, such as 20 nines, fail parseLong and are returned as text.
     */
    private Object parseNumericValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        if (value.matches("^\\d+$")) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return value;
    }
}
