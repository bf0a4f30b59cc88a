/*
 * Loads one record's detail by bh and ejztCode and shows it. The user can then attach photos to up
 * to six image grids and send the form back with a save type. initView reads the intent extras,
 * picks which of two sections is visible and builds the six grids. getData then fills the fields,
 * sorts the returned attachments into the grids by lx, and loads the person's info. The shared
 * field from names the grid a pick was started for (1 to 6); it is also the camera request code
 * and is read again when an upload returns. jumpAllWriteFinish recomputes saveType and the bt_tg
 * label after every change, and postData sends saveType with every grid's files.
 */
package com.norvotec.jd831.ui.works.yidi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.YiDiGxHxListAdapter;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.YiDiSerSureListEntity;
import com.norvotec.jd831.bean.YiDiSureInfoEntity;
import com.norvotec.jd831.databinding.ActivityYidiSerSureInfoBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * EventBus registration happens in initView and is undone in onDestroy. Between those two calls,
 * onEvent receives OssFileEntity posts on the main thread.
 */
public class YiDiSerSureInfoActivity extends XBaseActivity<ActivityYidiSerSureInfoBinding> implements View.OnClickListener {
    /**
     * 0 means no pick has been started, and onPermissionOpenAll does nothing in that case. Each
     * open*PhotoDialog sets it to 1 to 6 before showing its dialog. It is also used as the camera
     * request code, which onActivityResult matches in cases 1 to 6. uploadFile reads it when the
     * response arrives, so the value current at that moment decides which grid gets the file.
     */
    private int from = 0;
    /**
     * Uri for cameraPhoto, built in onPermissionOpenAll and passed as EXTRA_OUTPUT.
     * onActivityResult passes it again to XFileUtil.bitmapToFilePath when the photo is written
     * back.
     */
    private Uri photoUri;
    /**
     * Set only by createFileMuLu, which deletes any existing file at the new path and creates an
     * empty one. The camera writes into it, and onActivityResult decodes and uploads it.
     */
    private File cameraPhoto;

    /**
     * Copied from the intent extras "id", "pid", "code" and "tlsc" in initView. ejCode and tlsc
     * together choose the visible section, the grids that gate saveType, and the lx codes postData
     * writes for the last three grids.
     */
    private String vBh;
    private String peoId;
    private String ejCode;
    private String tlsc;

    /**
     * The first three grids live in the ydHjSqBg section and the last three in ydHjZxTz. Each is
     * capped at 4 images in initView. postData reads every grid's getPaths(), and
     * jumpAllWriteFinish reads the three that belong to the current ejCode/tlsc case.
     */
    private ImageAddUtil imageAddYdGkHan;
    private ImageAddUtil imageAddYdXxb;
    private ImageAddUtil imageAddYdFyj;
    private ImageAddUtil imageAddHjdSPb;
    private ImageAddUtil imageAddHjdZxh;
    private ImageAddUtil imageAddHjdTzs;

    /**
     * jumpAllWriteFinish sets "0" when something required is missing and "1" when everything is
     * present; submitDraftBody sets "2". postData sends the value as is, and on success the same
     * value picks the toast text through StrUtils.getYiDiToast.
     */
    private String saveType;

    @Override
    public ActivityYidiSerSureInfoBinding getViewBinding() {
        return ActivityYidiSerSureInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The query is made by StringHelper.appendAndEncrypt from "bh=<vBh>&ejztCode=" plus
        // ejCode, using the cached params_token. The result is appended after "?query=" on the
        // detail URL.
        String ptqd = XShareCacheUtils.getInstance().getString("params_token");
        String cxtj = StringHelper.appendAndEncrypt(new StringBuilder("bh=").append(vBh).append("&ejztCode="), ejCode, ptqd);

        String url = "/personinfo/app/ryejzt/getYdfwDetail";
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndQuery(new StringBuilder(), url + "?query=", cxtj));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // The loading dialog is passed into XHttpUtils.get. onFailed and onFinished add nothing
        // beyond what that helper does.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int i, String e) { }

            @Override
            public void onSuccess(String s) {
                XResultData<YiDiSureInfoEntity> result = new Gson().fromJson(s, new TypeToken<XResultData<YiDiSureInfoEntity>>(){}.getType());
                // Status 0 with non-null data fills the screen. Status 0 with null data leaves
                // everything as it was and shows nothing; any other status shows the server's
                // errorInfo.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        YiDiSureInfoEntity entity = result.getData();
                        binding.tvGbZxd.setText(entity.getSqbgzxd());
                        binding.tvBgSjJzd.setText(entity.getBghsjjzdxz());
                        // Related entries from getZxdRelationList are shown in recycleGx, which
                        // got its LinearLayoutManager in initView.
                        YiDiGxHxListAdapter gxHxListAdapter = new YiDiGxHxListAdapter(YiDiSerSureInfoActivity.this, entity.getZxdRelationList());
                        binding.recycleGx.setAdapter(gxHxListAdapter);
                        binding.tvSfQyhj.setText(StrUtils.getIsTongZHuText(entity.getSfQyhj()));
                        binding.tvTlSc.setText(entity.getTlscStr());
                        binding.tvBgtj.setText(entity.getBgtjStr());
                        binding.tvYdfwKsTime.setText(entity.getKssj());
                        binding.etJdJg.setText(entity.getJdjg());

                        // Sorts each attachment by its lx into one of eight lists, and an lx
                        // matching none of the listed codes is dropped. The three "bgzmcl" codes
                        // go to the gridImg list and the three "grsqs" codes go to the gridVideo
                        // list. Those two lists are only displayed through ImaVideoShowAdapter and
                        // are never sent by postData.
                        if (entity.getFjList() != null && entity.getFjList().size() > 0) {
                            ArrayList<SendFileEntity> listTpCl = new ArrayList<>();
                            ArrayList<SendFileEntity> listVideoCl = new ArrayList<>();
                            ArrayList<SendFileEntity> yddGkList = new ArrayList<>();
                            ArrayList<SendFileEntity> ydffBiao = new ArrayList<>();
                            ArrayList<SendFileEntity> ydBgjSList = new ArrayList<>();
                            ArrayList<SendFileEntity> ydSqbgSpbList = new ArrayList<>();
                            ArrayList<SendFileEntity> ydSqbgHanList = new ArrayList<>();
                            ArrayList<SendFileEntity> ydSqbgTzsList = new ArrayList<>();
                            for (int i = 0; i < entity.getFjList().size(); i++) {
                                if (entity.getFjList().get(i).getLx().equals("ejzt_bgsq_bgzmcl_zp")) {
                                    listTpCl.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_bgsq_grsqs_zp")) {
                                    listVideoCl.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_hjdqy_bgzmcl_zp")) {
                                    listTpCl.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_hjdqy_grsqs_zp")) {
                                    listVideoCl.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_ydgk_bgzmcl_zp")) {
                                    listTpCl.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_ydgk_grsqs_zp")) {
                                    listVideoCl.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_ydgk_sjskydzxlsgk_zp")) {
                                    yddGkList.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_ydgk_sjskglryxx_zp")) {
                                    ydffBiao.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_ydgk_sjskzlsxy_zp")) {
                                    ydBgjSList.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_hjdqy_bgsjskzxdspb_zp")) {
                                    ydSqbgSpbList.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_hjdqy_bgsjskzxdh_zp")) {
                                    ydSqbgHanList.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_hjdqy_bgsjskzxdtzs_zp")) {
                                    ydSqbgTzsList.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_ydgk_bgsjskzxdspb_zp")) {
                                    ydSqbgSpbList.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_ydgk_bgsjskzxdh_zp")) {
                                    ydSqbgHanList.add(entity.getFjList().get(i));
                                } else  if (entity.getFjList().get(i).getLx().equals("ejzt_ydgk_bgsjskzxdtzs_zp")) {
                                    ydSqbgTzsList.add(entity.getFjList().get(i));
                                }
                            }
                            // Both display adapters are set only when fjList is non-empty.
                            // Otherwise gridVideo and gridImg are left without an adapter from
                            // this code.
                            ImaVideoShowAdapter listZxhAdapter = new ImaVideoShowAdapter(listVideoCl);
                            binding.gridVideo.setAdapter(listZxhAdapter);
                            ImaVideoShowAdapter listWdCjlAdapter = new ImaVideoShowAdapter(listTpCl);
                            binding.gridImg.setAdapter(listWdCjlAdapter);
                            // Each loaded SendFileEntity becomes an OssFileEntity. lj goes to
                            // savePath, mc to originName and dx to fileSize, the same three fields
                            // postData reads back, so an untouched attachment goes out with the
                            // values it arrived with. notifyData runs once after the loop, not
                            // once per image.
                            if (yddGkList.size() > 0) {
                                for (int i = 0; i < yddGkList.size(); i++) {
                                    OssFileEntity ossFile = new OssFileEntity();
                                    ossFile.setSavePath(yddGkList.get(i).getLj());
                                    ossFile.setOriginName(yddGkList.get(i).getMc());
                                    ossFile.setFileSize(yddGkList.get(i).getDx());
                                    imageAddYdGkHan.addImage(ossFile);
                                }
                                imageAddYdGkHan.notifyData();
                            }
                            if (ydffBiao.size() > 0) {
                                for (int i = 0; i < ydffBiao.size(); i++) {
                                    OssFileEntity ossFile = new OssFileEntity();
                                    ossFile.setSavePath(ydffBiao.get(i).getLj());
                                    ossFile.setOriginName(ydffBiao.get(i).getMc());
                                    ossFile.setFileSize(ydffBiao.get(i).getDx());
                                    imageAddYdXxb.addImage(ossFile);
                                }
                                imageAddYdXxb.notifyData();
                            }
                            if (ydBgjSList.size() > 0) {
                                for (int i = 0; i < ydBgjSList.size(); i++) {
                                    OssFileEntity ossFile = new OssFileEntity();
                                    ossFile.setSavePath(ydBgjSList.get(i).getLj());
                                    ossFile.setOriginName(ydBgjSList.get(i).getMc());
                                    ossFile.setFileSize(ydBgjSList.get(i).getDx());
                                    imageAddYdFyj.addImage(ossFile);
                                }
                                imageAddYdFyj.notifyData();
                            }
                            if (ydSqbgSpbList.size() > 0) {
                                for (int i = 0; i < ydSqbgSpbList.size(); i++) {
                                    OssFileEntity ossFile = new OssFileEntity();
                                    ossFile.setSavePath(ydSqbgSpbList.get(i).getLj());
                                    ossFile.setOriginName(ydSqbgSpbList.get(i).getMc());
                                    ossFile.setFileSize(ydSqbgSpbList.get(i).getDx());
                                    imageAddHjdSPb.addImage(ossFile);
                                }
                                imageAddHjdSPb.notifyData();
                            }
                            if (ydSqbgHanList.size() > 0) {
                                for (int i = 0; i < ydSqbgHanList.size(); i++) {
                                    OssFileEntity ossFile = new OssFileEntity();
                                    ossFile.setSavePath(ydSqbgHanList.get(i).getLj());
                                    ossFile.setOriginName(ydSqbgHanList.get(i).getMc());
                                    ossFile.setFileSize(ydSqbgHanList.get(i).getDx());
                                    imageAddHjdZxh.addImage(ossFile);
                                }
                                imageAddHjdZxh.notifyData();
                            }
                            if (ydSqbgTzsList.size() > 0) {
                                for (int i = 0; i < ydSqbgTzsList.size(); i++) {
                                    OssFileEntity ossFile = new OssFileEntity();
                                    ossFile.setSavePath(ydSqbgTzsList.get(i).getLj());
                                    ossFile.setOriginName(ydSqbgTzsList.get(i).getMc());
                                    ossFile.setFileSize(ydSqbgTzsList.get(i).getDx());
                                    imageAddHjdTzs.addImage(ossFile);
                                }
                                imageAddHjdTzs.notifyData();
                            }
                        }
                        // An empty or missing remark is shown with the default text passed to
                        // StrUtils.getDev.
                        binding.tvRemark.setText(StrUtils.getDev(entity.getBz(), "无"));
                        // Runs after the fields and grids are filled, so the button label and
                        // saveType match the loaded data rather than the empty form.
                        jumpAllWriteFinish();
                    }
                } else {
                    XToastUtil.showToast(YiDiSerSureInfoActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFinished() { }
        });
        // Starts right after the detail request is issued, not from its callback. The person info
        // and the detail load independently, and either may finish first.
        getUserData();
    }

    /**
     * Two chained lookups: person info first, then the area names for its HjdSqQhdm. When that
     * code is empty the second lookup is skipped and tvHjdxz keeps its earlier text.
     */
    private void getUserData() {
        FactoryUtils.getUserData(this, peoId, peoInfo -> {
            fillPeopleInfo(peoInfo);
            if (!TextUtils.isEmpty(peoInfo.getHjdSqQhdm())) {
                FactoryUtils.getCodeAreaName(YiDiSerSureInfoActivity.this, peoInfo.getHjdSqQhdm(), result -> fillHjdAddress(peoInfo, result));
            }
        });
    }

    /**
     * Static entry that forwards to the private fillPeopleInfo for a caller holding this activity.
     */
    public static void applyPeopleInfo(YiDiSerSureInfoActivity owner, PeopleInfoEntity entity) {
        owner.fillPeopleInfo(entity);
    }

    /**
     * Writes getXm() into tvMobile. The sex field is set only when getXbdm() is non-null,
     * otherwise it keeps its previous text. The ID number is rendered through
     * StringHelpers.showHiddenIdCard, not set directly.
     */
    private void fillPeopleInfo(PeopleInfoEntity entity) {
        binding.peo.tvMobile.setText(entity.getXm());
        if (entity.getXbdm() != null) {
            binding.peo.tvSex.setText(entity.getXbdm().getName());
        }
        StringHelpers.showHiddenIdCard(entity, binding.peo.tvIdCard);
        binding.peo.tvBrith.setText(entity.getCsrq());
        binding.peo.tvXzxd.setText(entity.getXzxd());
    }

    /**
     * Static entry that forwards to the private fillHjdAddress.
     */
    public static void applyHjdAddress(YiDiSerSureInfoActivity activity, PeopleInfoEntity entity, List result) {
        activity.fillHjdAddress(entity, result);
    }

    /**
     * Joins the area list text from StrUtils.getShowAreaListText with getHjdzDzmc() and adds no
     * separator of its own.
     */
    private void fillHjdAddress(PeopleInfoEntity entity, List result) {
        binding.peo.tvHjdxz.setText(StrUtils.getShowAreaListText(result) + entity.getHjdzDzmc());
    }

    @Override
    public void initView() {
        // getStringExtra gives null for any extra the caller did not put. ejCode and tlsc are
        // compared later in initView, jumpAllWriteFinish and postData.
        vBh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ejCode = getIntent().getStringExtra("code");
        tlsc = getIntent().getStringExtra("tlsc");

        // Sets up the six info labels of the two attachment sections, passing null as the second
        // argument to each.
        StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskJsxyImgInfo, null);
        StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskJsxyImgInfo1, null);
        StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskJsxyImgInfo2, null);
        StrUtils.getPhotoVideoText(binding.ydHjZxTz.tvSjskTzsImgInfo, null);
        StrUtils.getPhotoVideoText(binding.ydHjZxTz.tvSjskTzsImgInfo1, null);
        StrUtils.getPhotoVideoText(binding.ydHjZxTz.tvSjskTzsImgInfo2, null);
        // Registered here, before any upload or event can call jumpAllWriteFinish through onEvent.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // ejCode "12" hides linTlsc and shows only the ydHjZxTz section. ejCode "11" shows
        // ydHjSqBg when tlsc is "1" or "2", and ydHjZxTz when tlsc is "3". Any other code keeps
        // the layout's default visibility. jumpAllWriteFinish uses the same grouping, so "12" and
        // "11"+"3" are gated on the ZxTz grids.
        if (!TextUtils.isEmpty(ejCode)) {
            if (ejCode.equals("12")) {
                binding.linTlsc.setVisibility(View.GONE);
                binding.ydHjZxTz.lin.setVisibility(View.VISIBLE);
                binding.ydHjSqBg.lin.setVisibility(View.GONE);
            } else if (ejCode.equals("11")) {
                if (tlsc.equals("1")) {
                    binding.ydHjZxTz.lin.setVisibility(View.GONE);
                    binding.ydHjSqBg.lin.setVisibility(View.VISIBLE);
                } else if (tlsc.equals("2")) {
                    binding.ydHjZxTz.lin.setVisibility(View.GONE);
                    binding.ydHjSqBg.lin.setVisibility(View.VISIBLE);
                } else if (tlsc.equals("3")) {
                    binding.ydHjZxTz.lin.setVisibility(View.VISIBLE);
                    binding.ydHjSqBg.lin.setVisibility(View.GONE);
                }
            }
        }

        // The grids are built here, and getData's response adds loaded files to them, so they must
        // exist before that response arrives.
        binding.recycleGx.setLayoutManager(new LinearLayoutManager(this));
        // Each grid is capped at 4 images, and its add listener opens the photo dialog that sets
        // from to that grid's number. For example, tapping add on the gridSjskSqbImg grid runs
        // openSPbPhotoDialog, which sets from to 4.
        imageAddYdGkHan = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskYdLsHanImg);
        imageAddYdGkHan.setMax(4);
        imageAddYdGkHan.setOnImageAddListener(this::openGkHanPhotoDialog);
        imageAddYdXxb = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskYdfwryBiaoImg);
        imageAddYdXxb.setMax(4);
        imageAddYdXxb.setOnImageAddListener(this::openXxbPhotoDialog);
        imageAddYdFyj = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskZlsXyfyImg);
        imageAddYdFyj.setMax(4);
        imageAddYdFyj.setOnImageAddListener(this::openFyjPhotoDialog);
        imageAddHjdSPb = new ImageAddUtil(this, binding.ydHjZxTz.gridSjskSqbImg);
        imageAddHjdSPb.setMax(4);
        imageAddHjdSPb.setOnImageAddListener(this::openSPbPhotoDialog);
        imageAddHjdZxh = new ImageAddUtil(this, binding.ydHjZxTz.gridSjskHanImg);
        imageAddHjdZxh.setMax(4);
        imageAddHjdZxh.setOnImageAddListener(this::openZxhPhotoDialog);
        imageAddHjdTzs = new ImageAddUtil(this, binding.ydHjZxTz.gridSjskTzsImg);
        imageAddHjdTzs.setMax(4);
        imageAddHjdTzs.setOnImageAddListener(this::openTzsPhotoDialog);
    }

    @Override
    public void initListener() {
        // The three clickable views share onClick, which branches on the view id.
        binding.btNo.setOnClickListener(this);
        binding.btTg.setOnClickListener(this);
        binding.tvYdfwKsTime.setOnClickListener(this);
        // Each edit to etJdJg re-runs jumpAllWriteFinish in afterTextChanged, so saveType and the
        // button label follow the text as it is typed.
        binding.etJdJg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (StringHelper.isEditTextEmpty(binding.etJdJg)) {
                    jumpAllWriteFinish();
                } else {
                    jumpAllWriteFinish();
                }
            }
        });
    }

    /**
     * Chooses saveType and the bt_tg label. Missing input gives "0" with the save label; complete
     * input gives "1" with the tong_guo label. Each branch needs etJdJg non-empty, tvYdfwKsTime
     * non-empty and three grids whose getPaths() is not null; a grid counts as missing only when
     * that call returns null. Example: ejCode "11", tlsc "1", text typed, date picked and all
     * three ydHjSqBg grids non-null gives "1".
     */
    private void jumpAllWriteFinish() {
        if (ejCode.equals("12")) {
            if (StringHelper.isEditTextEmpty(binding.etJdJg) || StringHelper.isTextViewEmpty(binding.tvYdfwKsTime) || imageAddHjdSPb.getPaths() == null || imageAddHjdZxh.getPaths() == null || imageAddHjdTzs.getPaths() == null) {
                saveType = "0";
                binding.btTg.setText(getString(R.string.save));
            } else {
                saveType = "1";
                binding.btTg.setText(getString(R.string.tong_guo));
            }
        } else if (ejCode.equals("11") && tlsc.equals("3")) {
            if (StringHelper.isEditTextEmpty(binding.etJdJg) || StringHelper.isTextViewEmpty(binding.tvYdfwKsTime) || imageAddHjdSPb.getPaths() == null || imageAddHjdZxh.getPaths() == null || imageAddHjdTzs.getPaths() == null) {
                saveType = "0";
                binding.btTg.setText(getString(R.string.save));
            } else {
                saveType = "1";
                binding.btTg.setText(getString(R.string.tong_guo));
            }
        } else {
            if (StringHelper.isEditTextEmpty(binding.etJdJg) || StringHelper.isTextViewEmpty(binding.tvYdfwKsTime) || imageAddYdGkHan.getPaths() == null || imageAddYdXxb.getPaths() == null || imageAddYdFyj.getPaths() == null) {
                saveType = "0";
                binding.btTg.setText(getString(R.string.save));
            } else {
                saveType = "1";
                binding.btTg.setText(getString(R.string.tong_guo));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and from keeps the value set when the pick
        // started.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery results arrive here under 188, which every handle*Pick uses, or 909.
                // Each selected item is uploaded separately, trying compressPath first, then
                // realPath, then path, and an item with none of them is skipped. All uploads are
                // routed by the current from, so every picked image goes to the same grid.
                case 188:     //图片回调
                case 909:
                    List<LocalMedia> localMediaPic = PictureSelector.obtainSelectorList(data);
                    if (localMediaPic != null) {
                        for (LocalMedia localMedia : localMediaPic) {
                            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                uploadFile(localMedia.getCompressPath());
                            } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                uploadFile(localMedia.getRealPath());
                            } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                                uploadFile(localMedia.getPath());
                            }
                        }
                    }
                    break;
                // These codes are the from value passed to startActivityForResult in
                // onPermissionOpenAll, so 1 to 6 each mean a camera capture for one of the six
                // grids.
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    try {
                        // cameraPhoto is the file created by createFileMuLu just before the camera
                        // was launched.
                        String path = cameraPhoto.getAbsolutePath();
                        // Decodes the captured file and writes it back through XFileUtil. The
                        // upload starts only when that returns true. A false result or any
                        // exception tells the user the photo was not saved, so they can retake it.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        boolean saved = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (saved) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "拍照失败，请重新拍照");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "拍照失败，请重新拍照");
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OssFileEntity eventEntity) {
        // A non-null OssFileEntity from any poster recomputes the button state on the main thread.
        if (eventEntity != null) {
            jumpAllWriteFinish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // bt_no asks for confirmation first. Confirming runs submitDraftBody, which sends the form
        // with saveType "2".
        if (id == R.id.bt_no) {
            DialogUtils.showSureOptions(this, getString(R.string.tishi),
                    getString(R.string.is_tong_guo),
                    this::submitDraftBody);

        } else if (id == R.id.bt_tg) {
            // postData runs only when ButtonUtils.isFastClick() returns true, and it sends
            // whatever saveType currently holds.
            if (ButtonUtils.isFastClick()) postData();

        } else if (id == R.id.tv_ydfw_ks_time) {
            // Opens a date picker whose choice goes to updateKsTime. Of the six flags in the
            // boolean array, only the first three are enabled.
            TimePickerBuilder builder = new TimePickerBuilder(this, this::updateKsTime);
            AppUiHelpers.showPickerTypeCancelSubmit(builder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));

        }
    }

    private void postData() {
        // Sends the form as JSON to ackYdfw. The body is encrypted before it is posted.
        String url = "/personinfo/app/ryejzt/ackYdfw";
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bh", vBh);
            jsonObject.put("ejztCode", ejCode);
            // sjLy is always "3" and saveType is the current field value, whichever method last
            // set it.
            jsonObject.put("sjLy", "3");
            jsonObject.put("saveType", saveType);

            jsonObject.put("jdjg", binding.etJdJg.getText().toString());
            // tvYdfwKsTime holds a yyyy-MM-dd text from updateKsTime or the kssj loaded by
            // getData. " 00:00:00" is appended; an empty field is sent as an empty kssj.
            if (!TextUtils.isEmpty(binding.tvYdfwKsTime.getText().toString())) {
                jsonObject.put("kssj", binding.tvYdfwKsTime.getText().toString() + " 00:00:00");
            } else {
                jsonObject.put("kssj", "");
            }

            // All six grids are written to fjList whatever section is visible, each entry carrying
            // lj, mc, hz, dx and lx. hz is derived from savePath by StrUtils.getFileType. A grid
            // whose getPaths() is null or empty adds nothing.
            JSONArray fjList = new JSONArray();

            if (imageAddYdGkHan != null && imageAddYdGkHan.getPaths() != null && imageAddYdGkHan.getPaths().size() > 0) {
                for (int i = 0; i < imageAddYdGkHan.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddYdGkHan.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddYdGkHan.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddYdGkHan.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddYdGkHan.getPaths().get(i).getFileSize());
                    json.put("lx", "ejzt_ydgk_sjskydzxlsgk_zp");
                    fjList.put(json);
                }
            }
            if (imageAddYdXxb != null && imageAddYdXxb.getPaths() != null && imageAddYdXxb.getPaths().size() > 0) {
                for (int i = 0; i < imageAddYdXxb.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddYdXxb.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddYdXxb.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddYdXxb.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddYdXxb.getPaths().get(i).getFileSize());
                    json.put("lx", "ejzt_ydgk_sjskglryxx_zp");
                    fjList.put(json);
                }
            }
            if (imageAddYdFyj != null && imageAddYdFyj.getPaths() != null && imageAddYdFyj.getPaths().size() > 0) {
                for (int i = 0; i < imageAddYdFyj.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddYdFyj.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddYdFyj.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddYdFyj.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddYdFyj.getPaths().get(i).getFileSize());
                    json.put("lx", "ejzt_ydgk_sjskzlsxy_zp");
                    fjList.put(json);
                }
            }

            // For the last three grids the lx prefix is ejzt_ydgk_ only when ejCode is "11" and
            // tlsc is "3", and ejzt_hjdqy_ in every other case, including ejCode "12".
            if (imageAddHjdSPb != null && imageAddHjdSPb.getPaths() != null && imageAddHjdSPb.getPaths().size() > 0) {
                for (int i = 0; i < imageAddHjdSPb.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddHjdSPb.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddHjdSPb.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddHjdSPb.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddHjdSPb.getPaths().get(i).getFileSize());
                    if (ejCode.equals("11") && tlsc.equals("3")) {
                        json.put("lx", "ejzt_ydgk_bgsjskzxdspb_zp");
                    } else {
                        json.put("lx", "ejzt_hjdqy_bgsjskzxdspb_zp");
                    }
                    fjList.put(json);
                }
            }
            if (imageAddHjdZxh != null && imageAddHjdZxh.getPaths() != null && imageAddHjdZxh.getPaths().size() > 0) {
                for (int i = 0; i < imageAddHjdZxh.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddHjdZxh.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddHjdZxh.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddHjdZxh.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddHjdZxh.getPaths().get(i).getFileSize());
                    if (ejCode.equals("11") && tlsc.equals("3")) {
                        json.put("lx", "ejzt_ydgk_bgsjskzxdh_zp");
                    } else {
                        json.put("lx", "ejzt_hjdqy_bgsjskzxdh_zp");
                    }
                    fjList.put(json);
                }
            }
            if (imageAddHjdTzs != null && imageAddHjdTzs.getPaths() != null && imageAddHjdTzs.getPaths().size() > 0) {
                for (int i = 0; i < imageAddHjdTzs.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddHjdTzs.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddHjdTzs.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddHjdTzs.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddHjdTzs.getPaths().get(i).getFileSize());
                    if (ejCode.equals("11") && tlsc.equals("3")) {
                        json.put("lx", "ejzt_ydgk_bgsjskzxdtzs_zp");
                    } else {
                        json.put("lx", "ejzt_hjdqy_bgsjskzxdtzs_zp");
                    }
                    fjList.put(json);
                }
            }
            jsonObject.put("fjList", fjList);
            // The whole JSON text is passed to SM2Utils.encrypt with the cached params_token, and
            // that result is the body postJson sends.
            String ptqd = XShareCacheUtils.getInstance().getString("params_token");
            String cxtj = SM2Utils.encrypt(ptqd, jsonObject.toString());
            XHttpUtils.postJson(this, params, cxtj, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
                @Override
                public void onFailed(int i, String e) { }
                @Override
                public void onSuccess(String s) {
                    Gson gson = new Gson();
                    XResultData data = gson.fromJson(s, new TypeToken<XResultData>(){}.getType());
                    // On status 0 the screen shows the toast for the saveType just sent and posts
                    // an empty YiDiSerSureListEntity on the default EventBus. It then closes. Any
                    // other status shows errorInfo and keeps the screen open with its data.
                    if (data.getStatus() == 0) {
                        XToastUtil.showToast(YiDiSerSureInfoActivity.this, StrUtils.getYiDiToast(saveType));
                        EventBus.getDefault().post(new YiDiSerSureListEntity());
                        finish();
                    } else {
                        XToastUtil.showToast(YiDiSerSureInfoActivity.this, data.getErrorInfo());
                    }
                }
                @Override
                public void onFinished() {}
            });

        } catch (JSONException e) { }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Acts only when a pick has set from to a non-zero value. The handle*Pick methods reach
        // this override by requesting camera and storage permissions when the user chose type "1".
        if (from != 0) {
            // If storage permissions are still missing, createFileMuLu only requests them and
            // leaves cameraPhoto unchanged. In that case the camera starts only if an earlier file
            // is still set.
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The camera result comes back to onActivityResult under from (1 to 6), which
                // matches cases 1 to 6.
                startActivityForResult(intent, from);
            }
        }
    }

    /**
     * Requests read and write storage together when either is missing, and creates no file in that
     * case. Otherwise it makes a fresh empty file at the path from PhotoUtil.createPath. An
     * IOException is only printed, and cameraPhoto still points at the path.
     */
    private void createFileMuLu() {
        //判断是否有写入SD卡的权限
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            String[] permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permissions);
        } else {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadFile(String path) {
        String url = "/certificat/upload";
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        // The file is sent as the multipart field "file". The response is parsed as a list of
        // OssFileEntity.
        params.addBodyParameter("file", new File(path));

        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int i, String e) {
            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> resultData = gson.fromJson(s, new TypeToken<XResultData<List<OssFileEntity>>>(){}.getType());
                // Only the first returned entity is added, to the grid named by from at the time
                // the response arrives. For example, with from equal to 3 the file goes into
                // imageAddYdFyj.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        if (from == 1) {
                            imageAddYdGkHan.addImage(resultData.getData().get(0));
                            imageAddYdGkHan.notifyData();
                        } else if (from == 2) {
                            imageAddYdXxb.addImage(resultData.getData().get(0));
                            imageAddYdXxb.notifyData();
                        } else if (from == 3) {
                            imageAddYdFyj.addImage(resultData.getData().get(0));
                            imageAddYdFyj.notifyData();
                        } else if (from == 4) {
                            imageAddHjdSPb.addImage(resultData.getData().get(0));
                            imageAddHjdSPb.notifyData();
                        } else if (from == 5) {
                            imageAddHjdZxh.addImage(resultData.getData().get(0));
                            imageAddHjdZxh.notifyData();
                        } else if (from == 6) {
                            imageAddHjdTzs.addImage(resultData.getData().get(0));
                            imageAddHjdTzs.notifyData();
                        }
                        // Runs after any successful non-empty upload, even when from matches none
                        // of 1 to 6 and no grid changed. An empty data list skips both the add and
                        // this recompute.
                        jumpAllWriteFinish();
                    }
                } else {
                    XToastUtil.showToast(YiDiSerSureInfoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Static entry that opens the photo dialog for the imageAddHjdZxh grid.
     */
    public static void showZxhPhotoDialog(YiDiSerSureInfoActivity owner) {
        owner.openZxhPhotoDialog();
    }

    /**
     * Each open*PhotoDialog sets from before the dialog opens, so the later camera code and upload
     * routing refer to its grid. Numbers: GkHan 1, Xxb 2, Fyj 3, SPb 4, Zxh 5, Tzs 6. The dialog's
     * choice comes back as type and goPosition to the matching handle*Pick.
     */
    private void openZxhPhotoDialog() {
        from = 5;
        DialogUtils.showPhotoDialog(this, this::handleZxhPick);
    }

    /**
     * Static entry for the imageAddHjdTzs dialog (from 6).
     */
    public static void showTzsPhotoDialog(YiDiSerSureInfoActivity owner) {
        owner.openTzsPhotoDialog();
    }

    private void openTzsPhotoDialog() {
        from = 6;
        DialogUtils.showPhotoDialog(this, this::handleTzsPick);
    }

    /**
     * Static entry for the imageAddYdFyj dialog (from 3).
     */
    public static void showFyjPhotoDialog(YiDiSerSureInfoActivity owner) {
        owner.openFyjPhotoDialog();
    }

    private void openFyjPhotoDialog() {
        from = 3;
        DialogUtils.showPhotoDialog(this, this::handleFyjPick);
    }

    /**
     * Static entry for the imageAddHjdSPb dialog (from 4).
     */
    public static void showSPbPhotoDialog(YiDiSerSureInfoActivity owner) {
        owner.openSPbPhotoDialog();
    }

    private void openSPbPhotoDialog() {
        from = 4;
        DialogUtils.showPhotoDialog(this, this::handleSPbPick);
    }

    /**
     * Static entry for the imageAddYdXxb dialog (from 2).
     */
    public static void showXxbPhotoDialog(YiDiSerSureInfoActivity owner) {
        owner.openXxbPhotoDialog();
    }

    private void openXxbPhotoDialog() {
        from = 2;
        DialogUtils.showPhotoDialog(this, this::handleXxbPick);
    }

    /**
     * Static entry for the imageAddYdGkHan dialog (from 1).
     */
    public static void showGkHanPhotoDialog(YiDiSerSureInfoActivity owner) {
        owner.openGkHanPhotoDialog();
    }

    private void openGkHanPhotoDialog() {
        from = 1;
        DialogUtils.showPhotoDialog(this, this::handleGkHanPick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static entry that forwards a photo dialog choice to handleGkHanPick.
     */
    public static void pickGkHanImages(YiDiSerSureInfoActivity owner, String type, String goPosition) {
        owner.handleGkHanPick(type, goPosition);
    }

    /**
     * Type "1" only requests camera and storage permissions, and the capture itself starts in
     * onPermissionOpenAll. Any other type opens the gallery through AppUiHelpers with
     * imageAddYdGkHan and a cap of 4, and returns under request code 188.
     */
    private void handleGkHanPick(String type, String goPosition) {
        if (type.equals("1")) {//拍照
            String[] permissions= new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permissions);
        } else {
            PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(YiDiSerSureInfoActivity.this), false);

            AppUiHelpers.compressAndForResult(
                    AppUiHelpers.maxSelectNum(imageAddYdGkHan, 4, model).setImageEngine(XGlideEngine.createGlideEngine()), 188
            );
        }
    }

    /**
     * Static entry that forwards a photo dialog choice to handleTzsPick.
     */
    public static void pickTzsImages(YiDiSerSureInfoActivity owner, String type, String goPosition) {
        owner.handleTzsPick(type, goPosition);
    }

    /**
     * Same flow as handleGkHanPick, for imageAddHjdTzs. Here the Glide engine is set on the model
     * before maxSelectNum is applied.
     */
    private void handleTzsPick(String type, String goPosition) {
        if (type.equals("1")) {//拍照
            String[] permissions= new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permissions);
        } else {
            PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(YiDiSerSureInfoActivity.this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine());

            AppUiHelpers.compressAndForResult(
                    AppUiHelpers.maxSelectNum(imageAddHjdTzs, 4, model), 188
            );
        }
    }

    /**
     * Static entry that forwards a photo dialog choice to handleXxbPick.
     */
    public static void pickXxbImages(YiDiSerSureInfoActivity owner, String type, String goPosition) {
        owner.handleXxbPick(type, goPosition);
    }

    /**
     * Same flow as handleGkHanPick, for imageAddYdXxb with a cap of 4 and result code 188.
     */
    private void handleXxbPick(String type, String goPosition) {
        if (type.equals("1")) {//拍照
            String[] permissions= new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permissions);
        } else {
            PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(YiDiSerSureInfoActivity.this), false);

            AppUiHelpers.compressAndForResult(
                    AppUiHelpers.maxSelectNum(imageAddYdXxb, 4, model).setImageEngine(XGlideEngine.createGlideEngine()), 188
            );
        }
    }

    /**
     * Static entry that forwards a photo dialog choice to handleFyjPick.
     */
    public static void pickFyjImages(YiDiSerSureInfoActivity owner, String type, String goPosition) {
        owner.handleFyjPick(type, goPosition);
    }

    /**
     * Same flow as handleGkHanPick, for imageAddYdFyj with a cap of 4 and result code 188.
     */
    private void handleFyjPick(String type, String goPosition) {
        if (type.equals("1")) {//拍照
            String[] permissions= new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permissions);
        } else {
            PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(YiDiSerSureInfoActivity.this), false);

            AppUiHelpers.compressAndForResult(
                    AppUiHelpers.maxSelectNum(imageAddYdFyj, 4, model).setImageEngine(XGlideEngine.createGlideEngine()), 188
            );
        }
    }

    /**
     * Static entry that forwards a photo dialog choice to handleSPbPick.
     */
    public static void pickSPbImages(YiDiSerSureInfoActivity owner, String type, String goPosition) {
        owner.handleSPbPick(type, goPosition);
    }

    /**
     * Same flow as handleGkHanPick, for imageAddHjdSPb with a cap of 4 and result code 188.
     */
    private void handleSPbPick(String type, String goPosition) {
        if (type.equals("1")) {//拍照
            String[] permissions= new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permissions);
        } else {
            PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(YiDiSerSureInfoActivity.this), false);

            AppUiHelpers.compressAndForResult(
                    AppUiHelpers.maxSelectNum(imageAddHjdSPb, 4, model).setImageEngine(XGlideEngine.createGlideEngine()), 188
            );
        }
    }

    /**
     * Static entry that forwards a photo dialog choice to handleZxhPick.
     */
    public static void pickZxhImages(YiDiSerSureInfoActivity owner, String type, String goPosition) {
        owner.handleZxhPick(type, goPosition);
    }

    /**
     * Same flow as handleTzsPick, for imageAddHjdZxh, with the engine set before maxSelectNum.
     */
    private void handleZxhPick(String type, String goPosition) {
        if (type.equals("1")) {//拍照
            String[] permissions= new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permissions);
        } else {
            PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(YiDiSerSureInfoActivity.this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine());

            AppUiHelpers.compressAndForResult(
                    AppUiHelpers.maxSelectNum(imageAddHjdZxh, 4, model),188
            );
        }
    }

    /**
     * Static entry that forwards a picked date to updateKsTime.
     */
    public static void onTimeSelected(YiDiSerSureInfoActivity owner, Date date, View v) {
        owner.updateKsTime(date, v);
    }

    /**
     * Stores the date as yyyy-MM-dd, the form postData extends with " 00:00:00". It then
     * recomputes saveType, because the start time is one of the required fields.
     */
    private void updateKsTime(Date date, View v) {
        String timeStr = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvYdfwKsTime.setText(timeStr);
        jumpAllWriteFinish();
    }

    /**
     * Static entry that forwards to submitDraftBody.
     */
    public static void submitDraft(YiDiSerSureInfoActivity owner, String first, String second) {
        owner.submitDraftBody(first, second);
    }

    /**
     * Overrides the saveType chosen by jumpAllWriteFinish with "2" and posts right away. The value
     * stays "2" until the next recompute, so a later bt_tg tap with no edit in between also sends
     * "2".
     */
    private void submitDraftBody(String first, String second) {
        saveType = "2";
        postData();
    }
}
