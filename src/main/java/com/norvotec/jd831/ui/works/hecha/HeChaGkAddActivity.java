/*
 * Runs a form screen for one record: the subject, the worker, the date, the type code, a
 * four-level area, the street address, a description, and up to four photos and four videos. When
 * a "msg" extra is present the form is pre-filled for editing. Each picked or captured file is
 * uploaded at once to the upload endpoint, and the returned OssFileEntity is kept in one of two
 * ImageAddUtil grids. On submit, postData validates the form, builds JSON from the views and
 * fields, encrypts it with SM2Utils and posts it. The fields from and choiceOpen carry the user's
 * last choice into onActivityResult and onPermissionOpenAll. EventBus events, registered in
 * initView and released in onDestroy, bring back the description, the worker and the map address
 * from other screens.
 */
package com.norvotec.jd831.ui.works.hecha;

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
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.databinding.ActivityHechaGkAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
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
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 核查 添加页
 */
public class HeChaGkAddActivity extends XBaseLocaActivity<ActivityHechaGkAddBinding> {
    /**
     * visitBh is set only from the "msg" extra, so a non-empty value means edit mode. renWu comes
     * from the "tag" extra, and the value "2" changes both the endpoint and the success path in
     * postData. pro comes from the "pro" extra; it goes to TaskApprovalFactory and stops "bh" from
     * being sent.
     */
    String visitBh, renWu, pro;
    /**
     * from is 0 for photos and 1 for videos, and it is set before each picker dialog so that
     * result 188/909 goes to the right grid. choiceOpen is 1 for the camera and 2 for the video
     * recorder, and onPermissionOpenAll reads it once permissions are granted. Neither value is
     * reset after use.
     */
    private int from = 1, choiceOpen = 0;
    private PeopleInfoEntity peopleListEntity;//人员信息
    /**
     * peoId is sent as xyrbh. workID is sent as gzrybh and is replaced by every worker choice.
     * jfTypeCode is the chosen type; the value "6" shows ivTag and makes at least one video
     * mandatory on submit.
     */
    private String peoId, workID, jfTypeCode;//核查人员编号
    /**
     * yjBh is taken first from the "yjztbh" extra or from msg, and is filled from the first list
     * entry only while still empty. yjMc is overwritten whenever that entry has a status object.
     */
    private String yjBh, yjMc;//预警状态编号

    /**
     * Both grids are capped at 4 items in initView. The gallery pickers request 4 minus the
     * current count, so with 1 photo uploaded at most 3 more can be chosen.
     */
    private ImageAddUtil imageAddImg, imageAddVideos;
    /**
     * The camera writes the full-size capture into this file through photoUri, and case 119 of
     * onActivityResult reads it back from here.
     */
    private File cameraPhoto;//拍照保存路径
    private Uri photoUri;
    private String shengId, cityId, quId, zhenId;
    private String sheng, city, qu, zhen;
    /**
     * These are set only by the MapChoiceEntity event, as strings made by concatenating the
     * numbers. They stay null if the map was never used.
     */
    private String mLatitude, mLongitude;
    /**
     * approval is only ever read from msg and is sent back unchanged on submit.
     */
    private String approval;

    @Override
    public void getData() {
        // Without a "msg" extra nothing happens here and the form stays blank for a new record.
        // The grids filled below are created in initView, so this method needs initView to have
        // run first.
        VisitInfoEntity msg = (VisitInfoEntity) getIntent().getSerializableExtra("msg");
        if (msg != null) {
            setTitle("人员核查编辑");
            // Concatenating with "" turns the non-String getters into strings before they are
            // stored.
            visitBh = msg.getBh() + "";
            workID = msg.getGzrybh() + "";
            yjBh = msg.getYjztbh() + "";
            yjMc = msg.getYjztmc();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvWorkName.setText(msg.getGzryxm());
            binding.tvJfDate.setText(msg.getHcsj());
            binding.etAddress.setText(msg.getDz());
            binding.tvDec.setText(msg.getHcnr());
            // This uses the same "6" rule as onTypeChosen, so an edited record of that type shows
            // ivTag at once.
            jfTypeCode = msg.getLx().getCode();
            if (TextUtils.equals(jfTypeCode, "6")) {
                binding.ivTag.setVisibility(View.VISIBLE);
            } else {
                binding.ivTag.setVisibility(View.GONE);
            }
            binding.btJfType.setText(msg.getLx().getName());

            shengId = msg.getShengQhdm();
            sheng = msg.getShengQhmc();
            cityId = msg.getShiQhdm();
            city = msg.getShiQhmc();
            quId = msg.getQuQhdm();
            qu = msg.getQuQhmc();
            zhenId = msg.getXzQhdm();
            zhen = msg.getXzQhmc();
            approval = msg.getApproval();
            // Simple concatenation of the four area names, the same order onAreaChosen uses when
            // it rebuilds this text.
            binding.tvJfArea.setText(sheng + city + qu + zhen);
            // Each existing attachment is copied into an OssFileEntity with the path, name and
            // size that postData later reads back as lj, mc and dx. Re-submitting without changes
            // therefore sends the same attachments.
            if (msg.getZp() != null && msg.getZp().size() > 0) {
                for (int i = 0; i < msg.getZp().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(msg.getZp().get(i).getLj());
                    ossFileEntity.setOriginName(msg.getZp().get(i).getMc());
                    ossFileEntity.setFileSize(msg.getZp().get(i).getDx());
                    imageAddImg.addImage(ossFileEntity);
                    imageAddImg.notifyData();
                }
            }
            // Videos are copied the same way into the video grid.
            if (msg.getSp() != null && msg.getSp().size() > 0) {
                for (int i = 0; i < msg.getSp().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(msg.getSp().get(i).getLj());
                    ossFileEntity.setOriginName(msg.getSp().get(i).getMc());
                    ossFileEntity.setFileSize(msg.getSp().get(i).getDx());
                    imageAddVideos.addImage(ossFileEntity);
                    imageAddVideos.notifyData();
                }
            }
        }
    }

    @Override
    public void initListener() {
        // Every clickable view goes through a method reference to a private handler below.
        binding.btJfType.setOnClickListener(this::onJfTypeClick);
        binding.tvJfDate.setOnClickListener(this::showTimePicker);
        binding.btSure.setOnClickListener(this::onSubmitClick);
        binding.tvJfArea.setOnClickListener(this::onAreaClick);
        binding.tvDec.setOnClickListener(this::openCheckContentInput);
        binding.tvWorkName.setOnClickListener(this::onWorkChoiceClick);
        binding.etAddress.setOnClickListener(this::openMapPicker);
    }

    @Override
    public void initView() {
        XPermissionUtil.initPermission(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        // These extras are read once here and keep their values for the life of the screen;
        // postData and the success callback read them later.
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        // Reading the extra before the "info" block lets an explicit status number win over the
        // one taken from the person's list.
        yjBh = getIntent().getStringExtra("yjztbh");

        // When a person entity is passed in, the logged-in user becomes the worker. The warning
        // status comes from the first list entry, with the same rules as onUserData.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            workID = UserInfoUtils.getUserInfo().getUserId();
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0) {
                if (peopleListEntity.getYjztbhList().get(0) != null) {
                    if (TextUtils.isEmpty(yjBh)) {
                        yjBh = this.peopleListEntity.getYjztbhList().get(0).getYjztbh();
                    }
                    if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                        yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                    }
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
        }

        StrUtils.getPhotoVideoText(binding.tvImgInfo, binding.tvVideoInfo, getString(R.string.hc_zp_sm), getString(R.string.hc_video_sm));

        // The empty capture file is prepared up front; when the read permission is missing, the
        // call requests permissions instead and cameraPhoto stays unset.
        createFileMuLu();
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // The cap of 4 matches the 4 - getSize() limits passed to the gallery pickers.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(this::openImageChoice);
        imageAddVideos = new ImageAddUtil(this, binding.gridVideo);
        imageAddVideos.setMax(4);
        imageAddVideos.setOnImageAddListener(this::openVideoChoice);

        // Registration must be paired with the unregister in onDestroy. Without it the three
        // onEvent handlers receive nothing.
        EventBus.getDefault().register(this);

        // A non-empty "tag" triggers an asynchronous fetch of the person by peoId, and the result
        // is applied by onUserData.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(this, peoId, this::onUserData);
        }
    }

    /**
     * Like the other public static methods here, this one only forwards to the matching private
     * method of the given activity.
     */
    public static void showImagePhotoDialog(HeChaGkAddActivity owner) {
        owner.openImageChoice();
    }

    //选择照片
    private void openImageChoice() {
        // Setting from to 0 before the dialog makes the later 188 result go through the photo
        // branch.
        from = 0;
        DialogUtils.showPhotoDialog(this, this::choosePhotoSource);
    }

    public static void onImageChoice(HeChaGkAddActivity owner, String type, String text) {
        owner.choosePhotoSource(type, text);
    }

    private void choosePhotoSource(String type, String text) {
        // Type "1" takes the camera route: choiceOpen is set first so that onPermissionOpenAll
        // knows to start the camera once the permissions are granted. Any other type opens the
        // gallery with result code 188.
        if (type.equals("1")) {
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // The selection limit is 4 - getSize(), so a grid holding 4 photos passes 0.
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine()).setMaxSelectNum(4 - imageAddImg.getSize())
                    .setMinSelectNum(1).forResult(188);
        }
    }

    public static void showVideoPhotoDialog(HeChaGkAddActivity owner) {
        owner.openVideoChoice();
    }

    //选择视频
    private void openVideoChoice() {
        // from is set to 1 so the shared result code 188 is handled as video.
        from = 1;
        DialogUtils.showPhotoDialog(this, this::chooseVideoSource);
    }

    public static void onVideoPickerChoice(HeChaGkAddActivity owner, String type, String text) {
        owner.chooseVideoSource(type, text);
    }

    private void chooseVideoSource(String type, String text) {
        if (type.equals("1")) {
            // choiceOpen 2 makes onPermissionOpenAll open VideoRecordNoActivity, and RECORD_AUDIO
            // is added because that route records sound.
            choiceOpen = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // Videos share result code 188 with photos; only the from field tells the two apart in
            // onActivityResult.
            AppUiHelpers.startForResult(PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMaxSelectNum(4 - imageAddVideos.getSize())
                    .setMinSelectNum(1), 188);
        }
    }

    public static void fillPeopleInfo(HeChaGkAddActivity owner, PeopleInfoEntity entity) {
        owner.onUserData(entity);
    }

    /**
     * Callback for the fetch started in initView. It makes the logged-in user the worker and fills
     * yjBh only if nothing set it earlier. It takes yjMc from the first status entry when that
     * entry is non-null.
     */
    private void onUserData(PeopleInfoEntity entity) {
        workID = UserInfoUtils.getUserInfo().getUserId();
        binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
        if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null) {
            if (TextUtils.isEmpty(yjBh)) {
                yjBh = entity.getYjztbhList().get(0).getYjztbh();
            }
            if (entity.getYjztbhList().get(0).getRyyjzt() != null) {
                yjMc = entity.getYjztbhList().get(0).getRyyjzt().getName();
            }
        }
        binding.tvName.setText(entity.getXm());
    }

    /**
     * The empty file is only created once READ_EXTERNAL_STORAGE is granted. An existing file at
     * the path is deleted first, so each capture starts empty. An IOException is ignored and
     * cameraPhoto stays set.
     */
    private void createFileMuLu() {
        //判断读写权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException ignored) {
            }
        } else {
            // If choiceOpen is still 0, the later grant callback matches no case, so nothing else
            // starts.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result of any request code is ignored, which leaves both grids
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 119 is the request code used when onPermissionOpenAll starts the capture intent.
                case 119://照相后 返回
                    try {  //获取照相的图片
                        // The capture is decoded and written back through bitmapToFilePath. Upload
                        // happens only if that returns true, and any exception drops the photo
                        // with a message.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        //判断生成拍摄图片
                        if (XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto)) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception ignored) {
                        XToastUtil.showToast(this, "图片保存失败");
                    }
                    break;
                // 188 is the code the gallery pickers use, and 909 is handled the same way. Both
                // results are read with PictureSelector, and from chooses photo or video handling.
                case 188:
                case 909:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            if (from == 0) {
                                // Photos use the compressed file when the compress engine produced
                                // one. Otherwise they use the real path, and an item with an empty
                                // real path is skipped.
                                if (media.isCompressed()) {
                                    uploadFile(media.getCompressPath());
                                } else {
                                    if (!TextUtils.isEmpty(media.getRealPath())) {
                                        uploadFile(media.getRealPath());
                                    }
                                }
                            } else {
                                //视频
                                if (!TextUtils.isEmpty(media.getCompressPath())) {
                                    uploadVideoFile(media.getCompressPath());
                                } else {
                                    if (!TextUtils.isEmpty(media.getRealPath())) {
                                        //大于20M
                                        if (XFileUtil.getFileSize(media.getRealPath()) / 1000000 >= 20) {
                                            DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (type, text) -> uploadVideoFile(media.getRealPath()));
                                            // continue moves on to the next item while the dialog
                                            // waits, so several large videos each open their own
                                            // dialog.
                                            continue;
                                        } else {
                                            uploadVideoFile(media.getRealPath());
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(media.getPath())) {
                                            //大于20M
                                            if (XFileUtil.getFileSize(media.getPath()) / 1000000 >= 20) {
                                                DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (type, text) -> uploadVideoFile(media.getPath()));
                                                continue;
                                            } else {
                                                uploadVideoFile(media.getPath());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // 211 is the request code for VideoRecordNoActivity; the recorded file's path
                // comes back in the "path" extra.
                case 211:
                    String path = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(path)) {
                        uploadVideoFile(path);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initView, so no events are delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any InputEntity posted while the screen is registered replaces the description text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            binding.tvDec.setText(event.getInfo());
        }
    }

    public static void showTimePicker(HeChaGkAddActivity owner, View view) {
        owner.showTimePicker(view);
    }

    private void showTimePicker(View view) {
        // The allowed range runs from 1900-01-01 to now, and the picker opens on now. The boolean
        // array shows year, month and day but hides the time columns.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerBuilder builder = AppUiHelpers.configureTimePickerRange(new TimePickerBuilder(this, this::onDateChosen), new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate);
        AppUiHelpers.showPickerCancelSubmit(builder, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    public static void onDateSelected(HeChaGkAddActivity owner, Date date, View view) {
        owner.onDateChosen(date, view);
    }

    private void onDateChosen(Date date, View view) {
        // The chosen date is shown as yyyy-MM-dd, and postData sends that text unchanged as hcsj.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvJfDate.setText(time);
    }

    public static void showTypeDialog(HeChaGkAddActivity owner, List list) {
        owner.showTypeDialog(list);
    }

    /**
     * The list comes from FactoryUtils.getBaseDataType in onJfTypeClick and is cast to ArrayList
     * for the dialog.
     */
    private void showTypeDialog(List list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(this, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> onTypeChosen(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    public static void onJfTypeSelected(HeChaGkAddActivity activity, BaseZiDianDialog dialog) {
        activity.onTypeChosen(dialog);
    }

    private void onTypeChosen(BaseZiDianDialog dialog) {
        // The helper puts the chosen name on btJfType and returns its code. The "6" check below
        // mirrors getData, and postData later requires a video for that code.
        jfTypeCode = StringHelper.setChoiceAndGetCode(dialog, binding.btJfType);
        if (TextUtils.equals(jfTypeCode, "6")) {
            binding.ivTag.setVisibility(View.VISIBLE);
        } else {
            binding.ivTag.setVisibility(View.GONE);
        }
    }

    public static void showWorkDialog(HeChaGkAddActivity owner, List list) {
        owner.showWorkDialog(list);
    }

    /**
     * The list comes from FactoryUtils.getWorkList. Picking an entry sets both the shown name and
     * workID through onWorkChosen.
     */
    private void showWorkDialog(List list) {
        BaseWorkDialog intersectLogDialog = new BaseWorkDialog(this, (ArrayList) list);
        intersectLogDialog.setOnClickDataListener(() -> onWorkChosen(intersectLogDialog));
        intersectLogDialog.show();
    }

    public static void onWorkSelected(HeChaGkAddActivity activity, BaseWorkDialog dialog) {
        activity.onWorkChosen(dialog);
    }

    private void onWorkChosen(BaseWorkDialog dialog) {
        binding.tvWorkName.setText(dialog.getData().getYhXm());
        // Unlike the WorksEntity event, this stores getId() without string concatenation.
        workID = dialog.getData().getId();
    }

    /**
     * This is the event route for a worker choice; it sets the same two values as onWorkChosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity event) {
        if (event != null) {
            binding.tvWorkName.setText(event.getYhXm());
            workID = event.getId() + "";
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Runs after the permissions asked for here are granted, using whichever choiceOpen the
        // last chooser left.
        switch (choiceOpen) {
            case 1:
                // The file is created again here because the first attempt may have happened
                // before the read permission was granted; if it is still null, the camera is not
                // started.
                createFileMuLu();
                if (cameraPhoto != null) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT points the camera at cameraPhoto, which is why case 119 reads
                    // that file instead of the returned Intent.
                    photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, 119);
                }
                break;
            case 2:
                startActivityForResult(new Intent(HeChaGkAddActivity.this, VideoRecordNoActivity.class), 211);
                break;
        }
    }

    private void postData() {
        // The default endpoint is save. It becomes updateByBh only when visitBh is set and renWu
        // is not "2". For example, visitBh "12" with renWu null updates, but with renWu "2" it
        // saves.
        String addUrl = "/homevisiting/app/hc/save";
        if (!TextUtils.isEmpty(visitBh)) {
            if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {

            } else {
                addUrl = "/homevisiting/app/hc/updateByBh";
            }
        }
        // addUrl is reassigned above, so this unchanging copy is what the anonymous callback
        // captures for logging.
        String url = addUrl;

        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + addUrl);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        // The checks run in form order, and the first empty view shows a toast and returns before
        // the button is touched or anything is sent.
        if (StringHelper.isTextViewEmpty(binding.tvJfDate)) {
            XToastUtil.showToast(this, "请选择核查日期");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.btJfType)) {
            XToastUtil.showToast(this, "请选择核查方式");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvJfArea)) {
            XToastUtil.showToast(this, "请选择核查地址");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.etAddress)) {
            XToastUtil.showToast(this, "请输入核查详细地址");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvDec)) {
            XToastUtil.showToast(this, "请详细写明核查原因，核查内容，核查结果");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // "bh" is sent only when editing and no "pro" extra was given.
            if (!TextUtils.isEmpty(visitBh) && TextUtils.isEmpty(pro)) {
                object.put("bh", visitBh);
            }

            object.put("xyrxm", binding.tvName.getText().toString());
            object.put("xyrbh", peoId);
            object.put("gzrybh", workID);
            object.put("gzryxm", binding.tvWorkName.getText().toString());
            object.put("hcsj", binding.tvJfDate.getText().toString());
            object.put("dz", binding.etAddress.getText().toString());
            object.put("hcnr", binding.tvDec.getText().toString());

            object.put("lx", jfTypeCode);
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
            object.put("approval", approval);
            object.put("lng", mLongitude);
            object.put("lat", mLatitude);

            JSONArray zpArray = new JSONArray();
            // Each uploaded photo becomes one object. Its hz value is the file type taken from the
            // saved path, and its dx value is the size the upload returned.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject zpObj = new JSONObject();
                    zpObj.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    zpObj.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    zpObj.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    zpObj.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    zpArray.put(zpObj);
                }
            }
            // A return inside the try stops the submission; at least one photo is always required.
            if (zpArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传核查照片");
                return;
            }
            object.put("zp", zpArray);

            JSONArray spArray = new JSONArray();
            if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject spObj = new JSONObject();
                    spObj.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                    spObj.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                    spObj.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(i).getSavePath()));
                    spObj.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                    spArray.put(spObj);
                }
            }

            // A video is mandatory only for type code "6"; for other types an empty sp array is
            // sent.
            if (!TextUtils.isEmpty(jfTypeCode) && jfTypeCode.equals("6")) {
                if (spArray.length() <= 0) {
                    XToastUtil.showToast(this, "请上传核查视频");
                    return;
                }
            }
            object.put("sp", spArray);
        } catch (JSONException ignored) {
        }
        // The button is passed with false and the result tk is the key handed to SM2Utils.encrypt.
        // Only the two failure paths below set btSure enabled again, so after a success the button
        // stays as this call left it.
        String tk = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");
        String json = object.toString();
        String jm = SM2Utils.encrypt(tk, json);

        XHttpUtils.postJsonNoCan(this, params, jm, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<Object> resultData = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                // Status 0 means success; any other status goes to the error branch with the
                // server's message.
                if (resultData.getStatus() == 0) {
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        // For renWu "2", the screen finishes only inside the TaskApprovalFactory
                        // callback. It posts the task event first so listeners can refresh.
                        TaskApprovalFactory.sendGiveUp(HeChaGkAddActivity.this, pro, info -> {
                            XToastUtil.showToast(HeChaGkAddActivity.this, getString(R.string.sub_sucess));
                            AppUiHelpers.postTaskEntity(EventBus.getDefault());
                            finish();
                        });
                    } else {
                        // Outside that path, the toast depends on edit mode, and then the task
                        // event is posted and the screen closes.
                        if (!TextUtils.isEmpty(visitBh)) {
                            XToastUtil.showToast(HeChaGkAddActivity.this, getString(R.string.edit_sucess));
                        } else {
                            XToastUtil.showToast(HeChaGkAddActivity.this, getString(R.string.sub_sucess));
                        }
                        AppUiHelpers.postTaskEntity(EventBus.getDefault());
                        finish();
                    }
                } else {
                    XToastUtil.showToast(HeChaGkAddActivity.this, resultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                    // The failed call is recorded with the full URL, the unencrypted JSON and the
                    // error text.
                    MdFactoryUtils.mdSave(ApiHostUtils.getHostUrl() + url, object.toString(), StrUtils.getSbxxCj() + resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorType, String result) {
                // On transport failure the button comes back and the same record is saved, this
                // time with the raw failure string.
                binding.btSure.setEnabled(true);
                MdFactoryUtils.mdSave(ApiHostUtils.getHostUrl() + url, object.toString(), StrUtils.getSbxxCj() + result);
            }
        });
    }

    private void uploadFile(String path) {
        // The file is sent as a multipart "file" body part to the shared upload endpoint.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(HeChaGkAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Only the first returned entity is added to the photo grid; an empty data list
                // adds nothing and shows no message.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddImg.addImage(resultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(HeChaGkAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorType, String result) {

            }
        });
    }

    //上传视频 SP
    private void uploadVideoFile(String path) {
        // Same upload as uploadFile, but the result goes into the video grid, which is what
        // postData reads for "sp".
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(HeChaGkAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddVideos.addImage(resultData.getData().get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(HeChaGkAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorType, String result) {

            }
        });
    }

    public static void onSubmitClick(HeChaGkAddActivity owner, View view) {
        owner.onSubmitClick(view);
    }

    private void onSubmitClick(View view) {
        // postData runs only when ButtonUtils.isFastClick() returns true.
        if (ButtonUtils.isFastClick()) {
            postData();
        }
    }

    public static void onJfTypeClick(HeChaGkAddActivity owner, View view) {
        owner.onJfTypeClick(view);
    }

    private void onJfTypeClick(View view) {
        // The type list is fetched under this dictionary key and shown through showTypeDialog.
        FactoryUtils.getBaseDataType(this, "lg_xdry_hc_lx", this::showTypeDialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity event) {
        // The address text replaces whatever was typed, and lat/lon are kept as strings for the
        // lat and lng fields in postData.
        if (event != null) {
            binding.etAddress.setText(event.getAddress());
            mLatitude = event.getLat() + "";
            mLongitude = event.getLon() + "";
        }
    }

    public static void openMapPicker(HeChaGkAddActivity owner, View view) {
        owner.openMapPicker(view);
    }

    private void openMapPicker(View view) {
        // The picked location comes back through the MapChoiceEntity event handler, not through an
        // activity result.
        XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
    }

    public static void onWorkChoiceClick(HeChaGkAddActivity owner, View view) {
        owner.onWorkChoiceClick(view);
    }

    private void onWorkChoiceClick(View view) {
        String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // Users whose area code starts with "43" pick from a dialog list; everyone else gets
        // WorkChoiceListActivity, and the onEvent(WorksEntity) handler sets the worker from the
        // event.
        if (!TextUtils.isEmpty(xzqhdm) && xzqhdm.startsWith("43")) {
            FactoryUtils.getWorkList(this, this::showWorkDialog);
        } else {
            XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class);
        }
    }

    @Override
    public ActivityHechaGkAddBinding getViewBinding() {
        return ActivityHechaGkAddBinding.inflate(getLayoutInflater());
    }

    public static void onAreaClick(HeChaGkAddActivity owner, View view) {
        owner.onAreaClick(view);
    }

    private void onAreaClick(View view) {
        // The callback is set after show(), and the chosen levels arrive in onAreaChosen.
        AreaPickerViewDialog areaDialog = new AreaPickerViewDialog(this, "999999", 4);
        areaDialog.show();
        areaDialog.setAreaPickerViewCallback(this::onAreaChosen);
    }

    public static void onAreaPicked(HeChaGkAddActivity owner, List names, List ids) {
        owner.onAreaChosen(names, ids);
    }

    //names 为省市区镇名称，ids 为对应区划代码
    private void onAreaChosen(List names, List ids) {
        // Only the levels present are overwritten. For example, a size of 3 sets province, city
        // and district but keeps any earlier town, which is still added to the text below.
        if (ids.size() >= 1) {
            shengId = (String) ids.get(0);
            sheng = (String) names.get(0);
        }
        if (ids.size() >= 2) {
            cityId = (String) ids.get(1);
            city = (String) names.get(1);
        }
        if (ids.size() >= 3) {
            quId = (String) ids.get(2);
            qu = (String) names.get(2);
        }
        if (ids.size() >= 4) {
            zhenId = (String) ids.get(3);
            zhen = (String) names.get(3);
        }
        // The text is rebuilt from all four stored names, so a level kept from an earlier choice
        // still appears.
        CommonHelper.appendAndSetText(new StringBuilder().append(sheng).append(city).append(qu), zhen, binding.tvJfArea);
    }

    public static void openCheckContentInput(HeChaGkAddActivity owner, View view) {
        owner.openCheckContentInput(view);
    }

    private void openCheckContentInput(View view) {
        Bundle bundle = CommonHelper.makeBundle("title", "核查内容", "hint", "请详细写明核查原因，核查内容，核查结果");
        // The current description is passed along so the input screen opens with it; the edited
        // text returns through the InputEntity event.
        bundle.putString("info", binding.tvDec.getText().toString());
        bundle.putString("yy", "yy");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }
}
