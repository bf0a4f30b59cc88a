/*
 * Shows one person's sentence details and lets the user either submit a sentence-delay request or
 * go on to an end-of-term page. initView reads the intent extras and loads the person's basic
 * data. getData loads the sentence detail, sets type, fills the term fields and preselects the
 * end-of-term choice; a type of "2" also fires a second request whose result jumpToEndPage needs
 * later. The radio group keeps isJieChu and the visible panel in step, and the submit button
 * branches on it to postDelay or jumpToEndPage. Every request SM2-encrypts its parameters with the
 * cached params_token, and EventBus events either fill in the delay reason or close this screen.
 */
package com.norvotec.jd831.ui.works.task;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeoStatusInfoEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.databinding.ActivityFxInfoBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusEndActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeInfoNewActivity;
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
import java.text.DateFormat;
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
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class TaskFxInfoActivity extends XBaseActivity<ActivityFxInfoBinding> implements RadioGroup.OnCheckedChangeListener {

    // 供监听器类调用的静态入口
    public static void handleDateSelected(TaskFxInfoActivity activity, int year, int month, int day) {
        // Forwards to the private onDateSelected, so the date text and the delay tip update
        // exactly as when this screen's own picker returns; month is zero-based as Calendar gives
        // it.
        activity.onDateSelected(year, month, day);
    }

    /**
     * bh holds the ywbh extra and is sent as ejztbh by showType2Detail, while taskBh holds the bh
     * extra and is what postDelay and jumpToEndPage send as bh. type comes from the detail
     * response, not from the intent, and jssj, when it parses as yyyy-MM-dd, is where the delay
     * picker starts.
     */
    private String bh, peoId, yjztbh, xm, lx, type ,kssj,jssj,taskBh;//任务编号
    private String jcrq; //解除日期
    /**
     * photoUri and cameraPhoto name the same capture target: the camera writes through photoUri
     * and the 119 result reads cameraPhoto back from disk.
     */
    private Uri photoUri;
    private File cameraPhoto;
    /**
     * The yjztbh of the first list entry whose ryyjzt sjCode is "1"; it stays null when no entry
     * matches, and jumpToEndPage passes it on.
     */
    private String yyjzbh;
    /**
     * The first list entry's yjztbh, set whatever that entry's sjCode is.
     */
    private String yyjzbhOne;
    /**
     * Set by getUserData; jumpToEndPage needs it when type is "1".
     */
    private PeopleInfoEntity peopleListEntity;
    private String ejztDetailBh, ejztDetailLx;
    /**
     * Filled by showType2Detail; jumpToEndPage needs it when type is "2".
     */
    private PeoStatusInfoEntity type2Info;
    // 是否可以解除？1能 0否
    private String isJieChu = "";
    private ImageAddUtil imageAddZmwj;
    /**
     * onPermissionOpenAll starts the camera only when this is 1.
     */
    private int choiceOpen = 0;

    // 添加标志位，确保数据加载完成
    private boolean userDataLoaded = false;
    /**
     * Cleared when the detail request in getData finishes, whether it succeeded or failed.
     */
    private boolean detailLoading = false;


    @Override
    public ActivityFxInfoBinding getViewBinding() {
        return ActivityFxInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // ywbh and bh are different extras: ywbh goes to bh for the status-detail query, and bh
        // goes to taskBh for submission.
        bh = getIntent().getStringExtra("ywbh");
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        xm = getIntent().getStringExtra("xm");
        lx = getIntent().getStringExtra("lx");
        kssj = getIntent().getStringExtra("kssj");
        jssj = getIntent().getStringExtra("jssj");
        taskBh = getIntent().getStringExtra("bh");

        // Location, storage and camera permissions are requested on entry.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});

        // Prepares an empty file for camera output before any capture starts.
        createFileMuLu();
        // Registered here and unregistered in onDestroy; the three onEvent handlers depend on it.
        EventBus.getDefault().register(this);

        setTitle("服刑详情");
        // Only the basic person data is requested here; the sentence detail comes from getData.
        getUserData();
    }

    @Override
    public void initListener() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        // Branches on isJieChu: "0" validates and submits a delay, and any other non-empty value
        // goes to the end-of-term page.
        binding.btSubmit.setOnClickListener(view -> {
            // 1. 校验是否选择了解除状态
            if (TextUtils.isEmpty(isJieChu)) {
                XToastUtil.showToast(TaskFxInfoActivity.this, "请选择延期提醒还是期满解除");
                return;
            }
            // 2. 根据选择分别处理
            if ("0".equals(isJieChu)) { // 延期提醒
                String yjcsTime = binding.tvQjycTime.getText().toString();
                if (TextUtils.isEmpty(yjcsTime)) {
                    XToastUtil.showToast(TaskFxInfoActivity.this, "请选择预计出所时间");
                    return;
                }
                // The reason is trimmed, so whitespace alone counts as empty.
                String yqReason = binding.tvYqReason.getText().toString().trim();
                if (TextUtils.isEmpty(yqReason)) {
                    XToastUtil.showToast(TaskFxInfoActivity.this, "请输入延期原因");
                    return;
                }
                // The limit of 50 matches the len passed to InputInfoActivity below, and postDelay
                // checks it again.
                if (yqReason.length() > 50) {
                    XToastUtil.showToast(TaskFxInfoActivity.this, "延期原因不能超过50字");
                    return;
                }
                postDelay(yjcsTime, yqReason);
            } else { // 期满解除 - 跳转到期满解除页面
                jumpToEndPage();
            }
        });
        // The picker opened here starts at jssj, or at today when jssj is missing or unparsable.
        binding.tvQjycTime.setOnClickListener(view -> showDelayDatePickerDialog());

        binding.tvYqReason.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "延期原因");
            bundle.putString("hint", "请输入延期原因（0-50字）");
            // Tab 107 tags the request so that the InputEntity handler accepts only replies meant
            // for this field.
            bundle.putInt("tab", 107);
            bundle.putString("len","50");
            // Passes the current reason so that the input screen opens with it for editing.
            bundle.putString("info", binding.tvYqReason.getText().toString());
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        });
    }

    @Override
    public void getData() {

        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query holds only xyrbh, taken from the id extra, and is SM2-encrypted with the
        // cached token before it goes into the URL.
        String param = "xyrbh=" + peoId;
        String sourceData = SM2Utils.encrypt(token, param);

        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/xdryJbxx/fxrwxq?query=" + sourceData);

        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // A loading dialog is shown for this request, unlike getUserData, which passes null.
        XHttpUtils.get(TaskFxInfoActivity.this, params, DialogUtils.showLoadDialog(TaskFxInfoActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int status = json.getInt("status");
                    if (status == 0) {
                        JSONObject data = json.getJSONObject("data");

                        // 解析type字段
                        type = data.optString("type", "");

                        // 如果type是2，需要额外查询二级状态详情
                        if (!TextUtils.isEmpty(type) && "2".equals(type)) {
                            // Starts the status-detail request alongside this one; its result is
                            // needed only when the user taps submit.
                            showType2Detail();
                        }

                        binding.tvRyrq.setText(StrUtils.getStringValue(data.optString("ryrq")));

                        // 服刑时间（年和月）
                        int xq = data.optInt("xq");
                        int xqMonth = data.optInt("xqMonth");

                        // optInt yields 0 for missing keys. For example, xq 3 and xqMonth 6 give
                        // 3年6个月, xq 0 and xqMonth 8 give 8个月, and both 0 leave "-".
                        String xqStr = "-";
                        if (xq > 0 && xqMonth > 0) {
                            xqStr = xq + "年" + xqMonth + "个月";
                        } else if (xq > 0) {
                            xqStr = xq + "年";
                        } else if (xqMonth > 0) {
                            xqStr = xqMonth + "个月";
                        }
                        binding.tvXq.setText(xqStr);

                        // 服刑单位
                        binding.tvFuxdwDwmc.setText(StrUtils.getStringValue(data.optString("fuxdwDwmc")));

                        // RadioGroup.check does not call the listener when that button is already
                        // checked, so the end-of-term state is also set directly on the next
                        // lines.
                        binding.radioGroup.check(R.id.rb_yes);
                        isJieChu = "1";
                        binding.linYq.setVisibility(View.GONE);
                        binding.linJc.setVisibility(View.VISIBLE);
                        binding.btSubmit.setText("去结束");
                    } else {
                        XToastUtil.showToast(TaskFxInfoActivity.this, "获取详情失败，请稍后重试");
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged, and the fields keep their previous
                    // text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String error) {

            }

            @Override
            public void onFinished() {
                detailLoading = false;
            }
        });


    }

    /**
     * Loads basic person data with the same encrypted xyrbh query as getData but without a loading
     * dialog, and keeps the entity for the type "1" jump.
     */
    private void getUserData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String param = "xyrbh=" + peoId;
        String sourceData = SM2Utils.encrypt(token, param);

        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/querySimple?query=" + sourceData);

        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(TaskFxInfoActivity.this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // A non-zero status or missing data leaves every field as it was and
                // peopleListEntity null.
                if (data.getStatus() == 0 && data.getData() != null) {

                    PeopleInfoEntity infoEntity = data.getData();

                    peopleListEntity = data.getData();

                    if (data.getData().getYjztbhList() != null && data.getData().getYjztbhList().size() > 0) {
                        // Taken before the loop, so it is set even when no entry matches.
                        yyjzbhOne = data.getData().getYjztbhList().get(0).getYjztbh();
                        for (int i = 0; i < data.getData().getYjztbhList().size(); i++) {
                            YjztbhListBean bean = data.getData().getYjztbhList().get(i);
                            if (bean != null) {
                                if (bean.getRyyjzt() != null) {
                                    // The loop stops at the first match, so a later entry with
                                    // sjCode "1" never replaces an earlier one.
                                    if (bean.getRyyjzt().getSjCode().equals("1")) {
                                        yyjzbh = data.getData().getYjztbhList().get(i).getYjztbh();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    binding.tvXm.setText(StrUtils.getStringValue(infoEntity.getXm()));
                    binding.tvZjhm.setText(StrUtils.getStringValue(infoEntity.getZjhm()));
                    binding.tvDhhm.setText(StrUtils.getStringValue(infoEntity.getLxdh()));
                    // getRyyjzt may return null; the catch shows "-" instead of letting the
                    // callback fail.
                    try {
                        binding.tvLx.setText(StrUtils.getStringValue(infoEntity.getRyyjzt().getName()));
                    } catch (Exception e) {
                        binding.tvLx.setText("-");
                        e.printStackTrace();
                    }

                    // 标记数据已加载
                    userDataLoaded = true;

                }
            }

            @Override
            public void onFailed(int errCode, String error) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Acts only when choiceOpen is 1; once four images are held, a toast is shown instead of
        // the camera.
        if (choiceOpen == 1) {
            if (imageAddZmwj.getSize() >= 4) {
                XToastUtil.showToast(TaskFxInfoActivity.this, "最多只能上传4张图片");
            } else {
                // A fresh empty file is created for each capture, so an earlier photo is not read
                // back as the new one.
                createFileMuLu();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraPhoto != null) {
                    photoUri = XFileUtil.getUriFromFile(TaskFxInfoActivity.this, cameraPhoto);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Request code 119 sends the camera result to the branch in onActivityResult
                    // that reads cameraPhoto.
                    startActivityForResult(intent, 119);
                }
            }
        }
    }

    private void createFileMuLu() {
        // Deleting and then recreating leaves an empty file at the path from PhotoUtil.createPath.
        // An IOException is only logged, and cameraPhoto keeps the path if it was already
        // assigned.
        try {
            String fileName = PhotoUtil.createPath(this);
            cameraPhoto = new File(fileName);
            if (cameraPhoto.exists()) {
                cameraPhoto.delete();
            }
            cameraPhoto.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (Activity.RESULT_OK == resultCode) {
            // Codes 188 and 909 are picker results; each selected item is watermarked into private
            // storage and uploaded on its own.
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                if (localMediaList != null) {
                    for (LocalMedia localMedia : localMediaList) {
                        // Compressed items go straight to watermarking, and other items only when
                        // they carry a non-empty real path.
                        if (localMedia.isCompressed()) {
                            // 默认加水印（使用缺省参数）
                            String savedPath = XFileUtil.saveAlbumWithWatermarkToPrivate(
                                    this,
                                    localMedia
                            );

                            if (!TextUtils.isEmpty(savedPath)) {
                                // cameraPhoto is reassigned to each saved copy, so after a
                                // multi-select it points at the last one.
                                cameraPhoto = new File(savedPath);
                                uploadFile(cameraPhoto.getAbsolutePath());
                            }
                        } else {
                            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                // 默认加水印（使用缺省参数）
                                String savedPath = XFileUtil.saveAlbumWithWatermarkToPrivate(
                                        this,
                                        localMedia
                                );

                                if (!TextUtils.isEmpty(savedPath)) {
                                    cameraPhoto = new File(savedPath);
                                    uploadFile(cameraPhoto.getAbsolutePath());
                                }
                            }
                        }
                    }
                }
            } else if (requestCode == 119) {
                // The camera wrote its output to cameraPhoto; bitmapToFilePath rewrites it, and
                // only a successful rewrite is uploaded.
                Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                final boolean saved = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                if (saved) {
                    uploadFile(cameraPhoto.getAbsolutePath());
                } else {
                    XToastUtil.showToast(this, "图片处理失败");
                }
            }
        }
    }

    /**
     * Sends the file as the multipart field file. On status 0, only the first returned entry is
     * added to imageAddZmwj and the image list is refreshed.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // 上传成功处理
                XResultData<List<OssFileEntity>> bean = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (bean.getStatus() == 0) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        imageAddZmwj.addImage(bean.getData().get(0));
                        imageAddZmwj.notifyData();
                    }
                } else {
                    XToastUtil.showToast(TaskFxInfoActivity.this, bean.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String error) {
                XToastUtil.showToast(TaskFxInfoActivity.this, "上传失败：" + error);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * The picker's range starts at defaultDate and has maxDate as its upper bound, which callers
     * may pass as null. The chosen date is reported with a zero-based month, as Calendar gives it.
     */
    private void showDatePickerDialogWithRange(Calendar defaultDate, Calendar maxDate, DialogUtils.OnDateSelectedListener listener) {
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            listener.onDateSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }).setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                .setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).setRangDate(defaultDate, maxDate).isDialog(true).build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Container margins are zeroed and the window is made full width at the bottom with a
            // 0.3 dim, so the picker spans the screen edge to edge.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pvTime.getDialogContainerLayout().getLayoutParams();

            // 去掉左右边距
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();//获取当前window的布局参数
                layoutParams.dimAmount = 0.3f;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(layoutParams);
            }
        }
        pvTime.show();
    }

    /**
     * 延期日期选择（可选时间最早为结束时间，没有结束时间时为今天）
     */
    private void showDelayDatePickerDialog() {
        Calendar today = Calendar.getInstance();
        Calendar selected = today;
        // 如果有结束时间，则从结束时间开始可选
        if (!TextUtils.isEmpty(jssj)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = sdf.parse(jssj);
                selected = Calendar.getInstance();
                selected.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
                selected = Calendar.getInstance();
            }
        } else {
            selected = Calendar.getInstance();
        }

        showDatePickerDialogWithRange(selected, null, this::onDateSelected);
    }

    private void onDateSelected(int year, int month, int day) {
        // Calendar months are zero-based, so month 0 is written as 01, and the day is zero-padded
        // to two digits.
        String date = String.format("%04d-%02d-%02d", year, month + 1, day);
        binding.tvQjycTime.setText(date);
        // Refreshes the red tip right after the date text, so both show the same date.
        updateDelayTip(date);
    }

    /**
     * 显示 "任务周期将更新在 yyyy年M月d日 - yyyy年M月d日"
     * 其中开始为预计出所时间的前30天，结束为预计出所时间
     */
    private void updateDelayTip(String predictDate) {
        // Empty input clears the tip.
        if (TextUtils.isEmpty(predictDate)) {
            binding.tvDelayTip.setText("");
            return;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date target = sdf.parse(predictDate);

            // 往前减去30天
            Calendar calStart = Calendar.getInstance();
            calStart.setTime(target);
            // Calendar.add rolls across month and year ends. For example, day 15 of a month whose
            // previous month has 31 days gives day 16 of that previous month as the start.
            calStart.add(Calendar.DAY_OF_MONTH, -30);
            Date startDate = calStart.getTime();

            Calendar sCal = Calendar.getInstance();
            sCal.setTime(startDate);
            int sy = sCal.get(Calendar.YEAR);
            int sm = sCal.get(Calendar.MONTH) + 1;
            int sd = sCal.get(Calendar.DAY_OF_MONTH);

            Calendar eCal = Calendar.getInstance();
            eCal.setTime(target);
            int ey = eCal.get(Calendar.YEAR);
            int em = eCal.get(Calendar.MONTH) + 1;
            int ed = eCal.get(Calendar.DAY_OF_MONTH);

            // Months are shown one-based and without zero padding, unlike the yyyy-MM-dd field
            // text.
            String tip = String.format(Locale.CHINA, "任务周期将更新在 %d年%d月%d日 - %d年%d月%d日", sy, sm, sd, ey, em, ed);
            binding.tvDelayTip.setText(tip);
            binding.tvDelayTip.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable date clears the tip rather than leaving an old range showing.
            binding.tvDelayTip.setText("");
        }
    }

    /**
     * 提交延期
     */
    private void postDelay(String yjssTime, String yqyy) {
        // 1. 参数校验
        if (TextUtils.isEmpty(yjssTime)) {
            XToastUtil.showToast(this, "预计释放时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(yqyy)) {
            XToastUtil.showToast(this, "延期原因不能为空");
            return;
        }
        if (yqyy.length() > 50) {
            XToastUtil.showToast(this, "延期原因不能超过50字");
            return;
        }
        if (TextUtils.isEmpty(taskBh)) {
            XToastUtil.showToast(this, "任务信息缺失，无法提交");
            return;
        }
        // 2. 构建JSON参数
        try {
            JSONObject jsonParam = new JSONObject();
            // wrapNumForJson sends an all-digit task number as a JSON number and anything else as
            // a string.
            jsonParam.put("bh", wrapNumForJson(taskBh));
            jsonParam.put("yqyy", yqyy);
            // A bare date is sent as the end of that day, because formatDelayDateTime appends
            // 23:59:59.
            jsonParam.put("yqsj", formatDelayDateTime(yjssTime));
            // 3. SM2加密
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String message = jsonParam.toString();
            // The whole JSON text is SM2-encrypted with the cached token and posted as the body.
            String sourceData = com.norvotec.jd831.utils.SM2Utils.encrypt(token, message);
            // 4. 发起POST请求
            org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(ApiHostUtils.getHostUrl() + "/rule/web/rwzq/fxyq");
            params.addHeader("Content-Type", "application/json");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.postJson(this, params, sourceData, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String resultJson) {
                    try {
                        XResultData result = new Gson().fromJson(resultJson, new TypeToken<XResultData>() {
                        }.getType());
                        if (result.getStatus() == 0) {
                            XToastUtil.showToast(TaskFxInfoActivity.this, "服刑延期提交成功");
                            // Posts a QuarterlyAddEntity before closing, so any subscriber to that
                            // type is notified of the new delay.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new com.norvotec.jd831.bean.QuarterlyAddEntity());
                            finish();
                        } else {
                            String msg = result.getErrorInfo();
                            // The server's errorInfo is shown when present; otherwise a fixed
                            // failure message is shown.
                            if (TextUtils.isEmpty(msg)) {
                                msg = "服刑延期提交失败，请稍后重试";
                            }
                            XToastUtil.showToast(TaskFxInfoActivity.this, msg);
                        }
                    } catch (Exception e) {
                        // Any exception while parsing, not only a JSON syntax error, ends in the
                        // same toast.
                        e.printStackTrace();
                        XToastUtil.showToast(TaskFxInfoActivity.this, "服刑延期提交失败，数据解析错误");
                    }
                }

                @Override
                public void onFailed(int errCode, String error) {
                    String msg = !TextUtils.isEmpty(error) ? ("网络请求失败：" + error) : "网络请求失败";
                    XToastUtil.showToast(TaskFxInfoActivity.this, msg);
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "参数构建失败，请稍后重试");
        }
    }

    /**
     * @param yjssTime 格式为 yyyy-MM-dd 时补为 yyyy-MM-dd 23:59:59
     */
    private String formatDelayDateTime(String yjssTime) {
        // Only a ten-character, all-digit yyyy-MM-dd string is padded; a picked date gains "
        // 23:59:59", and text that already has a time is returned unchanged.
        if (TextUtils.isEmpty(yjssTime)) return "";
        // 只有日期部分时补全时间
        if (yjssTime.length() == 10 && yjssTime.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return yjssTime + " 23:59:59";
        }
        return yjssTime;
    }

    /**
     * 计算延期结束日期（加一个月）
     */
    private String calculateDelayEndDate(String startDate) {
        // Adds one calendar month and formats the result back to yyyy-MM-dd. Calendar clamps the
        // day, so day 31 moving into a 30-day month becomes day 30, and empty or unparsable input
        // returns "".
        if (TextUtils.isEmpty(startDate)) {
            return "";
        }
        try {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date date = sdf.parse(startDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, 1);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取当前日期时间字符串
     */
    private String getCurrentDateTime() {
        // Returns the current local time as yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(new Date());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // rb_yes selects end-of-term with the end panel and the 去结束 label, and rb_no selects delay
        // with its panel and the 提交 label; the submit handler's check of isJieChu relies on these
        // values.
        if (i == R.id.rb_yes) {
            // 选择"是" - 期满解除
            isJieChu = "1";
            binding.linYq.setVisibility(View.GONE);
            binding.linJc.setVisibility(View.VISIBLE);
            binding.btSubmit.setText("去结束");
        } else if (i == R.id.rb_no) {
            // 选择"否" - 延期提醒
            isJieChu = "0";
            binding.linYq.setVisibility(View.VISIBLE);
            binding.linJc.setVisibility(View.GONE);
            binding.btSubmit.setText("提交");
        }
    }

    /**
     * type为2时查询二级状态详情（以ejztbh和ejztlx为参数）
     */
    private void showType2Detail() {
        // Without bh nothing is queried, so type2Info stays as it was and a type "2" submit shows
        // the error toast.
        if (TextUtils.isEmpty(bh)) {
            return;
        }

        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/ryejzt/lsztxq");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        HashMap<String, Object> map = new HashMap<>();
        // ejztlx is sent as the number 22 and ejztbh as the ywbh value; Gson serializes the map
        // before SM2 encryption.
        map.put("ejztlx", 22);
        map.put("ejztbh", bh);
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String sourceData = SM2Utils.encrypt(token, new Gson().toJson(map));

        XHttpUtils.postJson(TaskFxInfoActivity.this, params, sourceData, DialogUtils.showLoadDialog(TaskFxInfoActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeoStatusInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<PeoStatusInfoEntity>>() {
                }.getType());
                if (data.getStatus() == 0 && data.getData() != null) {
                    // Kept for jumpToEndPage, which forwards it as the info extra to the end page.
                    type2Info = data.getData();
                } else {
                    XToastUtil.showToast(TaskFxInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String error) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void jumpToEndPage() {
        // Extras shared by both end pages; lx is always fx.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("id", peoId);
        bundle.putString("xm", xm);
        bundle.putString("yjztbh", yyjzbh);
        bundle.putString("bh", taskBh);
        bundle.putString("lx", "fx");

        // type "1" needs peopleListEntity from getUserData, and StrUtils.isHuNan() picks which of
        // the two screens opens.
        if ("1".equals(type)) {
            // 跳转到人员类型信息页面
            if (peopleListEntity != null) {
                bundle.putSerializable("info", peopleListEntity);
                bundle.putString("yjztbh", yyjzbh);
                try {
                    // A failed navigation is caught and shown as a toast.
                    XIntentUtil.redirectToNextActivity(TaskFxInfoActivity.this,
                            StrUtils.isHuNan() ?
                                    PeopleTypeInfoActivity.class :
                                    PeopleTypeInfoNewActivity.class,
                            bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "页面跳转失败");
                }
            } else {
                XToastUtil.showToast(this, "人员信息未加载完成，请稍后重试");
            }

        } else if ("2".equals(type)) {
            // 跳转到PeopleStatusEndActivity
            if (type2Info != null) {
                bundle.putSerializable("info", type2Info);
                bundle.putString("kssj", kssj);
                bundle.putString("peoId",peoId);
                XIntentUtil.redirectToNextActivity(this, PeopleStatusEndActivity.class, bundle);
            } else {
                XToastUtil.showToast(this, "服务错误，请稍后重试");
                showType2Detail();
            }
        } else {
            // Any other type, including an empty one, only shows a toast that contains the type.
            XToastUtil.showToast(this, "跳转到期满解除页面（type=" + type + "）");
        }
    }

    /**
     * 工具方法：处理数字类型参数（避免 String cannot be converted to Number 错误）
     */
    private String wrapNum(String value) {
        // Builds JSON literal text rather than a value: empty input gives null, an all-digit
        // string stays bare, and anything else is wrapped in double quotes, so 42 stays 42 and A1
        // becomes "A1".
        if (TextUtils.isEmpty(value)) {
            return "null";
        }
        if (!value.matches("^\\d+$")) {
            return "\"" + value + "\"";
        }
        return value;
    }

    // 适配 JSONObject 的数字包装方法（返回 Object 类型，支持数字/null）
    private Object wrapNumForJson(String value) {
        // Empty input maps to JSONObject.NULL, which JSONObject writes as a JSON null.
        if (TextUtils.isEmpty(value)) {
            return JSONObject.NULL; // 空值返回 JSON 标准的 null（替代字符串"null"）
        }
        // 如果是纯数字，直接返回数字类型（而非字符串）
        if (value.matches("^\\d+$")) {
            // An all-digit string too long for a long, such as twenty nines, makes parseLong
            // throw, and the original string is returned instead.
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                return value;
            }
        }
        // 非数字则返回原始字符串
        return value;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity event) {
        if (event != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * 处理输入返回的编辑原因
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        // Only replies tagged 107, the tab given when InputInfoActivity is opened for the delay
        // reason, update the field.
        if (event != null && event.getTab() == 107) { // 延期原因
            binding.tvYqReason.setText(event.getInfo());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

}
