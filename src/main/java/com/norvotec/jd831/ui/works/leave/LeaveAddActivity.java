/*
 * Collects and submits a leave record for one person: the destination region, family and guarantor
 * phones, a date range, a reason, a remark, uploaded proof images and a list of accompanying
 * people. initView reads the person id and other intent extras, creates the image grid and
 * registers with EventBus. getData prefills the form from a LeaveInfoEntity when one is passed,
 * and it relies on the grid that initView creates. Reason, remark and companion list come back
 * from other screens as EventBus events. Picked or captured photos go through onActivityResult
 * into uploadFile, whose returned file entries build up in imageAddImg. postData validates the
 * form, builds a JSON body from the views and the shared fields, encrypts it and posts it to a
 * save or an update path; on success it posts a LeaveListEntity and finishes.
 */
package com.norvotec.jd831.ui.works.leave;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.LeaveFriendsInfoAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.LeaveInfoEntity;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityLeaveAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class LeaveAddActivity extends XBaseLocaActivity<ActivityLeaveAddBinding> implements View.OnClickListener {
    /**
     * Region names and their codes come from either getData or applyAreaSelection, and postData
     * sends them as they are. tag equal to "2" selects the upload mode, in which leaveBh stays
     * unset and the save path is used.
     */
    private String peoId, city, cityId, qu, quId, sheng, shengId, zhen, zhenId, approval, yjBh, yjMc, tag;
    private PeopleInfoEntity peopleListEntity;
    private XieYiShiEventEntity xieYiShiEvent;
    /**
     * Epoch milliseconds of the chosen yyyy-MM-dd days, used only for the order check in postData;
     * each stays 0 until a date is set or parsed.
     */
    private long startTime, endTime;
    /**
     * Target file of the system camera capture (request 119); onActivityResult also reassigns it
     * to each watermarked copy before uploading.
     */
    private File cameraPhoto;
    private Uri photoUri;
    private ImageAddUtil imageAddImg;
    /**
     * leaveBh is set only when an existing record is edited. renWu comes from the same "tag" extra
     * as tag, and pro is later handed to TaskApprovalFactory.sendGiveUp.
     */
    String leaveBh, renWu, pro;

    @Override
    public void getData() {
        // Prefilling happens only when a LeaveInfoEntity arrives under "msg"; without it the form
        // starts empty apart from what initView set.
        LeaveInfoEntity info = (LeaveInfoEntity) getIntent().getSerializableExtra("msg");
        if (info != null) {
            tag = getIntent().getStringExtra("tag");
            // With tag "2" the record is uploaded as new, so leaveBh is left unset and postData
            // sends no bh.
            if (!TextUtils.isEmpty(tag) && tag.equals("2")) {
                setTitle("请假记录上传");
            } else {
                setTitle("请假记录编辑");
                leaveBh = info.getBh() + "";
            }
            // These values overwrite any yjBh and yjMc taken from the intent or the people entity.
            yjBh = info.getYjztbh() + "";
            yjMc = info.getYjztmc();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvMobile.setText(getIntent().getStringExtra("tell"));
            binding.etJrMobile.setText(info.getJrlxdh());
            binding.tvKsTime.setText(info.getKssj());
            binding.tvJsTime.setText(info.getJssj());
            // Dates are parsed back to milliseconds so the start-after-end check in postData also
            // works for a prefilled record; a date that fails to parse leaves the field at 0.
            if (!TextUtils.isEmpty(info.getKssj())) {
                Date ks = XDateUtil.getDateByFormat(info.getKssj(), "yyyy-MM-dd");
                if (ks != null) startTime = ks.getTime();
            }
            if (!TextUtils.isEmpty(info.getJssj())) {
                Date js = XDateUtil.getDateByFormat(info.getJssj(), "yyyy-MM-dd");
                if (js != null) endTime = js.getTime();
            }
            binding.etDbrName.setText(info.getDbrxm());
            binding.etDbrMobile.setText(info.getDbrdh());
            binding.tvQjSy.setText(info.getYy());
            shengId = info.getShengQhdm();
            sheng = info.getShengQhmc();
            cityId = info.getShiQhdm();
            city = info.getShiQhmc();
            quId = info.getQuQhdm();
            qu = info.getQuQhmc();
            zhenId = info.getXzQhdm();
            zhen = info.getXzQhmc();
            approval = info.getApproval();
            CommonHelper.appendToView(new StringBuilder().append(sheng).append(city).append(qu), zhen, binding.tvWcd);
            binding.tvRemark.setText(info.getBz());
            // Each saved proof file becomes an OssFileEntity, so the grid holds the same shape as
            // freshly uploaded files and postData can read both back alike.
            if (info.getSmjlj() != null && info.getSmjlj().size() > 0) {
                for (int i = 0; i < info.getSmjlj().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(info.getSmjlj().get(i).getLj());
                    ossFileEntity.setOriginName(info.getSmjlj().get(i).getMc());
                    ossFileEntity.setFileSize(info.getSmjlj().get(i).getDx());
                    imageAddImg.addImage(ossFileEntity);
                    imageAddImg.notifyData();
                }
            }
            // After this block xieYiShiEvent holds info's bfqy list, so the companion screen
            // receives it for editing and postData sends it again.
            if (info.getBfqy() != null && info.getBfqy().size() > 0) {
                binding.recycleQy.setVisibility(View.VISIBLE);
                for (int i = 0; i < info.getBfqy().size(); i++) {
                    if (xieYiShiEvent != null) {
                        xieYiShiEvent.setBfqyBeanList(info.getBfqy());
                    } else {
                        xieYiShiEvent = new XieYiShiEventEntity();
                        xieYiShiEvent.setBfqyBeanList(info.getBfqy());
                    }
                }
                binding.recycleQy.setAdapter(new LeaveFriendsInfoAdapter(this, info.getBfqy()));
            }
        }
    }

    @Override
    public void initListener() {
        // Every clickable view routes to onClick, which dispatches on the view id.
        binding.tvWcd.setOnClickListener(this);
        binding.tvKsTime.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvJsTime.setOnClickListener(this);
        binding.tvQyGx.setOnClickListener(this);
        binding.tvQjSy.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Storage permissions are requested up front, before any photo is taken or picked.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        // A yjztbh passed in the intent takes precedence; the first entry of the people entity's
        // list fills yjBh only when this extra is empty.
        yjBh = getIntent().getStringExtra("yjztbh");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            // Only the first entry of getYjztbhList is consulted, and only when it is present and
            // not null.
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                if (TextUtils.isEmpty(yjBh)) {
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                }
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                    yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvMobile.setText(peopleListEntity.getLxdh());
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null, getString(R.string.leave_sm), "");
        // Registering here lets the onEvent subscribers receive results from InputInfoActivity and
        // LeaveFriendsActivity; onDestroy unregisters.
        EventBus.getDefault().register(this);
        binding.recycleQy.setLayoutManager(new LinearLayoutManager(this));
        // A non-empty tag extra triggers an asynchronous fetch of the person's data, which
        // fillPeopleInfo applies when it arrives.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(this, peoId, entity -> fillPeopleInfo(entity));
        }
        // getData, uploadFile and postData all rely on this grid instance; tapping its add slot
        // opens the photo source dialog.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> showPhotoDialog());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    // Each selected item that is either compressed or has a real path is copied
                    // with a watermark into private storage and uploaded in its own request; items
                    // that fit neither case, or whose copy returns an empty path, are skipped.
                    List<LocalMedia> media = PictureSelector.obtainSelectorList(data);
                    if (media != null) {
                        for (LocalMedia item : media) {
                            if (item.isCompressed()) {
                                String newPath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, item);
                                if (!TextUtils.isEmpty(newPath)) {
                                    cameraPhoto = new File(newPath);
                                    //上传
                                    uploadFile(cameraPhoto.getAbsolutePath());
                                }
                            } else if (!TextUtils.isEmpty(item.getRealPath())) {
                                String newPath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, item);
                                if (!TextUtils.isEmpty(newPath)) {
                                    cameraPhoto = new File(newPath);
                                    //上传
                                    uploadFile(cameraPhoto.getAbsolutePath());
                                }
                            }
                        }
                    }
                    break;
                // 119 is the system camera request started in onPermissionOpenAll. The photo
                // written to cameraPhoto is decoded and rewritten through bitmapToFilePath with
                // photoUri, and it is uploaded only when that call returns true.
                case 119:
                    if (XFileUtil.bitmapToFilePath(this, BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath()), photoUri, cameraPhoto)) {
                        //上传
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wcd) {//外出地
            // The dialog returns parallel lists of names and codes, which applyAreaSelection
            // copies into the region fields.
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this, "999999", 3);
            areaPickerViewDialog.show();
            areaPickerViewDialog.setAreaPickerViewCallback((picker, opts) -> applyAreaSelection(picker, opts));
        } else if (v.getId() == R.id.tv_ks_time) {//请假开始时间
            // The date chosen in this picker is passed to pickStartDate, which normalizes it and
            // stores both the text and startTime.
            AppUiHelpers.showTimePicker(new TimePickerBuilder(this, (date, view) -> pickStartDate(date, view)),
                    new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_js_time) {//请假结束时间
            AppUiHelpers.showTimePicker(new TimePickerBuilder(this, (date, view) -> pickEndDate(date, view)),
                    new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_qj_sy) {//请假事由
            // No tab is set for the reason, so onEvent takes its non-1 branch and fills tvQjSy;
            // the remark below sets tab 1.
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, CommonHelper.makeBundle("title", "请假事由", "hint", "请输入请假事由"));
        } else if (v.getId() == R.id.tv_remark) {//备注
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putInt("tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_qy_gx) {
            // The current companion list, if any, is passed along so the next screen can edit it;
            // the edited list comes back as a XieYiShiEventEntity event.
            Bundle bundle = new Bundle();
            if (xieYiShiEvent != null) {
                bundle.putSerializable("info", xieYiShiEvent);
            }
            XIntentUtil.redirectToNextActivity(this, LeaveFriendsActivity.class, bundle);
        } else if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (!ButtonUtils.isFastClick()) {
                return;
            }
            postData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity info) {
        if (info != null) {
            if (info.getTab() == 1) {
                binding.tvRemark.setText(info.getInfo());
            } else {
                binding.tvQjSy.setText(info.getInfo());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so no events reach this screen
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity info) {
        if (info != null) {
            xieYiShiEvent = info;
            binding.recycleQy.setAdapter(new LeaveFriendsInfoAdapter(this, info.getBfqyBeanList()));
            binding.recycleQy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set to 1 only when the camera is chosen, so that onPermissionOpenAll knows to open the
     * camera.
     */
    private int from = 0;

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Once permissions are granted after a camera choice, an empty target file is created and
        // the system camera is asked to write into it through a content Uri; photoUri is kept for
        // the rewrite done under request 119.
        if (from == 1) {
            createFileMuLu();
            // cameraPhoto can be null here when createFileMuLu lacked read permission and
            // requested it again, in which case no camera is launched.
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 119);
            }
        }
    }

    private void uploadFile(String path) {
        // The file is sent as the multipart part "file" while a loading dialog shows.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file",new File(path));
        XHttpUtils.uploadFile(LeaveAddActivity.this, params, DialogUtils.showLoadDialog(LeaveAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply is read as a status plus a list of OssFileEntity. With status 0 only
                // the first entry of a non-empty list joins the grid; any other status shows the
                // server's errorInfo.
                XResultData listXResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {}.getType());
                if (listXResultData.getStatus() == 0) {
                    if (listXResultData.getData() != null && ((List<OssFileEntity>) listXResultData.getData()).size() > 0) {
                        imageAddImg.addImage(((List<OssFileEntity>) listXResultData.getData()).get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(LeaveAddActivity.this, listXResultData.getErrorInfo());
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

    /**
     * With read permission granted, a fresh empty file is made at the PhotoUtil path, replacing
     * any existing file there; without it, permissions are requested and cameraPhoto is left
     * unchanged.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String cameraPath = PhotoUtil.createPath(this);
            cameraPhoto = new File(cameraPath);
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // An IOException is only printed, so the camera may still be launched with a file
                // that was not created.
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * These static bridges each forward to the private instance method of the same name on the
     * given activity.
     */
    public static void chooseImageSource(LeaveAddActivity owner, String mode, String picType) {
        owner.chooseImageSource(mode, picType);
    }

    private void chooseImageSource(String mode, String picType) {
        // mode must not be null. "1" starts the camera route through the permission request, and
        // any other value opens the gallery under CHOOSE_REQUEST, whose result onActivityResult
        // handles.
        if (mode.equals("1")) {
            from = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()), PictureConfig.CHOOSE_REQUEST);
        }
    }

    public static void showPhotoDialog(LeaveAddActivity owner) {
        owner.showPhotoDialog();
    }

    private void showPhotoDialog() {
        DialogUtils.showPhotoDialog(this, (mode, picType) -> chooseImageSource(mode, picType));
    }

    public static void applyAreaSelection(LeaveAddActivity owner, List<String> picker, List<String> opts) {
        owner.applyAreaSelection(picker, opts);
    }

    /**
     * Up to three levels are taken by index from both lists, so picker needs at least as many
     * entries as opts. For example, with two codes only sheng and city change, while qu keeps its
     * earlier value and is still shown and sent; zhen is never touched here.
     */
    private void applyAreaSelection(List<String> picker, List<String> opts) {
        if (opts.size() >= 1) {
            shengId = opts.get(0);
            sheng = picker.get(0);
        }
        if (opts.size() >= 2) {
            cityId = opts.get(1);
            city = picker.get(1);
        }
        if (opts.size() >= 3) {
            quId = opts.get(2);
            qu = picker.get(2);
        }
        CommonHelper.appendToView(new StringBuilder().append(sheng).append(city), qu, binding.tvWcd);
    }

    public static void pickStartDate(LeaveAddActivity owner, Date date, View v) {
        owner.pickStartDate(date, v);
    }

    /**
     * Formatting to yyyy-MM-dd and parsing back drops the time of day, so two picks on the same
     * day compare equal. For example, a start at 09:00 and an end at 18:00 on one date give equal
     * millis and pass the order check.
     */
    private void pickStartDate(Date date, View v) {
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        // The parse uses the same pattern that produced the string, which is what the getTime call
        // depends on.
        startTime = XDateUtil.getDateByFormat(time, "yyyy-MM-dd").getTime();
        binding.tvKsTime.setText(time);
    }

    public static void pickEndDate(LeaveAddActivity owner, Date date, View v) {
        owner.pickEndDate(date, v);
    }

    private void pickEndDate(Date date, View v) {
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        endTime = XDateUtil.getDateByFormat(time, "yyyy-MM-dd").getTime();
        binding.tvJsTime.setText(time);
    }

    public static void bindPeopleInfo(LeaveAddActivity owner, PeopleInfoEntity peopleInfoEntity) {
        owner.fillPeopleInfo(peopleInfoEntity);
    }

    /**
     * Only the first list entry is used, and yjBh is filled only when still empty; the phone
     * number is not updated here.
     */
    private void fillPeopleInfo(PeopleInfoEntity peopleInfoEntity) {
        if (peopleInfoEntity.getYjztbhList() != null && peopleInfoEntity.getYjztbhList().size() > 0 && peopleInfoEntity.getYjztbhList().get(0) != null) {
            if (TextUtils.isEmpty(yjBh)) {
                yjBh = peopleInfoEntity.getYjztbhList().get(0).getYjztbh();
            }
            if (peopleInfoEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                yjMc = peopleInfoEntity.getYjztbhList().get(0).getRyyjzt().getName();
            }
        }
        binding.tvName.setText(peopleInfoEntity.getXm());
    }

    private void postData() {
        String leaveAddUrl;
        // The save path is used when no leaveBh exists or tag is "2"; otherwise the update path is
        // used. For example, editing a record with bh 15 and tag "1" posts to updateByBh with bh
        // "15" in the body.
        if (TextUtils.isEmpty(leaveBh) || (!TextUtils.isEmpty(tag) && tag.equals("2"))) {
            leaveAddUrl = "/leave/app/qj/save";
        } else {
            leaveAddUrl = "/leave/app/qj/updateByBh";
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), leaveAddUrl));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Checks run in form order; the first failure shows its toast and returns before any JSON
        // is built or the request is sent.
        if (StringHelper.isTextViewEmpty(binding.tvWcd)) {
            XToastUtil.showToast(this, "请选择外出地");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etJrMobile)) {
            XToastUtil.showToast(this, "请输入家人电话");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvKsTime)) {
            XToastUtil.showToast(this, "请选择请假开始日期");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvJsTime)) {
            XToastUtil.showToast(this, "请选择请假结束日期");
            return;
        }
        // Equal dates pass; only a start day after the end day is rejected.
        if (startTime > endTime) {
            XToastUtil.showToast(this, "开始时间早于结束时间");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etDbrName)) {
            XToastUtil.showToast(this, "请输入担保人姓名");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etDbrMobile)) {
            XToastUtil.showToast(this, "请输入担保人电话");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvQjSy)) {
            XToastUtil.showToast(this, "请输入请假事由");
            return;
        }
        // org.json drops a key whose value is put as null, so unset region codes or yj fields are
        // left out of the body rather than sent as null.
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(leaveBh)) {
                object.put("bh", leaveBh);
            }
            object.put("xyrbh", peoId);
            object.put("xyrxm", binding.tvName.getText().toString()); //xyrxm
            object.put("yy", binding.tvQjSy.getText().toString()); // yy
            object.put("kssj", binding.tvKsTime.getText().toString()); // kssj
            object.put("jssj", binding.tvJsTime.getText().toString()); // jssj
            object.put("wcd", binding.tvWcd.getText().toString()); // wcd
            object.put("brlxdh", binding.tvMobile.getText().toString()); // brlxdh
            object.put("jrlxdh", binding.etJrMobile.getText().toString()); //jrlxdh
            object.put("bz", binding.tvRemark.getText().toString()); // bz
            object.put("dbrxm", binding.etDbrName.getText().toString()); //dbrxm
            object.put("dbrdh", binding.etDbrMobile.getText().toString()); // dbrdh
            object.put("yjztbh", yjBh);  //yjztbh
            object.put("yjztmc", yjMc);  // yjztmc
            object.put("shengQhdm", shengId); //shengQhdm
            object.put("shengQhmc", sheng); //shengQhmc
            object.put("shiQhdm", cityId); //shiQhdm
            object.put("shiQhmc", city); //shiQhmc
            object.put("quQhdm", quId);
            object.put("quQhmc", qu);
            object.put("xzQhdm", zhenId);
            object.put("xzQhmc", zhen);
            object.put("sjLy", "3"); //sjLy
            object.put("approval", approval);
            // Coordinates are read from the shared cache under "lon" and "lat".
            object.put("lng", XShareCacheUtils.getInstance().getString("lon"));
            object.put("lat", XShareCacheUtils.getInstance().getString("lat"));

            // Each proof file becomes an object with its saved path, original name, a type derived
            // from the path, and its size.
            JSONArray smjljArray = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject sub = new JSONObject();
                    sub.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    sub.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    sub.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    sub.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    smjljArray.put(sub);
                }
            }
            // At least one proof file is required; this check runs only after all field checks
            // have passed.
            if (smjljArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传请假证明");
                return;
            }
            object.put("smjlj", smjljArray); //smjlj

            // The companion array is added only when the list is non-empty, so an empty list
            // leaves the key out.
            if (xieYiShiEvent != null && xieYiShiEvent.getBfqyBeanList() != null && xieYiShiEvent.getBfqyBeanList().size() > 0) {
                JSONArray bfqyArray = new JSONArray();
                for (int i = 0; i < xieYiShiEvent.getBfqyBeanList().size(); i++) {
                    JSONObject sub = new JSONObject();
                    sub.put("xm", xieYiShiEvent.getBfqyBeanList().get(i).getXm());
                    sub.put("gx", xieYiShiEvent.getBfqyBeanList().get(i).getGx());
                    sub.put("jtzz", xieYiShiEvent.getBfqyBeanList().get(i).getJtzz());
                    sub.put("lxdh", xieYiShiEvent.getBfqyBeanList().get(i).getLxdh());
                    bfqyArray.put(sub);
                }
                object.put("bfqy", bfqyArray); //bfqy
            }
        } catch (JSONException e) {
        }
        // The JSON text is encrypted with SM2Utils before posting, under a loading dialog. The
        // first argument comes from ProviderHelpers.setEnabledGetString, which also receives the
        // submit button, false and "params_token".
        XHttpUtils.postJson(LeaveAddActivity.this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), object.toString()), DialogUtils.showLoadDialog(this, "提交中..."), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
                // On status 0 with renWu "2", the success toast, list event and finish wait for
                // the sendGiveUp callback that takes pro; in other cases they happen at once. A
                // non-zero status shows errorInfo and re-enables the submit button.
                if (data.getStatus() == 0) {
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        TaskApprovalFactory.sendGiveUp(LeaveAddActivity.this, pro, response -> {
                            XToastUtil.showToast(LeaveAddActivity.this, getString(R.string.add_sucess));
                            // An empty LeaveListEntity is posted only as a signal to any
                            // subscriber before the screen closes.
                            EventBus.getDefault().post(new LeaveListEntity());
                            finish();
                        });
                    } else {
                        // The toast wording depends on whether an existing record was edited,
                        // which is marked by leaveBh being set.
                        if (!TextUtils.isEmpty(leaveBh)) {
                            XToastUtil.showToast(LeaveAddActivity.this, getString(R.string.edit_sucess));
                        } else {
                            XToastUtil.showToast(LeaveAddActivity.this, getString(R.string.add_sucess));
                        }
                        EventBus.getDefault().post(new LeaveListEntity());
                        finish();
                    }
                } else {
                    XToastUtil.showToast(LeaveAddActivity.this, data.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A transport failure re-enables the submit button, so the user can
                // retry.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public ActivityLeaveAddBinding getViewBinding() {
        // Inflates the layout binding for this screen.
        return ActivityLeaveAddBinding.inflate(getLayoutInflater());
    }
}
