/*
 * Drives the screen for receiving one or more hair samples. The samples to receive come from the
 * launching Intent, and the user picks accept or reject, gives a reason or remark and takes one
 * photo, which is sent as encrypted JSON. In read-only mode the screen instead loads the saved
 * receive detail with an encrypted query and locks every input. The photo path runs from
 * requestCameraPermissions to onPermissionOpenAll, which creates the file and starts the camera,
 * then to onActivityResult, which rewrites the image, then to uploadFile, which adds the uploaded
 * entity to the grid. buildFileList later turns that entity into submission entries.
 */
package com.norvotec.jd831.ui.works.hairsample;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityHairSampleReceiveBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.MultiEventCallback;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * Every field except the photo state is read from the Intent in initView. bh or bhList name the
 * samples to submit, and ryRwBh names the task whose detail is loaded in read-only mode.
 */
public class HairSampleReceiveActivity extends XBaseActivity<ActivityHairSampleReceiveBinding> implements View.OnClickListener {
    /**
     * onActivityResult matches this request code to recognise the camera result.
     */
    private static final int REQUEST_PHOTO = 1;
    private long bh;
    private long[] bhList; // 提交的样本bh列表
    private ArrayList<String> ybbhList; // 样本编号录
    private long ryRwBh; // 执行人员任务编号
    private String ybbh; // 单个样本编号
    private boolean readOnly; // 任务详情只读
    /**
     * Holds "1" for accept and "2" for reject. submitReceive recomputes it from the picker on
     * every submit.
     */
    private String syjg = "1";
    /**
     * Stays null while the storage permissions are missing, and then the camera is never launched.
     */
    private File cameraPhoto;
    /**
     * Passed to the camera as EXTRA_OUTPUT and reused in onActivityResult when the image is
     * written back.
     */
    private Uri photoUri;
    private ImageAddUtil sampleImageAddUtil; // 样本(图文)图片

    /**
     * Lets a caller holding only the activity start the camera permission request, which ends in
     * onPermissionOpenAll.
     */
    public static void requestCameraPermission(HairSampleReceiveActivity activity) {
        activity.requestCameraPermissions();
    }

    @Override
    public ActivityHairSampleReceiveBinding getViewBinding() {
        return ActivityHairSampleReceiveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.baseTop.toolbar.setTitle("收样");
        // Missing long extras default to 0, which submitReceive and loadReceiveDetail treat as
        // invalid.
        bh = getIntent().getLongExtra("bh", 0);
        bhList = getIntent().getLongArrayExtra("bhList");
        ryRwBh = getIntent().getLongExtra("ryRwBh", 0);
        ybbh = getIntent().getStringExtra("ybbh");
        ybbhList = getIntent().getStringArrayListExtra("ybbhList");
        readOnly = getIntent().getBooleanExtra("readOnly", false);
        // Rows come from the Intent first; in read-only mode showSampleNoList replaces them if the
        // server returns a non-empty list.
        showIntentSampleNoList();
        sampleImageAddUtil = new ImageAddUtil(this, binding.gridSampleImg);
        // Limits the grid to one sample photo, matching uploadFile, which adds only the first
        // returned entity.
        sampleImageAddUtil.setMax(1);
        // Must run after sampleImageAddUtil is created, because applyReadOnly disables it.
        applyReadOnly();
    }

    @Override
    public void getData() {
        // In editable mode nothing is loaded and the form starts empty.
        if (readOnly) {
            loadReceiveDetail();
        }
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        sampleImageAddUtil.setOnImageAddListener(new MultiEventCallback(this, 14));
    }

    /**
     * Does nothing in editable mode. It runs at init and again after the detail arrives, so the
     * later setPaths cannot leave the grid editable.
     */
    private void applyReadOnly() {
        if (!readOnly) {
            return;
        }
        binding.spReceiveResult.setEnabled(false);
        binding.etRejectReason.setEnabled(false);
        binding.etRemark.setEnabled(false);
        binding.gridSampleImg.setEnabled(false);
        sampleImageAddUtil.setDel(false);
        sampleImageAddUtil.setAddEnabled(false);
        binding.btSubmit.setVisibility(View.GONE);
    }

    private void loadReceiveDetail() {
        // A value of 0 is the default when the Intent carried no task number.
        if (ryRwBh == 0) {
            XToastUtil.showToast(this, "执行任务编号异常，请返回列表后重试");
            return;
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = "ryRwBh=" + ryRwBh;
        // The plain query is encrypted with the stored token and appended to the URL, so ryRwBh
        // 123 becomes encrypt(token, "ryRwBh=123").
        String encrypt = SM2Utils.encrypt(token, query);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/check/dy_mfjc/rw/zq/zxrw/sy2/xq?query=", encrypt));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int i, String s) {
                XToastUtil.showToast(HairSampleReceiveActivity.this, "收样信息获取失败");
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<HairSampleReceiveDetailEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<HairSampleReceiveDetailEntity>>() {
                }.getType());
                // A response counts as success only with status 0 and non-null data; otherwise the
                // server's error text is shown.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    showReceiveDetail(xResultData.getData());
                } else {
                    XToastUtil.showToast(HairSampleReceiveActivity.this, xResultData.getErrorInfo());
                }
            }
        });
    }

    private void showReceiveDetail(HairSampleReceiveDetailEntity data) {
        if (data == null) {
            return;
        }
        // An empty or null server list keeps the rows built from the Intent.
        showSampleNoList(data.getYbList());
        if (data.getSyybzp() != null) {
            sampleImageAddUtil.setPaths(data.getSyybzp());
        }
        binding.tvReceivePerson.setText(StrUtils.getDev(data.getSyrmc(), ""));
        binding.tvReceiveTime.setText(StrUtils.getDev(data.getSysj(), ""));
        // Rows for an empty name or time are hidden rather than shown blank.
        binding.llReceivePerson.setVisibility(TextUtils.isEmpty(data.getSyrmc()) ? View.GONE : View.VISIBLE);
        binding.llReceiveTime.setVisibility(TextUtils.isEmpty(data.getSysj()) ? View.GONE : View.VISIBLE);
        sampleImageAddUtil.setDel(false);
        sampleImageAddUtil.setAddEnabled(false);
        applyReadOnly();
    }

    private void submitReceive() {
        // Needs either a non-empty bhList or a non-zero bh. A bhList whose entries are all
        // non-positive passes here but is caught at the empty check below.
        if (bhList == null || bhList.length == 0) {
            if (bh == 0) {
                XToastUtil.showToast(this, "样本数据异常，请返回列表后重试");
                return;
            }
        }
        // The picker's second entry rejects the sample.
        syjg = binding.spReceiveResult.getSelectedItemPosition() == 1 ? "2" : "1";
        // Accepting requires an uploaded photo, and rejecting requires a rejection reason.
        if ("1".equals(syjg) && (sampleImageAddUtil.getPaths() == null || sampleImageAddUtil.getPaths().isEmpty())) {
            XToastUtil.showToast(this, "请上传样本照片");
            return;
        }
        String jsm = ProviderHelpers.trimmedText(binding.etRejectReason);
        if ("2".equals(syjg) && TextUtils.isEmpty(jsm)) {
            XToastUtil.showToast(this, "请输入拒收说明");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<Long> ybBhList = new ArrayList<>();
        // bhList takes precedence over bh and drops non-positive entries, so {5, 0, -1, 7} gives
        // [5, 7].
        if (bhList != null && bhList.length > 0) {
            for (long item : bhList) {
                if (item > 0) {
                    ybBhList.add(item);
                }
            }
        } else {
            ybBhList.add(bh);
        }
        if (ybBhList.isEmpty()) {
            XToastUtil.showToast(this, "样本数据异常，请返回列表后重试");
            return;
        }
        params.put("ybBhList", ybBhList);
        params.put("syjg", syjg);
        // Always sent, even as an empty list when rejecting without a photo.
        params.put("syybzp", buildFileList(sampleImageAddUtil.getPaths()));
        String remark = ProviderHelpers.trimmedText(binding.etRemark);
        // bz is added only when a remark was typed, and jsm only on rejection.
        if (!TextUtils.isEmpty(remark)) {
            params.put("bz", remark);
        }
        if ("2".equals(syjg)) {
            params.put("jsm", jsm);
        }
        RequestParams httpParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/check/dy_mfjc/rwzx/sy2"));
        httpParams.addHeader("Content-Type", "application/json");
        httpParams.addHeader("Origin-Content-Type", "application/json");
        // The whole map is serialised and encrypted with the stored token before posting.
        XHttpUtils.postJson(this, httpParams, CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int i, String s) {
                XToastUtil.showToast(HairSampleReceiveActivity.this, "提交失败");
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<Object> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    XToastUtil.showToast(HairSampleReceiveActivity.this, "收样成功");
                    // Notifies listeners on the default EventBus before the screen closes.
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(HairSampleReceiveActivity.this, xResultData.getErrorInfo());
                }
            }
        });
    }

    /**
     * Falls back to a single row for ybbh when no list was passed.
     */
    private void showIntentSampleNoList() {
        binding.layoutSampleNo.removeAllViews();
        if (ybbhList == null || ybbhList.isEmpty()) {
            addSampleNoView(1, ybbh);
            return;
        }

        for (int i = 0; i < ybbhList.size(); i++) {
            addSampleNoView(i + 1, ybbhList.get(i));
        }
    }

    /**
     * Null entries still get a numbered row with an empty sample number.
     */
    private void showSampleNoList(List<HairSampleReceiveDetailEntity.SampleInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        binding.layoutSampleNo.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            HairSampleReceiveDetailEntity.SampleInfo info = list.get(i);
            addSampleNoView(i + 1, info == null ? "" : info.getYbbh());
        }
    }

    private void addSampleNoView(int index, String sampleNo) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_hair_sample_receive_no, binding.layoutSampleNo, false);
        TextView tvIndex = itemView.findViewById(R.id.tv_index);
        TextView tvSampleNo = itemView.findViewById(R.id.tv_sample_no);
        // Row numbers are 1-based, so the first sample shows "#1".
        tvIndex.setText("#" + index);
        tvSampleNo.setText(StrUtils.getDev(sampleNo, "-"));
        binding.layoutSampleNo.addView(itemView);
    }

    /**
     * Skips null entries and entries without a save path. The name is originName, with mc as the
     * fallback through getDev, and the suffix comes from that name or else the save path. Each
     * entry maps to mc, lj, hz and dx keys.
     */
    private List<Map<String, String>> buildFileList(List<OssFileEntity> list) {
        List<Map<String, String>> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OssFileEntity entity : list) {
            if (entity == null || TextUtils.isEmpty(entity.getSavePath())) {
                continue;
            }
            Map<String, String> map = new HashMap<>();
            String fileName = StrUtils.getDev(entity.getOriginName(), entity.getMc());
            map.put("mc", fileName);
            map.put("lj", entity.getSavePath());
            map.put("hz", StrUtils.getFileType(StrUtils.getDev(fileName, entity.getSavePath())));
            map.put("dx", entity.getFileSize());
            result.add(map);
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            // Guards against submitting even though applyReadOnly hides the button.
            if (readOnly) {
                return;
            }
            submitReceive();
        }
    }

    private void createPhotoFile() {
        // The file is created only when both storage permissions are granted; otherwise
        // cameraPhoto keeps its previous value.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    // Deletes any leftover file at the generated path, so the camera writes into a
                    // fresh empty file.
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // An IOException is only printed, and cameraPhoto stays assigned even if creation
                // failed.
                e.printStackTrace();
            }
        }
    }

    private void requestCameraPermissions() {
        // The camera launch happens in onPermissionOpenAll below.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The captured image is decoded and rewritten through photoUri, and it is uploaded only if
        // that save succeeds. Any failure is logged and shown.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PHOTO) {
            if (cameraPhoto != null) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean saved = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                    if (saved) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "图片保存失败");
                }
            }
        }
    }

    private void uploadFile(String filePath) {
        // Sends the photo as the multipart field "file".
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(filePath));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int i, String s) {
                XToastUtil.showToast(HairSampleReceiveActivity.this, "上传失败");
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Only the first returned entity is added, and notifyData refreshes the grid to
                // show it.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null && xResultData.getData().size() > 0) {
                    sampleImageAddUtil.addImage(xResultData.getData().get(0));
                    sampleImageAddUtil.notifyData();
                } else {
                    XToastUtil.showToast(HairSampleReceiveActivity.this, xResultData.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Read-only screens never open the camera, even if permissions are granted.
        if (readOnly) {
            return;
        }
        createPhotoFile();
        // Null here means the storage permissions were missing, so no camera intent is started.
        if (cameraPhoto != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Stored in the field because onActivityResult needs the same URI to rewrite the
            // captured image.
            photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_PHOTO);
        }
    }
}
