/*
 * Shows and submits the explanation for one transport warning. The warning item and ysglbh arrive
 * as intent extras from start(), and the item's bh is used to fetch the warning detail. The
 * detail's type code picks which description rows, reason picker, image grid and remark field are
 * shown. Photos go from camera capture through upload into the image grid. Remark text comes in
 * through InputEntity events. Confirm checks the inputs, then posts an encrypted JSON submission,
 * broadcasts an InputEntity with tab 10 and closes. The capture file and URI survive activity
 * recreation through the saved instance state.
 */
package com.norvotec.jd831.ui.works.transport;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityTransportSignalLostBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.works.transport.model.WarningDetail;
import com.norvotec.jd831.ui.works.transport.model.WarningItem;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.TransportRouteCallbacks;
import unnamed.TransportSignalLostCallback;
import unnamed.TransportSignalLostClickListener;

/**
 * 预警情况说明
 */
public class TransportSignalLostActivity extends XBaseActivity<ActivityTransportSignalLostBinding> {
    /**
     * Request code passed to requestPermissions by the two-argument requestPermission;
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Holds the value obtained from the reason dialog; for type zl confirm refuses to submit while
     * it is empty, and submitSituation sends it as lstcyy only for zl.
     */
    private String lstcCode;
    /**
     * Set only when the two-argument requestPermission has to ask the system;
     * onRequestPermissionsResult reports the answer to it.
     */
    private PermissionCallback mPermissionCallback;
    /**
     * Target file for the camera capture, shared by createFileMuLu, onPermissionOpenAll and
     * onActivityResult, and restored after recreation from the saved state.
     */
    private File cameraPhoto;
    /**
     * URI for cameraPhoto that is given to the camera as EXTRA_OUTPUT and reused when the captured
     * bitmap is written back.
     */
    private Uri photoUri;
    /**
     * Warning passed in by start(); its bh keys both the detail request and the submission, and
     * its type code drives the confirm checks.
     */
    private WarningItem warningItem;
    /**
     * Sent back inside the InputEntity posted after a successful submit.
     */
    private String ysglbh;
    /**
     * Outcome hooks for the two-argument requestPermission: granted runs at once when all three
     * permissions are already held, otherwise after the system dialog answers.
     */
    public interface PermissionCallback {
        void onPermissionGranted();
        void onPermissionDenied();
    }
    /**
     * Prepares an empty capture file. When read storage is granted, it deletes any file at the
     * PhotoUtil path and creates a new one. Otherwise it requests storage permissions and leaves
     * cameraPhoto unchanged, which may still be null.
     */
    private void createFileMuLu(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                // An IOException is only printed, so cameraPhoto stays assigned even when the file
                // could not be created.
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }
    /**
     * Only the confirm button is wired here; the other listeners depend on the type code and are
     * attached in handleApprovalStatus.
     */
    private void initViews() {
        binding.btnConfirm.setOnClickListener(new TransportSignalLostClickListener(this, 0));
    }

    @Override
    public void initView() {
        // Needed for onEvent to receive InputEntity posts; onDestroy unregisters so the bus does
        // not keep referencing a destroyed activity.
        EventBus.getDefault().register(this);
        ysglbh = getIntent().getStringExtra("ysglbh");
        // start() writes this extra; getData and onConfirmClick dereference it, so it must not be
        // null.
        warningItem = (WarningItem) getIntent().getSerializableExtra("warningItem");

    }

    @Override
    public void initListener() {

    }



    @Override
    public void getData() {
        // The numeric bh is turned into text for the encrypted query.
        fetchSituationDetails(String.valueOf(warningItem.getBh()));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Camera apps can cause this activity to be recreated; saving the path and URI lets the
        // capture result still find the photo file.
        if (cameraPhoto != null) {
            outState.putString("cameraPhoto", cameraPhoto.getAbsolutePath());
        }
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1.设置标题
        setTitle("情况说明");

        //##  2.初始化视图
        initViews();
        // Restores the capture state written by onSaveInstanceState; the File is rebuilt only when
        // a path was saved.
        if (savedInstanceState != null) {
            String savedPhotoPath = savedInstanceState.getString("cameraPhoto");
            if (savedPhotoPath != null) {
                cameraPhoto = new File(savedPhotoPath);
            }
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    private void openLstcReasonPicker(View view) {
        // Requests the dictionary entries for key yzd_ysgl_lstcyy, with a callback built from this
        // activity and index 0.
        FactoryUtils.getBaseDataType(this, "yzd_ysgl_lstcyy", new TransportSignalLostCallback(this, 0));
    }

    private void onLstcReasonSelected(BaseZiDianDialog dialog) {
        // Whatever the helper returns for the chosen dialog entry and the firstValue view becomes
        // lstcCode, the value confirm checks and submitSituation sends.
        lstcCode = StringHelper.applyDictSelection(dialog, binding.firstValue);
    }

    private void showReasonDialog(List data) {
        // The list is cast to ArrayList, so the caller must pass an ArrayList or a
        // ClassCastException is thrown.
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) data);

        dialog.setOnClickDataListener(new TransportRouteCallbacks(this, dialog, 2));
        dialog.show();
    }

    /**
     * Opens InputInfoActivity for the remark with a 200-character limit; the three remark openers
     * differ only in title, and all target tvRemark, which onEvent fills.
     */
    private void openRemarkInput(View view) {
        Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入情况备注");
        bundle.putString("len", "200");

        AppUiHelpers.putBundleTextInt(binding.tvRemark, bundle, "info", "tab", 2);

        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);

    }

    /**
     * Flag read by onPermissionOpenAll, which opens the camera only when it is 1 or 2; nothing in
     * this class resets it.
     */
    private String fromImage = "0";

    /**
     * The three permission requesters do the same thing: each sets fromImage to 1 and asks for
     * camera plus both storage permissions through the one-argument requestPermission, not the
     * two-argument one declared below.
     */
    private void requestCameraPermissionForAttachment() {
        fromImage = "1";
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void requestCameraPermissionForImage() {
        fromImage = "1";
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void openStartRemarkInput(View view) {
        Bundle bundle = CommonHelper.makeBundle("title", "始发地不符说明", "hint", "请输入情况备注");
        bundle.putString("len", "200");

        AppUiHelpers.putBundleTextInt(binding.tvRemark, bundle, "info", "tab", 2);

        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    private void requestCameraPermissionForRemark() {
        fromImage = "1";
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Uses the same bundle keys as the other openers, only filled in a different order.
     */
    private void openLocationRemarkInput(View view) {
        Bundle bundle = CommonHelper.makeBundle("title", "定位设备信号中断说明", "len", "200");

        bundle.putString("hint", "请输入情况备注");

        AppUiHelpers.putBundleTextInt(binding.tvRemark, bundle, "info", "tab", 2);

        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    /**
     * Checks run in this order: at least one image, then a selected reason for type zl, otherwise
     * a non-empty remark. imageAddImg stays null until handleApprovalStatus builds a grid, so
     * confirming before the details load, or for an unknown type, stops at the photo toast.
     */
    private void onConfirmClick(View view) {

        if (imageAddImg == null || imageAddImg.getSize() == 0) {
            // Uses the type code from the intent's warningItem, while the layout is chosen from
            // the type code in the server detail.
            if (warningItem.getYjyyLxdm().equals("zl")) {
                XToastUtil.showToast(this, "请拍照上传临时停车证明");
            } else {
                XToastUtil.showToast(this, "请拍照上传相关证明");
            }
            return;
        }
        if (warningItem.getYjyyLxdm().equals("zl")) {
            if (TextUtils.isEmpty(lstcCode)) {
                XToastUtil.showToast(this, "请选择临时停车原因");

                return;
            }

        } else {
           if (StringHelper.isTextViewEmpty(binding.tvRemark)) {
                XToastUtil.showToast(this, "请输入情况说明");

                return;
            }

        }
        submitSituation();

    }
    /**
     * Each static method below only forwards to the private instance method of the same purpose,
     * so code outside the class can reach these handlers when given the activity.
     */
    public static void onAddImage(TransportSignalLostActivity activity){

        activity.requestCameraPermissionForImage();
    }

    public static void openLstcReasonPicker(TransportSignalLostActivity activity,View view){

        activity.openLstcReasonPicker(view);
    }
    public static void onAddExtraImage(TransportSignalLostActivity activity){

        activity.requestCameraPermissionForAttachment();
    }
    public static void onAddRemarkImage(TransportSignalLostActivity activity){

        activity.requestCameraPermissionForRemark();
    }
    public static void onLstcReasonSelected(TransportSignalLostActivity activity,BaseZiDianDialog dialog){

        activity.onLstcReasonSelected(dialog);
    }
    public static void onLossReasonsLoaded(TransportSignalLostActivity activity,List data){

        activity.showReasonDialog(data);
    }

    public static void openStartRemarkInput(TransportSignalLostActivity activity,View view){

        activity.openStartRemarkInput(view);
    }
    public static void openLocationRemarkInput(TransportSignalLostActivity activity,View view){

        activity.openLocationRemarkInput(view);
    }
    public static void openRemarkInput(TransportSignalLostActivity activity,View view){

        activity.openRemarkInput(view);
    }

    public static void onConfirmClick(TransportSignalLostActivity activity,View view){

        activity.onConfirmClick(view);
    }


    /**
     * Reads exactly the first three entries of permissions, so the array must hold at least three
     * or ArrayIndexOutOfBoundsException is thrown. The callback is stored after requestPermissions
     * returns; the answer is delivered later through onRequestPermissionsResult.
     */
    private void requestPermission(String[] permissions, PermissionCallback permissionCallback) {
        if (checkSelfPermission(permissions[0])
                == PackageManager.PERMISSION_GRANTED && checkSelfPermission(permissions[1])
                == PackageManager.PERMISSION_GRANTED && checkSelfPermission(permissions[2])
                == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onPermissionGranted();
        } else {
            requestPermissions(permissions, REQUEST_PERMISSION);
            mPermissionCallback = permissionCallback;
        }
    }

    /**
     * The warning goes in as a Serializable extra and ysglbh as a string: the two extras initView
     * reads.
     */
    public static void start(Context context, WarningItem warningItem, String ysglbh) {
        Intent intent = new Intent(context, TransportSignalLostActivity.class);
        intent.putExtra("warningItem", warningItem);
        intent.putExtra("ysglbh", ysglbh);
        context.startActivity(intent);
    }


    /**
     * Builds a map with bh, lstcyy for zl, qksmBz when the remark is non-empty, and fjs. It
     * encrypts the map as JSON with the stored params_token and posts it behind a 提交中 loading
     * dialog.
     */
    private void submitSituation() {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/ysgl/qksm/tj");

        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        Map<String, Object> requestData = new HashMap<>();

        // Concatenating with an empty string sends bh as text rather than as a number.
        requestData.put("bh", warningItem.getBh() + "");
        if (warningItem.getYjyyLxdm().equals("zl")) {
            requestData.put("lstcyy", lstcCode);

        }
        if (!binding.tvRemark.getText().toString().isEmpty()) {
            requestData.put("qksmBz", binding.tvRemark.getText().toString());

        }
        List<Map<String, Object>> fjsList = new ArrayList<>();
        if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
            for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                Map<String, Object> fjData = new HashMap<>();
                fjData.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                fjData.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                fjData.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                fjData.put("dx", imageAddImg.getPaths().get(i).getFileSize());

                fjsList.add(fjData);
            }
        }
        requestData.put("fjs", fjsList);

        JsonArray jsonArray = new JsonArray();


        if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {

            // Each uploaded image becomes one object: the saved path as lj, the original name as
            // mc, the file type derived from that name as hz, and the size as dx. Two uploaded
            // images give a two-element array.
            for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                JsonObject obj = new JsonObject();
                obj.addProperty("lj", imageAddImg.getPaths().get(i).getSavePath());
                obj.addProperty("mc", imageAddImg.getPaths().get(i).getOriginName());
                obj.addProperty("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                obj.addProperty("dx", imageAddImg.getPaths().get(i).getFileSize());
                jsonArray.add(obj);
            }

        }
        requestData.put("fjs", jsonArray);

        String enData = CommonHelper.encryptMapAsJson(requestData, XShareCacheUtils.getInstance().getString("params_token"));

        XHttpUtils.postJson(this, params, enData, DialogUtils.showLoadDialog(this, "提交中"), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                XResultData<Object> registerResultData = gson.fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                // Status 0 means success. The InputEntity carrying ysglbh and tab 10 reaches every
                // subscriber, this activity included, and its onEvent skips tab 10, so the remark
                // is left alone before finish.
                if (registerResultData.getStatus() == 0) {
                    XToastUtil.showToast(TransportSignalLostActivity.this, "提交成功");
                    EventBus.getDefault().post(new InputEntity(ysglbh, 10));

                    finish();
                } else {
                    XToastUtil.showToast(TransportSignalLostActivity.this, registerResultData.getErrorInfo());

                }
            }

            @Override
            public void onFailed(int code, String e) {
                XToastUtil.showToast(TransportSignalLostActivity.this, "提交失败：" + e);

            }

            @Override
            public void onFinished() {
            }
        });

    }
    /**
     * Helper for whichever image grid the type code uses. It is created only in
     * handleApprovalStatus, and each call there replaces it with a new helper capped at nine
     * images.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Sends the file as the multipart part named file. On status 0, only the first returned entity
     * is added to imageAddImg and the grid is refreshed; imageAddImg must already exist by then.
     */
    private void uploadFile(String filePath) {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload");

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("file", new File(filePath));

        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> resultData = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddImg.addImage(resultData.getData().get(0));
                        imageAddImg.notifyData();
                    }

                } else {
                    XToastUtil.showToast(TransportSignalLostActivity.this, resultData.getErrorInfo());

                }
            }

            @Override
            public void onFailed(int code, String e) {

            }

            @Override
            public void onFinished() {
            }
        });

    }

    public void fetchSituationDetails(String bh) {
        // The bh parameter name, its value and the stored params_token go to the helper that
        // builds the encrypted query string appended to the detail URL.
        String query = CommonHelper.encryptConcatenated("bh=", bh, XShareCacheUtils.getInstance().getString("params_token"));
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/ysgl/qksm/xq?query=", query);
        RequestParams params = new RequestParams(url);
        // No loading dialog is passed here, unlike the submit and upload requests.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    XResultData<WarningDetail> resultData = gson.fromJson(result,
                            new TypeToken<XResultData<WarningDetail>>() {
                            }.getType());

                    // Gson returns null for empty input, hence the null check. A null result or
                    // non-zero status shows a generic failure, while malformed JSON is caught
                    // below.
                    if (resultData != null && resultData.getStatus() == 0) {
                        WarningDetail detail = resultData.getData();
                        // A success response without data leaves the screen unconfigured.
                        if (detail != null) {
                            handleApprovalStatus(detail);
                        }
                    } else {
                        XToastUtil.showToast(TransportSignalLostActivity.this, "获取数据失败");
                    }
                } catch (JsonSyntaxException e) {
                    XToastUtil.showToast(TransportSignalLostActivity.this, "数据解析错误");
                }
            }

            @Override
            public void onFailed(int code, String e) {
                XToastUtil.showToast(TransportSignalLostActivity.this, e);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Adds the read-only description rows and switches the editable sections by type code. zl
     * shows the reason picker and the gridImgLspz photo grid. sfdbf and zdbf share one layout with
     * attachments in gridImgFj and a 不符原因 remark, differing only in the city and address labels.
     * gpsxhds shows the interruption start, the duration and attachments. An empty or unknown code
     * returns with no grid created.
     */
    private void handleApprovalStatus(WarningDetail detail) {
        String type = detail.getYjyyLxdm();
        LinearLayout llDescriptionContainer = binding.llDescriptionContainer;

        if (TextUtils.isEmpty(type)) return;

        switch (type) {
            case "zl":
                addDescriptionItem(llDescriptionContainer, "系统记录到", StrUtils.getDev(detail.getYjyy(), "-"));
                addDescriptionItem(llDescriptionContainer, "地址", StrUtils.getDev(detail.getDz(), "-"));
                addDescriptionItem(llDescriptionContainer, "开始时间", StrUtils.getDev(detail.getYjsj(), "-"));
                // The duration is shown with 分钟 appended.
                addDescriptionItem(llDescriptionContainer, "累计时长", StrUtils.getDev(detail.getZlsc(), "0") + "分钟");

                binding.llLstc.setVisibility(View.VISIBLE);
                binding.llLspz.setVisibility(View.VISIBLE);
                binding.llFj.setVisibility(View.GONE);
                binding.llRemark.setVisibility(View.VISIBLE);

                binding.firstTitle.setText("临时停车原因");
                binding.firstValue.setHint("请选择临时停车原因");
                // Listener and callback objects take this activity and an index; each case passes
                // its own indices, and the image callback is attached to the grid created in that
                // case.
                binding.firstValue.setOnClickListener(new TransportSignalLostClickListener(this, 1));

                // For zl the remark title only gets a hint, while the other types set its text and
                // a leading ic_start icon.
                binding.tvRemarkTitle.setHint("备注");
                binding.tvRemark.setOnClickListener(new TransportSignalLostClickListener(this, 2));

                // The only places the image helper is created are here and in the other two cases,
                // which is why confirm and uploads depend on the details having loaded.
                imageAddImg = new ImageAddUtil(this, binding.gridImgLspz);
                imageAddImg.setMax(9);
                imageAddImg.setOnImageAddListener(new TransportSignalLostCallback(this, 1));
                break;

            case "sfdbf":
            case "zdbf":
                addDescriptionItem(llDescriptionContainer, "系统记录到", StrUtils.getDev(detail.getYjyy(), "-"));
                if (type.equals("sfdbf")) {
                    addDescriptionItem(llDescriptionContainer, "始发城市", StrUtils.getDev(detail.getYdcs(), "-"));
                    addDescriptionItem(llDescriptionContainer, "发车地址", StrUtils.getDev(detail.getDz(), "-"));
                } else {
                    addDescriptionItem(llDescriptionContainer, "终点城市", StrUtils.getDev(detail.getYdcs(), "-"));
                    addDescriptionItem(llDescriptionContainer, "送达地址", StrUtils.getDev(detail.getDz(), "-"));
                }

                binding.llLstc.setVisibility(View.GONE);
                binding.llLspz.setVisibility(View.GONE);
                binding.llFj.setVisibility(View.VISIBLE);
                binding.llRemark.setVisibility(View.VISIBLE);

                binding.fjTitle.setText("说明附件");
                imageAddImg = new ImageAddUtil(this, binding.gridImgFj);
                imageAddImg.setMax(9);
                imageAddImg.setOnImageAddListener(new TransportSignalLostCallback(this, 2));

                binding.tvRemarkTitle.setText("不符原因");
                binding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_start, 0, 0, 0);
                binding.tvRemark.setOnClickListener(new TransportSignalLostClickListener(this, 3));
                break;

            case "gpsxhds":
                addDescriptionItem(llDescriptionContainer, "系统记录到", StrUtils.getDev(detail.getYjyy(), "-"));
                addDescriptionItem(llDescriptionContainer, "中断开始时间", StrUtils.getDev(detail.getYjsj(), "-"));
                addDescriptionItem(llDescriptionContainer, "累计时长", StrUtils.getDev(detail.getZlsc(), "0") + "分钟");

                binding.llLstc.setVisibility(View.GONE);
                binding.llLspz.setVisibility(View.GONE);
                binding.llFj.setVisibility(View.VISIBLE);
                binding.llRemark.setVisibility(View.VISIBLE);

                binding.fjTitle.setText("附件");

                imageAddImg = new ImageAddUtil(this, binding.gridImgFj);
                imageAddImg.setMax(9);
                imageAddImg.setOnImageAddListener(new TransportSignalLostCallback(this, 3));

                binding.tvRemarkTitle.setText("定位设备信号中断说明");
                binding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_start, 0, 0, 0);
                binding.tvRemark.setOnClickListener(new TransportSignalLostClickListener(this, 4));
                break;
        }
    }


    /**
     * Appends one horizontal row: a label column one third of the screen width, then a value that
     * wraps its content. On a 1080-pixel-wide screen the label column is 360 pixels.
     */
    private void addDescriptionItem(LinearLayout container, String label, String value) {
        LinearLayout item = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        item.setLayoutParams(params);
        item.setOrientation(LinearLayout.HORIZONTAL);
        int width = getResources().getDisplayMetrics().widthPixels;

        TextView tvLabel = new TextView(this);
        // Integer division truncates; for example, a width of 1081 also gives 360.
        tvLabel.setLayoutParams(new LinearLayout.LayoutParams(width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvLabel.setTextColor(getResources().getColor(android.R.color.darker_gray));
        tvLabel.setTextSize(14);
        // A full-width colon is appended to every label.
        tvLabel.setText(label + "：");

        TextView tvValue = new TextView(this);
        tvValue.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvValue.setTextColor(getResources().getColor(android.R.color.darker_gray));
        tvValue.setTextSize(14);
        tvValue.setText(value);

        item.addView(tvLabel);
        item.addView(tvValue);
        container.addView(item);
    }

    /**
     * Delivered on the main thread, so views can be set directly. Any non-null event except tab 10
     * overwrites the remark text; tab 10 is the value submitSituation posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null && entity.getTab() != 10) {
            binding.tvRemark.setText(entity.getInfo());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result must be granted; with an empty grantResults array the loop does not run and
        // granted stays true.
        if (requestCode == REQUEST_PERMISSION) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // Nothing is reported unless the two-argument requestPermission stored a callback.
            if (mPermissionCallback != null) {
                if (granted) {
                    if (mPermissionCallback != null) {
                        mPermissionCallback.onPermissionGranted();
                    }
                } else {
                    if (mPermissionCallback != null) {
                        mPermissionCallback.onPermissionDenied();
                    }
                }
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Starts the camera only after one of the attachment requesters has set fromImage, and
        // only if createFileMuLu leaves cameraPhoto non-null.
        if (Objects.equals(fromImage, "1") || Objects.equals(fromImage, "2")) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture file is handed to the camera as a URI; request code 119 matches the
                // capture branch in onActivityResult.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 119);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    // Results for these codes are read as a PictureSelector list. For each item,
                    // the capture file is rewritten through photoUri, and if that succeeds the
                    // compressed path is uploaded when present, otherwise the real path when it is
                    // non-empty.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            File file = new File(cameraPhoto.getAbsolutePath());
                            Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                            boolean isSave = XFileUtil.bitmapToFilePath(this, bm, photoUri, cameraPhoto);
                            if (isSave) {
                                if (media.isCompressed()) {
                                    uploadFile(media.getCompressPath());
                                } else {
                                    if (!TextUtils.isEmpty(media.getRealPath())) {
                                        uploadFile(media.getRealPath());
                                    }
                                }
                            }
                        }
                    }
                    break;
                // The captured file is decoded and written back through photoUri before upload.
                // Upload runs only if that save succeeds, and any exception drops the photo
                // with a message.
                case 119:
                    try {
                        File file = new File(cameraPhoto.getAbsolutePath());
                        Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                        boolean isSave = XFileUtil.bitmapToFilePath(this, bm, photoUri, cameraPhoto);
                        if (isSave) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }

                    } catch (Exception e) {
                        XToastUtil.showToast(this, "照片处理失败");
                    }
                    break;
            }
        }
    }

    @Override
    public ActivityTransportSignalLostBinding getViewBinding() {
        // Supplies the inflated layout binding that the rest of the class accesses as binding.
        return ActivityTransportSignalLostBinding.inflate(getLayoutInflater());
    }
}
