/*
 * Handles a care transfer task whose key arrives in the gaBh intent extra. getData fetches and
 * shows the task's person, request and attachment details. The user then either records completion
 * (isPass "0") with a date, a remark and at least one uploaded file, or records that the task
 * cannot be handled (isPass "1") with a dictionary reason, a remark and optional files. Camera or
 * gallery files are uploaded one at a time into one of two grids, chosen by the shared from field
 * that the photo dialog sets before the picker or camera starts. postData checks the chosen
 * branch, builds a JSON body, encrypts it with SM2Utils and the cached token, posts it, and on
 * success posts an EventBus event and closes the screen.
 */
package com.norvotec.jd831.ui.works.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PagaInfoEntity;
import com.norvotec.jd831.databinding.ActivityTaskCareTransferBinding;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class TaskCareTransferActivity extends XBaseActivity<ActivityTaskCareTransferBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    // 供监听器类调用的静态入口
    public static void onWfblReasonSelected(TaskCareTransferActivity activity, BaseZiDianDialog dialog) {
        activity.onWfblReasonSelected(dialog);
    }

    /**
     * Task key from the launching Intent; it goes into the detail query and into the gaBh field of
     * the submitted body.
     */
    private String gaBh;
    /**
     * Code of the cannot-handle reason picked in the dictionary dialog; null before any pick, and
     * reset to an empty string when rb_yes is checked.
     */
    private String wfblCode;
    /**
     * Attachment grid for the completion branch; its uploaded entries are sent as bfcgFj.
     */
    private ImageAddUtil imageAddWcFile;
    /**
     * Attachment grid for the cannot-handle branch; its entries are sent as wfblFj, and only when
     * the grid has at least one.
     */
    private ImageAddUtil imageAddWfWcFile;
    /**
     * Branch flag, "0" for completion and "1" for cannot handle; it starts at "0", so the
     * completion rules apply until rb_no is checked.
     */
    private String isPass = "0";
    /**
     * Set when a permission result still lacks a permission, so the request is repeated at most
     * once per activity instance; nothing resets it.
     */
    private boolean permissionsRequestedAgain = false;
    /**
     * Target grid for the next upload: 1 for completion, 2 for cannot handle. While it is still 0,
     * uploaded files are added to neither grid and granting permissions does not open the camera.
     */
    private int from = 0;

    @Override
    public ActivityTaskCareTransferBinding getViewBinding() {
        return ActivityTaskCareTransferBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        gaBh = getIntent().getStringExtra("gaBh");

        // initListener dereferences both grids, so initView must run before it.
        imageAddWcFile = new ImageAddUtil(this, binding.gridWcFile);
        imageAddWfWcFile = new ImageAddUtil(this, binding.gridWfwcFile);

        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        StrUtils.getPhotoVideoText(binding.tvVideoInfo, null);
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query combines the task key with the cached token, and the result is appended after
        // query= in the detail URL.
        String query = StringHelper.buildQuery(new StringBuilder("gaBh="), gaBh, token);
        RequestParams params = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/care/app/pagaTj/getXtzbXq?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PagaInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<PagaInfoEntity>>() {
                }.getType());
                // Status 0 is success; with null data no field is filled and no message is shown,
                // while any other status shows the server's error text.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        binding.peo.tvName.setText(resultData.getData().getXm());
                        // The ID number is displayed only in masked form through hideIdCard.
                        binding.peo.tvIdCard.setText(StrUtils.hideIdCard(resultData.getData().getZjhm()));
                        binding.peo.tvMobile.setText(resultData.getData().getLxdh());
                        binding.peo.tvHjdArea.setText(resultData.getData().getHjdzDzmc());

                        // The category name sits in a nested object that may be absent, so it is
                        // guarded; the other getters go straight to setText.
                        if (resultData.getData().getBfCx() != null)
                            binding.tvTjLb.setText(resultData.getData().getBfCx().getBfCxMc());
                        binding.tvTjCare.setText(resultData.getData().getTjyy());
                        binding.tvXtdwXzqh.setText(resultData.getData().getDwXzqhmc());
                        binding.tvXtDw.setText(resultData.getData().getDwmc());
                        binding.tvSqr.setText(resultData.getData().getLrrxm());
                        binding.tvSqrDh.setText(resultData.getData().getLxdh());

                        // The request's own attachments are listed in gridImg through
                        // FileAllTypeAdapter.
                        FileAllTypeAdapter mAdapter = new FileAllTypeAdapter(TaskCareTransferActivity.this, resultData.getData().getXtzbWj());
                        binding.gridImg.setAdapter(mAdapter);

                        binding.tvBeiZhu.setText(resultData.getData().getBz());
                    }
                } else {
                    XToastUtil.showToast(TaskCareTransferActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.tvBjTime.setOnClickListener(this);
        binding.tvWfblCare.setOnClickListener(this);

        // Both grids open the same photo-source dialog, but through separate handlers, so from
        // records which grid asked.
        imageAddWcFile.setOnImageAddListener(() -> showWcPhotoDialog());
        imageAddWfWcFile.setOnImageAddListener(() -> showWfWcPhotoDialog());
    }

    /**
     * Type "1" means camera. from is set first because both the later permission callback and the
     * upload response read it. The camera itself opens only in onPermissionOpenAll; any other type
     * opens the gallery with request code 188.
     */
    private void onWcPhotoSourceSelected(String type, String name) {
        from = 1;
        if (type.equals("1")) {
            String[] needsCheck_str = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(needsCheck_str);
        } else {
            AppUiHelpers.startSelectionForResult(AppUiHelpers.openGallery(PictureSelector.create(TaskCareTransferActivity.this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    /**
     * Same flow as onWcPhotoSourceSelected but aimed at the cannot-handle grid. Both grids share
     * request codes 188 and 1, so from alone tells their results apart.
     */
    private void onWfWcPhotoSourceSelected(String type, String name) {
        from = 2;
        if (type.equals("1")) {
            String[] needsCheck_str = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(needsCheck_str);
        } else {
            AppUiHelpers.startSelectionForResult(AppUiHelpers.openGallery(PictureSelector.create(TaskCareTransferActivity.this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    /**
     * Stores the picked day as yyyy-MM-dd text; postData sends that text unchanged as cxsxsj.
     */
    private void onBjTimePicked(Date date, View v) {
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvBjTime.setText(time);
    }

    /**
     * Keeps the code returned by applyDictSelection, which receives the dialog and the reason
     * TextView; postData sends it as wfblyy.
     */
    private void onWfblReasonSelected(BaseZiDianDialog dialog) {
        wfblCode = StringHelper.applyDictSelection(dialog, binding.tvWfblCare);
    }

    private void showWcPhotoDialog() {
        DialogUtils.showPhotoDialog(TaskCareTransferActivity.this, (type, name) -> onWcPhotoSourceSelected(type, name));
    }

    private void showWfWcPhotoDialog() {
        DialogUtils.showPhotoDialog(TaskCareTransferActivity.this, (type, name) -> onWfWcPhotoSourceSelected(type, name));
    }

    /**
     * The raw list supplied by FactoryUtils is cast to ArrayList, so it must be one for the dialog
     * to be built.
     */
    private void showWfblReasonDialog(List mDataList) {
        BaseZiDianDialog dialog = new BaseZiDianDialog(TaskCareTransferActivity.this, (ArrayList) mDataList);
        dialog.setOnClickDataListener(() -> onWfblReasonSelected(dialog));
        dialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Switching to completion hides the cannot-handle inputs and clears its reason code,
            // reason text and remark; uploaded files in either grid stay.
            case R.id.rb_yes:
                binding.linData.setVisibility(View.VISIBLE);
                binding.linNo.setVisibility(View.GONE);

                isPass = "0";
                wfblCode = "";
                binding.tvWfblCare.setText("");
                binding.etWfwcRemark.setText("");
                break;
            // Switching to cannot handle clears the completion date and remark so they cannot
            // reappear later.
            case R.id.rb_no:
                isPass = "1";
                binding.linData.setVisibility(View.GONE);
                binding.linNo.setVisibility(View.VISIBLE);

                binding.tvBjTime.setText("");
                binding.etWcRemark.setText("");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // postData runs only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_bj_time) {
            // Calendar months are zero-based, so the 0 here is January; the picker range runs from
            // this start to the current moment.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();

            // The flag array shows year, month and day and hides hour, minute and second, matching
            // the date-only format used in onBjTimePicked.
            TimePickerBuilder builder = AppUiHelpers.setupTimePicker(new TimePickerBuilder(TaskCareTransferActivity.this, (date, pickerView) -> onBjTimePicked(date, pickerView)),
                    new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate);
            AppUiHelpers.buildAndShowTimePicker(builder, endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_wfbl_care) {
            // Every tap asks FactoryUtils again for the wfblyy dictionary and opens a fresh reason
            // dialog with the list it returns.
            FactoryUtils.getBaseDataType(TaskCareTransferActivity.this, "wfblyy", list -> showWfblReasonDialog(list));
        }
    }

    private void postData() {
        // Field checks run in order and stop at the first failure with one toast; the completion
        // file check comes later because it needs the built file array.
        if (isPass.equals("0") && StringHelper.isTextViewEmpty(binding.tvBjTime)) {
            XToastUtil.showToast(this, "请选择办结时间");
            return;
        } else if (isPass.equals("1") && StringHelper.isTextViewEmpty(binding.tvWfblCare)) {
            XToastUtil.showToast(this, "请选择办无法办理原因");
            return;
        } else if (isPass.equals("1") && StringHelper.isEditTextEmpty(binding.etWfwcRemark)) {
            XToastUtil.showToast(this, "请输入备注");
            return;
        }

        String url = StringHelper.buildUrl(new StringBuilder(), "/care/app/pagaTj/clXtbl");
        RequestParams params = new RequestParams(url);
        JSONObject farmInfo = StringHelper.addHeadersForJson(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            farmInfo.put("gaBh", gaBh);
            farmInfo.put("sjLy", "3");

            JSONArray opinionsArry = new JSONArray();
            // One entry per uploaded completion file: lj is the save path, mc the original name,
            // hz the type taken from the save path and dx the size. Both person fields carry the
            // current user's id.
            if (imageAddWcFile != null && imageAddWcFile.getPaths() != null && imageAddWcFile.getPaths().size() > 0) {
                for (int i = 0; i < imageAddWcFile.getPaths().size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lj", imageAddWcFile.getPaths().get(i).getSavePath());
                    jsonObject.put("mc", imageAddWcFile.getPaths().get(i).getOriginName());
                    jsonObject.put("hz", StrUtils.getFileType(imageAddWcFile.getPaths().get(i).getSavePath()));
                    jsonObject.put("dx", imageAddWcFile.getPaths().get(i).getFileSize());
                    jsonObject.put("sjLy", "3");
                    jsonObject.put("lrrbh", UserInfoUtils.getUserInfo().getUserId()); //string	操作人编号
                    jsonObject.put("bjrbh", UserInfoUtils.getUserInfo().getUserId()); //string	办结人编号
                    opinionsArry.put(jsonObject);
                }
            }

            // Completion requires at least one file; this return happens before the button is
            // disabled or anything is sent.
            if (isPass.equals("0") && opinionsArry.length() <= 0) {
                XToastUtil.showToast(this, "请上传相关文件");
                return;
            }

            // Only the active branch's fields go into the body. Completion adds date, remark and
            // files; cannot handle adds remark, reason code and any files, whose entries carry no
            // person fields.
            if (isPass.equals("0")) {
                farmInfo.put("cxsxsj", binding.tvBjTime.getText().toString()); //string	操作时间
                farmInfo.put("bz", binding.etWcRemark.getText().toString()); //string	备注
                farmInfo.put("bfcgFj", opinionsArry); //array	办结附件
            } else {
                farmInfo.put("bz", binding.etWfwcRemark.getText().toString()); //string	备注
                farmInfo.put("wfblyy", wfblCode); //string	办无法办理原因

                if (imageAddWfWcFile != null && imageAddWfWcFile.getPaths() != null && imageAddWfWcFile.getPaths().size() > 0) {
                    JSONArray opinionsArry2 = new JSONArray();
                    for (int i = 0; i < imageAddWfWcFile.getPaths().size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lj", imageAddWfWcFile.getPaths().get(i).getSavePath());
                        jsonObject.put("mc", imageAddWfWcFile.getPaths().get(i).getOriginName());
                        jsonObject.put("hz", StrUtils.getFileType(imageAddWfWcFile.getPaths().get(i).getSavePath()));
                        jsonObject.put("dx", imageAddWfWcFile.getPaths().get(i).getFileSize());
                        jsonObject.put("sjLy", "3");
                        opinionsArry2.put(jsonObject);
                    }
                    farmInfo.put("wfblFj", opinionsArry2); //array	无法办理附件
                }
            }
        } catch (JSONException e) {
        }

        // The returned cache value is used as the first argument of SM2Utils.encrypt below. The
        // button passed here is turned back on in onFailed and onFinished.
        String token = ProviderHelpers.disableAndGetCache(binding.btSubmit, false, "params_token");

        // The body is sent as SM2-encrypted text of the JSON rather than as plain JSON.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(token, farmInfo.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(TaskCareTransferActivity.this, getString(R.string.submit_scess));
                    // An event goes out on the default EventBus before the screen closes.
                    AppUiHelpers.postEvent(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(TaskCareTransferActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Re-enabling in both callbacks lets the user submit again after an error.
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Sends one local file as the multipart field file; each selected file gets its own request
     * and loading dialog.
     */
    private void uploadFile(String path) {
        String url = StringHelper.buildUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Only the first returned entry is used, and an empty or missing list adds
                    // nothing.
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        // from is read when the response arrives, not when the upload starts.
                        if (from == 1) {
                            imageAddWcFile.addImage(resultData.getData().get(0));
                            imageAddWcFile.notifyData();
                        } else if (from == 2) {
                            imageAddWfWcFile.addImage(resultData.getData().get(0));
                            imageAddWfWcFile.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(TaskCareTransferActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker or camera, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                // 188 is the gallery code used in this class; 909 goes through the same list
                // handling.
                case 909:
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            // When isCompressed is true the compressed path is uploaded; otherwise
                            // the real path is used if it is non-empty, and items meeting neither
                            // condition are skipped.
                            if (media.isCompressed()) {//判断原图和压缩图需要不一样
                                uploadFile(media.getCompressPath());
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                    break;
                // Code 1 is the CameraActivity launch below, which returns the captured file path
                // in the path extra.
                case 1:
                    uploadFile(data.getStringExtra("path"));
                    break;
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Only a camera choice in the photo dialog sets from to 1 or 2, so any other permission
        // grant opens nothing.
        if (from == 1 || from == 2) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("info", "info");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any of the three permissions is still denied after the first result, they are all
        // requested once more through XPermissionUtil; later results are not checked again.
        if (!permissionsRequestedAgain) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequestedAgain = true;
                String[] per = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                XPermissionUtil.initPermission(this, per);
            }
        }
    }
}
