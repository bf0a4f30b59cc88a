/*
 * Edits how a person is classified, picking the form from the typeCode intent extra and posting
 * the result, with files and any follow-up task, to the server. initView reads the intent extras,
 * decides which of the four form sections is visible, and builds three image grids. onClick opens
 * date pickers, dictionary and code dialogs, area pickers, or InputInfoActivity, whose text comes
 * back through EventBus into onEvent. Photos go through a permission request, then the camera or
 * gallery, then uploadFile, with the field from choosing the grid. On submit, postHcTaskData or
 * postData checks the visible fields, builds JSON, encrypts it with SM2Utils and the cached token,
 * and posts it.
 */
package com.norvotec.jd831.ui.user.edit.xian;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.HeChaJumpBean;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPeopleTypeUpdateXianBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TextLengthWatcher;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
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
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * One onClick serves every view registered in initListener and tells them apart by view id, so a
 * new clickable row needs both a registration there and a branch in onClick.
 */
public class PeopleTypeEditNewActivity extends XBaseActivity<ActivityPeopleTypeUpdateXianBinding> implements View.OnClickListener {
    /**
     * Content URI for cameraPhoto. onPermissionOpenAll builds it and hands it to the camera as
     * EXTRA_OUTPUT, and onActivityResult passes it back to XFileUtil.bitmapToFilePath when it
     * rewrites the captured image.
     */
    private Uri photoUri;

    /**
     * File the camera writes into. createFileMuLu deletes and recreates it only when both storage
     * permissions are granted. If it is still null when the permission callback runs, the camera
     * is not started.
     */
    private File cameraPhoto;
    /**
     * Camera target chosen by the grid that was tapped: 1 for imageAddImg, 2 for imageAddUtilZrs,
     * 3 for imageAddUtilJds. onPermissionOpenAll starts the camera only for these three values, so
     * the starting value of 10 makes a grant before any grid tap do nothing.
     */
    private int choiceImg = 10;
    /**
     * Image limit for each grid. It is 9 by default and initView lowers it to 8 for types 1 and 2.
     * The switch in initView runs before the grids are built, so setMax gets the final value. The
     * gallery limit is this minus the images already in the grid.
     */
    private int imgNum = 9;
    /**
     * These four hold codes.get(2) from a three-level area picker. Each keeps its earlier value
     * when the picker returns fewer than three codes. quId and fxQuId go into the check-task
     * request as ejgkdQhdm.
     */
    private String sjskQuId;
    private String quId;
    private String wxzQuId;
    private String fxQuId;
    //编号
    private String peoId;
    //类型
    private String typeCode;
    /**
     * Code of the case type picked in the et_fx_lx dialog. It preselects that entry when the
     * dialog opens again, and postData sends it as salx for type 11.
     */
    private String salx;
    /**
     * Dictionary code (getDm) of the entry picked from the gkxx_grcrjb list. The entry's name is
     * shown in tvSkCrb.
     */
    private String crbCode;
    /**
     * Target grid for the next upload: "1" is imageAddImg, "3" is imageAddUtilJds, and any other
     * value is imageAddUtilZrs. uploadFile reads it when the server answers, so an image lands in
     * the grid whose add button was tapped last.
     */
    private String from = "1";
    /**
     * Three upload grids in the shejieShekang section, holding the agreement, decision and
     * responsibility documents. Their getPaths lists become the xys, jds and zrs arrays in
     * postData.
     */
    private ImageAddUtil imageAddImg;
    private ImageAddUtil imageAddUtilJds;
    private ImageAddUtil imageAddUtilZrs;

    /**
     * Attachments passed in as the "info" extra. Both submit methods send them as wsfj, one object
     * per file with lj, mc, hz and dx.
     */
    private List<OssFileEntity> fileEntityList;
    /**
     * Attachments from the "imageSpb" extra, sent only by postData, as jcspb. The field stays null
     * if reading the extra throws.
     */
    private List<OssFileEntity> fileEntityListSpb;
    /**
     * The "time" extra, sent unchanged as jssj by both submit methods.
     */
    private String endTime;
    /**
     * Task numbers from the intent. postData adds rwbh as rwzqBh, or uses it and rwbhnew in the
     * csxj wrapper. After a successful post, they decide whether the screen closes at once or goes
     * through finishTask.
     */
    private String rwbh;
    private String rwbhnew;
    private String ryyjzt;
    /**
     * The "from" extra. The value csxj switches postData to the csmdRwWc endpoint and wraps the
     * body. Any non-empty value skips finishTask after success.
     */
    private String fromPage;
    private String csZt;

    /**
     * Areas returned by each lookup from the et_sk_zxd_unit picker. Lookups are appended and the
     * list is never cleared, so postData's last entry always belongs to the most recent lookup.
     * For example, picking twice adds [A, B, C] and then [D, E, F], and F's xzqhdm is sent.
     */
    private List<AreaEntity> zxdqList = new ArrayList<>();
    private String yjztbh;
    private String zyjdCode;
    private String kfcsCode;
    /**
     * The "param" extra. When it is present, the title shows its type and submit goes to
     * postHcTaskData instead of postData.
     */
    private HeChaJumpBean heChaJumpBean;

    @Override
    public ActivityPeopleTypeUpdateXianBinding getViewBinding() {
        // The base class receives this generated binding and exposes it as the binding field used
        // throughout the activity.
        return ActivityPeopleTypeUpdateXianBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        // Each view below reports to this activity's onClick.
        binding.btSure.setOnClickListener(this);
        binding.qiangjie.tvQjRemark.setOnClickListener(this);
        binding.qiangjie.tvRsTime.setOnClickListener(this);
        binding.qiangjie.tvQjEjgkd.setOnClickListener(this);
        binding.wzxXds.tvWzxRemark.setOnClickListener(this);
        binding.wzxXds.tvWzxYyxq.setOnClickListener(this);
        binding.wzxXds.tvWzxTime.setOnClickListener(this);
        binding.fuxing.tvFxRyTime.setOnClickListener(this);
        binding.fuxing.tvFxCase.setOnClickListener(this);
        binding.fuxing.tvFxRemark.setOnClickListener(this);
        binding.fuxing.tvFxEjgkd.setOnClickListener(this);
        binding.fuxing.etFxLx.setOnClickListener(this);
        binding.shejieShekang.tvSkJdTime.setOnClickListener(this);
        binding.shejieShekang.tvSkCrb.setOnClickListener(this);
        binding.shejieShekang.tvSkQjTime.setOnClickListener(this);
        binding.shejieShekang.tvSkZyjd.setOnClickListener(this);
        binding.shejieShekang.tvKfcs.setOnClickListener(this);
        binding.shejieShekang.tvSkEjgkd.setOnClickListener(this);
        binding.shejieShekang.tvSkBdTime.setOnClickListener(this);
        binding.qiangjie.tvCsTime.setOnClickListener(this);
        binding.qiangjie.tvZxTime.setOnClickListener(this);
        binding.shejieShekang.etSkZxdUnit.setOnClickListener(this);
        // The shared row is typed on the Hunan screen; here the area picker fills it, so a tap opens the picker.
        binding.shejieShekang.etSkZxdUnit.setFocusable(false);
        // Each watcher gets the field, a 50-character limit and a toast text. How the limit is
        // enforced lives in TextLengthWatcher.
        binding.qiangjie.tvUnit.addTextChangedListener(new TextLengthWatcher(binding.qiangjie.tvUnit, 50, "戒毒所名称不能超过50个字"));
        binding.wzxXds.etWzxJdzzjgName.addTextChangedListener(new TextLengthWatcher(binding.wzxXds.etWzxJdzzjgName, 50, "戒毒所名称不能超过50个字"));
        binding.wzxXds.etWzxJdzzjgAddress.addTextChangedListener(new TextLengthWatcher(binding.wzxXds.etWzxJdzzjgAddress, 50, "戒毒所名称不能超过50个字"));

        // Adds the watchers that keep the sentence fields as whole years plus 0 to 11 months.
        setupXingQiTextWatchers();
    }

    private void setupXingQiTextWatchers() {
        // Watches both the years field and the months field, so typing in either one triggers the
        // same carry of months into years.
        binding.fuxing.etFxTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                convertYearMonth();
            }
        });
        binding.fuxing.etFxTimeMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                convertYearMonth();
            }
        });
    }

    /**
     * Re-entry guard. The two setText calls in convertYearMonth fire both watchers again. Without
     * this flag, those nested calls would run the conversion while only one of the fields has been
     * rewritten.
     */
    private boolean isConverting = false;

    /**
     * Carries whole years out of the months field. For years "2" and months "15", it computes 2 +
     * 15/12 = 3 years and 15 % 12 = 3 months and writes "3" and "3". An empty years field counts
     * as 0, so months "12" alone becomes "1" and "0". Text that is not a number ends the method
     * quietly through the catch.
     */
    private void convertYearMonth() {
        if (isConverting) return;
        try {
            String yearStr = binding.fuxing.etFxTime.getText().toString().trim();
            String monthStr = binding.fuxing.etFxTimeMonth.getText().toString().trim();
            // With no months there is nothing to carry, and an empty years field is left alone.
            if (TextUtils.isEmpty(monthStr)) return;
            int year = TextUtils.isEmpty(yearStr)?0: Integer.parseInt(yearStr);
            int month = Integer.parseInt(monthStr);
            // Below 12, the months are kept exactly as typed. This includes the remainder written
            // by the conversion itself.
            if (month < 12) return;

            int totalYears = year + month / 12;
            int remainMonths = month % 12;

            // The flag stays on across both writes, so the rewrite is treated as one step.
            isConverting = true;
            binding.fuxing.etFxTime.setText(String.valueOf(totalYears));
            binding.fuxing.etFxTimeMonth.setText(String.valueOf(remainMonths));
            isConverting = false;
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void initView() {
        // Intent extras are read into fields here. Every one may be null, and later code checks
        // them with TextUtils.isEmpty or a null check before it branches on them.
        peoId = getIntent().getStringExtra("bh");
        typeCode = getIntent().getStringExtra("typeCode");
        String typeName = getIntent().getStringExtra("typeName");
        yjztbh = getIntent().getStringExtra("ybh");
        ryyjzt = getIntent().getStringExtra("ryyjzt");
        endTime = getIntent().getStringExtra("time");
        rwbh = getIntent().getStringExtra("rwbh");
        rwbhnew = getIntent().getStringExtra("rwbhnew");
        fromPage = getIntent().getStringExtra("from");
        csZt = getIntent().getStringExtra("csZt");
        // An unchecked cast of the serializable extra. A missing extra gives null, which both
        // submit methods handle by leaving out wsfj.
        fileEntityList = (List<OssFileEntity>) getIntent().getSerializableExtra("info");
        // Any exception while reading this extra is printed and leaves fileEntityListSpb null, so
        // the screen still opens.
        try {
            fileEntityListSpb = (List<OssFileEntity>) getIntent().getSerializableExtra("imageSpb");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title first shows typeName. When a HeChaJumpBean was passed, its type replaces that
        // title.
        binding.tvZhhType.setText(typeName);
        heChaJumpBean = (HeChaJumpBean) getIntent().getSerializableExtra("param");
        if (heChaJumpBean!=null) {
            binding.tvZhhType.setText(heChaJumpBean.getType());
        }
        // flag is true only when the user's region code starts with "500154". For types 1 and 2,
        // it removes the label icons here, and in postData it lets the decision and agreement
        // documents be left empty.
        String permission = UserInfoUtils.getUserInfo().getYhXzqhdm();
        boolean flag = false;
        if (!TextUtils.isEmpty(permission)) {
            flag = permission.startsWith("500154");
        }
        // A null or empty typeCode skips this block, so every section keeps its layout visibility
        // and postData matches no type branch.
        if (!TextUtils.isEmpty(typeCode)) {
            // These rows are hidden for every type first, and cases 4, 6, 8 and 9 show the ones
            // they need again.
            binding.wzxXds.ivBz.setVisibility(View.GONE);
            binding.qiangjie.linZxTime.setVisibility(View.GONE);
            binding.qiangjie.ivBz.setVisibility(View.GONE);
            binding.wzxXds.linJdcs.setVisibility(View.GONE);
            // Each handled type shows one section and hides the other three. Types 1 and 2 share
            // shejieShekang, 3 and 4 share qiangjie, 5 to 9 share wzxXds, and 11 uses fuxing.
            switch (typeCode) {
                case "1":
                    binding.shejieShekang.lin.setVisibility(View.VISIBLE);
                    binding.shejieShekang.linKfcs.setVisibility(View.GONE);
                    binding.shejieShekang.linSkGlcs.setVisibility(View.GONE);
                    binding.shejieShekang.linSkQjTime.setVisibility(View.GONE);
                    binding.wzxXds.lin.setVisibility(View.GONE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    binding.shejieShekang.linSkBdsj.setVisibility(View.VISIBLE);
                    // This must be set before the grids are created below, because setMax and the
                    // gallery limits read it from then on.
                    imgNum = 8;
                    binding.shejieShekang.tvSkJdsInfo.setText("社区戒毒决定书");
                    binding.shejieShekang.tvSkXyInfo.setText("社区戒毒协议书");
                    binding.shejieShekang.tvSkZrsInfo.setText("社区戒毒责任书");
                    // Removing the compound drawables takes away the marker beside these two
                    // labels, matching postData, which makes these documents optional under flag.
                    if (flag) {
                        binding.shejieShekang.tvSkJdsInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.shejieShekang.tvSkXyInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;
                case "2":
                    binding.shejieShekang.lin.setVisibility(View.VISIBLE);
                    binding.shejieShekang.linKfcs.setVisibility(View.GONE);
                    binding.shejieShekang.linSkGlcs.setVisibility(View.GONE);
                    binding.shejieShekang.linSkQjTime.setVisibility(View.GONE);
                    binding.wzxXds.lin.setVisibility(View.GONE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    binding.shejieShekang.linSkBdsj.setVisibility(View.VISIBLE);
                    imgNum = 8;
                    binding.shejieShekang.tvSkJdsInfo.setText("社区康复决定书");
                    binding.shejieShekang.tvSkXyInfo.setText("社区康复协议书");
                    binding.shejieShekang.tvSkZrsInfo.setText("社区康复责任书");
                    if (flag) {
                        binding.shejieShekang.tvSkJdsInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.shejieShekang.tvSkXyInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;
                // Type 3 shows the decision, admission and release rows. postData then requires
                // the institution name, admission date and expected release date.
                case "3":
                    binding.qiangjie.lin.setVisibility(View.VISIBLE);
                    binding.qiangjie.linJds.setVisibility(View.VISIBLE);
                    binding.qiangjie.linRs.setVisibility(View.VISIBLE);
                    binding.qiangjie.linCs.setVisibility(View.VISIBLE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.wzxXds.lin.setVisibility(View.GONE);

                    binding.qiangjie.ivYyTag.setVisibility(View.VISIBLE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    binding.qiangjie.ivZxdwTag.setVisibility(View.GONE);
                    break;
                // Type 4 uses the same section but shows only the execution date and the remark
                // marker. postData requires both of those.
                case "4":
                    binding.qiangjie.lin.setVisibility(View.VISIBLE);
                    binding.qiangjie.linZxTime.setVisibility(View.VISIBLE);
                    binding.qiangjie.ivBz.setVisibility(View.VISIBLE);
                    binding.qiangjie.linJds.setVisibility(View.GONE);
                    binding.qiangjie.linRs.setVisibility(View.GONE);
                    binding.qiangjie.linCs.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.wzxXds.lin.setVisibility(View.GONE);
                    binding.qiangjie.ivYyTag.setVisibility(View.GONE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    binding.qiangjie.ivZxdwTag.setVisibility(View.GONE);
                    break;
                // Types 5 to 9 reuse one date row, tvWzxTime, and change only its title and hint.
                // postData sends the date as zxsj in every one of these types.
                case "5":
                    binding.wzxXds.lin.setVisibility(View.VISIBLE);
                    binding.wzxXds.tvWzxTitle.setText("执行日期");
                    binding.wzxXds.tvWzxTime.setHint("请选择执行日期");
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.wzxXds.linJdcs.setVisibility(View.GONE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    break;
                case "6":
                    binding.wzxXds.lin.setVisibility(View.VISIBLE);
                    binding.wzxXds.tvWzxTitle.setText("开始自愿戒毒日期");
                    binding.wzxXds.tvWzxTime.setHint("请选择开始自愿戒毒日期");
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    // Only type 6 shows the institution rows. postData reads the name, address and
                    // count from them for this type only.
                    binding.wzxXds.linJdcs.setVisibility(View.VISIBLE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    break;
                case "7":
                    binding.wzxXds.lin.setVisibility(View.VISIBLE);
                    binding.wzxXds.tvWzxTitle.setText("戒断满3年日期");
                    binding.wzxXds.tvWzxTime.setHint("请选择戒断满3年日期");
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    break;
                case "8":
                    binding.wzxXds.lin.setVisibility(View.VISIBLE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.wzxXds.linJdcs.setVisibility(View.GONE);
                    binding.wzxXds.linYyxq.setVisibility(View.VISIBLE);
                    binding.fuxing.lin.setVisibility(View.GONE);
                    break;
                case "9":
                    binding.wzxXds.lin.setVisibility(View.VISIBLE);

                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.wzxXds.linJdcs.setVisibility(View.GONE);

                    // Type 9 shows the remark marker, and postData requires the remark for this
                    // type.
                    binding.wzxXds.ivBz.setVisibility(View.VISIBLE);
                    binding.wzxXds.tvWzxTitle.setText("出所日期");
                    binding.wzxXds.tvWzxTime.setHint("请选择出所日期");
                    binding.fuxing.lin.setVisibility(View.GONE);
                    break;
                case "11":
                    //复刑
                    binding.fuxing.lin.setVisibility(View.VISIBLE);
                    binding.wzxXds.lin.setVisibility(View.GONE);
                    binding.qiangjie.lin.setVisibility(View.GONE);
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    break;
                // Any type not listed, such as "10", hides the submit button and only shows a
                // toast, so nothing can be posted from this screen.
                default:
                    binding.shejieShekang.lin.setVisibility(View.GONE);
                    binding.btSure.setVisibility(View.GONE);
                    XToastUtil.showToast(this, "请前往电脑端操作");
                    break;
            }
        }
        // Registration lets onEvent receive the InputEntity text sent back from InputInfoActivity.
        // It is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Each grid's add button opens a camera-or-gallery dialog. Choosing the camera sets from
        // and choiceImg and asks for permissions, which continues in onPermissionOpenAll. Choosing
        // the gallery goes straight to onActivityResult with CHOOSE_REQUEST.
        imageAddUtilJds = new ImageAddUtil(this, binding.shejieShekang.gridJdsImg);
        imageAddUtilJds.setMax(imgNum);
        // This grid uses from "3" and camera choice 3.
        imageAddUtilJds.setOnImageAddListener(() -> DialogUtils.showPhotoDialog(this, (choice, label) -> {
            from = "3";
            if (choice.equals("1")) {
                choiceImg = 3;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            } else {
                // The gallery may add only the free slots. For example, with imgNum 8 and 3 images
                // already uploaded, at most 5 can be selected.
                AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                        .setImageEngine(XGlideEngine.createGlideEngine())
                        .setCompressEngine(new XImageFileCompressEngine())
                        .setMaxSelectNum(imgNum - imageAddUtilJds.getPaths().size())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }));

        // This grid uses from "1" and camera choice 1.
        imageAddImg = new ImageAddUtil(this, binding.shejieShekang.gridImg);
        imageAddImg.setMax(imgNum);
        imageAddImg.setOnImageAddListener(() -> DialogUtils.showPhotoDialog(this, (choice, label) -> {
            from = "1";
            if (choice.equals("1")) {
                choiceImg = 1;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            } else {
                AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                        .setImageEngine(XGlideEngine.createGlideEngine())
                        .setCompressEngine(new XImageFileCompressEngine())
                        .setMaxSelectNum(imgNum - imageAddImg.getPaths().size())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }));

        // This grid uses from "2" and camera choice 2, and it is the only one whose gallery also
        // requires at least one selection.
        imageAddUtilZrs = new ImageAddUtil(this, binding.shejieShekang.gridZrsImg);
        imageAddUtilZrs.setMax(imgNum);
        imageAddUtilZrs.setOnImageAddListener(() -> DialogUtils.showPhotoDialog(this, (choice, label) -> {
            from = "2";
            if (choice.equals("1")) {
                choiceImg = 2;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            } else {
                AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                        .setImageEngine(XGlideEngine.createGlideEngine())
                        .setCompressEngine(new XImageFileCompressEngine())
                        .setMinSelectNum(1)
                        .setMaxSelectNum(imgNum - imageAddUtilZrs.getPaths().size())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }));
    }



    @Override
    public void getData() {
        // Fills the three photo hint labels of the shejieShekang grids through StrUtils, with no
        // extra argument.
        StrUtils.getPhotoVideoText(binding.shejieShekang.tvImgInfo, null);
        StrUtils.getPhotoVideoText(binding.shejieShekang.tvImgInfo1, null);
        StrUtils.getPhotoVideoText(binding.shejieShekang.tvImgInfo2, null);
    }

    @Override
    public void onClick(View view) {
        // The fast-click check drops repeated taps. Whether a HeChaJumpBean was passed decides
        // which submit path runs.
        if (view.getId() == R.id.bt_sure) {
            //提交修改信息
            if (ButtonUtils.isFastClick()) {
                if (heChaJumpBean!=null) {
                    postHcTaskData();
                } else {
                    postData();
                }
            }
        } else if (view.getId() == R.id.tv_qj_case) {
            //强戒原因
            Bundle bundle = CommonHelper.makeBundle("title", "强戒原因", "hint", "请输入强戒原因");
            // The tab number goes to InputInfoActivity and returns in the InputEntity, where
            // onEvent uses it to choose the target field. No existing text is passed for this row.
            bundle.putInt("tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_qj_remark) {
            //备注
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            // Tab 2 fills tvQjRemark when the text returns. "len" gives the editor a 500-character
            // limit, and the current text is passed as "info" so the editor starts from it.
            bundle.putInt("tab", 2);
            bundle.putString("len", "500");
            StringHelper.putTextIntoBundle(binding.qiangjie.tvQjRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_rs_time) {
            //入所时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endData = Calendar.getInstance();

            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
                // Dates are stored as yyyy-MM-dd text, and the submit methods send that text as it
                // is.
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.qiangjie.tvRsTime.setText(time);
            });
            timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .setRangDate(startDate, endData)
                    .setDate(endData);
            TimePickerView pvTime = timePickerBuilder.build();
            pvTime.show();
        } else if (view.getId() == R.id.tv_cs_time) {
            //出所时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endData = Calendar.getInstance();
            // The same date-only mask and black buttons, applied through AppUiHelpers instead of
            // by hand.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.qiangjie.tvCsTime.setText(time);
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));

        } else if (view.getId() == R.id.tv_wzx_time) {
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.wzxXds.tvWzxTime.setText(time);
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_wzx_remark) {
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putInt("tab", 3);
            bundle.putString("len", "500");
            StringHelper.putTextIntoBundle(binding.wzxXds.tvWzxRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_wzx_yyxq) {
            Bundle bundle = CommonHelper.makeBundle("title", "原因详情", "hint", "请输入原因详情");
            bundle.putInt("tab", 4);
            StringHelper.putTextIntoBundle(binding.wzxXds.tvWzxYyxq, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_fx_ry_time) {
            //入狱时间
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.fuxing.tvFxRyTime.setText(time);
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_fx_case) {
            Bundle bundle = CommonHelper.makeBundle("title", "入狱原因", "hint", "请输入入狱原因");
            bundle.putInt("tab", 5);
            StringHelper.putTextIntoBundle(binding.fuxing.tvFxCase, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_fx_remark) {
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putInt("tab", 6);
            StringHelper.putTextIntoBundle(binding.fuxing.tvFxRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_sk_jd_time) {
            //社戒决定时间
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.shejieShekang.tvSkJdTime.setText(time);
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_sk_crb) {
            //查字典表gkxx_grcrjb
            FactoryUtils.getBaseDataType(this, "gkxx_grcrjb", new FactoryUtils.OnZiDianDataCallback() {
                @Override
                public void onSuccess(List<ZiDianEntity> data) {
                    BaseZiDianDialog dialog = new BaseZiDianDialog(PeopleTypeEditNewActivity.this, (ArrayList<ZiDianEntity>) data);
                    dialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            binding.shejieShekang.tvSkCrb.setText(dialog.getData().getMc());
                            crbCode = dialog.getData().getDm();
                        }
                    });
                    dialog.show();
                }
            });

        } else if (view.getId() == R.id.tv_sk_qj_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endData = Calendar.getInstance();
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.shejieShekang.tvSkQjTime.setText(time);
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_kfcs) {
            // Yes/no choice. fillCodeName writes the chosen name into the row and returns the
            // code, which is stored in kfcsCode.
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getYesNoList());
            dialog.setOnClickDataListener(() -> {
                kfcsCode = StringHelper.fillCodeName(dialog, binding.shejieShekang.tvKfcs);
            });
            dialog.show();
        } else if (view.getId() == R.id.tv_sk_zyjd) {
            // The same yes/no dialog, with the code going to zyjdCode.
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getYesNoList());
            dialog.setOnClickDataListener(() -> {
                zyjdCode = StringHelper.fillCodeName(dialog, binding.shejieShekang.tvSkZyjd);
            });
            dialog.show();
        } else if (view.getId() == R.id.tv_qj_ejgkd) {
            // The picker is asked for three levels. The row shows the joined names, but quId
            // changes only when all three codes come back.
            AreaPickerViewDialog pickerViewDialog = new AreaPickerViewDialog(this, "999999", 3);
            pickerViewDialog.show();
            pickerViewDialog.setAreaPickerViewCallback((names, codes) -> {
                if (codes.size() >= 3) {
                    quId = codes.get(2);
                }
                binding.qiangjie.tvQjEjgkd.setText(StrUtils.listToStringText(names));
            });
        } else if (view.getId() == R.id.tv_sk_ejgkd) {
            // The same picker for the shejieShekang row. The code is kept in sjskQuId.
            AreaPickerViewDialog pickerViewDialog = new AreaPickerViewDialog(this, "999999", 3);
            pickerViewDialog.show();
            pickerViewDialog.setAreaPickerViewCallback((names, codes) -> {
                if (codes.size() >= 3) {
                    sjskQuId = codes.get(2);
                }
                binding.shejieShekang.tvSkEjgkd.setText(StrUtils.listToStringText(names));
            });
        } else if (view.getId() == R.id.tv_wzx_ejgkd) {
            // This branch stores only the third-level code and writes no text.
            AreaPickerViewDialog pickerViewDialog = new AreaPickerViewDialog(this, "999999", 3);
            pickerViewDialog.show();
            pickerViewDialog.setAreaPickerViewCallback((names, codes) -> {
                if (codes.size() >= 3) {
                    wxzQuId = codes.get(2);
                }
            });
        } else if (view.getId() == R.id.tv_fx_ejgkd) {
            // The fuxing row. The code goes to fxQuId, which postHcTaskData sends as ejgkdQhdm for
            // type 11.
            AreaPickerViewDialog pickerViewDialog = new AreaPickerViewDialog(this, "999999", 3);
            pickerViewDialog.show();
            pickerViewDialog.setAreaPickerViewCallback((names, codes) -> {
                if (codes.size() >= 3) {
                    fxQuId = codes.get(2);
                }
                binding.fuxing.tvFxEjgkd.setText(StrUtils.listToStringText(names));
            });
        } else if (view.getId() == R.id.tv_sk_bd_time) {
            //报到时间
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.shejieShekang.tvSkBdTime.setText(time);
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_zx_time) {
            // The same ranged date-only picker as the admission date, for the type 4 execution
            // date.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endData = Calendar.getInstance();
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.qiangjie.tvZxTime.setText(time);
            });
            timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .setRangDate(startDate, endData)
                    .setDate(endData);
            TimePickerView pvTime = timePickerBuilder.build();
            pvTime.show();
        } else if (view.getId() == R.id.et_fx_lx) {
            // Four fixed case types with codes "1" to "4". The saved salx is matched by code so
            // the dialog opens on the earlier choice. If there is no match, the dialog's default
            // selection stays.
            ArrayList<CodeNameEntity> codeNameEntityList = new ArrayList<>();
            codeNameEntityList.add(new CodeNameEntity("行政案件", "1"));
            codeNameEntityList.add(new CodeNameEntity("刑事案件", "2"));
            codeNameEntityList.add(new CodeNameEntity("经济案件", "3"));
            codeNameEntityList.add(new CodeNameEntity("民事案件", "4"));
            CodeNameDialog dialog = new CodeNameDialog(this, codeNameEntityList);
            if (!TextUtils.isEmpty(salx)) {
                for (int i = 0; i < codeNameEntityList.size(); i++) {
                    if (codeNameEntityList.get(i).getCode().equals(salx)) {
                        dialog.setDefaultSelectedIndex(i);
                        break;
                    }
                }
            }
            dialog.setOnClickDataListener(() -> {
                salx = StringHelper.fillCodeName(dialog, binding.fuxing.etFxLx);
            });
            dialog.show();
        } else if (view.getId() == R.id.et_sk_zxd_unit) {
            // The execution area uses the deepest code returned to fetch the area chain, then
            // shows it and adds it to zxdqList for postData.
            AreaPickerViewDialog pickerViewDialog = new AreaPickerViewDialog(this, "999999", 3);
            pickerViewDialog.show();
            pickerViewDialog.setAreaPickerViewCallback((names, codes) -> {
                if (codes != null) {
                    // For three codes the index is 2, for two it is 1, and for one it is 0.
                    String zone = codes.get(codes.size() > 1 ? codes.size() - 1 : 0);
                    FactoryUtils.getCodeAreaName(this, zone, areaList -> {
                        binding.shejieShekang.etSkZxdUnit.setText(StrUtils.getShowAreaListText(areaList));
                        // Appended, not replaced, so postData takes the last element of the newest
                        // lookup.
                        zxdqList.addAll(areaList);
                    });
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so the views can be updated. Tabs 2 to 6 each fill one text row, and
     * any other tab, including 1, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            if (event.getTab() == 2) {
                //备注
                binding.qiangjie.tvQjRemark.setText(event.getInfo());
            } else if (event.getTab() == 3) {
                binding.wzxXds.tvWzxRemark.setText(event.getInfo());
            } else if (event.getTab() == 4) {
                binding.wzxXds.tvWzxYyxq.setText(event.getInfo());
            } else if (event.getTab() == 5) {
                //复刑入狱原因
                binding.fuxing.tvFxCase.setText(event.getInfo());
            } else if (event.getTab() == 6) {
                //复刑备注
                binding.fuxing.tvFxRemark.setText(event.getInfo());
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        switch (choiceImg) {
            case 1:
            case 2:
            case 3:
                createFileMuLu();
                // This is null when storage permission was missing and no earlier file exists. In
                // that case createFileMuLu has already asked for permission again, and the camera
                // waits for the next grant.
                if (cameraPhoto != null) {
                    //创建启动系统相机的Intent对象
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                    //给我们的相机设置输出目录
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    //展示界面，当我们的相机界面点击确定后，回调此界面
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    /**
     * Gives the camera an empty target file by deleting any earlier file at the path from
     * PhotoUtil.createPath and creating it again. An IOException is only printed, and cameraPhoto
     * keeps the new File object.
     */
    private void createFileMuLu() {
        //先判断是否有读写存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto =
                    new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    //如果已经存在删除
                    cameraPhoto.delete();
                }
                //重新创建一个
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Without both storage permissions, cameraPhoto is not reassigned and only the
            // permission request is made.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results that are not OK, such as a cancelled camera or picker, end here and upload
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Decodes the captured photo and writes it back through XFileUtil before uploading.
            // Nothing is uploaded if that write returns false, and any exception skips the upload
            // with a message.
            case 1://拍照回调
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean result = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                    if (result) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "图片处理失败，请重试");
                }
                break;
            // For each selected item, the compressed path is uploaded when compression ran,
            // otherwise the real path. Items with an empty real path are skipped. Each file is a
            // separate upload with its own loading dialog.
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                // A null result list means there is nothing to upload.
                if (result == null) return;
                for (LocalMedia media : result) {
                    if (media.isCompressed()) {
                        String path = media.getCompressPath();
                        uploadFile(path);
                    } else {
                        if (!TextUtils.isEmpty(media.getRealPath())) {
                            uploadFile(media.getRealPath());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends one file as the multipart field "file" and parses the reply as a list of
     * OssFileEntity. On status 0, only the first entry is added to the grid chosen by from, and an
     * empty list adds nothing. Any other status shows the server's error text.
     */
    private void uploadFile(String path) {
        String urlParams = StringHelper.apiUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(urlParams);
        params.addBodyParameter("file", new File(path));
        Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.uploading));
        XHttpUtils.uploadFile(this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> response = gson.fromJson(data, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (response.getStatus() == 0) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // from is read when the reply arrives, not when the upload starts.
                        if (from.equals("1")) {
                            imageAddImg.addImage(response.getData().get(0));
                            imageAddImg.notifyData();
                        } else if (from.equals("3")) {
                            imageAddUtilJds.addImage(response.getData().get(0));
                            imageAddUtilJds.notifyData();
                        } else {
                            imageAddUtilZrs.addImage(response.getData().get(0));
                            imageAddUtilZrs.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(PeopleTypeEditNewActivity.this, response.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Builds the check-task request. The outer object holds the HeChaJumpBean fields, and
     * lgXdryLxzhDTO holds the type change. Only types 11 and 3 check and add their own fields. A
     * missing field shows a toast and returns before any dialog or request. On success, the screen
     * posts two bus events and closes.
     */
    private void postHcTaskData() {
        String url = "/personinfo/app/hcqq/ryhcRw.do";
        String urlParams = StringHelper.apiUrl(new StringBuilder(), url);
        RequestParams params = new RequestParams(urlParams);
        // addTwoHeaders sets both headers on params and returns the JSONObject this method fills
        // in as the body.
        JSONObject data = StringHelper.addTwoHeaders(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        try {
            data.put("bh", heChaJumpBean.getBh());
            data.put("xyrbh", peoId);
            data.put("sjLy", "3");
            data.put("nfDw", heChaJumpBean.getNfDw());
            data.put("hcMs", heChaJumpBean.getHcMs());
            data.put("dwQk", heChaJumpBean.getDwQk());
            data.put("gyQk", heChaJumpBean.getGyQkDm());
            JSONObject lgXdryLxzhDTO = new JSONObject();
            lgXdryLxzhDTO.put("yjztbh", yjztbh);
            lgXdryLxzhDTO.put("bghlx", typeCode);
            lgXdryLxzhDTO.put("xyrbh", peoId);
            //提交人姓名
            lgXdryLxzhDTO.put("tjrxm", UserInfoUtils.getUserInfo().getUserName());
            //确认人姓名
            lgXdryLxzhDTO.put("qrrxm", UserInfoUtils.getUserInfo().getUserName());
            // Each attachment becomes an object with lj (save path), mc (original name), hz (type
            // from StrUtils.getFileType on the save path) and dx (size).
            if (fileEntityList != null && fileEntityList.size() > 0) {
                JSONArray wsfj = new JSONArray();
                for (int i = 0; i < fileEntityList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lj", fileEntityList.get(i).getSavePath());
                    jsonObject.put("mc", fileEntityList.get(i).getOriginName());
                    jsonObject.put("hz", StrUtils.getFileType(fileEntityList.get(i).getSavePath()));
                    jsonObject.put("dx", fileEntityList.get(i).getFileSize());
                    wsfj.put(jsonObject);
                }
                lgXdryLxzhDTO.put("wsfj", wsfj);
            }

            lgXdryLxzhDTO.put("jssj", endTime);
            // Fields are checked in this order: prison date, serving unit, execution address,
            // reason. The first empty one stops the submit.
            if ("11".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.fuxing.tvFxRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入狱时间");
                    return;
                }

                if (TextUtils.isEmpty(binding.fuxing.etFxUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服刑单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxZxdz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.tvFxCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入狱原因");
                    return;
                }
                lgXdryLxzhDTO.put("ryrq", binding.fuxing.tvFxRyTime.getText().toString());
                // The sentence is normalized again when sent. For example, years "1" and months
                // "26" go out as xq "3" and xqMonth "2".
                final int[] year = getConvertedYearMonth();
                lgXdryLxzhDTO.put("xq", String.valueOf(year[0])); //年
                lgXdryLxzhDTO.put("xqMonth", String.valueOf(year[1]));//月
                lgXdryLxzhDTO.put("fuxdwDwmc", binding.fuxing.etFxUnit.getText().toString());
                lgXdryLxzhDTO.put("zhxdwDwdz", binding.fuxing.etFxZxdz.getText().toString());
                lgXdryLxzhDTO.put("ryyy", binding.fuxing.tvFxCase.getText().toString());
                lgXdryLxzhDTO.put("ejgkdQhdm", fxQuId);
                lgXdryLxzhDTO.put("bz", binding.fuxing.tvFxRemark.getText().toString());
            } else if ("3".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.qiangjie.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }

                if (TextUtils.isEmpty(binding.qiangjie.tvUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.qiangjie.tvRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.qiangjie.etUnitDizhi.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位地址");
                    return;
                }
                lgXdryLxzhDTO.put("jdjg", binding.qiangjie.etJdJg.getText().toString());
                lgXdryLxzhDTO.put("zhxdwDwmc", binding.qiangjie.tvUnit.getText().toString());
                lgXdryLxzhDTO.put("rsrq", binding.qiangjie.tvRsTime.getText().toString());
                lgXdryLxzhDTO.put("zhxdwDwdz", binding.qiangjie.etUnitDizhi.getText().toString());
                lgXdryLxzhDTO.put("ejgkdQhdm", quId);
                lgXdryLxzhDTO.put("bz", binding.qiangjie.tvQjRemark.getText().toString());
            }
            // The nested object is attached only after every check has passed. A JSONException is
            // caught without a message, and whatever was built by then is sent.
            data.put("lgXdryLxzhDTO", lgXdryLxzhDTO);

        } catch (JSONException e) {
        }

        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The cached params_token and the JSON text go to SM2Utils.encrypt, and its output is the
        // body that is posted.
        String content = SM2Utils.encrypt(token, data.toString());
        //创建一个Dialog
        Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
        XHttpUtils.postJson(this, params, content, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData result = gson.fromJson(data, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 shows a toast, posts a PeopleTypeInfoEntity and a task entity on the
                // default bus, and closes the screen. Any other status only shows the error text.
                if (result.getStatus() == 0) {
                    XToastUtil.showToast(PeopleTypeEditNewActivity.this, getString(R.string.sub_sucess));
                    EventBus.getDefault().post(new PeopleTypeInfoEntity());
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(PeopleTypeEditNewActivity.this, result.getErrorInfo());
                }

            }

            @Override
            public void onFailed(int i, String s) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Builds and sends the type change for the normal flow. It checks the fields of the section
     * for typeCode, adds the document grids for types 1 and 2 and both attachment lists, wraps the
     * body for csxj, then disables submit and posts the encrypted JSON. A failed check returns
     * before the dialog or request.
     */
    public void postData() {
        String url = "/personinfo/app/xdryJbxx/rylxzh";
        // csxj sends the same content to a task-completion endpoint, wrapped by the code near the
        // end of this method.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("csxj")) {
            url = "/personinfo/app/csmd/csmdRwWc";
        }
        String urlParams = StringHelper.apiUrl(new StringBuilder(), url);
        RequestParams params = new RequestParams(urlParams);
        JSONObject data = StringHelper.addTwoHeaders(params, "Content-Type", "application/x-www-form-urlencoded",
                "Origin-Content-Type", "application/json");

        String postContent;
        try {
            data.put("yjztbh", yjztbh);
            data.put("bghlx", typeCode);
            // ryygxxx is sent with the same typeCode value as bghlx.
            data.put("ryygxxx", typeCode);

            data.put("xyrbh", peoId);
            //提交人姓名
            data.put("tjrxm", UserInfoUtils.getUserInfo().getUserName());
            //确认人姓名
            data.put("qrrxm", UserInfoUtils.getUserInfo().getUserName());

            // Computed the same way as in initView, so the relaxed document rule matches the
            // hidden label icons.
            String permission = UserInfoUtils.getUserInfo().getYhXzqhdm();
            boolean flag = false;
            if (!TextUtils.isEmpty(permission)) {
                flag = permission.startsWith("500154");
            }
            // Types 1 and 2 run the same checks in the same order: decision time, report date,
            // deciding authority, execution area, then street name. Only the labels set in
            // initView differ between them.
            if ("1".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.shejieShekang.tvSkJdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择决定时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.tvSkBdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择报到时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.etSkJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.etSkZxdUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行地区");
                    return;
                }

                if (TextUtils.isEmpty(binding.shejieShekang.etZxdUnitDizhi.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行街道（乡镇）名称");
                    return;
                }
                data.put("jdsj", binding.shejieShekang.tvSkJdTime.getText().toString());
                data.put("jdjg", binding.shejieShekang.etSkJdJg.getText().toString());
                // zxdQhdm is the xzqhdm of the last area from the most recent lookup, and it is
                // left out if no lookup has returned.
                if (!zxdqList.isEmpty()) {
                    data.put("zxdQhdm", zxdqList.get(zxdqList.size() - 1).getXzqhdm());
                }
                data.put("zhxdwDwmc", binding.shejieShekang.etZxdUnitDizhi.getText().toString());
                data.put("bdrq", binding.shejieShekang.tvSkBdTime.getText().toString());

                // The decision documents are required unless flag is true. With files present,
                // each becomes an lj/mc/hz/dx object in jds.
                if (imageAddUtilJds != null && imageAddUtilJds.getPaths() != null && !imageAddUtilJds.getPaths().isEmpty()) {
                    JSONArray jsds = new JSONArray();
                    for (int i = 0; i < imageAddUtilJds.getPaths().size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lj", imageAddUtilJds.getPaths().get(i).getSavePath());
                        jsonObject.put("mc", imageAddUtilJds.getPaths().get(i).getOriginName());
                        jsonObject.put("hz", StrUtils.getFileType(imageAddUtilJds.getPaths().get(i).getSavePath()));
                        jsonObject.put("dx", imageAddUtilJds.getPaths().get(i).getFileSize());
                        jsds.put(jsonObject);
                    }
                    data.put("jds", jsds);
                } else {
                    if (flag==false) {
                        XToastUtil.showToast(this, "请上传决定书");
                        return;
                    }

                }
                // The agreement documents follow the same rule and go into xys.
                if (imageAddImg != null && imageAddImg.getPaths() != null && !imageAddImg.getPaths().isEmpty()) {
                    JSONArray xys = new JSONArray();
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                        jsonObject.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                        jsonObject.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                        jsonObject.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                        xys.put(jsonObject);
                    }
                    data.put("xys", xys);
                } else {
                    if (flag==false) {
                        XToastUtil.showToast(this, "请上传协议书");
                        return;
                    }

                }
                // The responsibility documents are always optional and are sent as zrs only when
                // the grid has images.
                if (imageAddUtilZrs != null && imageAddUtilZrs.getPaths() != null && imageAddUtilZrs.getPaths().size() > 0) {
                    JSONArray zrs = new JSONArray();
                    for (int i = 0; i < imageAddUtilZrs.getPaths().size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lj", imageAddUtilZrs.getPaths().get(i).getSavePath());
                        jsonObject.put("mc", imageAddUtilZrs.getPaths().get(i).getOriginName());
                        jsonObject.put("hz", StrUtils.getFileType(imageAddUtilZrs.getPaths().get(i).getSavePath()));
                        jsonObject.put("dx", imageAddUtilZrs.getPaths().get(i).getFileSize());
                        zrs.put(jsonObject);
                    }
                    data.put("zrs", zrs);
                }

            } else if ("2".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.shejieShekang.tvSkJdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择决定时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.tvSkBdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择报到时间");
                    return;
                }

                if (TextUtils.isEmpty(binding.shejieShekang.etSkJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.etSkZxdUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行地区");
                    return;
                }
                if (TextUtils.isEmpty(binding.shejieShekang.etZxdUnitDizhi.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行街道（乡镇）名称");
                    return;
                }


                data.put("jdsj", binding.shejieShekang.tvSkJdTime.getText().toString());
                data.put("jdjg", binding.shejieShekang.etSkJdJg.getText().toString());

                if (!zxdqList.isEmpty()) {
                    data.put("zxdQhdm", zxdqList.get(zxdqList.size() - 1).getXzqhdm());
                }
                data.put("zhxdwDwmc", binding.shejieShekang.etZxdUnitDizhi.getText().toString());
                data.put("bdrq", binding.shejieShekang.tvSkBdTime.getText().toString());

                if (imageAddUtilJds != null && imageAddUtilJds.getPaths() != null && !imageAddUtilJds.getPaths().isEmpty()) {
                    JSONArray jsds = new JSONArray();
                    for (int i = 0; i < imageAddUtilJds.getPaths().size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lj", imageAddUtilJds.getPaths().get(i).getSavePath());
                        jsonObject.put("mc", imageAddUtilJds.getPaths().get(i).getOriginName());
                        jsonObject.put("hz", StrUtils.getFileType(imageAddUtilJds.getPaths().get(i).getSavePath()));
                        jsonObject.put("dx", imageAddUtilJds.getPaths().get(i).getFileSize());
                        jsds.put(jsonObject);
                    }
                    data.put("jds", jsds);
                } else {
                    if (flag==false) {
                        XToastUtil.showToast(this, "请上传决定书");
                        return;
                    }
                }
                if (imageAddImg != null && imageAddImg.getPaths() != null && !imageAddImg.getPaths().isEmpty()) {
                    JSONArray xys = new JSONArray();
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                        jsonObject.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                        jsonObject.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                        jsonObject.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                        xys.put(jsonObject);
                    }
                    data.put("xys", xys);
                } else {
                    if (flag==false) {
                        XToastUtil.showToast(this, "请上传协议书");
                        return;
                    }
                }
                if (imageAddUtilZrs != null && imageAddUtilZrs.getPaths() != null && imageAddUtilZrs.getPaths().size() > 0) {
                    JSONArray zrs = new JSONArray();
                    for (int i = 0; i < imageAddUtilZrs.getPaths().size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lj", imageAddUtilZrs.getPaths().get(i).getSavePath());
                        jsonObject.put("mc", imageAddUtilZrs.getPaths().get(i).getOriginName());
                        jsonObject.put("hz", StrUtils.getFileType(imageAddUtilZrs.getPaths().get(i).getSavePath()));
                        jsonObject.put("dx", imageAddUtilZrs.getPaths().get(i).getFileSize());
                        zrs.put(jsonObject);
                    }
                    data.put("zrs", zrs);
                }
            } else if ("3".equals(typeCode) || "4".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.qiangjie.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }

                if (typeCode.equals("3")) {
                    if (TextUtils.isEmpty(binding.qiangjie.tvUnit.getText().toString())) {
                        XToastUtil.showToast(this, "请输入戒毒所名称");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.qiangjie.tvRsTime.getText().toString())) {
                        XToastUtil.showToast(this, "请选择入所时间");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.qiangjie.tvCsTime.getText().toString())) {
                        XToastUtil.showToast(this, "请选择预计出所日期");
                        return;
                    }
                }
                if (typeCode.equals("4")) {
                    if (TextUtils.isEmpty(binding.qiangjie.tvZxTime.getText().toString())) {
                        XToastUtil.showToast(this, "请选择执行时间");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.qiangjie.tvQjRemark.getText().toString())) {
                        XToastUtil.showToast(this, "请输入备注");
                        return;
                    }
                }

                data.put("jdjg", binding.qiangjie.etJdJg.getText().toString());
                if (typeCode.equals("3")) {
                    data.put("jdsmc", binding.qiangjie.tvUnit.getText().toString());
                    data.put("rsrq", binding.qiangjie.tvRsTime.getText().toString());
                    data.put("csrq", binding.qiangjie.tvCsTime.getText().toString());
                }

                if (typeCode.equals("4")) {
                    // Type 4 sends its execution date under the same rsrq key that type 3 uses for
                    // the admission date.
                    data.put("rsrq", binding.qiangjie.tvZxTime.getText().toString());
                }

                // The remark is sent for both types, so type 3 may send it empty.
                data.put("bz", binding.qiangjie.tvQjRemark.getText().toString());
            } else if ("5".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.wzxXds.tvWzxTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行日期");
                    return;
                }
                data.put("zxsj", binding.wzxXds.tvWzxTime.getText().toString());
                data.put("bz", binding.wzxXds.tvWzxRemark.getText().toString());
            } else if ("6".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.wzxXds.tvWzxTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始自愿戒毒日期");
                    return;
                }
                data.put("zxsj", binding.wzxXds.tvWzxTime.getText().toString());
                data.put("jdzljgmc", binding.wzxXds.etWzxJdzzjgName.getText().toString());
                data.put("jdzljgdz", binding.wzxXds.etWzxJdzzjgAddress.getText().toString());
                data.put("zyjdcs", binding.wzxXds.etWzxZyjdCount.getText().toString());
                data.put("bz", binding.wzxXds.tvWzxRemark.getText().toString());
            } else if ("7".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.wzxXds.tvWzxTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择戒断满3年日期");
                    return;
                }
                data.put("zxsj", binding.wzxXds.tvWzxTime.getText().toString());
                data.put("bz", binding.wzxXds.tvWzxRemark.getText().toString());
            } else if ("8".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.wzxXds.tvWzxTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行时间");
                    return;
                }
                data.put("zxsj", binding.wzxXds.tvWzxTime.getText().toString());
                data.put("bz", binding.wzxXds.tvWzxRemark.getText().toString());
            } else if ("9".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.wzxXds.tvWzxTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择出所日期");
                    return;
                }
                if (TextUtils.isEmpty(binding.wzxXds.tvWzxRemark.getText().toString())) {
                    XToastUtil.showToast(this, "请输入备注");
                    return;
                }
                data.put("zxsj", binding.wzxXds.tvWzxTime.getText().toString());
                data.put("bz", binding.wzxXds.tvWzxRemark.getText().toString());
            } else if ("11".equals(typeCode)) {
                if (TextUtils.isEmpty(binding.fuxing.etFxLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.tvFxRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入狱时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxTime.getText().toString()) && TextUtils.isEmpty(binding.fuxing.etFxTimeMonth.getText().toString())) {
                    XToastUtil.showToast(this, "请输入刑期");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服刑单位名称");
                    return;
                }
                data.put("salx", salx);
                data.put("ryrq", binding.fuxing.tvFxRyTime.getText().toString());
                // This conversion does not depend on the watchers having run. For example, months
                // "30" with empty years is sent as xq "2" and xqMonth "6", and two empty fields
                // send "0" and "0".
                final int[] year = getConvertedYearMonth();
                data.put("xq", String.valueOf(year[0])); //年
                data.put("xqMonth", String.valueOf(year[1]));//月

                data.put("fuxdwDwmc", binding.fuxing.etFxUnit.getText().toString());
                data.put("bz", binding.fuxing.tvFxRemark.getText().toString());
            }
            // Both attachment lists are added for every type, after the type-specific fields.
            if (fileEntityList != null && fileEntityList.size() > 0) {
                JSONArray wsfj = new JSONArray();
                for (int i = 0; i < fileEntityList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lj", fileEntityList.get(i).getSavePath());
                    jsonObject.put("mc", fileEntityList.get(i).getOriginName());
                    jsonObject.put("hz", StrUtils.getFileType(fileEntityList.get(i).getSavePath()));
                    jsonObject.put("dx", fileEntityList.get(i).getFileSize());
                    wsfj.put(jsonObject);
                }
                data.put("wsfj", wsfj);
            }
            if (fileEntityListSpb!=null && !fileEntityListSpb.isEmpty()) {
                JSONArray jcspb = new JSONArray();
                for (int i = 0; i < fileEntityListSpb.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lj", fileEntityListSpb.get(i).getSavePath());
                    jsonObject.put("mc", fileEntityListSpb.get(i).getOriginName());
                    jsonObject.put("hz", StrUtils.getFileType(fileEntityListSpb.get(i).getSavePath()));
                    jsonObject.put("dx", fileEntityListSpb.get(i).getFileSize());
                    jcspb.put(jsonObject);
                }
                data.put("jcspb", jcspb);
            }
            data.put("jssj", endTime);
            // For csxj, the outer object carries csZt and bh from rwbh, and the type change is
            // nested as lgXdryLxzhDTO. When rwbh is empty, the outer object also carries rwbh
            // taken from rwbhnew. Otherwise, a non-empty rwbh is added to the flat body as rwzqBh.
            if (!TextUtils.isEmpty(fromPage) && fromPage.equals("csxj")) {
                JSONObject newJson = new JSONObject();
                newJson.put("csZt", csZt);
                newJson.put("bh", rwbh);
                if (!TextUtils.isEmpty(rwbh)) {
                    newJson.put("bh", rwbh);
                } else {
                    newJson.put("rwbh", rwbhnew);
                }
                newJson.put("lgXdryLxzhDTO", data);
                postContent = newJson.toString();
            } else {
                if (!TextUtils.isEmpty(rwbh)) {
                    data.put("rwzqBh", rwbh);
                }
                postContent = data.toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            postContent = "";
        }
        //创建一个Dialog
        Dialog dialog = DialogUtils.showLoadDialog(this, "");
        dialog.setCancelable(false);
        dialog.show();
        binding.btSure.setEnabled(false);
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String content = SM2Utils.encrypt(token, postContent);
        // The dialog is managed here, so null is passed in its place.
        XHttpUtils.postJson(this, params, content, null, true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData result = gson.fromJson(data, new TypeToken<XResultData>() {
                }.getType());
                // Success needs status 0 and non-null data. With no task number the screen closes
                // at once. With a task number, any fromPage closes the screen, and an
                // empty fromPage runs finishTask first.
                if (result.getStatus() == 0 && result.getData() != null) {
                    XToastUtil.showToast(PeopleTypeEditNewActivity.this, "修改成功");
                    if (TextUtils.isEmpty(rwbh) && TextUtils.isEmpty(rwbhnew)) {
                        if (dialog != null)
                            dialog.dismiss();
                        EventBus.getDefault().post(new PeopleTypeInfoEntity());
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(fromPage)) {
                            if (dialog != null)
                                dialog.dismiss();
                            EventBus.getDefault().post(new PeopleTypeInfoEntity());
                            finish();
                        } else {
                            finishTask(dialog);
                        }
                    }
                } else {
                    // A refusal re-enables submit and dismisses the dialog so the user can correct
                    // the input and send again.
                    XToastUtil.showToast(PeopleTypeEditNewActivity.this, result.getErrorInfo());
                    binding.btSure.setEnabled(true);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // A transport failure restores the button and dialog the same way, with no message
                // from this screen.
                binding.btSure.setEnabled(true);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Runs after a successful post that has a task number and an empty fromPage. It sends a GET
     * with the encrypted text "bh=" plus rwbh as the query. Status 0 dismisses the dialog, posts
     * PeopleTypeInfoEntity and closes the screen. Any other status or a failure re-enables submit.
     */
    private void finishTask(Dialog dialog) {
        String url = "/personinfo/app/lxzhyq/findDelayCycle?query=";
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // encryptQuery combines the "bh=" prefix, rwbh and the token, and apiUrlWithQuery attaches
        // the result to the URL, which ends in query=.
        String content = StringHelper.encryptQuery(new StringBuilder("bh="), rwbh, token);
        String urlParams = StringHelper.apiUrlWithQuery(new StringBuilder(), url, content);
        RequestParams params = new RequestParams(urlParams);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData result = gson.fromJson(data, new TypeToken<XResultData>() {
                }.getType());
                if (result.getStatus() == 0) {
                    if (dialog != null)
                        dialog.dismiss();
                    EventBus.getDefault().post(new PeopleTypeInfoEntity());
                    finish();
                } else {
                    XToastUtil.showToast(PeopleTypeEditNewActivity.this, result.getErrorInfo());
                    binding.btSure.setEnabled(true);
                    if (dialog != null)
                        dialog.dismiss();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                binding.btSure.setEnabled(true);
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Returns {years, months} with months carried into years, without touching the fields. Empty
     * fields count as 0. Parsing stops at the first bad number: years "abc" with months "14"
     * returns {0, 0}, because the months are never parsed. Years "1" with months "26" returns {3,
     * 2}.
     */
    private int[] getConvertedYearMonth() {
        String yearStr = ProviderHelpers.trimmedText(binding.fuxing.etFxTime);
        String monthStr = ProviderHelpers.trimmedText(binding.fuxing.etFxTimeMonth);

        int year = 0;
        int month = 0;
        try {
            if (!TextUtils.isEmpty(yearStr)) year = Integer.parseInt(yearStr);
            if (!TextUtils.isEmpty(monthStr)) month = Integer.parseInt(monthStr);
        } catch (NumberFormatException ignored) {
        }

        if (month >= 12) {
            year += month / 12;
            month = month % 12;
        }

        return new int[]{year, month};
    }
}
