/*
 * Drives a form that checks one violation report and completes its workflow task. Intent extras
 * read in initView supply the report number used by getData and the task identifiers sent on
 * submit, so initView must run before initListener and getData. Photos from the camera or gallery
 * are uploaded one at a time, and each upload's returned file record is added to the image grid,
 * whose entries later become the attachment list. The valid or invalid choice decides which fields
 * are required. Submit encrypts the JSON body with the saved token, posts it, and on success
 * broadcasts an event and closes; remarks are edited in a separate screen and come back through an
 * EventBus event.
 */
package com.norvotec.jd831.ui.works.report;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WeiBaoGaoListEntity;
import com.norvotec.jd831.databinding.ActivityPerWeiGuiReportBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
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
import unnamed.MultiCallbackDispatcher;
import unnamed.PerWeiReportCallbacks;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class PerWeiReportActivity extends XBaseActivity<ActivityPerWeiGuiReportBinding> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Verification result sent as "result": "0" when the report is confirmed valid, "1" when
     * invalid. It starts at "0", so the valid-case checks apply until the user picks the other
     * radio button.
     */
    private String isPass = "0";
    /**
     * Task identifiers from the launching intent (extras "tid", "pro" and "aid"); submit sends
     * them as taskId, processIncetance and assigned.
     */
    private String taskId;
    private String pro, aid;
    /**
     * Report number from the "id" extra; getData encrypts it into the detail query.
     */
    private String bh;
    private String approval;

    /**
     * Code of the chosen violation behaviour, set by applyWgxw from the dictionary dialog and sent
     * as "wgxw"; it stays null until a choice is made.
     */
    String wgxwCode;

    // 图片、视频字段
    ImageAddUtil imageAddImages;

    /**
     * Public static forwarders for the five private handlers below, so callback objects such as
     * PerWeiReportCallbacks can reach them with only an activity reference.
     */
    public static void onPhotoSourceChosen(PerWeiReportActivity activity, String type, String uri) {
        activity.handlePhotoSource(type, uri);
    }

    public static void onWgxwListLoaded(PerWeiReportActivity activity, List entries) {
        activity.showDictList(entries);
    }

    public static void applyWgxwSelection(PerWeiReportActivity activity, BaseZiDianDialog dialog) {
        activity.applyWgxw(dialog);
    }

    public static void onWgrqChosen(PerWeiReportActivity activity, java.util.Date date, android.view.View v) {
        activity.applyWgrq(date, v);
    }

    public static void onAddPhotoClick(PerWeiReportActivity activity) {
        activity.showPhotoPicker();
    }

    /**
     * Type "1" opens the camera under request code 909; any other value opens the gallery with the
     * Glide image engine under request code 188. onActivityResult accepts exactly these two codes,
     * and uri is not used.
     */
    private void handlePhotoSource(String type, String uri) {
        if (type.equals("1")) {
            // 拍照
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .forResultActivity(909);
        } else {
            // 相册
            AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    private void showPhotoPicker() {
        DialogUtils.showPhotoDialog(this, new PerWeiReportCallbacks(this));
    }

    /**
     * The returned code is kept for submit; the helper is given tvWgxw, the field whose emptiness
     * submit checks.
     */
    private void applyWgxw(BaseZiDianDialog dialog) {
        this.wgxwCode = StringHelper.applyDictSelection(dialog, this.binding.tvWgxw);
    }

    /**
     * The entries are cast to ArrayList, so the list passed in must be an ArrayList or this throws
     * ClassCastException.
     */
    private void showDictList(final List entries) {
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) entries);
        dialog.setOnClickDataListener(new MultiCallbackDispatcher(this, dialog, 24));
        dialog.show();
    }

    /**
     * The view argument is unused; the date is shown as year, month and day digits joined by
     * hyphens, and submit sends this text as "wfsj".
     */
    private void applyWgrq(final java.util.Date date, android.view.View view) {
        String date_str = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvWgrq.setText(date_str);
    }

    // 上传图片视频
    private void uploadFile(String filePath) {
        // Each call uploads one file as the multipart field "file" under its own loading dialog.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(filePath));

        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        // The upload reply wraps a list of file records; the TypeToken keeps that
                        // generic type for Gson.
                        Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType();
                        XResultData xResultData = gson.fromJson(result, type);
                        // Status 0 means success; only the first returned record is added, and
                        // notifyData refreshes the grid so the new attachment appears and is
                        // counted at submit. A success with a null or empty list adds nothing and
                        // shows no message.
                        if (xResultData.getStatus() == 0) {
                            if (xResultData.getData() != null) {
                                if (((List) xResultData.getData()).size() > 0) {
                                    imageAddImages.addImage((OssFileEntity) ((List) xResultData.getData()).get(0));
                                    imageAddImages.notifyData();
                                }
                            }
                        } else {
                            XToastUtil.showToast(PerWeiReportActivity.this, xResultData.getErrorInfo());
                        }
                    }

                    // A failed request adds nothing to the grid and shows no message.
                    @Override
                    public void onFailed(int code, @Nullable String message) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    @Override
    public void getData() {
        // The stored token is the key used to encrypt the report number; the same cache key is
        // read again when submitting.
        String token = XShareCacheUtils.getInstance().getString("params_token");

        // 构建参数
        String queryParam = "bh=";
        // The encrypted bh is appended after "bh=", and the whole string becomes the query value
        // of the detail URL.
        queryParam = StringHelper.appendEncrypted(new StringBuilder(queryParam), bh, token);

        RequestParams params = new RequestParams(
                StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/violationreport/app/wgbg/reportGet.do?query=", queryParam));

        // 请求头
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(
                this,
                params,
                DialogUtils.showLoadDialog(this, ""),
                new PerWeiReportDetailCallback(this));
    }

    @Override
    public void initListener() {
        // Every click in the form goes to onClick, which branches on the view id. imageAddImages
        // is created in initView, so initView has to run first or this line throws
        // NullPointerException.
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.tvWgxw.setOnClickListener(this);
        binding.tvWgrq.setOnClickListener(this);
        binding.etRemark.setOnClickListener(this);
        imageAddImages.setOnImageAddListener(new PerWeiReportCallbacks(this));
    }

    @Override
    public void initView() {
        // 需要动态申请权限
        // 存储和读取
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        StrUtils.getPhotoVideoText2(null, binding.tvVideoInfo);

        // Registered here and unregistered in onDestroy; while registered, onEvent receives
        // remarks typed in InputInfoActivity.
        EventBus.getDefault().register(this);
        taskId = getIntent().getStringExtra("tid");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");

        bh = getIntent().getStringExtra("id");

        // Holds the attachment list shown in gridVideo; uploads add to it and submit reads its
        // paths.
        imageAddImages = new ImageAddUtil(this, binding.gridVideo);
    }

    @Override
    public ActivityPerWeiGuiReportBinding getViewBinding() {
        return ActivityPerWeiGuiReportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data for codes 188 (gallery) and 909 (camera) are handled;
        // cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 188 || requestCode == 909) {
                    // Activity.RESULT_OK;获取选择器返回的数据
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            // The compressed path is preferred; otherwise the real path is used,
                            // and an item with an empty real path is skipped. Each item starts its
                            // own upload, so three picked photos cause three requests.
                            if (media.isCompressed()) {
                                // 图片压缩路径
                                uploadFile(media.getCompressPath());
                            } else {
                                // 原始路径
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    uploadFile(media.getRealPath());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Valid shows the data section and hides the invalid section; invalid does the reverse.
        // Other ids leave isPass unchanged.
        if (checkedId == R.id.rb_yes) {
            //核实有效
            binding.linData.setVisibility(View.VISIBLE);
            binding.linNo.setVisibility(View.GONE);
            isPass = "0";
        } else if (checkedId == R.id.rb_no) {
            //核实无效
            isPass = "1";
            binding.linData.setVisibility(View.GONE);
            binding.linNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wgxw) {
            //选择违规行为
            FactoryUtils.getBaseDataType(this, "wgxw",
                    new PerWeiReportCallbacks(this));
        } else if (v.getId() == R.id.tv_wgrq) {
            //选择违规日期
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so 0 is January; the end bound is the current time.
            startDate.set(1900, 0, 1); // 设置起始日期

            Calendar endDate = Calendar.getInstance();
            // Only the year, month and day columns are shown, and both button colours are black.
            AppUiHelpers.showPickerCancelSubmit(
                    AppUiHelpers.configureTimePickerRange(new TimePickerBuilder(this, new PerWeiReportCallbacks(this)),
                            new boolean[]{true, true, true, false, false, false}, // 显示年、月、日，不显示时、分、秒
                            startDate, endDate, endDate),
                    getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.et_remark) {
            //备注
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            // The current remark is passed as "info" so the editor opens with it; the edited text
            // returns through onEvent, not onActivityResult.
            bundle.putString("info", binding.etRemark.getText().toString());
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.bt_submit) {
            if (TextUtils.isEmpty(isPass)) {
                XToastUtil.showToast(this, "请确认违规行为的信息是否有效");
                return;
            }

            // Police authority, behaviour and date are required only when the report is valid; an
            // invalid report skips these three checks.
            if (isPass.equals("0") && StringHelper.isEditTextEmpty(binding.etGajg)) {
                XToastUtil.showToast(this, "请输入公安机关");
                return;
            }

            if (isPass.equals("0") && StringHelper.isTextViewEmpty(binding.tvWgxw)) {
                XToastUtil.showToast(this, "请选择违规行为");
                return;
            }

            if (isPass.equals("0") && StringHelper.isTextViewEmpty(binding.tvWgrq)) {
                XToastUtil.showToast(this, "请选择违规日期");
                return;
            }

            RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/work/processInstance/completeTask"));
            // addTwoHeaders sets both JSON headers on params and returns the body object filled
            // below.
            JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

            try {
                jsonObject.put("processIncetance", pro);
                jsonObject.put("taskId", taskId);
                jsonObject.put("assigned", aid);
                jsonObject.put("result", isPass);

                JSONObject paramObject = new JSONObject();
                paramObject.put("gajg", binding.etGajg.getText().toString());
                paramObject.put("wgxw", wgxwCode);
                paramObject.put("wfsj", binding.tvWgrq.getText().toString());
                // The remark text is sent twice, under "bz" and "remark", and "wxyy" is always
                // empty.
                paramObject.put("bz", binding.etRemark.getText().toString());
                paramObject.put("wxyy", "");
                paramObject.put("remark", binding.etRemark.getText().toString());

                JSONArray fileArray = new JSONArray();
                String fileType = "";

                // Each attachment becomes an object holding its saved path, its original name, a
                // file type taken from the saved path, and its size.
                if (imageAddImages != null && imageAddImages.getPaths() != null && imageAddImages.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddImages.getPaths().size(); i++) {
                        JSONObject fileObject = new JSONObject();
                        fileObject.put("lj", imageAddImages.getPaths().get(i).getSavePath());
                        fileObject.put("mc", imageAddImages.getPaths().get(i).getOriginName());

                        fileType = StrUtils.getFileType(imageAddImages.getPaths().get(i).getSavePath());
                        fileObject.put("hz", fileType);
                        fileObject.put("dx", imageAddImages.getPaths().get(i).getFileSize());

                        fileArray.put(fileObject);
                    }
                }

                paramObject.put("fjList", fileArray);

                // At least one attachment is required for both outcomes; this return leaves the
                // request unsent.
                if (fileArray.length() <= 0) {
                    XToastUtil.showToast(this, "请上传附件");
                    return;
                }

                jsonObject.put("parameters", paramObject);
                jsonObject.put("sjLy", "3");
            } catch (JSONException e) {
            }

            // The body is encrypted with the token returned by the helper that is also given the
            // submit button and false, then posted as JSON under a loading dialog.
            XHttpUtils.postJson(this, params,
                    SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"), jsonObject.toString()),
                    DialogUtils.showLoadDialog(this, "提交中..."),true,true,
                    new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<XResultData>() {
                            }.getType();
                            XResultData xResultData = gson.fromJson(result, type);
                            // On success a toast shows, a task event goes to the default EventBus
                            // and the screen closes. Any other status shows the server's error
                            // text and re-enables the button so the form can be sent again.
                            if (xResultData.getStatus() == 0) {
                                XToastUtil.showToast(PerWeiReportActivity.this, "提交成功");
                                AppUiHelpers.postTaskEntity(EventBus.getDefault());
                                PerWeiReportActivity.this.finish();
                            } else {
                                XToastUtil.showToast(PerWeiReportActivity.this, xResultData.getErrorInfo());
                                binding.btSubmit.setEnabled(true);
                            }
                        }

                        @Override
                        public void onFailed(int code, @Nullable String message) {
                            // A failed request also re-enables submit so the user can retry.
                            binding.btSubmit.setEnabled(true);
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    // EventBus 回调方法，在主线程接收输入的备注
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        // Replaces the remark with the text returned from InputInfoActivity; a null event is
        // ignored.
        if (event != null) {
            binding.etRemark.setText(event.getInfo());
        }
    }
}
