/*
 * Collects and submits one urine test record for a person, either as a new record or as an edit of
 * an existing one. Launch extras and an optional existing record fill the shared fields: type
 * codes, area names and codes, coordinates and four attachment grids. Dialogs, started activities
 * and EventBus events then update those fields. postData checks the form, builds a JSON body,
 * encrypts it with SM2Utils and posts it to the save or update endpoint. Picked or captured media
 * come back through onActivityResult, are uploaded one file at a time, and land in the grid chosen
 * by the from field; when isSpecialArea holds, a reduced form is shown and submission goes through
 * TaskUtils.completeTask instead.
 */
package com.norvotec.jd831.ui.works.urine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.bean.TaskCompleteParams;
import com.norvotec.jd831.bean.UrineInfoEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityUrineAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.ShiLiActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.FileAddUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.TaskUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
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
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * Form screen built on XBaseLocaActivity: getViewBinding, getData, initView, initListener and
 * onPermissionOpenAll are the base-class hooks overridden here, and clicks are handled by this
 * Activity itself through View.OnClickListener.
 */
public class UrineAddActivity extends XBaseLocaActivity<ActivityUrineAddBinding> implements View.OnClickListener {

    /**
     * Person the record is about, read from the "info" extra; initFirstView and the
     * doSetSheng/doSetCity/doSetQu/doSetZhen callbacks read its household area codes.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * peoId comes from the "id" extra, is sent as xyrbh and is used to load the person's data;
     * workID is sent as gzrybh and is set from the logged-in user, an edited record, a WorksEntity
     * event or the worker dialog; rwMs, when renWu is set, locks lxTypeCode to "0", "1" or "2".
     */
    private String peoId, workID, rwMs, khl, zqbh;
    /**
     * Value of the "tag" extra; a non-empty value enables the task branch in initView, and "2"
     * sends an edited record to the save endpoint and triggers TaskApprovalFactory.sendGiveUp
     * after a successful submit.
     */
    String renWu;
    /**
     * Passed unchanged to TaskApprovalFactory.sendGiveUp when renWu is "2".
     */
    String pro;
    /**
     * lxTypeCode starts at "0" and is sent as lx; it is also the query key for getJianCheType, so
     * changing the type changes the methods offered. resultCode is sent as jg.
     */
    private String lxTypeCode = "0", resultCode;
    /**
     * A value of "0" shows the inspector row (linJcr) and makes an inspector name mandatory in
     * postData and both task submissions.
     */
    String fsTypeCode;
    /**
     * Display names for the four area levels; they are sent beside the matching codes below and
     * concatenated for tvJcArea.
     */
    private String sheng, city, qu, zhen;
    /**
     * Area codes paired index by index with the names above; set from the person's household
     * codes, from an edited record or from the area picker.
     */
    private String shengId, cityId, quId, zhenId;
    /**
     * Default coordinates sent as lat/lng unless a map selection event or an edited record
     * replaces them; kept as strings because they go straight into the JSON body.
     */
    private String mLatitude = "39.904989";
    private String mLongitude = "116.405285";
    /**
     * Copied from an edited record and sent back unchanged as the approval key; stays null for a
     * new record.
     */
    private String approval;
    /**
     * Number of the record being edited; when non-empty it selects the update endpoint, is sent as
     * bh and, in the special-area path, routes to jingYangPostDataEdit.
     */
    String urineBh;
    /**
     * Tells shared callbacks which control started a media flow: -1 none yet, 0 report photo, 1
     * video, 2 notification photo, 3 attachment picker. onPermissionOpenAll and uploadFile branch
     * on it, so it must be set before permissions are requested.
     */
    private int from = -1;
    /**
     * Cooperation level code; "2" shows the non-cooperation row and makes its description
     * mandatory in postData.
     */
    private String peHeDuCode;
    /**
     * Grid for test report photos, sent as bg; postData refuses to submit while it is empty.
     */
    private ImageAddUtil imageAddImg;//图片上传
    private ImageAddUtil imageAddVideos;//视频上传
    private ImageAddUtil imageAddNotification;
    private FileAddUtils imageAddFuJian;//附件上传
    /**
     * File the system camera writes into (request 119); createFileMuLu creates it, and photoUri is
     * its content URI passed as EXTRA_OUTPUT.
     */
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * yjBh and yjMc are sent as yjztbh/yjztmc; crwRwlxCode is the code of the same entry and falls
     * back to "0" in jingYangPostDataEdit when empty.
     */
    private String yjBh, yjMc, crwRwlxCode;
    /**
     * Task passed to TaskUtils.completeTask; read from the "taskDetail" extra, but
     * jingYangPostDataEdit replaces it with a freshly built one.
     */
    private TaskCenListEntity taskDetail;

    private List<String> areaNameList = new ArrayList<>();
    //区划
    private List<String> areaIdsList = new ArrayList<>();

    /**
     * zjwc comes from the "zjwc" extra; isSpecialArea is true only when zjwc is true and the
     * user's region code starts with "510603", and it switches both the layout and the submit
     * path.
     */
    private boolean zjwc = false;
    private boolean isSpecialArea = false;

    @Override
    public ActivityUrineAddBinding getViewBinding() {
        return ActivityUrineAddBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets up the four upload grids (each capped at 4 items) and, when a "msg" record is passed,
     * fills the form for editing from it. Each grid's add button starts its own flow: camera for
     * report and notification photos, recorder for video, and a camera/gallery choice for
     * attachments.
     */
    @Override
    public void getData() {
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(this::doOpenCameraPermission);
        imageAddNotification = new ImageAddUtil(this, binding.gridImgNotification);
        imageAddNotification.setMax(4);
        imageAddNotification.setOnImageAddListener(this::doOpenNotificationCameraPermission);
        imageAddVideos = new ImageAddUtil(this, binding.gridVideo);
        imageAddVideos.setMax(4);
        imageAddVideos.setOnImageAddListener(this::doOpenVideoPermission);
        imageAddFuJian = new FileAddUtils(this, binding.gridFj);
        imageAddFuJian.setMax(4);
        imageAddFuJian.setOnImageAddListener(this::doShowPhotoChoice);
        //编辑页面
        UrineInfoEntity msg = (UrineInfoEntity) getIntent().getSerializableExtra("msg");
        if (msg != null) {
            // For renWu "2" urineBh is left unset, so postData treats the edited data as a new
            // record and calls the save endpoint instead of update.
            if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                setTitle("检测上传");
            } else {
                setTitle("检测记录编辑");
                urineBh = msg.getBh() + "";
            }
            workID = msg.getGzrybh() + "";
            yjBh = msg.getYjztbh() + "";
            yjMc = msg.getYjztmc();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvWorkName.setText(msg.getGzryxm());
            binding.btJcTime.setText(msg.getSj());
            binding.tvAddress.setText(msg.getDz());
            binding.tvJcType.setText(msg.getFs().getName());
            fsTypeCode = msg.getFs().getCode();
            binding.tvJcLx.setText(msg.getLx().getName());
            // The inspector row is only revealed for method code "0"; for other codes its
            // visibility is left as it was.
            if (!TextUtils.isEmpty(fsTypeCode)) {
                if (fsTypeCode.equals("0")) {
                    binding.linJcr.setVisibility(View.VISIBLE);
                    binding.etJcRy.setText(msg.getJcryxm());
                }
            }
            lxTypeCode = msg.getLx().getCode();
            binding.btJcResult.setText(msg.getJg().getName());
            resultCode = msg.getJg().getCode();
            binding.etJcRy.setText(msg.getJcryxm());
            shengId = msg.getShengQhdm();
            sheng = msg.getShengQhmc();
            cityId = msg.getShiQhdm();
            city = msg.getShiQhmc();
            quId = msg.getQuQhdm();
            qu = msg.getQuQhmc();
            zhenId = msg.getXzQhdm();
            zhen = msg.getXzQhmc();
            binding.tvJcArea.setText(sheng + city + qu + zhen);
            mLongitude = msg.getLng();
            mLatitude = msg.getLat();
            binding.tvRemark.setText(msg.getBz());

            // Non-cooperation details are shown only when the stored cooperation code is "2",
            // matching the rule enforced in postData.
            peHeDuCode = msg.getPhdPj();
            binding.tvPeiHe.setText(StrUtils.getPhdText(msg.getPhdPj()));
            if (!TextUtils.isEmpty(peHeDuCode)) {
                if (peHeDuCode.equals("2")) {
                    binding.linBph.setVisibility(View.VISIBLE);
                    binding.tvBuPeiHe.setText(msg.getBphBx());
                }
            }

            approval = msg.getApproval();
            // Stored report files are rebuilt as OssFileEntity objects from path (lj), name (mc)
            // and size (dx), the same three keys postData writes back, so untouched files survive
            // a re-save; the video and attachment loops below do the same.
            if (msg.getBg() != null && msg.getBg().size() > 0) {
                for (int i = 0; i < msg.getBg().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(msg.getBg().get(i).getLj());
                    ossFileEntity.setOriginName(msg.getBg().get(i).getMc());
                    ossFileEntity.setFileSize(msg.getBg().get(i).getDx());
                    imageAddImg.addImage(ossFileEntity);
                }
                imageAddImg.notifyData();
            }
            if (msg.getSp() != null && msg.getSp().size() > 0) {
                for (int i = 0; i < msg.getSp().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(msg.getSp().get(i).getLj());
                    ossFileEntity.setOriginName(msg.getSp().get(i).getMc());
                    ossFileEntity.setFileSize(msg.getSp().get(i).getDx());
                    imageAddVideos.addImage(ossFileEntity);
                }
                imageAddVideos.notifyData();
            }
            if (msg.getQtFj() != null && msg.getQtFj().size() > 0) {
                for (int i = 0; i < msg.getQtFj().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(msg.getQtFj().get(i).getLj());
                    ossFileEntity.setOriginName(msg.getQtFj().get(i).getMc());
                    ossFileEntity.setFileSize(msg.getQtFj().get(i).getDx());
                    imageAddFuJian.addImage(ossFileEntity);
                }
                imageAddFuJian.notifyData();
            }
        }
    }

    @Override
    public void initView() {
        // Location and storage permissions are requested up front; camera and audio are requested
        // later by the media flows.
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        rwMs = getIntent().getStringExtra("rwMs");
        pro = getIntent().getStringExtra("pro");
        yjBh = getIntent().getStringExtra("yjztbh");
        khl = getIntent().getStringExtra("khl");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // initFirstView runs before zjwc and taskDetail are read; it needs peopleListEntity, which
        // is assigned on the line above.
        initFirstView();
        zjwc = getIntent().getBooleanExtra("zjwc", false);
        // The cast is wrapped so a missing or mismatched extra leaves taskDetail null instead of
        // ending initView.
        try {
            taskDetail = (TaskCenListEntity) getIntent().getSerializableExtra("taskDetail");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String userQh = UserInfoUtils.getUserInfo().getYhXzqhdm();
        //荆阳
        isSpecialArea = userQh.startsWith("510603") && zjwc;

        showJiangyangView();

        // With a person passed in, the logged-in user becomes the default worker, and the record's
        // yjBh/yjMc/crwRwlxCode come from the person's entry list.
        if (peopleListEntity != null) {
            workID = UserInfoUtils.getUserInfo().getUserId();
            if (peopleListEntity.getYjztbhList() != null
                    && peopleListEntity.getYjztbhList().size() > 0) {
                // If a yjztbh extra was given, the entry with the same number supplies the name
                // and code; when none matches, yjMc and crwRwlxCode stay unset.
                if (!TextUtils.isEmpty(yjBh)) {
                    for (int i = 0; i < peopleListEntity.getYjztbhList().size(); i++) {
                        if (yjBh.equals(peopleListEntity.getYjztbhList().get(i).getYjztbh())) {
                            if (peopleListEntity.getYjztbhList().get(i).getRyyjzt() != null) {
                                yjMc = peopleListEntity.getYjztbhList().get(i).getRyyjzt().getName();
                                crwRwlxCode = peopleListEntity.getYjztbhList().get(i).getRyyjzt().getCode();
                            }
                            break;
                        }
                    }
                } else {
                    // Without a yjztbh extra, the first entry is used; e.g. a list of two entries
                    // yields the first one's number, name and code.
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                    if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                        yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                        crwRwlxCode = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getCode();
                    }
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
        }

        StrUtils.getUrineText(binding.tvImgInfo, binding.tvVideoInfo, getString(R.string.urine_video_sm));
        StrUtils.getPhotoVideoText2(binding.tvFjInfo, null);
        StrUtils.getPhotoVideoText2(binding.tvImgNotification, null);
        // Registered here and unregistered in onDestroy; the three onEvent handlers depend on it.
        EventBus.getDefault().register(this);
        // In task mode the person's data is also loaded remotely; doApplyPeopleInfo only fills
        // yjBh if it is still empty, so an explicit yjztbh extra wins.
        if (!TextUtils.isEmpty(renWu))
            FactoryUtils.getUserData(this, peoId, this::doApplyPeopleInfo);

        // In task mode the test type is fixed by rwMs and its selector is disabled; type "1" and
        // "2" also hide the inspector row. Any other rwMs value leaves the type editable.
        if (!TextUtils.isEmpty(renWu)) {
            if (!TextUtils.isEmpty(rwMs)) {
                if (rwMs.equals("2")) {
                    lxTypeCode = "2";
                    binding.tvJcLx.setText("安保任务");
                    binding.tvJcLx.setEnabled(false);
                    binding.linJcr.setVisibility(View.GONE);
                } else if (rwMs.equals("0")) {
                    lxTypeCode = "0";
                    binding.tvJcLx.setText("正常检测");
                    binding.tvJcLx.setEnabled(false);
                } else if (rwMs.equals("1")) {
                    lxTypeCode = "1";
                    binding.tvJcLx.setText("抽查检测");
                    binding.tvJcLx.setEnabled(false);
                    binding.linJcr.setVisibility(View.GONE);
                }
            }

            // A task-supplied method locks the method selector; code "0" shows the inspector row,
            // any other code hides it.
            CodeNameEntity rwlx = (CodeNameEntity) getIntent().getSerializableExtra("rwlx");
            if (rwlx != null) {
                binding.tvJcType.setText(rwlx.getName());
                fsTypeCode = rwlx.getCode();
                binding.tvJcType.setEnabled(false);
                if (fsTypeCode.equals("0")) {
                    binding.linJcr.setVisibility(View.VISIBLE);
                } else {
                    binding.linJcr.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initListener() {
        binding.tvWorkName.setOnClickListener(this);
        binding.tvJcType.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.btJcDate.setOnClickListener(this);
        binding.tvJcLx.setOnClickListener(this);
        binding.btJcResult.setOnClickListener(this);
        binding.btJcTime.setOnClickListener(this);
        binding.tvJcArea.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvPeiHe.setOnClickListener(this);
        binding.tvBuPeiHe.setOnClickListener(this);
        binding.tvImgInfo.setOnClickListener(this);
    }

    /**
     * Puts default values into a new form: today's date, method "0", result "0", cooperation "0",
     * the current user as inspector, and the area taken from the person's household codes. If
     * peopleListEntity is null, the first area lookup throws and the catch skips all lookups, but
     * the text defaults above it are already set.
     */
    private void initFirstView() {
        try {
            Calendar now = Calendar.getInstance();
            //检测方式
            binding.tvJcType.setText("尿液检测");
            fsTypeCode = "0";

            //检测时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            binding.btJcTime.setText(df.format(now.getTime()));
            //检测结果
            binding.btJcResult.setText("阴性");
            resultCode = "0";

            //人员配合度
            binding.tvPeiHe.setText("主动配合");
            peHeDuCode = "0";

            // fsTypeCode was just assigned "0" on the lines above, so the inspector name field
            // starts with the logged-in user's name.
            if(fsTypeCode == "0"){
                binding.etJcRy.setText(UserInfoUtils.getUserInfo().getUserName());
            }


            //行政区划
            FactoryUtils.getCodeAreaName(
                    this, peopleListEntity.getHjdShenQhdm(),
                    this::doSetSheng
            );
            // Each getCodeAreaName call resolves one household code asynchronously; its callback
            // stores the last name in the result as the level's name and copies the code from
            // peopleListEntity, so names and codes only become complete after all four callbacks
            // return.
            FactoryUtils.getCodeAreaName(
                    this, peopleListEntity.getHjdShiQhdm(),
                    this::doSetCity
            );
            FactoryUtils.getCodeAreaName(
                    this, peopleListEntity.getHjdQxQhdm(),
                    this::doSetQu
            );
            FactoryUtils.getCodeAreaName(
                    this, peopleListEntity.getHjdXzQhdm(),
                    this::doSetZhen
            );
            // A fifth lookup on the township code is used only to build the tvJcArea text from the
            // full area list that comes back.
            FactoryUtils.getCodeAreaName(
                    this, peopleListEntity.getHjdXzQhdm(),
                    this::doShowJcArea
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every media result; anything other than RESULT_OK is ignored. 119 is the system
     * camera, 188 the gallery and 909 the PictureSelector camera (both for attachments), and 211
     * the video recorder. Request 123 (app settings) has no branch here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 119) {
            //打开系统相机，进行拍照获取图片
            try {
                // The captured file is decoded and rewritten through XFileUtil.bitmapToFilePath
                // before upload; uploadFile then puts it into the notification grid when from is 2
                // and the report grid otherwise.
                Bitmap bm = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                if (XFileUtil.bitmapToFilePath(this, bm, photoUri, cameraPhoto)) {
                    uploadFile(cameraPhoto.getAbsolutePath());
                } else {
                    XToastUtil.showToast(this, "图片处理失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                XToastUtil.showToast(this, "图片处理失败，请重试");
            }
        } else if (requestCode == 188 || requestCode == 909) {
            ArrayList<LocalMedia> images = PictureSelector.obtainSelectorList(data);
            if (images != null) {
                for (LocalMedia localMedia : images) {
                    // A compressed non-video image is stamped and copied to private storage, and
                    // the copy is uploaded; continue skips the real-path checks below for that
                    // item.
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        if (!StrUtils.isVideoFile(localMedia.getCompressPath())) {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(UrineAddActivity.this, localMedia);
                            if (TextUtils.isEmpty(path)) {
                                XToastUtil.showToast(this, "图片处理失败，请重试");
                            } else {
                                uploadFjFile(path);
                            }
                            continue;
                        }
                    }
                    // Otherwise the real path is preferred over the plain path; videos are
                    // uploaded as they are, images get the watermark copy first.
                    if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        if (StrUtils.isVideoFile(localMedia.getRealPath())) {
                            // Size in whole megabytes by integer division: 20,500,000 bytes gives
                            // 20 and opens the warning dialog, 19,999,999 gives 19 and uploads
                            // directly.
                            long size = XFileUtil.getFileSize(localMedia.getRealPath()) / 1000000;
                            if (size >= 20) {
                                DialogUtils.showVideoError(
                                        this, getString(R.string.tishi),
                                        getString(R.string.video_big_info),
                                        (idx, file) -> doUploadRealPath(localMedia, idx, file)
                                );
                                // Returning ends the loop, so selected items after an oversized
                                // video are not processed here; the dialog callback uploads only
                                // this one file.
                                return;
                            } else {
                                uploadFjFile(localMedia.getRealPath());
                            }
                        } else {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(UrineAddActivity.this, localMedia);
                            if (TextUtils.isEmpty(path)) {
                                XToastUtil.showToast(this, "图片处理失败，请重试");
                            } else {
                                uploadFjFile(path);
                            }
                        }
                    } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                        if (StrUtils.isVideoFile(localMedia.getPath())) {
                            long size = XFileUtil.getFileSize(localMedia.getPath()) / 1000000;
                            if (size >= 20) {
                                DialogUtils.showVideoError(
                                        this, getString(R.string.tishi),
                                        getString(R.string.video_big_info),
                                        (idx, file) -> doUploadPath(localMedia, idx, file)
                                );
                                return;
                            } else {
                                uploadFjFile(localMedia.getPath());
                            }
                        } else {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(UrineAddActivity.this, localMedia);
                            if (TextUtils.isEmpty(path)) {
                                XToastUtil.showToast(this, "图片处理失败，请重试");
                            } else {
                                uploadFjFile(path);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 211) {
            // The recorder returns its file path in the "path" extra; an empty path does nothing,
            // and files of 20 MB or more go through the same warning dialog before upload.
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                long size = XFileUtil.getFileSize(path) / 1000000;
                if (size >= 20) {
                    DialogUtils.showVideoError(
                            this, getString(R.string.tishi),
                            getString(R.string.video_big_info),
                            (idx, file) -> doUploadVideo(path, idx, file)
                    );
                    return;
                }
                uploadFileVideo(path);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The submit branch runs only when ButtonUtils.isFastClick() returns true. Since the
        // nested if has no braces, the final else belongs to the isSpecialArea check: special-area
        // users get jingYangPostDataEdit when urineBh is set and jingYangPostData otherwise; all
        // other users get postData.
        if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick())
                if (isSpecialArea) {
                    if (!TextUtils.isEmpty(urineBh))
                        jingYangPostDataEdit();
                    else
                        jingYangPostData();
                }
                else postData();
        } else if (v.getId() == R.id.tv_work_name) {
            // Users whose region code starts with "43" choose the worker from a dialog; all others
            // go to WorkChoiceListActivity, whose choice comes back as a WorksEntity event.
            String qh = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(qh)) {
                if (qh.startsWith("43")) {
                    FactoryUtils.getWorkList(this, this::doShowWorkDialog);
                    return;
                }
            }
            XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class);
        } else if (v.getId() == R.id.tv_jc_type) {
            // Methods are fetched for the current lxTypeCode, so the list depends on the type
            // chosen first.
            if (ButtonUtils.isFastClick()) {
                getJianCheType(lxTypeCode);

            }
        } else if (v.getId() == R.id.tv_jc_lx) {
            FactoryUtils.getBaseDataType(
                    this,
                    "lg_xdry_jc_lx",
                    this::doShowJcLxDialog
            );
        } else if (v.getId() == R.id.bt_jc_time) {
            // The picker runs from 1900-01-01 to now and shows only year, month and day; the
            // chosen date arrives in doSetDate.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            //时间选择器
            AppUiHelpers.showPickerCancelSubmit(
                    AppUiHelpers.configureTimePicker(
                            new TimePickerBuilder(this, this::doSetDate),
                            new boolean[]{true, true, true, false, false, false},
                            startDate, endDate, endDate),
                    getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.bt_jc_result) {
            if (ButtonUtils.isFastClick())
                FactoryUtils.getBaseDataType(
                        this, "lg_xdry_jc_jg",
                        this::doShowJcResultDialog
                );
        } else if (v.getId() == R.id.tv_jc_area) {
            // The picked names and codes arrive in doSetArea.
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(
                    this, "999999", 4
            );
            areaPickerViewDialog.show();
            areaPickerViewDialog.setAreaPickerViewCallback(this::doSetArea);
        } else if (v.getId() == R.id.tv_remark) {
            {
                // tab 1 marks the text as the remark when InputInfoActivity's InputEntity event
                // comes back; the current text is passed in for editing, limited to 200
                // characters.
                Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
                bundle.putInt("tab", 1);
                bundle.putString("len", "200");
                StringHelper.putTextIntoBundle(binding.tvRemark, bundle, "info");
                XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
            }
        } else if (v.getId() == R.id.tv_address) {
            // The chosen location comes back as a MapChoiceEntity event, which updates the address
            // and coordinates.
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (v.getId() == R.id.tv_pei_he) {
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getPhdList());
            dialog.setOnClickDataListener(() -> doSetPeiHe(dialog));
            dialog.show();
        } else if (v.getId() == R.id.tv_bu_pei_he) {
            // tab 2 routes the returned text to tvBuPeiHe; the limit is 50 characters.
            Bundle bundle = CommonHelper.makeBundle("title", "不配合尿检的具体表现", "hint", "请填写不配合尿检的具体表现，最多输入50字");
            bundle.putInt("tab", 2);
            bundle.putString("len", "50");
            StringHelper.putTextIntoBundle(binding.tvBuPeiHe, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_img_info) {
            XIntentUtil.redirectToNextActivity(this, ShiLiActivity.class, "from", "urine");
        }
    }

    /**
     * The public static on* methods below each forward their arguments to the matching private
     * handler on the given activity instance.
     */
    public static void onDialogResult(UrineAddActivity activity, String path, String idx, String file) {
        activity.doUploadVideo(path, idx, file);
    }

    /**
     * Dialog confirmation for an oversized recorded video: the file at path is uploaded as it is.
     */
    private void doUploadVideo(String path, String idx, String file) {
        uploadFileVideo(path);
    }

    private void doUploadPath(LocalMedia media, String idx, String file) {
        uploadFjFile(media.getPath());
    }

    private void doUploadRealPath(LocalMedia media, String idx, String file) {
        uploadFjFile(media.getRealPath());
    }

    public static void onPeopleInfoLoaded(UrineAddActivity owner, PeopleInfoEntity entity) {
        owner.doApplyPeopleInfo(entity);
    }

    /**
     * Applies remotely loaded person data: fills yjBh from the first entry only if it is still
     * empty, takes yjMc and crwRwlxCode from the person's status, and resets the worker to the
     * logged-in user.
     */
    private void doApplyPeopleInfo(PeopleInfoEntity entity) {
        if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0
                && entity.getYjztbhList().get(0) != null && TextUtils.isEmpty(yjBh)) {
            yjBh = entity.getYjztbhList().get(0).getYjztbh();
        }
        if (entity.getRyyjzt() != null) {
            yjMc = entity.getRyyjzt().getName();
            crwRwlxCode = entity.getRyyjzt().getCode();
        }
        binding.tvName.setText(entity.getXm());
        binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
        workID = UserInfoUtils.getUserInfo().getUserId();
    }

    /**
     * Opens this app's system settings page with request code 123; if no activity can open it, a
     * toast asks the user to open it by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            startActivityForResult(intent, 123);
        } catch (Exception e) {
            // 无法打开应用设置界面
            XToastUtil.showToast(this, "无法打开应用设置，请手动打开");
        }
    }

    /**
     * Shown by captureImage when no camera app can handle the capture intent; the positive button
     * goes to app settings.
     */
    private void showSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要相机权限")
                .setMessage("看起来您没有授予相机权限。请在应用设置中开启相机权限。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    openAppSettings();
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Map picker result: replaces the address text and the coordinates sent as lat/lng.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity object) {
        if (object != null) {
            binding.tvAddress.setText(object.getAddress());
            mLatitude = object.getLat() + "";
            mLongitude = object.getLon() + "";
        }
    }

    /**
     * Worker chosen on WorkChoiceListActivity: updates the shown name and the workID sent as
     * gzrybh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity object) {
        if (object != null) {
            binding.tvWorkName.setText(object.getYhXm());
            workID = object.getId() + "";
        }
    }

    /**
     * Text returned from InputInfoActivity; tab 1 is the remark and tab 2 the non-cooperation
     * description, matching the bundles built in onClick. Other tab values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null) {
            if (entity.getTab() == 1) {
                binding.tvRemark.setText(entity.getInfo());
            } else if (entity.getTab() == 2) {
                binding.tvBuPeiHe.setText(entity.getInfo());
            }
        }
    }

    /**
     * 按检测类型获取检测方式
     */

     private void getJianCheType(String lxcode) {
         // The lx query and the cached params_token are encrypted together by CommonHelper and
         // sent as the query parameter. An empty result list opens no dialog, and failures are
         // silent.
         String appQueryParamString = CommonHelper.encryptConcatenated("lx=", lxcode, XShareCacheUtils.getInstance().getString("params_token"));
         RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/check/app/jc/getCheckWayByLx?query=", appQueryParamString));
         params.addHeader("Content-Type", "application/x-www-form-urlencoded");
         params.addHeader("Origin-Content-Type", "application/json");
         XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
             @Override
             public void onSuccess(String result) {
                 XResultData<List<CodeNameEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<CodeNameEntity>>>() {
                 }.getType());
                 if (data.getStatus() == 0 && data.getData() != null) {
                     ArrayList<CodeNameEntity> codeNameEntities = (ArrayList<CodeNameEntity>) data.getData();
                     if (codeNameEntities.size() > 0) {
                         CodeNameDialog codeNameDialog = new CodeNameDialog(UrineAddActivity.this, codeNameEntities);
                         codeNameDialog.setOnClickDataListener(() -> {
                             binding.tvJcType.setText(codeNameDialog.getCode().getName());
                             fsTypeCode = codeNameDialog.getCode().getCode();
                             // Choosing method "0" shows both the inspector row and the
                             // notification upload area; any other code hides both.
                             if (!TextUtils.isEmpty(fsTypeCode) && fsTypeCode.equals("0")) {
                                 binding.linJcr.setVisibility(View.VISIBLE);
                                 binding.notificationReport.setVisibility(View.VISIBLE);
                             } else {
                                 binding.linJcr.setVisibility(View.GONE);
                                 binding.notificationReport.setVisibility(View.GONE);
                             }
                         });
                         codeNameDialog.show();
                     }
                 } else {
                     XToastUtil.showToast(UrineAddActivity.this, data.getErrorInfo());
                 }
             }

             @Override
             public void onFailed(int error, String msg) {

             }

             @Override
             public void onFinished() {

             }
         });
     }

    private void postData() {
        // The update endpoint is used only for an existing record outside renWu "2"; e.g. urineBh
        // "15" with renWu null updates, while urineBh empty or renWu "2" saves.
        String url = !TextUtils.isEmpty(urineBh) && (TextUtils.isEmpty(renWu) || !renWu.equals("2"))
                ? "/check/app/jc/updateByBh" : "/check/app/jc/save";
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Checks run in form order and stop at the first failure with a toast; nothing is sent and
        // the submit button stays enabled.
        if (StringHelper.isTextViewEmpty(binding.tvWorkName)) {
            XToastUtil.showToast(this, "请选择工作人员");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvJcType)) {
            XToastUtil.showToast(this, "请选择检测方式");
            return;
        }
        // Inspector name is required only for method "0", the case where its row is shown.
        if (fsTypeCode.equals("0") && StringHelper.isEditTextEmpty(binding.etJcRy)) {
            XToastUtil.showToast(this, "请输入检测人员姓名");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.btJcTime)) {
            XToastUtil.showToast(this, "请选择检测时间");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.btJcResult)) {
            XToastUtil.showToast(this, "请选择检测结果");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvJcArea)) {
            XToastUtil.showToast(this, "请选择检测地行政区划");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvAddress)) {
            XToastUtil.showToast(this, "请输入检测详细地址");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvPeiHe)) {
            XToastUtil.showToast(this, "请选择人员配合度");
            return;
        }
        // A description is mandatory only for cooperation code "2", the level that reveals its
        // row.
        if (peHeDuCode.equals("2") && StringHelper.isTextViewEmpty(binding.tvBuPeiHe)) {
            XToastUtil.showToast(this, "请填写人员不配合尿检的具体表现");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // bh is included only when editing, so the save endpoint gets no record number.
            if (!TextUtils.isEmpty(urineBh)) {
                object.put("bh", urineBh);
            }
            object.put("xyrxm", binding.tvName.getText().toString());
            object.put("xyrbh", peoId);
            object.put("gzrybh", workID);
            object.put("gzryxm", binding.tvWorkName.getText().toString());
            object.put("sj", binding.btJcTime.getText().toString());
            object.put("dz", binding.tvAddress.getText().toString());
            object.put("lx", lxTypeCode);
            object.put("jcryxm", binding.etJcRy.getText().toString());
            object.put("fs", fsTypeCode);
            object.put("jg", resultCode);
            object.put("yjztbh", yjBh);
            object.put("yjztmc", yjMc);
            object.put("shengQhdm", shengId);
            object.put("shengQhmc", sheng);
            object.put("shiQhdm", cityId);
            object.put("shiQhmc", city);
            object.put("quQhdm", quId);
            object.put("quQhmc", qu);
            object.put("xzQhdm", zhenId);
            object.put("xzQhmc", zhen);
            object.put("sjLy", "3");
            object.put("bz", binding.tvRemark.getText().toString());
            object.put("scLx", "1");
            object.put("approval", approval);
            object.put("lng", mLongitude);
            object.put("lat", mLatitude);
            object.put("phdPj", peHeDuCode);
            object.put("bphBx", binding.tvBuPeiHe.getText().toString());
            //检测报告图片
            JSONArray imgArray = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject item = new JSONObject();
                    item.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    item.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    item.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                    item.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    imgArray.put(item);
                }
            }
            // At least one report photo is required; this check runs inside the JSON block, after
            // the field checks.
            if (imgArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传图片");
                return;
            }
            object.put("bg", imgArray);
            //视频
            if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                JSONArray videoArray = new JSONArray();
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject item = new JSONObject();
                    item.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                    item.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                    // For the video, attachment and notification arrays the file type comes from
                    // the saved path, while the report array takes it from the original name.
                    item.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(i).getSavePath()));
                    item.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                    videoArray.put(item);
                }
                object.put("sp", videoArray);
            }
            //附件
            if (imageAddFuJian != null && imageAddFuJian.getPaths() != null && imageAddFuJian.getPaths().size() > 0) {
                JSONArray fjArray = new JSONArray();
                for (int i = 0; i < imageAddFuJian.getPaths().size(); i++) {
                    JSONObject item = new JSONObject();
                    item.put("lj", imageAddFuJian.getPaths().get(i).getSavePath());
                    item.put("mc", imageAddFuJian.getPaths().get(i).getOriginName());
                    item.put("hz", StrUtils.getFileType(imageAddFuJian.getPaths().get(i).getSavePath()));
                    item.put("dx", imageAddFuJian.getPaths().get(i).getFileSize());
                    fjArray.put(item);
                }
                object.put("qtFj", fjArray);
            }
            //通知单
            if (imageAddNotification != null && imageAddNotification.getPaths() != null
                    && !imageAddNotification.getPaths().isEmpty()) {
                // The notification array is sent as tzd only when the notification grid has files.
                JSONArray tzdArray = new JSONArray();
                for (int i = 0; i < imageAddNotification.getPaths().size(); i++) {
                    JSONObject item = new JSONObject();
                    item.put("lj", imageAddNotification.getPaths().get(i).getSavePath());
                    item.put("mc", imageAddNotification.getPaths().get(i).getOriginName());
                    item.put("hz", StrUtils.getFileType(imageAddNotification.getPaths().get(i).getSavePath()));
                    item.put("dx", imageAddNotification.getPaths().get(i).getFileSize());
                    tzdArray.put(item);
                }
                object.put("tzd", tzdArray);
            }
        } catch (JSONException e) {
        }
        // The JSON body is encrypted with SM2Utils using the value looked up under params_token;
        // the same call is passed btSure and false, and the failure callbacks below turn btSure
        // back on.
        XHttpUtils.postJsonNoCan(this, params,
                SM2Utils.encrypt(ProviderHelpers.disableViewAndGetString(binding.btSure, false, "params_token"), object.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        if (data.getStatus() == 0) {
                            // For renWu "2" the success message, list refresh and finish only
                            // happen after sendGiveUp completes; other saves finish at once with
                            // an edit or add message.
                            if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                                TaskApprovalFactory.sendGiveUp(UrineAddActivity.this, pro, giveUpResult -> {
                                    XToastUtil.showToast(UrineAddActivity.this, getString(R.string.add_sucess));
                                    // An empty UrineListEntity is posted so that EventBus
                                    // subscribers to that type can reload.
                                    EventBus.getDefault().post(new UrineListEntity());
                                    finish();
                                });
                            } else {
                                if (!TextUtils.isEmpty(urineBh)) {
                                    XToastUtil.showToast(UrineAddActivity.this, getString(R.string.edit_sucess));
                                } else {
                                    XToastUtil.showToast(UrineAddActivity.this, getString(R.string.add_sucess));
                                }
                                EventBus.getDefault().post(new UrineListEntity());
                                finish();
                            }
                        } else {
                            XToastUtil.showToast(UrineAddActivity.this, data.getErrorInfo());
                            // A server-side rejection shows its error text and turns the submit
                            // button back on so the user can retry.
                            binding.btSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int error, String msg) {
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Starts the system camera writing into cameraPhoto with request code 119; cameraPhoto must
     * already exist, which onPermissionOpenAll ensures before calling this.
     */
    public void captureImage() {
        boolean hasCamera = this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        if (!hasCamera) {

            XToastUtil.showToast(this, "此设备没有相机，无法拍照");
            return;
        }
        // 尝试打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // photoUri is recomputed here and later used by the 119 result to write the processed
        // image.
        photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            // 有应用可以处理此意图 尝试启动相机
            try {
                startActivityForResult(intent, 119);
            } catch (Exception e) {
                // 处理启动相机时的异常
                XToastUtil.showToast(this, "启动相机失败，请检查相机权限");
                e.printStackTrace();
            }
        } else {
            // 没有应用可以处理此意图
            XToastUtil.showToast(this, "没有找到可用的相机应用");
            // When no app can take the capture intent, the user is pointed to the app settings
            // dialog.
            showSettingsDialog();
        }
    }

    /**
     * Runs after requested permissions are all granted and continues the flow recorded in from: 0
     * and 2 create a new photo file and open the camera, 1 opens the video recorder with request
     * 211. Any other value, including 3 for attachments, does nothing here.
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        switch (from) {
            case 0:
            case 2:
                createFileMuLu();
                // If storage permission was missing, createFileMuLu only requests it and
                // cameraPhoto may still be null, in which case the camera is not started.
                if (cameraPhoto != null) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    photoUri = XFileUtil.getUriFromFile(UrineAddActivity.this, cameraPhoto);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    captureImage();
                }
                break;
            case 1:
                startActivityForResult(new Intent(this, VideoRecordNoActivity.class), 211);
                break;
        }
    }

    /**
     * Creates a new timestamp-named .jpg for the next capture only when READ_EXTERNAL_STORAGE is
     * granted; otherwise it requests storage permissions and leaves cameraPhoto as it was.
     */
    private void createFileMuLu() {
        boolean hasPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            cameraPhoto = new File(PhotoUtil.createPath(this, System.currentTimeMillis() + ".jpg"));
            try {
                // An existing file with the same name is deleted first so the camera writes into a
                // new, empty file.
                if (cameraPhoto.exists()) cameraPhoto.delete();
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Uploads a captured photo as the "file" part; on status 0 the first returned descriptor gets
     * the local path as its preview and goes into the notification grid when from is 2, otherwise
     * into the report grid. Network failures are silent.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        data.getData().get(0).setPreviewPath(path);
                        if (from == 2) {
                            imageAddNotification.addImage(data.getData().get(0));
                            imageAddNotification.notifyData();
                        } else {
                            imageAddImg.addImage(data.getData().get(0));
                            imageAddImg.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(UrineAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int error, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Same upload as uploadFile, but the first returned descriptor always goes into the video grid
     * and no preview path is set.
     */
    private void uploadFileVideo(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(UrineAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddVideos.addImage(data.getData().get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(UrineAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int error, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Same upload, with the result always going into the attachment grid; used by every gallery
     * and PictureSelector camera item.
     */
    private void uploadFjFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddFuJian.addImage(data.getData().get(0));
                        imageAddFuJian.notifyData();
                    }
                } else {
                    XToastUtil.showToast(UrineAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int error, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Both callbacks set from to 1 and request camera, audio and storage permissions, so the
     * recorder starts from onPermissionOpenAll once they are granted.
     */
    private void doOpenVideoPermission() {
        PhotoUtil.openVideoAndToPermission(this, new PhotoUtil.OnOpenPermissionResultCallback() {
            @Override
            public void onSuccess() {
                from = 1;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onRefuse() {
                from = 1;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
    }

    /**
     * Report photo flow: from 0 makes onPermissionOpenAll open the camera and uploadFile fill the
     * report grid.
     */
    private void doOpenCameraPermission() {
        PhotoUtil.openCameraAndToPermission(this, new PhotoUtil.OnOpenPermissionResultCallback() {
            @Override
            public void onSuccess() {
                from = 0;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onRefuse() {
                from = 0;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
    }

    /**
     * Notification photo flow: identical to the report flow except from 2, which routes the upload
     * into the notification grid.
     */
    private void doOpenNotificationCameraPermission() {
        PhotoUtil.openCameraAndToPermission(this, new PhotoUtil.OnOpenPermissionResultCallback() {
            @Override
            public void onSuccess() {
                from = 2;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onRefuse() {
                from = 2;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
    }

    /**
     * from is set to 3 so onPermissionOpenAll takes no camera action; the chosen source is handled
     * in doPictureSourceChosen.
     */
    private void doShowPhotoChoice() {
        from = 3;
        DialogUtils.showPhotoDialog(this, this::doPictureSourceChosen);
    }

    public static void onPictureSourceChosen(UrineAddActivity owner, String type, String file) {
        owner.doPictureSourceChosen(type, file);
    }

    private void doPictureSourceChosen(String type, String file) {
        // Type "1" opens the PictureSelector camera for photos or videos up to 10 seconds (result
        // 909); any other type opens the gallery (result 188). Both results go to the attachment
        // grid.
        if (type.equals("1")) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofAll())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setRecordVideoMaxSecond(10)
                    .forResultActivity(909);
        } else {
            requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            // The gallery limit is the room left in the attachment grid, e.g. 4 minus 1 existing
            // file allows 3 more.
            AppUiHelpers.compressAndForResult(
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofAll())
                            .isDisplayCamera(false)
                            .setImageEngine(XGlideEngine.createGlideEngine())
                            .setMaxSelectNum(4 - imageAddFuJian.getSize()),
                    188
            );
        }
    }

    public static void onJcTimeChosen(UrineAddActivity owner, Date date, View v) {
        owner.doSetDate(date, v);
    }

    /**
     * Stores the picked date as yyyy-MM-dd text; only the text is kept and sent as sj.
     */
    private void doSetDate(Date date, View v) {
        String dateStr = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.btJcTime.setText(dateStr);
    }

    public static void onJcResultChosen(UrineAddActivity owner, BaseZiDianDialog dialog) {
        owner.doSetJcResult(dialog);
    }

    /**
     * Applies the dictionary choice to the result text and keeps its code as resultCode.
     */
    private void doSetJcResult(BaseZiDianDialog dialog) {
        resultCode = StringHelper.applyDictSelection(dialog, binding.btJcResult);
    }

    private void doShowJcResultDialog(List<ZiDianEntity> data) {
        // 创建并显示检测结果对话框
        BaseZiDianDialog jcResultDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) data);
        jcResultDialog.setOnClickDataListener(() -> doSetJcResult(jcResultDialog));
        jcResultDialog.show();
    }

    /**
     * Shows the "lg_xdry_jc_lx" dictionary as a type dialog; the choice goes to doSetJcLx.
     */
    private void doShowJcLxDialog(List<ZiDianEntity> data) {
        // 创建并显示检测类型对话框
        BaseZiDianDialog jcResultDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) data);
        jcResultDialog.setOnClickDataListener(() -> doSetJcLx(jcResultDialog));
        jcResultDialog.show();
    }

    public static void onJcLxChosen(UrineAddActivity owner, BaseZiDianDialog dialog) {
        owner.doSetJcLx(dialog);
    }

    /**
     * Changing the type only updates lxTypeCode and its text; the current method is not reset,
     * although the next method query uses the new code.
     */
    private void doSetJcLx(BaseZiDianDialog dialog) {
        lxTypeCode = StringHelper.applyDictSelection(dialog, binding.tvJcLx);
    }

    public static void onAreaChosen(UrineAddActivity owner, List<String> area, List<String> codeList) {
        owner.doSetArea(area, codeList);
    }

    /**
     * Levels are filled in order for as many codes as the picker returned; with three codes,
     * province, city and district are replaced and the township values from earlier stay as they
     * were. area must have at least as many names as codeList has codes.
     */
    private void doSetArea(List<String> area, List<String> codeList) {
        if (codeList.size() >= 1) {
            shengId = codeList.get(0);
            sheng = area.get(0);
        }
        if (codeList.size() >= 2) {
            cityId = codeList.get(1);
            city = area.get(1);
        }
        if (codeList.size() >= 3) {
            quId = codeList.get(2);
            qu = area.get(2);
        }
        if (codeList.size() >= 4) {
            zhenId = codeList.get(3);
            zhen = area.get(3);
        }
        // The first three names are joined into the area text and CommonHelper.appendToView adds
        // the township name to tvJcArea.
        TextView tvJcArea = binding.tvJcArea;
        StringBuilder sb = new StringBuilder(sheng + city + qu);
        CommonHelper.appendToView(sb, zhen, tvJcArea);
    }

    /**
     * Shows the full area text built from the lookup result, without changing the stored area
     * codes.
     */
    private void doShowJcArea(List<AreaEntity> area) {
        String desc = StrUtils.getShowAreaListText(area);
        binding.tvJcArea.setText(desc);
    }

    public static void onCodeNameDialogConfirm(UrineAddActivity activity, CodeNameDialog dialog) {
        activity.doSetPeiHe(dialog);
    }

    /**
     * Stores the selected cooperation code and text; code "2" shows the description row, any other
     * code hides it.
     */
    private void doSetPeiHe(CodeNameDialog dialog) {
        peHeDuCode = StringHelper.applyCodeSelection(dialog, binding.tvPeiHe);
        if (!TextUtils.isEmpty(dialog.getCode().getCode()) && dialog.getCode().getCode().equals("2")) {
            binding.linBph.setVisibility(View.VISIBLE);
        } else {
            binding.linBph.setVisibility(View.GONE);
        }
    }

    private void doShowWorkDialog(List<WorksEntity> data) {
        BaseWorkDialog gzrDiolog = new BaseWorkDialog(this, (ArrayList<WorksEntity>) data);
        gzrDiolog.setOnClickDataListener(() -> doSetWorker(gzrDiolog));
        gzrDiolog.show();
    }

    public static void onWorkDialogConfirm(UrineAddActivity activity, BaseWorkDialog dialog) {
        activity.doSetWorker(dialog);
    }

    /**
     * Takes the selected worker from the dialog and sets the shown name and workID.
     */
    private void doSetWorker(BaseWorkDialog dialog) {
        WorksEntity entity = dialog.getData();
        binding.tvWorkName.setText(entity.getYhXm());
        workID = entity.getId() + "";
    }

    /**
     * Takes the last name in the lookup result as the province name and copies the province code
     * from the person; the three methods below do the same for city, district and township.
     */
    private void doSetSheng(List<AreaEntity> data) {
        sheng = StrUtils.getShowAreaListLastText(data);
        shengId = peopleListEntity.getHjdShenQhdm();
    }

    private void doSetCity(List<AreaEntity> data) {
        city = StrUtils.getShowAreaListLastText(data);
        cityId = peopleListEntity.getHjdShiQhdm();
    }

    private void doSetQu(List<AreaEntity> data) {
        qu = StrUtils.getShowAreaListLastText(data);
        quId = peopleListEntity.getHjdQxQhdm();
    }

    private void doSetZhen(List<AreaEntity> data) {
        zhen = StrUtils.getShowAreaListLastText(data);
        zhenId = peopleListEntity.getHjdXzQhdm();
    }

    public static void onDictionaryData(UrineAddActivity activity, Handler harler, List<ZiDianEntity> data) {
        activity.doSetJcType(harler, data);
    }

    /**
     * Looks for the dictionary entry whose name equals the method text and stores it on taskDetail
     * as its task type; the loop stops at the first match. Message 1 is sent whether or not a
     * match was found, so the completion request runs either way; taskDetail must not be null
     * here.
     */
    private void doSetJcType(Handler harler, List<ZiDianEntity> data) {
        for (ZiDianEntity entity : data) {
            entity.getMc().equals(binding.tvJcType.getText().toString());
            if (entity.getMc().equals(binding.tvJcType.getText().toString())) {
                taskDetail.setRwRwlx(new CodeNameEntity(entity.getMc(), entity.getDm()));
                break;
            }
        }
        harler.sendEmptyMessage(1);
    }

    /**
     * Special-area submission for a new record: checks worker, method, result and, for method "0",
     * inspector name, then completes the task from the "taskDetail" extra through
     * TaskUtils.completeTask with only these fields. Failures show the returned message.
     */
    private void jingYangPostData() {
        if (StringHelper.isTextViewEmpty(binding.tvWorkName)) {

            XToastUtil.showToast(this, "请选择工作人员");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvJcType)) {

            XToastUtil.showToast(this, "请选择检测方式");
            return;

        }
        if (StringHelper.isTextViewEmpty(binding.btJcResult)) {

            XToastUtil.showToast(this, "请选择检测结果");

            return;
        }
        if (fsTypeCode.equals("0") && StringHelper.isEditTextEmpty(binding.etJcRy)) {

            XToastUtil.showToast(this, "请输入检测人员姓名");
            return;
        }
        TaskCompleteParams params = new TaskCompleteParams();
        params.setGzrybh(workID);
        params.setJcryxm(binding.etJcRy.getText().toString());
        params.setJg(resultCode);
        params.setXyrxm(binding.tvName.getText().toString());
        params.setFs(fsTypeCode);
        params.setGzryxm(binding.tvWorkName.getText().toString());
        TaskUtils.completeTask(mContext, taskDetail, params, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(urineBh)) {

                    XToastUtil.showToast(UrineAddActivity.this, getString(R.string.edit_sucess));
                } else {

                    XToastUtil.showToast(UrineAddActivity.this, getString(R.string.add_sucess));
                }
                EventBus.getDefault().post(new UrineListEntity());
                finish();
            }

            @Override
            public void onFailed(int error, String msg) {
                XToastUtil.showToast(mContext, msg);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Special-area submission for an existing record: the same checks, plus the record number and
     * scLx "1", but the task is rebuilt from peoId, yjBh and the status name and code. Completion
     * only starts once the "rw_rwlx" dictionary has been loaded and matched.
     */
    private void jingYangPostDataEdit() {

        if (StringHelper.isTextViewEmpty(binding.tvWorkName)) {

            XToastUtil.showToast(this, "请选择工作人员");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvJcType)) {

            XToastUtil.showToast(this, "请选择检测方式");
            return;

        }
        if (StringHelper.isTextViewEmpty(binding.btJcResult)) {

            XToastUtil.showToast(this, "请选择检测结果");

            return;
        }
        if (fsTypeCode.equals("0") && StringHelper.isEditTextEmpty(binding.etJcRy)) {

            XToastUtil.showToast(this, "请输入检测人员姓名");
            return;
        }
        TaskCompleteParams params = new TaskCompleteParams();
        params.setGzrybh(workID);
        params.setJcryxm(binding.etJcRy.getText().toString());
        params.setJg(resultCode);
        params.setXyrxm(binding.tvName.getText().toString());
        params.setFs(fsTypeCode);
        params.setGzryxm(binding.tvWorkName.getText().toString());
        params.setYwbbh(urineBh);
        params.setYwbbh(urineBh);
        params.setScLx("1");
        // A new task replaces any passed-in one so the request carries this person and status;
        // crwRwlxCode falls back to "0" when empty.
        taskDetail = new TaskCenListEntity();
        taskDetail.setXyrbh(peoId);
        taskDetail.setYjztbh(yjBh);
        taskDetail.setRyyjzt(new CodeNameEntity(yjMc, !TextUtils.isEmpty(crwRwlxCode) ? crwRwlxCode : "0"));
        // The handler runs on the main looper, so the completion request starts on the main thread
        // after doSetJcType sends message 1.
        @SuppressLint("HandlerLeak")
        Handler harler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    TaskUtils.completeTask(mContext, taskDetail, params, new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            EventBus.getDefault().post(new UrineListEntity());
                            finish();
                        }

                        @Override
                        public void onFailed(int error, String msg) {
                            XToastUtil.showToast(mContext, msg);
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            }
        };
        FactoryUtils.getBaseDataType(this, "rw_rwlx", list -> doSetJcType(harler, list));
    }

    /**
     * In the special area only name, worker and result stay visible, matching the fields the
     * jingYang submissions check; every other group, including uploads and remarks, is hidden.
     * Outside the special area the layout is left unchanged.
     */
    private void showJiangyangView() {
        if (isSpecialArea) {
            binding.groupName.setVisibility(View.VISIBLE);
            binding.groupWorker.setVisibility(View.VISIBLE);
            binding.groupDetectResult.setVisibility(View.VISIBLE);

            binding.groupDetectType.setVisibility(View.GONE);
            binding.groupDetectMethod.setVisibility(View.GONE);
            binding.linJcr.setVisibility(View.GONE);
            binding.groupDetectTime.setVisibility(View.GONE);
            binding.groupDetectArea.setVisibility(View.GONE);
            binding.groupDetectAddress.setVisibility(View.GONE);
            binding.groupCooperation.setVisibility(View.GONE);
            binding.linBph.setVisibility(View.GONE);
            binding.groupReport.setVisibility(View.GONE);
            binding.groupVideo.setVisibility(View.GONE);
            binding.groupAttachment.setVisibility(View.GONE);
            binding.groupRemark.setVisibility(View.GONE);
        }
    }
}
