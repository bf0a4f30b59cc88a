/*
 * Shows a person's release details and records how the handover after release went, either by
 * posting a completion record or by opening another screen. getData loads the header rows from
 * csmdInfo when a business number is given; otherwise it asks FactoryUtils for person data by id,
 * and loadHeaderPeopleInfo merges that with getBase. The chosen outcome code in xjqkCode decides
 * which sections are shown and what submit does: codes 2 and 3 go to postData, while 4 and 5 open
 * another activity. Photos come from the camera, started once permissions are granted with from
 * set to 2, or from the gallery under request code 188. Each photo passes through uploadFile into
 * imageAddImg, and postData reads the uploaded files back from there. Any non-null
 * PeopleTypeInfoEntity, TaskSpListEntity or PeoStatusEntity on the EventBus closes the screen.
 */
package com.norvotec.jd831.ui.works.task;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.CsXjInfoEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityCsxjInfoBinding;
import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeInfoNewActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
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
import unnamed.TaskCsxjMediaCallback;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;
import unnamed.CodeNameDialogCallback;
import unnamed.TaskCsxjInfoCallback;

/**
 * One onClick serves all five views registered in initListener, telling them apart by view id. The
 * public static on... methods take the activity as their first argument and only forward to a
 * private instance method, so outside callback objects can reach private logic.
 */
public class TaskCsxjInfoActivity extends XBaseActivity<ActivityCsxjInfoBinding> implements View.OnClickListener {

    /**
     * ywbh：业务编号
     * id：人员ID
     */

    private String rwbh, bh, peoId, jssj, jcrq, xm, yjztbh;
    private CsXjInfoEntity baseInfo;
    /**
     * Outcome code chosen in the situation dialog. It stays null until a choice is made, and
     * submit refuses to go on while it is empty. Codes "2" and "3" post directly, "4" and "5"
     * redirect, and any other code does nothing on submit.
     */
    private String xjqkCode;
    /**
     * Code from the post-release control mode dialog. postData sends it as csGkfs only when the
     * outcome is "2".
     */
    private String cshGkfs;


    /**
     * Holds the files that uploaded successfully, at most 4. postData turns its getPaths() entries
     * into the image array of the request.
     */
    private ImageAddUtil imageAddImg;

    //权限处理
    private int from = 0;
    /**
     * Content URI given to the camera as EXTRA_OUTPUT. It is passed again to
     * XFileUtil.bitmapToFilePath when the photo comes back.
     */
    private Uri photoUri;
    /**
     * Empty file made by createFileMuLu just before each capture. The camera writes into it, and
     * onActivityResult decodes and uploads it.
     */
    private File cameraPhoto;

    /**
     * Person data handed to loadHeaderPeopleInfo, possibly null. When present, its name, ID number
     * and sex take precedence over the getBase response.
     */
    private PeopleInfoEntity headerPeopleInfo;

    @Override
    public ActivityCsxjInfoBinding getViewBinding() {
        return ActivityCsxjInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads the launch extras before getData runs, because getData picks its request from bh and
     * peoId. The "ywbh" extra is stored in bh and "id" in peoId.
     */
    @Override
    public void initView() {
        bh = getIntent().getStringExtra("ywbh");
        rwbh = getIntent().getStringExtra("rwbh");
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        xm = getIntent().getStringExtra("xm");
        jssj = getIntent().getStringExtra("jssj");

        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));


        //创建图片添加
        imageAddImg = new ImageAddUtil(this, binding.gridSmwj);
        //最多4张图片
        imageAddImg.setMax(4);
        // Taps on the add tile reach this callback object, which is the route that can end in
        // openPhotoDialog.
        imageAddImg.setOnImageAddListener(new TaskCsxjInfoCallback(this,3));

        // Registration is needed for the three onEvent handlers and is undone in onDestroy.
        // Without the unregister the bus would keep this activity alive after it closes.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvXjQk.setOnClickListener(this);
        binding.tvQjycTime.setOnClickListener(this);
        binding.tvXjTime.setOnClickListener(this);
        binding.tvCshGkfs.setOnClickListener(this);

    }

    private boolean baseLoadedFlag = false;
    private boolean headerLoadedFlag = false;

    /**
     * 重写获取数据方法 优先使用详情  如果为空使用列表详情
     */
    @Override
    public void getData() {

        // A business number wins over a person id. Only when bh is empty is the person id used,
        // and with neither a toast is shown and nothing loads.
        if (!TextUtils.isEmpty(bh)) {
            String query = "bh="+bh;
            // The plain "bh=..." text is passed through CommonHelper.encryptCachedString under the
            // "params_token" key name, and the result becomes the query value in the URL.
            String queryEncode = CommonHelper.encryptCachedString("params_token", query);
            RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(),"/personinfo/app/csmd/csmdInfo?query=", queryEncode));
            // Both content-type headers are set on every request here. The JSON one is sent as
            // Origin-Content-Type.
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this,""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Type type = new TypeToken<XResultData<CsXjInfoEntity>>() {
                    }.getType();
                    XResultData<CsXjInfoEntity> data = new Gson().fromJson(result, type);
                    // Status 0 marks success. On any other status, or when data is null, the list
                    // stays empty and nothing is shown.
                    if (data.getStatus() == 0) {
                        if (data.getData() != null) {

                            // Kept for the two date pickers and for the "not released yet" check
                            // on the handover date.
                            jcrq = data.getData().getJcrq();

                            List<CodeNameEntity> codeNameEntityList = new ArrayList<>();
                            // The labels are padded with full-width spaces so that their values
                            // line up in one column of the list.
                            codeNameEntityList.add(new CodeNameEntity("姓名:　　　　",data.getData().getXm()));
                            codeNameEntityList.add(new CodeNameEntity("身份证号:　　",StrUtils.hideIdCard(data.getData().getZjhm())));
                            codeNameEntityList.add(new CodeNameEntity("性别:　　　　",StrUtils.getSexText(data.getData().getXbdm())));
                            codeNameEntityList.add(new CodeNameEntity("家庭住址:　　",data.getData().getJtzz()));
                            codeNameEntityList.add(new CodeNameEntity("戒毒所名称:　",data.getData().getJdsMc()));
                            codeNameEntityList.add(new CodeNameEntity("解除日期:　　",data.getData().getJcrq()));
                            binding.mRecycle.setAdapter(new CodeNameComListAdapter(TaskCsxjInfoActivity.this, codeNameEntityList));
                        }
                    }
                }

                @Override
                public void onFailed(int errCode, String msg) {

                }

                @Override
                public void onFinished() {
                }
            });

        } else if (!TextUtils.isEmpty(peoId)) {
            // Used when there is no business number. The person data is requested by id, and the
            // callback object receives the result, which can then be passed on through
            // onHeaderInfoLoaded.
            FactoryUtils.getUserData(this, peoId, new TaskCsxjInfoCallback(this,2));
        } else {
            // Shown when both bh and peoId are empty, so the header list is never filled.
            XToastUtil.showToast(this, "缺少必要参数：ywbbh 或 xyrbh");
        }

    }
    /**
     * Runs after the person data arrives. It stores that data and replaces xm with its name when
     * the name is non-empty, then asks getBase for the remaining fields using xyrbh=peoId.
     */
    private void loadHeaderPeopleInfo(PeopleInfoEntity data) {
        this.headerPeopleInfo = data;
        if (headerPeopleInfo != null && !TextUtils.isEmpty(headerPeopleInfo.getXm())) {
            xm = headerPeopleInfo.getXm();
        }
        String query = "xyrbh="+peoId;
        String queryEncode = CommonHelper.encryptCachedString("params_token", query);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(),"/personinfo/web/csmd/getBase?query=", queryEncode));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<CsXjInfoEntity>>() {
                }.getType();
                XResultData<CsXjInfoEntity> data = new Gson().fromJson(result, type);
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData() != null) {

                        // On this path the release date comes from the "jssj" launch extra, not
                        // from the server. That value then drives the pickers and the release
                        // check in the same way csmdInfo's jcrq does.
                        jcrq = jssj;

                        String headXm =null;
                        if(headerPeopleInfo!=null) {
                            headXm=headerPeopleInfo.getXm();
                        }
                        String headZjhm =null;
                        if(headerPeopleInfo!=null) {
                            headZjhm=headerPeopleInfo.getZjhm();
                        }
                        String sexText =null;
                        // A null headerPeopleInfo or a null getXbdm() throws here. The exception
                        // is caught, sexText stays null, and the row then shows "-".
                        try {
                            sexText=headerPeopleInfo.getXbdm().getName();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        List<CodeNameEntity> codeNameEntityList = new ArrayList<>();
                        // The nested getDev calls give a fallback order for the name: the header
                        // name first, then the xm field from the intent or from the header, then
                        // "-".
                        codeNameEntityList.add(new CodeNameEntity("姓名:　　　　",StrUtils.getDev(headXm,StrUtils.getDev(xm,"-"))));
                        // The ID number prefers the header value over getBase's zjhm, and
                        // whichever is used is masked by hideIdCard before display.
                        codeNameEntityList.add(new CodeNameEntity("身份证号:　　",StrUtils.hideIdCard(StrUtils.getDev(headZjhm,data.getData().getZjhm()))));
                        codeNameEntityList.add(new CodeNameEntity("性别:　　　　",StrUtils.getDev(sexText,"-")));
                        codeNameEntityList.add(new CodeNameEntity("家庭住址:　　",StrUtils.getDev(data.getData().getJtzz(),"-")));
                        codeNameEntityList.add(new CodeNameEntity("戒毒所名称:　",StrUtils.getDev(data.getData().getJdsMc(),"-")));
                        codeNameEntityList.add(new CodeNameEntity("解除日期:　　",StrUtils.getDev(jssj,"-")));
                        binding.mRecycle.setAdapter(new CodeNameComListAdapter(TaskCsxjInfoActivity.this, codeNameEntityList));
                    }

                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {

            if (TextUtils.isEmpty(xjqkCode)) {
                XToastUtil.showToast(TaskCsxjInfoActivity.this, "请选择衔接情况");
                return;
            }
            // Everything below runs only when ButtonUtils.isFastClick() returns true, so its
            // result gates both the post and the redirects.
            if (ButtonUtils.isFastClick()) {
                // Outcomes "3" and "2" are finished on this screen. The checks on images, dates
                // and control mode happen inside postData.
                if (xjqkCode.equals("3")||xjqkCode.equals("2")) {
                    postData();
                    return;
                }
                // Outcome "4" hands over to the person-type screen instead of posting.
                // StrUtils.isHuNan() picks which of the two activity classes is used.
                if (xjqkCode.equals("4")) {
                    Bundle b = new Bundle();
                    // The "rwbh" key carries the business number, which may be null. The task
                    // number goes under "rwbhnew" only when there is no business number, so the
                    // next screen receives exactly one usable identifier.
                    b.putString("rwbh", bh);
                    if (TextUtils.isEmpty(bh)) {
                        b.putString("rwbhnew", rwbh);
                    }
                    b.putString("from", "csxj");
                    b.putString("id", peoId);
                    b.putString("csZt", xjqkCode);

                    try {
                        Class c;
                        if(StrUtils.isHuNan()) {
                            c = PeopleTypeInfoActivity.class;
                        }else{
                            c = PeopleTypeInfoNewActivity.class;
                        }
                        XIntentUtil.redirectToNextActivity(this, c, b);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return;
                }

                //看守所羁押
                if (xjqkCode.equals("5")) {
                    // Outcome "5" opens the status-add screen with code "1" and name "看守所羁押"
                    // already set. It passes the person id as "bh" together with the same
                    // task-number rule as outcome "4".
                    Bundle b = CommonHelper.makeBundle("code", "1", "name", "看守所羁押");
                    b.putString("bh", peoId);
                    b.putString("from", "csxj");
                    b.putString("yjzt", yjztbh);
                    b.putString("rwbh", bh);
                    if (TextUtils.isEmpty(bh)) {
                        b.putString("rwbhnew", rwbh);
                    }
                    b.putString("xyrXm", xm);
                    b.putString("csZt", xjqkCode);

                    XIntentUtil.redirectToNextActivity(mContext, PeopleStatusAddActivity.class, b);
                }
            }

        } else if (v.getId() == R.id.tv_xj_qk) {
            // The callback index 0 here and 1 at the control mode dialog let one callback class
            // tell the two dialogs apart.
            CodeNameDialog codeNameDialog = new CodeNameDialog(TaskCsxjInfoActivity.this, StrUtils.getCsztList());
            codeNameDialog.setOnClickDataListener(new CodeNameDialogCallback(this,codeNameDialog,0));
            codeNameDialog.show();

        } else if (v.getId() == R.id.tv_qjyc_time) {
            // Defaults used when no release date is known, before the Calendar adjustment below.
            int year = 1900;
            int month = 0;
            int day = 1;

            if (!TextUtils.isEmpty(jcrq)) {
                String time = StrUtils.jieQuTime(jcrq);
                if (!TextUtils.isEmpty(time) && time.contains("-")) {
                    String[] tempDate = time.split("-");
                    if (tempDate != null && tempDate.length > 0) {
                        // For a release date split as year, month and day, month 3 is later set as
                        // 2, because Calendar months start at 0.
                        year = Integer.parseInt(time.split("-")[0]);
                        month = Integer.parseInt(time.split("-")[1]);
                        day = Integer.parseInt(time.split("-")[2]);
                    }
                }
            }
            Calendar startDate = Calendar.getInstance();
            startDate.set(year, month - 1, day);

            Calendar endDate = Calendar.getInstance();
            // The upper bound is 31 December 2100. December is passed as 12 - 1 = 11 because
            // Calendar months start at 0.
            endDate.set(2100, 12 - 1, 31);

            //时间选择器
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new TaskCsxjInfoCallback(this,0));
            // The boolean array enables only the year, month and day columns. The last Calendar
            // passed is startDate here, whereas the handover picker passes endDate.
            AppUiHelpers.showTimePicker(AppUiHelpers.configureTimePickerRange(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, startDate, endDate, startDate), getResources().getColor(R.color.black), getResources().getColor(R.color.black));

        } else if (v.getId() == R.id.tv_xj_time) {

            // The handover date can be picked only once the release date has passed. Both sides
            // are reduced to yyyy-MM-dd, so a release date of today is allowed. Without a readable
            // release date there is nothing to check, and the picker opens as below.
            Date jcDate = TextUtils.isEmpty(jcrq) ? null : XDateUtil.getDateByFormat(jcrq, "yyyy-MM-dd");
            if (jcDate != null && jcDate.getTime() > XDateUtil.getDateByFormat(XDateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd").getTime()) {
                XToastUtil.showToast(this, "请出所后再进行操作");
                return;
            }

            int year = 1900;
            int month = 0;
            int day = 1;

            if (!TextUtils.isEmpty(jcrq)) {
                String time = StrUtils.jieQuTime(jcrq);
                if (!TextUtils.isEmpty(time) && time.contains("-")) {
                    String[] tempDate = time.split("-");
                    if (tempDate != null && tempDate.length > 0) {
                        year = Integer.parseInt(time.split("-")[0]);
                        month = Integer.parseInt(time.split("-")[1]);
                        day = Integer.parseInt(time.split("-")[2]);
                    }
                }
            }
            Calendar startDate = Calendar.getInstance();
            startDate.set(year, month - 1, day);

            // The end bound is the current moment, so handover dates can only fall between the
            // release date and today.
            Calendar endDate = Calendar.getInstance();

            //时间选择器
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new TaskCsxjInfoCallback(this,1));
            AppUiHelpers.showTimePicker(AppUiHelpers.configureTimePickerRange(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_csh_gkfs) {
            CodeNameDialog codeNameDialog = new CodeNameDialog(TaskCsxjInfoActivity.this, StrUtils.getCshgkztList());
            codeNameDialog.setOnClickDataListener(new CodeNameDialogCallback(this,codeNameDialog,1));
            codeNameDialog.show();
        }
    }

    /**
     * Uploads the media's real path. The compressed and available paths are accepted but not used.
     */
    public static void onFirstMediaResult(TaskCsxjInfoActivity activity, LocalMedia media, String compressPath, String availablePath) {
        activity.uploadRealPath(media, compressPath, availablePath);
    }

    private void uploadRealPath(LocalMedia media, String compressPath, String availablePath) {
        uploadFile(media.getRealPath());
    }

    public static void onXjBjsjTimeSelected(TaskCsxjInfoActivity activity, Date date, View view) {
        activity.setXjTime(date, view);
    }

    private void setXjTime(Date date, View view) {
        // Uses the same yyyy-MM-dd text that postData sends as xjRq. postData checks only that
        // this field is not empty.
        String reTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvXjTime.setText(reTime);
    }

    public static void onQjycTimeSelected(TaskCsxjInfoActivity activity, Date date, View view) {
        activity.setQjycTime(date, view);
    }

    /**
     * Stored only as text. postData sends it as qjRq for outcome "3" and does not check it.
     */
    private void setQjycTime(Date date, View view) {
        String reTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvQjycTime.setText(reTime);
    }

    public static void onHeaderResult(TaskCsxjInfoActivity activity, String code, String name) {
        activity.choosePhotoSource(code, name);
    }

    /**
     * Code "1" means camera. Only the permission request is made here; the capture itself starts
     * in onPermissionOpenAll, and only when from is 2. Any other code opens the gallery, whose
     * results return under request code 188.
     */
    private void choosePhotoSource(String code, String name) {
        if (code.equals("1")) {
            //拍照：授权后在onPermissionOpenAll中打开相机
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel selectionModel = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine());
            AppUiHelpers.forResult(AppUiHelpers.setMaxSelectNum(imageAddImg, 4, selectionModel), 188);
        }
    }

    public static void onCshGkfsPicked(TaskCsxjInfoActivity activity, CodeNameDialog codeNameDialog) {
        activity.applyCshGkfsSelection(codeNameDialog);
    }

    public static void onXjqkPicked(TaskCsxjInfoActivity activity, CodeNameDialog codeNameDialog) {
        activity.applyXjqkSelection(codeNameDialog);
    }

    public static void onAddImage(TaskCsxjInfoActivity activity) {
        activity.openPhotoDialog();
    }

    public static void onSecondMediaResult(TaskCsxjInfoActivity activity, LocalMedia media, String compressPath, String availablePath) {
        activity.uploadPath(media, compressPath, availablePath);
    }

    /**
     * Same as uploadRealPath, but it uploads media.getPath() instead of the real path.
     */
    private void uploadPath(LocalMedia media, String compressPath, String availablePath) {
        uploadFile(media.getPath());
    }

    public static void onHeaderInfoLoaded(TaskCsxjInfoActivity activity, PeopleInfoEntity data) {
        activity.loadHeaderPeopleInfo(data);
    }

    private void applyXjqkSelection(CodeNameDialog codeNameDialog) {
        // The returned code replaces the previous outcome. Switching between "2" and "3" keeps the
        // files already uploaded to imageAddImg, so they are then sent under the other outcome's
        // key.
        xjqkCode = StringHelper.applyCodeSelection(codeNameDialog, binding.tvXjQk);

        // Outcome "3" shows the extension section and the document grid and hides the handover
        // section.
        if (xjqkCode.equals("3")) {
            binding.linYq.setVisibility(View.VISIBLE);

            binding.tvWjTitle.setText("强戒延长证明文件");
            binding.tvWjTitle.setVisibility(View.VISIBLE);
            binding.gridSmwj.setVisibility(View.VISIBLE);
            binding.tvGridInfo.setText("(强制隔离戒毒决定书/延长强制隔离戒毒决定书)");
            binding.tvGridInfo.setVisibility(View.VISIBLE);

            binding.linZc.setVisibility(View.GONE);
        } else if (xjqkCode.equals("2")) {
            binding.linYq.setVisibility(View.GONE);

            binding.linZc.setVisibility(View.VISIBLE);

            binding.tvWjTitle.setText("出所衔接照片");

            StrUtils.getPhotoVideoText(binding.tvGridInfo, null);

            binding.tvGridInfo.setVisibility(View.VISIBLE);
            binding.tvWjTitle.setVisibility(View.VISIBLE);
            binding.gridSmwj.setVisibility(View.VISIBLE);
        } else {
            // Outcomes "4" and "5" redirect rather than post, so no upload grid or date section is
            // shown for them.
            binding.linYq.setVisibility(View.GONE);
            binding.linZc.setVisibility(View.GONE);
            binding.tvWjTitle.setVisibility(View.GONE);
            binding.gridSmwj.setVisibility(View.GONE);
            binding.tvGridInfo.setVisibility(View.GONE);

        }
    }

    private void applyCshGkfsSelection(CodeNameDialog codeNameDialog) {
        cshGkfs = StringHelper.applyCodeSelection(codeNameDialog, binding.tvCshGkfs);
    }

    /**
     * 提交数据
     */
    private void postData() {
        // The JSON is built and checked in the order images, then date, then control mode, so the
        // first failed check shows its toast and stops before any request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            // Exactly one identifier is sent: bh when the screen was opened with a business
            // number, otherwise rwbh.
            if (!TextUtils.isEmpty(bh)) {
                jsonObject.put("bh", bh);
            } else {
                jsonObject.put("rwbh", rwbh);
            }
            jsonObject.put("sjLy", "3");
            jsonObject.put("csZt", xjqkCode);

            JSONArray imgList = new JSONArray();
            // Each uploaded file becomes one object holding its save path, original name, type
            // derived from the save path, size, and the USER_ID from shared cache as the uploader.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {

                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject jHistory = new JSONObject();
                    jHistory.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jHistory.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    jHistory.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    jHistory.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jHistory.put("lrrbh", XShareCacheUtils.getInstance().getString("USER_ID"));
                    imgList.put(jHistory);
                }
            }
            // Both outcomes "2" and "3" need at least one uploaded file, although the message
            // speaks only of handover photos.
            if (imgList.length() <= 0) {
                XToastUtil.showToast(this, "请上传出所衔接照片");
                return;
            }
            if(xjqkCode.equals("2") && TextUtils.isEmpty(binding.tvXjTime.getText().toString())){
                XToastUtil.showToast(this, "请选择衔接日期");
                return;
            }
            if(xjqkCode.equals("2") && TextUtils.isEmpty(binding.tvCshGkfs.getText().toString())){
                XToastUtil.showToast(this, "请选择出所后管控方式");
                return;
            }

            // The image array goes under csxjZp for outcome "2" and under qjYcWj for outcome "3",
            // together with that outcome's date field.
            if (xjqkCode.equals("2")) {
                jsonObject.put("csxjZp", imgList);
                jsonObject.put("xjRq",binding.tvXjTime.getText().toString());
                jsonObject.put("csGkfs",cshGkfs);
            }
            if (xjqkCode.equals("3")) {
                jsonObject.put("qjYcWj",imgList);
                jsonObject.put("qjRq",binding.tvQjycTime.getText().toString());
            }
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so the submit request is never sent for a
            // malformed object.
            throw new RuntimeException(e);
        }

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/personinfo/app/csmd/csmdRwWc"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The JSON text is encrypted with SM2Utils.encrypt using the key returned from
        // ProviderHelpers.setEnabledGetString, which is given the submit button, false and the
        // "params_token" key name. The callbacks below turn the button back on.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit,false,"params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this,getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData data = new Gson().fromJson(result, type);
                // On success the task-list refresh event is posted before finish(). On any other
                // status the server's error text is shown and the screen stays open.
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(TaskCsxjInfoActivity.this, getString(R.string.sub_sucess));
                    //刷新任务列表
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();

                } else {
                    XToastUtil.showToast(TaskCsxjInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                // Re-enables the submit button after a failed request so the user can try again.
                // onFinished does the same.
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btSubmit.setEnabled(true);
            }
        });
    }

    private void uploadFile(String path) {
        // Sends a single multipart "file" part. Each successful upload adds one entry to the grid,
        // and only the first item of the response list is used.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this,getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, type);
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddImg.addImage(data.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    // Only a non-zero status shows the server's error text. A success with an
                    // empty list adds nothing and shows no message.
                    XToastUtil.showToast(TaskCsxjInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void openPhotoDialog() {

        // Marks that the next permission grant should start the camera. onPermissionOpenAll checks
        // this value.
        from = 2;
        DialogUtils.showPhotoDialog(this, new TaskCsxjInfoCallback(this,4));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Request code 1 is the camera capture and 188 is
        // the gallery selection.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    // Any failure here, such as a null cameraPhoto or a failed decode, is
                    // reported with a toast and nothing is uploaded.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    // The decoded bitmap is written back by XFileUtil.bitmapToFilePath, and the
                    // captured file is uploaded only when that returns true.
                    if (XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto)) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "照片处理失败，请重试");
                }

            } else if (requestCode == 188) { //选择照片和视频
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null)
                    for (LocalMedia media : selectList) {
                        // A compressed path is preferred and is uploaded without the 20 MB check.
                        // The check applies only to the real-path and path branches.
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            uploadFile(media.getCompressPath());
                        } else if (!TextUtils.isEmpty(media.getRealPath())) { //获取源文件
                            // Integer division by 1000000 (decimal MB) means 19999999 bytes gives
                            // 19 and uploads, while 20000000 bytes gives 20 and shows the size
                            // dialog. The loop then continues, so selected items after the
                            // large one are still uploaded.
                            if (XFileUtil.getFileSize(media.getRealPath()) / 1000000 >= 20) {
                                DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), new TaskCsxjMediaCallback(this,media,0));
                                continue;
                            } else {
                                uploadFile(media.getRealPath());
                            }
                        } else if (!TextUtils.isEmpty(media.getPath())) { //获取系统地址 相机使用
                            // Same decimal MB limit as the real-path branch. The callback index 1
                            // here and 0 above tell TaskCsxjMediaCallback which branch produced
                            // the too-large file.
                            if (XFileUtil.getFileSize(media.getPath()) / 1000000 >= 20) {
                                DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), new TaskCsxjMediaCallback(this,media,1));
                                continue;
                            } else {
                                uploadFile(media.getPath());
                            }
                        }
                    }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity messageEvent) {
        if (messageEvent != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity messageEvent) {
        if (messageEvent != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity messageEvent) {
        if (messageEvent != null) {
            finish();
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();

        if (from == 2) {
            // If storage permission is still missing, this requests it again and leaves
            // cameraPhoto as it was. The camera then starts only on a later grant.
            createFileMuLu();
            if (cameraPhoto != null) {
                // EXTRA_OUTPUT makes the camera write the full-size image into cameraPhoto, which
                // onActivityResult reads back under request code 1.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Prepares the camera's output file, but only when both storage permissions are held;
     * otherwise it just requests them. An existing file at the generated path is deleted and
     * recreated so the capture starts empty. An IOException is only logged, and cameraPhoto keeps
     * the new File object.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE});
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

}
