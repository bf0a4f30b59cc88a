/*
 * An activity that shows and submits the sending record for one or more hair samples. initView
 * reads the intent extras, sets today's date and the current user, and prepares two single-photo
 * pickers and a send-way spinner. getData always loads the receiver from the task detail. In
 * readOnly mode it also loads the saved record, shows it and locks the form. The spinner sets
 * sendWay and syfs, which decide the visible section, the checks in onClick and the fields
 * submitSendInfo sends. A photo goes from the picker through a permission request, the camera,
 * onActivityResult and an upload; addType picks the picker that receives the uploaded file.
 */
package com.norvotec.jd831.ui.works.hairsample;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HairTaskDetailEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityHairSampleSendBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class HairSampleSendActivity extends XBaseActivity<ActivityHairSampleSendBinding> implements View.OnClickListener {
    /**
     * Request code for the camera intent; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_PHOTO = 1;
    /**
     * Read from the intent with 0 as default; 0 counts as absent, both as the task id fallback and
     * as the single sample id in submitSendInfo.
     */
    private long bh;
    private long rwBh;
    private long ryRwBh;
    /**
     * When it holds any entries it overrides bh as the list of samples to submit.
     */
    private long[] bhList;
    private String sendWay = "";
    /**
     * 0 means no way chosen, 1 and 2 match spinner positions 1 and 2; parseSyfs maps 快递 to 1 and
     * 自送 to 2.
     */
    private int syfs = 0;
    private String ybbh = "";
    /**
     * Set by a picker's add listener before the permission request; 1 later routes the upload to
     * kdImageAddUtil, any other value to zsImageAddUtil.
     */
    private int addType = 0;
    private boolean readOnly;
    /**
     * Shared across the camera round trip: set in createPhotoFile and onPermissionOpenAll, read
     * back in onActivityResult.
     */
    private File cameraPhoto;
    private Uri photoUri;
    private ImageAddUtil kdImageAddUtil;
    private ImageAddUtil zsImageAddUtil;

    @Override
    public ActivityHairSampleSendBinding getViewBinding() {
        return ActivityHairSampleSendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.baseTop.toolbar.setTitle("送样信息");
        // Missing numeric extras become 0, which later methods reject as invalid ids.
        bh = getIntent().getLongExtra("bh", 0L);
        bhList = getIntent().getLongArrayExtra("bhList");
        ybbh = getIntent().getStringExtra("ybbh");
        rwBh = getIntent().getLongExtra("rwBh", 0L);
        ryRwBh = getIntent().getLongExtra("ryRwBh", 0L);
        readOnly = getIntent().getBooleanExtra("readOnly", false);
        binding.tvReceiverName.setText("");
        binding.tvReceiverPhone.setText("");
        binding.tvSendAddress.setText("");
        LoginEntity user = UserInfoUtils.getUserInfo();
        binding.tvSender.setText(user != null ? user.getUserName() : "");
        // Only a display default; submitSendInfo formats the date again at submit time and does
        // not read this view.
        binding.tvSendTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));

        kdImageAddUtil = new ImageAddUtil(this, binding.gridKdImg);
        // Each picker holds a single photo.
        kdImageAddUtil.setMax(1);
        // 快递照片：申请拍照权限
        kdImageAddUtil.setOnImageAddListener(() -> {
            // addType must be set here, because the target picker is only chosen after the camera
            // returns.
            addType = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        });
        zsImageAddUtil = new ImageAddUtil(this, binding.gridZsImg);
        zsImageAddUtil.setMax(1);
        // 送达证明：申请拍照权限
        zsImageAddUtil.setOnImageAddListener(() -> {
            addType = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        });

        ArrayAdapter<CharSequence> sendWayAdapter = ArrayAdapter.createFromResource(
                this, R.array.hair_sample_send_way, android.R.layout.simple_spinner_item);
        sendWayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spSendWay.setAdapter(sendWayAdapter);
        // Locks the controls before any detail arrives; showSendDetail calls it again after
        // filling the pickers.
        applyReadOnly();
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.spSendWay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 yields an empty sendWay, which onClick rejects; position 2, for
                // example, gives syfs 2 and sendWay equal to that item's text.
                sendWay = position == 0 ? "" : parent.getItemAtPosition(position).toString();
                // Any position above 2 also maps to 0, hiding both sections.
                syfs = position == 1 ? 1 : (position == 2 ? 2 : 0);
                showSendWayView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sendWay = "";
            }
        });
    }

    @Override
    public void getData() {
        // Both requests are asynchronous and either may finish first; both write receiver name and
        // phone, while only the detail writes the address in readOnly mode.
        loadReceiverInfo();
        if (readOnly) {
            loadSendDetail();
        }
    }

    // 加载收样人信息
    private void loadReceiverInfo() {
        // rwBh takes precedence, with bh as fallback; when both are 0 no request is made.
        long taskId = rwBh != 0 ? rwBh : bh;
        if (taskId == 0) {
            XToastUtil.showToast(this, "样本数据异常，请返回列表后重试");
            return;
        }
        // The plain query "bh=<id>" is encrypted by SM2Utils.encrypt with the cached params_token
        // and sent as the query parameter value.
        String token = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "bh=" + taskId);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlWithQuery(new StringBuilder(), "/check/dy_mfjc/rw/xq?query=", token));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // No loading dialog is passed, so this request runs without a visible spinner.
        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<HairTaskDetailEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<HairTaskDetailEntity>>() {
                }.getType());
                // Success needs status 0 and non-null data; anything else shows the server's error
                // text.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    HairTaskDetailEntity detail = resultData.getData();
                    binding.tvReceiverName.setText(StrUtils.getDev(detail.getSyRxm(), ""));
                    binding.tvReceiverPhone.setText(StrUtils.getDev(detail.getSyRdh(), ""));
                    // Skipped in readOnly mode so this response cannot overwrite the saved address
                    // set by showSendDetail.
                    if (!readOnly) {
                        binding.tvSendAddress.setText(buildSendAddress(detail));
                    }
                } else {
                    XToastUtil.showToast(HairSampleSendActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                XToastUtil.showToast(HairSampleSendActivity.this, "收样信息获取失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 加载送样详情
    private void loadSendDetail() {
        // Without ryRwBh the saved record cannot be requested, so the form stays with only the
        // receiver data.
        if (ryRwBh == 0) {
            XToastUtil.showToast(this, "执行任务编号异常，请返回列表后重试");
            return;
        }
        // Same encrypted query scheme as loadReceiverInfo, with "ryRwBh=<id>" as the plain query.
        String token = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "ryRwBh=" + ryRwBh);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlWithQuery(new StringBuilder(), "/check/dy_mfjc/rw/zq/zxrw/sy/xq?query=", token));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<HairSampleSendDetailEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<HairSampleSendDetailEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    showSendDetail(resultData.getData());
                } else {
                    XToastUtil.showToast(HairSampleSendActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                XToastUtil.showToast(HairSampleSendActivity.this, "送样信息获取失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 将送样详情回显到页面
    private void showSendDetail(HairSampleSendDetailEntity detail) {
        if (detail == null) {
            return;
        }
        binding.tvReceiverName.setText(StrUtils.getDev(detail.getSyRxm(), ""));
        binding.tvReceiverPhone.setText(StrUtils.getDev(detail.getSyRdh(), ""));
        binding.tvSendAddress.setText(StrUtils.getDev(detail.getSyDz(), ""));
        // syfs comes from the saved value or its name; see parseSyfs.
        syfs = parseSyfs(detail.getSyfs(), detail.getSyfsMc());
        // Only a recognised way moves the spinner; sendWay is read from the spinner item at that
        // position, so the array order must keep the two ways at positions 1 and 2.
        if (syfs > 0) {
            binding.spSendWay.setSelection(syfs);
            sendWay = binding.spSendWay.getItemAtPosition(syfs).toString();
        }
        showSendWayView();
        binding.etKdNo.setText(StrUtils.getDev(detail.getKddh(), ""));
        binding.etRemark.setText(StrUtils.getDev(detail.getBz(), ""));
        // Empty saved sender or time keeps what initView showed, the current user and today's
        // date.
        binding.tvSender.setText(StrUtils.getDev(detail.getSyrmc(), binding.tvSender.getText().toString()));
        binding.tvSendTime.setText(StrUtils.getDev(detail.getSysj(), binding.tvSendTime.getText().toString()));
        // Adding is switched off once saved photos are shown, so no further image can be attached
        // to a filled picker.
        if (detail.getKdzp() != null) {
            kdImageAddUtil.setPaths(detail.getKdzp());
            kdImageAddUtil.setAddEnabled(false);
        }
        if (detail.getSdzm() != null) {
            zsImageAddUtil.setPaths(detail.getSdzm());
            zsImageAddUtil.setAddEnabled(false);
        }
        applyReadOnly();
    }

    // 拼接送样地址
    private String buildSendAddress(HairTaskDetailEntity detail) {
        if (detail == null) {
            return "";
        }
        // Region name and address are joined without a separator, for example "A" and "B" give
        // "AB"; either part missing counts as empty.
        return StrUtils.getDev(detail.getSyXzqhMc(), "") + StrUtils.getDev(detail.getSyDz(), "");
    }

    // 解析送样方式，兼容编码和名称返回
    private int parseSyfs(String syfsValue, String syfsName) {
        // The code value is checked first and also accepts the decimal forms "1.0" and "2.0" and
        // the way names.
        String value = StrUtils.getDev(syfsValue, "").trim();
        if ("1".equals(value) || "1.0".equals(value) || "快递".equals(value)) {
            return 1;
        }
        if ("2".equals(value) || "2.0".equals(value) || "自送".equals(value)) {
            return 2;
        }
        // The name is used only when the code value matches nothing; for example value "" with
        // name "快递" gives 1, and two unknown values give 0.
        String name = StrUtils.getDev(syfsName, "").trim();
        if ("快递".equals(name)) {
            return 1;
        }
        if ("自送".equals(name)) {
            return 2;
        }
        return 0;
    }

    // 根据送样方式切换快递信息和送达证明
    private void showSendWayView() {
        // At most one section is visible; syfs 0 hides both.
        binding.llKdInfo.setVisibility(syfs == 1 ? View.VISIBLE : View.GONE);
        binding.llZsInfo.setVisibility(syfs == 2 ? View.VISIBLE : View.GONE);
    }

    // 查看详情时只展示数据，不允许新增或删除图片
    private void applyReadOnly() {
        // In editable mode nothing is changed, so calling this from initView and showSendDetail is
        // harmless there.
        if (!readOnly) {
            return;
        }
        binding.spSendWay.setEnabled(false);
        binding.etKdNo.setEnabled(false);
        binding.etRemark.setEnabled(false);
        binding.gridKdImg.setEnabled(false);
        binding.gridZsImg.setEnabled(false);
        kdImageAddUtil.setDel(false);
        kdImageAddUtil.setAddEnabled(false);
        zsImageAddUtil.setDel(false);
        zsImageAddUtil.setAddEnabled(false);
        // Hiding the button prevents submission; onClick also checks readOnly.
        binding.btSubmit.setVisibility(View.GONE);
    }

    // 提交当前送样信息
    private void submitSendInfo() {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/check/dy_mfjc/rwzx/sy"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        LoginEntity user = UserInfoUtils.getUserInfo();
        HashMap<String, Object> modeKey = new HashMap();
        // Rejects the call when neither a list nor a single id was passed.
        if ((bhList == null || bhList.length == 0) && bh == 0) {
            XToastUtil.showToast(this, "样本数据异常，请返回列表后重试");
            return;
        }
        List<Long> bhValues = new ArrayList<>();
        // Non-positive entries are dropped, for example {5, 0, 7} gives [5, 7] while {0} gives an
        // empty list and the toast below.
        if (bhList != null && bhList.length > 0) {
            for (long item : bhList) {
                if (item > 0) {
                    bhValues.add(item);
                }
            }
        } else {
            // Reached only when bhList is null or empty, so the check above guarantees bh is not
            // 0.
            bhValues.add(bh);
        }
        if (bhValues.isEmpty()) {
            XToastUtil.showToast(this, "样本数据异常，请返回列表后重试");
            return;
        }
        modeKey.put("ybBhList", bhValues);
        // The way is sent as a string, "1" or "2" after onClick's checks.
        modeKey.put("syfs", String.valueOf(syfs));
        // A missing or non-numeric user id is sent as 0.
        modeKey.put("syrbh", getLongValue(user == null ? "" : user.getUserId()));
        modeKey.put("syrmc", user != null ? StrUtils.getDev(user.getUserName(), "") : "");
        modeKey.put("sysj", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        // Only fields of the chosen way are added: number and photo for 1, proof photo and remark
        // for 2, so the remark is not sent for way 1.
        if (syfs == 1) {
            AppUiHelpers.putEditText(binding.etKdNo, modeKey, "kddh");
            modeKey.put("kdzp", buildFileList(kdImageAddUtil.getPaths()));
        } else if (syfs == 2) {
            modeKey.put("sdzm", buildFileList(zsImageAddUtil.getPaths()));
            AppUiHelpers.putEditText(binding.etRemark, modeKey, "bz");
        }
        // The whole map is serialised and encrypted by CommonHelper with the cached params_token
        // before posting.
        XHttpUtils.postJson(this, requestParams, CommonHelper.encryptMapAsJson(modeKey,
                XShareCacheUtils.getInstance().getString("params_token")),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<Object> resultData = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                        }.getType());
                        if (resultData.getStatus() == 0) {
                            XToastUtil.showToast(HairSampleSendActivity.this, "送样信息提交成功");
                            // Posts an event on the default EventBus before closing the screen.
                            AppUiHelpers.postTaskEntity(EventBus.getDefault());
                            finish();
                        } else {
                            XToastUtil.showToast(HairSampleSendActivity.this, resultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int errorNo, String strMsg) {
                        XToastUtil.showToast(HairSampleSendActivity.this, "提交失败");
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    // 转换接口文件列表
    private List<Map<String, String>> buildFileList(List<OssFileEntity> paths) {
        List<Map<String, String>> fileList = new ArrayList();
        // A null picker list yields an empty array instead of null.
        if (paths == null) {
            return fileList;
        }
        for (OssFileEntity entity : paths) {
            // Entries with no saved path are skipped.
            if (entity == null || TextUtils.isEmpty(entity.getSavePath())) {
                continue;
            }
            Map<String, String> map = new HashMap();
            // Display name is originName, falling back to mc.
            String fileName = StrUtils.getDev(entity.getOriginName(), entity.getMc());
            map.put("mc", fileName);
            map.put("lj", entity.getSavePath());
            // The extension is derived from the name, or from the save path when the name is
            // empty.
            map.put("hz", StrUtils.getFileType(
                    StrUtils.getDev(fileName, entity.getSavePath())));
            map.put("dx", entity.getFileSize());
            fileList.add(map);
        }
        return fileList;
    }

    // 安全转换长整型字段
    private long getLongValue(String value) {
        try {
            // Empty or unparsable input, such as "abc", returns 0 instead of throwing.
            return TextUtils.isEmpty(value) ? 0L : Long.parseLong(value);
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            if (readOnly) {
                return;
            }
            // Checks run in order and stop at the first failure: way chosen, then for way 1
            // express number and photo, for way 2 proof photo.
            if (TextUtils.isEmpty(sendWay)) {
                XToastUtil.showToast(this, "请选择送样方式");
                return;
            }
            if (syfs == 1 && StringHelper.isEditTextEmpty(binding.etKdNo)) {
                XToastUtil.showToast(this, "请输入快递单号");
                return;
            }
            if (syfs == 1 && kdImageAddUtil.getSize() == 0) {
                XToastUtil.showToast(this, "请上传快递照片");
                return;
            }
            if (syfs == 2 && zsImageAddUtil.getSize() == 0) {
                XToastUtil.showToast(this, "请上传送达证明");
                return;
            }
            submitSendInfo();
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Ignored in readOnly mode, where the pickers cannot add images.
        if (readOnly) {
            return;
        }
        createPhotoFile();
        // No camera is started when createPhotoFile could not create the file.
        if (cameraPhoto != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
            // The camera writes into the prepared file through this Uri rather than returning a
            // thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_PHOTO);
        }
    }

    // 创建拍照文件
    private void createPhotoFile() {
        // The file is only prepared when both storage permissions are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Any leftover file at the same path is replaced by a new empty one; an
                // IOException is only printed and cameraPhoto stays set.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other request codes and a missing file all return without uploading.
        if (resultCode != RESULT_OK || requestCode != REQUEST_PHOTO || cameraPhoto == null) {
            return;
        }
        try {
            // The captured image is decoded and written back through XFileUtil.bitmapToFilePath;
            // only a true result leads to the upload.
            if (XFileUtil.bitmapToFilePath(this,
                    BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath()), photoUri, cameraPhoto)) {
                // addType, set when the add button was tapped, picks the picker that receives the
                // result.
                uploadFile(cameraPhoto.getAbsolutePath(), addType == 1 ? kdImageAddUtil : zsImageAddUtil);
            } else {
                    XToastUtil.showToast(this, "图片处理失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "图片保存失败");
        }
    }

    // 上传照片文件
    private void uploadFile(String imgSrc, ImageAddUtil imageAddUtil) {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(imgSrc);
        // The photo is sent as a multipart part named "file".
        requestParams.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                        // Only the first returned file entity is added, and the picker is then
                        // refreshed; further entries are ignored.
                        if (resultData.getStatus() == 0 && resultData.getData() != null && resultData.getData().size() > 0) {
                            imageAddUtil.addImage(resultData.getData().get(0));
                            imageAddUtil.notifyData();
                        } else {
                            XToastUtil.showToast(HairSampleSendActivity.this, resultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int errorNo, String strMsg) {
                        XToastUtil.showToast(HairSampleSendActivity.this, "上传失败");
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
