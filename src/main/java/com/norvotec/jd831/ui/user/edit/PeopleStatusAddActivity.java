package com.norvotec.jd831.ui.user.edit;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.databinding.ActivityPeoStatusEditBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.PeopleStatusCallbacks;
import unnamed.PeopleStatusAddListener;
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
     */
    private int from = 0;
    private File cameraPhoto;
    private ImageAddUtil imageAddImg,imageAddYdZmcl,imageAddYdGkHan,imageAddYdXxb,
            imageAddYdFyj,imageAddYdXyS,imageAddHjdSPb,imageAddHjdZxh,imageAddHjdTzs,imgAddHjdQyHjzmImg,imgAddYdYgdwzm,imgAddYdJzzm,
            imageAddYdSqs, imageAddYdNjMj,imageAddYdSbzm,imageAddYdWcbb,
            imageExecutionApproval,imageChangeExecutionNotify;
    private String name;
    private String shengId, shengHjdId, shengJzdId;
    String pro, jsonCanShu;
    private String cityId, cityHjdId, cityJzdId;
    private String quId, quHjdId, quJzdId;
    private String zhenId, zhenHjdId, zhenJzdId;
    private String jieId, jieHjdId, jieJzdId;
    private String syqyHjdYdCode = "1",syqyHjdCode = "0";
    private String dxqrbh;
    private String xtxx;
    private String salx, renWu;
    private String rwbh;
    private String fzcRwBh;
    private String rwbhnew;
    private String peoID;
    private Uri photoUri;
    private String yjztbh;
    private String fromPage;
    private String rjSheAnCode,ksjySheAnCode,ejztLx;
    private String sfPcs = "1";
    private String lxCode, tzgaCode, cwlxCode, ydwfLxCode, ydwfQkCode, csrq, csZt,bgtjCode,bgtjHJdCode;
    /**
     * Set only while convertYearMonth writes back to the two fields. Any nested call during those
     * writes returns at once instead of converting again.
     */
    private boolean isConverting = false; // 防止循环转换

    // 供回调监听器调用的静态转发方法
    public static void callOnHjdZxhPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onHjdZxhPhotoSourceChosen(type, label);
    }

    public static void callOnClickDatePicked5(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked5(date, view);
    }

    public static void callOnClickDatePicked40(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked40(date, view);
    }

    public static void callShowPhotoSourceDialog70(PeopleStatusAddActivity activity) {
        activity.showPhotoSourceDialog70();
    }

    public static void callOnYdSqsPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdSqsPhotoSourceChosen(type, label);
    }

    public static void callOnClickZiDianChosen3(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onClickZiDianChosen3(dialog);
    }

    public static void callOnClickListChosen33(PeopleStatusAddActivity activity, List list) {
        activity.onClickListChosen33(list);
    }

    public static void callOnYdXySPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdXySPhotoSourceChosen(type, label);
    }

    public static void callOnClickListChosen18(PeopleStatusAddActivity activity, List list) {
        activity.onClickListChosen18(list);
    }

    public static void callOnClickDatePicked16(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked16(date, view);
    }

    public static void callOnClickCodeNameChosen11(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onClickCodeNameChosen11(dialog);
    }

    public static void callOnClickDatePicked1(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked1(date, view);
    }

    public static void callShowPhotoSource6(PeopleStatusAddActivity activity) {
        activity.showPhotoSource6();
    }

    public static void callOnPhotoSourceChosen67(PeopleStatusAddActivity activity, String type, String label) {
        activity.onPhotoSourceChosen67(type, label);
    }

    public static void callShowPhotoSource8(PeopleStatusAddActivity activity) {
        activity.showPhotoSource8();
    }

    public static void callShowPhotoSource2(PeopleStatusAddActivity activity) {
        activity.showPhotoSource2();
    }

    public static void callOnClickDatePicked9(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked9(date, view);
    }

    public static void callShowPhotoSourceDialog74(PeopleStatusAddActivity activity) {
        activity.showPhotoSourceDialog74();
    }

    public static void callOnClickZiDianChosen17(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onClickZiDianChosen17(dialog);
    }

    public static void callOnPhotoSourceChosen71(PeopleStatusAddActivity activity, String type, String label) {
        activity.onPhotoSourceChosen71(type, label);
    }

    public static void callOnClickDatePicked2(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked2(date, view);
    }

    public static void callOnYdZmclPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdZmclPhotoSourceChosen(type, label);
    }

    public static void callOnClickDatePicked35(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked35(date, view);
    }

    public static void callOnPhotoSourceChosen65(PeopleStatusAddActivity activity, String type, String label) {
        activity.onPhotoSourceChosen65(type, label);
    }

    public static void callOnYdFyjPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdFyjPhotoSourceChosen(type, label);
    }

    public static void callOnClickZiDianChosen23(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onClickZiDianChosen23(dialog);
    }

    public static void callOnClickDatePicked38(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked38(date, view);
    }

    public static void callOnClickDatePicked25(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked25(date, view);
    }

    public static void callShowPhotoSource20(PeopleStatusAddActivity activity) {
        activity.showPhotoSource20();
    }

    public static void callOnClickDatePicked12(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked12(date, view);
    }

    public static void callOnYdGkHanPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onYdGkHanPhotoSourceChosen(type, label);
    }

    public static void callOnClickCodeNameChosen14(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onClickCodeNameChosen14(dialog);
    }

    public static void callOnClickDatePicked6(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked6(date, view);
    }

    public static void callOnClickDatePicked13(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked13(date, view);
    }

    public static void callShowPhotoSourceDialog68(PeopleStatusAddActivity activity) {
        activity.showPhotoSourceDialog68();
    }

    public static void callShowPhotoSource1(PeopleStatusAddActivity activity) {
        activity.showPhotoSource1();
    }

    public static void callShowPhotoSourceDialog76(PeopleStatusAddActivity activity) {
        activity.showPhotoSourceDialog76();
    }

    public static void callShowPhotoSource10(PeopleStatusAddActivity activity) {
        activity.showPhotoSource10();
    }

    public static void callOnClickListsChosen22(PeopleStatusAddActivity activity, List firstList, List secondList) {
        activity.onClickListsChosen22(firstList, secondList);
    }

    public static void callOnClickListsChosen29(PeopleStatusAddActivity activity, List firstList, List secondList) {
        activity.onClickListsChosen29(firstList, secondList);
    }

    public static void callOnClickListChosen20(PeopleStatusAddActivity activity, List list) {
        activity.onClickListChosen20(list);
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
        activity.onClickDatePicked21(date, view);
    }

    public static void callOnClickZiDianChosen27(PeopleStatusAddActivity activity, BaseZiDianDialog dialog) {
        activity.onClickZiDianChosen27(dialog);
    }

    public static void callOnClickCodeNameChosen34(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onClickCodeNameChosen34(dialog);
    }

    public static void callOnExecutionApprovalPhotoSourceChosen(PeopleStatusAddActivity activity, String type, String label) {
        activity.onExecutionApprovalPhotoSourceChosen(type, label);
    }

    public static void callShowPhotoSourceDialog72(PeopleStatusAddActivity activity) {
        activity.showPhotoSourceDialog72();
    }

    public static void callOnClickDatePicked10(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onClickDatePicked10(date, view);
    }

    // 拍照或从相册选择：type 为 "1" 时申请相机权限，否则打开相册
    private void onImgPhotoSourceChosen(String type, String label) {
        // "1" means the camera. In that case only the permissions are requested here; nothing is
        // launched. Any other value opens the gallery. The type must not be null.
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            // The selection is capped at 4 through limitSelection, then setMaxSelectNum(4) is
            // applied afterwards on the same chain.
            AppUiHelpers.limitSelection(imageAddImg, 4, model).setCompressEngine(new XImageFileCompressEngine()).setMaxSelectNum(4)
                    .forResult(188);
        }
    }

    private void showPhotoSource1() {
        // The number passed to the listener (28) is not the same as this from value (1). They are
        // tied together only by being set in the same method.
        from = 1;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,28));
    }

    private void onYdSqsPhotoSourceChosen(String type, String label) {
        // Same camera-or-gallery split as the other photo groups.
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageAddYdSqs.getSize()).isDisplayCamera(false), 188);
        }
    }

    private void showPhotoSource2() {
        // The from values and the listener class differ per group. Groups 2, 7, 9 and 21 use
        // PeopleStatusCallbacks, and the rest use PeopleStatusAddListener.
        from = 2;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 1));
    }

    private void onYdZmclPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageAddYdZmcl.getSize()).isDisplayCamera(false), 188);
        }
    }

    private void showPhotoSource3() {
        from = 3;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,23));
    }

    private void onYdGkHanPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageAddYdGkHan.getSize()).isDisplayCamera(false), 188);
        }
    }

    private void showPhotoSource4() {
        from = 4;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,19));
    }

    private void onExecutionApprovalPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageExecutionApproval.getSize()).isDisplayCamera(false), 188);
        }
    }

    private void showPhotoSource20() {
        // Here from and the listener id are both 20.
        from = 20;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,20));
    }

    private void onChangeExecutionNotifyPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageChangeExecutionNotify.getSize()).isDisplayCamera(false), 188);
        }
    }

    private void showPhotoSource21() {
        from = 21;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 3));
    }

    private void onYdXxbPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.forResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imageAddYdXxb.getSize()).isDisplayCamera(false), 188);
        }
    }

    private void showPhotoSource5() {
        from = 5;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,25));
    }

    private void onYdFyjPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            // limitSelection uses imageAddYdFyj's current contents against the cap of 4, in place
            // of the inline "4 - getSize()" form used by the earlier groups.
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddYdFyj, 4, model), 188);
        }
    }

    private void showPhotoSource6() {
        from = 6;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,26));
    }

    private void onYdXySPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddYdXyS, 4, model), 188);
        }
    }

    private void showPhotoSource7() {
        from = 7;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 0));
    }

    private void onHjdSPbPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddHjdSPb, 4, model), 188);
        }
    }

    private void showPhotoSource8() {
        from = 8;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,24));
    }

    private void onHjdZxhPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddHjdZxh, 4, model), 188);
        }
    }

    private void showPhotoSource9() {
        from = 9;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 2));
    }

    private void onHjdTzsPhotoSourceChosen(String type, String label) {
        if (type.equals("1")) {
            requestPermission(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE});
        } else {
            PictureSelectionModel model = AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.forResult(AppUiHelpers.limitSelection(imageAddHjdTzs, 4, model), 188);
        }
    }

    private void showPhotoSource10() {
        from = 10;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this,29));
    }
    /**
     * 创建文件目录
     */
    private void createFileMuLu() {
        // The camera file is created only when both storage permissions are already granted.
        // Otherwise the permissions are requested, and cameraPhoto keeps whatever value it had
        // before.
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Any earlier file at this path is removed first, so the camera writes into a
                // fresh, empty file.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // A failure to create the file is only logged. cameraPhoto still points at the
                // path, so later code can see a File that does not exist.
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
        // Submits the confirmed trend. jsonCanShu must already hold the request body, because it
        // is what gets encrypted.
        String url = StringHelper.withBaseUrl(new StringBuilder(), "/personinfo/app/dtqr/sureTrendNew");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The JSON body is SM2-encrypted with the cached "params_token" value as the key argument.
        // What is posted is the cipher text, not jsonCanShu itself.
        String signToken = SM2Utils.encrypt(token, jsonCanShu);
        XHttpUtils.postJson(this, params, signToken, dialog, true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData response = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 is the only value treated as success. Every other status shows the
                // server's error text.
                if (response.getStatus() == 0) {
                    XToastUtil.showToast(PeopleStatusAddActivity.this, getString(R.string.submit_scess));
                    // The empty PeoStatusEntity is posted as a signal so that EventBus subscribers
                    // can react to the new entry. The activity is then closed.
                    EventBus.getDefault().post(new PeoStatusEntity());
                    finish();
                } else {
                    XToastUtil.showToast(PeopleStatusAddActivity.this, response.getErrorInfo());
                    // The submit button is enabled again on a server rejection, so the user can
                    // correct the form and resend.
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On a transport failure the button is also enabled again. No toast is shown from
                // here.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Normalises the sentence length fields so that months stay below 12, moving whole years into
     * the year field. For example, year 2 and month 27 gives 27 / 12 = 2 and 27 % 12 = 3, so the
     * fields become 4 and 3.
     */
    private void convertYearMonth() {
        // The setText calls below change the same fields this method reads. Without this guard, a
        // re-entrant call would run while the fields are half updated.
        if (isConverting) {
            return;
        }
        
        try {
            String yearStr = binding.fuxing.etFxTime.getText().toString().trim();
            String monthStr = binding.fuxing.etFxTimeMonth.getText().toString().trim();
            
            // 如果月份为空，不处理
            if (TextUtils.isEmpty(monthStr)) {
                return;
            }
            
            // An empty year counts as 0, so month 15 alone becomes year 1, month 3.
            int year = TextUtils.isEmpty(yearStr) ? 0 : Integer.parseInt(yearStr);
            // Text that is not numeric, or too large for an int, throws NumberFormatException.
            // That is caught below, and both fields are left unchanged.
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
                // Exactly 12 months writes "0" into the month field rather than clearing it.
                binding.fuxing.etFxTimeMonth.setText(String.valueOf(remainingMonths));
                
                // The flag is cleared only after both fields have been written. Any re-entrant
                // call in between is skipped.
                isConverting = false;
            }
        } catch (NumberFormatException e) {
            // 忽略异常
        }
    }

    /**
     * Reads the same two fields but never writes them back. It returns {years, months} with months
     * reduced below 12. For example, 1 year and 14 months returns {2, 2}.
     */
    private int[] getConvertedYearMonth() {
        String yearStr = ProviderHelpers.trimmedText(binding.fuxing.etFxTime);
        String monthStr = ProviderHelpers.trimmedText(binding.fuxing.etFxTimeMonth);
        
        // Both default to 0, so empty fields give {0, 0}.
        int year = 0;
        int month = 0;
        
        try {
            year = TextUtils.isEmpty(yearStr) ? 0 : Integer.parseInt(yearStr);
            // If the year fails to parse, this line never runs, and both values stay 0. If only
            // the month fails, the parsed year is kept.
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
        
        return new int[]{year, month};
    }
}
