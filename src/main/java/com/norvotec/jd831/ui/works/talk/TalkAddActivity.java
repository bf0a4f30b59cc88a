/*
 * Builds the form for adding or editing one talk record about a person, fills it from intent
 * extras, server lookups and EventBus events, and submits it as an encrypted JSON body. Camera and
 * gallery picks go through the permission callback and onActivityResult into uploadFile. Each
 * upload response is appended to one of three image grids, chosen by the shared field from. Type,
 * method, area, worker, content and location state live in fields that postData reads at submit
 * time, so each selection handler only updates its own field and label. getData writes into the
 * grids that initView creates, so it relies on initView having run first.
 */
package com.norvotec.jd831.ui.works.talk;

import android.Manifest;
import android.app.Activity;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.TalkNeiRongAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.TalkInfoEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityTalkAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.ShiLiActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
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
 * 谈话添加
 */
public class TalkAddActivity extends XBaseLocaActivity<ActivityTalkAddBinding> implements View.OnClickListener {

    /**
     * Region state for the talk place. Each pair of id and name (shengId/sheng, cityId/city,
     * quId/qu, zhenId/zhen) comes from the person's household codes, from an edited record or from
     * the area picker, and postData sends them as shengQhdm/shengQhmc through xzQhdm/xzQhmc.
     * mLongitude and mLatitude hold coordinates as strings from a device fix, a map pick or the
     * edited record.
     */
    private String zhen, shengId, cityId, quId, zhenId, mLongitude, mLatitude, sheng, city, qu;
    /**
     * Person number from the intent extra id. It is sent as xyrbh and used to fetch person data
     * when a tag extra is present.
     */
    private String peoId;
    /**
     * Worker number sent as gzrybh. It defaults to the signed-in user's id and is replaced by a
     * worker choice or by the edited record.
     */
    private String workID;
    /**
     * Dictionary code of the chosen talk type, sent as thlx. The submit check tests the label in
     * tvThType, not this field.
     */
    private String thTypeCode;
    /**
     * Person passed as the info extra; initFirstView uses its household area codes to seed the
     * area fields.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * Holds the intent extras tag and pro, and the record number of an edited talk. When renWu
     * equals 2, the save endpoint is used even when editing, and TaskApprovalFactory.sendGiveUp is
     * called with pro after a successful save. A non-empty pro keeps bh out of the request body.
     */
    String renWu, pro, talkBh;
    /**
     * Signature file of an edited record, loaded only for users whose region code does not start
     * with 43. When it is set, postData sends it as dzqm.
     */
    private SendFileEntity sendFileEntity;
    private String khl;

    // 添加现场取证 图片
    private ImageAddUtil imageAddImg, imageAddFj, imageAddInsights;
    /**
     * Picks the grid that an uploaded file goes to: 0 for talk photos, 3 for insights photos, any
     * other value for attachments. It is set when an add tile is tapped and read again when each
     * upload response arrives.
     */
    private int from = 1;
    /**
     * Target file for the camera's EXTRA_OUTPUT, recreated empty by createFileMuLu. Gallery picks
     * replace it with the watermarked copy before upload.
     */
    private File cameraPhoto;
    // 拍照请求类型：1 对应请求码 119，2 对应请求码 120
    private int choiceOpen = 0;
    /**
     * Content URI for cameraPhoto, built in onPermissionOpenAll and handed to
     * XFileUtil.bitmapToFilePath when the photo comes back.
     */
    private Uri photoUri;
    /**
     * Approval value copied from an edited record and sent back unchanged as approval. It stays
     * null for a new record.
     */
    private String approval;

    /**
     * Talk content entries, taken from the edited record or from a posted XieYiShiEventEntity.
     * postData rejects the form when this yields no entries.
     */
    private XieYiShiEventEntity xieYiShiEvent;
    /**
     * Warning status number and name, sent as yjztbh and yjztmc. The yjztbh extra is overwritten
     * by the first entry of the person's status list when that entry exists.
     */
    private String yjBh, yjMc;
    /**
     * Location client started by location(). It is stopped after a good fix, after a map pick and
     * in onDestroy.
     */
    private AMapLocationClient mLocationClient;

    /**
     * 创建文件目录
     */
    private void createFileMuLu() {
        // The file is made only when read permission is already granted. Otherwise both storage
        // permissions are requested and cameraPhoto keeps its previous value; if that value is
        // null, onPermissionOpenAll skips the camera.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // 验证是否存在此图片文件
                if (cameraPhoto.exists()) {
                    // The old file is deleted first because createNewFile does nothing when the
                    // file already exists; this leaves an empty file at the path.
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // An IOException is only printed, and cameraPhoto keeps the path even though no
                // file was made.
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }



    /**
     * 设置初始值
     */
    private void initFirstView() {
        // Any exception is printed and ends the lookups started so far, including one raised when
        // the info extra was absent. The talk date label is set first, so it survives such a
        // failure.
        try {
            // 时间
            Calendar calendar = Calendar.getInstance();
            // Today's date in the same yyyy-MM-dd pattern that onDatePicked uses.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            binding.tvThTime.setText(formatter.format(calendar.getTime()));
            // 户籍地详细地址 省市区
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdShenQhdm(), this::onProvinceSelected);
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdShiQhdm(), this::onCitySelected);
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdQxQhdm(), this::onDistrictSelected);
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdXzQhdm(), this::onTownSelected);
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdXzQhdm(), this::showAreaText);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only when a msg extra carries a TalkInfoEntity does this switch to edit mode. The title
     * changes and every form label and code field is filled from the record. The record's photos,
     * insights photos and attachments are appended to the grids. For a new talk nothing happens
     * here.
     */
    @Override
    public void getData() {
        TalkInfoEntity entity = (TalkInfoEntity) getIntent().getSerializableExtra("msg");
        if (entity != null) {
            setTitle("谈话编辑");
            talkBh = entity.getBh();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            workID = entity.getGzrybh();
            binding.tvWorkName.setText(entity.getGzryxm());
            binding.tvAddress.setText(entity.getThdd());
            binding.tvGai.setText(entity.getThgy());
            // 谈话类型
            if (entity.getThlx() != null) {
                thTypeCode = entity.getThlx().getCode();
                binding.tvThType.setText(entity.getThlx().getName());
            }
            // 谈话方式
            if (entity.getThfs() != null) {
                thfsCode = entity.getThfs().getCode();
                binding.tvThFangShi.setText(entity.getThfs().getName());
            }
            //服务管理状态
            yjBh = entity.getYjztbh() + "";//预警状态编号
            yjMc = entity.getYjztmc();//预警状态名称
            //时间
            binding.tvThTime.setText(entity.getThsj());
            //地点
            shengId = entity.getShengQhdm();
            sheng = entity.getShengQhmc();
            cityId = entity.getShiQhdm();
            city = entity.getShiQhmc();
            quId = entity.getQuQhdm();
            qu = entity.getQuQhmc();
            zhenId = entity.getXzQhdm();
            zhen = entity.getXzQhmc();
            approval = entity.getApproval();
            // The area label is the four stored names joined with no separator.
            binding.tvThArea.setText(entity.getShengQhmc() + entity.getShiQhmc() + entity.getQuQhmc() + entity.getXzQhmc());

            mLatitude = entity.getLat();
            mLongitude = entity.getLng();
            binding.tvRemark.setText(entity.getBz());
            {
                if (entity.getNr() != null && entity.getNr().size() > 0) {
                    binding.recycleNr.setVisibility(View.VISIBLE);
                    binding.tvNeiRong.setVisibility(View.GONE);
                    // An existing xieYiShiEvent is kept, so content already posted from
                    // TalkNeiRongActivity is not replaced by the record's list.
                    if (xieYiShiEvent == null) {
                        xieYiShiEvent = new XieYiShiEventEntity();
                        xieYiShiEvent.setNrBeanList(entity.getNr());
                    }
                    TalkNeiRongAdapter adapter = new TalkNeiRongAdapter(this, entity.getNr(), "");
                    binding.recycleNr.setAdapter(adapter);
                    adapter.setOnItemClickListener(this::openTalkContentFromData);
                }
                if (entity.getThzp() != null && entity.getThzp().size() > 0) {
                    // Each saved photo becomes an OssFileEntity holding its path, name and size,
                    // the same type uploadFile adds. postData can then send old and new files
                    // through one loop.
                    for (int i = 0; i < entity.getThzp().size(); i++) {
                        OssFileEntity ossFileEntity = new OssFileEntity();
                        ossFileEntity.setSavePath(entity.getThzp().get(i).getLj());
                        ossFileEntity.setOriginName(entity.getThzp().get(i).getMc());
                        ossFileEntity.setFileSize(entity.getThzp().get(i).getDx());
                        imageAddImg.addImage(ossFileEntity);
                        imageAddImg.notifyData();
                    }
                }

                if (entity.getXdth() != null && entity.getXdth().size() > 0) {
                    for (int i = 0; i < entity.getXdth().size(); i++) {
                        OssFileEntity ossFileEntity = new OssFileEntity();
                        ossFileEntity.setSavePath(entity.getXdth().get(i).getLj());
                        ossFileEntity.setOriginName(entity.getXdth().get(i).getMc());
                        ossFileEntity.setFileSize(entity.getXdth().get(i).getDx());
                        imageAddInsights.addImage(ossFileEntity);
                        imageAddInsights.notifyData();
                    }
                }
                if (entity.getThfj() != null && entity.getThfj().size() > 0) {
                    for (int i = 0; i < entity.getThfj().size(); i++) {
                        OssFileEntity ossFileEntity = new OssFileEntity();
                        ossFileEntity.setSavePath(entity.getThfj().get(i).getLj());
                        ossFileEntity.setOriginName(entity.getThfj().get(i).getMc());
                        ossFileEntity.setFileSize(entity.getThfj().get(i).getDx());
                        imageAddFj.addImage(ossFileEntity);
                        imageAddFj.notifyData();
                    }
                }
            }
            // 版本
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // The saved signature is shown and kept only when the region code does not start with
            // 43; initView hides the signature views for codes that do. Without a saved signature
            // the prompt views are shown instead.
            if (!TextUtils.isEmpty(yhXzqhdm) && !yhXzqhdm.startsWith("43")) {
                if (entity.getDzqm() != null && !TextUtils.isEmpty(entity.getDzqm().getLj())) {
                    binding.linSignTop.setVisibility(View.VISIBLE);
                    sendFileEntity = entity.getDzqm();
                    binding.ivSign.setVisibility(View.VISIBLE);
                    binding.tvSign.setVisibility(View.GONE);
                    binding.tvSign1.setVisibility(View.GONE);
                    binding.viewSign.setVisibility(View.GONE);
                    binding.tvq.setVisibility(View.GONE);
                    XImageUtils.loadFit(this, entity.getDzqm().getLj(), binding.ivSign);
                } else {
                    binding.tvSign.setVisibility(View.VISIBLE);
                    binding.tvSign1.setVisibility(View.VISIBLE);
                    binding.tvq.setVisibility(View.VISIBLE);
                    binding.viewSign.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initListener() {
        binding.tvAddress.setOnClickListener(this);
        binding.tvNrTitle.setOnClickListener(this);
        // Some views use this activity's onClick and others have their own handler; onClick covers
        // only tv_address, tv_nei_rong, tv_nr_title and tv_th_fang_shi.
        binding.tvThType.setOnClickListener(this::onTalkTypeClicked);
        binding.tvThFangShi.setOnClickListener(this);
        binding.tvThTime.setOnClickListener(this::openBirthdayPicker);
        binding.btSure.setOnClickListener(this::onSubmitClicked);
        binding.tvThArea.setOnClickListener(this::showAreaPicker);
        binding.tvNeiRong.setOnClickListener(this);
        binding.tvGai.setOnClickListener(this::openSummaryInput);
        binding.tvWorkName.setOnClickListener(this::onWorkNameClicked);
        binding.tvPhotoInfo.setOnClickListener(this::openShiLiPage);
        binding.tvRemark.setOnClickListener(this::openRemarkInput);
    }

    @Override
    public void initView() {
        // Asks for location and storage permissions up front. location() further down starts
        // whatever the outcome.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        // Reads the extras id, tag, pro, yjztbh, khl and info here; getData reads msg and name.
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        yjBh = getIntent().getStringExtra("yjztbh");
        khl = getIntent().getStringExtra("khl");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // initFirstView runs before the null check below. Without an info extra it fails inside
        // its own try block and leaves the area fields unset.
        initFirstView();
        if (peopleListEntity != null) {
            workID = UserInfoUtils.getUserInfo().getUserId();
            // Only the first status entry is used. Its number replaces the yjztbh extra, and its
            // name is taken when present.
            if (peopleListEntity.getYjztbhList() != null && !peopleListEntity.getYjztbhList().isEmpty() && peopleListEntity.getYjztbhList().get(0) != null) {
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                    yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
        }
        StrUtils.getTalkText(binding.tvPhotoInfo, binding.tvVideoInfo, "");

        StrUtils.getPhotoVideoText(binding.tvPhotoInfoInsights, null);
        binding.recycleNr.setLayoutManager(new LinearLayoutManager(this));
        // Registration pairs with unregister in onDestroy. The onEvent methods receive input text,
        // talk content, map picks and worker choices.
        EventBus.getDefault().register(this);

        // 添加现场取证图片视频
        createFileMuLu();
        // Three grids share one add flow. Each listener sets from to 0, 1 or 3 before the photo
        // dialog, and that value later routes the uploaded file to this grid, the attachment grid
        // or the insights grid.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(this::showImageSourceDialog);
        imageAddFj = new ImageAddUtil(this, binding.gridVideo);
        imageAddFj.setOnImageAddListener(this::showAttachmentSourceDialog);
        imageAddInsights = new ImageAddUtil(this, binding.gridImgInsights);
        imageAddInsights.setOnImageAddListener(this::showInsightsSourceDialog);
        
        // A non-empty tag triggers a server fetch of the person, and fillPeopleInfo then
        // overwrites the name, worker and status.
        if (!TextUtils.isEmpty(renWu)) {
            //获取后台任务管理的数据
            FactoryUtils.getUserData(this, peoId, this::fillPeopleInfo);
        }

        // 获取位置
        location();

        // The region code prefix changes the layout: 510121 shows the remark section, and 43 hides
        // the signature views. Any other code leaves the layout as inflated.
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(yhXzqhdm)) {
            if (yhXzqhdm.startsWith("510121")) {
                binding.linBz.setVisibility(View.VISIBLE);
            } else if (yhXzqhdm.startsWith("43")) {
                binding.tvq.setVisibility(View.GONE);
                binding.tvSign.setVisibility(View.GONE);
                binding.tvSign1.setVisibility(View.GONE);
                binding.viewSign.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static forwarders like this one only call the instance method of the same name. The method
     * references bound to this that are passed to listeners and lookups in this class resolve to
     * the instance versions.
     */
    public static void openTalkContentFromData(TalkAddActivity owner, int p) {
        owner.openTalkContentFromData(p);
    }

    /**
     * Opens the content editor with the current entries, or with an empty bundle when none exist
     * yet. It serves the adapter built from an edited record.
     */
    private void openTalkContentFromData(int p) {
        Bundle bundle = new Bundle();
        if (xieYiShiEvent != null) {
            bundle.putSerializable("info", xieYiShiEvent);
        }
        XIntentUtil.redirectToNextActivity(this, TalkNeiRongActivity.class, bundle);
    }

    public static void onTownSelected(TalkAddActivity owner, List optionsValues) {
        owner.onTownSelected(optionsValues);
    }

    /**
     * 之后执行
     * 详细地点 镇
     */
    private void onTownSelected(List optionsValues) {
        // The town name is the last name in the resolved list, while the code is copied from the
        // person rather than from the lookup result.
        zhen = StrUtils.getShowAreaListLastText(optionsValues);
        zhenId = peopleListEntity.getHjdXzQhdm();
    }

    public static void showAreaText(TalkAddActivity owner, List optionsValues) {
        owner.showAreaText(optionsValues);
    }

    /**
     * 显示选择的完整地点文本
     */
    private void showAreaText(List optionsValues) {
        binding.tvThArea.setText(StrUtils.getShowAreaListText(optionsValues));
    }

    public static void onProvinceSelected(TalkAddActivity owner, List optionsValues) {
        owner.onProvinceSelected(optionsValues);
    }

    /**
     * 之后执行
     * 详细地点 省
     */
    private void onProvinceSelected(List optionsValues) {
        // Same pattern as the town callback, for the province.
        sheng = StrUtils.getShowAreaListLastText(optionsValues);
        shengId = peopleListEntity.getHjdShenQhdm();
    }

    public static void onCitySelected(TalkAddActivity owner, List optionsValues) {
        owner.onCitySelected(optionsValues);
    }

    /**
     * 之后执行
     * 详细地点 市
     */
    private void onCitySelected(List optionsValues) {
        // Same pattern as the town callback, for the city.
        city = StrUtils.getShowAreaListLastText(optionsValues);
        cityId = peopleListEntity.getHjdShiQhdm();
    }

    public static void onDistrictSelected(TalkAddActivity owner, List optionsValues) {
        owner.onDistrictSelected(optionsValues);
    }

    /**
     * 之后执行
     * 详细地点 区县
     */
    private void onDistrictSelected(List optionsValues) {
        // Same pattern as the town callback, for the district.
        qu = StrUtils.getShowAreaListLastText(optionsValues);
        quId = peopleListEntity.getHjdQxQhdm();
    }

    public static void onTalkTypeSelected(TalkAddActivity owner, BaseZiDianDialog myDialog) {
        owner.onTalkTypeSelected(myDialog);
    }

    private void onTalkTypeSelected(BaseZiDianDialog myDialog) {
        // Stores the code returned for the dialog and tvThType; postData sends it as thlx.
        thTypeCode = StringHelper.applyDictSelection(myDialog, binding.tvThType);
    }

    public static void showTalkTypeChoices(TalkAddActivity owner, List data) {
        owner.showTalkTypeChoices(data);
    }

    private void showTalkTypeChoices(List data) {
        // The list delivered by the lookup is cast to ArrayList, so it must be one or this throws
        // ClassCastException.
        BaseZiDianDialog myDialog = new BaseZiDianDialog(this, (ArrayList) data);
        myDialog.setOnClickDataListener(() -> onTalkTypeSelected(myDialog));
        myDialog.show();
    }

    public static void onTalkTypeClicked(TalkAddActivity owner, View v) {
        owner.onTalkTypeClicked(v);
    }

    private void onTalkTypeClicked(View v) {
        // Fetches the talk type dictionary under key lg_xdry_th_lx and shows it in a dialog when
        // it arrives.
        FactoryUtils.getBaseDataType(this, "lg_xdry_th_lx", this::showTalkTypeChoices);
    }

    public static void onDatePicked(TalkAddActivity owner, Date date, View v) {
        owner.onDatePicked(date, v);
    }

    private void onDatePicked(Date date, View v) {
        // Formats the picked date as yyyy-MM-dd, the pattern initFirstView uses for the default.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvThTime.setText(time);
    }

    public static void openBirthdayPicker(TalkAddActivity owner, View view) {
        owner.openBirthdayPicker(view);
    }

    private void openBirthdayPicker(View view) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January. The range ends at the
        // current moment, which is also the preselected date, and the boolean array shows only the
        // first three columns.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, this::onDatePicked);
        // 结束时间同时作为默认选中时间
        AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.configureTimePickerRange(pickerBuilder,
                new boolean[]{true, true, true, false, false, false},
                startDate, endDate, endDate), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    public static void onSubmitClicked(TalkAddActivity owner, View view) {
        owner.onSubmitClicked(view);
    }

    private void onSubmitClicked(View view) {
        // Submission goes on only when ButtonUtils.isFastClick() returns true.
        if (!ButtonUtils.isFastClick()) {
            return;
        }
        postData();
    }

    public static void onAreaPicked(TalkAddActivity owner, List<String> list, List<String> ii) {
        owner.onAreaPicked(list, ii);
    }

    /**
     * Uses as many levels as the picker returned. With three codes in ii, province, city and
     * district change and the town keeps its earlier id and name. Both lists are indexed together,
     * so list must be at least as long as ii.
     */
    private void onAreaPicked(List<String> list, List<String> ii) {
        if (ii.size() >= 1) {
            shengId = ii.get(0);
            sheng = list.get(0);
        }
        if (ii.size() >= 2) {
            cityId = ii.get(1);
            city = list.get(1);
        }
        if (ii.size() >= 3) {
            quId = ii.get(2);
            qu = list.get(2);
        }
        if (ii.size() >= 4) {
            zhenId = ii.get(3);
            zhen = list.get(3);
        }
        // The label is built from the stored names, so a level that was not returned keeps its
        // earlier name in the text.
        CommonHelper.appendToView(new StringBuilder().append(sheng).append(city).append(qu), zhen, binding.tvThArea);
    }

    public static void showAreaPicker(TalkAddActivity owner, View view) {
        owner.showAreaPicker(view);
    }

    private void showAreaPicker(View view) {
        // The callback is set after show(), and onAreaPicked handles up to four codes.
        AreaPickerViewDialog myDialog = new AreaPickerViewDialog(this, "999999", 4);
        myDialog.show();
        myDialog.setAreaPickerViewCallback(this::onAreaPicked);
    }

    public static void openSummaryInput(TalkAddActivity owner, View view) {
        owner.openSummaryInput(view);
    }

    private void openSummaryInput(View view) {
        // InputInfoActivity receives the current summary text and tab 2. Its answer returns as an
        // InputEntity event, and onEvent writes tab 2 answers to tvGai.
        Bundle bundle = CommonHelper.makeBundle("title", "谈话概要", "hint", "请输入谈话概要");
        bundle.putString("info", binding.tvGai.getText().toString());
        bundle.putString("yy", "yy");
        bundle.putInt("tab", 2);
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    /**
     * The only forwarder whose name differs from its target: it calls onWorkSelected.
     */
    public static void onWorkerChosen(TalkAddActivity activity, BaseWorkDialog m) {
        activity.onWorkSelected(m);
    }

    private void onWorkSelected(BaseWorkDialog m) {
        // Reached through the dialog path for 43-prefixed regions. Other regions open
        // WorkChoiceListActivity, and the WorksEntity handler sets the same two fields.
        binding.tvWorkName.setText(m.getData().getYhXm());
        workID = m.getData().getId();
    }

    public static void showWorkChoices(TalkAddActivity owner, List data) {
        owner.showWorkChoices(data);
    }

    private void showWorkChoices(List data) {
        BaseWorkDialog myDialog = new BaseWorkDialog(this, (ArrayList) data);
        myDialog.setOnClickDataListener(() -> onWorkSelected(myDialog));
        myDialog.show();
    }

    public static void onWorkNameClicked(TalkAddActivity owner, View v) {
        owner.onWorkNameClicked(v);
    }

    private void onWorkNameClicked(View v) {
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("43")) {
            FactoryUtils.getWorkList(this, this::showWorkChoices);
        } else {
            // 选择工作人员
            XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class);
        }
    }

    public static void openShiLiPage(TalkAddActivity owner, View view) {
        owner.openShiLiPage(view);
    }

    private void openShiLiPage(View view) {
        XIntentUtil.redirectToNextActivity(this, ShiLiActivity.class, "from", "talk");
    }

    public static void openRemarkInput(TalkAddActivity owner, View view) {
        owner.openRemarkInput(view);
    }

    private void openRemarkInput(View view) {
        // Remark input uses tab 1 and a len of 500. onEvent(InputEntity) writes tab 1 answers to
        // tvRemark.
        Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
        AppUiHelpers.putBundleTextInt(binding.tvRemark, bundle, "info", "tab", 1);
        bundle.putString("len", "500");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    public static void onImageSourceChosen(TalkAddActivity owner, String item, String v) {
        owner.onImageSourceChosen(item, v);
    }

    private void onImageSourceChosen(String item, String v) {
        // Item 1 means the camera: choiceOpen 1 makes onPermissionOpenAll use request code 119.
        // Any other item opens the gallery with request code 188.
        if (item.equals("1")) {
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            //PictureSelector图片选择
            AppUiHelpers.launchForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    public static void showImageSourceDialog(TalkAddActivity owner) {
        owner.showImageSourceDialog();
    }

    private void showImageSourceDialog() {
        // from is set before the dialog, so uploads land in the talk photo grid.
        from = 0;
        DialogUtils.showPhotoDialog(this, this::onImageSourceChosen);
    }

    public static void onInsightsSourceChosen(TalkAddActivity owner, String item, String v) {
        owner.onInsightsSourceChosen(item, v);
    }

    private void onInsightsSourceChosen(String item, String v) {
        // Insights camera shots use choiceOpen 2 and request code 120, the same as attachments.
        // The target grid is told apart only by from, which showInsightsSourceDialog sets to 3.
        if (item.equals("1")) {
            choiceOpen = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            //PictureSelector图片选择
            AppUiHelpers.launchForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    public static void showAttachmentSourceDialog(TalkAddActivity owner) {
        owner.showAttachmentSourceDialog();
    }

    private void showAttachmentSourceDialog() {
        // from 1 routes uploads to the attachment grid, the default branch in uploadFile.
        from = 1;
        DialogUtils.showPhotoDialog(this, this::onAttachmentSourceChosen);
    }

    public static void onAttachmentSourceChosen(TalkAddActivity owner, String item, String v) {
        owner.onAttachmentSourceChosen(item, v);
    }

    private void onAttachmentSourceChosen(String item, String v) {
        if (item.equals("1")) {
            choiceOpen = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            //PictureSelector图片选择
            AppUiHelpers.launchForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    public static void showInsightsSourceDialog(TalkAddActivity owner) {
        owner.showInsightsSourceDialog();
    }

    private void showInsightsSourceDialog() {
        from = 3;
        DialogUtils.showPhotoDialog(this, this::onInsightsSourceChosen);
    }

    public static void fillPeopleInfo(TalkAddActivity owner, PeopleInfoEntity peopleInfoEntity) {
        owner.fillPeopleInfo(peopleInfoEntity);
    }

    /**
     * The worker is reset to the signed-in user. The status number is taken only when no yjztbh
     * extra was given, while the status name is replaced whenever the response carries one.
     */
    private void fillPeopleInfo(PeopleInfoEntity peopleInfoEntity) {
        workID = UserInfoUtils.getUserInfo().getUserId();
        if (peopleInfoEntity.getYjztbhList() != null && !peopleInfoEntity.getYjztbhList().isEmpty() && peopleInfoEntity.getYjztbhList().get(0) != null && TextUtils.isEmpty(yjBh)) {
            yjBh = peopleInfoEntity.getYjztbhList().get(0).getYjztbh();
        }
        if (peopleInfoEntity.getRyyjzt() != null) {
            yjMc = peopleInfoEntity.getRyyjzt().getName();
        }
        binding.tvName.setText(peopleInfoEntity.getXm());
        binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
    }

    public static void onLocationResult(TalkAddActivity activity, AMapLocationClient s, AMapLocation location) {
        activity.onLocationResult(s, location);
    }

    private void onLocationResult(AMapLocationClient s, AMapLocation location) {
        // A failed fix leaves the client running until a map pick or destroy. Otherwise it stops
        // after the first fix with error code 0, which also caches the address and coordinates.
        if (null != location && location.getErrorCode() == 0) {
            // 这里就已经获取的经纬度
            mLongitude = location.getLongitude() + "";
            // Coordinates are kept as strings because postData sends lng and lat as text. The
            // address and coordinates are also stored in XShareCacheUtils under the keys city, lon
            // and lat.
            mLatitude = location.getLatitude() + "";
            XShareCacheUtils.getInstance().putString("city", location.getAddress());
            XShareCacheUtils.getInstance().putString("lon", location.getLongitude() + "");
            XShareCacheUtils.getInstance().putString("lat", location.getLatitude() + "");
            //停止定位
            s.stopLocation();
        }
    }

    private String thfsCode;

    public static void onFangShiSelected(TalkAddActivity owner, BaseZiDianDialog myDialog) {
        owner.onFangShiSelected(myDialog);
    }

    /**
     * 谈话方式
     */
    private void onFangShiSelected(BaseZiDianDialog myDialog) {
        // Stores the method code that postData sends as thfs; the submit check tests the label in
        // tvThFangShi.
        thfsCode = StringHelper.applyDictSelection(myDialog, binding.tvThFangShi);
    }

    public static void showFangShiChoices(TalkAddActivity owner, List data) {
        owner.showFangShiChoices(data);
    }

    private void showFangShiChoices(List data) {
        BaseZiDianDialog myDialog = new BaseZiDianDialog(this, (ArrayList) data);
        myDialog.setOnClickDataListener(() -> onFangShiSelected(myDialog));
        myDialog.show();
    }

    public static void openTalkContent(TalkAddActivity owner, int p) {
        owner.openTalkContent(p);
    }

    /**
     * Same as openTalkContentFromData, but used by the adapter built from a posted event.
     */
    private void openTalkContent(int p) {
        Bundle bundle = new Bundle();
        if (xieYiShiEvent != null) {
            bundle.putSerializable("info", xieYiShiEvent);
        }
        XIntentUtil.redirectToNextActivity(this, TalkNeiRongActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // Opens MapPickerActivity; this class takes the picked point from a MapChoiceEntity event.
        if (v.getId() == R.id.tv_address) {
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (v.getId() == R.id.tv_nei_rong || v.getId() == R.id.tv_nr_title) {
            Bundle bundle = new Bundle();
            if (xieYiShiEvent != null) {
                bundle.putSerializable("info", xieYiShiEvent);
            }
            XIntentUtil.redirectToNextActivity(this, TalkNeiRongActivity.class, bundle);
        } else if (v.getId() == R.id.tv_th_fang_shi) {
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // Users whose region code starts with 510121 get the method list under key
            // lg_xdry_th_fs_jintang, and everyone else gets lg_xdry_th_fs. Both lists feed the
            // same dialog.
            if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("510121")) {
                FactoryUtils.getBaseDataType(this, "lg_xdry_th_fs_jintang", this::showFangShiChoices);
            } else {
                FactoryUtils.getBaseDataType(this, "lg_xdry_th_fs", this::showFangShiChoices);
            }
        }
    }

    private void location() {
        // 获取位置
        try {
            // Client creation can throw. On failure a toast is shown and no fix is made, so the
            // coordinates stay null unless a map pick or an edited record supplies them.
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            XToastUtil.showToast(this, "定位初始化失败");
            return;
        }
        AMapLocationClientOption option = MapUtils.getDefaultOption();
        mLocationClient.setLocationOption(option);
        //设置定位监听
        mLocationClient.setLocationListener(aMapLocation -> onLocationResult(mLocationClient, aMapLocation));
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 提交数据
     */
    private void postData() {
        // Without talkBh this always saves. With talkBh it updates unless renWu is 2. For example,
        // talkBh set and renWu null gives updateByBh, while talkBh set and renWu 2 gives save.
        String url = "/talk/app/th/save";
        if (!TextUtils.isEmpty(talkBh)) {
            if (TextUtils.isEmpty(renWu) || !renWu.equals("2")) {
                url = "/talk/app/th/updateByBh";
            }
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        // Checks run in this order and stop at the first empty label: type, method, time, area,
        // address. Talk content and summary are checked later, after the JSON is partly built.
        if (StringHelper.isTextViewEmpty(binding.tvThType)) {
            XToastUtil.showToast(this, "请选择谈话类型");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvThFangShi)) {
            XToastUtil.showToast(this, "请选择谈话方式");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvThTime)) {
            XToastUtil.showToast(this, "请选择谈话时间");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvThArea)) {
            XToastUtil.showToast(this, "请选择谈话地点");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvAddress)) {
            XToastUtil.showToast(this, "请输入谈话详细地址");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // bh string 否 编号  新增不传 更新必传
            if (!TextUtils.isEmpty(talkBh) && TextUtils.isEmpty(pro)) {
                object.put("bh", talkBh);
            }
            object.put("xyrbh", peoId); // xyrbh string 是 谈话人员编号
            object.put("xyrxm", binding.tvName.getText().toString()); // xyrxm string 是 谈话人员姓名
            object.put("gzrybh", workID); // gzrybh string 是 谈话工作人员编号
            object.put("gzryxm", binding.tvWorkName.getText().toString()); // gzryxm string 是 谈话工作人员姓名
            object.put("thdd", binding.tvAddress.getText().toString()); // thdd string 是 谈话地点 详细地址
            object.put("thgy", binding.tvGai.getText().toString()); // thgy string 是 谈话概要
            object.put("thlx", thTypeCode); // thlx string 是 谈话类型
            //预警状态编号、预警状态名称
            object.put("yjztbh", yjBh); // yjztbh string 是 预警状态编号
            object.put("yjztmc", yjMc); // yjztmc string
            object.put("thsj", binding.tvThTime.getText().toString()); // thsj string 是 谈话时间
            object.put("thfs", thfsCode); // thfs string 是 谈话方式
            object.put("shengQhdm", shengId); // shengQhdm string 是 省区划代码
            object.put("shengQhmc", sheng); // shengQhmc string 是 省区划名称
            object.put("shiQhdm", cityId); // shiQhdm string 是 市区划代码
            object.put("shiQhmc", city); // shiQhmc string 是 市区划名称
            object.put("quQhdm", quId); // quQhdm string 是 区县区划代码
            object.put("quQhmc", qu); // quQhmc string 是 区县区划名称
            object.put("xzQhdm", zhenId); // xzQhdm string 是 乡镇区划代码
            object.put("xzQhmc", zhen); // xzQhmc string 是 乡镇区划名称
            // sjLy is fixed to 3 here and again in the signature object.
            object.put("sjLy", "3"); // sjLy string 是 数据来源

            object.put("approval", approval);

            object.put("lng", mLongitude); // lng string 是 经度
            object.put("lat", mLatitude); // lat string 是 纬度
            object.put("bz", binding.tvRemark.getText().toString()); // bz string 否 备注
            //nr   是      谈话内容   array[object]   1.thrnr string    否     谈话内容
            //         2.bthrnr    string    否    谈话内容描述
            JSONArray jsonNrArray = new JSONArray();
            // Each content entry becomes an object with thrnr and bthrnr. An empty result stops
            // submission with a toast.
            if (xieYiShiEvent != null) {
                if (xieYiShiEvent.getNrBeanList() != null && xieYiShiEvent.getNrBeanList().size() > 0) {
                    for (int i = 0; i < xieYiShiEvent.getNrBeanList().size(); i++) {
                        JSONObject objectNr = new JSONObject();
                        objectNr.put("thrnr", xieYiShiEvent.getNrBeanList().get(i).getThrnr());
                        objectNr.put("bthrnr", xieYiShiEvent.getNrBeanList().get(i).getBthrnr());
                        jsonNrArray.put(objectNr);
                    }
                }
            }
            if (jsonNrArray.length() > 0) {
                object.put("nr", jsonNrArray); // nr array 是 谈话内容
            } else {
                XToastUtil.showToast(this, "请输入谈话内容");
                return;
            }
            if (TextUtils.isEmpty(binding.tvGai.getText().toString())) {
                XToastUtil.showToast(this, "请输入谈话概要");
                return;
            }
            // 图片
            JSONArray jsonArray = new JSONArray();
            // Photos and insights photos take hz from the saved path, and attachments take it from
            // the original name. Empty grids still send empty arrays.
            if (imageAddImg != null && imageAddImg.getPaths() != null) {
                if (imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        JSONObject object1 = new JSONObject();
                        object1.put("lj", imageAddImg.getPaths().get(i).getSavePath()); // lj string 是 路径
                        object1.put("mc", imageAddImg.getPaths().get(i).getOriginName()); // mc string 是 路径名称
                        object1.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath())); // hz string 是 后缀
                        object1.put("dx", imageAddImg.getPaths().get(i).getFileSize()); // dx number 是 大小
                        jsonArray.put(object1);
                    }
                }
            }
            object.put("thzp", jsonArray); // thzp array 否 谈话照片 object

            JSONArray jsonArray1 = new JSONArray();
            if (imageAddInsights != null && imageAddInsights.getPaths() != null) {
                if (imageAddInsights.getPaths() != null && imageAddInsights.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddInsights.getPaths().size(); i++) {
                        JSONObject object1 = new JSONObject();
                        object1.put("lj", imageAddInsights.getPaths().get(i).getSavePath()); // lj string 是 路径
                        object1.put("mc", imageAddInsights.getPaths().get(i).getOriginName()); // mc string 是 路径名称
                        object1.put("hz", StrUtils.getFileType(imageAddInsights.getPaths().get(i).getSavePath())); // hz string 是 后缀
                        object1.put("dx", imageAddInsights.getPaths().get(i).getFileSize()); // dx number 是 大小
                        jsonArray1.put(object1);
                    }
                }
            }
            object.put("xdth", jsonArray1); // xdth array 否
            // 谈话附件
            JSONArray jsonFjArray = new JSONArray();
            if (imageAddFj != null && imageAddFj.getPaths() != null) {
                if (imageAddFj.getPaths() != null && imageAddFj.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddFj.getPaths().size(); i++) {
                        JSONObject object1 = new JSONObject();
                        object1.put("lj", imageAddFj.getPaths().get(i).getSavePath()); // lj string 是 路径
                        object1.put("mc", imageAddFj.getPaths().get(i).getOriginName()); // mc string 是 路径名称
                        object1.put("hz", StrUtils.getFileType(imageAddFj.getPaths().get(i).getOriginName())); // hz string 是 后缀
                        object1.put("dx", imageAddFj.getPaths().get(i).getFileSize()); // dx number 是 大小
                        jsonFjArray.put(object1);
                    }
                }
            }
            object.put("thfj", jsonFjArray); // thfj array 否 谈话附件 object
            // 电子签名
            if (sendFileEntity != null) {
                JSONObject object2 = new JSONObject();
                object2.put("lj", sendFileEntity.getLj()); // lj string 是 路径
                object2.put("mc", sendFileEntity.getMc()); // mc string 是 路径名称
                object2.put("hz", sendFileEntity.getHz()); // hz string 是 后缀
                object2.put("dx", sendFileEntity.getDx()); // dx number 是 大小
                object2.put("sjLy", "3"); // sjLy string 是 数据来源

                object.put("dzqm", object2); // dzqm object 否 电子签名
            }
        } catch (JSONException e) {

        }
        // The body is the JSON text passed through SM2Utils.encrypt, together with the value that
        // ProviderHelpers.setEnabledGetString returns for the submit button, false and key
        // params_token. The button is enabled again on a non-zero status or a failed request.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), object.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                // Status 0 is success. Any other status shows the server's error text and keeps
                // the user on the form.
                XResultData entity = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    String tip;
                    // For renWu 2 the activity closes only after TaskApprovalFactory.sendGiveUp
                    // calls back. Both branches post the list refresh event before finish.
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        //任务关闭
                        TaskApprovalFactory.sendGiveUp(TalkAddActivity.this, pro, message -> {
                            XToastUtil.showToast(TalkAddActivity.this, getString(R.string.add_sucess));
                            // 通知列表更新数据
                            StringHelper.postTalkList(EventBus.getDefault());
                            finish();
                        });
                    } else {
                        // The message depends on whether talkBh was set: edit if it was, add if
                        // not.
                        if (!TextUtils.isEmpty(talkBh)) {
                            tip = getString(R.string.edit_sucess);
                        } else {
                            tip = getString(R.string.add_sucess);
                        }
                        XToastUtil.showToast(TalkAddActivity.this, tip);
                        // 通知列表更新数据
                        StringHelper.postTalkList(EventBus.getDefault());
                        finish();
                    }
                } else {
                    XToastUtil.showToast(TalkAddActivity.this, entity.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                binding.btSure.setEnabled(true);
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadFile(String postUrl) {
        // Uploads one local file as the multipart field file. The first entry the server returns
        // is added to the grid chosen by from when the response arrives.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(postUrl));
        // 模态对话框
        // 上传文件
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> entity = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    // A successful response with an empty data list adds nothing.
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        if (from == 0) {
                            imageAddImg.addImage(entity.getData().get(0));
                            imageAddImg.notifyData();
                        } else if (from == 3) {
                            imageAddInsights.addImage(entity.getData().get(0));
                            imageAddInsights.notifyData();
                        } else {
                            imageAddFj.addImage(entity.getData().get(0));
                            imageAddFj.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(TalkAddActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 119:
                    // cameraPhoto is the file passed as EXTRA_OUTPUT. The decoded bitmap is
                    // written back through photoUri before uploading, and a false return skips the
                    // upload with a message.
                    if (XFileUtil.bitmapToFilePath(this, BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath()), photoUri, cameraPhoto)) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                    break;
                case 120:
                    try {
                        // Same as 119, but an exception from decoding or writing shows a message.
                        if (XFileUtil.bitmapToFilePath(this, BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath()), photoUri, cameraPhoto)) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "图片处理失败，请重试");
                    }
                    break;
                case 188:
                // 188 and 909 share the gallery handling. Each selected item is watermarked into a
                // private copy by XFileUtil.saveAlbumWithWatermarkToPrivate and uploaded on its
                // own, so three picks start three uploads.
                case 909:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            // For talk photos an item is used when it is compressed or has a real
                            // path. The other grids accept the first non-empty one of compress
                            // path, real path or path. In every case the media itself goes to the
                            // watermark step, and an empty result skips the upload.
                            if (from == 0) {
                                if (media.isCompressed()) {
                                    //在私有路径下执行操作
                                    String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                    if (!TextUtils.isEmpty(path)) {
                                        // cameraPhoto is reused to hold the watermarked copy; the
                                        // next camera shot recreates it through createFileMuLu.
                                        cameraPhoto = new File(path);
                                        uploadFile(cameraPhoto.getAbsolutePath());
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(media.getRealPath())) {
                                        //在私有路径下执行操作
                                        String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                        if (!TextUtils.isEmpty(path)) {
                                            cameraPhoto = new File(path);
                                            uploadFile(cameraPhoto.getAbsolutePath());
                                        }
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(media.getCompressPath())) {
                                    //在私有路径下执行操作
                                    String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                    if (!TextUtils.isEmpty(path)) {
                                        cameraPhoto = new File(path);
                                        uploadFile(cameraPhoto.getAbsolutePath());
                                    }
                                } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                    //在私有路径下执行操作
                                    String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                    if (!TextUtils.isEmpty(path)) {
                                        cameraPhoto = new File(path);
                                        uploadFile(cameraPhoto.getAbsolutePath());
                                    }
                                } else if (!TextUtils.isEmpty(media.getPath())) {
                                    //在私有路径下执行操作
                                    String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                    if (!TextUtils.isEmpty(path)) {
                                        cameraPhoto = new File(path);
                                        uploadFile(cameraPhoto.getAbsolutePath());
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. The client is stopped before onDestroy
        // releases it.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity map) {
        if (map != null) {
            // The tab values match the bundles built in openRemarkInput (1) and openSummaryInput
            // (2); other tabs are ignored.
            if (map.getTab() == 1) {
                binding.tvRemark.setText(map.getInfo());
            } else if (map.getTab() == 2) {
                binding.tvGai.setText(map.getInfo());
            }
        }
    }


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // choiceOpen picks the request code: 1 gives 119 for talk photos, 2 gives 120 for
        // attachments and insights, and any other value opens nothing.
        if (choiceOpen == 1) {
            // createFileMuLu runs again so each shot writes to a fresh empty file. A null
            // cameraPhoto skips the camera.
            createFileMuLu();
            Intent newIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraPhoto != null) {
                //获取拍摄的图片路径
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                newIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(newIntent, 119);
            }
        } else if (choiceOpen == 2) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent newIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                newIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(newIntent, 120);
            }
        }
    }

    @Override
    public ActivityTalkAddBinding getViewBinding() {
        return ActivityTalkAddBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity xieYiShiEventEntity) {
        if (xieYiShiEventEntity != null) {
            // Replaces the content entries with the posted ones and rebuilds the list; postData
            // reads this field.
            this.xieYiShiEvent = xieYiShiEventEntity;
            binding.recycleNr.setVisibility(View.VISIBLE);
            binding.tvNeiRong.setVisibility(View.GONE);
            TalkNeiRongAdapter adapter = new TalkNeiRongAdapter(this, xieYiShiEvent.getNrBeanList(), "");
            binding.recycleNr.setAdapter(adapter);
            adapter.setOnItemClickListener(this::openTalkContent);
        }
    }

    // 地图选点结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity event) {
        if (event != null) {
            // Only the detailed address label changes; the province-to-town area fields keep their
            // values.
            binding.tvAddress.setText(event.getAddress());
            // Overrides the coordinates with the picked point and stops the device fix so it
            // cannot overwrite them.
            mLatitude = event.getLat() + "";
            mLongitude = event.getLon() + "";
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity event) {
        if (event != null) {
            // The worker name and id come from the event, and concatenation turns the id into
            // text.
            binding.tvWorkName.setText(event.getYhXm());
            workID = event.getId() + "";
        }
    }
}
