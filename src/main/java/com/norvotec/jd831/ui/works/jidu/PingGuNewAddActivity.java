/*
 * Collects a risk assessment for one person and submits it, either as a new record or as an edit
 * of the record passed in the "msg" extra. initView reads the intent, sets up the form, loads
 * person data and the last risk levels, and registers for EventBus events. getData then fills the
 * form in edit mode and relies on imageAddImg, which initView creates. Pickers, dictionary dialogs
 * and camera or gallery results write into the code fields and into imageAddImg, whose uploaded
 * file entries become fjList. The submit button either posts an SM2-encrypted JSON save or update,
 * handled by PingGuNewSaveCallback, or, when isSpecialArea is set, completes a task through
 * TaskUtils.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.LiangHuaEntity;
import com.norvotec.jd831.bean.LiangHuaFenEntity;
import com.norvotec.jd831.bean.LiangHuaPostEntity;
import com.norvotec.jd831.bean.LveEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PgChuBuEntity;
import com.norvotec.jd831.bean.PgLowLvlEntity;
import com.norvotec.jd831.bean.PingGuInfoEntity;
import com.norvotec.jd831.bean.PingGuInputEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.bean.TaskCompleteParams;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPingguNewAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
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
import unnamed.CallbackRouter;
import unnamed.CommonHelper;
import unnamed.IdCardHelper;
import unnamed.MultiCallbackDispatcher;
import unnamed.PingGuNewAddClickListener;
import unnamed.PingGuNewAddCallback;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class PingGuNewAddActivity extends XBaseLocaActivity<ActivityPingguNewAddBinding> implements View.OnClickListener {
    /**
     * Labels run from highest risk to no risk. applySelectedRiskLevel turns a label's index into
     * its code as 3 minus the index, so reordering this list changes the codes that are sent.
     */
    private static final ArrayList<String> RISK_LEVELS = new ArrayList<String>() {{
        add("高风险");
        add("中风险");
        add("低风险");
        add("无风险");
    }};
    /**
     * Codes in the same order as RISK_LEVELS, each equal to 3 minus its label's index: index 0
     * gives "3" and index 3 gives "0".
     */
    private static final String[] RISK_LEVEL_CODES = new String[]{"3", "2", "1", "0"};
    /**
     * Region code of the person, taken from person info. It is sent as qxdm to PingGuLvlActivity
     * and as xzqhdm to getFirstRiskInfo.
     */
    private String hjdQxQhdm;
    /**
     * Person shown on the form. It comes from the "info" extra, or is fetched by getUserData when
     * that extra is absent.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * Person id from the "id" extra. It is used as xyrbh in every query and in both submit paths.
     */
    private String peoId = "";
    /**
     * These nine strings are joined as value,name,time into the "info" extra of
     * PingGuInputActivity for tabs 1 to 3. With their empty defaults, each extra reads ",,".
     */
    private String group = "";
    private String groupName = "";
    private String groupTime = "";
    private String next = "";
    private String nextName = "";
    private String nextTime = "";
    private String jdbXz = "";
    private String jdbXzName = "";
    private String jdbXzTime = "";
    /**
     * Status id, first taken from the "yjztbh" extra. getData overwrites it with the edited
     * record's non-null value, while person info fills it only while it is still empty.
     */
    private String yjBh = "";
    private String yjMc = "";
    /**
     * Status code from person info. jingYangPostData sends "0" in its place when it is empty.
     */
    private String crwRwlxCode;
    /**
     * Risk-level code list in StrUtils.listToString form. It is set from the last-risk query, the
     * edited record or a LveEntity event, and is passed to PingGuLvlActivity and getFirstRiskInfo.
     */
    private String fxdjListString = "";
    /**
     * Scores are kept as numeric strings so that StrUtils.add can sum them. cbpgPoint comes from
     * getCbPgPoint; the rest are recomputed in onEvent(LiangHuaPostEntity).
     */
    private String cbpgPoint = "0";
    private String pgFz = "0";
    private String lhFz = "0";
    /**
     * Becomes "1" when any low-level item is chosen and "2" when none is; it stays empty until
     * such an event arrives.
     */
    private String sfTg = "";
    private String fxXwFz = "0";
    private String cbPgJg = "";
    /**
     * Starts at 1 and is set to 0 when the photo dialog opens.
     */
    private int from = 1;
    /**
     * Lists kept from the last scoring event. ffxList is also read while scoring the unchosen
     * items, so it can carry over from an earlier event.
     */
    private List<LiangHuaEntity> listChoiceBean;
    private List<LiangHuaFenEntity> fxList;
    private List<LiangHuaFenEntity> ffxList;
    private List<LiangHuaEntity> listNoBean;
    private List<PgLowLvlEntity.SubItemListBean> subItemListBeanList;
    private String khl;
    private LveEntity lveEntity;
    /**
     * Set to 1 when the camera option is picked, so that onPermissionOpenAll opens the camera once
     * permissions are granted.
     */
    private int choiceOpen = 0;//0=不是 1是

    private String fxdj = "";//风险等级
    private String fxlb = "";//风险类别
    private String jcFs = "";//检测方式
    private String jcJg = "";//检测结果
    private String sqmj = "";
    private String jdsg = "";//禁毒社工
    /**
     * Id of the social worker picked through WorkChoiceListActivity or loaded from the edited
     * record. jdsg and jdsgbh are sent only when it is set.
     */
    private String workId = "";
    private String wgy = "";//网格员
    private String sqylwsry = "";//社区医疗卫生人员

    /**
     * Target file for the camera capture. createFileMuLu recreates it empty, and it is read back
     * for request code 1.
     */
    private File cameraPhoto;
    /**
     * Uri of cameraPhoto, passed as EXTRA_OUTPUT and reused when the captured bitmap is written
     * back to the file.
     */
    private Uri photoUri;
    /**
     * Task from the "taskDetail" extra, used by jingYangPostData. A failed cast is caught and
     * leaves the field null.
     */
    private TaskCenListEntity taskDetail;
    /**
     * Number of the edited record, set only in edit mode. PingGuNewSaveCallback reads this field,
     * renWu and pro directly from the same package.
     */
    String pingBh;
    String renWu;
    String pro;
    /**
     * Value of the "zjwc" extra. isSpecialArea can only be true when this is true.
     */
    private boolean zjwc = false;

    /**
     * Image grid holding up to 4 uploaded file entries. Its paths become fjList and also limit how
     * many gallery images can still be picked.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Copied from the edited record and sent back unchanged as approval.
     */
    private String approval;

    // Static entry points used by the callback dispatcher classes
    public static void onPhotoSourceChosen(PingGuNewAddActivity activity, String tag, String poi) {
        activity.choosePhotoSource(tag, poi);
    }

    public static void onTimePicked(PingGuNewAddActivity activity, Date date, View view) {
        activity.applyPickedTime(date, view);
    }

    public static void showTestTypeDialog(PingGuNewAddActivity activity, List list) {
        activity.openTestTypeDialog(list);
    }

    public static void onPeopleInfoLoaded(PingGuNewAddActivity activity, PeopleInfoEntity entity) {
        activity.applyPeopleInfo(entity);
    }

    public static void showRiskCategoryDialog(PingGuNewAddActivity activity, List list) {
        activity.openRiskCategoryDialog(list);
    }

    public static void onRiskTypeClick(PingGuNewAddActivity activity, View view) {
        activity.pickRiskType(view);
    }

    public static void showPhotoDialog(PingGuNewAddActivity activity) {
        activity.openPhotoDialog();
    }

    public static void onRiskLevelSelected(PingGuNewAddActivity activity, BaseStringSelectDialog dialog) {
        activity.applySelectedRiskLevel(dialog);
    }

    public static void showRiskLevelDialog(PingGuNewAddActivity activity, View view) {
        activity.onRiskLevelClick(view);
    }

    public static void ignoreDatePicked(Date date, View view) {
        dealTimePicked2(date, view);
    }

    public static void onWorkChoiceClick(PingGuNewAddActivity activity, View view) {
        activity.pickWorkChoice(view);
    }

    public static void onTestResultClick(PingGuNewAddActivity activity, View view) {
        activity.pickTestResult(view);
    }

    public static void ignoreDatePickedAlt(Date date, View view) {
        discardDatePicked(date, view);
    }

    public static void onTestTypeClick(PingGuNewAddActivity activity, View view) {
        activity.pickTestType(view);
    }

    public static void showTestResultDialog(PingGuNewAddActivity activity, List list) {
        activity.openTestResultDialog(list);
    }

    /**
     * Shows the four risk labels with a confirm button. The confirm goes through a
     * MultiCallbackDispatcher that holds this activity, the dialog and tag 8.
     */
    private void onRiskLevelClick(View view) {
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", RISK_LEVELS);
        dialog.setOnClickDataListener(new MultiCallbackDispatcher(this, dialog, 8));
        dialog.show();
    }

    /**
     * Fills the region code, status and name from a person entity. yjBh keeps any value that is
     * already set. The status name and code come from the entity's own ryyjzt rather than from its
     * yjztbhList.
     */
    private void applyPeopleInfo(PeopleInfoEntity entity) {
        hjdQxQhdm = entity.getHjdQxQhdm();
        if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null && TextUtils.isEmpty(yjBh)) {
            yjBh = entity.getYjztbhList().get(0).getYjztbh();
        }
        if (entity.getRyyjzt() != null) {
            yjMc = entity.getRyyjzt().getName();
            crwRwlxCode = entity.getRyyjzt().getCode();
        }
        binding.tvName.setText(entity.getXm());
    }
    /**
     * Hides the nine optional rows when isSpecialArea is set and shows them otherwise, so it has
     * to run after initView computes that flag.
     */
    private void showJiangyangView() {
        int visibility = isSpecialArea ? View.GONE : View.VISIBLE;
        binding.llRiskType.setVisibility(visibility);
        binding.llTestType.setVisibility(visibility);
        binding.llTestResult.setVisibility(visibility);
        binding.llPoliceName.setVisibility(visibility);
        binding.llSocialWorker.setVisibility(visibility);
        binding.llGridMember.setVisibility(visibility);
        binding.llMedicalStaff.setVisibility(visibility);
        binding.llProofMaterials.setVisibility(visibility);
        binding.llRemark.setVisibility(visibility);
    }
    /**
     * 获取人员信息
     */
    private void getUserData() {
        // The query is built from xyrbh=peoId and the stored token, then sent as a GET to
        // querySimple without a loading dialog. Failures are ignored and the form keeps its
        // blanks.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String dataString) {
                XResultData<PeopleInfoEntity> xResultData = new Gson().fromJson(dataString, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // Only status 0 with data updates the form. The id number is shown masked by
                // StrUtils.hideIdCard, or as "-" when it is null or empty.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    peopleListEntity = xResultData.getData();
                    hjdQxQhdm = peopleListEntity.getHjdQxQhdm();
                    if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                        if (TextUtils.isEmpty(yjBh)) {
                            yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                        }
                        // Unlike applyPeopleInfo, this reads the status from the first list entry.
                        if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                            yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                            crwRwlxCode = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getCode();
                        }
                    }
                    binding.tvName.setText(peopleListEntity.getXm());
                    if (peopleListEntity.getZjhm() != null && !TextUtils.isEmpty(peopleListEntity.getZjhm())) {
                        binding.tvIdCard.setText(StrUtils.hideIdCard(peopleListEntity.getZjhm()));
                    } else {
                        binding.tvIdCard.setText("-");
                    }
                }
            }

            @Override
            public void onFinished() {
            }

        });
    }

    private void applySelectedRiskLevel(BaseStringSelectDialog dialog) {
        // Maps the label to its code as 3 minus its index; for example "中风险" at index 1 gives "2".
        // The risk type is cleared because categories are filtered by level, so an earlier
        // category may not belong to the new level.
        String riskLevel = dialog.getData();
        binding.tvRiskLevel.setText(riskLevel);
        fxdj = String.valueOf(3 - RISK_LEVELS.indexOf(riskLevel));
        binding.tvRiskType.setText("");
        fxlb = "";
    }

    private void pickRiskType(View view) {
        // openRiskCategoryDialog keeps only categories whose bz equals fxdj, so without a level
        // there would be nothing to match.
        if (TextUtils.isEmpty(fxdj)) {
            XToastUtil.showToast(this, "请先选择风险级别");
            return;
        }
        FactoryUtils.getBaseDataType(this, "pgfxlb", new PingGuNewAddCallback(this, 3));
    }

    private void pickTestType(View view) {
        FactoryUtils.getBaseDataType(this, "lg_xdry_jc_fs", new PingGuNewAddCallback(this, 4));
    }

    private void pickTestResult(View view) {
        FactoryUtils.getBaseDataType(this, "lg_xdry_jc_jg", new PingGuNewAddCallback(this, 6));
    }

    private void openPhotoDialog() {
        from = 0;
        DialogUtils.showPhotoDialog(this, new PingGuNewAddCallback(this, 2));
    }

    private void choosePhotoSource(String tag, String poi) {
        // Tag "1" means the camera: permissions are requested first, and onPermissionOpenAll opens
        // the camera guided by choiceOpen. Any other tag opens the gallery.
        if (tag.equals("1")) {
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // The gallery needs at least 1 pick and allows at most 4 minus the images already
            // present; for example, with 1 image present, 3 more can be picked. Results return
            // with request code 188.
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()).setCompressEngine(new XImageFileCompressEngine()).setMinSelectNum(1).setMaxSelectNum(4 - imageAddImg.getPaths().size()).forResult(188);
        }
    }

    private void createFileMuLu() {
        // The file is created only when both storage permissions are granted. Otherwise
        // permissions are requested again and cameraPhoto keeps its old value, which is null on
        // first use, so onPermissionOpenAll skips the camera.
        if (ContextCompat.checkSelfPermission(PingGuNewAddActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(PingGuNewAddActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(PingGuNewAddActivity.this));
            try {
                // Deleting and recreating the file gives the camera an empty file at the path from
                // PhotoUtil.createPath. An IOException is only printed.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    private void pickWorkChoice(View view) {
        // The picked worker comes back as a WorksEntity event, handled by onEvent(WorksEntity).
        XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class);
    }

    @Override
    public void getData() {
        // Edit mode is entered only when the "msg" extra holds a record. Without it, the form
        // stays as initView set it.
        PingGuInfoEntity homeEntity = (PingGuInfoEntity) getIntent().getSerializableExtra("msg");
        if (homeEntity != null) {
            setTitle("社会面吸毒人员风险评估编辑");
            pingBh = homeEntity.getBh() + "";
            if (homeEntity.getYjztbh() != null) {
                yjBh = homeEntity.getYjztbh() + "";
            }
            yjMc = homeEntity.getYjztmc();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            if (!TextUtils.isEmpty(homeEntity.getPgsj())) {
                // Keeps only the text before the first space, which drops any time part.
                binding.tvPgTime.setText(homeEntity.getPgsj().split(" ")[0]);
            }
            if (!TextUtils.isEmpty(homeEntity.getFxdj())) {
                binding.tvRiskLevel.setText(homeEntity.getFxdj());
                fxdj = homeEntity.getFxdjCode();
            }
            // Each nested name/code object may be missing. The catch leaves that field and its
            // code empty instead of stopping the rest of the fill.
            try {
                if (!TextUtils.isEmpty(homeEntity.getFxlb().getName())) {
                    binding.tvRiskType.setText(homeEntity.getFxlb().getName());
                    fxlb = homeEntity.getFxlb().getCode();
                }
            } catch (Exception e) {
            }
            try {
                if (!TextUtils.isEmpty(homeEntity.getJcFs().getName())) {
                    binding.tvTestType.setText(homeEntity.getJcFs().getName());
                    jcFs = homeEntity.getJcFs().getCode();
                }
            } catch (Exception e) {
            }
            try {
                if (!TextUtils.isEmpty(homeEntity.getJcJg().getName())) {
                    binding.tvTestResult.setText(homeEntity.getJcJg().getName());
                    jcJg = homeEntity.getJcJg().getCode();
                }
            } catch (Exception e) {
            }
            binding.etPoliceName.setText(homeEntity.getPcszrmj());
            binding.etSocialWorker.setText(homeEntity.getJdsg());
            // Keeps the record's social worker id, so postData still sends jdsg and jdsgbh without
            // the worker being picked again.
            if (homeEntity.getJdsgbh() != null) {
                workId = homeEntity.getJdsgbh();
            }
            binding.etGridMember.setText(homeEntity.getWgy());
            binding.etMedicalStaff.setText(homeEntity.getSqylwsry());
            approval = homeEntity.getApproval();
            // Rebuilds the level list string and an LveEntity from the record's level codes.
            if (homeEntity.getFxdjList() != null && homeEntity.getFxdjList().size() > 0) {
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < homeEntity.getFxdjList().size(); i++) {
                    stringList.add(homeEntity.getFxdjList().get(i).getDm());
                }
                fxdjListString = StrUtils.listToString(stringList);
                lveEntity = new LveEntity();
                lveEntity.setDm(stringList);
            }
            // Existing attachments are re-added as file entries, so they appear in the grid and
            // are sent again in fjList.
            if (homeEntity.getFjList() != null && homeEntity.getFjList().size() > 0) {
                for (int i = 0; i < homeEntity.getFjList().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(homeEntity.getFjList().get(i).getLj());
                    ossFileEntity.setOriginName(homeEntity.getFjList().get(i).getMc());
                    ossFileEntity.setFileSize(homeEntity.getFjList().get(i).getDx());
                    imageAddImg.addImage(ossFileEntity);
                    imageAddImg.notifyData();
                }
            }
            binding.tvRemark.setText(homeEntity.getBz());
        }

    }

    @Override
    public void initView() {
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        yjBh = getIntent().getStringExtra("yjztbh");
        khl = getIntent().getStringExtra("khl");
        zjwc = getIntent().getBooleanExtra("zjwc", false);
        // True only when the user's region code starts with "510603" and the "zjwc" extra is true.
        // It hides the optional rows and routes submit to jingYangPostData.
        isSpecialArea = UserInfoUtils.getUserInfo().getYhXzqhdm().startsWith("510603") && zjwc;
        try {
            taskDetail = (TaskCenListEntity) getIntent().getSerializableExtra("taskDetail");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after isSpecialArea is set, so the hidden rows match the flag.
        showJiangyangView();
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Prefills today's date before any person data is loaded.
        initFirstView();

        // Same fill as getUserData's success path, but using the person passed in "info" instead
        // of a network call.
        if (peopleListEntity != null) {
            hjdQxQhdm = peopleListEntity.getHjdQxQhdm();
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                if (TextUtils.isEmpty(yjBh)) {
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                }
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                    yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                    crwRwlxCode = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getCode();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            if (peopleListEntity.getZjhm() != null && !TextUtils.isEmpty(peopleListEntity.getZjhm())) {
                IdCardHelper.showHiddenIdCard(peopleListEntity, binding.tvIdCard);
            } else {
                binding.tvIdCard.setText("-");
            }
        }

        // A network fetch is made only when no person was passed in.
        if (peopleListEntity == null && peoId != null) {
            getUserData();
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        if (binding.tvImgInfo != null) {
            binding.tvImgInfo.setText(Html.fromHtml("风险评估表或其他证明材料，支持png、jpeg格式。"));
        }

        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // The limit of 4 matches the gallery's 4 minus current count.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(new PingGuNewAddCallback(this, 0));
        // Paired with unregister in onDestroy. Registration is needed for the WorksEntity,
        // InputEntity and LveEntity events below.
        EventBus.getDefault().register(this);
        // When a "tag" extra is present, person info is also fetched through
        // FactoryUtils.getUserData with callback tag 1.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(this, peoId, new PingGuNewAddCallback(this, 1));
        }

        // Loads the last risk levels so that the tv_lvl row can pass them on.
        getLastRisk();
        setTitle("社会面吸毒人员风险评估新建");
        binding.tvRiskLevel.setOnClickListener(this);
        binding.tvRiskType.setOnClickListener(this);
        binding.tvTestResult.setOnClickListener(this);

        // These replace the listeners just set to this. A View keeps only the last one, so these
        // four fields are handled by PingGuNewAddClickListener.
        binding.tvRiskLevel.setOnClickListener(new PingGuNewAddClickListener(this,0));
        binding.tvRiskType.setOnClickListener(new PingGuNewAddClickListener(this,1));
        binding.tvTestResult.setOnClickListener(new PingGuNewAddClickListener(this,2));
        binding.tvTestType.setOnClickListener(new PingGuNewAddClickListener(this,3));
        binding.etSocialWorker.setOnClickListener(new PingGuNewAddClickListener(this,4));

        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        boolean isShuangliu = !TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("500154");
        // For region codes starting with "500154", the proof-material title icon is removed. This
        // matches postData, which skips the proof requirement for those users.
        if (isShuangliu) {
            binding.tvProofMaterialsTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void initListener() {
        // The submit, date and remark rows go through onClick. The level, category, test and
        // worker rows use the PingGuNewAddClickListener instances set in initView.
        binding.btSure.setOnClickListener(this);
        binding.tvPgTime.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
    }

    private void initFirstView() {
        // The default date is today in yyyy-MM-dd, the same format the picker writes and dealTime
        // expects.
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = sdf.format(calendar.getTime());
            binding.tvPgTime.setText(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Set once in initView. It decides which rows showJiangyangView hides and which submit path
     * bt_sure uses.
     */
    private boolean isSpecialArea = false;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ks_time) {
            // The date pickers show year, month and day only, and run from the start date set here
            // up to the current time.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.configureTimePickerRange(new TimePickerBuilder(this, new CallbackRouter(25)), new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_js_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(new TimePickerBuilder(this, new CallbackRouter(26)), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.bt_sure) {
            // Submitting goes ahead only when ButtonUtils.isFastClick returns true. Special areas
            // take the task path; all others post the assessment.
            if (ButtonUtils.isFastClick()) {
                if (isSpecialArea) {
                    jingYangPostData();
                } else {
                    postData();
                }
            }
        } else if (view.getId() == R.id.tv_pg_time) {
            // Same range as the pickers above. The assessment date picker is given a
            // PingGuNewAddCallback with tag 5.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.configureTimePickerRange(new TimePickerBuilder(this, new PingGuNewAddCallback(this, 5)), new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_cheng_su) {
            // The two statement inputs use tabs 1 and 2, which onEvent(InputEntity) ignores.
            Bundle bundle = CommonHelper.makeBundle("title", "本人陈述", "hint", "请输入本人陈述");
            bundle.putInt("tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_lxr_su) {
            Bundle bundle = CommonHelper.makeBundle("title", "主要联系人陈述", "hint", "请输入主要联系人陈述");
            bundle.putInt("tab", 2);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_remark) {
            // Remark input with a 500 limit and the current text prefilled under "info". The
            // result returns as an InputEntity event.
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putString("len", "500");
            StringHelper.putTextIntoBundle(binding.tvRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_pg_group || view.getId() == R.id.lin_gz) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "工作小组评估情况");
            bundle.putInt("tab", 1);
            // Each of the three assessment screens gets its own tab number plus its value, name
            // and time joined with commas.
            bundle.putString("info", group + "," + groupName + "," + groupTime);
            XIntentUtil.redirectToNextActivity(this, PingGuInputActivity.class, bundle);
        } else if (view.getId() == R.id.tv_next || view.getId() == R.id.lin_gz_jh) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "下一步工作计划");
            bundle.putInt("tab", 2);
            bundle.putString("info", next + "," + nextName + "," + nextTime);
            XIntentUtil.redirectToNextActivity(this, PingGuInputActivity.class, bundle);
        } else if (view.getId() == R.id.tv_jdb || view.getId() == R.id.lin_jdb) {
            Bundle bundle = StringHelper.createStringBundle("title", "街道（乡镇）禁毒办评估情况");
            bundle.putString("info", jdbXz + "," + jdbXzName + "," + jdbXzTime);
            bundle.putInt("tab", 3);
            XIntentUtil.redirectToNextActivity(this, PingGuInputActivity.class, bundle);
        } else if (view.getId() == R.id.tv_lvl) {
            // Passes the current level list, region code, person id and status id. The chosen
            // levels return as a LveEntity event.
            Bundle bundle = new Bundle();
            bundle.putString("info", fxdjListString);
            bundle.putString("qxdm", hjdQxQhdm);
            bundle.putString("xyrbh", peoId);
            bundle.putString("ryyjzt", yjBh);
            XIntentUtil.redirectToNextActivity(this, PingGuLvlActivity.class, bundle);
        } else if (view.getId() == R.id.tv_low_lvl) {
            XIntentUtil.redirectToNextActivity(this, PingLowLvlActivity.class);
        }
    }

    private void openTestResultDialog(List list) {
        // The dialog shows dictionary entries; on confirm, the row shows mc and the code field
        // stores dm.
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
        dialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
            @Override
            public void onSuccess() {
                binding.tvTestResult.setText(dialog.getData().getMc());
                jcJg = dialog.getData().getDm();
            }
        });
        dialog.show();
    }

    private void openTestTypeDialog(List list) {
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
        dialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
            @Override
            public void onSuccess() {
                binding.tvTestType.setText(dialog.getData().getMc());
                jcFs = dialog.getData().getDm();
            }
        });
        dialog.show();
    }

    private void openRiskCategoryDialog(List list) {
        // An empty or missing dictionary shows a toast and opens no dialog.
        if (list == null || list.isEmpty()) {
            XToastUtil.showToast(this, "未获取到风险类别数据");
            return;
        }
        // Keeps entries whose bz equals fxdj; for example, fxdj "2" keeps only categories with bz
        // "2". If none remain, a toast is shown instead of the dialog.
        ArrayList<ZiDianEntity> filteredList = new ArrayList<>();
        for (ZiDianEntity entity : (List<ZiDianEntity>) list) {
            if (fxdj.equals(entity.getBz())) {
                filteredList.add(entity);
            }
        }
        if (filteredList.isEmpty()) {
            XToastUtil.showToast(this, "当前风险级别下没有可选的风险类别");
            return;
        }
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, filteredList);
        dialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
            @Override
            public void onSuccess() {
                binding.tvRiskType.setText(dialog.getData().getMc());
                fxlb = dialog.getData().getDm();
            }
        });
        dialog.show();
    }

    private static void discardDatePicked(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.format(date);
    }

    private void applyPickedTime(Date date, View v) {
        // Writes the picked date into the assessment date field as yyyy-MM-dd.
        String dateStr = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvPgTime.setText(dateStr);
    }

    private static void dealTimePicked2(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.format(date);
    }

    /**
     * Validates the form, builds the JSON body and posts it SM2-encrypted. The response is handled
     * by PingGuNewSaveCallback.
     */
    private void postData() {
        // Checks run in this order: date, level, category, then proof images. The first failure
        // shows a toast and stops the submit.
        if (StringHelper.isTextViewEmpty(binding.tvPgTime)) {
            XToastUtil.showToast(this, "请选择评估日期");
            return;
        }
        if (TextUtils.isEmpty(fxdj)) {
            XToastUtil.showToast(this, "请选择风险级别");
            return;
        }
        if (TextUtils.isEmpty(fxlb)) {
            XToastUtil.showToast(this, "请选择风险类别");
            return;
        }
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        boolean isShuangliu = !TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("500154");
        // Proof images are required except for region codes starting with "500154".
        if (!isShuangliu && imageAddImg.getPaths().size() <= 0) {
            XToastUtil.showToast(this, "请上传证明材料");
            return;
        }

        String itfName = "";
        // Updates only when editing (pingBh set) and renWu is not "2". A new record or a "2" task
        // always saves; for example, editing with renWu "2" still calls saveAssessV2.
        if ((!TextUtils.isEmpty(pingBh)) && (TextUtils.isEmpty(renWu) || !renWu.equals("2"))) {
            itfName = "/assess/app/drugAssess/updateAssessV2";
        } else {
            itfName = "/assess/app/drugAssess/saveAssessV2";
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), itfName));
        JSONObject objectMap = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // bh is sent only when editing without a "pro" extra, so with pro set the body carries
            // no record number.
            if (!TextUtils.isEmpty(pingBh) && TextUtils.isEmpty(pro)) {
                objectMap.put("bh", pingBh);//评估编号
            }
            objectMap.put("dataType", 1);
            objectMap.put("sjLy", "3");
            objectMap.put("xyrxm", binding.tvName.getText().toString());
            objectMap.put("xyrbh", peoId);
            objectMap.put("yjztbh", yjBh);
            objectMap.put("yjztmc", yjMc);
            // dealTime adds " 00:00:00" to the date-only text from the picker.
            objectMap.put("pgsj", dealTime(binding.tvPgTime.getText().toString()));
            objectMap.put("bz", binding.tvRemark.getText().toString());
            objectMap.put("approval", approval);
            objectMap.put("lng", XShareCacheUtils.getInstance().getString("lon"));
            objectMap.put("lat", XShareCacheUtils.getInstance().getString("lat"));

            JSONArray childObjs = new JSONArray();
            // Each uploaded file becomes an entry with its path, name, extension from
            // StrUtils.getFileType, and size.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject childObj = new JSONObject();
                    childObj.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    childObj.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    childObj.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    childObj.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    childObjs.put(childObj);
                }
            }
            objectMap.put("fjList", childObjs);//证明材料
            objectMap.put("fxdj", fxdj);
            // Category, test method and test result codes are sent as integers, while fxdj stays a
            // string. The optional codes are left out when empty.
            objectMap.put("fxlb", Integer.parseInt(fxlb));
            if(!TextUtils.isEmpty(jcFs)){
                objectMap.put("jcFs", Integer.parseInt(jcFs));
            }
            if(!TextUtils.isEmpty(jcJg)){
                objectMap.put("jcJg",Integer.parseInt(jcJg));
            }
            if (!TextUtils.isEmpty(binding.etPoliceName.getText().toString())) {
                objectMap.put("pcszrmj", binding.etPoliceName.getText().toString());
            }
            // A typed social worker name is sent only together with a picked or loaded worker id.
            if(!TextUtils.isEmpty(workId)){
            objectMap.put("jdsg",binding.etSocialWorker.getText().toString());
            objectMap.put("jdsgbh",workId);
            }
            if (!TextUtils.isEmpty(binding.etGridMember.getText().toString())) {
                objectMap.put("wgy",binding.etGridMember.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.etMedicalStaff.getText().toString())) {
                objectMap.put("sqylwsry",binding.etMedicalStaff.getText().toString());
            }
        } catch (JSONException e) {
        }
        // PingGuNewSaveCallback receives objectMap so it can log the plain body when the server
        // rejects it, and it re-enables btSure on failure.
        String encryptString = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), objectMap.toString());
        XHttpUtils.postJson(this, params, encryptString, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true,
                new PingGuNewSaveCallback(this, objectMap));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView, so events no longer reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private String dealTime(String time) {
        // Empty text stays empty. Text ending in ":00" is taken as a full time and kept. Anything
        // else gets " 00:00:00" appended; for example, yyyy-MM-dd becomes yyyy-MM-dd 00:00:00.
        String returnTime = "";
        if (TextUtils.isEmpty(time)) {
            returnTime = "";
        } else {
            if (time.endsWith(":00")) {
                returnTime = time;
            } else {
                returnTime = time + " 00:00:00";
            }
        }
        return returnTime;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or gallery leaves the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Gallery picks (188, with 909 handled the same way) are watermarked and copied to
            // private storage one at a time. A file that fails shows a toast; each other file is
            // uploaded separately.
            if (requestCode == 188) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            String filePath = XFileUtil.saveAlbumWithWatermarkToPrivate(PingGuNewAddActivity.this, media);
                            if (TextUtils.isEmpty(filePath)) {
                                XToastUtil.showToast(this, "处理图片失败，请重试");
                            } else {
                                uploadFile(filePath);
                            }
                        }
                    }
                }
                return;
            }
            if (requestCode == 1) {
                // The camera wrote to cameraPhoto. The bitmap is decoded and written back through
                // XFileUtil.bitmapToFilePath before upload, and any failure or exception only
                // shows a toast.
                try {
                    Bitmap bMap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean flag = XFileUtil.bitmapToFilePath(this, bMap, photoUri, cameraPhoto);
                    if (flag) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "处理图片失败，请重试");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(this, "处理图片失败，请重试");
                }
                return;
            }
            if (requestCode == 909) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            String filePath = XFileUtil.saveAlbumWithWatermarkToPrivate(PingGuNewAddActivity.this, media);
                            if (TextUtils.isEmpty(filePath)) {
                                XToastUtil.showToast(this, "处理图片失败，请重试");
                            } else {
                                uploadFile(filePath);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    private void uploadFile(String fileUrl) {
        // Multipart upload under "file" with an uploading dialog. On status 0, only the first
        // returned entry is added to the grid; otherwise the error text is shown. Network failures
        // are silent.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(fileUrl));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(String dataString) {
                        XResultData<List<OssFileEntity>> xResultData = new Gson().fromJson(dataString, new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                        if (xResultData.getStatus() == 0) {
                            //成功
                            if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                                imageAddImg.addImage(xResultData.getData().get(0));
                                imageAddImg.notifyData();
                            }
                        } else {
                            XToastUtil.showToast(PingGuNewAddActivity.this, xResultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    private void getLastRisk() {
        // Uses the same query form as getUserData. The response's dm codes become fxdjListString;
        // a failure, error status or empty list leaves it unchanged.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/assess/app/drugAssess/lastRisk?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String dataString) {
                XResultData<List<ZiDianEntity>> xResultData = new Gson().fromJson(dataString, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null && !xResultData.getData().isEmpty()) {
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < xResultData.getData().size(); i++) {
                            stringList.add(xResultData.getData().get(i).getDm());
                        }
                        fxdjListString = StrUtils.listToString(stringList);
                    }
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void jingYangPostData() {
        // The special-area submit checks only the date and the level. It sends the date as shown,
        // without dealTime.
        if (StringHelper.isTextViewEmpty(binding.tvPgTime)) {
            XToastUtil.showToast(this, "请选择评估时间");
            return;
        }
        if (TextUtils.isEmpty(fxdj)) {
            XToastUtil.showToast(this, "请选择风险级别");
            return;
        }
        TaskCompleteParams completionInfo = new TaskCompleteParams();
        completionInfo.setFxdj(fxdj);
        completionInfo.setPgsj(binding.tvPgTime.getText().toString());
        completionInfo.setXyrxm(binding.tvName.getText().toString());
        // In edit mode without "pro", a task is built from the form's person and status, with type
        // code "6" and status code "0" when none is known, and the record number goes in ywbbh.
        // Otherwise the task from the intent is used.
        if ((!TextUtils.isEmpty(pingBh)) && TextUtils.isEmpty(pro)) {
            taskDetail = new TaskCenListEntity();
            taskDetail.setXyrbh(peoId);
            taskDetail.setYjztbh(yjBh);
            taskDetail.setRyyjzt(new CodeNameEntity(yjMc, TextUtils.isEmpty(crwRwlxCode) ? "0" : crwRwlxCode));
            taskDetail.setRwRwlx(new CodeNameEntity("评估", "6"));
            completionInfo.setYwbbh(pingBh);//评估编号
        }
        // On success, PingGuListEntity is posted to subscribers and the screen closes. On failure,
        // the server message is shown.
        TaskUtils.completeTask(mContext, taskDetail, completionInfo, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(mContext, msg);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String dataString) {
                EventBus.getDefault().post(new PingGuListEntity());
                finish();
            }
        });
    }

    @Override
    public void onPermissionOpenAll() {
        // Only the camera choice continues here. createFileMuLu makes the file, its Uri goes in
        // EXTRA_OUTPUT, and the capture returns with request code 1. If the file could not be
        // made, nothing opens.
        super.onPermissionOpenAll();
        if (choiceOpen == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(PingGuNewAddActivity.this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public ActivityPingguNewAddBinding getViewBinding() {
        return ActivityPingguNewAddBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity worksEntity) {
        if (worksEntity != null) {
            binding.etSocialWorker.setText(worksEntity.getYhXm());//姓名
            workId = worksEntity.getId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity != null && inputEntity.getTab() != 1 && inputEntity.getTab() != 2) {
            binding.tvRemark.setText(inputEntity.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuInputEntity inputEntity) {
        if (inputEntity != null && inputEntity.getTab() != 1 && inputEntity.getTab() != 2) {
            inputEntity.getTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LveEntity lveEntity) {
        if (lveEntity != null) {
            this.lveEntity = lveEntity;
            fxdjListString = StrUtils.listToString(lveEntity.getDm());
            getCbPgPoint();
        }
    }

    private void getCbPgPoint() {
        // The query combines the region code, the level list and the token. On status 0, cbpgPoint
        // takes the score through StrUtils.getDev with "0" as its second argument, and cbPgJg
        // takes the result text; otherwise the error is shown.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("xzqhdm=").append(hjdQxQhdm).append("&fxdj="), fxdjListString, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/assess/app/lhpg/getFirstRiskInfo?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String dataString) {
                XResultData<PgChuBuEntity> xResultData = new Gson().fromJson(dataString, new TypeToken<XResultData<PgChuBuEntity>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    cbpgPoint = StrUtils.getDev(xResultData.getData().getScore(), "0");
                    cbPgJg = xResultData.getData().getFirstRiskStr();
                } else {
                    XToastUtil.showToast(PingGuNewAddActivity.this, xResultData.getErrorInfo());
                }
            }
        });
    }

    /**
     * When from is 1, recomputes every score from a scoring event. Otherwise it sets sfTg from the
     * low-level choices.
     */
    public void onEvent(LiangHuaPostEntity dataBean) {
        if (dataBean != null) {
            if (dataBean.getFrom() == 1) {
                // Totals restart from "0" on each event, so a repeated event replaces the scores
                // instead of adding to them.
                String fzLhChoiceStr = "0";//量化选择总分
                String fzNoLhChoiceStr = "0";//量化未选择总分
                fxXwFz = "0";
                pgFz = "0";
                lhFz = "0";
                if (dataBean.getListChoiceBean() != null) {
                    listChoiceBean = dataBean.getListChoiceBean();
                    for (int i = 0; i < dataBean.getListChoiceBean().size(); i++) {
                        LiangHuaEntity bean = dataBean.getListChoiceBean().get(i);
                        if (bean != null && bean.getLhpgXxList() != null) {
                            for (int j = 0; j < bean.getLhpgXxList().size(); j++) {
                                fzLhChoiceStr = StrUtils.add(fzLhChoiceStr, bean.getLhpgXxList().get(j).getFz());
                            }
                        }
                    }
                }
                if (dataBean.getFfxList() != null) {
                    ffxList = dataBean.getFfxList();
                }
                // For unchosen items, each option's bh is matched against ffxList, and every match
                // adds its df.
                if (dataBean.getListNoBean() != null) {
                    listNoBean = dataBean.getListNoBean();
                    for (int i = 0; i < dataBean.getListNoBean().size(); i++) {
                        LiangHuaEntity bean = dataBean.getListNoBean().get(i);
                        if (bean != null && bean.getLhpgXxList() != null) {
                            for (int j = 0; j < bean.getLhpgXxList().size(); j++) {
                                for (int k = 0; k < ffxList.size(); k++) {
                                    if (bean.getLhpgXxList().get(j).getBh().equals(ffxList.get(k).getBh())) {
                                        fzNoLhChoiceStr = StrUtils.add(fzNoLhChoiceStr, ffxList.get(k).getDf());
                                    }
                                }
                            }
                        }
                    }
                }
                lhFz = StrUtils.add(fzLhChoiceStr, fzNoLhChoiceStr);
                if (dataBean.getFxList() != null) {
                    fxList = dataBean.getFxList();
                    for (int i = 0; i < dataBean.getFxList().size(); i++) {
                        fxXwFz = StrUtils.add(fxXwFz, dataBean.getFxList().get(i).getDf());
                    }
                }
                // For example, chosen options scoring 2 and 3 plus one unchosen match of 1 give
                // lhFz 6. With cbpgPoint 4 and fxList scores totalling 2, pgFz is 12.
                pgFz = StrUtils.add(StrUtils.add(lhFz, cbpgPoint), fxXwFz);
                Integer.parseInt(pgFz);
            } else {
                // sfTg becomes "1" if any entry has choiceSFtg "1", else "2". A null or empty list
                // leaves it unchanged.
                if (dataBean.getPgLowLvlEntityList() != null && dataBean.getPgLowLvlEntityList().size() > 0) {
                    subItemListBeanList = dataBean.getPgLowLvlEntityList();
                    String haveChoiceDatas = "";
                    for (int i = 0; i < dataBean.getPgLowLvlEntityList().size(); i++) {
                        if (dataBean.getPgLowLvlEntityList().get(i).getChoiceSFtg().equals("1")) {
                            haveChoiceDatas = "1";
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(haveChoiceDatas)) {
                        sfTg = "2";
                    } else {
                        sfTg = "1";
                    }
                }
            }
        }
    }
}
