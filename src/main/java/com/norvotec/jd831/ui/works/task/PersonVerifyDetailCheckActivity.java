/*
 * Runs the screen where a worker checks a person's registered details, records whether the
 * identity block and the verification block are correct, and collects a portrait, drug types,
 * signatures and an optional proof image before posting the record. Starting values come from
 * intent extras: a PeoListEntity under "info", and a RyxxhsVO under "ryxxhsVO" with "hsbh". The
 * flags isIdentityConfirm and isVerifyConfirm and the field verifyStatus drive which views are
 * visible, the signature tip text and the submitted fields. Signatures and drug choices come back
 * from other activities as EventBus events, so registration in initView must pair with
 * unregistering in onDestroy. Uploaded photos go to the portrait or to the proof grid according to
 * fromImage. saveData checks the form in a fixed order, builds a RyxxhsDTO, encrypts its JSON with
 * SM2Utils and posts it.
 */
package com.norvotec.jd831.ui.works.task;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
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
import com.norvotec.jd831.bean.InfoVerifyStatusChangeEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoListEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.RyxxhsDTO;
import com.norvotec.jd831.bean.RyxxhsVO;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityPersonVerifyDetailCheckBinding;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.SignatureNewActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.CameraUtil;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 人员信息核实
 */
public class PersonVerifyDetailCheckActivity extends XBaseActivity<ActivityPersonVerifyDetailCheckBinding> {

    // 供监听器类调用的静态入口
    public static void applyIdTypeSelection(PersonVerifyDetailCheckActivity activity, BaseZiDianDialog ziDianDialog) {
        // Hands the dialog to the private instance method, so code outside this class can apply a
        // dictionary selection to the ID-type field.
        activity.applyIdTypeSelection(ziDianDialog);
    }

    private String personId;
    /**
     * saveData compares this with "5" and "sprecheck". Those two values skip sending hsbh as bh,
     * and on success they run TaskApprovalFactory.sendGiveUp before the screen closes.
     */
    String from;
    /**
     * Passed unchanged to TaskApprovalFactory.sendGiveUp when from is "5" or "sprecheck".
     */
    String pro;

    // 图片选择器
    private ImageAddUtil imageAddImg;

    /**
     * Filled from ryxxhsVO's narcotics list or from a ZiDianEventEntity whose from is 1001.
     * saveData rejects an empty list and joins the codes with commas into lydpzl.
     */
    private List<String> drugTypeCode = new ArrayList<>(); // 滥用药物类型
    /**
     * Set from the extras or from the ID-type dialog. saveData requires both this code and the
     * visible label to be non-empty.
     */
    private String idCardTypeCode; // 证件类型
    /**
     * Only its savePath is used. It is set from the xp value of either extra, or by uploadFile
     * when fromImage is not 3.
     */
    private OssFileEntity photoFileEntity; // 人像照片

    // 核实信息确认结果
    private boolean isIdentityConfirm = true; // true:身份信息无误, false:有误
    /**
     * Choosing status 3 with the radio sets this to false, but restoring status 3 from ryxxhsVO
     * sets it to true. saveData sends hcyjZqxm and hcyjZqsfz only while it is false.
     */
    private boolean isVerifyConfirm = true; // true:嫌疑人信息无误, false:有误

    // 核查意见：1-信息无误，2-信息有误，3-无法核查
    private String verifyStatus = "1";

    // 签名相关 - 区分身份信息和核查信息的签名
    private OssFileEntity identitySignatureEntity; // 身份信息签名图片
    /**
     * saveData refuses to submit without it. updateVerifyConfirmView nulls it on every call, so
     * changing the verify option forces the worker to sign again.
     */
    private OssFileEntity workerSignatureEntity; // 核查信息（嫌疑人信息）签名图片
    /**
     * Stamped when the identity signature is displayed, and cleared with the signature by
     * updateIdentityConfirmView.
     */
    private String identitySignatureTime; // 身份信息签名时间
    /**
     * Stamped when the worker signature is displayed, and cleared with the signature by
     * updateVerifyConfirmView.
     */
    private String workerSignatureTime; // 核查信息签名时间
    /**
     * Holds the last type picked in the signature dialog. saveData maps "self" to xyqmlx "1" and
     * anything else, including null when nothing was picked, to "2".
     */
    private String signatureType; // 签名类型：self-本人，guardian-监护人

    /**
     * Created in initCameraUtil. createFileMuLu delegates to it, which is why initView builds it
     * before creating the directory.
     */
    private CameraUtil cameraUtil;
    private File cameraPhoto;

    /**
     * Tells uploadFile where an uploaded image belongs: 3 puts it into the proof grid, and any
     * other value, including the starting 0, replaces the portrait. handlePhotoSource sets 1 and
     * openVerifyPhotoDialog sets 3.
     */
    private int fromImage = 0;

    // 是否正在请求相机权限
    private boolean isRequestingCameraPermission = false;
    // 防止递归循环的标志位
    private boolean isUpdatingNameFields = false;
    /**
     * Raised while the two corrected-ID fields are written by code, so their watchers do not copy
     * the text back and forth.
     */
    private boolean isUpdatingIdFields = false;

    // 错误信息视图
    private View llErrorInfo;
    /**
     * This and the following view fields are assigned once in initErrorInfoViews from the binding.
     */
    private View tvNotDrugUser;
    private View llCorrectName;
    private View llCorrectId;
    private TextView tvCorrectName;
    private TextView tvCorrectId;

    /**
     * Set to 1 when the camera is chosen for the proof image.
     */
    private int choiceOpen = 0;

    // 键盘相关
    private boolean isKeyboardVisible = false;

    /**
     * Code of the gender whose name is shown in tvSex, taken from either extra.
     */
    private String sexCode;

    // 系统登记信息，用于回显
    private RyxxhsVO ryxxhsVO;
    /**
     * Sent as bh only when xyrbh comes from ryxxhsVO and from is neither "5" nor "sprecheck".
     */
    private String hsbh;

    /**
     * 清除所有视图的焦点
     */
    private void clearAllFocus() {
        // 清除所有EditText的焦点
        binding.etName.clearFocus();
        binding.etPhone.clearFocus();
        binding.etIdNumber.clearFocus();
        binding.etCorrectName.clearFocus();
        binding.etCorrectId.clearFocus();
        binding.tvVerifyCorrectName.clearFocus();
        binding.tvVerifyCorrectId.clearFocus();

        // 让根视图获取焦点
        binding.getRoot().requestFocus();
    }

    @Override
    public ActivityPersonVerifyDetailCheckBinding getViewBinding() {
        return ActivityPersonVerifyDetailCheckBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("人员信息核实");
        // Registering before any signature or drug screen can be opened means the events those
        // screens post are delivered to the onEvent methods.
        EventBus.getDefault().register(this);
        personId = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        pro = getIntent().getStringExtra("pro");

        // 初始化图片选择器
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // A limit of one proof image. handleImageSource uses the same limit to work out how many
        // more the gallery may return.
        imageAddImg.setMax(1);
        // The grid's add button goes through openVerifyPhotoDialog, which sets fromImage to 3 so
        // the upload lands in the grid rather than in the portrait.
        imageAddImg.setOnImageAddListener(() -> openVerifyPhotoDialog());

        // 获取传递的人员信息
        PeoListEntity peoListEntity = (PeoListEntity) getIntent().getSerializableExtra("info");
        if (peoListEntity != null) {
            // The same extra is applied again by loadPersonInfo from getData, and both runs write
            // the same fields.
            updatePersonInfo(peoListEntity);
        }

        // 初始化核验信息显示（默认显示身份信息无误）
        updateIdentityConfirmView(true);
        // 初始化核查信息显示（默认显示核查信息无误）
        updateVerifyConfirmView(true);
        // 设置提示信息显示状态
        binding.llProofMaterials.setVisibility(View.GONE);

        // 初始化拍照工具类
        initCameraUtil();

        // 创建文件目录
        createFileMuLu();

        // 初始化错误信息视图
        initErrorInfoViews();

        // 设置键盘监听
        initKeyboardListener();

        // 获取系统登记信息并回显
        ryxxhsVO = (RyxxhsVO) getIntent().getSerializableExtra("ryxxhsVO");
        // The ryxxhsVO extra is applied last in initView, so its values overwrite what "info" put
        // into the same fields moments earlier.
        hsbh = getIntent().getStringExtra("hsbh");
        if (ryxxhsVO != null) {
            updatePersonInfoFromRyxxhsVO(ryxxhsVO);
        }
    }

    @Override
    public void getData() {
        // Only reapplies the "info" extra; this screen makes no network call to load data.
        loadPersonInfo();
    }

    @Override
    public void initListener() {
        // 证件类别选择监听
        binding.tvIdType.setOnClickListener(v -> openIdTypeDialog());

        // 滥用药物类型选择监听
        binding.tvDrugType.setOnClickListener(v -> openDrugTypeDialog());

        // 人像照片上传监听
        binding.ivPhoto.setOnClickListener(v -> openPhotoDialog());

        // 核验信息确认选项监听
        binding.rgIdentity.setOnCheckedChangeListener((group, checkedId) -> onIdentityChecked(group, checkedId));
        // rgVerify has three options. The third, rb_identity_guahu, stands for status "3".
        binding.rgVerify.setOnCheckedChangeListener((group, checkedId) -> onVerifyChecked(group, checkedId));

        // 签名按钮监听
        binding.llIdentityConfirm.setOnClickListener(v -> startIdentitySign());
        binding.llVerifyConfirm.setOnClickListener(v -> startWorkerSign());

        // 保存按钮监听
        binding.tvSave.setOnClickListener(v -> saveIfFastClick());

        // 添加文本输入监听器，用于同步姓名和身份证号码
        binding.etCorrectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each of the four watchers passes its own view, so the sync method writes only
                // into the other field of the pair: etCorrectName with tvVerifyCorrectName, and
                // etCorrectId with tvVerifyCorrectId.
                syncNameFields(s.toString(), binding.etCorrectName);
            }
        });
        
        binding.tvVerifyCorrectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                syncNameFields(s.toString(), binding.tvVerifyCorrectName);
            }
        });
        
        // 添加身份证号码输入监听器
        binding.tvVerifyCorrectId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                syncIdFields(s.toString(), binding.tvVerifyCorrectId);
            }
        });
        
        binding.etCorrectId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                syncIdFields(s.toString(), binding.etCorrectId);
            }
        });

        // 签名重新签署按钮监听
        binding.tvIdentityResign.setOnClickListener(v -> openIdentitySignDialog());
        // Re-signing the identity block goes back through the self or guardian choice, while the
        // worker re-sign opens the signature screen directly.
        binding.tvWorkerResign.setOnClickListener(v -> startWorkerSignRedirect());

        // 签名图片点击预览监听
        binding.ivIdentitySignature.setOnClickListener(v -> previewIdentitySign());
        // Previews show the stored signature entity and show a toast when there is none.
        binding.ivVerifySignature.setOnClickListener(v -> previewWorkerSign());
    }

    /**
     * 从上个页面获取人员信息
     */
    private void loadPersonInfo() {
        // Reads the "info" extra again instead of keeping a copy in a field.
        PeoListEntity peoListEntity = (PeoListEntity) getIntent().getSerializableExtra("info");
        if (peoListEntity != null) {
            updatePersonInfo(peoListEntity);
        }
    }

    /**
     * 初始化相机工具类
     */
    private void initCameraUtil() {
        // Each path CameraUtil reports goes to uploadCapturedFile, which ignores empty paths.
        cameraUtil = new CameraUtil(this, path -> uploadCapturedFile(path));
    }

    /**
     * 初始化键盘监听
     */
    private void initKeyboardListener() {
        // 监听视图树变化来检测键盘状态
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The visible frame shrinks when the soft keyboard is shown. For example, a root
            // height of 2000 with r.bottom at 1200 gives 800, which is above 15% (300), so the
            // keyboard counts as shown.
            Rect r = new Rect();
            binding.getRoot().getWindowVisibleDisplayFrame(r);
            int screenHeight = binding.getRoot().getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;

            // 如果键盘高度超过屏幕的15%，认为键盘显示了
            boolean isKeyboardShowing = keypadHeight > screenHeight * 0.15;

            // Focus is cleared only on the change from shown to hidden. Storing the previous state
            // stops this from running on every later layout pass.
            if (isKeyboardVisible && !isKeyboardShowing) {
                // 键盘隐藏了，清除所有焦点
                clearAllFocus();
            }

            isKeyboardVisible = isKeyboardShowing;
        });
    }

    /**
     * 初始化错误信息视图
     */
    private void initErrorInfoViews() {
        // 从binding中获取错误信息相关的视图
        llErrorInfo = binding.llErrorInfo;
        tvNotDrugUser = binding.tvNotDrugUser;
        llCorrectName = binding.llCorrectName;
        llCorrectId = binding.llCorrectId;
        tvCorrectName = binding.tvCorrectName;
        tvCorrectId = binding.tvCorrectId;
    }

    //确认身份信息是否无误监听
    private void onIdentityChecked(RadioGroup group, int checkedId) {
        // Any checked id other than rb_identity_confirm counts as an error in the identity block.
        boolean confirmed = checkedId == R.id.rb_identity_confirm;
        isIdentityConfirm = confirmed;
        updateIdentityConfirmView(confirmed);
    }

    private void onVerifyChecked(RadioGroup group, int checkedId) {
        // Every branch calls updateVerifyConfirmView, which also drops any worker signature, so
        // changing the option always requires the worker to sign again.
        if (checkedId == R.id.rb_verify_confirm) {
            isVerifyConfirm = true;
            verifyStatus = "1"; // 信息无误
            updateVerifyConfirmView(true);
            binding.llProofMaterials.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_verify_error) {
            isVerifyConfirm = false;
            verifyStatus = "2"; // 信息有误
            updateVerifyConfirmView(false);
            binding.llProofMaterials.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_identity_guahu) {
            // Status 3 renders the "correct" layout with the correction inputs hidden but leaves
            // isVerifyConfirm false. It also shows the proof-materials block, whose image saveData
            // requires for this status.
            isVerifyConfirm = false;
            verifyStatus = "3"; // 无法核查
            updateVerifyConfirmView(true);
            binding.llProofMaterials.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始身份信息签名
     */
    private void startIdentitySign() {
        DialogUtils.showSignatureSelectDialog(this, new DialogUtils.OnSignatureSelectResult() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSignatureSelected(String type) {
                // The tip text is built from the identity fields at the moment of this tap. The
                // "from" value tells onEvent(SignQzBean) to store the result as the identity
                // signature. A type other than "self" or "guardian" opens nothing.
                signatureType = type;
                String tips = generateSignatureTips("identity");
                if ("self".equals(type)) {
                    Bundle signBundle = CommonHelper.makeBundle("from", "person_verify_identity_self", "tips", tips);
                    XIntentUtil.redirectToNextActivity(PersonVerifyDetailCheckActivity.this, SignatureNewActivity.class, signBundle);
                } else if ("guardian".equals(type)) {
                    Bundle signBundle = CommonHelper.makeBundle("from", "person_verify_identity_guardian", "tips", tips);
                    XIntentUtil.redirectToNextActivity(PersonVerifyDetailCheckActivity.this, SignatureNewActivity.class, signBundle);
                }
            }
        });
    }

    /**
     * 开始核查信息签名（工作人员签名）
     */
    private void startWorkerSign() {
        // The "person_verify_worker" key makes onEvent(SignQzBean) store the returned image as
        // workerSignatureEntity. The tip text is built from the verify block when tapped.
        XIntentUtil.redirectToNextActivity(this, SignatureNewActivity.class,
                CommonHelper.makeBundle("from", "person_verify_worker", "tips", generateSignatureTips("verify")));
    }

    /**
     * 打开身份签名选择对话框
     */
    private void openIdentitySignDialog() {
        DialogUtils.showSignatureSelectDialog(this, new DialogUtils.OnSignatureSelectResult() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSignatureSelected(String type) {
                // Works the same way as startIdentitySign: the chosen type is stored for xyqmlx,
                // and only "self" or "guardian" opens the signature screen.
                signatureType = type;
                String tips = generateSignatureTips("identity");
                if ("self".equals(type)) {
                    Bundle signBundle = CommonHelper.makeBundle("from", "person_verify_identity_self", "tips", tips);
                    XIntentUtil.redirectToNextActivity(PersonVerifyDetailCheckActivity.this, SignatureNewActivity.class, signBundle);
                } else if ("guardian".equals(type)) {
                    Bundle signBundle = CommonHelper.makeBundle("from", "person_verify_identity_guardian", "tips", tips);
                    XIntentUtil.redirectToNextActivity(PersonVerifyDetailCheckActivity.this, SignatureNewActivity.class, signBundle);
                }
            }
        });
    }

    /**
     * 开始工作人员签名
     */
    private void startWorkerSignRedirect() {
        // Uses the same key and tip source as startWorkerSign, so its result replaces the earlier
        // worker signature.
        XIntentUtil.redirectToNextActivity(this, SignatureNewActivity.class,
                CommonHelper.makeBundle("from", "person_verify_worker", "tips", generateSignatureTips("verify")));
    }

    /**
     * 生成签名提示信息
     * 规则：
     * 1. 如果无误，直接提示"经本人/（无民事行为能力人、限制行为能力人的监护人）认真核对表格上述信息，确认上述信息准确无误。"
     * 2. 如果有误，提示"经本人/（无民事行为能力人、限制行为能力人的监护人）认真核对表格上述信息，确认上述信息存在错误。"
     * 3. 如果错误填写得正确信息，则在其后补充"系统登记姓名为：xxx，正确姓名为xxx"
     */
    private String generateSignatureTips(String type) {
        // "identity" reads the identity-block views, and any other value reads the verify block. A
        // correction clause is added only when both the registered and the corrected value are
        // non-empty. For example, with the identity marked wrong, system name 张三, corrected name
        // 李四 and both IDs empty, the result is the error sentence followed by 系统登记姓名为：张三，正确姓名为李四；.
        if ("identity".equals(type)) {
            // 身份信息签名提示
            boolean isConfirm = isIdentityConfirm;
            String systemName = binding.tvIdentitySystemName.getText().toString();
            String systemId = binding.tvIdentitySystemId.getText().toString();
            String correctName = binding.etCorrectName.getText().toString();
            String correctId = binding.etCorrectId.getText().toString();
            
            if (isConfirm) {
                // 无误情况
                return "经本人/（无民事行为能力人、限制行为能力人的监护人）认真核对表格上述信息，确认上述信息准确无误。";
            } else {
                // 有误情况
                StringBuilder tips = new StringBuilder("经本人/（无民事行为能力人、限制行为能力人的监护人）认真核对表格上述信息，确认上述信息存在错误。");
                
                // 如果有填写正确姓名，补充正确姓名信息
                if (!TextUtils.isEmpty(correctName) && !TextUtils.isEmpty(systemName)) {
                    tips.append("系统登记姓名为：").append(systemName)
                        .append("，正确姓名为").append(correctName);
                    tips.append("；");
                }
                
                // 如果有填写正确身份证号码，补充正确身份证号码信息
                if (!TextUtils.isEmpty(correctId) && !TextUtils.isEmpty(systemId)) {
                    // In the identity block the ID clause ends with "。", while the verify block
                    // ends the same clause with "；".
                    tips.append("系统登记身份号为").append(systemId)
                        .append("，正确身份证号为").append(correctId);
                    tips.append("。");
                }
                
                return tips.toString();
            }
        } else {
            // 核查信息（嫌疑人信息）签名提示
            boolean isConfirm = isVerifyConfirm;
            // These labels receive the registered name and ID from updatePersonInfo or
            // updatePersonInfoFromRyxxhsVO.
            String systemName = binding.tvVerifySystemNameNew.getText().toString();
            String systemId = binding.tvVerifySystemIdNew.getText().toString();
            String correctName = binding.tvVerifyCorrectName.getText().toString();
            String correctId = binding.tvVerifyCorrectId.getText().toString();
            
            // Restoring status 3 sets isVerifyConfirm to true, so that case gets this sentence.
            // Choosing status 3 with the radio leaves the flag false and uses the error wording.
            if (isConfirm) {
                // 无误情况
                return "经本人认真核查吸毒人员上述信息，确认上述信息准确无误。";
            } else {
                // 有误情况
                StringBuilder tips = new StringBuilder("经本人认真核查吸毒人员上述信息，确认上述信息存在错误。");
                
                // 如果有填写正确姓名，补充正确姓名信息
                if (!TextUtils.isEmpty(correctName) && !TextUtils.isEmpty(systemName)) {
                    tips.append("系统登记姓名为：").append(systemName)
                        .append("，正确姓名为").append(correctName);
                    tips.append("；");
                }
                
                // 如果有填写正确身份证号码，补充正确身份证号码信息
                if (!TextUtils.isEmpty(correctId) && !TextUtils.isEmpty(systemId)) {
                    tips.append("系统登记身份号为").append(systemId)
                        .append("，正确身份证号为").append(correctId);
                    tips.append("；");
                }
                
                // 如果不是吸毒人员，补充说明
                if (binding.rbDrugNo.isChecked()) {
                    // Added only when the "not a drug user" radio is checked; that radio is shown
                    // only in the error layout.
                    tips.append("经核查，此人不是吸毒人员。");
                }
                
                return tips.toString();
            }
        }
    }
    
    /**
     * 保存前校验并提交数据
     */
    private void saveIfFastClick() {
        // 保存时需要校验填写的必填信息是否填写了
        if (ButtonUtils.isFastClick()) {
            // saveData runs only when isFastClick returns true; taps it rejects do nothing and
            // show no message.
            saveData();
        }
    }

    /**
     * 打开证件类型选择弹框
     */
    private void openIdTypeDialog() {
        // The "zjlx" dictionary is fetched each time the label is tapped, and the list then fills
        // a new selection dialog.
        FactoryUtils.getBaseDataType(this, "zjlx", list -> showZiDianDialog(list));
    }

    /**
     * 打开滥用药物类型选中弹框
     */
    private void openDrugTypeDialog() {
        Intent intent = new Intent(this, MulChoiceListActivity.class);
        // onEvent(ZiDianEventEntity) applies only results whose from is 1001, the same number sent
        // here.
        intent.putExtra("from", 1001);
        intent.putExtra("param", "zdlydp");
        intent.putExtra("title", "滥用种类");
        // The preselection is passed only when codes exist. It always follows drugTypeCode. When
        // ryxxhsVO carries a drug list, names are taken from it for the codes found there.
        // Otherwise only codes are sent, without names.
        if (drugTypeCode != null && !drugTypeCode.isEmpty()) {
            // The event entity is used only as the carrier for the preselection extra.
            ZiDianEventEntity eventEntity = new ZiDianEventEntity();
            ArrayList<ZiDianEntity> data = new ArrayList<>();
            int count = drugTypeCode.size();
            for (String s : drugTypeCode) {
                
            }
            
            // 如果有RyxxhsVO数据，使用narcoticsEnums中的name和code
            if (ryxxhsVO != null && ryxxhsVO.getNarcoticsEnums() != null) {
                // The inner loop scans the whole list, so if several entries share a code the last
                // name wins. A code with no match gets no mc.
                for (String s : drugTypeCode) {
                    ZiDianEntity entity = new ZiDianEntity();
                    entity.setDm(s);
                    for (RyxxhsVO.NarcoticsInfo info : ryxxhsVO.getNarcoticsEnums()) {
                        if (s != null && s.equals(info.getCode())) {
                            entity.setMc(info.getName());
                        }
                    }
                    // Every entry sent here is marked as chosen, so the list screen can open with
                    // the current selection.
                    entity.setChoice(true);
                    data.add(entity);
                }
            } else {
                // 降级方案：仅使用drugTypeCode中的编码
                for (String s : drugTypeCode) {
                    // Without names, entries carry only dm and the choice flag.
                    ZiDianEntity entity = new ZiDianEntity();
                    entity.setDm(s);
                    entity.setChoice(true);
                    data.add(entity);
                }
            }
            eventEntity.setZiDianEntityList(data);
            intent.putExtra("data", eventEntity);
        }
        startActivity(intent);
    }

    /**
     * 打开照片选择对话框
     */
    private void openPhotoDialog() {
        // The portrait source dialog. handlePhotoSource sets fromImage to 1 so the upload replaces
        // the portrait.
        DialogUtils.showPhotoDialog(this, (name, path) -> handlePhotoSource(name, path));
    }

    @Override
    public void onPermissionOpenAll() {
        // 权限获取成功，如果正在请求相机权限，则开始拍照
        if (isRequestingCameraPermission && cameraUtil != null) {
            // This callback and onRequestPermissionsResult both act only while the flag is set and
            // both reset it, so only the first of them to see the flag starts a capture.
            cameraUtil.captureImage();
            isRequestingCameraPermission = false;
        }
    }

    /**
     * 打开照片选择对话框
     */
    private void openVerifyPhotoDialog() {
        // 设置当前操作类型，确保回调时正确处理
        fromImage = 3;
        // fromImage must be 3 before the dialog returns, because uploadFile reads it later to
        // decide where the image goes.
        DialogUtils.showPhotoDialog(this, (name, path) -> handleImageSource(name, path));
    }

    /**
     * 更新身份信息确认视图显示
     */
    private void updateIdentityConfirmView(boolean confirmed) {
        // 获取当前姓名
        String currentName = binding.etName.getText().toString();
        
        // 设置标志，防止addTextChangedListener触发
        isUpdatingNameFields = true;
        
        // Only the name guard is raised here, so filling etCorrectName does not reach
        // tvVerifyCorrectName. Filling etCorrectId still copies into tvVerifyCorrectId through
        // syncIdFields. The finally block sets the name guard to false rather than back to its
        // earlier value.
        try {
            if (confirmed) {
                // 身份信息无误：显示签名区域，隐藏正确信息输入区域
                binding.llIdentityConfirm.setVisibility(View.VISIBLE);
                // 隐藏姓名确认输入区域
                binding.tvCorrectNameLabel.setVisibility(View.GONE);
                // llIdentityConfirm is made visible in both branches, and the signature image is
                // hidden below, so the identity signature always has to be given again.
                binding.etCorrectName.setVisibility(View.GONE);
                binding.viewCorrectNameLine.setVisibility(View.GONE);

                // 隐藏身份证号确认输入区域
                binding.tvCorrectIdLabel.setVisibility(View.GONE);
                binding.etCorrectId.setVisibility(View.GONE);
                binding.viewCorrectIdLine.setVisibility(View.GONE);

                // 隐藏系统信息显示
                binding.tvIdentitySystemNameLabel.setVisibility(View.GONE);
                binding.tvIdentitySystemName.setVisibility(View.GONE);
                binding.tvIdentitySystemIdLabel.setVisibility(View.GONE);
                binding.tvIdentitySystemId.setVisibility(View.GONE);
            } else {
                // 身份信息有误：显示签名区域和正确信息输入区域
                binding.llIdentityConfirm.setVisibility(View.VISIBLE);
                // 显示姓名确认输入区域
                binding.tvCorrectNameLabel.setVisibility(View.VISIBLE);
                binding.etCorrectName.setVisibility(View.VISIBLE);
                binding.viewCorrectNameLine.setVisibility(View.VISIBLE);

                // 显示身份证号确认输入区域
                binding.tvCorrectIdLabel.setVisibility(View.VISIBLE);
                binding.etCorrectId.setVisibility(View.VISIBLE);
                binding.viewCorrectIdLine.setVisibility(View.VISIBLE);

                // 显示系统信息，因为用户需要对比系统信息和填写信息
                binding.tvIdentitySystemNameLabel.setVisibility(View.VISIBLE);
                binding.tvIdentitySystemName.setVisibility(View.VISIBLE);
                binding.tvIdentitySystemIdLabel.setVisibility(View.VISIBLE);
                binding.tvIdentitySystemId.setVisibility(View.VISIBLE);
                
                // 当选择"有误"时，将信息姓名和身份证号码填入输入框
                // 填入姓名
                if (TextUtils.isEmpty(binding.etCorrectName.getText().toString())) {
                    // The correction is filled only while it is empty: the registered name first,
                    // then the current etName text.
                    String rawName = binding.tvIdentitySystemName.getText().toString();
                    if (!TextUtils.isEmpty(rawName)) {
                        binding.etCorrectName.setText(rawName);
                    } else if (!TextUtils.isEmpty(currentName)) {
                        binding.etCorrectName.setText(currentName);
                    }
                }
                
                // 填入身份证号码
                if (TextUtils.isEmpty(binding.etCorrectId.getText().toString())) {
                    // When both are present, the typed etIdNumber value wins over the registered
                    // ID. For example, registered "A" and typed "B" give "B", registered "A" and
                    // nothing typed give "A", and both empty leaves the field empty.
                    String rawIdCard = binding.tvIdentitySystemId.getText().toString();
                    String inputIdCard = binding.etIdNumber.getText().toString();
                    if (!TextUtils.isEmpty(rawIdCard)) {
                        if (!TextUtils.isEmpty(inputIdCard)) {
                            binding.etCorrectId.setText(inputIdCard);
                        } else {
                            binding.etCorrectId.setText(rawIdCard);
                        }
                    } else if (!TextUtils.isEmpty(inputIdCard)) {
                        binding.etCorrectId.setText(inputIdCard);
                    }
                }
            }
            
            // 姓名输入框被清空时恢复原姓名
            if (!TextUtils.isEmpty(currentName)) {
                // etName is written back only if it became empty during this method, using the
                // value read at its start.
                if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                    binding.etName.setText(currentName);
                }
            }

            // 重置身份信息签名相关变量
            identitySignatureEntity = null;
            // Cleared on every call, including the first call from initView, so a signature never
            // outlives a change of the identity option.
            identitySignatureTime = null;
            // 隐藏身份信息签名图片
            binding.llIdentitySignature.setVisibility(View.GONE);
            
        } finally {
            // 解除标志
            isUpdatingNameFields = false;
        }
    }

    private void updateVerifyConfirmView(boolean confirmed) {
        // 保存原标志状态
        boolean wasUpdatingName = isUpdatingNameFields;
        boolean wasUpdatingId = isUpdatingIdFields;
        
        // 设置标志，防止addTextChangedListener触发
        isUpdatingNameFields = true;
        // Both guards are saved first and restored in finally, so a nested call does not drop a
        // guard that an outer update still relies on.
        isUpdatingIdFields = true;
        
        try {
            if (confirmed) {
                // 核查信息无误：显示签名区域，隐藏正确信息输入区域
                binding.llVerifyConfirm.setVisibility(View.VISIBLE);
                // 隐藏嫌疑人姓名确认输入区域
                binding.tvVerifyCorrectNameLabel.setVisibility(View.GONE);
                // Collapsing the correction inputs keeps their text. saveData still reads
                // tvVerifyCorrectName and tvVerifyCorrectId whenever isVerifyConfirm is false.
                binding.tvVerifyCorrectName.setVisibility(View.GONE);
                binding.viewVerifyCorrectNameLine.setVisibility(View.GONE);

                // 隐藏嫌疑人身份证号确认输入区域
                binding.tvVerifyCorrectIdLabel.setVisibility(View.GONE);
                binding.tvVerifyCorrectId.setVisibility(View.GONE);
                binding.viewVerifyCorrectIdLine.setVisibility(View.GONE);

                // 隐藏核查信息系统显示
                binding.tvVerifySystemNameLabelNew.setVisibility(View.GONE);
                binding.tvVerifySystemNameNew.setVisibility(View.GONE);
                binding.tvVerifySystemIdLabelNew.setVisibility(View.GONE);
                // The yes/no drug-user choice is hidden in this layout, and saveData then sends
                // sfXdry "2" unless rbDrugYes is still checked.
                binding.tvVerifySystemIdNew.setVisibility(View.GONE);

                // 隐藏是否吸毒选项
                binding.llRgDrug.setVisibility(View.GONE);
            } else {
                // 核查信息有误：显示签名区域和正确信息输入区域
                binding.llVerifyConfirm.setVisibility(View.VISIBLE);
                // 显示嫌疑人姓名确认输入区域
                binding.tvVerifyCorrectNameLabel.setVisibility(View.VISIBLE);
                binding.tvVerifyCorrectName.setVisibility(View.VISIBLE);
                binding.viewVerifyCorrectNameLine.setVisibility(View.VISIBLE);

                // 显示嫌疑人身份证号确认输入区域
                binding.tvVerifyCorrectIdLabel.setVisibility(View.VISIBLE);
                binding.tvVerifyCorrectId.setVisibility(View.VISIBLE);
                binding.viewVerifyCorrectIdLine.setVisibility(View.VISIBLE);

                // 显示核查信息系统显示，因为用户需要对比系统信息和填写信息
                binding.tvVerifySystemNameLabelNew.setVisibility(View.VISIBLE);
                binding.tvVerifySystemNameNew.setVisibility(View.VISIBLE);
                binding.tvVerifySystemIdLabelNew.setVisibility(View.VISIBLE);
                binding.tvVerifySystemIdNew.setVisibility(View.VISIBLE);

                // 显示是否吸毒选项
                binding.llRgDrug.setVisibility(View.VISIBLE);
                
                // 当选择"有误"时，将原填写内容填入输入框
                // 填入原填写的姓名
                if (TextUtils.isEmpty(binding.tvVerifyCorrectName.getText().toString())) {
                    // The verify-block name is filled only while empty, in this order: the
                    // identity-block correction, then the registered name, then etName.
                    String originalName = binding.etCorrectName.getText().toString();
                    String systemName = binding.tvVerifySystemNameNew.getText().toString();
                    String inputName = binding.etName.getText().toString();
                    
                    if (!TextUtils.isEmpty(originalName)) {
                        binding.tvVerifyCorrectName.setText(originalName);
                    } else if (!TextUtils.isEmpty(systemName)) {
                        binding.tvVerifyCorrectName.setText(systemName);
                    } else if (!TextUtils.isEmpty(inputName)) {
                        binding.tvVerifyCorrectName.setText(inputName);
                    }
                }
                
                // 填入原填写的身份证号码
                if (TextUtils.isEmpty(binding.tvVerifyCorrectId.getText().toString())) {
                    // The ID order differs from the name order: identity-block correction, then
                    // typed etIdNumber, then registered ID.
                    String originalId = binding.etCorrectId.getText().toString();
                    String inputId = binding.etIdNumber.getText().toString();
                    String systemId = binding.tvVerifySystemIdNew.getText().toString();
                    
                    if (!TextUtils.isEmpty(originalId)) {
                        binding.tvVerifyCorrectId.setText(originalId);
                    } else if (!TextUtils.isEmpty(inputId)) {
                        binding.tvVerifyCorrectId.setText(inputId);
                    } else if (!TextUtils.isEmpty(systemId)) {
                        binding.tvVerifyCorrectId.setText(systemId);
                    }
                }
            }

            // 重置核查信息签名相关变量
            workerSignatureEntity = null;
            // Dropping the worker signature here is why saveData reports a missing worker
            // signature after any change of the verify option or after restoring a record.
            workerSignatureTime = null;
            // 隐藏核查信息签名区域
            binding.llVerifySignature.setVisibility(View.GONE);
            
        } finally {
            // 恢复原标志状态
            isUpdatingNameFields = wasUpdatingName;
            isUpdatingIdFields = wasUpdatingId;
        }
    }

    /**
     * 处理证件类型选择结果
     */
    private void applyIdTypeSelection(BaseZiDianDialog dialog) {
        // The value returned by StringHelper.applyDictSelection becomes the code that saveData
        // checks and submits.
        idCardTypeCode = StringHelper.applyDictSelection(dialog, binding.tvIdType);
    }

    /**
     * 处理照片选择结果
     */
    private void handlePhotoSource(String name, String path) {
        fromImage = 1;
        // "1" asks for camera and storage permissions, and the capture starts in a permission
        // callback. "2" opens the gallery with request code 188, which onActivityResult handles.
        // Any other name does nothing.
        if (name.equals("1")) {
            // 设置标志：正在请求相机权限
            isRequestingCameraPermission = true;
            // 请求相机权限
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else if (name.equals("2")) {
            // Exactly one image, compressed through XImageFileCompressEngine before
            // onActivityResult reads its path.
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()).setCompressEngine(new XImageFileCompressEngine()).setMaxSelectNum(1).setMinSelectNum(1).forResult(188);
        }
    }

    /**
     * 显示证件类型选择弹框
     */
    private void showZiDianDialog(List list) {
        // The list from FactoryUtils is cast to ArrayList<ZiDianEntity> without a check.
        BaseZiDianDialog ziDianDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        ziDianDialog.setOnClickDataListener(() -> applyIdTypeSelection(ziDianDialog));
        ziDianDialog.show();
    }

    /**
     * 处理权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is cleared first, so only the first result after a camera request is handled
        // here.
        if (isRequestingCameraPermission) {
            isRequestingCameraPermission = false;
            
            // 检查是否所有权限都被授予了
            boolean allPermissionsGranted = true;
            // An empty grantResults array leaves allPermissionsGranted true.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (allPermissionsGranted) {
                // 所有权限都已授予，可以开始拍照
                try {
                    // The photo directory is recreated before capturing. Any exception on either
                    // call becomes a toast instead of a crash.
                    createFileMuLu();
                    cameraUtil.captureImage();
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "启动相机失败");
                }
            } else {
                // 权限被拒绝
                XToastUtil.showToast(this, "需要相机和存储权限才能拍照");
                
                // 检查是否有权限被永久拒绝（不再询问）
                boolean shouldShowSettings = true;
                // Settings are suggested only when no permission needs a rationale, which this
                // code takes to mean the user chose not to be asked again.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        shouldShowSettings = false;
                        break;
                    }
                }
                
                if (shouldShowSettings) {
                    // 权限被永久拒绝，引导用户去设置页面
                    showPermissionSettingsDialog();
                }
            }
        }
    }

    /**
     * 显示权限设置对话框
     */
    private void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要权限")
                .setMessage("拍照功能需要相机和存储权限，请在设置中开启相关权限")
                .setPositiveButton("去设置", (dialog, which) -> {
                    try {
                        // Opens the app's own details page in system settings, built from a
                        // "package:" URI with this package name.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "无法打开设置页面");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 处理图片选择结果
     */
    private void handleImageSource(String name, String path) {

        // Unlike handlePhotoSource, any name other than "1" opens the gallery. This method does
        // not set fromImage; openVerifyPhotoDialog already set it to 3.
        if (name.equals("1")) {// 拍照
            choiceOpen = 1;
            isRequestingCameraPermission = true;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // The maximum is 1 minus the current count: 1 when the grid is empty, 0 when it
            // already holds an image.
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()).setCompressEngine(new XImageFileCompressEngine()).setMinSelectNum(1).setMaxSelectNum(1 - imageAddImg.getPaths().size()).forResult(188);
        }
    }

    /**
     * 更新人员信息显示
     */
    private void updatePersonInfo(PeoListEntity peoListEntity) {
        if (peoListEntity == null) return;

        // 基本信息
        binding.etName.setText(StrUtils.getDev(peoListEntity.getXm(), "-"));
        // The name and ID fields default to "-", and the phone defaults to an empty string, which
        // saveData rejects.
        binding.etPhone.setText(StrUtils.getDev(peoListEntity.getLxdh(), ""));
        binding.etIdNumber.setText(StrUtils.getDev(peoListEntity.getZjhm(), "-"));

        // 性别信息
        if (peoListEntity.getXb() != null) {
            // xb is used when present, and xbdm is used only when xb is null.
            binding.tvSex.setText(peoListEntity.getXb().getName());
            sexCode = peoListEntity.getXb().getCode();
        } else if (peoListEntity.getXbdm() != null) {
            binding.tvSex.setText(peoListEntity.getXbdm().getName());
            sexCode = peoListEntity.getXbdm().getCode();
        }

        // 证件信息
        if (peoListEntity.getCyzjdm() != null) {
            // The code is stored alongside the label so that saveData's ID-type check passes
            // without opening the dialog.
            binding.tvIdType.setText(peoListEntity.getCyzjdm().getName());
            idCardTypeCode = peoListEntity.getCyzjdm().getCode();
        }

        // 人像照片
        if (!TextUtils.isEmpty(peoListEntity.getXp())) {
            // The portrait counts as uploaded once its savePath is set, which satisfies the first
            // check in saveData.
            photoFileEntity = new OssFileEntity();
            photoFileEntity.setSavePath(peoListEntity.getXp());
            XImageUtils.load(this, peoListEntity.getXp(), binding.ivPhoto, R.mipmap.ic_def_head);
        }

        // 审核状态
        if (peoListEntity.getRyhszt() != null) {
            String approvalStatusName = peoListEntity.getRyhszt().getName();
        }

        // 设置系统信息
        // 与当前显示的姓名和身份证号码保持一致
        binding.tvIdentitySystemName.setText(StrUtils.getDev(peoListEntity.getXm(), ""));
        // The registered values default to an empty string, not "-". For example, a null xm shows
        // "-" in etName but an empty registered name, so generateSignatureTips leaves out the name
        // clause.
        binding.tvIdentitySystemId.setText(StrUtils.getDev(peoListEntity.getZjhm(), ""));
        binding.tvVerifySystemNameNew.setText(StrUtils.getDev(peoListEntity.getXm(), ""));
        binding.tvVerifySystemIdNew.setText(StrUtils.getDev(peoListEntity.getZjhm(), ""));
        
    }
    
    /**
     * 从RyxxhsVO更新页面显示
     * 回显系统登记信息和填写的信息
     */
    private void updatePersonInfoFromRyxxhsVO(RyxxhsVO vo) {
        // Each section writes only when its source value is present, so values already set from
        // "info" stay in place for sections left empty here.
        if (vo == null) return;

        // 基本信息
        binding.etName.setText(StrUtils.getDev(vo.getXm(), "-"));
        binding.etPhone.setText(StrUtils.getDev(vo.getLxdh(), ""));
        binding.etIdNumber.setText(StrUtils.getDev(vo.getZjhm(), "-"));

        // 性别信息
        RyxxhsVO.GenderInfo genderInfo = vo.getXb();
        if (genderInfo != null) {
            binding.tvSex.setText(genderInfo.getName());
            sexCode = genderInfo.getCode();
        }

        // 证件信息
        RyxxhsVO.IdTypeInfo idTypeInfo = vo.getCyzjdm();
        if (idTypeInfo != null) {
            binding.tvIdType.setText(idTypeInfo.getName());
            idCardTypeCode = idTypeInfo.getCode();
        }
        
        // 是否曾因吸毒被公安机关查处
        Integer ysdbccVal = vo.getYsdbcc();
        if (ysdbccVal != null) {
            // 1 checks "yes" and any other non-null value checks "no". A null leaves both radios
            // as they were, and saveData refuses to submit while both are unchecked.
            boolean isPoliceInvestigationYes = ysdbccVal == 1;
            binding.rbPoliceInvestigationYes.setChecked(isPoliceInvestigationYes);
            binding.rbPoliceInvestigationNo.setChecked(!isPoliceInvestigationYes);
        }
        
        // 滥用药物类型
        List<RyxxhsVO.NarcoticsInfo> narcoticsInfos = vo.getNarcoticsEnums();
        if (narcoticsInfos != null && !narcoticsInfos.isEmpty()) {
            // A non-empty list replaces both the codes and the label. For example, entries (01, A)
            // and (03, B) give codes [01, 03] and the label "A,B".
            drugTypeCode.clear();
            StringBuilder drugTypeText = new StringBuilder();
            for (RyxxhsVO.NarcoticsInfo info : narcoticsInfos) {
                drugTypeCode.add(info.getCode());
                if (drugTypeText.length() > 0) {
                    drugTypeText.append(",");
                }
                drugTypeText.append(info.getName());
            }
            binding.tvDrugType.setText(drugTypeText.toString());
        }
        
        // 人像照片
        String photoUrl = vo.getXp();
        // Shown with the default head image until the URL loads.
        if (!TextUtils.isEmpty(photoUrl)) {
            photoFileEntity = new OssFileEntity();
            photoFileEntity.setSavePath(photoUrl);
            XImageUtils.load(this, photoUrl, binding.ivPhoto, R.mipmap.ic_def_head);
        }
        
        // 核查信息是否无误：为空或为1时无误
        String hcyjSfxx = vo.getHcyjSfxx();
        // An empty value or "1" means correct, and "2" means wrong. "3" makes this false here,
        // then the block below sets it to true.
        isVerifyConfirm = TextUtils.isEmpty(hcyjSfxx) || "1".equals(hcyjSfxx);
        
        // 核查意见
        if (!TextUtils.isEmpty(hcyjSfxx)) {
            // With an empty value, verifyStatus keeps its default "1".
            verifyStatus = vo.getHcyjSfxx();
        }
        
        if ("3".equals(hcyjSfxx)) {
            // If the rgVerify listener is already attached, checking this radio also runs
            // onVerifyChecked.
            binding.rbIdentityGuahu.setChecked(true);

            try {
                isVerifyConfirm = true;
                // The proof image is added to the grid with a name derived from its URL. A failure
                // here shows a toast and does not stop the rest of the restore.
                if (!TextUtils.isEmpty(vo.getKghUrl())) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(vo.getKghUrl());
                    ossFileEntity.setOriginName(extractFileNameFromUrl(vo.getKghUrl()));
                    ossFileEntity.setMc("无法核查情况说明");
                    imageAddImg.addImage(ossFileEntity);
                    imageAddImg.notifyData();
                }
            } catch (Exception e) {
                e.printStackTrace();
                XToastUtil.showToast(this, "加载无法核查情况说明失败");
            }

            binding.llProofMaterials.setVisibility(View.VISIBLE);
        } else {
            binding.llProofMaterials.setVisibility(View.GONE);
        }
        
        // 核查信息是否有误
        if ("3".equals(hcyjSfxx)) {
            // Status 3 is set again and its radio checked again. Other statuses check the confirm
            // or error radio from isVerifyConfirm.
            verifyStatus = "3";
            binding.rbIdentityGuahu.setChecked(true);
        } else {
            binding.rbVerifyConfirm.setChecked(isVerifyConfirm);
            binding.rbVerifyError.setChecked(!isVerifyConfirm);
        }
        
        // Renders the verify block from the restored flag. This also clears the worker signature,
        // so the worker must sign before saving.
        updateVerifyConfirmView(isVerifyConfirm);
        
        // 如果有错误，回显核查信息错误原因
        if (!isVerifyConfirm) {
            // The saved corrections are written after the render, so they replace any prefill that
            // updateVerifyConfirmView produced.
            String hcyjZqxm = vo.getHcyjZqxm();
            String hcyjZqsfz = vo.getHcyjZqsfz();

            binding.tvVerifyCorrectName.setText(TextUtils.isEmpty(hcyjZqxm) ? "" : hcyjZqxm);
            binding.tvVerifyCorrectId.setText(TextUtils.isEmpty(hcyjZqsfz) ? "" : hcyjZqsfz);

            // 是否吸毒人员
            String sfXdry = String.valueOf(vo.getSfXdry());
            // String.valueOf turns whatever getSfXdry returns into text. Only "1" and "2" check a
            // radio; any other value leaves both unchecked.
            if (!TextUtils.isEmpty(sfXdry)) {
                binding.rbDrugYes.setChecked("1".equals(sfXdry));
                binding.rbDrugNo.setChecked("2".equals(sfXdry));
            }
        }

        // 设置系统信息，保持与当前显示的姓名和身份证号码一致
        String systemName = StrUtils.getDev(vo.getXm(), "");
        String systemId = StrUtils.getDev(vo.getZjhm(), "");

        // The registered labels are written last, with empty-string defaults, after everything
        // else in this method has run.
        binding.tvIdentitySystemName.setText(systemName);
        binding.tvIdentitySystemId.setText(systemId);
        binding.tvVerifySystemNameNew.setText(systemName);
        binding.tvVerifySystemIdNew.setText(systemId);

    }

    /**
     * 从URL中提取文件名
     * @param url 图片URL
     * @return 文件名
     */
    private String extractFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "无法核查情况说明.jpg";
        }
        try {
            // 从URL中提取最后一个斜杠后的部分作为文件名
            int lastSlashIndex = url.lastIndexOf("/");
            // Everything after the last slash becomes the name. For example, "files/scan.png"
            // gives "scan.png". A URL ending in "/" gives an empty name, and a URL without a slash
            // gives the whole string because lastIndexOf returns -1.
            String fileName = url.substring(lastSlashIndex + 1);
            // 如果提取的文件名为空或不包含扩展名，使用默认名称
            if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
                // Empty names and names without a dot both fall back to the default file name.
                return "无法核查情况说明.jpg";
            }
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法核查情况说明.jpg";
        }
    }

    /**
     * 更新人像照片显示
     */
    private void updatePhotoDisplay() {
        if (photoFileEntity != null && !TextUtils.isEmpty(photoFileEntity.getSavePath())) {
            // Shows a loading placeholder and an error image if the saved path does not load.
            Glide.with(this).load(photoFileEntity.getSavePath()).placeholder(R.drawable.image_loading).error(R.mipmap.ic_kk_error).into(binding.ivPhoto);
        }
    }

    /**
     * 更新身份信息签名显示
     */
    private void updateIdentitySignatureDisplay(OssFileEntity signImage) {
        // Nothing changes when the path is empty, although onEvent has already stored the entity
        // by then.
        if (signImage != null && !TextUtils.isEmpty(signImage.getSavePath())) {
            // 先显示签名图片区域，然后隐藏身份信息确认区域
            binding.llIdentitySignature.setVisibility(View.VISIBLE);
            // Hiding the confirm block leaves the re-sign button as the way to sign again.
            binding.llIdentityConfirm.setVisibility(View.GONE);

            Glide.with(this).load(signImage.getSavePath()).placeholder(R.drawable.image_loading).error(R.mipmap.ic_kk_error).into(binding.ivIdentitySignature);

            // 记录签名时间
            identitySignatureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

            XToastUtil.showToast(this, "核实对象签名成功");
        }
    }

    /**
     * 更新核查信息签名显示
     */
    private void updateWorkerSignatureDisplay(OssFileEntity signImage) {
        // Same as the identity display, but without a toast.
        if (signImage != null && !TextUtils.isEmpty(signImage.getSavePath())) {
            // 先显示签名图片区域，然后隐藏核查信息确认区域
            binding.llVerifySignature.setVisibility(View.VISIBLE);
            binding.llVerifyConfirm.setVisibility(View.GONE);

            Glide.with(this).load(signImage.getSavePath()).placeholder(R.drawable.image_loading).error(R.mipmap.ic_kk_error).into(binding.ivVerifySignature);

            // 记录签名时间
            workerSignatureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        }
    }

    /**
     * 预览身份信息签名图片
     */
    private void previewIdentitySign() {
        // Shows the toast when no signature is stored or its path is empty.
        if (identitySignatureEntity != null && !TextUtils.isEmpty(identitySignatureEntity.getSavePath())) {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("path", identitySignatureEntity.getSavePath());
            startActivity(intent);
        } else {
            XToastUtil.showToast(this, "暂无签名图片");
        }
    }

    /**
     * 预览核查信息签名图片（工作人员签名）
     */
    private void previewWorkerSign() {
        if (workerSignatureEntity != null && !TextUtils.isEmpty(workerSignatureEntity.getSavePath())) {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("path", workerSignatureEntity.getSavePath());
            startActivity(intent);
        } else {
            XToastUtil.showToast(this, "暂无签名图片");
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // 获取嫌疑人基本信息
        String suspectName = binding.etName.getText().toString();
        // Checks run in this order: portrait, ID type, phone, police radio, drug types, verify
        // status, corrections for status 2, proof image for status 3, worker signature. The first
        // failure shows a toast and stops the save.
        String suspectIdType = binding.tvIdType.getText().toString();
        String suspectIdNumber = binding.etIdNumber.getText().toString();
        // Only the phone is trimmed, so a phone made of spaces fails the check below.
        String suspectPhone = binding.etPhone.getText().toString().trim();
        String drugTypeName = binding.tvDrugType.getText().toString();
        // 检查必填信息
        if (photoFileEntity == null || TextUtils.isEmpty(photoFileEntity.getSavePath())) {
            XToastUtil.showToast(this, "请上传人像照片");
            return;
        }

        if (TextUtils.isEmpty(suspectIdType) || TextUtils.isEmpty(idCardTypeCode)) {
            XToastUtil.showToast(this, "请选择身份证件种类");
            return;
        }

        if (TextUtils.isEmpty(suspectPhone)) {
            XToastUtil.showToast(this, "请输入电话号码");
            return;
        }

        // 是否曾因吸毒被公安机关查处
        boolean isPoliceYes = binding.rbPoliceInvestigationYes.isChecked();
        // These are read before validation. isPoliceInvest would be 2 with neither radio checked,
        // but the check below returns first in that case.
        boolean isDrugYes = binding.rbDrugYes.isChecked();
        int isPoliceInvest = isPoliceYes ? 1 : 2; // 1-是，2-否

        if (!binding.rbPoliceInvestigationYes.isChecked() && !binding.rbPoliceInvestigationNo.isChecked()) {
            XToastUtil.showToast(this, "请选择是否曾因吸毒被公安机关查处");
            return;
        }

        // Both the label and the code list must be non-empty.
        if (TextUtils.isEmpty(drugTypeName) || drugTypeCode.isEmpty()) {
            XToastUtil.showToast(this, "请选择滥用种类");
            return;
        }

        // 校验核查意见
        if (TextUtils.isEmpty(verifyStatus)) {
            XToastUtil.showToast(this, "请选择核查意见");
            return;
        }

        String correctName = "";
        String correctIdNumber = "";

        // 如果核查信息有误，需要填写正确信息
        if ("2".equals(verifyStatus)) {
            // Status 2 requires a non-empty, trimmed name and ID plus a drug-user answer.
            correctName = binding.tvVerifyCorrectName.getText().toString().trim();
            correctIdNumber = binding.tvVerifyCorrectId.getText().toString().trim();

            if (TextUtils.isEmpty(correctName)) {
                XToastUtil.showToast(this, "请输入正确姓名");
                return;
            }

            if (TextUtils.isEmpty(correctIdNumber)) {
                XToastUtil.showToast(this, "请输入正确证件号");
                return;
            }

            // 校验是否吸毒
            if (!binding.rbDrugYes.isChecked() && !binding.rbDrugNo.isChecked()) {
                XToastUtil.showToast(this, "请选择是否涉毒人员");
                return;
            }
        }

        // 校验无法核查情况图片
        try {
            // An exception while reading the grid is caught here, and the save then continues.
            if ("3".equals(verifyStatus)) {
                // 无法核查时必须上传说明材料
                if (imageAddImg == null || imageAddImg.getPaths().isEmpty()) {
                    XToastUtil.showToast(this, "请上传无法核查情况说明材料");
                    return;
                }
            }
        } catch (Exception e) {
            // 忽略异常，继续保存
        }

        // 校验工作人员签名
        if (workerSignatureEntity == null || TextUtils.isEmpty(workerSignatureEntity.getSavePath())) {
            // Only the worker signature is checked before submitting.
            XToastUtil.showToast(this, "请工作人员签名");
            return;
        }

        // 构建提交参数
        RyxxhsDTO ryxxhsDTO = new RyxxhsDTO();
        // 优先使用传递的PeoListEntity中的xyrbh
        PeoListEntity peoListEntity = (PeoListEntity) getIntent().getSerializableExtra("info");
        // The "info" extra takes precedence for xyrbh. When it is absent, ryxxhsVO supplies xyrbh,
        // and hsbh is added as bh unless from is "5" or "sprecheck". With neither extra, xyrbh
        // stays unset.
        if (peoListEntity != null) {
            ryxxhsDTO.setXyrbh(String.valueOf(peoListEntity.getXyrbh()));
        } else {
            // 降级方案：如果有RyxxhsVO，使用其中的xyrbh
            if (ryxxhsVO != null) {
                ryxxhsDTO.setXyrbh(String.valueOf(ryxxhsVO.getXyrbh()));
                // 传递核实编号
                if (!"5".equals(from) && !"sprecheck".equals(from)) {
                    ryxxhsDTO.setBh(hsbh);
                }
            }
        }

        ryxxhsDTO.setYsdbcc(isPoliceInvest == 1 ? "1" : "2");
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the codes with commas and no trailing comma, for example [01, 03] becomes "01,03".
        Iterator<String> iterator = drugTypeCode.iterator();
        while (iterator.hasNext()) {
            stringBuilder.append((String) iterator.next());
            if (iterator.hasNext()) {
                stringBuilder.append(",");
            }
        }
        ryxxhsDTO.setLydpzl(stringBuilder.toString()); // 滥用种类
        ryxxhsDTO.setXp(photoFileEntity.getSavePath()); // 人像
        ryxxhsDTO.setHdyjSfxx(isIdentityConfirm ? "1" : "2"); // 核对意见是否正确
        // 如果身份信息有误，设置正确信息
        if (!isIdentityConfirm) {
            // The identity corrections are trimmed and sent only when the identity block is marked
            // wrong.
            ryxxhsDTO.setHdyjZqxm(binding.etCorrectName.getText().toString().trim()); // 核对意见正确姓名
            ryxxhsDTO.setHdyjZqsfz(binding.etCorrectId.getText().toString().trim()); // 核对意见正确证件号
        }
        ryxxhsDTO.setXyqmlx(signatureType != null && "self".equals(signatureType) ? "1" : "2"); // 1-本人，2-监护人
        ryxxhsDTO.setHcyjSfxx(verifyStatus); // 核查意见
        // 如果核查信息有误，设置正确信息
        if (!isVerifyConfirm) {
            // These come from the verify-block inputs as typed, and they are sent whenever
            // isVerifyConfirm is false, which includes status 3 when chosen with the radio.
            ryxxhsDTO.setHcyjZqxm(binding.tvVerifyCorrectName.getText().toString()); // 正确姓名
            ryxxhsDTO.setHcyjZqsfz(binding.tvVerifyCorrectId.getText().toString()); // 正确证件号
        }

        // 如果选择了无法核查情况，设置无法核查情况说明
        if ("3".equals(verifyStatus)) {
            // Only the first grid entry's savePath is sent.
            if (imageAddImg != null && imageAddImg.getPaths().size() > 0) {
                ryxxhsDTO.setKghUrl(imageAddImg.getPaths().get(0).getSavePath()); // 取第一张图片
            }
        }

        // "1" only when rbDrugYes is checked. Every other state sends "2", including when the drug
        // choice was hidden.
        ryxxhsDTO.setSfXdry(isDrugYes ? "1" : "2"); // 是否吸毒人员
        ryxxhsDTO.setGzryqm(workerSignatureEntity.getSavePath()); // 工作人员签名
        ryxxhsDTO.setSjly("2");
        ryxxhsDTO.setCyzjdm(idCardTypeCode); // 证件类型
        ryxxhsDTO.setLxdh(suspectPhone); // 电话

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/ryhs/addOrUpdRyhsxx"));

        // The request body is the DTO's JSON passed with the cached "params_token" value through
        // SM2Utils.encrypt. A loading dialog is shown while the request is in progress.
        XHttpUtils.postJson(this, requestParams, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(ryxxhsDTO)), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<Boolean>>() {
                }.getType();
                XResultData<Boolean> resultData = new Gson().fromJson(result, type);
                // Success needs status 0 and data true. Anything else shows the server's error
                // info.
                if (resultData.getStatus() == 0 && resultData.getData()) {
                    if ("sprecheck".equals(from) || "5".equals(from)) {
                        // For these flows the screen closes only inside the sendGiveUp callback,
                        // after the refresh events are posted. "5" also posts a status change
                        // carrying "2".
                        TaskApprovalFactory.sendGiveUp(PersonVerifyDetailCheckActivity.this, pro, message -> {
                            EventBus.getDefault().post(new PingGuListEntity());
                            EventBus.getDefault().post(new PeoListEntity());
                            if ("5".equals(from)) {
                                EventBus.getDefault().post(new InfoVerifyStatusChangeEntity("2"));
                            }
                            XToastUtil.showToast(PersonVerifyDetailCheckActivity.this, "保存成功");
                            finish();
                        });
                    } else {
                        XToastUtil.showToast(PersonVerifyDetailCheckActivity.this, "保存成功");
                        // Posting an empty PeoListEntity tells subscribers elsewhere that the list
                        // changed.
                        EventBus.getDefault().post(new PeoListEntity());
                        finish();
                    }
                } else {
                    handleSaveError(resultData);
                }
            }

            @Override
            public void onFailed(int httpCode, String message) {
                // On a network failure the form stays open, so the user can tap save again.
                XToastUtil.showToast(PersonVerifyDetailCheckActivity.this, "保存失败: " + message);
            }
        });
    }

    final void handleSaveError(XResultData<Boolean> resultData) {
        XToastUtil.showToast(this, "保存失败: " + resultData.getErrorInfo());
    }

    /**
     * 上传照片文件
     */
    private void uploadFile(String filePath) {
        // An empty path shows a toast and uploads nothing.
        if (TextUtils.isEmpty(filePath)) {
            XToastUtil.showToast(this, "文件路径为空");
            return;
        }
        
        // 构建上传参数
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        // The file goes in the multipart part named "file".
        requestParams.addBodyParameter("file", new File(filePath));
        
        // 执行上传
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, type);
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        // Only the first returned entity is used. A successful response with an
                        // empty list changes nothing and shows no message.
                        if (fromImage == 3) {
                            // 无法核查情况说明图片上传
                            imageAddImg.addImage(resultData.getData().get(0));
                            imageAddImg.notifyData();
                        } else {
                            // 人像照片上传
                            photoFileEntity = resultData.getData().get(0);
                            updatePhotoDisplay();
                            XToastUtil.showToast(PersonVerifyDetailCheckActivity.this, "照片上传成功");
                        }
                    }
                } else {
                    XToastUtil.showToast(PersonVerifyDetailCheckActivity.this, "上传失败：" + resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int httpCode, String message) {
                XToastUtil.showToast(PersonVerifyDetailCheckActivity.this, "上传失败：" + message);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传文件通过CameraUtil
     */
    private void uploadCapturedFile(String filePath) {
        // CameraUtil has already said why a photo came back without a path.
        if (!TextUtils.isEmpty(filePath)) {
            // A non-empty path goes straight to uploadFile, which reads fromImage at response
            // time.
            uploadFile(filePath);
        }
    }

    /**
     * 创建文件目录
     */
    private void createFileMuLu() {
        // Needs cameraUtil, so initCameraUtil must run first.
        cameraUtil.createFileMuLu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored. Codes 1, 119 and 909 go to cameraUtil, whose
        // path callback from initCameraUtil leads to uploadCapturedFile.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 119:
                case 909:
                    // 处理拍照结果
                    cameraUtil.handleCameraResult();
                    break;
                case 188:
                    // 处理相册选择结果
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null && !selectList.isEmpty()) {
                        // The first non-empty of the compressed path, real path and plain path is
                        // uploaded. If all three are empty, uploadFile shows the empty-path toast.
                        String compressPath = selectList.get(0).getCompressPath();
                        if (TextUtils.isEmpty(compressPath)) {
                            compressPath = selectList.get(0).getRealPath();
                        }
                        if (TextUtils.isEmpty(compressPath)) {
                            compressPath = selectList.get(0).getPath();
                        }
                        uploadFile(compressPath);
                    }
                    break;
            }
        }
    }

    /**
     * 同步姓名字段，避免循环触发
     * @param newText 新文本内容
     * @param sourceView 触发更改的视图，如果是源视图则不再更新
     */
    private void syncNameFields(String newText, View sourceView) {
        // 如果正在更新中，直接返回，防止递归循环
        if (isUpdatingNameFields) {
            // The guard is raised while the other field is written, so that field's watcher
            // returns at once instead of writing back.
            return;
        }
        
        isUpdatingNameFields = true;
        try {
            // 同步到EditText（如果不是源视图）
            if (sourceView != binding.etCorrectName) {
                String currentEtName = binding.etCorrectName.getText().toString();
                // The target is overwritten only when the new text is non-empty or the target is
                // already empty. For example, clearing etCorrectName while tvVerifyCorrectName
                // holds 王五 leaves 王五 in place.
                if (!TextUtils.isEmpty(newText) || TextUtils.isEmpty(currentEtName)) {
                    binding.etCorrectName.setText(newText);
                }
            }
            
            // 同步到TextView（如果不是源视图）
            if (sourceView != binding.tvVerifyCorrectName) {
                String currentTvName = binding.tvVerifyCorrectName.getText().toString();
                if (!TextUtils.isEmpty(newText) || TextUtils.isEmpty(currentTvName)) {
                    binding.tvVerifyCorrectName.setText(newText);
                }
            }
        } finally {
            isUpdatingNameFields = false;
        }
    }
    
    /**
     * 同步身份证号字段，避免循环触发
     * @param newText 新文本内容
     * @param sourceView 触发更改的视图，如果是源视图则不再更新
     */
    private void syncIdFields(String newText, View sourceView) {
        // 如果正在更新中，直接返回，防止递归循环
        if (isUpdatingIdFields) {
            // Same guard as the name sync, but with its own flag, so name and ID updates do not
            // block each other.
            return;
        }
        
        isUpdatingIdFields = true;
        try {
            // 同步到EditText（如果不是源视图）
            if (sourceView != binding.etCorrectId) {
                String currentEtId = binding.etCorrectId.getText().toString();
                // A cleared ID leaves a non-empty ID in the other field unchanged.
                if (!TextUtils.isEmpty(newText) || TextUtils.isEmpty(currentEtId)) {
                    binding.etCorrectId.setText(newText);
                }
            }
            
            // 同步到TextView（如果不是源视图）
            if (sourceView != binding.tvVerifyCorrectId) {
                String currentTvId = binding.tvVerifyCorrectId.getText().toString();
                if (!TextUtils.isEmpty(newText) || TextUtils.isEmpty(currentTvId)) {
                    binding.tvVerifyCorrectId.setText(newText);
                }
            }
        } finally {
            isUpdatingIdFields = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean eventEntity) {
        if (eventEntity != null) {
            String from2 = eventEntity.getFrom();
            OssFileEntity result = eventEntity.getOssFileEntity();
            // The "from" strings match the keys sent when SignatureNewActivity is opened. Any
            // other value is ignored.
            if ("person_verify_identity_self".equals(from2) || "person_verify_identity_guardian".equals(from2)) {
                identitySignatureEntity = result;
                // 获取签名结果并显示到信息核实块中
                updateIdentitySignatureDisplay(result);
            } else if ("person_verify_worker".equals(from2)) {
                // The entity is stored before the display method checks its path, so
                // previewWorkerSign and saveData see it even when nothing is shown.
                workerSignatureEntity = result;
                // 获取工作人员签名结果并显示到信息核实块中
                updateWorkerSignatureDisplay(result);
            }
        }

    }

    /**
     * 滥用药物类型更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity result) {
        int from = result.getFrom();
        // Results with any other from value leave the drug selection untouched.
        if (result.getFrom() == 1001) {
            // 滥用药物类型选择
            drugTypeCode.clear();
            // The codes are cleared even when the list is empty. The label then becomes empty, and
            // saveData rejects the empty selection.
            StringBuilder drugTypeList = new StringBuilder();
            if (result.getZiDianEntityList() != null && result.getZiDianEntityList().size() > 0) {
                int size = result.getZiDianEntityList().size();
                for (ZiDianEntity ziDianEntity : result.getZiDianEntityList()) {
                    drugTypeCode.add(ziDianEntity.getDm());
                    // Each name is followed by a comma. For example, names A and B build "A,B,"
                    // and the last comma is removed below.
                    drugTypeList.append(ziDianEntity.getMc()).append(",");
                    String code = ziDianEntity.getDm();
                    String name = ziDianEntity.getMc();
                }
            }
            // 更新显示，去掉最后一个逗号
            if (drugTypeList.length() > 0) {
                // The length check keeps deleteCharAt from running on an empty builder when no
                // names were appended.
                drugTypeList.deleteCharAt(drugTypeList.length() - 1);
            }
            binding.tvDrugType.setText(drugTypeList.toString());
        }
    }
}
