/*
 * Runs one screen for adding, editing or viewing a single test record, chosen from the "jcjg" and
 * "bh" intent extras read in initView. With "bh" set, the inputs are disabled and getInfo fills
 * read-only grids; otherwise getData builds three attachment grids of up to four entries each, and
 * "jcjg" also prefills the form through getEditInfo. Photos, recorded videos and picked files are
 * each uploaded to the same upload endpoint, and the first returned file entity is added to the
 * matching grid. The shared field from records which capture flow asked for permissions, so
 * onPermissionOpenAll knows what to launch once they are granted. Submitting validates the form,
 * encrypts a JSON body, posts it, broadcasts a CodeNameEntity over EventBus and finishes, while
 * address and remark edits return as EventBus events handled by the two onEvent methods.
 */
package com.norvotec.jd831.ui.works.car;

import android.Manifest;
import android.Manifest.permission;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.JcInfoBean;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityKkJcZiAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.ShiLiActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FileAddUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * Every clickable field in the form reports to the single onClick below, which tells the views
 * apart by id.
 */
public class KkJcAddActivity extends XBaseActivity<ActivityKkJcZiAddBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onSourceChosen(KkJcAddActivity activity, String videoPath, String code, String name) {
        // Only the path is forwarded; the upload result lands in imageAddVideos, so that grid must
        // already exist when this is called.
        activity.uploadFileVideo(videoPath);
    }
    /**
     * Filled by the result dialog or by getEditInfo, and sent as "jg" and in the success event.
     * Inside onActivityResult the parameter of the same name hides this field.
     */
    private String resultCode;
    /**
     * Filled by the type dialog or by getEditInfo; the value "0" makes etJcRy required in
     * postData, and the field is sent as "fs".
     */
    private String jcfs;
    /**
     * Photo grid; postData reads its entries as "bgList" and uploadFile appends to it.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Video grid, sent as "spList"; uploadFileVideo appends to it.
     */
    private ImageAddUtil imageAddVideos;
    /**
     * Attachment grid, sent as "fjList"; uploadFjFile appends to it.
     */
    private FileAddUtils imageAddFuJian;
    /**
     * Empty file made by createFileMuLu before the camera opens, and decoded again in
     * onActivityResult for request 119.
     */
    private File cameraPhoto;
    /**
     * Content URI built from cameraPhoto and handed to the camera as its output target; it is kept
     * so the result handler can pass it to XFileUtil.bitmapToFilePath.
     */
    private Uri photoUri;
    /**
     * Set only by the area picker in onClick, so it stays null until an area is chosen in this
     * session, even when editing.
     */
    private String xzqh;
    /**
     * These coordinates are sent as they are unless the edited record loaded in getEditInfo or a
     * map pick in onEvent(MapChoiceEntity) replaces them.
     */
    private String mLongitude = "116.405285", mLatitude = "39.904989";
    /**
     * Never reassigned in this class, so every submit sends "lx" as "0".
     */
    private String lxTypeCode = "0";

    /**
     * A non-empty value puts the screen in edit mode: the record is loaded, "bh" is included in
     * the submit body and the success toast uses the edit message.
     */
    private String editBh;
    /**
     * A non-empty value puts the screen in view-only mode, set up here and in getData.
     */
    private String urineBh;

    @Override
    public ActivityKkJcZiAddBinding getViewBinding() {
        // The base class uses this binding for every binding.* reference in the class.
        return ActivityKkJcZiAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // tvImgInfo also gets a click listener below and opens the sample screen from onClick.
        StrUtils.getUrineText(binding.tvImgInfo, binding.tvVideoInfo, getString(R.string.urine_video_sm));

        StrUtils.getPhotoVideoText2(binding.tvFjInfo, null);

        // Must be paired with the unregister in onDestroy; while registered, the two onEvent
        // methods receive map picks and remark text.
        EventBus.getDefault().register(this);
        // Fills in the logged-in user's name by default; in view mode getInfo later replaces it
        // with the record's own value.
        LoginEntity mInfo = UserInfoUtils.getUserInfo();
        if (mInfo != null) {
            binding.tvWorkName.setText(mInfo.getUserName());
        }

        editBh = getIntent().getStringExtra("jcjg");

        urineBh = getIntent().getStringExtra("bh");
        // View mode turns off every form control and hides submit; the attachment grids are left
        // alone here and get display adapters in getInfo.
        if (!TextUtils.isEmpty(urineBh)) {
            binding.btSure.setVisibility(View.GONE);
            binding.tvJcType.setEnabled(false);
            binding.btSure.setEnabled(false);
            binding.btJcDate.setEnabled(false);
            binding.tvJcLx.setEnabled(false);
            binding.btJcResult.setEnabled(false);
            binding.btJcTime.setEnabled(false);
            binding.tvJcArea.setEnabled(false);
            binding.tvAddress.setEnabled(false);
            binding.tvRemark.setEnabled(false);
            binding.etJcRy.setEnabled(false);
        }
    }

    @Override
    public void initListener() {
        // etJcRy has no click listener because it is typed into directly; everything registered
        // here is handled in onClick.
        binding.tvJcType.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.btJcDate.setOnClickListener(this);
        binding.tvJcLx.setOnClickListener(this);
        binding.btJcResult.setOnClickListener(this);
        binding.btJcTime.setOnClickListener(this);
        binding.tvJcArea.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvImgInfo.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Depends on urineBh, which initView reads, so initView has to run first.
        if (TextUtils.isEmpty(urineBh)) {
            imageAddImg = new ImageAddUtil(this, binding.gridImg);
            // Each grid holds at most four entries; the attachment gallery limit below is worked
            // out from the same number.
            imageAddImg.setMax(4);
            // The permission request comes first; the camera itself opens only from
            // onPermissionOpenAll once from is 0.
            imageAddImg.setOnImageAddListener(() -> openCameraAndPermission());
            imageAddVideos = new ImageAddUtil(this, binding.gridVideo);
            imageAddVideos.setMax(4);
            imageAddVideos.setOnImageAddListener(() -> openVideoAndPermission());

            imageAddFuJian = new FileAddUtils(this, binding.gridFj);
            imageAddFuJian.setMax(4);
            imageAddFuJian.setOnImageAddListener(() -> {
                // The value 3 matches neither branch of onPermissionOpenAll, so a permission grant
                // during an attachment pick launches no camera or recorder; PictureSelector
                // handles that capture itself.
                from = 3;
                DialogUtils.showPhotoDialog(this, (code, name) -> {
                    // Code "1" from the photo dialog opens the PictureSelector camera, which
                    // records at most ten seconds and returns with request 909; any other code
                    // opens the gallery and returns with request 188.
                    if (code.equals("1")) {
                        PictureSelector.create(this).openCamera(SelectMimeType.ofAll())
                                .setCompressEngine(new XImageFileCompressEngine())
                                .setRecordVideoMaxSecond(10)
                                .forResultActivity(909);
                    } else {
                        // The selection limit is the space left in the grid: with one attachment
                        // already added, 4 - 1 = 3 more can be picked.
                        AppUiHelpers.startForResult(PictureSelector.create(this).openGallery(SelectMimeType.ofAll())
                                .isDisplayCamera(false)
                                .setImageEngine(XGlideEngine.createGlideEngine())
                                .setMaxSelectNum(4 - imageAddFuJian.getSize()), 188);
                    }
                });
            });
        } else {
            getInfo();
        }
        // Runs after the grids exist because getEditInfo adds the stored files into imageAddImg,
        // imageAddVideos and imageAddFuJian.
        if (!TextUtils.isEmpty(editBh)) {
            getEditInfo();
        }
    }

    /**
     * Loads the record named by editBh into the editable form. The query string "bh=<editBh>" is
     * encrypted with the stored token and sent as the query parameter, to the same endpoint
     * getInfo uses. A failed request, or a non-zero status, leaves the form empty without showing
     * anything.
     */
    private void getEditInfo() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String jmStr = StringHelper.appendEncrypted(new StringBuilder("bh="), editBh, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/djjc/kkjcXqXzHx?query=", jmStr));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog dialog = DialogUtils.showLoadDialog(this, "");
        XHttpUtils.get(KkJcAddActivity.this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the generic type XResultData<JcInfoBean>,
                // so Gson can build JcInfoBean for the data field rather than a plain map.
                Type typeToken = new TypeToken<XResultData<JcInfoBean>>() {
                }.getType();
                XResultData hb = new Gson().fromJson(result, typeToken);
                if (hb.getStatus() == 0) {
                    binding.etJcRy.setText(((JcInfoBean) hb.getData()).getJcryxm());
                    binding.tvJcType.setText(StrUtils.getUrineFsText(((JcInfoBean) hb.getData()).getFs()));
                    // Both codes are saved next to their display texts, so submitting without
                    // touching the dialogs sends the loaded "fs" and "jg" back.
                    jcfs = ((JcInfoBean) hb.getData()).getFs();
                    binding.btJcTime.setText(((JcInfoBean) hb.getData()).getSj());
                    binding.btJcResult.setText(StrUtils.getJcJgText(((JcInfoBean) hb.getData()).getJg()));
                    resultCode = ((JcInfoBean) hb.getData()).getJg();
                    // Province, city and district names go through StrUtils.getDev with an empty
                    // default before joining; the last part is appended as it is.
                    binding.tvJcArea.setText(StrUtils.getDev(((JcInfoBean) hb.getData()).getShengQhmc(), "") + StrUtils.getDev(((JcInfoBean) hb.getData()).getShiQhmc(), "") + StrUtils.getDev(((JcInfoBean) hb.getData()).getQuQhmc(), "") + ((JcInfoBean) hb.getData()).getXzQhmc());

                    binding.tvAddress.setText(((JcInfoBean) hb.getData()).getDz());
                    // Overrides the default coordinates, so a resubmit without a new map pick
                    // keeps the stored location.
                    mLatitude = ((JcInfoBean) hb.getData()).getLat();
                    mLongitude = ((JcInfoBean) hb.getData()).getLng();
                    binding.tvRemark.setText(((JcInfoBean) hb.getData()).getBz());

                    // Each stored entry is turned into an OssFileEntity by mapping lj to savePath,
                    // mc to originName and dx to fileSize, the same keys postData writes back, so
                    // loaded files survive a resubmit.
                    if (((JcInfoBean) hb.getData()).getBgList() != null && ((JcInfoBean) hb.getData()).getBgList().size() > 0) {
                        for (int i = 0; i < ((JcInfoBean) hb.getData()).getBgList().size(); i++) {
                            OssFileEntity imageVideoEntity = new OssFileEntity();
                            imageVideoEntity.setSavePath(((JcInfoBean) hb.getData()).getBgList().get(i).getLj());
                            imageVideoEntity.setOriginName(((JcInfoBean) hb.getData()).getBgList().get(i).getMc());
                            imageVideoEntity.setFileSize(((JcInfoBean) hb.getData()).getBgList().get(i).getDx());
                            imageAddImg.addImage(imageVideoEntity);
                        }
                        // One refresh after the loop rather than one per added item.
                        imageAddImg.notifyData();
                    }
                    if (((JcInfoBean) hb.getData()).getSpList() != null && ((JcInfoBean) hb.getData()).getSpList().size() > 0) {
                        for (int i = 0; i < ((JcInfoBean) hb.getData()).getSpList().size(); i++) {
                            OssFileEntity imageVideoEntity = new OssFileEntity();
                            imageVideoEntity.setSavePath(((JcInfoBean) hb.getData()).getSpList().get(i).getLj());
                            imageVideoEntity.setOriginName(((JcInfoBean) hb.getData()).getSpList().get(i).getMc());
                            imageVideoEntity.setFileSize(((JcInfoBean) hb.getData()).getSpList().get(i).getDx());
                            imageAddVideos.addImage(imageVideoEntity);
                        }
                        imageAddVideos.notifyData();
                    }

                    // Attachments use the same mapping as photos and videos, with FileAddUtils in
                    // place of ImageAddUtil.
                    if (((JcInfoBean) hb.getData()).getFjList() != null && ((JcInfoBean) hb.getData()).getFjList().size() > 0) {
                        for (int i = 0; i < ((JcInfoBean) hb.getData()).getFjList().size(); i++) {
                            OssFileEntity imageVideoEntity = new OssFileEntity();
                            imageVideoEntity.setSavePath(((JcInfoBean) hb.getData()).getFjList().get(i).getLj());
                            imageVideoEntity.setOriginName(((JcInfoBean) hb.getData()).getFjList().get(i).getMc());
                            imageVideoEntity.setFileSize(((JcInfoBean) hb.getData()).getFjList().get(i).getDx());
                            imageAddFuJian.addImage(imageVideoEntity);
                        }
                        imageAddFuJian.notifyData();
                    }
                }
            }

            @Override
            public void onFailed(int type, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Loads the record named by urineBh for view mode, using the same encrypted query and endpoint
     * as getEditInfo, but fills plain display views and does not keep codes or coordinates, since
     * nothing can be submitted.
     */
    private void getInfo() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String jmStr = StringHelper.appendEncrypted(new StringBuilder("bh="), urineBh, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/djjc/kkjcXqXzHx?query=", jmStr));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog dialog = DialogUtils.showLoadDialog(this, "");
        XHttpUtils.get(KkJcAddActivity.this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type typeToken = new TypeToken<XResultData<JcInfoBean>>() {
                }.getType();
                XResultData hb = new Gson().fromJson(result, typeToken);
                if (hb.getStatus() == 0) {
                    // Replaces the logged-in name set in initView with the name stored on the
                    // record.
                    binding.tvWorkName.setText(((JcInfoBean) hb.getData()).getGzryxm());
                    binding.etJcRy.setText(((JcInfoBean) hb.getData()).getJcryxm());
                    binding.tvJcType.setText(StrUtils.getUrineFsText(((JcInfoBean) hb.getData()).getFs()));
                    binding.btJcTime.setText(((JcInfoBean) hb.getData()).getSj());
                    binding.btJcResult.setText(StrUtils.getJcJgText(((JcInfoBean) hb.getData()).getJg()));
                    // These four names are joined directly, without the getDev defaults used in
                    // getEditInfo.
                    binding.tvJcArea.setText(((JcInfoBean) hb.getData()).getShengQhmc() + ((JcInfoBean) hb.getData()).getShiQhmc() + ((JcInfoBean) hb.getData()).getQuQhmc() + ((JcInfoBean) hb.getData()).getXzQhmc());

                    binding.tvAddress.setText(((JcInfoBean) hb.getData()).getDz());
                    binding.tvRemark.setText(((JcInfoBean) hb.getData()).getBz());

                    // The photo grid gets a display adapter from bgList without the empty check
                    // applied to videos and attachments.
                    binding.gridImg.setAdapter(new ImaVideoShowAdapter(((JcInfoBean) hb.getData()).getBgList()));
                    if (((JcInfoBean) hb.getData()).getSpList() != null && ((JcInfoBean) hb.getData()).getSpList().size() > 0) {
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(((JcInfoBean) hb.getData()).getSpList()));
                    } else {
                        // With no stored videos, gridVideo is given an ImageAddUtil instead of a
                        // display adapter; no limit or add listener is set on it here.
                        imageAddVideos = new ImageAddUtil(KkJcAddActivity.this, binding.gridVideo);
                    }

                    if (((JcInfoBean) hb.getData()).getFjList() != null && ((JcInfoBean) hb.getData()).getFjList().size() > 0) {
                        binding.gridFj.setAdapter(new ImaVideoShowAdapter(((JcInfoBean) hb.getData()).getFjList()));
                    } else {
                        // Same handling as the video grid when the record has no attachments.
                        imageAddFuJian = new FileAddUtils(KkJcAddActivity.this, binding.gridFj);
                    }
                }
            }

            @Override
            public void onFailed(int type, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    // 0 拍照，1 录像，3 附件
    private int from = 2;


    /**
     * 打开相机
     */
    private void openCameraAndPermission() {
        // Both outcomes of the PhotoUtil check do the same thing. from has to be set before
        // requestPermission, because onPermissionOpenAll reads it to choose the photo branch.
        PhotoUtil.openCameraAndToPermission(this, new PhotoUtil.OnOpenPermissionResultCallback() {
            @Override
            public void onSuccess() {
                from = 0;
                requestPermission(new String[]{Manifest.permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onRefuse() {
                from = 0;
                requestPermission(new String[]{Manifest.permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE});
            }
        });

    }

    /**
     * 录像
     */
    private void openVideoAndPermission() {
        // Same pattern as the photo flow, with from set to 1 and RECORD_AUDIO added to the
        // requested permissions.
        PhotoUtil.openVideoAndToPermission(this, new PhotoUtil.OnOpenPermissionResultCallback() {
            @Override
            public void onSuccess() {
                from = 1;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, permission.WRITE_EXTERNAL_STORAGE,
                        permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onRefuse() {
                from = 1;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, permission.WRITE_EXTERNAL_STORAGE,
                        permission.READ_EXTERNAL_STORAGE});
            }
        });
    }

    /**
     * 权限拍照处理
     */
    @Override
    public void onPermissionOpenAll() {
        // Branches on the from value left by the last capture flow: 0 opens the system camera with
        // request 119, and 1 opens VideoRecordNoActivity with request 211. These codes must match
        // the ones in onActivityResult.
        super.onPermissionOpenAll();
        if (from == 0) {
            //先创建目录
            createFileMuLu();
            // The camera opens only once createFileMuLu has produced a target file; otherwise that
            // method has asked for storage permissions, and the next grant comes back here with
            // from still 0.
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
                // The camera writes its full-size image to this URI instead of returning a
                // thumbnail.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                this.startActivityForResult(intent, 119);
            }
        } else if (from == 1) {
            Intent intent = new Intent(this, VideoRecordNoActivity.class);
            startActivityForResult(intent, 211);

        }
    }

    /**
     * 创建文件目录
     */
    private void createFileMuLu() {
        // Needs read permission before touching storage. Any existing file at the path is deleted
        // and an empty one created, so the camera writes into a fresh file; an IOException is only
        // logged.
        if (ContextCompat.checkSelfPermission(KkJcAddActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(KkJcAddActivity.this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // A grant here comes back through onPermissionOpenAll, which calls this method again.
            requestPermission(new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 119) {
                //获取相机图片
                try {
                    // Reads back the image the camera wrote into cameraPhoto through photoUri.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    // The photo is uploaded only when XFileUtil.bitmapToFilePath reports success.
                    // Any exception drops the photo and shows a message.
                    boolean result = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                    if (result) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(KkJcAddActivity.this, "图片处理失败");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(KkJcAddActivity.this, "图片保存失败");
                }
            } else if (requestCode == 211) {//视频录制
                // VideoRecordNoActivity returns the recorded file path in the "path" extra; an
                // empty path uploads nothing.
                String videoPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(videoPath)) {
                    Long kb = XFileUtil.getFileSize(videoPath);
                    // The size is divided by 1,000,000 using integer division, so a value of
                    // 19,999,999 gives 19 and uploads directly, while 20,000,000 gives 20 and
                    // shows the warning dialog.
                    if (kb / 1000000 < 20) {
                        uploadFileVideo(videoPath);
                    } else {
                        // The dialog's callback uploads the same file anyway, so the size limit is
                        // a warning, not a block.
                        DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (s, s1) -> uploadFileVideo(videoPath));
                    }

                }
            } else if (requestCode == 188 || requestCode == 909) {
                // Gallery picks (188) and PictureSelector camera captures (909) share this
                // handling and all go to the attachment grid.
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null) {
                    for (LocalMedia m : result) {
                        // The first non-empty path wins: compressed path, then real path, then
                        // plain path. A compressed file skips the size check.
                        if (!TextUtils.isEmpty(m.getCompressPath())) {
                            uploadFjFile(m.getCompressPath());
                        } else if (!TextUtils.isEmpty(m.getRealPath())) {
                            // Only names ending exactly in ".mp4" get the size check; the match is
                            // case-sensitive, so a ".MP4" name is uploaded without it.
                            if (m.getRealPath().endsWith(".mp4")) {
                                Long kb = XFileUtil.getFileSize(m.getRealPath());
                                if (kb / 1000000 < 20) {
                                    uploadFjFile(m.getRealPath());
                                } else {
                                    DialogUtils.showVideoError(KkJcAddActivity.this, getString(R.string.tishi), getString(R.string.video_big_info), (s, s1) -> uploadFjFile(m.getRealPath()));
                                    // The loop goes on with the next selected item, and only this
                                    // item waits on the dialog.
                                    continue;
                                }
                            } else {
                                uploadFjFile(m.getRealPath());
                            }
                        } else if (!TextUtils.isEmpty(m.getPath())) {
                            // Same size rule as the real-path branch, applied to the fallback
                            // path.
                            if (m.getPath().endsWith(".mp4")) {
                                Long kb = XFileUtil.getFileSize(m.getPath());
                                if (kb / 1000000 < 20) {
                                    uploadFjFile(m.getPath());
                                } else {
                                    DialogUtils.showVideoError(KkJcAddActivity.this, getString(R.string.tishi), getString(R.string.video_big_info), (s, s1) -> uploadFjFile(m.getPath()));
                                    continue;
                                }
                            } else {
                                uploadFjFile(m.getPath());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Submits are throttled by ButtonUtils.isFastClick, so a quick double tap sends only one
        // request.
        if (view.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (view.getId() == R.id.tv_jc_type) {//检测方式
            CodeNameDialog codeNameDialog = new CodeNameDialog(KkJcAddActivity.this, StrUtils.getUrineFsList());
            codeNameDialog.setOnClickDataListener(() -> {
                // The code returned by the helper is kept in jcfs, which postData reads both for
                // the "0" rule and for the "fs" field.
                jcfs = StringHelper.applyCodeSelection(codeNameDialog, binding.tvJcType);
            });
            codeNameDialog.show();
        } else if (view.getId() == R.id.bt_jc_time) {//检测时间
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from zero, so the picker's range starts on the first day of
            // year 2000 and ends at the current moment.
            startDate.set(2000, 0, 1);

            Calendar endDate = Calendar.getInstance();
            // The boolean array shows only year, month and day, which matches the "yyyy-MM-dd"
            // text written to btJcTime; the current date is also the preselected value.
            AppUiHelpers.showTimePicker(AppUiHelpers.configureTimePickerRange(new TimePickerBuilder(this, (date, v) -> {
                        String dd = StringHelper.formatDate("yyyy-MM-dd", date);
                        binding.btJcTime.setText(dd);
                    }), new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate),
                    getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.bt_jc_result) {//检测结果
            CodeNameDialog codeNameDialog = new CodeNameDialog(KkJcAddActivity.this, StrUtils.getJcJgList());
            codeNameDialog.setOnClickDataListener(() -> {
                // The returned code goes into the resultCode field and is sent as "jg"; the
                // dialog's display text stays on btJcResult and becomes the event's name after a
                // submit.
                resultCode = StringHelper.applyCodeSelection(codeNameDialog, binding.btJcResult);
            });
            codeNameDialog.show();
        } else if (view.getId() == R.id.tv_jc_area) {//检测地区
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(KkJcAddActivity.this, "999999", 4);
            areaPickerViewDialog.show();
            // xzqh is taken from the returned code list through ProviderHelpers.getWithOffset; the
            // names are joined into the area text.
            areaPickerViewDialog.setAreaPickerViewCallback((names, codes) -> {
                xzqh = (String) ProviderHelpers.getWithOffset(codes, -1);
                binding.tvJcArea.setText(StrUtils.listToStringText(names));
            });
        } else if (view.getId() == R.id.tv_remark) {//备注
            // The remark editor gets a title, hint, a "tab" of 1, a "len" of "200" and the current
            // text; the edited text comes back as an InputEntity event, not as an activity result.
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putInt("tab", 1);
            bundle.putString("len", "200");
            StringHelper.putTextIntoBundle(binding.tvRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(KkJcAddActivity.this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_address) {//检测地址
            // No result code is used; the chosen place arrives through onEvent(MapChoiceEntity).
            XIntentUtil.redirectToNextActivity(KkJcAddActivity.this, MapPickerActivity.class);

        } else if (view.getId() == R.id.tv_img_info) {//查看示例
            XIntentUtil.redirectToNextActivity(KkJcAddActivity.this, ShiLiActivity.class, "from", "urine");
        }
    }

    /**
     * Validates in a fixed order and stops at the first gap with a toast, before anything is sent:
     * type, then the name (only when jcfs is "0"), then time, result and address. Area, remark and
     * attachments are not checked. The body is then built as JSON, encrypted and posted.
     */
    private void postData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/djjc/jcxxXz"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");


        if (StringHelper.isTextViewEmpty(binding.tvJcType)) {
            XToastUtil.showToast(KkJcAddActivity.this, "请选择检测方式");
            return;
        }
        // The name is required only for the "0" type; with other types an empty name is still sent
        // as "jcryxm".
        if (TextUtils.equals(jcfs, "0") && StringHelper.isEditTextEmpty(binding.etJcRy)) {
            XToastUtil.showToast(KkJcAddActivity.this, "请输入检测人员姓名");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.btJcTime)) {
            XToastUtil.showToast(KkJcAddActivity.this, "请选择检测时间");
            return;
        }


        if (StringHelper.isTextViewEmpty(binding.btJcResult)) {
            XToastUtil.showToast(KkJcAddActivity.this, "请选择检测结果");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvAddress)) {
            XToastUtil.showToast(KkJcAddActivity.this, "请输入检测详细地址");
            return;
        }

        JSONObject param = new JSONObject();
        try {
            // "bh" is included only when editing, so its absence makes the request a new record.
            if (!TextUtils.isEmpty(editBh)) {
                param.put("bh", editBh);
            }
            param.put("sj", binding.btJcTime.getText().toString());
            param.put("dz", binding.tvAddress.getText().toString());
            param.put("lx", lxTypeCode);
            param.put("jcryxm", binding.etJcRy.getText().toString());
            // With org.json, putting a null value removes the key, so jcfs, resultCode or xzqh
            // left null are left out of the body rather than sent as null.
            param.put("fs", jcfs);
            param.put("jg", resultCode);
            param.put("jcxxXzqh", xzqh);
            param.put("sjLy", "3");

            param.put("bz", binding.tvRemark.getText().toString());
            param.put("scLx", "1");


            param.put("lng", mLongitude);
            param.put("lat", mLatitude);

            //图片展示
            JSONArray array = new JSONArray();
            // Each non-empty grid becomes an array of lj, mc, hz and dx objects, where hz comes
            // from StrUtils.getFileType on the saved path. An empty or missing grid leaves its key
            // out entirely.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject fileJson = new JSONObject();
                    fileJson.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    fileJson.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    fileJson.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    fileJson.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    array.put(fileJson);
                }
                param.put("bgList", array);
            }
            //视频展示
            if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                JSONArray array1 = new JSONArray();
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject fileJson = new JSONObject();
                    fileJson.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                    fileJson.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                    fileJson.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(i).getSavePath()));
                    fileJson.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                    array1.put(fileJson);
                }
                param.put("spList", array1);
            }
            //附件展示
            if (imageAddFuJian != null && imageAddFuJian.getPaths() != null && imageAddFuJian.getPaths().size() > 0) {
                JSONArray array2 = new JSONArray();
                for (int i = 0; i < imageAddFuJian.getPaths().size(); i++) {
                    JSONObject fileJson = new JSONObject();
                    fileJson.put("lj", imageAddFuJian.getPaths().get(i).getSavePath());
                    fileJson.put("mc", imageAddFuJian.getPaths().get(i).getOriginName());
                    fileJson.put("hz", StrUtils.getFileType(imageAddFuJian.getPaths().get(i).getSavePath()));
                    fileJson.put("dx", imageAddFuJian.getPaths().get(i).getFileSize());
                    array2.put(fileJson);
                }
                param.put("fjList", array2);
            }
        } catch (JSONException e) {
        }

        // The body is encrypted with SM2Utils using the stored "params_token" value. The submit
        // button is turned off before posting and turned back on only on a non-zero status or a
        // failure, since a success finishes the activity.
        String requestObj = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), param.toString());
        Dialog dialog = DialogUtils.showLoadDialog(KkJcAddActivity.this, getString(R.string.submiting));
        XHttpUtils.postJsonNoCan(KkJcAddActivity.this, params, requestObj, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type typeToken = new TypeToken<XResultData<String>>() {
                }.getType();
                XResultData hb = new Gson().fromJson(result, typeToken);
                // On success a CodeNameEntity carrying the result text, resultCode and the
                // returned data string is posted to EventBus before the activity finishes.
                if (hb.getStatus() == 0) {
                    CodeNameEntity codeNameEntity = new CodeNameEntity();
                    codeNameEntity.setName(binding.btJcResult.getText().toString());
                    codeNameEntity.setCode(resultCode);
                    codeNameEntity.setSjCode((String) hb.getData());
                    EventBus.getDefault().post(codeNameEntity);
                    if (!TextUtils.isEmpty(editBh)) {
                        XToastUtil.showToast(KkJcAddActivity.this, getString(R.string.edit_sucess));
                    } else {
                        XToastUtil.showToast(KkJcAddActivity.this, getString(R.string.add_sucess));
                    }

                    finish();
                } else {
                    // Shows the server's error text and re-enables submit, so the same form can be
                    // sent again.
                    XToastUtil.showToast(KkJcAddActivity.this, hb.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int type, String msg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Sends the camera photo as the multipart "file" part. Only the first entity in the returned
     * list is added to imageAddImg; a failed request shows nothing, and a non-zero status shows
     * the server's error.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        Dialog dialog = DialogUtils.showLoadDialog(KkJcAddActivity.this, getString(R.string.uploading));
        XHttpUtils.uploadFile(KkJcAddActivity.this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type typeToken = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData hb = new Gson().fromJson(result, typeToken);
                if (hb.getStatus() == 0) {
                    if (hb.getData() != null && ((List<OssFileEntity>) hb.getData()).size() > 0) {
                        imageAddImg.addImage(((List<OssFileEntity>) hb.getData()).get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(KkJcAddActivity.this, hb.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int type, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Same upload as uploadFile, but the first returned entity goes to imageAddVideos; both the
     * recorder result and onSourceChosen use it.
     */
    private void uploadFileVideo(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        Dialog dialog = DialogUtils.showLoadDialog(KkJcAddActivity.this, getString(R.string.uploading));
        XHttpUtils.uploadFile(KkJcAddActivity.this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type typeToken = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData hb = new Gson().fromJson(result, typeToken);
                if (hb.getStatus() == 0) {
                    if (hb.getData() != null && ((List<OssFileEntity>) hb.getData()).size() > 0) {
                        imageAddVideos.addImage(((List<OssFileEntity>) hb.getData()).get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(KkJcAddActivity.this, hb.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int type, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Same upload again, this time feeding imageAddFuJian, for each picked or captured attachment
     * from requests 188 and 909.
     */
    private void uploadFjFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        Dialog dialog = DialogUtils.showLoadDialog(KkJcAddActivity.this, getString(R.string.uploading));
        XHttpUtils.uploadFile(KkJcAddActivity.this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type typeToken = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData hb = new Gson().fromJson(result, typeToken);
                if (hb.getStatus() == 0) {
                    if (hb.getData() != null && ((List<OssFileEntity>) hb.getData()).size() > 0) {
                        imageAddFuJian.addImage(((List<OssFileEntity>) hb.getData()).get(0));
                        imageAddFuJian.notifyData();
                    }

                } else {
                    XToastUtil.showToast(KkJcAddActivity.this, hb.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int type, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this activity once it is destroyed, balancing the register in
        // initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity entity) {
        // Sets the address text and both coordinates together. Each coordinate is turned into a
        // string by concatenating it with "", because postData sends mLatitude and mLongitude as
        // strings.
        if (entity != null) {
            binding.tvAddress.setText(entity.getAddress());
            mLatitude = entity.getLat() + "";
            mLongitude = entity.getLon() + "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        // Any InputEntity posted while this activity is registered replaces the remark text, which
        // postData sends as "bz".
        if (entity != null) {
            binding.tvRemark.setText(entity.getInfo());
        }
    }
}
