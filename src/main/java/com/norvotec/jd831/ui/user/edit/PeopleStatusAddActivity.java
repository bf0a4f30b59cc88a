/*
 * Records one status change for one person. initView reads the status type code and the person and
 * task identifiers from the launching intent and shows only the form section for that type;
 * getData builds one image grid per attachment group; initListener routes taps to pickers, dialogs
 * and the text-entry screen. The public static methods take the activity as an argument and
 * forward to private handlers, so the separate listener classes handed to pickers and dialogs can
 * reach them; the handlers keep codes in fields and write labels into the bound views. A photo is
 * taken or picked for the grid whose number sits in from, uploaded by uploadFile, and added to
 * that grid when the server replies. The submit button runs postHeChaData when the intent carries
 * a HeChaJumpBean and postData otherwise; both validate the visible section in a fixed order,
 * gather the grids into JSON, encrypt the text with SM2Utils and post it.
 */
package com.norvotec.jd831.ui.user.edit;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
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
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.HeChaJumpBean;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPeoStatusEditBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.ShiLiActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.EditLengthFilter;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.AreaPickerView6Dialog;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.Date;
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
import unnamed.EventHelper;
import unnamed.HttpParamsHelper;
import unnamed.MultiTypeCallback;
import unnamed.PeopleStatusCallbacks;
import unnamed.PeopleStatusAddListener;
import unnamed.PeopleStatusDialogListener;
import unnamed.PeopleStatusZiDianDialogListener;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * 人员动态-新增
 *
 */
public class PeopleStatusAddActivity extends XBaseActivity<ActivityPeoStatusEditBinding> implements View.OnClickListener {
    /**
     * Which photo group the open dialog serves. Each showPhotoSourceN sets it before showing the
     * dialog, because every gallery pick below uses the same request code 188, and the code alone
     * cannot tell the groups apart.
     * Tells uploadFile which grid receives the next upload. It is set just before the photo dialog
     * opens. The values are 1–16, 20 and 21, and 17–19 are unused. The default 0 matches no branch
     * in uploadFile, so an upload made before any grid is tapped is dropped.
     * This doubles as the request code for the camera result. A value of 0 means no capture is
     * pending.
     */
    private int from = 0;
    /**
     * Camera output file. createFileMuLu replaces it with an empty file, onPermissionOpenAll hands
     * its content URI to the capture intent, and onActivityResult decodes, rewrites and uploads
     * it. It stays null until both storage permissions are granted, and no capture is started
     * while it is null.
     */
    private File cameraPhoto;
    /**
     * One grid per attachment group, each created in getData with its own view and from number. A
     * grid's entries come only from uploadFile replies, and postData and postHeChaData read each
     * entry's save path, origin name and size from getPaths() when they build the request.
     */
    private ImageAddUtil imageAddImg,imageAddYdZmcl,imageAddYdGkHan,imageAddYdXxb,
            imageAddYdFyj,imageAddYdXyS,imageAddHjdSPb,imageAddHjdZxh,imageAddHjdTzs,imgAddHjdQyHjzmImg,imgAddYdYgdwzm,imgAddYdJzzm,
            imageAddYdSqs, imageAddYdNjMj,imageAddYdSbzm,imageAddYdWcbb,
            imageExecutionApproval,imageChangeExecutionNotify;
    /**
     * Type label from the intent extra "name". initView writes it into tvPeoType, and neither
     * submit path sends it.
     */
    private String name;
    /**
     * Province IDs from three pickers. shengId comes from tvYdfwBgZxd and is sent as zxdShenQhdm
     * for type 11. shengHjdId comes from tvHjdBgZxd and is sent as zxdShenQhdm for type 12.
     * shengJzdId is written by both tvYdfwBgJzd and tvHjdBgJzd and is sent as jzdShenQhdm for
     * either type. The city, district, town and community fields below split the same way.
     */
    private String shengId, shengHjdId, shengJzdId;
    /**
     * pro and jsonCanShu come from the extras "pro" and "json". jsonCanShu is the plain text that
     * anBaoSureSubmit encrypts and posts. postData hands its loading dialog to postJson only while
     * jsonCanShu is empty.
     */
    String pro, jsonCanShu;
    private String cityId, cityHjdId, cityJzdId;
    private String quId, quHjdId, quJzdId;
    private String zhenId, zhenHjdId, zhenJzdId;
    private String jieId, jieHjdId, jieJzdId;
    /**
     * Default for the remote-service choice. It is sent unchanged if the user never picks another
     * value.
     * Default for the household-move choice. It differs from the remote-service default above.
     */
    //是否迁移户籍-异地服务参数, 是否迁移户籍-户籍地迁移参数
    private String syqyHjdYdCode = "1",syqyHjdCode = "0";
    /**
     * Comes from the extra "zqbh". postData puts it into the body only inside the same check as
     * fzcRwBh, so it is not sent while fzcRwBh is empty.
     */
    private String dxqrbh;//对象确认编号
    /**
     * From the extra "xtxx". initView asks FactoryUtils.getUserData for the person's data only
     * when this is non-empty, so without it yjztbh keeps the intent value.
     */
    private String xtxx;
    /**
     * Case type code picked in the et_fx_lx dialog and sent as salx for type 22. onClick looks it
     * up in the dialog's list, so reopening the dialog starts on the row picked last.
     */
    private String salx;
    /**
     * From the extra "tag".
     */
    String renWu;
    /**
     * From the extra "rwbh". For the "csxj" origin it becomes bh in the wrapping object. Otherwise
     * it is added to the body as rwzqBh when non-empty.
     */
    private String rwbh;
    /**
     * From the extra "abrwbh". When it is non-empty, postData adds it and dxqrbh to the body.
     */
    private String fzcRwBh;
    /**
     * From the extra "rwbhnew". It is sent as rwbh in the "csxj" wrapper only when rwbh is empty.
     */
    private String rwbhnew;
    /**
     * Person ID from the extra "bh". Both submit paths send it as xyrbh, and initView passes it to
     * getUserData.
     */
    private String peoID;
    /**
     * Content URI for cameraPhoto. It is set just before the capture intent starts and passed
     * again to XFileUtil.bitmapToFilePath when the result arrives, so the two steps must see the
     * same value.
     */
    private Uri photoUri;
    /**
     * Status number from the extra "yjzt". onPeopleInfoLoaded may replace it with the first
     * matching entry of the loaded list, and both submit paths send it as yjztbh.
     */
    private String yjztbh;
    /**
     * Only the value "csxj" changes behaviour: postData then uses the csmdRwWc path and wraps the
     * body. An empty value selects the ryztxz path.
     */
    private String fromPage;//来源的页面
    /**
     * rjSheAnCode holds the case type picked for the type 10 section, and ksjySheAnCode the one
     * for types 1 and 2. Each is sent as salx.
     */
    private String rjSheAnCode,ksjySheAnCode,ejztLx;
    /**
     * sfPcs starts as "1" before the user picks anything in the cqwbd section.
     * Default "1" means the agency name check for the overdue status is skipped until "0" is
     * chosen.
     */
    private String sfPcs = "1";//是否报送公安机关
    /**
     * These codes are sent as they are. An empty or null code is sent even though the matching
     * display text passed its check.
     * lxCode holds the selected status type code. Only "16" enables the sample-image link.
     * ydwfLxCode holds the selected remote-service type code. While it is empty, the change-condition list
     * for that section stays closed.
     */
    //类型编号, 通知公安, 错误信息类型编号, 异地服务类型, 异地服务情况, 变更条件
    private String lxCode, tzgaCode, cwlxCode, ydwfLxCode, ydwfQkCode, csrq, csZt,bgtjCode,bgtjHJdCode;
    /**
     * convertYearMonth sets it before writing both fields and clears it afterwards. Each setText
     * runs the text watchers at once, and those watchers call convertYearMonth again.
     */
    private boolean isConverting = false; // 防止循环转换

    // 供回调监听器调用的静态转发方法
    public static void callOnHjdZxhPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onHjdZxhPhotoSourceChosen(type, label);
    }

    /**
     * Same target as applyDateSelection5: both names lead to onCgcjTimeSelected, which types 4, 20
     * and 21 share.
     */
    public static void callOnClickDatePicked5(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onCgcjTimeSelected(date, view);
    }

    /**
     * Paired with applyDateSelection40; both lead to onFxRyTimeSelected for the type 22 entry
     * date.
     */
    public static void callOnClickDatePicked40(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onFxRyTimeSelected(date, view);
    }

    /**
     * Opens the NjMj photo dialog, which sets from to 13 first; runGetData70 does the same.
     */
    public static void callShowPhotoSourceDialog70(PeopleStatusAddActivity activity) {
        activity.showYdNjMjPhotoDialog();
    }

    /**
     * Also reachable as pickYdSqsImages.
     */
    public static void callOnYdSqsPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdSqsPhotoSourceChosen(type, label);
    }

    /**
     * Paired with applyDictSelection3. Both store the picked status type through
     * onPeoTypeSelected.
     */
    public static void callOnClickZiDianChosen3(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onPeoTypeSelected(dialog);
    }

    /**
     * Takes an untyped List. showCwxxTypeDialog casts it to ArrayList, so the caller must pass
     * one.
     */
    public static void callOnClickListChosen33(PeopleStatusAddActivity activity, List list) {
        activity.showCwxxTypeDialog(list);
    }

    public static void callOnYdXySPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdXySPhotoSourceChosen(type, label);
    }

    /**
     * Same as applyListSelection18: both open the remote-service situation dialog.
     */
    public static void callOnClickListChosen18(PeopleStatusAddActivity activity, List list) {
        activity.showYdwfQkDialog(list);
    }

    /**
     * Leads to onXsCsrqSelected, the only date handler that also keeps its text in a field (csrq).
     */
    public static void callOnClickDatePicked16(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onXsCsrqSelected(date, view);
    }

    /**
     * Paired with applyCodeNameSelection11. The handler also switches the ivBzTag and ivFjTag
     * markers.
     */
    public static void callOnClickCodeNameChosen11(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onTstgTzgaSelected(dialog);
    }

    public static void callOnClickDatePicked1(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onKsjyXsRsTimeSelected(date, view);
    }

    /**
     * Opens the Fyj dialog with from 6; showPhotoSource6(activity) does the same.
     */
    public static void callShowPhotoSource6(PeopleStatusAddActivity activity) {
        activity.showPhotoSource6();
    }

    /**
     * Leads to onYdWcbbPhotoOption, as runGetData67 does.
     */
    public static void callOnPhotoSourceChosen67(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdWcbbPhotoOption(type, label);
    }

    public static void callShowPhotoSource8(PeopleStatusAddActivity activity) {
        activity.showPhotoSource8();
    }

    /**
     * Paired with the static showPhotoSource2(activity) overload. Java chooses between this
     * class's methods of that name by their parameter lists.
     */
    public static void callShowPhotoSource2(PeopleStatusAddActivity activity) {
        activity.showPhotoSource2();
    }

    public static void callOnClickDatePicked9(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onZdjsTimeSelected(date, view);
    }

    public static void callShowPhotoSourceDialog74(PeopleStatusAddActivity activity) {
        activity.showYdJzzmPhotoDialog();
    }

    /**
     * Paired with applyDictSelection17; both store ydwfQkCode.
     */
    public static void callOnClickZiDianChosen17(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onYdwfQkSelected(dialog);
    }

    public static void callOnPhotoSourceChosen71(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdSbzmPhotoOption(type, label);
    }

    public static void callOnClickDatePicked2(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onJsycTimeSelected(date, view);
    }

    public static void callOnYdZmclPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdZmclPhotoSourceChosen(type, label);
    }

    /**
     * Paired with applyDateSelection35. The type 15 date is sent as cqwbdsj.
     */
    public static void callOnClickDatePicked35(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onCqwbdTimeSelected(date, view);
    }

    public static void callOnPhotoSourceChosen65(PeopleStatusAddActivity activity, String type, String label) {
        activity.onHjdQyHjzmPhotoOption(type, label);
    }

    public static void callOnYdFyjPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdFyjPhotoSourceChosen(type, label);
    }

    /**
     * Paired with applyDictSelection23. It replaces bgtjCode, including the fixed value that type
     * "1" set.
     */
    public static void callOnClickZiDianChosen23(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onYdfwBgtjSelected(dialog);
    }

    public static void callOnClickDatePicked38(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onYwwczlFysjSelected(date, view);
    }

    public static void callOnClickDatePicked25(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onHjdKsTimeSelected(date, view);
    }

    /**
     * Opens the ExecutionApproval dialog with from 20; showPhotoSource20(activity) does the same.
     */
    public static void callShowPhotoSource20(PeopleStatusAddActivity activity) {
        activity.showPhotoSource20();
    }

    public static void callOnClickDatePicked12(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onRjLqTimeSelected(date, view);
    }

    public static void callOnYdGkHanPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdGkHanPhotoSourceChosen(type, label);
    }

    /**
     * Paired with applyCodeNameSelection14, for the type 10 case type.
     */
    public static void callOnClickCodeNameChosen14(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onRjSaLxSelected(dialog);
    }

    public static void callOnClickDatePicked6(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onSwTimeSelected(date, view);
    }

    public static void callOnClickDatePicked13(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onRjTimeSelected(date, view);
    }

    /**
     * Opens the Wcbb dialog with from 12; runGetData68 does the same.
     */
    public static void callShowPhotoSourceDialog68(PeopleStatusAddActivity activity) {
        activity.showYdWcbbPhotoDialog();
    }

    public static void callShowPhotoSource1(PeopleStatusAddActivity activity) {
        activity.showPhotoSource1();
    }

    /**
     * Opens the Ygdwzm dialog with from 16; runGetData76 does the same.
     */
    public static void callShowPhotoSourceDialog76(PeopleStatusAddActivity activity) {
        activity.showYdYgdwzmPhotoDialog();
    }

    public static void callShowPhotoSource10(PeopleStatusAddActivity activity) {
        activity.showPhotoSource10();
    }

    /**
     * firstList carries the display names and secondList the region codes, in that order, as the
     * handler expects.
     */
    public static void callOnClickListsChosen22(PeopleStatusAddActivity activity, List firstList, List secondList) {
        activity.onYdfwBgZxdSelected(firstList, secondList);
    }

    public static void callOnClickListsChosen29(PeopleStatusAddActivity activity, List firstList, List secondList) {
        activity.onYdfwBgJzdSelected(firstList, secondList);
    }

    /**
     * Paired with applyListSelection20; both open the unfiltered change-condition dialog.
     */
    public static void callOnClickListChosen20(PeopleStatusAddActivity activity, List list) {
        activity.showYdwfBgtjDialog(list);
    }

    public static void callOnHjdTzsPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onHjdTzsPhotoSourceChosen(type, label);
    }

    public static void callShowPhotoSource7(PeopleStatusAddActivity activity) {
        activity.showPhotoSource7();
    }

    public static void callOnHjdSPbPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onHjdSPbPhotoSourceChosen(type, label);
    }

    public static void callOnClickDatePicked21(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onYdfwKsTimeSelected(date, view);
    }

    /**
     * Paired with applyDictSelection27. It stores the type 12 change condition in bgtjHJdCode.
     */
    public static void callOnClickZiDianChosen27(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onHjdBgtjSelected(dialog);
    }

    /**
     * Paired with applyCodeNameSelection34. It stores sfPcs and toggles the agency-name row.
     */
    public static void callOnClickCodeNameChosen34(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onCqwbdIsGajgSelected(dialog);
    }

    /**
     * Paired with pickExecutionApprovalImages.
     */
    public static void callOnExecutionApprovalPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onExecutionApprovalPhotoSourceChosen(type, label);
    }

    public static void callShowPhotoSourceDialog72(PeopleStatusAddActivity activity) {
        activity.showYdSbzmPhotoDialog();
    }

    /**
     * Paired with applyDateSelection10. The type 9 date is sent as qrsj.
     */
    public static void callOnClickDatePicked10(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onTstgTimeSelected(date, view);
    }

    // 拍照或从相册选择：type 为 "1" 时申请相机权限，否则打开相册
    private void onImgPhotoSourceChosen(String type, String label) {
        // The capture itself is started by onPermissionOpenAll after the grant, not here. Any type
        // other than "1" goes straight to the gallery.
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            // This grid and the Ygdwzm grid are the only gallery picks that set
            // XImageFileCompressEngine; the other grids set no compress engine before forResult.
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            // The selection is capped at the remaining slots of 4 through limitSelection.
            AppUiHelpers.limitSelection(imageAddImg, 4, model).setCompressEngine(new XImageFileCompressEngine())
                    .forResult(188);
        }
    }

    /**
     * Sets from to 1, so an upload finished after this dialog lands in imageAddImg, then shows the
     * camera-or-gallery dialog with PeopleStatusAddListener.
     */
    private void showPhotoSource1() {
        from = 1;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,28));
    }

    /**
     * Camera-or-gallery choice for imageAddYdSqs.
     */
    private void onYdSqsPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            // The cap is computed inline: with 3 images already in imageAddYdSqs,
            // setMaxSelectNum(4 - 3) allows one more pick. isDisplayCamera(false) keeps the camera
            // tile out of the gallery, because the camera is the dialog's other option.
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageAddYdSqs.getSize()).isDisplayCamera(false), 188);
        }
    }

    private void showPhotoSource2() {
        // The from values and the listener class differ per group. Groups 2, 7, 9, 12, 14 and 21 use
        // PeopleStatusCallbacks, and the rest use PeopleStatusAddListener.
        from = 2;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 1));
    }

    /**
     * Same flow as onYdSqsPhotoSourceChosen, capped against imageAddYdZmcl instead.
     */
    private void onYdZmclPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageAddYdZmcl.getSize()).isDisplayCamera(false), 188);
        }
    }

    /**
     * from 3 routes later uploads to imageAddYdZmcl.
     */
    private void showPhotoSource3() {
        from = 3;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,23));
    }

    /**
     * Same flow, capped against imageAddYdGkHan.
     */
    private void onYdGkHanPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageAddYdGkHan.getSize()).isDisplayCamera(false), 188);
        }
    }

    /**
     * from 4 routes later uploads to imageAddYdGkHan.
     */
    private void showPhotoSource4() {
        from = 4;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,19));
    }

    /**
     * Same flow, capped against imageExecutionApproval.
     */
    private void onExecutionApprovalPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageExecutionApproval.getSize()).isDisplayCamera(false), 188);
        }
    }

    /**
     * from 20 routes uploads to imageExecutionApproval. A camera result with request code 20 is
     * handled in its own case in onActivityResult.
     */
    private void showPhotoSource20() {
        from = 20;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,20));
    }

    /**
     * Same flow, capped against imageChangeExecutionNotify.
     */
    private void onChangeExecutionNotifyPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageChangeExecutionNotify.getSize()).isDisplayCamera(false), 188);
        }
    }

    /**
     * from 21 routes uploads to imageChangeExecutionNotify.
     */
    private void showPhotoSource21() {
        from = 21;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 3));
    }

    /**
     * Same flow, capped against imageAddYdXxb.
     */
    private void onYdXxbPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageAddYdXxb.getSize()).isDisplayCamera(false), 188);
        }
    }

    /**
     * from 5 routes uploads to imageAddYdXxb.
     */
    private void showPhotoSource5() {
        from = 5;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,25));
    }

    /**
     * Uses limitSelection like the general grid but wraps the launch in AppUiHelpers.forResult and
     * sets no compress engine.
     */
    private void onYdFyjPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddYdFyj, 4, model), 188);
        }
    }

    /**
     * from 6 routes uploads to imageAddYdFyj.
     */
    private void showPhotoSource6() {
        from = 6;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,26));
    }

    /**
     * Same pattern as the Fyj handler, for imageAddYdXyS.
     */
    private void onYdXySPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddYdXyS, 4, model), 188);
        }
    }

    /**
     * from 7 routes uploads to imageAddYdXyS. This dialog gets PeopleStatusCallbacks with 0.
     */
    private void showPhotoSource7() {
        from = 7;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 0));
    }

    /**
     * Same pattern, for imageAddHjdSPb.
     */
    private void onHjdSPbPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddHjdSPb, 4, model), 188);
        }
    }

    /**
     * from 8 routes uploads to imageAddHjdSPb.
     */
    private void showPhotoSource8() {
        from = 8;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,24));
    }

    /**
     * Same pattern, for imageAddHjdZxh.
     */
    private void onHjdZxhPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddHjdZxh, 4, model), 188);
        }
    }

    /**
     * from 9 routes uploads to imageAddHjdZxh.
     */
    private void showPhotoSource9() {
        from = 9;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 2));
    }

    /**
     * Same pattern, for imageAddHjdTzs.
     */
    private void onHjdTzsPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddHjdTzs, 4, model), 188);
        }
    }

    /**
     * from 10 routes uploads to imageAddHjdTzs.
     */
    private void showPhotoSource10() {
        from = 10;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,29));
    }
    /**
     * 创建文件目录
     */
    private void createFileMuLu() {
        // Both storage permissions must already be granted. When either is missing, this only
        // requests the two and leaves cameraPhoto as it was, which is null on first use.
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // PhotoUtil.createPath chooses the path, and the File object is replaced on every
            // call.
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // An existing file at that path is deleted and recreated empty before the camera
                // writes into it.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // An IOException is only printed. cameraPhoto still names the path, so
                // onPermissionOpenAll will start the camera with it anyway.
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * 确认提交人员动态（SM2 加密参数后提交）
     */
    final void anBaoSureSubmit(Dialog dialog) {
        // Posts the prepared jsonCanShu text from the intent, not anything built from the form, to
        // the sureTrendNew path.
        String url = StringHelper.withBaseUrl(new StringBuilder(), "/personinfo/app/dtqr/sureTrendNew");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The cached "params_token" string is the first argument to SM2Utils.encrypt and
        // jsonCanShu the text; the result is the whole request body.
        String signToken = SM2Utils.encrypt(token, jsonCanShu);
        // The dialog and the two true flags go to XHttpUtils.postJson unchanged, and the callback
        // below handles the parsed reply.
        XHttpUtils.postJson(this, params, signToken, dialog, true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData response = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 is success: the success text is shown, a PeoStatusEntity is posted and
                // the screen closes.
                if (response.getStatus() == 0) {
                    XToastUtil.showToast(PeopleStatusAddActivity.this, getString(R.string.submit_scess));
                    // This activity is itself subscribed to PeoStatusEntity, so the post also
                    // reaches onEvent(PeoStatusEntity), which calls finish as well.
                    EventBus.getDefault().post(new PeoStatusEntity());
                    finish();
                } else {
                    // Any other status shows the server's error text and re-enables btSure for
                    // another try.
                    XToastUtil.showToast(PeopleStatusAddActivity.this, response.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A transport failure only re-enables btSure; no message is shown here.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Keeps the sentence fields normalised while the user types by carrying a month count of 12 or
     * more into the year field. Example: year "1" and month "27" give additionalYears 2 and
     * remainingMonths 3, so the fields become "3" and "3". A month below 12 leaves both fields as
     * they are.
     */
    private void convertYearMonth() {
        // Returning here ends the nested calls that this method's own setText calls trigger
        // through the watchers.
        if (isConverting) {
            return;
        }
        
        // Text that is not a whole number, such as "1a", throws NumberFormatException, which is
        // swallowed, so the fields stay as typed.
        try {
            String yearStr = binding.fuxing.etFxTime.getText().toString().trim();
            String monthStr = binding.fuxing.etFxTimeMonth.getText().toString().trim();
            
            // 如果月份为空，不处理
            if (TextUtils.isEmpty(monthStr)) {
                return;
            }
            
            // An empty year counts as 0: an empty year with month "14" gives year "1" and month
            // "2".
            int year = TextUtils.isEmpty(yearStr) ? 0 : Integer.parseInt(yearStr);
            int month = Integer.parseInt(monthStr);
            
            // 如果月份>=12，转换为整年
            if (month >= 12) {
                int additionalYears = month / 12;
                int remainingMonths = month % 12;
                
                // 更新年份
                int newYear = year + additionalYears;
                
                // 标记正在转换，防止循环
                isConverting = true;
                
                // 更新输入框
                binding.fuxing.etFxTime.setText(String.valueOf(newYear));
                // The year was written first, so without the flag the watcher call it triggered
                // would still see the old month, such as "27", and carry again into year "5". The
                // flag makes those nested calls return at once.
                binding.fuxing.etFxTimeMonth.setText(String.valueOf(remainingMonths));
                
                // The flag is cleared only after both writes, so the nested call from the month
                // write is skipped too.
                isConverting = false;
            }
        } catch (NumberFormatException e) {
            // 忽略异常
        }
    }

    /**
     * Reads the same two fields without changing them and returns {year, month} with the same
     * carry. Both submit paths therefore send normalised xq and xqMonth even if the watchers never
     * ran. Example: an empty year with month "30" gives {2, 6}.
     */
    private int[] getConvertedYearMonth() {
        String yearStr = ProviderHelpers.trimmedText(binding.fuxing.etFxTime);
        String monthStr = ProviderHelpers.trimmedText(binding.fuxing.etFxTimeMonth);
        
        int year = 0;
        int month = 0;
        
        try {
            // If the year text fails to parse, the month parse never runs and both stay 0. If only
            // the month fails, the parsed year is kept and the month becomes 0.
            year = TextUtils.isEmpty(yearStr) ? 0 : Integer.parseInt(yearStr);
            month = TextUtils.isEmpty(monthStr) ? 0 : Integer.parseInt(monthStr);
        } catch (NumberFormatException e) {
            // 如果解析失败，月份按0处理
            month = 0;
        }
        
        // 转换到整年
        if (month >= 12) {
            int additionalYears = month / 12;
            int remainingMonths = month % 12;
            year += additionalYears;
            month = remainingMonths;
        }
        
        // Index 0 holds years and index 1 the remaining months, which lie between 0 and 11 after
        // the carry for non-negative input.
        return new int[]{year, month};
    }

    /**
     * 拍照选项为"1"时申请权限，否则打开相册
     */
    private void onHjdQyHjzmPhotoOption(String type, String name) {
        // The literal permission strings are the same values as the CAMERA, WRITE_EXTERNAL_STORAGE
        // and READ_EXTERNAL_STORAGE constants used by the other handlers, so the camera path works
        // the same way.
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            // Groups 11 to 15 call openImagePicker, limitToRemaining and launchForResult instead
            // of the helpers above. The request code is still 188, so onActivityResult treats
            // their picks like every other gallery pick.
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imgAddHjdQyHjzmImg, 4, model), 188);
        }
    }

    /**
     * from 11 routes uploads to imgAddHjdQyHjzmImg, the only grid postData collects for type 12.
     */
    private void showHjdQyHjzmPhotoDialog() {
        from = 11;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this, 18));
    }

    /**
     * Same flow, for imageAddYdWcbb.
     */
    private void onYdWcbbPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imageAddYdWcbb, 4, model), 188);
        }
    }

    /**
     * from 12 routes uploads to imageAddYdWcbb.
     */
    private void showYdWcbbPhotoDialog() {
        from = 12;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 4));
    }

    /**
     * Same flow, for imageAddYdNjMj.
     */
    private void onYdNjMjPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imageAddYdNjMj, 4, model), 188);
        }
    }

    /**
     * from 13 routes uploads to imageAddYdNjMj.
     */
    private void showYdNjMjPhotoDialog() {
        from = 13;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this, 22));
    }

    /**
     * Same flow, for imageAddYdSbzm.
     */
    private void onYdSbzmPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imageAddYdSbzm, 4, model), 188);
        }
    }

    /**
     * from 14 routes uploads to imageAddYdSbzm.
     */
    private void showYdSbzmPhotoDialog() {
        from = 14;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 5));
    }

    /**
     * Same flow, for imgAddYdJzzm.
     */
    private void onYdJzzmPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imgAddYdJzzm, 4, model), 188);
        }
    }

    /**
     * from 15 routes uploads to imgAddYdJzzm.
     */
    private void showYdJzzmPhotoDialog() {
        from = 15;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this, 27));
    }

    /**
     * Unlike the other handlers in this group, it caps inline with 4 - imgAddYdYgdwzm.getSize()
     * and adds the compress engine. A grid holding 1 image allows up to 3 more.
     */
    private void onYdYgdwzmPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            AppUiHelpers.openImagePicker(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imgAddYdYgdwzm.getSize()).forResult(188);
        }
    }

    /**
     * from 16 routes uploads to imgAddYdYgdwzm.
     */
    private void showYdYgdwzmPhotoDialog() {
        from = 16;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this, 21));
    }

    /**
     * 取出第一条 sjCode 为"1"的预警状态编号
     */
    private void onPeopleInfoLoaded(PeopleInfoEntity entity) {
        // A null or empty list, or one with no matching entry, leaves yjztbh at the intent value.
        if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0) {
            for (int i = 0; i < entity.getYjztbhList().size(); i++) {
                YjztbhListBean bean = (YjztbhListBean) entity.getYjztbhList().get(i);
                // Null beans and beans without ryyjzt are skipped before sjCode is compared with
                // "1".
                if (bean != null && bean.getRyyjzt() != null && bean.getRyyjzt().getSjCode().equals("1")) {
                    yjztbh = ((YjztbhListBean) entity.getYjztbhList().get(i)).getYjztbh();
                    // Returning on the first match means an earlier entry wins over later ones
                    // with the same code.
                    return;
                }
            }
        }
    }

    /**
     * Each date field here uses a day-only picker and this pattern, so the text has the form
     * yyyy-MM-dd. postData sends this text as rsrq for types 1 and 2.
     */
    private void onKsjyXsRsTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ksjyXs.tvXsRsTime.setText(xsRsTime);
    }

    /**
     * The date lives only in the view, and postData reads it back as qrsj for type 9.
     */
    private void onTstgTimeSelected(Date date, View v) {
        String tstgTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tstg.tvTstgTime.setText(tstgTime);
    }


    /**
     * Code "1" hides ivBzTag, and shows ivFjTag unless the user's region code starts with 500154.
     * postData requires a general attachment for code "1" under the same region rule. Any other
     * non-empty code shows ivBzTag and hides ivFjTag, and postData requires a remark for code "2".
     */
    private void onTstgTzgaSelected(CodeNameDialog codeNameDialog) {
        tzgaCode = StringHelper.applyCodeSelection(codeNameDialog, binding.tstg.tvTstgTzga);
        // An empty code changes neither marker, so they keep what initView or an earlier pick set.
        if (!TextUtils.isEmpty(codeNameDialog.getCode().getCode())) {
            if (codeNameDialog.getCode().getCode().equals("1")) {
                binding.ivBzTag.setVisibility(View.GONE);
                // The region code belongs to the logged-in user, not to the person being recorded.
                String ssdwbm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                if (!TextUtils.isEmpty(ssdwbm) && ssdwbm.startsWith("500154")) {
                    binding.ivFjTag.setVisibility(View.GONE);
                } else {
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ivBzTag.setVisibility(View.VISIBLE);
                binding.ivFjTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * postData sends this date as lqsj for type 10.
     */
    private void onRjLqTimeSelected(Date date, View v) {
        String lqTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.rj.tvRjLqTime.setText(lqTime);
    }

    /**
     * postData sends this date as rjsj for type 10.
     */
    private void onRjTimeSelected(Date date, View v) {
        String chuzhuTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.rj.tvRjTime.setText(chuzhuTime);
    }

    /**
     * The return of applyCodeSelection is what gets sent. postData checks only that tvRjSaLx has
     * text, then sends rjSheAnCode as salx.
     */
    private void onRjSaLxSelected(CodeNameDialog codeNameDialog) {
        rjSheAnCode = StringHelper.applyCodeSelection(codeNameDialog, binding.rj.tvRjSaLx);
    }

    /**
     * Same pattern for types 1 and 2: postData checks tvXsSaLx for text and sends ksjySheAnCode.
     */
    private void onKsjyXsSaLxSelected(CodeNameDialog codeNameDialog) {
        ksjySheAnCode = StringHelper.applyCodeSelection(codeNameDialog, binding.ksjyXs.tvXsSaLx);
    }

    /**
     * Unlike the other date handlers, this one also keeps the text in csrq. Types 1 and 2 send
     * csrq only when it is non-empty, so the date of birth is optional.
     */
    private void onXsCsrqSelected(Date date, View v) {
        csrq = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ksjyXs.tvXsCsrq.setText(csrq);
    }

    /**
     * ydwfQkCode is sent as ydgkqk for type 11 by both submit paths; tvYdwfQk only has to be
     * non-empty to pass the check.
     */
    private void onYdwfQkSelected(BaseZiDianDialog zidianDialog) {
        ydwfQkCode = StringHelper.applyDictSelection(zidianDialog, binding.ydfw.tvYdwfQk);
    }

    /**
     * The cast needs an ArrayList at run time; any other List type throws ClassCastException. The
     * number given to the listener differs per method, 0 to 5 across the six dictionary dialogs.
     */
    private void showYdwfQkDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusZiDianDialogListener(this, sjYdTypeDialog, 0));
        sjYdTypeDialog.show();
    }

    /**
     * Switches the remote-service document sections by type. dm "1" or "2" shows ydHjSqBg and
     * hides ydHjZxTz, and dm "3" does the reverse. Each of these types also resets the change
     * condition so that bgtjCode matches the new type. Any other dm only stores the code.
     */
    private void onYdwfLxSelected(BaseZiDianDialog zidianDialog) {
        ydwfLxCode = StringHelper.applyDictSelection(zidianDialog, binding.ydfw.tvYdwfLx);
        if (zidianDialog.getData().getDm().equals("1") || zidianDialog.getData().getDm().equals("2")) {
            binding.ydHjSqBg.lin.setVisibility(View.VISIBLE);
            binding.ydHjZxTz.lin.setVisibility(View.GONE);
            //类型为"1"时变更途径固定为临时外出，且不可修改
            if (ydwfLxCode.equals("1")) {
                String bgtd = "临时外出";
                binding.ydfw.tvYdfwBgtj.setText(bgtd);
                // Code "3" is the fixed change condition sent as bgtj for this type. The label is
                // set to match, so the empty-text check in postData passes.
                bgtjCode = "3";
                binding.ydfw.tvYdfwBgtj.setEnabled(false);
            } else {
                // Type "2" clears both the code and the label and re-enables the field, so the
                // user must pick again through tv_ydfw_bgtj.
                bgtjCode = "";
                binding.ydfw.tvYdfwBgtj.setText(bgtjCode);
                binding.ydfw.tvYdfwBgtj.setEnabled(true);
            }
        } else if (zidianDialog.getData().getDm().equals("3")) {
            binding.ydHjZxTz.lin.setVisibility(View.VISIBLE);
            binding.ydHjSqBg.lin.setVisibility(View.GONE);
            // Type "3" also clears the condition. The filtered dialog then offers only the entries
            // with dm "1" and "2".
            bgtjCode = "";
            binding.ydfw.tvYdfwBgtj.setText(bgtjCode);
            binding.ydfw.tvYdfwBgtj.setEnabled(true);
        }
    }

    /**
     * Unfiltered change-condition dialog, listener number 2.
     */
    private void showYdwfBgtjDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusZiDianDialogListener(this, sjYdTypeDialog, 2));
        sjYdTypeDialog.show();
    }

    /**
     * At submit, type 11 sends this text with " 00:00:00" appended as ydgkkssj.
     */
    private void onYdfwKsTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ydfw.tvYdfwKsTime.setText(xsRsTime);
    }

    /**
     * The two lists run level by level, names first and codes second. Example: three codes set
     * shengId, cityId and quId, while zhenId and jieId keep what an earlier pick stored. The
     * joined names in tvYdfwBgZxd are what postData checks for emptiness.
     */
    private void onYdfwBgZxdSelected(List<String> names, List<String> codes) {
        if (codes.size() >= 1)
            shengId = codes.get(0);
        if (codes.size() >= 2)
            cityId = codes.get(1);
        if (codes.size() >= 3)
            quId = codes.get(2);
        if (codes.size() >= 4)
            zhenId = codes.get(3);
        if (codes.size() >= 5)
            jieId = codes.get(4);
        // StrUtils.listToStringText joins the names for display; the codes are not shown.
        binding.ydfw.tvYdfwBgZxd.setText(StrUtils.listToStringText(names));

    }

    /**
     * Stores the picked change condition, replacing any fixed value set by onYdwfLxSelected.
     */
    private void onYdfwBgtjSelected(BaseZiDianDialog zidianDialog) {
        bgtjCode = StringHelper.applyDictSelection(zidianDialog, binding.ydfw.tvYdfwBgtj);
    }

    /**
     * Entries with dm "1" or "2" pass only when ydwfLxCode is "3" or "2", so any other type opens
     * an empty dialog. Example: a list with dm "1", "2" and "3" gives a two-entry dialog for type
     * "3".
     */
    private void showYdwfFilteredDialog(List<ZiDianEntity> list) {
        ArrayList<ZiDianEntity> filtered = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // ydwfLxCode is read on every pass, and onClick refuses to fetch the condition list
            // while it is empty.
            if (ydwfLxCode.equals("3") || ydwfLxCode.equals("2")) {
                if (list.get(i).getDm().equals("1") || list.get(i).getDm().equals("2")) {
                    filtered.add(list.get(i));
                }
            }
        }
        BaseZiDianDialog bgtjDialog = new BaseZiDianDialog(this, filtered);
        bgtjDialog.setOnClickDataListener(new PeopleStatusZiDianDialogListener(this, bgtjDialog, 3));
        bgtjDialog.show();
    }

    /**
     * At submit, type 12 sends this text with " 00:00:00" appended as hjdqykssj.
     */
    private void onHjdKsTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.hjdqy.tvHjdKsTime.setText(xsRsTime);
    }

    /**
     * Fills the ...HjdId fields that type 12 sends as its zxd codes. Example: five codes set every
     * level from shengHjdId to jieHjdId.
     */
    private void onHjdBgZxdSelected(List<String> names, List<String> codes) {
        if (codes.size() >= 1)
            shengHjdId = codes.get(0);
        if (codes.size() >= 2)
            cityHjdId = codes.get(1);
        if (codes.size() >= 3)
            quHjdId = codes.get(2);
        if (codes.size() >= 4)
            zhenHjdId = codes.get(3);
        if (codes.size() >= 5)
            jieHjdId = codes.get(4);
        binding.hjdqy.tvHjdBgZxd.setText(StrUtils.listToStringText(names));
    }

    /**
     * Writes code and label straight from dialog.getData() instead of through applyDictSelection.
     * bgtjHJdCode is sent as bgtj for type 12.
     */
    private void onHjdBgtjSelected(BaseZiDianDialog dialog) {
        bgtjHJdCode = dialog.getData().getDm();
        binding.hjdqy.tvHjdBgtj.setText(dialog.getData().getMc());
    }

    /**
     * Change-condition dialog for type 12, listener number 1.
     */
    private void showHjdBgtjDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusZiDianDialogListener(this, sjYdTypeDialog, 1));
        sjYdTypeDialog.show();
    }

    /**
     * Writes the same ...JzdId fields as onHjdBgJzdSelected, so the residence codes sent for type
     * 11 or 12 are those from whichever residence picker ran last.
     */
    private void onYdfwBgJzdSelected(List<String> names, List<String> codes) {
        if (codes.size() >= 1)
            shengJzdId = codes.get(0);
        if (codes.size() >= 2)
            cityJzdId = codes.get(1);
        if (codes.size() >= 3)
            quJzdId = codes.get(2);
        if (codes.size() >= 4)
            zhenJzdId = codes.get(3);
        if (codes.size() >= 5)
            jieJzdId = codes.get(4);
        binding.ydfw.tvYdfwBgJzd.setText(StrUtils.listToStringText(names));
    }


    /**
     * 人员类型
     */
    private void onPeoTypeSelected(BaseZiDianDialog zidianDialog) {
        // lxCode starts as the intent extra "code". Replacing it here changes the branch postData
        // and postHeChaData take, while the sections initView made visible stay as they were.
        lxCode = StringHelper.applyDictSelection(zidianDialog, binding.tvPeoType);
    }

    /**
     * The first list is shown as text and the second supplies the level IDs. As in the other
     * region handlers, levels beyond the list's length keep their old values.
     */
    private void onHjdBgJzdSelected(List<String> names, List<String> codes) {
        // postData and postHeChaData check tvHjdBgJzd for text before sending these codes as the
        // jzd...Qhdm keys for type 12.
        Gson gson = new Gson();
        String codeList = gson.toJson(codes);
        if (codes.size() >= 1)
            shengJzdId = codes.get(0);
        if (codes.size() >= 2)
            cityJzdId = codes.get(1);
        if (codes.size() >= 3)
            quJzdId = codes.get(2);
        if (codes.size() >= 4)
            zhenJzdId = codes.get(3);
        if (codes.size() >= 5)
            jieJzdId = codes.get(4);
        binding.hjdqy.tvHjdBgJzd.setText(StrUtils.listToStringText(names));
    }

    /**
     * postData sends this date as zxsj for type 13.
     */
    private void onQbhsKssjSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.qbhs.tvQbhsKssj.setText(xsRsTime);

    }

    /**
     * Stores the error type code, sent as cwLx for type 14. For users whose region code starts
     * with 43, it shows ivBzTag for types "1" and "8" and hides it otherwise. postData requires a
     * remark for those two types in every region.
     */
    private void onCwxxTypeSelected(BaseZiDianDialog dialog) {
        cwlxCode = StringHelper.applyDictSelection(dialog, binding.cwxx.tvCwxxType);
        String sspcs = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(sspcs) && sspcs.startsWith("43")) {
            if ((cwlxCode.equals("1") || cwlxCode.equals("8"))) {
                binding.ivBzTag.setVisibility(View.VISIBLE);
            } else {
                binding.ivBzTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Error-type dialog, listener number 5.
     */
    private void showCwxxTypeDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusZiDianDialogListener(this, sjYdTypeDialog, 5));
        sjYdTypeDialog.show();
    }

    /**
     * sfPcs is sent as sfBsgajg for type 15. Code "1" hides the agency-name row and ivFjTag and
     * shows ivBzTag; postData then requires a remark. Any other code shows the row and ivFjTag,
     * and for "0" postData requires the agency name and, outside the 500154 prefix, a general
     * attachment.
     */
    private void onCqwbdIsGajgSelected(CodeNameDialog dialog) {
        sfPcs = StringHelper.applyCodeSelection(dialog, binding.cqwbd.tvCqwbdIsGajg);
        if (dialog.getCode().getCode().equals("1")) {
            binding.cqwbd.linCqwvbGajg.setVisibility(View.GONE);
            binding.ivFjTag.setVisibility(View.GONE);
            binding.ivBzTag.setVisibility(View.VISIBLE);
        } else {
            binding.cqwbd.linCqwvbGajg.setVisibility(View.VISIBLE);
            binding.ivFjTag.setVisibility(View.VISIBLE);
            binding.ivBzTag.setVisibility(View.GONE);
        }
    }

    /**
     * postData sends this date as cqwbdsj for type 15.
     */
    private void onCqwbdTimeSelected(Date date, View v) {
        String endTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.cqwbd.tvCqwbdTime.setText(endTime);
    }

    /**
     * postData sends this date as kszlsj for type 16.
     */
    private void onYwzlKssjSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ywzl.tvYwzlKssj.setText(xsRsTime);
    }

    /**
     * postData sends this date as yssj for type 17.
     */
    private void onYslsjyTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.yslsjy.tvYslsjyTime.setText(xsRsTime);
    }


    /**
     * postData sends this date as ksfysj for type 18.
     */
    private void onYwwczlFysjSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ywwczl.tvYwzlFysj.setText(xsRsTime);
    }

    /**
     * salx is sent for type 22, and the label in etFxLx is what postData checks.
     */
    private void onFxLxSelected(CodeNameDialog dialog) {
        salx = StringHelper.applyCodeSelection(dialog, binding.fuxing.etFxLx);
    }

    /**
     * Dictionary dialog for the given list, listener number 4.
     */
    private void showSwZiDianDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusZiDianDialogListener(this, sjYdTypeDialog, 4));
        sjYdTypeDialog.show();
    }

    /**
     * postData sends this date as ryrq for type 22.
     */
    private void onFxRyTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.fuxing.tvFxRyTime.setText(xsRsTime);
    }

    /**
     * Shared by types 4, 20 and 21: postData sends this text as cgsj, hcsj or fxsj.
     */
    private void onCgcjTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.cgcj.tvCgcjTime.setText(xsRsTime);
    }

    /**
     * postData sends this date as swsj for type 5.
     */
    private void onSwTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.siwang.tvSwTime.setText(xsRsTime);
    }

    /**
     * postData sends this date as rsrq for type 6.
     */
    private void onXzTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.xzjl.tvXzTime.setText(xsRsTime);
    }

    /**
     * postData sends this date as rysj for type 7.
     */
    private void onJsycRyTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.jsycZyzl.tvJsycRyTime.setText(xsRsTime);
    }

    /**
     * postData sends this date as zxsj for type 8.
     */
    private void onZdjsTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.zdjuJs.tvZdjsTime.setText(xsRsTime);
    }

    /**
     * postData sends this date as zlsj for type 3.
     */
    private void onJsycTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.jsyc.tvJsycTime.setText(xsRsTime);
    }

    /**
     * Encrypts an already built body and posts it with the caller's params, so the caller chooses
     * the endpoint. The token comes from ProviderHelpers.setEnabledGetString, which receives
     * btSure, false and the cache key, and the reply goes to PeopleStatusAddCallback.
     */
    private void submitPeopleStatus(JSONObject jsonObject, RequestParams params, String id, String zdbh) {
        String content = jsonObject.toString();
        String token = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");
        String signDataStr = SM2Utils.encrypt(token, content);
        // A new loading dialog from DialogUtils.showLoadDialog is handed to postJson on each call.
        XHttpUtils.postJson(this, params, signDataStr, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new PeopleStatusAddCallback(this));
    }

    public static void callJsycRyTimeSelected(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onJsycRyTimeSelected(date, view);
    }

    /**
     * Also reachable as onPeopleInfoLoaded(activity, entity); both pass the loaded person to the
     * private handler of that name.
     */
    public static void callPeopleInfoLoaded(PeopleStatusAddActivity activity, PeopleInfoEntity entity) {
        activity.onPeopleInfoLoaded(entity);
    }

    /**
     * Opens the Zmcl dialog; runGetDataStep46 does the same.
     */
    public static void callGetDataListener46(PeopleStatusAddActivity activity) {
        activity.showPhotoSource3();
    }

    /**
     * Same as onZiDianListChosen; both open the dictionary dialog with listener number 4.
     */
    public static void callShowSwZiDianDialog(PeopleStatusAddActivity activity, List list) {
        activity.showSwZiDianDialog(list);
    }

    /**
     * Same as onFxLxDialogConfirmed; both store salx.
     */
    public static void callFxLxSelected(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onFxLxSelected(dialog);
    }

    /**
     * Same as onXzTimeDateSelected, for the type 6 date.
     */
    public static void callXzTimeSelected(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onXzTimeSelected(date, view);
    }

    /**
     * Opens the Xxb dialog; runGetDataStep54 does the same.
     */
    public static void callGetDataListener54(PeopleStatusAddActivity activity) {
        activity.showPhotoSource5();
    }

    /**
     * Same as onFilteredZiDianListChosen; both open the filtered condition dialog.
     */
    public static void callShowYdwfFilteredDialog(PeopleStatusAddActivity activity, List list) {
        activity.showYdwfFilteredDialog(list);
    }

    // Bridges for the unnamed listeners (PeopleStatusCallbacks, PeopleStatusAddListener, PeopleStatusDialogListener(2),
    // MultiTypeCallback); the number in a name is the handler's place among this screen's callbacks.
    public static void applyDateSelection1(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onKsjyXsRsTimeSelected(date, view);
    }

    public static void applyDateSelection2(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onJsycTimeSelected(date, view);
    }

    public static void applyDateSelection5(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onCgcjTimeSelected(date, view);
    }

    public static void applyDateSelection6(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onSwTimeSelected(date, view);
    }

    public static void onXzTimeDateSelected(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onXzTimeSelected(date, view);
    }

    public static void onJsycRyDateSelected(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onJsycRyTimeSelected(date, view);
    }

    public static void applyDateSelection9(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onZdjsTimeSelected(date, view);
    }

    public static void applyDateSelection10(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onTstgTimeSelected(date, view);
    }

    public static void applyDateSelection12(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onRjLqTimeSelected(date, view);
    }

    public static void applyDateSelection13(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onRjTimeSelected(date, view);
    }

    public static void applyDateSelection16(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onXsCsrqSelected(date, view);
    }

    public static void applyDateSelection21(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onYdfwKsTimeSelected(date, view);
    }

    public static void applyDateSelection25(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onHjdKsTimeSelected(date, view);
    }

    /**
     * The only bridge to onQbhsKssjSelected.
     */
    public static void forwardOnClick31(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onQbhsKssjSelected(date, view);
    }

    public static void applyDateSelection35(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onCqwbdTimeSelected(date, view);
    }

    /**
     * The only bridge to onYwzlKssjSelected.
     */
    public static void forwardOnClick36(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onYwzlKssjSelected(date, view);
    }

    /**
     * The only bridge to onYslsjyTimeSelected.
     */
    public static void forwardOnClick37(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onYslsjyTimeSelected(date, view);
    }

    public static void applyDateSelection38(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onYwwczlFysjSelected(date, view);
    }

    public static void applyDateSelection40(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onFxRyTimeSelected(date, view);
    }

    public static void applyCodeNameSelection11(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onTstgTzgaSelected(dialog);
    }

    public static void applyCodeNameSelection14(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onRjSaLxSelected(dialog);
    }

    /**
     * The only bridge to onKsjyXsSaLxSelected.
     */
    public static void forwardOnClick15(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onKsjyXsSaLxSelected(dialog);
    }

    public static void applyCodeNameSelection34(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onCqwbdIsGajgSelected(dialog);
    }

    public static void onFxLxDialogConfirmed(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onFxLxSelected(dialog);
    }

    public static void applyDictSelection3(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onPeoTypeSelected(dialog);
    }

    public static void applyDictSelection17(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onYdwfQkSelected(dialog);
    }

    /**
     * The only bridge to onYdwfLxSelected, which also switches the document sections.
     */
    public static void forwardOnClick19(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onYdwfLxSelected(dialog);
    }

    public static void applyDictSelection23(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onYdfwBgtjSelected(dialog);
    }

    public static void applyDictSelection27(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onHjdBgtjSelected(dialog);
    }

    /**
     * The only bridge to onCwxxTypeSelected.
     */
    public static void forwardOnClick32(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onCwxxTypeSelected(dialog);
    }

    public static void onZiDianListChosen(PeopleStatusAddActivity activity, List list) {
        activity.showSwZiDianDialog(list);
    }

    public static void applyListSelection18(PeopleStatusAddActivity activity, List list) {
        activity.showYdwfQkDialog(list);
    }

    public static void applyListSelection20(PeopleStatusAddActivity activity, List list) {
        activity.showYdwfBgtjDialog(list);
    }

    public static void onFilteredZiDianListChosen(PeopleStatusAddActivity activity, List list) {
        activity.showYdwfFilteredDialog(list);
    }

    /**
     * The only bridge to showHjdBgtjDialog.
     */
    public static void forwardOnClick28(PeopleStatusAddActivity activity, List list) {
        activity.showHjdBgtjDialog(list);
    }

    public static void applyListSelection33(PeopleStatusAddActivity activity, List list) {
        activity.showCwxxTypeDialog(list);
    }

    public static void applyListPairSelection22(PeopleStatusAddActivity activity, List firstList, List secondList) {
        activity.onYdfwBgZxdSelected(firstList, secondList);
    }

    /**
     * The only bridge to onHjdBgZxdSelected.
     */
    public static void forwardOnClick26(PeopleStatusAddActivity activity, List firstList, List secondList) {
        activity.onHjdBgZxdSelected(firstList, secondList);
    }

    public static void applyListPairSelection29(PeopleStatusAddActivity activity, List firstList, List secondList) {
        activity.onYdfwBgJzdSelected(firstList, secondList);
    }

    /**
     * The only bridge to onHjdBgJzdSelected.
     */
    public static void forwardOnClick30(PeopleStatusAddActivity activity, List firstList, List secondList) {
        activity.onHjdBgJzdSelected(firstList, secondList);
    }

    /**
     * The only bridge to onImgPhotoSourceChosen for the general grid.
     */
    public static void forwardGetData41(PeopleStatusAddActivity activity, String type, String label) {
        activity.onImgPhotoSourceChosen(type, label);
    }

    public static void pickYdSqsImages(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdSqsPhotoSourceChosen(type, label);
    }

    public static void onPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdZmclPhotoSourceChosen(type, label);
    }

    public static void pickYdGkHanImages(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdGkHanPhotoSourceChosen(type, label);
    }

    public static void pickExecutionApprovalImages(PeopleStatusAddActivity activity, String type, String label) {
        activity.onExecutionApprovalPhotoSourceChosen(type, label);
    }

    /**
     * The only bridge to onChangeExecutionNotifyPhotoSourceChosen.
     */
    public static void forwardGetData51(PeopleStatusAddActivity activity, String type, String label) {
        activity.onChangeExecutionNotifyPhotoSourceChosen(type, label);
    }

    /**
     * The only bridge to onYdXxbPhotoSourceChosen.
     */
    public static void forwardGetData53(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdXxbPhotoSourceChosen(type, label);
    }

    public static void pickYdFyjImages(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdFyjPhotoSourceChosen(type, label);
    }

    public static void pickYdXySImages(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdXySPhotoSourceChosen(type, label);
    }

    public static void pickHjdSPbImages(PeopleStatusAddActivity activity, String type, String label) {
        activity.onHjdSPbPhotoSourceChosen(type, label);
    }

    public static void pickHjdZxhImages(PeopleStatusAddActivity activity, String type, String label) {
        activity.onHjdZxhPhotoSourceChosen(type, label);
    }

    public static void pickHjdTzsImages(PeopleStatusAddActivity activity, String type, String label) {
        activity.onHjdTzsPhotoSourceChosen(type, label);
    }

    public static void runGetData65(PeopleStatusAddActivity activity, String type, String label) {
        activity.onHjdQyHjzmPhotoOption(type, label);
    }

    public static void runGetData67(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdWcbbPhotoOption(type, label);
    }

    /**
     * The only bridge to onYdNjMjPhotoOption.
     */
    public static void forwardGetData69(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdNjMjPhotoOption(type, label);
    }

    public static void runGetData71(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdSbzmPhotoOption(type, label);
    }

    /**
     * The only bridge to onYdJzzmPhotoOption.
     */
    public static void forwardGetData73(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdJzzmPhotoOption(type, label);
    }

    /**
     * The only bridge to onYdYgdwzmPhotoOption.
     */
    public static void forwardGetData75(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdYgdwzmPhotoOption(type, label);
    }

    /**
     * Static overload that shares its name with the private instance method. The single activity
     * parameter keeps the two apart, and the call inside resolves to the instance one.
     */
    public static void showPhotoSource1(PeopleStatusAddActivity activity) {
        activity.showPhotoSource1();
    }

    public static void showPhotoSource2(PeopleStatusAddActivity activity) {
        activity.showPhotoSource2();
    }

    public static void runGetDataStep46(PeopleStatusAddActivity activity) {
        activity.showPhotoSource3();
    }

    /**
     * The only bridge to showPhotoSource4.
     */
    public static void forwardGetData48(PeopleStatusAddActivity activity) {
        activity.showPhotoSource4();
    }

    public static void showPhotoSource20(PeopleStatusAddActivity activity) {
        activity.showPhotoSource20();
    }

    /**
     * The only bridge to showPhotoSource21.
     */
    public static void forwardGetData52(PeopleStatusAddActivity activity) {
        activity.showPhotoSource21();
    }

    public static void runGetDataStep54(PeopleStatusAddActivity activity) {
        activity.showPhotoSource5();
    }

    public static void showPhotoSource6(PeopleStatusAddActivity activity) {
        activity.showPhotoSource6();
    }

    public static void showPhotoSource7(PeopleStatusAddActivity activity) {
        activity.showPhotoSource7();
    }

    public static void showPhotoSource8(PeopleStatusAddActivity activity) {
        activity.showPhotoSource8();
    }

    /**
     * The only bridge to showPhotoSource9.
     */
    public static void forwardGetData62(PeopleStatusAddActivity activity) {
        activity.showPhotoSource9();
    }

    public static void showPhotoSource10(PeopleStatusAddActivity activity) {
        activity.showPhotoSource10();
    }

    /**
     * The only bridge to showHjdQyHjzmPhotoDialog.
     */
    public static void forwardGetData66(PeopleStatusAddActivity activity) {
        activity.showHjdQyHjzmPhotoDialog();
    }

    public static void runGetData68(PeopleStatusAddActivity activity) {
        activity.showYdWcbbPhotoDialog();
    }

    public static void runGetData70(PeopleStatusAddActivity activity) {
        activity.showYdNjMjPhotoDialog();
    }

    public static void runGetData72(PeopleStatusAddActivity activity) {
        activity.showYdSbzmPhotoDialog();
    }

    public static void runGetData74(PeopleStatusAddActivity activity) {
        activity.showYdJzzmPhotoDialog();
    }

    public static void runGetData76(PeopleStatusAddActivity activity) {
        activity.showYdYgdwzmPhotoDialog();
    }

    public static void onPeopleInfoLoaded(PeopleStatusAddActivity activity, PeopleInfoEntity entity) {
        activity.onPeopleInfoLoaded(entity);
    }

    /**
     * The only way into submitPeopleStatus. id and zdbh are passed along unchanged.
     */
    public static void forwardPostData(PeopleStatusAddActivity activity, JSONObject jsonObject, RequestParams params, String id, String zdbh) {
        activity.submitPeopleStatus(jsonObject, params, id, zdbh);
    }

    /**
     * Builds and posts the normal submission. Checks run in a fixed order, and the first failure
     * shows a toast and returns, so nothing is sent and btSure stays enabled. The order is: common
     * fields, the section for lxCode with its attachment groups, the general attachments, the
     * remark rules, then the extra fields of types 20, 21 and 22. Type 14 needs a confirmation
     * first; every other type is wrapped if needed, encrypted and posted here.
     */
    private void postData() {
        String domain = "";
        // An empty fromPage selects ryztxz and "csxj" selects csmdRwWc. The same value later
        // decides whether the body is wrapped.
        if (TextUtils.isEmpty(fromPage)) {
            domain = "/personinfo/app/ryejzt/ryztxz";
        } else if (fromPage.equals("csxj")) {
            domain = "/personinfo/app/csmd/csmdRwWc";
        }
        // The body actually sent is the encrypted text of the JSON built below.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), domain));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        try {
            JSONObject jsonObject = new JSONObject();

            // These three go into every submission. lxCode picks the branch below and is also sent
            // as ejztlx.
            jsonObject.put("ejztlx", lxCode);
            jsonObject.put("xyrbh", peoID);
            jsonObject.put("yjztbh", yjztbh);

            // fzcRwBh and dxqrbh are sent together or not at all.
            if (!TextUtils.isEmpty(fzcRwBh)) {
                jsonObject.put("fzcRwBh", fzcRwBh);
                jsonObject.put("dxqrbh", dxqrbh);
            }
            //KSJY
            if (lxCode.equals("1")) {
                // Type 1 requires the unit name, unit address, deciding authority, entry date,
                // reason and case type. The reason is the text onEvent wrote into tvXsRsCase for
                // tab 1.
                if (TextUtils.isEmpty(binding.ksjyXs.etUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.etUnitDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位详细地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入所原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                // The case type sent is the stored code; the label only served the check above.
                jsonObject.put("zhxdwDwmc", binding.ksjyXs.etUnit.getText().toString());
                jsonObject.put("zhxdwDwdz", binding.ksjyXs.etUnitDz.getText().toString());
                jsonObject.put("jdjg", binding.ksjyXs.etJdJg.getText().toString());
                jsonObject.put("rsrq", binding.ksjyXs.tvXsRsTime.getText().toString());
                jsonObject.put("rsyy", binding.ksjyXs.tvXsRsCase.getText().toString());
                jsonObject.put("salx", ksjySheAnCode);
                // The date of birth is optional and sent only when picked.
                if (!TextUtils.isEmpty(csrq)) {
                    jsonObject.put("csrq", csrq);
                }
            }
            else if (lxCode.equals("2")) {
                // Type 2 reuses the ksjyXs views. initView relabels etUnit as the detention place,
                // which is sent as jydd, and etUnitDz is neither checked nor sent here.
                if (TextUtils.isEmpty(binding.ksjyXs.etUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入羁押地点");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入所原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                jsonObject.put("jydd", binding.ksjyXs.etUnit.getText().toString());
                jsonObject.put("jdjg", binding.ksjyXs.etJdJg.getText().toString());
                jsonObject.put("rsrq", binding.ksjyXs.tvXsRsTime.getText().toString());
                jsonObject.put("rsyy", binding.ksjyXs.tvXsRsCase.getText().toString());
                jsonObject.put("salx", ksjySheAnCode);
                if (!TextUtils.isEmpty(csrq)) {
                    jsonObject.put("csrq", csrq);
                }
            }
            //精神异常
            else if (lxCode.equals("3")) {
                // Type 3 requires the treatment institution and the treatment date.
                if (TextUtils.isEmpty(binding.jsyc.etZlJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入治疗机构");
                    return;
                }
                if (TextUtils.isEmpty(binding.jsyc.tvJsycTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择治疗时间");
                    return;
                }
                jsonObject.put("zljg", binding.jsyc.etZlJg.getText().toString());
                jsonObject.put("zlsj", binding.jsyc.tvJsycTime.getText().toString());
            }
            else if (lxCode.equals("4")) {
                // Type 4 sends the cgcj date as cgsj. Types 20 and 21 reuse the same view after
                // this chain.
                if (TextUtils.isEmpty(binding.cgcj.tvCgcjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择离开时间");
                    return;
                }
                jsonObject.put("cgsj", binding.cgcj.tvCgcjTime.getText().toString());
            }
            //手动输入死亡时间，死亡地点
            else if (lxCode.equals("5")) {
                // Type 5 requires the time and place. The cause text from tab 3 is sent even when
                // empty.
                if (TextUtils.isEmpty(binding.siwang.tvSwTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择死亡时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.siwang.etSwDiDian.getText().toString())) {
                    XToastUtil.showToast(this, "请输入死亡地点");
                    return;
                }
                jsonObject.put("swsj", binding.siwang.tvSwTime.getText().toString());
                jsonObject.put("swdd", binding.siwang.etSwDiDian.getText().toString());
                jsonObject.put("swyy", binding.siwang.tvSwCase.getText().toString());
            }
            else if (lxCode.equals("6")) {
                // Type 6 requires four values; rsyy is the tab 4 text.
                if (TextUtils.isEmpty(binding.xzjl.tvXzTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.xzjl.etXzJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.xzjl.tvXzCase.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.xzjl.etXzDiDian.getText().toString())) {
                    XToastUtil.showToast(this, "请输入拘留地点");
                    return;
                }
                jsonObject.put("rsrq", binding.xzjl.tvXzTime.getText().toString());
                jsonObject.put("jdjg", binding.xzjl.etXzJdJg.getText().toString());
                jsonObject.put("rsyy", binding.xzjl.tvXzCase.getText().toString());
                jsonObject.put("jldd", binding.xzjl.etXzDiDian.getText().toString());
            }
            //住院治疗
            else if (lxCode.equals("7")) {
                // Type 7 requires the admission date and the hospital name.
                if (TextUtils.isEmpty(binding.jsycZyzl.tvJsycRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入院时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.jsycZyzl.etJsby.getText().toString())) {
                    XToastUtil.showToast(this, "请输入精神病院");
                    return;
                }
                jsonObject.put("rysj", binding.jsycZyzl.tvJsycRyTime.getText().toString());
                jsonObject.put("jsbyMc", binding.jsycZyzl.etJsby.getText().toString());
            }
            else if (lxCode.equals("8")) {
                // Type 8 requires the execution date and the document number.
                if (TextUtils.isEmpty(binding.zdjuJs.tvZdjsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行时间");
                    return;
                }

                if (TextUtils.isEmpty(binding.zdjuJs.etZdjsWsh.getText().toString())) {
                    XToastUtil.showToast(this, "请输入文书号");
                    return;
                }
                jsonObject.put("zxsj", binding.zdjuJs.tvZdjsTime.getText().toString());
                jsonObject.put("wsh", binding.zdjuJs.etZdjsWsh.getText().toString());
            }
            //通知公安
            else if (lxCode.equals("9")) {
                // Type 9 requires the confirmation date, the tab 5 situation text and the notify
                // label, and tzgaCode goes out as sftzga. The attachment and remark rules for this
                // type come after the chain, once ksws is known.
                if (TextUtils.isEmpty(binding.tstg.tvTstgTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择确认时间");
                    return;
                }

                if (TextUtils.isEmpty(binding.tstg.tvTstgQk.getText().toString())) {
                    XToastUtil.showToast(this, "请输入情况说明");
                    return;
                }
                if (TextUtils.isEmpty(binding.tstg.tvTstgTzga.getText().toString())) {
                    XToastUtil.showToast(this, "请选择通知情况");
                    return;
                }

                jsonObject.put("qrsj", binding.tstg.tvTstgTime.getText().toString());
                jsonObject.put("qksm", binding.tstg.tvTstgQk.getText().toString());
                jsonObject.put("sftzga", tzgaCode);
            }
            //入监
            else if (lxCode.equals("10")) {
                // Type 10 requires seven values, checked in screen order.
                if (TextUtils.isEmpty(binding.rj.tvRjUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请选择对接单位");
                    return;
                }

                if (TextUtils.isEmpty(binding.rj.etRjYpxq.getText().toString())) {
                    XToastUtil.showToast(this, "请输入原判刑期");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.tvRjLqTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择领取时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.etRjLqName.getText().toString())) {
                    XToastUtil.showToast(this, "请输入领取人姓名");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.tvRjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入监时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.etRjCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入监原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.tvRjSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                jsonObject.put("djdw", binding.rj.tvRjUnit.getText().toString());
                jsonObject.put("ypxq", binding.rj.etRjYpxq.getText().toString());
                jsonObject.put("lqsj", binding.rj.tvRjLqTime.getText().toString());
                jsonObject.put("rjsj", binding.rj.tvRjTime.getText().toString());
                jsonObject.put("rjyy", binding.rj.etRjCase.getText().toString());
                jsonObject.put("lqrxm", binding.rj.etRjLqName.getText().toString());
                jsonObject.put("salx", rjSheAnCode);
            }

            //异地服务
            else if (lxCode.equals("11")) {
                // Type 11 runs nine text checks, then collects sixteen attachment groups, some of
                // them required by rule.
                if (TextUtils.isEmpty(binding.ydfw.tvYdwfQk.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务情况");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdwfLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwKsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务开始时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwBgZxd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择申请变更执行地");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwBgJzd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更后实际居住地");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.etSjDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入实际居住地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwQyhj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否迁移户籍");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwBgtj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更条件");
                    return;
                }
                // sbzmList collects every file of every group in the order below and is sent as
                // hjdqyhj. Each per-group array exists only so its length can be checked.
                JSONArray sbzmList = new JSONArray();
                //申请书(必填)
                JSONArray sqsArr = new JSONArray();
                JSONObject sqsJ;
                if (imageAddYdSqs != null && imageAddYdSqs.getPaths() != null && imageAddYdSqs.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdSqs.getPaths().size(); i++) {
                        sqsJ = new JSONObject();
                        // Each file becomes an object with lj (save path), mc (origin name), hz
                        // (file type read from the save path), dx (size) and lx (a fixed tag for
                        // the group).
                        sqsJ.put("lj", imageAddYdSqs.getPaths().get(i).getSavePath());
                        sqsJ.put("mc", imageAddYdSqs.getPaths().get(i).getOriginName());
                        sqsJ.put("hz", StrUtils.getFileType(imageAddYdSqs.getPaths().get(i).getSavePath()));
                        sqsJ.put("dx", imageAddYdSqs.getPaths().get(i).getFileSize());
                        sqsJ.put("lx", "ejzt_ydgk_grsqs_zp");//目前这个类型的为个人申请书
                        sbzmList.put(sqsJ);
                        sqsArr.put(sqsJ);
                    }
                }

                // Users whose region code starts with 500154 skip the checks guarded by this flag.
                // The checks tied to ydwfLxCode "3" or to the 510121 prefix below ignore it.
                boolean isDaZhuXian = false;
                String nRegionCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
                //该行政区划不强制上传附件
                if (!TextUtils.isEmpty(nRegionCode) && nRegionCode.startsWith("500154")) {
                    isDaZhuXian = true;
                }
                //申请书校验
                if (!isDaZhuXian) {
                    // Without the flag, imageAddYdSqs must hold at least one file.
                    if (sqsArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传个人申请书");
                        return;
                    }
                }


                //变更证明材料(必填)
                JSONArray bgzmZlArr = new JSONArray();
                JSONObject bgzmzlJ;
                if (imageAddYdZmcl != null && imageAddYdZmcl.getPaths() != null && imageAddYdZmcl.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdZmcl.getPaths().size(); i++) {
                        bgzmzlJ = new JSONObject();
                        bgzmzlJ.put("lj", imageAddYdZmcl.getPaths().get(i).getSavePath());
                        bgzmzlJ.put("mc", imageAddYdZmcl.getPaths().get(i).getOriginName());
                        bgzmzlJ.put("hz", StrUtils.getFileType(imageAddYdZmcl.getPaths().get(i).getSavePath()));
                        bgzmzlJ.put("dx", imageAddYdZmcl.getPaths().get(i).getFileSize());
                        bgzmzlJ.put("lx", "ejzt_ydgk_bgzmcl_zp");//目前这个类型的为变更证明材料
                        bgzmZlArr.put(bgzmzlJ);
                        sbzmList.put(bgzmzlJ);
                    }
                }
                //变更证明材料校验
                if (!isDaZhuXian) {
                    // Without the flag, imageAddYdZmcl must hold at least one file.
                    if (bgzmZlArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传变更证明材料");
                        return;
                    }
                }

                // postData has no count check for this group. postHeChaData requires it when the
                // type is not "3".
                JSONArray gkHanArr = new JSONArray();
                JSONObject gkHanJson;
                if (imageAddYdGkHan != null && imageAddYdGkHan.getPaths() != null && imageAddYdGkHan.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdGkHan.getPaths().size(); i++) {
                        gkHanJson = new JSONObject();
                        gkHanJson.put("lj", imageAddYdGkHan.getPaths().get(i).getSavePath());
                        gkHanJson.put("mc", imageAddYdGkHan.getPaths().get(i).getOriginName());
                        gkHanJson.put("hz", StrUtils.getFileType(imageAddYdGkHan.getPaths().get(i).getSavePath()));
                        gkHanJson.put("dx", imageAddYdGkHan.getPaths().get(i).getFileSize());
                        gkHanJson.put("lx", "ejzt_ydgk_sjskydzxlsgk_zp");
                        gkHanArr.put(gkHanJson);
                        sbzmList.put(gkHanJson);
                    }
                }


                JSONArray spbArr = new JSONArray();
                JSONObject spbJson;
                // These two groups test with isEmpty() and take hz from the origin name instead of
                // the save path. Neither is required.
                if (imageExecutionApproval != null && imageExecutionApproval.getPaths() != null && !imageExecutionApproval.getPaths().isEmpty()) {
                    for (int i = 0; i < imageExecutionApproval.getPaths().size(); i++) {
                        spbJson = new JSONObject();
                        spbJson.put("lj", imageExecutionApproval.getPaths().get(i).getSavePath());
                        spbJson.put("mc", imageExecutionApproval.getPaths().get(i).getOriginName());
                        spbJson.put("hz", StrUtils.getFileType(imageExecutionApproval.getPaths().get(i).getOriginName()));
                        spbJson.put("dx", imageExecutionApproval.getPaths().get(i).getFileSize());
                        spbJson.put("lx", "ejzt_ydgk_spb_zp");
                        spbArr.put(spbJson);
                        sbzmList.put(spbJson);
                    }
                }

                JSONArray tzsArr = new JSONArray();
                JSONObject tzsJson;
                if (imageChangeExecutionNotify != null && imageChangeExecutionNotify.getPaths() != null && !imageChangeExecutionNotify.getPaths().isEmpty()) {
                    for (int i = 0; i < imageChangeExecutionNotify.getPaths().size(); i++) {
                        tzsJson = new JSONObject();
                        tzsJson.put("lj", imageChangeExecutionNotify.getPaths().get(i).getSavePath());
                        tzsJson.put("mc", imageChangeExecutionNotify.getPaths().get(i).getOriginName());
                        tzsJson.put("hz", StrUtils.getFileType(imageChangeExecutionNotify.getPaths().get(i).getOriginName()));
                        tzsJson.put("dx", imageChangeExecutionNotify.getPaths().get(i).getFileSize());
                        tzsJson.put("lx", "ejzt_ydgk_tzs_zp");
                        tzsArr.put(tzsJson);
                        sbzmList.put(tzsJson);
                    }
                }

                //异地管理服务人员信息表
                JSONArray xxbArr = new JSONArray();
                JSONObject xxbJson;
                if (imageAddYdXxb != null && imageAddYdXxb.getPaths() != null && imageAddYdXxb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdXxb.getPaths().size(); i++) {
                        xxbJson = new JSONObject();
                        xxbJson.put("lj", imageAddYdXxb.getPaths().get(i).getSavePath());
                        xxbJson.put("mc", imageAddYdXxb.getPaths().get(i).getOriginName());
                        xxbJson.put("hz", StrUtils.getFileType(imageAddYdXxb.getPaths().get(i).getSavePath()));
                        xxbJson.put("dx", imageAddYdXxb.getPaths().get(i).getFileSize());
                        xxbJson.put("lx", "ejzt_ydgk_sjskglryxx_zp");
                        xxbArr.put(xxbJson);
                        sbzmList.put(xxbJson);
                    }
                }
                //异地管理服务人员信息表校验
                if (!isDaZhuXian) {
                    // Required only when a type is set and it is not "3". Type "3" instead
                    // requires the three groups checked after XyS.
                    if (!TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3")) {
                        if (xxbArr.length() <= 0) {
                            XToastUtil.showToast(this, "请上传社区戒毒社区康复异地管理服务人员信息表");
                            return;
                        }
                    }
                }


                JSONArray fyjArr = new JSONArray();
                JSONObject fyjJson;
                if (imageAddYdFyj != null && imageAddYdFyj.getPaths() != null && imageAddYdFyj.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdFyj.getPaths().size(); i++) {
                        fyjJson = new JSONObject();
                        fyjJson.put("lj", imageAddYdFyj.getPaths().get(i).getSavePath());
                        fyjJson.put("mc", imageAddYdFyj.getPaths().get(i).getOriginName());
                        fyjJson.put("hz", StrUtils.getFileType(imageAddYdFyj.getPaths().get(i).getSavePath()));
                        fyjJson.put("dx", imageAddYdFyj.getPaths().get(i).getFileSize());
                        fyjJson.put("lx", "ejzt_ydgk_sjskzlsxy_zp");
                        fyjArr.put(fyjJson);
                        sbzmList.put(fyjJson);
                    }
                }
                //责令书及协议
                if (!isDaZhuXian) {
                    // Same condition as the Xxb check, applied to imageAddYdFyj.
                    if (!TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3")) {
                        if (fyjArr.length() <= 0) {
                            XToastUtil.showToast(this, "请上传社区戒毒社区康复责令书及协议复印件");
                            return;
                        }
                    }
                }


                JSONArray xysArr = new JSONArray();
                JSONObject xysJson;
                // XyS is collected but never required.
                if (imageAddYdXyS != null && imageAddYdXyS.getPaths() != null && imageAddYdXyS.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdXyS.getPaths().size(); i++) {
                        xysJson = new JSONObject();
                        xysJson.put("lj", imageAddYdXyS.getPaths().get(i).getSavePath());
                        xysJson.put("mc", imageAddYdXyS.getPaths().get(i).getOriginName());
                        xysJson.put("hz", StrUtils.getFileType(imageAddYdXyS.getPaths().get(i).getSavePath()));
                        xysJson.put("dx", imageAddYdXyS.getPaths().get(i).getFileSize());
                        xysJson.put("lx", "ejzt_ydgk_sjskjsxys_zp");
                        xysArr.put(xysJson);
                        sbzmList.put(xysJson);
                    }
                }

                JSONArray spbBgArr = new JSONArray();
                JSONObject spbBgJson;
                if (imageAddHjdSPb != null && imageAddHjdSPb.getPaths() != null && imageAddHjdSPb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdSPb.getPaths().size(); i++) {
                        spbBgJson = new JSONObject();
                        spbBgJson.put("lj", imageAddHjdSPb.getPaths().get(i).getSavePath());
                        spbBgJson.put("mc", imageAddHjdSPb.getPaths().get(i).getOriginName());
                        spbBgJson.put("hz", StrUtils.getFileType(imageAddHjdSPb.getPaths().get(i).getSavePath()));
                        spbBgJson.put("dx", imageAddHjdSPb.getPaths().get(i).getFileSize());
                        spbBgJson.put("lx", "ejzt_ydgk_bgsjskzxdspb_zp");
                        spbBgArr.put(spbBgJson);
                        sbzmList.put(spbBgJson);
                    }
                }
                //变更执行地审批表
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3")) {
                    // This check and the two after it apply to type "3" in every region, because
                    // isDaZhuXian is not consulted.
                    if (spbBgArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传变更社区戒毒社区康复执行地审批表");
                        return;
                    }
                }


                JSONArray zxhArr = new JSONArray();
                JSONObject zxhJson;
                if (imageAddHjdZxh != null && imageAddHjdZxh.getPaths() != null && imageAddHjdZxh.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdZxh.getPaths().size(); i++) {
                        zxhJson = new JSONObject();
                        zxhJson.put("lj", imageAddHjdZxh.getPaths().get(i).getSavePath());
                        zxhJson.put("mc", imageAddHjdZxh.getPaths().get(i).getOriginName());
                        zxhJson.put("hz", StrUtils.getFileType(imageAddHjdZxh.getPaths().get(i).getSavePath()));
                        zxhJson.put("dx", imageAddHjdZxh.getPaths().get(i).getFileSize());
                        zxhJson.put("lx", "ejzt_ydgk_bgsjskzxdh_zp");
                        zxhArr.put(zxhJson);
                        sbzmList.put(zxhJson);
                    }
                }
                //变更执行地的函
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3")) {
                    if (zxhArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传关于变更社区戒毒社区康复执行地的函(双向管控函)");
                        return;
                    }
                }

                JSONArray tzsBgArr = new JSONArray();
                JSONObject tzsBgJson;
                if (imageAddHjdTzs != null && imageAddHjdTzs.getPaths() != null && imageAddHjdTzs.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdTzs.getPaths().size(); i++) {
                        tzsBgJson = new JSONObject();
                        tzsBgJson.put("lj", imageAddHjdTzs.getPaths().get(i).getSavePath());
                        tzsBgJson.put("mc", imageAddHjdTzs.getPaths().get(i).getOriginName());
                        tzsBgJson.put("hz", StrUtils.getFileType(imageAddHjdTzs.getPaths().get(i).getSavePath()));
                        tzsBgJson.put("dx", imageAddHjdTzs.getPaths().get(i).getFileSize());
                        tzsBgJson.put("lx", "ejzt_ydgk_bgsjskzxdtzs_zp");
                        tzsBgArr.put(tzsBgJson);
                        sbzmList.put(tzsBgJson);
                    }
                }
                //变更执行地通知书
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3")) {
                    if (tzsBgArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传变更社区戒毒社区康复执行地通知书");
                        return;
                    }
                }


                JSONArray baosongArr = new JSONArray();
                JSONObject baosongObject;
                if (imageAddYdWcbb != null && imageAddYdWcbb.getPaths() != null && imageAddYdWcbb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdWcbb.getPaths().size(); i++) {
                        baosongObject = new JSONObject();
                        baosongObject.put("lj", imageAddYdWcbb.getPaths().get(i).getSavePath());
                        baosongObject.put("mc", imageAddYdWcbb.getPaths().get(i).getOriginName());
                        baosongObject.put("hz", StrUtils.getFileType(imageAddYdWcbb.getPaths().get(i).getSavePath()));
                        baosongObject.put("dx", imageAddYdWcbb.getPaths().get(i).getFileSize());
                        baosongObject.put("lx", "ejzt_ydgk_wcbbdjb_zp");
                        baosongArr.put(baosongObject);
                        sbzmList.put(baosongObject);
                    }
                }
                //外出报备登记表
                String yhImgRegionCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
                // A second region rule: users whose region code starts with 510121 must add both
                // the Wcbb and the NjMj groups. initView shows their markers under the same rule.
                if (!TextUtils.isEmpty(yhImgRegionCode) && yhImgRegionCode.startsWith("510121")) {
                    if (baosongArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传外出报备登记表");
                        return;
                    }
                }

                JSONArray njmjArr = new JSONArray();
                JSONObject njmjObject;
                if (imageAddYdNjMj != null && imageAddYdNjMj.getPaths() != null && imageAddYdNjMj.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdNjMj.getPaths().size(); i++) {
                        njmjObject = new JSONObject();
                        njmjObject.put("lj", imageAddYdNjMj.getPaths().get(i).getSavePath());
                        njmjObject.put("mc", imageAddYdNjMj.getPaths().get(i).getOriginName());
                        njmjObject.put("hz", StrUtils.getFileType(imageAddYdNjMj.getPaths().get(i).getSavePath()));
                        njmjObject.put("dx", imageAddYdNjMj.getPaths().get(i).getFileSize());
                        njmjObject.put("lx", "ejzt_ydgk_nyjcmfjcbg_zp");
                        njmjArr.put(njmjObject);
                        sbzmList.put(njmjObject);
                    }
                }
                //尿液检测
                if (!TextUtils.isEmpty(yhImgRegionCode) && yhImgRegionCode.startsWith("510121")) {
                    if (njmjArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传尿液检测/毛发检测报告");
                        return;
                    }
                }

                JSONArray sbzmArr = new JSONArray();
                JSONObject sbzmObject;
                // Sbzm, Jzzm and Ygdwzm are sent when present and never required.
                if (imageAddYdSbzm != null && imageAddYdSbzm.getPaths() != null && imageAddYdSbzm.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdSbzm.getPaths().size(); i++) {
                        sbzmObject = new JSONObject();
                        sbzmObject.put("lj", imageAddYdSbzm.getPaths().get(i).getSavePath());
                        sbzmObject.put("mc", imageAddYdSbzm.getPaths().get(i).getOriginName());
                        sbzmObject.put("hz", StrUtils.getFileType(imageAddYdSbzm.getPaths().get(i).getSavePath()));
                        sbzmObject.put("dx", imageAddYdSbzm.getPaths().get(i).getFileSize());
                        sbzmObject.put("lx", "ejzt_ydgk_sbzm_zp");
                        sbzmArr.put(sbzmObject);
                        sbzmList.put(sbzmObject);
                    }
                }


                JSONArray jzzmArr = new JSONArray();
                JSONObject jzzmJson;
                if (imgAddYdJzzm != null && imgAddYdJzzm.getPaths() != null && imgAddYdJzzm.getPaths().size() > 0) {
                    for (int i = 0; i < imgAddYdJzzm.getPaths().size(); i++) {
                        jzzmJson = new JSONObject();
                        jzzmJson.put("lj", imgAddYdJzzm.getPaths().get(i).getSavePath());
                        jzzmJson.put("mc", imgAddYdJzzm.getPaths().get(i).getOriginName());
                        jzzmJson.put("hz", StrUtils.getFileType(imgAddYdJzzm.getPaths().get(i).getSavePath()));
                        jzzmJson.put("dx", imgAddYdJzzm.getPaths().get(i).getFileSize());
                        jzzmJson.put("lx", "ejzt_ydgk_jzzm_zp");
                        jzzmArr.put(jzzmJson);
                        sbzmList.put(jzzmJson);
                    }
                }

                JSONArray ygdwzmArr = new JSONArray();
                JSONObject ygdwzmJson;
                if (imgAddYdYgdwzm != null && imgAddYdYgdwzm.getPaths() != null && imgAddYdYgdwzm.getPaths().size() > 0) {
                    for (int i = 0; i < imgAddYdYgdwzm.getPaths().size(); i++) {
                        ygdwzmJson = new JSONObject();
                        ygdwzmJson.put("lj", imgAddYdYgdwzm.getPaths().get(i).getSavePath());
                        ygdwzmJson.put("mc", imgAddYdYgdwzm.getPaths().get(i).getOriginName());
                        ygdwzmJson.put("hz", StrUtils.getFileType(imgAddYdYgdwzm.getPaths().get(i).getSavePath()));
                        ygdwzmJson.put("dx", imgAddYdYgdwzm.getPaths().get(i).getFileSize());
                        ygdwzmJson.put("lx", "ejzt_ydgk_ygdwzm_zp");
                        ygdwzmArr.put(ygdwzmJson);
                        sbzmList.put(ygdwzmJson);
                    }
                }

                // sfQyhj always carries syqyHjdYdCode, which no code in this class reassigns. bgtj
                // carries bgtjCode, set by onYdwfLxSelected or by the condition dialog.
                jsonObject.put("hjdqyhj", sbzmList);
                // The start date gets " 00:00:00" appended because the picker stores only a day,
                // so text of the form yyyy-MM-dd goes out as yyyy-MM-dd 00:00:00.
                jsonObject.put("ydgkqk", ydwfQkCode);
                jsonObject.put("ydgklx", ydwfLxCode);
                jsonObject.put("jdjg", binding.ydfw.etJdJg.getText().toString());
                jsonObject.put("ydgkkssj", binding.ydfw.tvYdfwKsTime.getText().toString() + " 00:00:00");
                //异地执行地
                jsonObject.put("zxdShenQhdm", shengId);
                jsonObject.put("zxdShiQhdm", cityId);
                jsonObject.put("zxdQxQhdm", quId);
                jsonObject.put("zxdXzQhdm", zhenId);
                jsonObject.put("zxdSqQhdm", jieId);
                //是否迁移户籍
                jsonObject.put("sfQyhj", syqyHjdYdCode);
                //变更条件
                jsonObject.put("bgtj", bgtjCode);
                jsonObject.put("jzdXqDz", binding.ydfw.etSjDz.getText().toString());
                //居住地
                jsonObject.put("jzdShenQhdm", shengJzdId);
                jsonObject.put("jzdShiQhdm", cityJzdId);
                jsonObject.put("jzdQxQhdm", quJzdId);
                jsonObject.put("jzdXzQhdm", zhenJzdId);
                jsonObject.put("jzdSqQhdm", jieJzdId);
            }

            else if (lxCode.equals("12")) {
                // Type 12 computes the same region flag before its checks; only the migration
                // proof depends on it.
                String nRegionCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
                boolean isDaZhuXian = false;
                //该行政区划不强制上传附件
                if (!TextUtils.isEmpty(nRegionCode) && nRegionCode.startsWith("500154")) {
                    isDaZhuXian = true;
                }
                //户籍地迁入
                if (TextUtils.isEmpty(binding.hjdqy.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdKsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务开始时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdBgZxd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择申请变更执行地");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdBgJzd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更后实际居住地");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.etHjdSjDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入实际居住地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdQyhj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否迁移户籍");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdBgtj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更条件");
                    return;
                }

                // Type 12 collects only imgAddHjdQyHjzmImg, tagged ejzt_hjdqy_hjqyzm_zp, and sends
                // it as hjdqyhj.
                JSONArray sbzmList = new JSONArray();
                JSONArray sqsArr = new JSONArray();
                JSONObject sqsJ;
                if (imgAddHjdQyHjzmImg != null && imgAddHjdQyHjzmImg.getPaths() != null && imgAddHjdQyHjzmImg.getPaths().size() > 0) {
                    for (int i = 0; i < imgAddHjdQyHjzmImg.getPaths().size(); i++) {
                        sqsJ = new JSONObject();
                        sqsJ.put("lj", imgAddHjdQyHjzmImg.getPaths().get(i).getSavePath());
                        sqsJ.put("mc", imgAddHjdQyHjzmImg.getPaths().get(i).getOriginName());
                        sqsJ.put("hz", StrUtils.getFileType(imgAddHjdQyHjzmImg.getPaths().get(i).getSavePath()));
                        sqsJ.put("dx", imgAddHjdQyHjzmImg.getPaths().get(i).getFileSize());
                        sqsJ.put("lx", "ejzt_hjdqy_hjqyzm_zp");
                        sqsArr.put(sqsJ);
                        sbzmList.put(sqsJ);
                    }
                }


                //户籍地迁移证明校验
                if (!isDaZhuXian) {
                    // Without the flag, at least one proof file is required.
                    if (sqsArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传户籍地迁移证明(派出所证明/户口本/加盖公章的情况说明等)");
                        return;
                    }
                }

                //申请变更户籍地迁移户籍
                jsonObject.put("hjdqyhj", sbzmList);
                //决定机关
                jsonObject.put("jdjg", binding.hjdqy.etJdJg.getText().toString());
                //迁移时间
                jsonObject.put("hjdqykssj", binding.hjdqy.tvHjdKsTime.getText().toString() + " 00:00:00");
                //执行地
                jsonObject.put("zxdShenQhdm", shengHjdId);
                jsonObject.put("zxdShiQhdm", cityHjdId);
                jsonObject.put("zxdQxQhdm", quHjdId);
                jsonObject.put("zxdXzQhdm", zhenHjdId);
                jsonObject.put("zxdSqQhdm", jieHjdId);
                //是否迁移户籍
                jsonObject.put("sfQyhj", syqyHjdCode);
                //变更条件
                jsonObject.put("bgtj", bgtjHJdCode);
                //实际居住地详细地址
                jsonObject.put("jzdXqDz", binding.hjdqy.etHjdSjDz.getText().toString());
                //居住地
                jsonObject.put("jzdShenQhdm", shengJzdId);
                jsonObject.put("jzdShiQhdm", cityJzdId);
                jsonObject.put("jzdQxQhdm", quJzdId);
                jsonObject.put("jzdXzQhdm", zhenJzdId);
                jsonObject.put("jzdSqQhdm", jieJzdId);
            }

            else if (lxCode.equals("13")) {
                // Type 13 requires the start date, the executing authority and the reason.
                if (TextUtils.isEmpty(binding.qbhs.tvQbhsKssj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始执行时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.qbhs.etQbhsJdjg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.qbhs.etQbhsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行原因");
                    return;
                }
                jsonObject.put("zxsj", binding.qbhs.tvQbhsKssj.getText().toString());
                jsonObject.put("jdjg", binding.qbhs.etQbhsJdjg.getText().toString());
                jsonObject.put("zxyy", binding.qbhs.etQbhsCase.getText().toString());
            }

            //错误信息
            else if (lxCode.equals("14")) {
                // Type 14 requires the error type label. The confirmation dialog and the
                // attachment rule come later.
                if (TextUtils.isEmpty(binding.cwxx.tvCwxxType.getText().toString())) {
                    XToastUtil.showToast(this, "请选择错误信息类型");
                    return;
                }
                // A remark is required here for types "1" and "8" in every region, even where
                // onCwxxTypeSelected shows no marker.
                if (cwlxCode.equals("1") || cwlxCode.equals("8")) {
                    if (TextUtils.isEmpty(binding.tvRemark.getText().toString())) {
                        XToastUtil.showToast(this, "请输入备注");
                        return;
                    }
                }

                jsonObject.put("cwLx", cwlxCode);
            }
            //超期未报到
            else if (lxCode.equals("15")) {
                // Type 15 requires the yes-or-no label and the date, plus the agency name when
                // sfPcs is "0".
                if (TextUtils.isEmpty(binding.cqwbd.tvCqwbdIsGajg.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否报送公安机关");
                    return;
                }
                // gajgMc is sent even when this check is skipped, with whatever etCqwbdGajg holds.
                if (!TextUtils.isEmpty(sfPcs) && sfPcs.equals("0")) {
                    if (TextUtils.isEmpty(binding.cqwbd.etCqwbdGajg.getText().toString())) {
                        XToastUtil.showToast(this, "请输入报送公安机关名称");
                        return;
                    }
                }

                if (TextUtils.isEmpty(binding.cqwbd.tvCqwbdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择超期未报到时间");
                    return;
                }

                jsonObject.put("cqwbdsj", binding.cqwbd.tvCqwbdTime.getText().toString());
                //是否报送公安机关
                jsonObject.put("sfBsgajg", sfPcs);
                //公安机关名称
                jsonObject.put("gajgMc", binding.cqwbd.etCqwbdGajg.getText().toString());
            }
            //药物维持治疗
            else if (lxCode.equals("16")) {
                // Type 16 requires the start date and the institution name, which initListener
                // limits to 50 characters.
                if (TextUtils.isEmpty(binding.ywzl.tvYwzlKssj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始治疗时间");
                    return;
                }

                if (TextUtils.isEmpty(binding.ywzl.etYwzlJgmc.getText().toString())) {
                    XToastUtil.showToast(this, "请输入提供药物维持治疗的机构名称");
                    return;
                }

                jsonObject.put("kszlsj", binding.ywzl.tvYwzlKssj.getText().toString());
                jsonObject.put("ywwczlZljg", binding.ywzl.etYwzlJgmc.getText().toString());
            }

            else if (lxCode.equals("17")) {
                //移送时间
                if (TextUtils.isEmpty(binding.yslsjy.tvYslsjyTime.getText().toString())) {
                    // Type 17 requires the transfer date here and at least one general attachment
                    // after the chain.
                    XToastUtil.showToast(this, "请选择移送时间");
                    return;
                }
                jsonObject.put("yssj", binding.yslsjy.tvYslsjyTime.getText().toString());
            }

            else if (lxCode.equals("18")) {
                //开始服药时间
                if (TextUtils.isEmpty(binding.ywwczl.tvYwzlFysj.getText().toString())) {
                    // Type 18 requires the start date and the institution.
                    XToastUtil.showToast(this, "请选择开始服药时间");
                    return;
                }
                //服药机构
                if (TextUtils.isEmpty(binding.ywwczl.etYwzlFyjg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服药机构");
                    return;
                }

                jsonObject.put("ksfysj", binding.ywwczl.tvYwzlFysj.getText().toString());
                jsonObject.put("fyjg", binding.ywwczl.etYwzlFyjg.getText().toString());
            }


            // ksws holds the general grid's files in the same shape as the section groups but
            // without an lx tag. It is put into the body only when non-empty.
            JSONArray ksws = new JSONArray();
            JSONObject jsto;
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    jsto = new JSONObject();
                    jsto.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jsto.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    jsto.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    jsto.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    ksws.put(jsto);
                }
            }


            // The 500154 test is repeated in four flags below. Each reads the same user value, so
            // all four agree.
            String nRegionCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
            //该行政区划不强制上传附件
            boolean isDaZhuXian = false;
            if (!TextUtils.isEmpty(nRegionCode) && nRegionCode.startsWith("500154")) {
                isDaZhuXian = true;
            }
            //错误信息
            if (!isDaZhuXian) {
                // Type 14 needs a general attachment unless the flag is set.
                if (lxCode.equals("14") && ksws.length() <= 0) {
                    XToastUtil.showToast(this, "请上传证明附件");
                    return;
                }
            }

            //超期未报到报送公安
            String nRegionCode2 = UserInfoUtils.getUserInfo().getYhXzqhdm();
            boolean isDaZhuXian2 = false;
            if (!TextUtils.isEmpty(nRegionCode2) && nRegionCode2.startsWith("500154")) {
                isDaZhuXian2 = true;
            }
            if (!isDaZhuXian2) {
                // Type 15 needs one only when sfPcs is "0"; with "1" a remark is required instead.
                if (lxCode.equals("15") && sfPcs.equals("0")) {
                    if (ksws.length() <= 0) {
                        XToastUtil.showToast(this, "请上传报送公安文书");
                        return;
                    }
                }
            }

            //移送回执单
            if (lxCode.equals("17")) {
                // Type 17 needs one in every region.
                if (ksws.length() <= 0) {
                    XToastUtil.showToast(this, "请上传移送回执单");
                    return;
                }
            }

            String nRegionCode3 = UserInfoUtils.getUserInfo().getYhXzqhdm();

            boolean isDaZhuXian3 = false;
            if (!TextUtils.isEmpty(nRegionCode3) && nRegionCode3.startsWith("500154")) {
                isDaZhuXian3 = true;
            }
            if (!isDaZhuXian3) {
                // Type 9 with notify code "1" needs one unless the flag is set.
                if (lxCode.equals("9") && tzgaCode.equals("1")) {
                    if (ksws.length() <= 0) {
                        XToastUtil.showToast(this, "请上传证明附件");
                        return;
                    }
                }
            }

            if (ksws.length() > 0) {
                jsonObject.put("ksws", ksws);
            }


            //超期未报到备注校验
            if (lxCode.equals("15") && sfPcs.equals("1")) {
                // Type 15 with sfPcs "1" and type 9 with code "2" need a remark. tvRemark gets its
                // text from tab 2.
                if (TextUtils.isEmpty(binding.tvRemark.getText().toString())) {
                    XToastUtil.showToast(this, "请输入备注");
                    return;
                }
            }
            if (lxCode.equals("9") && tzgaCode.equals("2")) {
                if (TextUtils.isEmpty(binding.tvRemark.getText().toString())) {
                    XToastUtil.showToast(this, "请输入备注");
                    return;
                }
            }


            //核查
            if (lxCode.equals("20")) {
                // Type 20 reuses the cgcj date view, which initView relabels, and sends it as
                // hcsj.
                if (TextUtils.isEmpty(binding.cgcj.tvCgcjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择核查时间");
                    return;
                }
                jsonObject.put("hcsj", binding.cgcj.tvCgcjTime.getText().toString());
            }
            if (lxCode.equals("20")) {
                // Type 20 needs a general attachment in every region, unlike type 21 below.
                if (ksws.length() <= 0) {
                    XToastUtil.showToast(this, "请上传村社区提供的证明材料");
                    return;
                }
            }

            //复吸
            if (lxCode.equals("21")) {
                // Type 21 also reuses the cgcj view and sends it as fxsj.
                if (TextUtils.isEmpty(binding.cgcj.tvCgcjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择复吸时间");
                    return;
                }
                jsonObject.put("fxsj", binding.cgcj.tvCgcjTime.getText().toString());
            }
            String nRegionCode4 = UserInfoUtils.getUserInfo().getYhXzqhdm();
            //该行政区划不强制上传附件
            boolean isDaZhuXian4 = false;
            if (!TextUtils.isEmpty(nRegionCode4) && nRegionCode4.startsWith("500154")) {
                isDaZhuXian4 = true;
            }
            // Type 21 skips the attachment rule for the 500154 prefix.
            if (!isDaZhuXian4 && lxCode.equals("21")) {
                if (ksws.length() <= 0) {
                    XToastUtil.showToast(this, "请上传村社区提供的证明材料");
                    return;
                }
            }

            if (lxCode.equals("22")) {
                // Type 22 requires the case type, the entry date, at least one of the two sentence
                // fields, and the unit name.
                if (TextUtils.isEmpty(binding.fuxing.etFxLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }

                if (TextUtils.isEmpty(binding.fuxing.tvFxRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入狱时间");
                    return;
                }
                // The check fails only when both sentence fields are empty. Years alone or months
                // alone pass, and getConvertedYearMonth turns the empty one into 0.
                if (TextUtils.isEmpty(binding.fuxing.etFxTime.getText().toString()) && TextUtils.isEmpty(binding.fuxing.etFxTimeMonth.getText().toString())) {
                    XToastUtil.showToast(this, "请输入刑期");
                    return;
                }

                if (TextUtils.isEmpty(binding.fuxing.etFxUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服刑单位名称");
                    return;
                }
                // bz is written twice here. The later put with tvFxRemark replaces this value, so
                // type 22 sends the section's own remark.
                jsonObject.put("bz", binding.tvRemark.getText().toString());

                // Example: year "2" and month "15" send xq "3" and xqMonth "3".
                int[] ints = getConvertedYearMonth();
                jsonObject.put("salx", salx);
                jsonObject.put("ryrq", binding.fuxing.tvFxRyTime.getText().toString());
                jsonObject.put("xq", String.valueOf(ints[0]));
                jsonObject.put("xqMonth", String.valueOf(ints[1]));
                jsonObject.put("fuxdwDwmc", binding.fuxing.etFxUnit.getText().toString());
                jsonObject.put("bz", binding.fuxing.tvFxRemark.getText().toString());
            }


            // Every other type sends the general remark, even when it is empty.
            if (!lxCode.equals("22")) {
                jsonObject.put("bz", binding.tvRemark.getText().toString());
            }


            jsonObject.put("tjrxm", UserInfoUtils.getUserInfo().getUserName());
            // sjLy is "3" here and in postHeChaData.
            jsonObject.put("sjLy", "3");

            if (lxCode.equals("14")) {

                // Type 14 only shows a warning dialog here, saying that once the error report is
                // approved the person is deleted and cannot be restored. The body and params go to
                // MultiTypeCallback, and nothing is posted from this method.
                DialogUtils.showSureOptions2(this, "警告", "信息错误上报一旦通过，对应人员就会被删除，不可恢复！", "确认提交", new MultiTypeCallback(this, jsonObject, params, 0));
            } else {

                String newJson;
                // For "csxj", the form body becomes lgEjztDTO inside a wrapper that carries csZt
                // and bh, and rwbh from rwbhnew is added only when the intent gave no rwbh.
                // Otherwise rwzqBh is added to the form body itself when rwbh is set.
                if (!TextUtils.isEmpty(fromPage) && fromPage.equals("csxj")) {
                    JSONObject jj = new JSONObject();
                    jj.put("csZt", csZt);
                    jj.put("bh", rwbh);
                    if (TextUtils.isEmpty(rwbh)) {
                        jj.put("rwbh", rwbhnew);
                    }
                    jj.put("lgEjztDTO", jsonObject);
                    newJson = jj.toString();
                } else {
                    if (!TextUtils.isEmpty(rwbh)) {
                        jsonObject.put("rwzqBh", rwbh);
                    }
                    newJson = jsonObject.toString();
                }

                // btSure is disabled only now, after every check has passed, and each callback
                // below enables it again.
                binding.btSure.setEnabled(false);

                // The cached "params_token" and the JSON text go to SM2Utils.encrypt, and the
                // result is the posted body.
                String json = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), newJson);
                Dialog dialogShow = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
                // The dialog is shown here directly. postJson receives it only while jsonCanShu is
                // empty, and the callbacks dismiss it in every case.
                if (dialogShow != null) dialogShow.show();
                XHttpUtils.postJson(this, params, json, TextUtils.isEmpty(jsonCanShu) ? dialogShow : null, true, true, new XHttpUtils.CallBack() {
                    // A failed request dismisses the dialog and re-enables the button without
                    // showing a message.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (dialogShow != null)
                            dialogShow.dismiss();
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        binding.btSure.setEnabled(true);
                        if (dialogShow != null)
                            dialogShow.dismiss();
                        try {
                            JSONObject response = new JSONObject(result);
                            // The reply is plain JSON with msg and code. The msg is always shown,
                            // and only code 200 closes the screen, so any other code leaves the
                            // form filled in for a retry.
                            XToastUtil.showToast(PeopleStatusAddActivity.this, response.optString("msg"));
                            if (response.optInt("code") == 200) {
                                finish();
                            }
                        } catch (JSONException ignored) {
                        }
                    }

                    @Override
                    public void onHttpCanNext(String result) {

                    }

                    // onOver repeats the dismissal and the re-enable. Dismissing a dialog that is
                    // already dismissed has no effect.
                    @Override
                    public void onOver() {
                        if (dialogShow != null)
                            dialogShow.dismiss();
                        binding.btSure.setEnabled(true);
                    }

                });
            }
        } catch (JSONException ignored) {

        }
    }

    /**
     * Variant of postData used when the intent carries a HeChaJumpBean. The check fields bh, nfDw,
     * hcMs, dwQk and gyQk come from the bean, and the form section goes inside as lgEjztDTO. It
     * builds the same section fields with fewer rules: no remark rules, no notify-code check for
     * type 9, no branches for types 17, 18, 20 and 21, and no required general attachments. btSure
     * is never disabled on this path.
     */
    private void postHeChaData(HeChaJumpBean bean) {
        // This path ends in .do and is built with HttpParamsHelper.appendBaseUrl instead of the
        // StringHelper methods used elsewhere.
        String url = HttpParamsHelper.appendBaseUrl(new StringBuilder(), "/personinfo/app/hcqq/ryhcRw.do");
        RequestParams params = new RequestParams(url);
        // addTwoHeaders sets both JSON headers on params and returns the object that becomes the
        // outer body.
        JSONObject data = HttpParamsHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            data.put("bh", bean.getBh());
            data.put("xyrbh", peoID);
            data.put("sjLy", "3");
            data.put("nfDw", bean.getNfDw());
            data.put("hcMs", bean.getHcMs());
            data.put("dwQk", bean.getDwQk());
            data.put("gyQk", bean.getGyQkDm());
            // lgInfo mirrors postData's body: ejztlx, xyrbh and yjztbh first, then the section
            // fields.
            JSONObject lgInfo = new JSONObject();
            lgInfo.put("ejztlx", lxCode);
            lgInfo.put("xyrbh", peoID);
            lgInfo.put("yjztbh", yjztbh);
            if (lxCode.equals("1")) {//看守所羁押
                // The type 1 checks match postData's, but csrq is not sent on this path.
                if (TextUtils.isEmpty(binding.ksjyXs.etUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.etUnitDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位详细地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入所原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                lgInfo.put("zhxdwDwmc", binding.ksjyXs.etUnit.getText().toString());
                lgInfo.put("zhxdwDwdz", binding.ksjyXs.etUnitDz.getText().toString());
                lgInfo.put("jdjg", binding.ksjyXs.etJdJg.getText().toString());
                lgInfo.put("rsrq", binding.ksjyXs.tvXsRsTime.getText().toString());
                lgInfo.put("rsyy", binding.ksjyXs.tvXsRsCase.getText().toString());
                lgInfo.put("salx", ksjySheAnCode);
            } else if (lxCode.equals("2")) {
                // Type 2 checks match postData's and send the place as jydd.
                if (TextUtils.isEmpty(binding.ksjyXs.etUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入羁押地点");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入所原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                lgInfo.put("jydd", binding.ksjyXs.etUnit.getText().toString());
                lgInfo.put("jdjg", binding.ksjyXs.etJdJg.getText().toString());
                lgInfo.put("rsrq", binding.ksjyXs.tvXsRsTime.getText().toString());
                lgInfo.put("rsyy", binding.ksjyXs.tvXsRsCase.getText().toString());
                lgInfo.put("salx", ksjySheAnCode);
            } else if (lxCode.equals("3")) {
                // Types 3 to 8 check and send the same fields as in postData.
                if (TextUtils.isEmpty(binding.jsyc.etZlJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入治疗机构");
                    return;
                }
                if (TextUtils.isEmpty(binding.jsyc.tvJsycTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择治疗时间");
                    return;
                }
                lgInfo.put("zljg", binding.jsyc.etZlJg.getText().toString());
                lgInfo.put("zlsj", binding.jsyc.tvJsycTime.getText().toString());
            } else if (lxCode.equals("4")) {
                if (TextUtils.isEmpty(binding.cgcj.tvCgcjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择离开时间");
                    return;
                }
                lgInfo.put("cgsj", binding.cgcj.tvCgcjTime.getText().toString());
            } else if (lxCode.equals("5")) {//死亡
                if (TextUtils.isEmpty(binding.siwang.tvSwTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择死亡时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.siwang.etSwDiDian.getText().toString())) {
                    XToastUtil.showToast(this, "请输入死亡地点");
                    return;
                }
                lgInfo.put("swsj", binding.siwang.tvSwTime.getText().toString());
                lgInfo.put("swdd", binding.siwang.etSwDiDian.getText().toString());
                lgInfo.put("swyy", binding.siwang.tvSwCase.getText().toString());
            } else if (lxCode.equals("6")) {//拘留
                if (TextUtils.isEmpty(binding.xzjl.tvXzTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.xzjl.etXzJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.xzjl.tvXzCase.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.xzjl.etXzDiDian.getText().toString())) {
                    XToastUtil.showToast(this, "请输入拘留地点");
                    return;
                }
                lgInfo.put("rsrq", binding.xzjl.tvXzTime.getText().toString());
                lgInfo.put("jdjg", binding.xzjl.etXzJdJg.getText().toString());
                lgInfo.put("rsyy", binding.xzjl.tvXzCase.getText().toString());
                lgInfo.put("jldd", binding.xzjl.etXzDiDian.getText().toString());
            } else if (lxCode.equals("7")) {//精神病院住院
                if (TextUtils.isEmpty(binding.jsycZyzl.tvJsycRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入院时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.jsycZyzl.etJsby.getText().toString())) {
                    XToastUtil.showToast(this, "请输入精神病院");
                    return;
                }
                lgInfo.put("rysj", binding.jsycZyzl.tvJsycRyTime.getText().toString());
                lgInfo.put("jsbyMc", binding.jsycZyzl.etJsby.getText().toString());
            } else if (lxCode.equals("8")) {
                if (TextUtils.isEmpty(binding.zdjuJs.tvZdjsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.zdjuJs.etZdjsWsh.getText().toString())) {
                    XToastUtil.showToast(this, "请输入文书号");
                    return;
                }
                lgInfo.put("zxsj", binding.zdjuJs.tvZdjsTime.getText().toString());
                lgInfo.put("wsh", binding.zdjuJs.etZdjsWsh.getText().toString());
            } else if (lxCode.equals("9")) {
                // Type 9 needs only the date and the situation text. The notify code is neither
                // checked nor sent here.
                if (TextUtils.isEmpty(binding.tstg.tvTstgTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择确认时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.tstg.tvTstgQk.getText().toString())) {
                    XToastUtil.showToast(this, "请输入情况说明");
                    return;
                }
                lgInfo.put("qrsj", binding.tstg.tvTstgTime.getText().toString());
                lgInfo.put("qksm", binding.tstg.tvTstgQk.getText().toString());
            } else if (lxCode.equals("10")) {//入监
                if (TextUtils.isEmpty(binding.rj.tvRjUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请选择对接单位");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.etRjYpxq.getText().toString())) {
                    XToastUtil.showToast(this, "请输入原判刑期");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.tvRjLqTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择领取时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.etRjLqName.getText().toString())) {
                    XToastUtil.showToast(this, "请输入领取人姓名");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.tvRjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入监时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.etRjCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入监原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.tvRjSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                lgInfo.put("djdw", binding.rj.tvRjUnit.getText().toString());
                lgInfo.put("ypxq", binding.rj.etRjYpxq.getText().toString());
                lgInfo.put("lqsj", binding.rj.tvRjLqTime.getText().toString());
                lgInfo.put("rjsj", binding.rj.tvRjTime.getText().toString());
                lgInfo.put("rjyy", binding.rj.etRjCase.getText().toString());
                lgInfo.put("lqrxm", binding.rj.etRjLqName.getText().toString());
                lgInfo.put("salx", rjSheAnCode);
            } else if (lxCode.equals("11")) {//异地服务
                // cunziAccount plays the part of postData's region flag: it is true only for a
                // region code starting with 500154.
                boolean cunziAccount = false;
                String hhq = UserInfoUtils.getUserInfo().getYhXzqhdm();
                if (TextUtils.isEmpty(hhq)) {
                    cunziAccount = false;
                } else if (hhq.startsWith("500154")) {//该区划下的账号免传部分材料
                    cunziAccount = true;
                } else {
                    cunziAccount = false;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdwfQk.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务情况");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdwfLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwKsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务开始时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwBgZxd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择申请变更执行地");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwBgJzd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更后实际居住地");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.etSjDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入实际居住地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwQyhj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否迁移户籍");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwBgtj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更条件");
                    return;
                }
                JSONArray hjdqyhj = new JSONArray();

                JSONArray hjdqyhj1 = new JSONArray();
                if (imageAddYdSqs != null && imageAddYdSqs.getPaths() != null && imageAddYdSqs.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdSqs.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdSqs.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdSqs.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdSqs.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdSqs.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_grsqs_zp");
                        hjdqyhj1.put(img);
                        hjdqyhj.put(img);
                    }
                }
                // Without the flag, imageAddYdSqs needs at least one file, as in postData.
                if (!cunziAccount && hjdqyhj1.length() <= 0) {
                    XToastUtil.showToast(this, "请上传个人申请书");
                    return;
                }
                JSONArray hjdqyhj2 = new JSONArray();
                if (imageAddYdZmcl != null && imageAddYdZmcl.getPaths() != null && imageAddYdZmcl.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdZmcl.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdZmcl.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdZmcl.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdZmcl.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdZmcl.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_bgzmcl_zp");
                        hjdqyhj2.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!cunziAccount && hjdqyhj2.length() <= 0) {
                    XToastUtil.showToast(this, "请上传变更证明材料");
                    return;
                }
                JSONArray hjdqyhj3 = new JSONArray();
                if (imageAddYdGkHan != null && imageAddYdGkHan.getPaths() != null && imageAddYdGkHan.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdGkHan.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdGkHan.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdGkHan.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdGkHan.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdGkHan.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_sjskydzxlsgk_zp");
                        hjdqyhj3.put(img);
                        hjdqyhj.put(img);
                    }
                }
                // Here the GkHan group is required when the type is set and not "3", which
                // postData does not ask for.
                if (!cunziAccount && !TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3") && hjdqyhj3.length() <= 0) {
                    XToastUtil.showToast(this, "请上传关于协助开展社区戒毒社区康复异地执行/临时管控工作的函");
                    return;
                }
                JSONArray hjdqyhj4 = new JSONArray();
                if (imageAddYdXxb != null && imageAddYdXxb.getPaths() != null && imageAddYdXxb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdXxb.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdXxb.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdXxb.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdXxb.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdXxb.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_sjskglryxx_zp");
                        hjdqyhj4.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!cunziAccount && !TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3") && hjdqyhj4.length() <= 0) {
                    XToastUtil.showToast(this, "请上传社区戒毒社区康复异地管理服务人员信息表");
                    return;
                }
                JSONArray hjdqyhj5 = new JSONArray();
                if (imageAddYdFyj != null && imageAddYdFyj.getPaths() != null && imageAddYdFyj.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdFyj.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdFyj.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdFyj.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdFyj.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdFyj.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_sjskzlsxy_zp");
                        hjdqyhj5.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!cunziAccount && !TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3") && hjdqyhj5.length() <= 0) {
                    XToastUtil.showToast(this, "请上传社区戒毒社区康复责令书及协议复印件");
                    return;
                }
                JSONArray hjdqyhj6 = new JSONArray();
                if (imageAddYdXyS != null && imageAddYdXyS.getPaths() != null && imageAddYdXyS.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdXyS.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdXyS.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdXyS.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdXyS.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdXyS.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_sjskjsxys_zp");
                        hjdqyhj6.put(img);
                        hjdqyhj.put(img);
                    }
                }
                // XyS above is collected but not required, as in postData.
                JSONArray hjdqyhj7 = new JSONArray();
                if (imageAddHjdSPb != null && imageAddHjdSPb.getPaths() != null && imageAddHjdSPb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdSPb.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddHjdSPb.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddHjdSPb.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddHjdSPb.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddHjdSPb.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_bgsjskzxdspb_zp");
                        hjdqyhj7.put(img);
                        hjdqyhj.put(img);
                    }
                }
                // Type "3" requires the three change documents in every region.
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3") && hjdqyhj7.length() <= 0) {
                    XToastUtil.showToast(this, "请上传变更社区戒毒社区康复执行地审批表");
                    return;
                }
                JSONArray hjdqyhj8 = new JSONArray();
                if (imageAddHjdZxh != null && imageAddHjdZxh.getPaths() != null && imageAddHjdZxh.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdZxh.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddHjdZxh.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddHjdZxh.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddHjdZxh.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddHjdZxh.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_bgsjskzxdh_zp");
                        hjdqyhj8.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3") && hjdqyhj8.length() <= 0) {
                    XToastUtil.showToast(this, "请上传关于变更社区戒毒社区康复执行地的函");
                    return;
                }
                JSONArray hjdqyhj9 = new JSONArray();
                if (imageAddHjdTzs != null && imageAddHjdTzs.getPaths() != null && imageAddHjdTzs.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdTzs.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddHjdTzs.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddHjdTzs.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddHjdTzs.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddHjdTzs.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_bgsjskzxdtzs_zp");
                        hjdqyhj9.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3") && hjdqyhj9.length() <= 0) {
                    XToastUtil.showToast(this, "请上传变更社区戒毒社区康复执行地通知书");
                    return;
                }

                // Only the nine groups above are sent. The ExecutionApproval,
                // ChangeExecutionNotify, Wcbb, NjMj, Sbzm, Jzzm and Ygdwzm grids are left out on
                // this path, and the 510121 rule does not apply.
                lgInfo.put("hjdqyhj", hjdqyhj);
                lgInfo.put("ydgkqk", ydwfQkCode);
                lgInfo.put("ydgklx", ydwfLxCode);
                lgInfo.put("jdjg", binding.ydfw.etJdJg.getText().toString());
                // Midnight is appended to the day text, as in postData.
                lgInfo.put("ydgkkssj", binding.ydfw.tvYdfwKsTime.getText().toString() + " 00:00:00");
                lgInfo.put("zxdShenQhdm", shengId);
                lgInfo.put("zxdShiQhdm", cityId);
                lgInfo.put("zxdQxQhdm", quId);
                lgInfo.put("zxdXzQhdm", zhenId);
                lgInfo.put("zxdSqQhdm", jieId);
                lgInfo.put("sfQyhj", syqyHjdYdCode);
                lgInfo.put("bgtj", bgtjCode);
                lgInfo.put("jzdXqDz", binding.ydfw.etSjDz.getText().toString());
                lgInfo.put("jzdShenQhdm", shengJzdId);
                lgInfo.put("jzdShiQhdm", cityJzdId);
                lgInfo.put("jzdQxQhdm", quJzdId);
                lgInfo.put("jzdXzQhdm", zhenJzdId);
                lgInfo.put("jzdSqQhdm", jieJzdId);
            } else if (lxCode.equals("12")) {//户籍地迁移
                // Same region flag as the type 11 branch; only the migration proof depends on it.
                boolean cunziAccount = false;
                String hhq = UserInfoUtils.getUserInfo().getYhXzqhdm();
                if (TextUtils.isEmpty(hhq)) {
                    cunziAccount = false;
                } else if (hhq.startsWith("500154")) {//该区划下的账号免传迁移证明
                    cunziAccount = true;
                } else {
                    cunziAccount = false;
                }
                if (TextUtils.isEmpty(binding.hjdqy.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdKsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务开始时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdBgZxd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择申请变更执行地");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdBgJzd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更后实际居住地");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.etHjdSjDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入实际居住地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdQyhj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否迁移户籍");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdBgtj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更条件");
                    return;
                }
                JSONArray hjdqyhj = new JSONArray();

                JSONArray hjdqyhj1 = new JSONArray();
                if (imgAddHjdQyHjzmImg != null && imgAddHjdQyHjzmImg.getPaths() != null && imgAddHjdQyHjzmImg.getPaths().size() > 0) {
                    for (int i = 0; i < imgAddHjdQyHjzmImg.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imgAddHjdQyHjzmImg.getPaths().get(i).getSavePath());
                        img.put("mc", imgAddHjdQyHjzmImg.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imgAddHjdQyHjzmImg.getPaths().get(i).getSavePath()));
                        img.put("dx", imgAddHjdQyHjzmImg.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_hjdqy_hjqyzm_zp");
                        hjdqyhj1.put(img);
                        hjdqyhj.put(img);
                    }
                }
                // Without the flag, at least one proof file is required.
                if (!cunziAccount && hjdqyhj1.length() <= 0) {
                    XToastUtil.showToast(this, "请上传户籍地迁移证明(派出所证明/户口本/加盖公章的情况说明等)");
                    return;
                }
                lgInfo.put("hjdqyhj", hjdqyhj);
                lgInfo.put("jdjg", binding.hjdqy.etJdJg.getText().toString());
                lgInfo.put("hjdqykssj", binding.hjdqy.tvHjdKsTime.getText().toString() + " 00:00:00");
                lgInfo.put("zxdShenQhdm", shengHjdId);
                lgInfo.put("zxdShiQhdm", cityHjdId);
                lgInfo.put("zxdQxQhdm", quHjdId);
                lgInfo.put("zxdXzQhdm", zhenHjdId);
                lgInfo.put("zxdSqQhdm", jieHjdId);
                lgInfo.put("sfQyhj", syqyHjdCode);
                lgInfo.put("bgtj", bgtjHJdCode);
                lgInfo.put("jzdXqDz", binding.hjdqy.etHjdSjDz.getText().toString());
                lgInfo.put("jzdShenQhdm", shengJzdId);
                lgInfo.put("jzdShiQhdm", cityJzdId);
                lgInfo.put("jzdQxQhdm", quJzdId);
                lgInfo.put("jzdXzQhdm", zhenJzdId);
                lgInfo.put("jzdSqQhdm", jieJzdId);
            } else if (lxCode.equals("13")) {
                if (TextUtils.isEmpty(binding.qbhs.tvQbhsKssj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始执行时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.qbhs.etQbhsJdjg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.qbhs.etQbhsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行原因");
                    return;
                }
                lgInfo.put("zxsj", binding.qbhs.tvQbhsKssj.getText().toString());
                lgInfo.put("jdjg", binding.qbhs.etQbhsJdjg.getText().toString());
                lgInfo.put("zxyy", binding.qbhs.etQbhsCase.getText().toString());
            } else if (lxCode.equals("14")) {//错误信息
                // Type 14 needs only the error type label here, with no remark rule and no
                // confirmation dialog.
                if (TextUtils.isEmpty(binding.cwxx.tvCwxxType.getText().toString())) {
                    XToastUtil.showToast(this, "请选择错误信息类型");
                    return;
                }

                lgInfo.put("cwLx", cwlxCode);
            } else if (lxCode.equals("15")) {//超期未报到
                // The type 15 checks match postData's, but the remark and attachment rules that
                // follow them there are absent.
                if (TextUtils.isEmpty(binding.cqwbd.tvCqwbdIsGajg.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否报送公安机关");
                    return;
                }
                if (!TextUtils.isEmpty(sfPcs) && sfPcs.equals("0")) {
                    if (TextUtils.isEmpty(binding.cqwbd.etCqwbdGajg.getText().toString())) {
                        XToastUtil.showToast(this, "请输入报送公安机关名称");
                        return;
                    }
                }
                if (TextUtils.isEmpty(binding.cqwbd.tvCqwbdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择超期未报到时间");
                    return;
                }

                lgInfo.put("cqwbdsj", binding.cqwbd.tvCqwbdTime.getText().toString());
                lgInfo.put("sfBsgajg", sfPcs);
                lgInfo.put("gajgMc", binding.cqwbd.etCqwbdGajg.getText().toString());
            } else if (lxCode.equals("16")) {//药物维持治疗
                if (TextUtils.isEmpty(binding.ywzl.tvYwzlKssj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始治疗时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ywzl.etYwzlJgmc.getText().toString())) {
                    XToastUtil.showToast(this, "请输入提供药物维持治疗的机构名称");
                    return;
                }
                lgInfo.put("kszlsj", binding.ywzl.tvYwzlKssj.getText().toString());
                lgInfo.put("ywwczlZljg", binding.ywzl.etYwzlJgmc.getText().toString());
            } else if (lxCode.equals("22")) {//服刑
                // Type 22 sends bz from tvFxRemark inside the branch, and the general remark below
                // is skipped for it.
                if (TextUtils.isEmpty(binding.fuxing.etFxLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.tvFxRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入狱时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxTime.getText().toString())&&
                        TextUtils.isEmpty(binding.fuxing.etFxTimeMonth.getText().toString())) {
                    XToastUtil.showToast(this, "请输入刑期");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服刑单位名称");
                    return;
                }
                // Normalised years and months, as in postData.
                int[] convert = getConvertedYearMonth();
                lgInfo.put("salx", salx);
                lgInfo.put("ryrq", binding.fuxing.tvFxRyTime.getText().toString());
                lgInfo.put("xq", String.valueOf(convert[0]));
                lgInfo.put("xqMonth", String.valueOf(convert[1]));
                lgInfo.put("fuxdwDwmc", binding.fuxing.etFxUnit.getText().toString());
                lgInfo.put("bz", binding.fuxing.tvFxRemark.getText().toString());
            }
            // General attachments are optional on this path and sent only when present.
            JSONArray ksws = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject img = new JSONObject();
                    img.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    img.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    img.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    img.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    ksws.put(img);
                }
            }
            if (ksws.length() > 0) {
                lgInfo.put("ksws", ksws);
            }

            // Submitter name and source are added for every status type, after the type-specific
            // fields. The general remark is added for every type except "22", which sends its own.
            if (!lxCode.equals("22")) {
                lgInfo.put("bz", binding.tvRemark.getText().toString());
            }
            lgInfo.put("tjrxm", UserInfoUtils.getUserInfo().getUserName());
            lgInfo.put("sjLy", "3");
            // The whole form body sits under lgEjztDTO in data.
            data.put("lgEjztDTO", lgInfo);

        } catch (JSONException e) {
        }
        //加密参数
        String reqParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), data.toString());
        // A JSONException above ends the puts early, but the request is still built from whatever
        // data holds; a failed check returns before this point. This postJson overload takes no
        // flags. Status 0 shows the success text, posts a PeoStatusEntity and a task event through
        // EventHelper, and closes the screen; any other status shows the server's text. Transport
        // failures are silent.
        XHttpUtils.postJson(this, params, reqParams, DialogUtils.showLoadDialog(PeopleStatusAddActivity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData orData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (orData.getStatus() == 0) {
                    XToastUtil.showToast(PeopleStatusAddActivity.this, getString(R.string.sub_sucess));
                    EventBus.getDefault().post(new PeoStatusEntity());
                    EventHelper.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(PeopleStatusAddActivity.this, orData.getErrorInfo());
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

    /**
     * Creates one ImageAddUtil per grid and wires its add tap to the matching photo dialog. The
     * general grid gets a maximum of 4 only for types 14, 15 and 16; this check reads lxCode,
     * which initView fills from the intent, and without that value the maximum is not set. Every
     * section grid gets a maximum of 4. A REFRESH tap stores the grid's from number, and the
     * dialog method stores the same number again.
     */
    @Override
    public void getData() {
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // For every other type, the general grid keeps ImageAddUtil's own maximum.
        if (!TextUtils.isEmpty(lxCode) && lxCode.equals("14")
                || !TextUtils.isEmpty(lxCode) && lxCode.equals("15")
                || !TextUtils.isEmpty(lxCode) && lxCode.equals("16")) {
            imageAddImg.setMax(4);
        }
        // Only REFRESH opens the dialog; other event types from the grid are ignored here.
        imageAddImg.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 1;
                showPhotoSource1();
            }
        });

        // Section grids below: Sqs and Zmcl sit in ydfwHjdqy; GkHan, the two execution grids, Xxb,
        // Fyj and XyS in ydHjSqBg; SPb, Zxh and Tzs in ydHjZxTz; HjdQyHjzm in ydfwHjzm; and Wcbb
        // through Ygdwzm in ydZjCl.
        imageAddYdSqs = new ImageAddUtil(this, binding.ydfwHjdqy.gridYdfwSqs);
        imageAddYdSqs.setMax(4);
        imageAddYdSqs.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 2;
                showPhotoSource2();
            }
        });

        imageAddYdZmcl = new ImageAddUtil(this, binding.ydfwHjdqy.gridYdfwZmImg);
        imageAddYdZmcl.setMax(4);
        imageAddYdZmcl.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 3;
                showPhotoSource3();
            }
        });

        imageAddYdGkHan = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskYdLsHanImg);
        imageAddYdGkHan.setMax(4);
        imageAddYdGkHan.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 4;
                showPhotoSource4();
            }
        });

        // The two execution grids use from 20 and 21 rather than the next free numbers, and
        // onActivityResult has a separate case for them.
        imageExecutionApproval = new ImageAddUtil(this, binding.ydHjSqBg.gridChangeExecutionApprovalImg);
        imageExecutionApproval.setMax(4);
        imageExecutionApproval.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 20;
                showPhotoSource20();
            }
        });

        imageChangeExecutionNotify = new ImageAddUtil(this, binding.ydHjSqBg.gridChangeExecutionNotifyImg);
        imageChangeExecutionNotify.setMax(4);
        imageChangeExecutionNotify.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 21;
                showPhotoSource21();
            }
        });
        imageAddYdXxb = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskYdfwryBiaoImg);
        imageAddYdXxb.setMax(4);
        imageAddYdXxb.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 5;
                showPhotoSource5();
            }
        });

        imageAddYdFyj = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskZlsXyfyImg);
        imageAddYdFyj.setMax(4);
        imageAddYdFyj.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 6;
                showPhotoSource6();
            }
        });

        imageAddYdXyS = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskJsxyImg);
        imageAddYdXyS.setMax(4);
        imageAddYdXyS.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 7;
                showPhotoSource7();
            }
        });

        imageAddHjdSPb = new ImageAddUtil(this, binding.ydHjZxTz.gridSjskSqbImg);
        imageAddHjdSPb.setMax(4);
        imageAddHjdSPb.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 8;
                showPhotoSource8();
            }
        });

        imageAddHjdZxh = new ImageAddUtil(this, binding.ydHjZxTz.gridSjskHanImg);
        imageAddHjdZxh.setMax(4);
        imageAddHjdZxh.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 9;
                showPhotoSource9();
            }
        });

        imageAddHjdTzs = new ImageAddUtil(this, binding.ydHjZxTz.gridSjskTzsImg);
        imageAddHjdTzs.setMax(4);
        imageAddHjdTzs.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 10;
                showPhotoSource10();
            }
        });

        // The only grid in ydfwHjzm; initView shows that block for type 12.
        imgAddHjdQyHjzmImg = new ImageAddUtil(this, binding.ydfwHjzm.gridYdfwHjzmImg);
        imgAddHjdQyHjzmImg.setMax(4);
        imgAddHjdQyHjzmImg.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 11;
                showHjdQyHjzmPhotoDialog();
            }
        });

        imageAddYdWcbb = new ImageAddUtil(this, binding.ydZjCl.gridYdWcbbDjbImg);
        imageAddYdWcbb.setMax(4);
        imageAddYdWcbb.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 12;
                showYdWcbbPhotoDialog();
            }
        });

        imageAddYdNjMj = new ImageAddUtil(this, binding.ydZjCl.gridYdNjMjBgImg);
        imageAddYdNjMj.setMax(4);
        imageAddYdNjMj.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 13;
                showYdNjMjPhotoDialog();
            }
        });

        imageAddYdSbzm = new ImageAddUtil(this, binding.ydZjCl.gridYdSbzmImg);
        imageAddYdSbzm.setMax(4);
        imageAddYdSbzm.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 14;
                showYdSbzmPhotoDialog();
            }
        });

        imgAddYdJzzm = new ImageAddUtil(this, binding.ydZjCl.gridYdJzzmImg);
        imgAddYdJzzm.setMax(4);
        imgAddYdJzzm.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 15;
                showYdJzzmPhotoDialog();
            }
        });

        imgAddYdYgdwzm = new ImageAddUtil(this, binding.ydZjCl.gridYdYgdwzmImg);
        imgAddYdYgdwzm.setMax(4);
        imgAddYdYgdwzm.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 16;
                showYdYgdwzmPhotoDialog();
            }
        });
    }


    /**
     * Makes this activity the click handler for every tappable field, and onClick dispatches on
     * the view ID. It also limits etYwzlJgmc to 50 characters and attaches the sentence watchers
     * last.
     */
    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);

        binding.ksjyXs.tvXsRsTime.setOnClickListener(this);
        binding.ksjyXs.tvXsRsCase.setOnClickListener(this);
        binding.ksjyXs.tvXsSaLx.setOnClickListener(this);
        binding.ksjyXs.tvXsCsrq.setOnClickListener(this);

        binding.jsyc.tvJsycTime.setOnClickListener(this);
        binding.siwang.tvSwTime.setOnClickListener(this);
        binding.siwang.tvSwCase.setOnClickListener(this);
        binding.xzjl.tvXzTime.setOnClickListener(this);
        binding.xzjl.tvXzCase.setOnClickListener(this);
        binding.jsycZyzl.tvJsycRyTime.setOnClickListener(this);
        binding.zdjuJs.tvZdjsTime.setOnClickListener(this);
        binding.cgcj.tvCgcjTime.setOnClickListener(this);
        binding.tstg.tvTstgTime.setOnClickListener(this);
        binding.tstg.tvTstgQk.setOnClickListener(this);
        binding.tstg.tvTstgTzga.setOnClickListener(this);

        binding.rj.tvRjLqTime.setOnClickListener(this);
        binding.rj.tvRjTime.setOnClickListener(this);
        binding.rj.tvRjSaLx.setOnClickListener(this);

        binding.ydfw.tvYdwfQk.setOnClickListener(this);
        binding.ydfw.tvYdwfLx.setOnClickListener(this);
        binding.ydfw.tvYdfwKsTime.setOnClickListener(this);
        binding.ydfw.tvYdfwBgZxd.setOnClickListener(this);
        // tvYdfwQyhj and tvHjdQyhj are registered, but onClick has no action for them, so their
        // text stays as the layout set it.
        binding.ydfw.tvYdfwQyhj.setOnClickListener(this);
        binding.ydfw.tvYdfwBgtj.setOnClickListener(this);
        binding.ydfw.tvYdfwBgJzd.setOnClickListener(this);

        binding.hjdqy.tvHjdKsTime.setOnClickListener(this);
        binding.hjdqy.tvHjdBgZxd.setOnClickListener(this);
        binding.hjdqy.tvHjdQyhj.setOnClickListener(this);
        binding.hjdqy.tvHjdBgtj.setOnClickListener(this);
        binding.hjdqy.tvHjdBgJzd.setOnClickListener(this);

        binding.qbhs.tvQbhsKssj.setOnClickListener(this);
        binding.cwxx.tvCwxxType.setOnClickListener(this);
        binding.cqwbd.tvCqwbdIsGajg.setOnClickListener(this);
        binding.cqwbd.tvCqwbdTime.setOnClickListener(this);
        binding.ywzl.tvYwzlKssj.setOnClickListener(this);

        binding.tvImgInfo.setOnClickListener(this);
        // EditLengthFilter receives the limit 50 and the activity, and the limit applies as the
        // user types.
        binding.ywzl.etYwzlJgmc.setFilters(new InputFilter[]{new EditLengthFilter(50, this)});
        binding.ydZjCl.tvYdWcbbDjbImgInfo.setOnClickListener(this);
        binding.ydZjCl.tvYdNjMjBgImgInfo.setOnClickListener(this);

        binding.yslsjy.tvYslsjyTime.setOnClickListener(this);

        binding.ywwczl.tvYwzlFysj.setOnClickListener(this);
        binding.fuxing.etFxLx.setOnClickListener(this);
        binding.fuxing.tvFxRyTime.setOnClickListener(this);
        binding.fuxing.tvFxCase.setOnClickListener(this);
        binding.fuxing.tvFxRemark.setOnClickListener(this);
        // The watchers call convertYearMonth on every change to either sentence field.
        setupXingQiTextWatchers();
    }

    /**
     * Watches both sentence fields, and any edit runs convertYearMonth after the text changes.
     * Example: with year "1", typing "1" then "3" into the month field does nothing at "1", and at
     * "13" the fields become "2" and "1".
     */
    private void setupXingQiTextWatchers() {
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

// 监听 N个月 输入框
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

    // Uploads the file and adds the first returned entry to the image grid chosen by "from"
    private void uploadFile(String path) {
        // The file goes as the multipart part "file" to the certificat upload path.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        // A new loading dialog is handed to XHttpUtils.uploadFile for each file, so three picked
        // images start three uploads with three dialogs.
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Status 0 with a non-empty list adds only the first entry. A reply with an empty
                // list changes nothing and shows nothing.
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        // from is read when the reply arrives, not when the upload started, so
                        // opening another grid's dialog before the reply sends the file to that
                        // grid.
                        if (from == 1) {
                            imageAddImg.addImage(data.getData().get(0));
                            imageAddImg.notifyData();
                        } else if (from == 2) {
                            imageAddYdSqs.addImage(data.getData().get(0));
                            imageAddYdSqs.notifyData();
                        } else if (from == 3) {
                            imageAddYdZmcl.addImage(data.getData().get(0));
                            imageAddYdZmcl.notifyData();
                        } else if (from == 4) {
                            imageAddYdGkHan.addImage(data.getData().get(0));
                            imageAddYdGkHan.notifyData();
                        } else if (from == 5) {
                            imageAddYdXxb.addImage(data.getData().get(0));
                            imageAddYdXxb.notifyData();
                        } else if (from == 6) {
                            imageAddYdFyj.addImage(data.getData().get(0));
                            imageAddYdFyj.notifyData();
                        } else if (from == 7) {
                            imageAddYdXyS.addImage(data.getData().get(0));
                            imageAddYdXyS.notifyData();
                        } else if (from == 8) {
                            imageAddHjdSPb.addImage(data.getData().get(0));
                            imageAddHjdSPb.notifyData();
                        } else if (from == 9) {
                            imageAddHjdZxh.addImage(data.getData().get(0));
                            imageAddHjdZxh.notifyData();
                        } else if (from == 10) {
                            imageAddHjdTzs.addImage(data.getData().get(0));
                            imageAddHjdTzs.notifyData();
                        } else if (from == 11) {
                            imgAddHjdQyHjzmImg.addImage(data.getData().get(0));
                            imgAddHjdQyHjzmImg.notifyData();
                        } else if (from == 12) {
                            imageAddYdWcbb.addImage(data.getData().get(0));
                            imageAddYdWcbb.notifyData();
                        } else if (from == 13) {
                            imageAddYdNjMj.addImage(data.getData().get(0));
                            imageAddYdNjMj.notifyData();
                        } else if (from == 14) {
                            imageAddYdSbzm.addImage(data.getData().get(0));
                            imageAddYdSbzm.notifyData();
                        } else if (from == 15) {
                            imgAddYdJzzm.addImage(data.getData().get(0));
                            imgAddYdJzzm.notifyData();
                        } else if (from == 16) {
                            imgAddYdYgdwzm.addImage(data.getData().get(0));
                            imgAddYdYgdwzm.notifyData();
                        } else if (from == 20) {
                            imageExecutionApproval.addImage(data.getData().get(0));
                            imageExecutionApproval.notifyData();
                        } else if (from == 21) {
                            imageChangeExecutionNotify.addImage(data.getData().get(0));
                            imageChangeExecutionNotify.notifyData();
                        }
                    }
                } else {
                    // Other statuses show the server's error text and leave the grid unchanged.
                    XToastUtil.showToast(PeopleStatusAddActivity.this, data.getErrorInfo());
                }
            }

            // Transport failures are silent, and the file is not added.
            @Override
            public void onFailed(int code, String failedMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Reads the launch extras, shows the section for lxCode, and hides the ksjyXs section for
     * every type except "1" and "2". Region rules adjust the markers: the 500154 prefix removes
     * several, and the 510121 prefix shows the Wcbb and NjMj markers. An unlisted type code closes
     * the screen. Afterwards it registers for events, loads the person's data if xtxx is set, and
     * prepares the camera file.
     */
    @Override
    public void initView() {
        // lxCode decides the visible section, the grid maximum in getData and the branch taken at
        // submit.
        lxCode = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        peoID = getIntent().getStringExtra("bh");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        yjztbh = getIntent().getStringExtra("yjzt");
        xtxx = getIntent().getStringExtra("xtxx");
        rwbh = getIntent().getStringExtra("rwbh");
        rwbhnew = getIntent().getStringExtra("rwbhnew");
        csZt = getIntent().getStringExtra("csZt");
        fromPage = getIntent().getStringExtra("from");//来源的页面
        // jsonCanShu is the text for anBaoSureSubmit, and postData also tests it when choosing its
        // dialog argument.
        jsonCanShu = getIntent().getStringExtra("json");
        fzcRwBh = getIntent().getStringExtra("abrwbh");
        dxqrbh = getIntent().getStringExtra("zqbh");

        binding.tvPeoType.setText(name);
        StrUtils.getPhotoVideoText(binding.tvImgInfo,null);
        // With no type code, the switch is skipped entirely and the screen stays open.
        if (!TextUtils.isEmpty(lxCode)){
            switch (lxCode) {
                // Type 17 retitles the general attachment as the transfer receipt and shows its
                // marker, which matches the attachment check postData applies to this type in
                // every region.
                case "17":
                    binding.yslsjy.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.tvFjTitle.setText("移送回执单");
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    StrUtils.getPeoAddStatusText(binding.tvImgInfo);
                    break;
                // Types 1 and 2 share ksjyXs. Type 1 shows the extra linXsJy block and titles the
                // unit field as the executing unit.
                case "1":
                    binding.ksjyXs.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.linXsJy.setVisibility(View.VISIBLE);
                    binding.ksjyXs.tvXsUnitTitle.setText("执行单位名称");
                    break;
                // Type 2 hides linXsJy and turns the unit field into the detention place, both in
                // its title and in its hint.
                case "2":
                    binding.ksjyXs.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.linXsJy.setVisibility(View.GONE);
                    binding.ksjyXs.tvXsUnitTitle.setText("羁押地点");
                    binding.ksjyXs.etUnit.setHint("请输入羁押地点");
                    break;
                case "4":
                    binding.cgcj.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                // Type 20 reuses the cgcj date view as the check date. Its attachment marker is
                // shown in every region, matching postData, which requires the file everywhere.
                case "20":
                    binding.cgcj.lin.setVisibility(View.VISIBLE);
                    binding.cgcj.time.setText("核查时间");
                    binding.cgcj.tvCgcjTime.setHint("请选择核查时间");
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    binding.tvFjTitle.setText("村社区提供的证明材料（情况说明）");
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                // Type 21 reuses the same view as the relapse date. The marker is hidden for the
                // 500154 prefix, matching the exemption in postData.
                case "21":
                    binding.cgcj.lin.setVisibility(View.VISIBLE);
                    binding.cgcj.time.setText("复吸时间");
                    binding.cgcj.tvCgcjTime.setHint("请选择复吸时间");
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    binding.tvFjTitle.setText("村社区提供的证明材料（情况说明）");
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    // 行政区划以500154开头的用户不显示必填标记
                    String yhXzqhdmB = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmB) && yhXzqhdmB.startsWith("500154")){
                        binding.ivFjTag.setVisibility(View.GONE);
                    }
                    break;
                case "5":
                    binding.siwang.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "9":
                    binding.tstg.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                // Type 12: for the 500154 prefix, the proof title loses its drawables, matching
                // the skipped proof check. hjdqy and the proof block are shown, while linRemark
                // and linDiFj are hidden.
                case "12":
                    String yhXzqhdmC = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmC) && yhXzqhdmC.startsWith("500154")){
                        binding.ydfwHjzm.tvHjdqyZmTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    }
                    binding.hjdqy.lin.setVisibility(View.VISIBLE);
                    binding.ydfwHjdqy.lin.setVisibility(View.GONE);
                    binding.ydHjZxTz.lin.setVisibility(View.GONE);
                    binding.ydfwHjzm.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.linRemark.setVisibility(View.GONE);
                    binding.linDiFj.setVisibility(View.GONE);

                    StrUtils.getPhotoVideoText(binding.ydfwHjzm.tvYdfwHjzmImgInfo,null);
                    break;
                // Type 11: for the 500154 prefix, four titles lose their drawables: those of Sqs,
                // Zmcl, Xxb and Fyj, the four groups postData exempts under that prefix. ydHjZxTz
                // is not touched here; onYdwfLxSelected shows or hides it once a type is picked.
                case "11":
                    String yhXzqhdmA = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmA) && yhXzqhdmA.startsWith("500154")){
                        binding.ydfwHjdqy.tvGrsqsTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                        binding.ydfwHjdqy.tvBgzmclTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                        binding.ydHjSqBg.tvSjskYdfwryBiaoTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                        binding.ydHjSqBg.tvSjskZlsXyfyTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    }
                    binding.ydfw.lin.setVisibility(View.VISIBLE);
                    binding.ydfwHjdqy.lin.setVisibility(View.VISIBLE);
                    binding.ydHjSqBg.lin.setVisibility(View.VISIBLE);
                    binding.ydZjCl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.linRemark.setVisibility(View.GONE);
                    binding.linDiFj.setVisibility(View.GONE);

                    StrUtils.getPhotoVideoText(binding.ydfwHjdqy.tvImgYdfwSqsInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydfwHjdqy.tvYdfwZmImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskJsxyImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskYdfwryBiaoImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskYdLsHanImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvChangeExecutionApprovalInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvChangeExecutionNotifyInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjSqBg.tvSjskZlsXyfyImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjZxTz.tvSjskSqbImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjZxTz.tvSjskHanImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydHjZxTz.tvSjskTzsImgInfo,null);
                    StrUtils.getTalkText(binding.ydZjCl.tvYdWcbbDjbImgInfo,null,"");
                    StrUtils.getTalkText(binding.ydZjCl.tvYdNjMjBgImgInfo,null,"");
                    StrUtils.getPhotoVideoText(binding.ydZjCl.tvYdSbzmImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydZjCl.tvYdJzzmImgInfo,null);
                    StrUtils.getPhotoVideoText(binding.ydZjCl.tvYdYgdwzmImgInfo,null);
                    break;
                // Type 14 fills the person's name, ID card and household fields from the extras
                // "xyrXm", "xyrIdCard" and "xyrHjd". For the 500154 prefix, the attachment marker
                // is hidden again.
                case "14":
                    binding.cwxx.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.tvFjTitle.setText(getString(R.string.zhengming_fj));
                    binding.tvCwxxInfo.setVisibility(View.VISIBLE);
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    String yhXzqhdmD = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmD) && yhXzqhdmD.startsWith("500154")){
                        binding.ivFjTag.setVisibility(View.GONE);
                    }
                    binding.cwxx.tvCwxxName.setText(getIntent().getStringExtra("xyrXm"));
                    binding.cwxx.etCwxxCard.setText(getIntent().getStringExtra("xyrIdCard"));
                    binding.cwxx.etCwxxHjd.setText(getIntent().getStringExtra("xyrHjd"));
                    StrUtils.getPhotoText3(binding.tvImgInfo);
                    break;
                case "6":
                    binding.xzjl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "13":
                    binding.qbhs.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "7":
                    binding.jsycZyzl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "3":
                    binding.jsyc.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                case "8":
                    binding.zdjuJs.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                // Type 16 gives the general attachment a plain title and hides its marker, and
                // only this type makes tv_img_info open the sample screen.
                case "16":
                    binding.ywzl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.tvFjTitle.setText("附件");
                    binding.ivFjTag.setVisibility(View.GONE);
                    StrUtils.getPeoAddStatusText(binding.tvImgInfo);
                    break;
                // Type 15 shows the marker except for the 500154 prefix, and onCqwbdIsGajgSelected
                // toggles it later.
                case "15":
                    binding.cqwbd.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.tvFjTitle.setText("报送公安文书");
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                    String yhXzqhdmE = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    if (!TextUtils.isEmpty(yhXzqhdmE) && yhXzqhdmE.startsWith("500154")){
                        binding.ivFjTag.setVisibility(View.GONE);
                    }
                    break;
                // Type 18 hides linDiFj and shows only its own section.
                case "18":
                    binding.ywwczl.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.linDiFj.setVisibility(View.GONE);
                    break;
                case "10":
                    binding.rj.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    break;
                // Type 22 hides the general remark row and the marker, because its remark comes
                // from tvFxRemark.
                case "22":
                    binding.fuxing.lin.setVisibility(View.VISIBLE);
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.ivFjTag.setVisibility(View.GONE);
                    binding.linRemark.setVisibility(View.GONE);
                    break;
                // Any other code, including "19", hides the submit button, tells the user to work
                // on the computer side, and finishes. finish() does not stop this method, so the
                // registration below still runs and onDestroy's unregister has a match.
                default:
                    binding.ksjyXs.lin.setVisibility(View.GONE);
                    binding.btSure.setVisibility(View.GONE);
                    XToastUtil.showToast(this,"请前往电脑端操作");
                    finish();
                    break;

            }
        }
        // Registration happens once per screen, and onDestroy removes it.
        EventBus.getDefault().register(this);

        String yhXzqhdmF = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // The 510121 prefix shows the Wcbb and NjMj markers, the same rule that makes those groups
        // required in postData.
        if (!TextUtils.isEmpty(yhXzqhdmF) && yhXzqhdmF.startsWith("510121")) {
            binding.ydZjCl.ivYdNjMjBgTag.setVisibility(View.VISIBLE);
            binding.ydZjCl.ivYdXjBbdjbTag.setVisibility(View.VISIBLE);
        }else {
            binding.ydZjCl.ivYdNjMjBgTag.setVisibility(View.GONE);
            binding.ydZjCl.ivYdXjBbdjbTag.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(xtxx)){
            // The reply goes to PeopleStatusAddListener with number 17. callPeopleInfoLoaded and
            // onPeopleInfoLoaded(activity, entity) are the bridges to the handler that takes the
            // loaded person.
            FactoryUtils.getUserData(this,peoID,new PeopleStatusAddListener(PeopleStatusAddActivity.this,17));
        }

        // Prepares the camera file now if storage is already granted, or asks for it. from is
        // still 0 at this point, so onPermissionOpenAll does not start a capture for this request.
        createFileMuLu();
    }

    /**
     * 影像资料回调
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled, so a cancelled pick or capture changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // 相册/视频选择结果
                case 188:
                // 909 is handled like 188, though every gallery call in this class uses 188.
                case 909:
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        // Each selected file is uploaded on its own: three picks send three
                        // requests, and each reply goes to the grid that from names when it
                        // arrives.
                        for (LocalMedia selection : selectList) {
                            // The compressed path is preferred, then the real path, then the plain
                            // path. A selection with none of them is skipped.
                            if (!TextUtils.isEmpty(selection.getCompressPath())){
                                uploadFile(selection.getCompressPath());
                            } else if (!TextUtils.isEmpty(selection.getRealPath())) {
                                uploadFile(selection.getRealPath());
                            } else {
                                if (!TextUtils.isEmpty(selection.getPath())){
                                    uploadFile(selection.getPath());
                                }
                            }
                        }
                    }
                    break;
                // 拍照结果
                case 1:
                // Cases 1 to 16 here and 20 to 21 below run identical code. uploadFile picks the
                // grid from from, not from the request code.
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    Bitmap yaSuoPhotoPath;
                    try {
                        // The capture is decoded from cameraPhoto and passed with photoUri to
                        // XFileUtil.bitmapToFilePath. Only a true result leads to the upload of
                        // cameraPhoto's path.
                        yaSuoPhotoPath = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());

                        boolean b = XFileUtil.bitmapToFilePath(this, yaSuoPhotoPath, photoUri, cameraPhoto);
                        if (b) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        // Any exception, including the one from a null cameraPhoto, is printed and
                        // turned into a save-failed toast.
                        e.printStackTrace();
                        XToastUtil.showToast(this, "照片保存失败");
                    }
                    break;
                // Captures for the two execution grids follow the same decode, rewrite and upload
                // steps.
                case 20:
                case 21:
                    Bitmap yaSuoPhotoPath1;
                    try {
                        yaSuoPhotoPath1 = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean b1 = XFileUtil.bitmapToFilePath(this, yaSuoPhotoPath1, photoUri, cameraPhoto);
                        if (b1) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "照片保存失败");
                    }
                    break;
            }
        }
    }

    /**
     * Returns a new binding inflated with this activity's layout inflater.
     */
    @Override
    public ActivityPeoStatusEditBinding getViewBinding() {
        return ActivityPeoStatusEditBinding.inflate(getLayoutInflater());
    }

    /**
     * Dispatches on the view ID. Submit goes to postHeChaData or postData, and date fields open a
     * day-only picker. Long text fields open InputInfoActivity with a tab number, and code fields
     * open CodeNameDialog lists or fetch a dictionary type through FactoryUtils.getBaseDataType.
     * Region fields open area pickers. The number given to each listener differs per field.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The first branch compares i, and the rest call v.getId() again, which returns the same
        // value.
        if (i == R.id.bt_sure) {
            // Submission runs only when ButtonUtils.isFastClick() returns true; otherwise the tap
            // is dropped.
            if (ButtonUtils.isFastClick()) {
                // The "param" extra decides the path: when present, postHeChaData gets the bean;
                // when absent, postData runs.
                HeChaJumpBean heChaJumpBean = (HeChaJumpBean) getIntent().getSerializableExtra("param");
                if (heChaJumpBean != null) {
                    postHeChaData(heChaJumpBean);
                } else {
                    postData();
                }
            }
        } else if (i == R.id.tv_xs_rs_time) {
            // A day-only picker without a date range, unlike the ranged pickers below.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 0
            )), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }
        else if (v.getId() == R.id.tv_xs_rs_case) {
            // Opens InputInfoActivity with a title, a hint and the current text under "info". Tab
            // 1 tells onEvent to write the result into tvXsRsCase.
            Bundle b = CommonHelper.makeBundle("title", "入所原因", "hint", "请输入所原因");
            AppUiHelpers.putBundleTextInt(binding.ksjyXs.tvXsRsCase, b, "info", "tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_remark) {
            // Tab 2 routes the returned text to tvRemark.
            Bundle b = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            AppUiHelpers.putBundleTextInt(binding.tvRemark, b, "info", "tab", 2);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_jsyc_time) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from 0, so set(1900, 0, 1) is the first day of 1900. The range
            // ends at the current time, and the picker opens there.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 9));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.bt_peo_type) {
            // Fetches the "ryejzt" dictionary for the status type and hands it to
            // PeopleStatusCallbacks number 19.
            FactoryUtils.getBaseDataType(this, "ryejzt", new PeopleStatusCallbacks(this, 19));
        } else if (v.getId() == R.id.tv_cgcj_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 23));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_sw_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 24));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_sw_case) {
            // Tab 3 routes the returned text to tvSwCase.
            Bundle b = CommonHelper.makeBundle("title", "死亡原因", "hint", "请输入死亡原因");
            AppUiHelpers.putBundleTextInt(binding.siwang.tvSwCase, b, "info", "tab", 3);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_xz_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 25));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_xz_case) {
            // Tab 4 routes the returned text to tvXzCase.
            Bundle b = CommonHelper.makeBundle("title", "入所原因", "hint", "请输入入所原因");
            AppUiHelpers.putBundleTextInt(binding.xzjl.tvXzCase, b, "info", "tab", 4);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_jsyc_ry_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 26));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_zdjs_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 27));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_tstg_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 28));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_tstg_qk) {
            // Tab 5 routes the returned text to tvTstgQk.
            Bundle b = CommonHelper.makeBundle("title", "情况说明", "hint", "请输入情况说明");
            AppUiHelpers.putBundleTextInt(binding.tstg.tvTstgQk, b, "info", "tab", 5);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_tstg_tzga) {
            // The choices come from StrUtils.getTzGaList.
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getTzGaList());
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 4));
            dialog.show();
        } else if (v.getId() == R.id.tv_rj_lq_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 1));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        }else if (v.getId() == R.id.tv_rj_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 2));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        }  else if (v.getId() == R.id.tv_rj_sa_lx) {
            CodeNameDialog dialog = new CodeNameDialog((Activity) mContext, StrUtils.getSheAnTypeList());
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 0));
            dialog.show();
        } else if (v.getId() == R.id.tv_xs_sa_lx) {
            CodeNameDialog dialog = new CodeNameDialog((Activity) mContext, StrUtils.getSheAnTypeList());
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 1));
            dialog.show();
        } else if (v.getId() == R.id.tv_xs_csrq) {
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 3
            )), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_ydwf_qk) {
            // Fetches the "ydgkqk" dictionary for the remote-service situation.
            FactoryUtils.getBaseDataType(this, "ydgkqk", new PeopleStatusCallbacks(this, 4));
        } else if (v.getId() == R.id.tv_ydwf_lx) {
            // Fetches the "ydgklx" dictionary for the remote-service type.
            FactoryUtils.getBaseDataType(this, "ydgklx", new PeopleStatusCallbacks(this, 5));
        } else if (v.getId() == R.id.tv_ydfw_ks_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 6));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_ydfw_bg_zxd) {//异地服务
            // Area pickers open only when ButtonUtils.isFastClick() allows it. Each starts from
            // code "999999", and its callback is attached after show().
            if (ButtonUtils.isFastClick()) {
                AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999");
                dialog.show();
                dialog.setAreaPickerViewCallback(new PeopleStatusCallbacks(this, 7));
            }
        } else if (v.getId() == R.id.tv_ydfw_qyhj) {
            // 不处理
        } else if (v.getId() == R.id.tv_ydfw_bgtj) {
            // The change-condition list needs a remote-service type first, because
            // showYdwfFilteredDialog reads ydwfLxCode.
            if (TextUtils.isEmpty(ydwfLxCode)) {
                XToastUtil.showToast(this, "请选择异地服务类型");
                return;
            }
            FactoryUtils.getBaseDataType(this, "zxdbg_bgtj", new PeopleStatusCallbacks(this, 8));
        } else if (v.getId() == R.id.tv_hjd_ks_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 10));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_hjd_bg_zxd) {
            if (ButtonUtils.isFastClick()) {
                // The household execution area uses AreaPickerView6Dialog with the extra argument
                // 3. The other three region fields use AreaPickerViewDialog.
                AreaPickerView6Dialog dialog = new AreaPickerView6Dialog(this, "999999", 3);
                dialog.show();
                dialog.setAreaPickerViewCallback(new PeopleStatusCallbacks(this, 11));
            }
        } else if (v.getId() == R.id.tv_hjd_qyhj) {
            // 不处理
        } else if (v.getId() == R.id.tv_hjd_bgtj) {
            // Same "zxdbg_bgtj" dictionary as the remote-service condition, but with no type
            // precondition and a different listener number.
            FactoryUtils.getBaseDataType(this, "zxdbg_bgtj", new PeopleStatusCallbacks(this, 12));
        } else if (v.getId() == R.id.tv_ydfw_bg_jzd) { // 异地服务
            if (ButtonUtils.isFastClick()) {
                AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999");
                dialog.show();
                dialog.setAreaPickerViewCallback(new PeopleStatusCallbacks(this, 13));
            }
        } else if (v.getId() == R.id.tv_hjd_bg_jzd) {
            if (ButtonUtils.isFastClick()) {
                AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999");
                dialog.show();
                dialog.setAreaPickerViewCallback(new PeopleStatusCallbacks(this, 14));
            }
        } else if (v.getId() == R.id.tv_qbhs_kssj) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 15));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), startDate, endDate), endDate, getResources().getColor(R.color.black));
        }else if (v.getId() == R.id.tv_cwxx_type) {
            FactoryUtils.getBaseDataType(this, "rycwlx", new PeopleStatusCallbacks(this, 16));
        } else if (v.getId() == R.id.tv_cqwbd_is_gajg) {
            // The yes-or-no choices come from StrUtils.getOneNoList, and the pick sets sfPcs.
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getOneNoList());
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 2));
            dialog.show();
        } else if (v.getId() == R.id.tv_cqwbd_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            // Built directly, with the same range, colours and day-only type as the helper-built
            // pickers.
            new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 17))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black))
                    .setRangDate(startDate, endDate).setDate(endDate).build().show();
        } else if (v.getId() == R.id.tv_ywzl_kssj) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 18))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black))
                    .setRangDate(startDate, endDate).setDate(endDate).build().show();
        } else if (v.getId() == R.id.tv_img_info) {
            // Only type 16 opens the sample screen with "ryzt"; for other types the tap does
            // nothing.
            if (!TextUtils.isEmpty(lxCode) && lxCode.equals("16")) {
                XIntentUtil.redirectToNextActivity(this, ShiLiActivity.class, "from", "ryzt");
            }
        } else if (v.getId() == R.id.tv_yd_wcbb_djb_img_info) {
            // The Wcbb and NjMj info texts open the samples "wcbb" and "urine" for every type.
            XIntentUtil.redirectToNextActivity(this, ShiLiActivity.class, "from", "wcbb");
        } else if (v.getId() == R.id.tv_yd_nj_mj_bg_img_info) {
            XIntentUtil.redirectToNextActivity(this, ShiLiActivity.class, "from", "urine");
        } else if (v.getId() == R.id.tv_yslsjy_time) {
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 20
            )), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_ywzl_fysj) {
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 21
            )), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.et_fx_lx) {
            // A fixed list of four case types with codes "1" to "4"; after a pick, salx holds one
            // of these.
            ArrayList<CodeNameEntity> typeList = new ArrayList<>();
            typeList.add(new CodeNameEntity("行政案件", "1"));
            typeList.add(new CodeNameEntity("刑事案件", "2"));
            typeList.add(new CodeNameEntity("经济案件", "3"));
            typeList.add(new CodeNameEntity("民事案件", "4"));
            CodeNameDialog dialog = new CodeNameDialog(this, typeList);
            // If salx is set, its row is preselected. A code not in the list leaves the dialog's
            // default.
            if(!TextUtils.isEmpty(salx)){
                for(int k=0;k<typeList.size();k++){
                    if(typeList.get(k).getCode().equals(salx)){
                        dialog.setDefaultSelectedIndex(k);
                        break;
                    }
                }
            }
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 3));
            dialog.show();
        } else if (v.getId() == R.id.tv_fx_ry_time) {
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 22
            )), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_fx_case) {
            // Tab 6 routes the returned text to tvFxCase.
            Bundle b = CommonHelper.makeBundle("title", "入狱原因", "hint", "请输入入狱原因");
            AppUiHelpers.putBundleTextInt(binding.fuxing.tvFxCase, b, "info", "tab", 6);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_fx_remark) {
            // Tab 7 routes the returned text to tvFxRemark, which type 22 sends as bz.
            Bundle b = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            AppUiHelpers.putBundleTextInt(binding.fuxing.tvFxRemark, b, "info", "tab", 7);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        }
    }

    /**
     * Unregisters from EventBus after the base cleanup. initView registers on every path,
     * including the finishing default case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes returned text into a long field chosen by tab number. Numbers 1 to 7 match the tabs
     * onClick puts in the bundle, and any other number or a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null){
            if(event.getTab() == 1){
                binding.ksjyXs.tvXsRsCase.setText(event.getInfo());
            }else if(event.getTab() == 2){
                binding.tvRemark.setText(event.getInfo());
            }else if(event.getTab() == 3){
                binding.siwang.tvSwCase.setText(event.getInfo());
            }else if(event.getTab() == 4){
                binding.xzjl.tvXzCase.setText(event.getInfo());
            }else if(event.getTab() == 5){
                binding.tstg.tvTstgQk.setText(event.getInfo());
            }else if(event.getTab() == 6){
                binding.fuxing.tvFxCase.setText(event.getInfo());
            }else if(event.getTab() == 7){
                binding.fuxing.tvFxRemark.setText(event.getInfo());
            }
        }
    }

    /**
     * Runs after the requested permissions are all granted. from is 0 only before any grid was
     * tapped, so the grant that follows initView's request does not start the camera.
     * createFileMuLu then makes a fresh empty file, and the capture writes into it through
     * photoUri.
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from != 0) {
            createFileMuLu();
            // cameraPhoto is null while the storage permissions are still missing, and then no
            // capture starts.
            if (cameraPhoto != null) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, from);
            }
        }
    }

    /**
     * Any PeoStatusEntity closes this screen, including the ones anBaoSureSubmit and postHeChaData
     * post before calling finish themselves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity event) {
        if (event != null){
            finish();
        }
    }
}
