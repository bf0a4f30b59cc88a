/*
 * Drives a self-registration form: it checks the entered name, ID card, identity type, password,
 * mobile number, SMS code and, for most identity types, region and unit, then posts the fields as
 * SM2-encrypted JSON to the certificat/user/save endpoint. Identity type, region and unit are
 * picked through a dictionary dialog, an area picker dialog and a unit-choice screen whose result
 * arrives as a UnitEntity over EventBus. The fields rysflxdm, areaId and unitCode hold those picks
 * until submission. The SMS code is requested after the login key is obtained through
 * LoginKeyManager, and the code-button countdown starts only when the server answers with status
 * 0. An optional panel fetches a random password from the certificat/user/rc endpoint and can fill
 * it into the password field in visible form, while name-input rejections appear in a top-anchored
 * animated Snackbar that falls back to a Toast.
 */
package com.norvotec.jd831.ui.user;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XTimeCountUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.databinding.ActivityRegisterBinding;
import com.norvotec.jd831.manager.LoginKeyManager;
import com.norvotec.jd831.ui.common.UnitChoiceActivity;
import com.norvotec.jd831.ui.common.WebHtmlActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewGradeDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Register screen; most click handlers have a public static twin that only forwards to the private
 * instance handler for the given activity.
 */
public class RegisterActivity extends XBase2Activity<ActivityRegisterBinding> {
    /**
     * Countdown bound to the code button; started only after a successful send-code response and
     * cancelled in onDestroy.
     */
    private XTimeCountUtil timeCountUtil;
    /**
     * Code of the last (deepest) level picked in the area dialog; passed to the unit-choice screen
     * and sent as yhXzqhdm.
     */
    private String areaId;
    /**
     * Identity type code chosen in the dictionary dialog; the value "yzdhxpysry" hides region and
     * unit and drops them from validation and from the request.
     */
    private String rysflxdm;
    /**
     * Unit code delivered by onEvent; reset to an empty string whenever a new area is picked,
     * because a unit belongs to an area.
     */
    private String unitCode;
    /**
     * Password rule text appended to the toast when StrUtils.isPassWord rejects the input.
     */
    String inputPwd ="8-16位大小写字母,0~9,特殊字符(!@#$%^&*_-)";

    /**
     * Set to true when a random password is filled in plain text, so the field's shown state
     * matches the eye icon.
     */
    private boolean isShow = false;
    private boolean isShowSure = false;


    @Override
    public ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        // The 60000 and 1000 arguments and the code button are handed to the countdown helper;
        // nothing runs until start() is called in sendMsgCode.
        timeCountUtil = new XTimeCountUtil(this, 60000, 1000, binding.btCode);

        // 姓名只允许输入中文，输入非中文时弹出提示
        binding.etName.setFilters(new InputFilter[]{StrUtils.getChineseNameInputFilter(this::showChineseNameTip)});

        // Registration must happen before a unit can be picked, since the picked unit only arrives
        // through onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {

    }
    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.btNext.setOnClickListener(this::onRegisterClick);
        binding.btCode.setOnClickListener(this::onSendCodeClick);
        binding.tvUnit.setOnClickListener(this::onUnitClick);
        binding.tvArea.setOnClickListener(this::onAreaClick);
        binding.btFinish.setOnClickListener(this::onCloseClick);
        binding.tvSfType.setOnClickListener(this::onIdentityTypeClick);
        binding.btTk.setOnClickListener(this::onTermsClick);
        binding.btXy.setOnClickListener(this::onAgreementClick);
        binding.btRandomPwd.setOnClickListener(this::onRandomPanelToggle);
        binding.tvRandomPassword.setOnClickListener(this::onRandomPasswordClick);
        binding.llRandomPasswordPanel.setOnClickListener(this::onRandomPasswordFillClick);
        binding.ivRefreshPassword.setOnClickListener(this::onRefreshPasswordClick);
    }
    public static void onBackClick(RegisterActivity activity, View view) {
        activity.onBackClick(view);
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void onRegisterClick(RegisterActivity activity, View view) {
        activity.onRegisterClick(view);
    }

    /**
     * 注册
     *
     * @param view
     */
    private void onRegisterClick(View view){
        // The checks run in form order and stop at the first failure, so only one toast appears
        // per tap.
        if (TextUtils.isEmpty(binding.etName.getText().toString())){
            XToastUtil.showToast(RegisterActivity.this, "请输入姓名");
            return;
        }
        // Re-checked here because the input filter only blocks typed characters and may not cover
        // every way text reaches the field.
        if (!StrUtils.isChineseName(binding.etName.getText().toString())){
            XToastUtil.showToast(RegisterActivity.this, "姓名只能输入中文");
            return;
        }
        if (TextUtils.isEmpty(binding.etIdCard.getText().toString())){
            XToastUtil.showToast(RegisterActivity.this, "请输入身份证");
            return;
        }
        if (TextUtils.isEmpty(binding.tvSfType.getText().toString())){
            XToastUtil.showToast(RegisterActivity.this, "请选择身份类型");
            return;
        }
        if (TextUtils.isEmpty(binding.etPassWord.getText().toString())){
            XToastUtil.showToast(RegisterActivity.this, "请输入密码");
            return;
        }
        if (!StrUtils.isPassWord(binding.etPassWord.getText().toString())){
            XToastUtil.showToast(RegisterActivity.this, "密码须包含："+inputPwd);
            return;
        }
        if (TextUtils.isEmpty(binding.etMobile.getText().toString())){
            XToastUtil.showToast(RegisterActivity.this, "请输入手机号");
            return;
        }
        String phone = binding.etMobile.getText().toString();
        // Accepts any text that starts with "1" and has at least 11 characters, e.g. "13800000000"
        // passes while "2380000000" or "1380000" is rejected.
        if (!phone.startsWith("1") || phone.length() < 11) {
            XToastUtil.showToast(RegisterActivity.this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.etCode.getText().toString())){
            XToastUtil.showToast(RegisterActivity.this, "请输验证码");
            return;
        }

        // The login user name is the trimmed mobile number; it is copied into etUser before the
        // remaining checks so postData reads it from there.
        binding.etUser.setText(binding.etMobile.getText().toString().trim());
        // Region and unit are required only when the identity type is not "yzdhxpysry"; a null
        // rysflxdm counts as "not equal" and therefore requires them.
        if (!Objects.equals(rysflxdm, "yzdhxpysry")){
            if (TextUtils.isEmpty(binding.tvArea.getText().toString())){
                XToastUtil.showToast(RegisterActivity.this, "请选择行政区域");
                return;
            }
            if (TextUtils.isEmpty(binding.tvUnit.getText().toString())){
                XToastUtil.showToast(RegisterActivity.this, "请选择所属单位");
                return;
            }
        }
        if (!binding.checkbox.isChecked()){
            XToastUtil.showToast(RegisterActivity.this, "请同意用户协议和隐私政策");
            return;
        }

        // postData runs only when ButtonUtils.isFastClick returns true, so a repeated tap may be
        // silently ignored after all checks pass.
        if (ButtonUtils.isFastClick()){
            postData();
        }
    }

    public static void onSendCodeClick(RegisterActivity activity, View view) {
        activity.onSendCodeClick(view);
    }

    /**
     * 获取验证码
     *
     * @param view
     */
    private void onSendCodeClick(View view){
        if (TextUtils.isEmpty(binding.etMobile.getText().toString())){
            XToastUtil.showToast(RegisterActivity.this, "请输入手机号");
            return;
        }
        String phone = binding.etMobile.getText().toString();
        if (!phone.startsWith("1") || phone.length() < 11) {
            XToastUtil.showToast(RegisterActivity.this, "请输入正确的手机号");
            return;
        }
        // Unlike onRegisterClick, this path has no isFastClick gate; each tap that passes the
        // phone check starts a new key lookup and request.
        sendMsgCode();
    }

    public static void onUnitClick(RegisterActivity activity, View view) {
        activity.onUnitClick(view);
    }

    /**
     * 选择单位
     *
     * @param view
     */
    private void onUnitClick(View view){
        // A unit can only be chosen within a region, so the area text must be filled first; areaId
        // is sent to the unit-choice screen as the "areaId" extra.
        if (TextUtils.isEmpty(binding.tvArea.getText().toString())){
            XToastUtil.showToast( RegisterActivity.this, "请先选择行政区域");
            return;
        }

        XIntentUtil.redirectToNextActivity(RegisterActivity.this, UnitChoiceActivity.class, "areaId", areaId);
    }

    public static void onAreaClick(RegisterActivity activity, View view) {
        activity.onAreaClick(view);
    }

    /**
     * 选择区域
     *
     * @param view
     */
    private void onAreaClick(View view){
        if (ButtonUtils.isFastClick()) {
            // The dialog is created anew on each accepted tap with the fixed arguments "999999"
            // and "1"; its result comes back through onAreaPicked.
            AreaPickerViewGradeDialog areaPickerViewGradeDialog = new AreaPickerViewGradeDialog(this, "999999", "1");
            areaPickerViewGradeDialog.show();
            areaPickerViewGradeDialog.setAreaPickerViewCallback(
                    this::onAreaPicked);
        }
    }

    public static void onCloseClick(RegisterActivity activity, View view) {
        activity.onCloseClick(view);
    }

    /**
     * 关闭按钮(成功)
     *
     * @param view
     */
    private void onCloseClick(View view){
        finish();
    }

    public static void onIdentityTypeClick(RegisterActivity activity, View view) {
        activity.onIdentityTypeClick(view);
    }

    private void onIdentityTypeClick(View view){
        // Loads the dictionary entries for "rysflxdm" and hands the list to showIdentityDialog, so
        // the dialog opens only once that data has arrived.
        FactoryUtils.getBaseDataType1(RegisterActivity.this, "rysflxdm", this::showIdentityDialog);
    }

    public static void onTermsClick(RegisterActivity activity, View view) {
        activity.onTermsClick(view);
    }

    /**
     * 条款
     * @param view
     */
    private void onTermsClick(View view){
        // Opens the web page screen with no title extra, whereas onAgreementClick passes the
        // user_xy string as "title".
        XIntentUtil.redirectToNextActivity(RegisterActivity.this, WebHtmlActivity.class);
    }

    public static void onAgreementClick(RegisterActivity activity, View view) {
        activity.onAgreementClick(view);
    }

    /**
     * 用户协议
     * @param view
     */
    private void onAgreementClick(View view){
        XIntentUtil.redirectToNextActivity(RegisterActivity.this, WebHtmlActivity.class, "title", getString(R.string.user_xy));
    }

    public static void onRandomPanelToggle(RegisterActivity activity, View view) {
        activity.onRandomPanelToggle(view);
    }

    /**
     * 随机密码面板切换
     *
     * @param view
     */
    private void onRandomPanelToggle(View view) {
        // Toggles the panel; a fresh random password is requested every time the panel is opened,
        // not when it is closed.
        if (binding.llRandomPasswordPanel.getVisibility() == View.VISIBLE) {
            binding.llRandomPasswordPanel.setVisibility(View.GONE);
        } else {
            binding.llRandomPasswordPanel.setVisibility(View.VISIBLE);
            getRandomPassword();
        }
    }

    public static void onRandomPasswordClick(RegisterActivity activity, View view) {
        activity.onRandomPasswordClick(view);
    }

    /**
     * 随机密码点击事件
     *
     * @param view
     */
    private void onRandomPasswordClick(View view) {
        // The label's text doubles as state: the failure text triggers a retry, the placeholder
        // and loading texts do nothing, and any other text is taken as a fetched password.
        String currentText = binding.tvRandomPassword.getText().toString();
        if (currentText.equals("获取失败，点击重试")) {
            getRandomPassword();
        } else if (!currentText.equals("点击获取随机密码") && !currentText.equals("获取中...")) {
            fillPasswordAndSetVisible(currentText);
            binding.llRandomPasswordPanel.setVisibility(View.GONE);
        }
    }

    public static void onRandomPasswordFillClick(RegisterActivity activity, View view) {
        activity.onRandomPasswordFillClick(view);
    }

    /**
     * 随机密码填充面板点击
     *
     * @param view
     */
    private void onRandomPasswordFillClick(View view) {
        // Same rules as onRandomPasswordClick, so a tap on the label or anywhere on the panel has
        // one effect.
        String password = binding.tvRandomPassword.getText().toString();
        if (password.equals("获取失败，点击重试")) {
            getRandomPassword();
        } else if (!password.equals("点击获取随机密码") && !password.equals("获取中...")) {
            fillPasswordAndSetVisible(password);
            binding.llRandomPasswordPanel.setVisibility(View.GONE);
        }
    }

    public static void onRefreshPasswordClick(RegisterActivity activity, View view) {
        activity.onRefreshPasswordClick(view);
    }

    /**
     * 刷新密码图标点击
     *
     * @param view
     */
    private void onRefreshPasswordClick(View view) {
        // Always refetches, even while a request is already in flight; the last response to arrive
        // wins the label text.
        getRandomPassword();
    }

    /**
     * 在页面顶部显示 snackbar 提示
     *
     * @param message
     */
    private void showTopSnackbar(String message) {
        // Any exception while building, styling or laying out the Snackbar falls back to a Toast,
        // so the message is never lost.
        try {
            // 创建 Snackbar
            Snackbar snackbar = Snackbar.make(
                    binding.getRoot(),
                    message,
                    Snackbar.LENGTH_SHORT
            );

            // 获取 Snackbar 的视图
            final View snackbarView = snackbar.getView();

            // 设置背景：使用背景资源（简洁白色卡片 + 圆弧 + 阴影）
            snackbarView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_ios_alert));

            // 设置阴影高度（API 21+）
            snackbarView.setElevation(8f);

            // 设置内边距
            snackbarView.setPadding(16, 2, 16, 2);

            // 获取 TextView 并设置样式（iOS 风格：深灰色文字）
            TextView textView = findTextViewInViewGroup(snackbarView);
            // Without a text view the styling below is impossible; the message is shown as a Toast
            // and the Snackbar is never shown.
            if (textView == null) {
                // 如果找不到 TextView，使用 Toast 替代
                XToastUtil.showToast(RegisterActivity.this, message);
                return;
            }
            textView.setTextColor(Color.parseColor("#333333")); // 深灰色文字，iOS 标准
            textView.setTextSize(15); // iOS 标准字体大小
            textView.setGravity(Gravity.CENTER); // 文字居中
            textView.setMaxLines(1); // 最多一行
            // 设置字体为常规字体（非粗体）
            textView.setTypeface(textView.getTypeface(), android.graphics.Typeface.NORMAL);
            // 移除可能的阴影效果
            textView.setShadowLayer(0, 0, 0, 0);

            // 设置位置在顶部
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            // The cast above assumes a FrameLayout parent; another layout-params type throws
            // ClassCastException, which the catch turns into a Toast.
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; // 顶部居中

            // 获取状态栏高度
            int statusBarHeight = dpToPx(getStatusBarHeightInDp());
            // Example: a 72 px status bar at density 3 gives 24 + 10 = 34 dp, which dpToPx turns
            // back into 102 px of top margin.
            params.topMargin = statusBarHeight;
            params.leftMargin = 0; // 不需要左右边距，因为要居中
            params.rightMargin = 0; // 不需要左右边距，因为要居中
            
            // 设置宽度：自适应内容宽度
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;

            snackbarView.setLayoutParams(params);

            // 创建动画效果（弹性动画：从顶部弹出）
            AnimatorSet animatorSet = new AnimatorSet();

            // 先设置初始位置为屏幕外（隐藏状态）
            snackbarView.setTranslationY(-200f);
            
            // 从顶部滑入动画
            ObjectAnimator slideIn = ObjectAnimator.ofFloat(snackbarView, "translationY", -200f, 0f);
            // The slide takes 300 ms while the 400 ms scale from 0.9 through 1.02 to 1.0 keeps
            // running after it, giving the overshoot look.
            slideIn.setDuration(300);
            slideIn.setInterpolator(new DecelerateInterpolator());
            
            // 弹性效果：使用缩放动画模拟弹性
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(snackbarView, "scaleX", 0.9f, 1.02f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(snackbarView, "scaleY", 0.9f, 1.02f, 1.0f);
            scaleX.setDuration(400);
            scaleY.setDuration(400);
            scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleY.setInterpolator(new AccelerateDecelerateInterpolator());

            // 滑入动画与弹性缩放同时执行
            animatorSet.play(slideIn);
            // Both scale animators start together with the slide; the view was moved to -200 first
            // so it does not flash at its final spot before the animation starts.
            animatorSet.play(scaleX).with(slideIn);
            animatorSet.play(scaleY).with(slideIn);

            // 显示 Snackbar
            snackbar.show();
        
            // 执行动画（在显示后执行）
            animatorSet.start();
        } catch (Exception e) {
            // 如果 Snackbar 显示失败，使用 Toast 替代
            XToastUtil.showToast(RegisterActivity.this, message);
        }
    }

    /**
     * 在 ViewGroup 中查找 TextView
     *
     * @param viewGroup
     * @return
     */
    private TextView findTextViewInViewGroup(View viewGroup) {
        // Depth-first, pre-order search: the view itself is checked first, then each child in
        // index order, so the first text view found in the tree is returned.
        if (viewGroup instanceof TextView) {
            return (TextView) viewGroup;
        }
        if (viewGroup instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) viewGroup;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextViewInViewGroup(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        // Reached for non-group views that are not text views, and for groups whose subtree holds
        // none.
        return null;
    }

    /**
     * Runs on the main thread, so the unit label can be updated directly; the posting thread does
     * not matter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnitEntity unitEntity) {
        // Both the label and unitCode are updated together; a null event changes neither.
        if (unitEntity!=null){
            binding.tvUnit.setText(unitEntity.getDwmc());
            unitCode = unitEntity.getDwdm();
        }
    }

    public static void onAreaPicked(RegisterActivity activity, List names, List codes) {
        activity.onAreaPicked(names, codes);
    }

    /**
     * Called by the area dialog with parallel lists of names and codes from top level down.
     */
    private void onAreaPicked(List areaNames, List areaCodes) {
        // 取最后一级区域编码
        areaId = (String) areaCodes.get(areaCodes.size() - 1);
        binding.tvArea.setText(StrUtils.listToStringText(areaNames));

        // Any earlier unit belonged to the previous area, so the label and code are cleared and
        // the user must choose again.
        binding.tvUnit.setText("");
        unitCode = "";
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep ticking on the button after the screen is gone.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
        // Unregistering stops further UnitEntity events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public static void onZiDianDialogConfirmed(RegisterActivity activity, BaseZiDianDialog baseZiDianDialog) {
        activity.onIdentityTypeSelected(baseZiDianDialog);
    }

    /**
     * Copies the chosen entry's name to the label and its code to rysflxdm, then shows or hides
     * the region and unit rows to match the rule in onRegisterClick.
     */
    private void onIdentityTypeSelected(BaseZiDianDialog baseZiDianDialog) {
        binding.tvSfType.setText(baseZiDianDialog.getData().getMc());
        rysflxdm = baseZiDianDialog.getData().getDm();

        if (Objects.equals(rysflxdm, "yzdhxpysry")) {
            binding.rlArea.setVisibility(View.GONE);
            binding.lineArea.setVisibility(View.GONE);
            binding.rlUnit.setVisibility(View.GONE);
            binding.lineUnit.setVisibility(View.GONE);
        } else {
            binding.rlArea.setVisibility(View.VISIBLE);
            binding.lineArea.setVisibility(View.VISIBLE);
            binding.rlUnit.setVisibility(View.VISIBLE);
            binding.lineUnit.setVisibility(View.VISIBLE);
        }
    }

    public static void showIdentityDialog(RegisterActivity activity, List list) {
        activity.showIdentityDialog(list);
    }

    private void showIdentityDialog(List dataList) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(RegisterActivity.this, (ArrayList) dataList);
        // The listener captures this dialog instance, so onIdentityTypeSelected reads the
        // selection from the same dialog the user tapped in.
        baseZiDianDialog.setOnClickDataListener(() -> onIdentityTypeSelected(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    public static void showChineseNameTip(RegisterActivity activity) {
        activity.showChineseNameTip();
    }

    private void showChineseNameTip() {
        showTopSnackbar("姓名只能输入中文");
    }

    private void postData(){
        // The cached randomKey is sent as a query parameter, while the body itself is encrypted
        // below.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/user/save?randomKey="+ XShareCacheUtils.getInstance().getString("randomKey"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        Map<String,String> map = new HashMap<>();
        map.put("username",binding.etUser.getText().toString().trim());
        map.put("password",binding.etPassWord.getText().toString().trim());
        map.put("yhBrdhhm",binding.etMobile.getText().toString().trim());
        map.put("yhGmsfhm18",binding.etIdCard.getText().toString().trim());
        map.put("yhShdw",binding.tvUnit.getText().toString().trim());
        map.put("yhXm",binding.etName.getText().toString().trim());
        map.put("yhLxdm","0");
        map.put("yhLxmc","工作人员");
        // For "yzdhxpysry" neither the unit code nor the region code key is added, so both are
        // absent rather than empty.
        if (!Objects.equals(rysflxdm, "yzdhxpysry")){
            map.put("yhDwdm",unitCode);
            map.put("yhXzqhdm",areaId);
        }
        map.put("rysflxdm",rysflxdm);
        map.put("rysflxmc",binding.tvSfType.getText().toString().trim());
        map.put("yzm",binding.etCode.getText().toString().trim());


        // 禁用提交按钮，使用登录公钥加密请求参数
        binding.btNext.setEnabled(false);
        // The key is read straight from the cache here, whereas sendMsgCode obtains it through
        // LoginKeyManager.getOrFetchLoginKey.
        String loginKey = XShareCacheUtils.getInstance().getString("login_key");
        String jsonCanShu = SM2Utils.encrypt(loginKey, new Gson().toJson(map));

        // The button was disabled just before, and it is enabled again only on a non-zero status
        // or a transport failure; on success it stays disabled because the form is replaced by the
        // success view.
        XHttpUtils.postJsonNoToken(RegisterActivity.this, params, jsonCanShu, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData sucessResult = gson.fromJson(result, new TypeToken<XResultData>() {}.getType());
                // Status 0 means accepted; the success text depends on the identity type, as
                // accounts other than "yzdhxpysry" wait for approval.
                if (sucessResult.getStatus() == 0) {
                    binding.linSucess.setVisibility(View.VISIBLE);
                    binding.linData.setVisibility(View.GONE);
                    if (!Objects.equals(rysflxdm, "yzdhxpysry")){
                        binding.sucessTips.setText("您的申请已收到，正在审批中，请耐心等待");
                    }else{
                        binding.sucessTips.setText("注册成功");
                    }
                    XToastUtil.showToast(RegisterActivity.this, getString(R.string.reg_sucess));

                } else {
                    XToastUtil.showToast(RegisterActivity.this, sucessResult.getErrorInfo());
                    binding.btNext.setEnabled(true);
                    // 上报时不带密码
                    Map<String, String> logMap = new HashMap<>(map);
                    logMap.remove("password");
                    MdFactoryUtils.mdSave(params.getUri(), new Gson().toJson(logMap), sucessResult.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                binding.btNext.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getRandomPassword() {
        // The loading text also blocks filling, because the click handlers treat it as a
        // placeholder.
        binding.tvRandomPassword.setText("获取中...");
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/user/rc");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.getNoToken(RegisterActivity.this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData xResultData = gson.fromJson(result, new TypeToken<XResultData>() {}.getType());
                // On status 0 the data's string form becomes the label text, and a later tap fills
                // it into the password field.
                if (xResultData.getStatus() == 0) {
                    Object data = xResultData.getData();
                    String randomPassword = data.toString();
                    binding.tvRandomPassword.setText(randomPassword);
                } else {
                    // Setting the failure text arms the retry path in both click handlers.
                    binding.tvRandomPassword.setText("获取失败，点击重试");
                    XToastUtil.showToast(RegisterActivity.this, xResultData.getErrorInfo());
                    MdFactoryUtils.mdSave(ApiHostUtils.getHostUrl() + "/certificat/user/rc", "", xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                binding.tvRandomPassword.setText("获取失败，点击重试");
                XToastUtil.showToast(RegisterActivity.this, "获取随机密码失败");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fills the password in visible form: the eye icon, the plain-text transformation and isShow
     * are set together so they stay in step.
     */
    private void fillPasswordAndSetVisible(String password) {
        binding.etPassWord.setText(password);
        binding.btShowPwd.setImageResource(R.mipmap.icon_chakan_2);
        binding.etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        isShow = true;
        // Moves the cursor to the end of the filled text.
        binding.etPassWord.setSelection(binding.etPassWord.getText().length());
    }

    /**
     * 发送短信验证码
     */
    private void sendMsgCode(){
        // The code request is sent only after a login key is available; a failure in the key
        // lookup is silently dropped.
        LoginKeyManager.getInstance().getOrFetchLoginKey(this, new LoginKeyManager.OnLoginKeyCallback() {
            @Override
            public void onSuccess(String loginKey) {
                String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
                String phone = binding.etMobile.getText().toString().trim();
                String canshu = "phone=" + phone;
                canshu = SM2Utils.encrypt(loginKey, canshu);
                // The phone number is sent only inside the SM2-encrypted query value, next to the
                // cached randomKey.
                RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/msg/sendRegisterCode?query="+canshu+"&randomKey="+randomKey);
                params.addHeader("Content-Type", "application/x-www-form-urlencoded");
                params.addHeader("Origin-Content-Type", "application/json");
                XHttpUtils.getNoToken(RegisterActivity.this, params, DialogUtils.showLoadDialog(RegisterActivity.this, getString(R.string.sending)),new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        XResultData sucessResult = gson.fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        if (sucessResult.getStatus() == 0) {
                            // The countdown starts only on status 0, so after a rejection the
                            // button stays usable for another try.
                            timeCountUtil.start();
                            XToastUtil.showToast(RegisterActivity.this, getString(R.string.send_sucess));
                        } else {
                            XToastUtil.showToast(RegisterActivity.this, sucessResult.getErrorInfo());
                            // Logs the failure with the endpoint and the string from
                            // SM2Utils.getCanShuString together with the server's error text.
                            MdFactoryUtils.mdSave(ApiHostUtils.getHostUrl() + "/msg/sendRegisterCode", SM2Utils.getCanShuString(), sucessResult.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }

            @Override
            public void onFailed(String errorMessage) {

            }
        });


    }

    /**
     * 将 dp 转换为 px
     */
    private int dpToPx(int dp) {
        try {
            // Example: 34 dp at density 3 gives 102 px; the catch falls back to a fixed factor of
            // 3.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        } catch (Exception e) {
            // 如果转换失败，使用简单的密度计算
            return dp * 3; // 假设密度为 3，作为后备方案
        }
    }

    /**
     * 获取状态栏高度（以 dp 为单位）
     */
    private int getStatusBarHeightInDp() {
        try {
            int statusBarHeight = 0;
            // The platform's status_bar_height dimension is looked up by name; a missing resource
            // leaves the height at 0, which leads to the default.
            int statusBarHeightResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightResourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResourceId);
            }
            if (statusBarHeight <= 0) {
                // 如果获取失败，使用默认值
                return 120;
            }
            // 转换为 dp
            float density = getResources().getDisplayMetrics().density;
            if (density <= 0) {
                // 如果密度获取失败，使用默认值
                return 120;
            }
            // Pixels are converted to dp and 10 dp of spacing is added; the cast truncates, so 25
            // px at density 2 gives (int) 22.5 = 22.
            int heightDp = (int) (statusBarHeight / density + 10); // 增加 10dp 的额外间距
            // Results outside 30–200 dp are rejected and the method returns 120 instead.
            if (heightDp >= 30 && heightDp <= 200) {
                return heightDp;
            }
        } catch (Exception e) {
            // 获取失败时使用默认值
        }
        return 120;
    }
}
