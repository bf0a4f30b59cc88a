/*
 * Resets a forgotten password on one screen: the user enters a phone number, requests an SMS code,
 * then submits a new password with that code. handleCodeClick checks the number and calls
 * sendMsgCode, which gets a login key from LoginKeyManager, encrypts the phone query with it, and
 * starts the countdown on btCode once the server answers status 0. handleNextClick checks the
 * password, number and code, then resetPassword posts them as encrypted JSON. A successful reset
 * posts a LoginEntity on EventBus. The activity registers in initView, unregisters in onDestroy,
 * and closes itself whenever such an event arrives.
 */
package com.norvotec.jd831.ui.user;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XTimeCountUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.databinding.ActivityFindPassNewBinding;
import com.norvotec.jd831.manager.LoginKeyManager;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class FindPassNewActivity extends XBase2Activity<ActivityFindPassNewBinding> {

    /**
     * Tracks whether the password field shows plain text. togglePasswordVisibility flips it
     * together with the icon, and because it starts false, the first tap switches to plain text.
     */
    private boolean isPasswordVisible = false;
    /**
     * Countdown bound to btCode. It is built in initView, started only after the server accepts a
     * code request, and cancelled in onDestroy.
     */
    XTimeCountUtil timeCountUtil;

    @Override
    public void initView() {
        // Registering here lets onEvent receive LoginEntity posts while the screen lives;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this);
        timeCountUtil = new XTimeCountUtil(this, 60000, 1000, binding.btCode);
    }
    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this::handleBack);
        binding.btShowPwd.setOnClickListener(this::togglePasswordVisibility);
        binding.btCode.setOnClickListener(this::handleCodeClick);
        binding.btNext.setOnClickListener(this::handleNextClick);
    }

    /**
     * Static forwarder for code that holds an activity reference; it has the same effect as
     * tapping ivBack.
     */
    public static void onBackClick(FindPassNewActivity activity, View v) {
        activity.handleBack(v);
    }

    private void handleBack(View v) {
        finish();
    }

    public static void onShowPwdClick(FindPassNewActivity activity, View v) {
        activity.togglePasswordVisibility(v);
    }

    private void togglePasswordVisibility(View v) {
        // Swapping the transformation method switches between masked and plain text, and the icon
        // is swapped with it so it shows the current state.
        if (isPasswordVisible) {
            binding.etPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.btShowPwd.setImageResource(R.mipmap.icon_chakan_1);
            isPasswordVisible = false;
        }else{
            binding.etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.btShowPwd.setImageResource(R.mipmap.icon_chakan_2);
            isPasswordVisible = true;
        }

        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text being typed.
        binding.etPassWord.setSelection(binding.etPassWord.getText().length());
    }


    public static void onCodeClick(FindPassNewActivity activity, View v) {
        activity.handleCodeClick(v);
    }

    private void handleCodeClick(View v) {
        if (StringHelper.isEditTextEmpty(binding.etMobile)) {
            XToastUtil.showToast(this, "请输入手机号");
            return ;
        }
        // Accepts a number only if it starts with 1 and has at least 11 characters. For example,
        // 1380013800 (10 digits) and 23800138000 are rejected, while longer input still passes.
        // Unlike in handleNextClick, the text is not trimmed here.
        if (!binding.etMobile.getText().toString().startsWith("1") || binding.etMobile.getText().toString().length() < 11) {
            XToastUtil.showToast(this, "请输入正确的手机号");
            return ;
        }
        // The code request is sent only when ButtonUtils.isFastClick() returns true; otherwise the
        // tap is dropped without a toast.
        if (ButtonUtils.isFastClick()) {
            sendMsgCode();
        }
    }

    public static void onNextClick(FindPassNewActivity activity, View v) {
        activity.handleNextClick(v);
    }

    /**
     * Checks stop at the first failure, so one tap shows at most one toast. The order is: password
     * present, password accepted by StrUtils.isPassWord, phone present, phone format, code
     * present. Every value is trimmed first, so " 13800138000 " passes the phone checks.
     */
    private void handleNextClick(View v) {
        if (TextUtils.isEmpty(binding.etPassWord.getText().toString().trim())) {
            XToastUtil.showToast(this, "请输入密码");
            return ;
        }
        if (!StrUtils.isPassWord(binding.etPassWord.getText().toString().trim())) {
            XToastUtil.showToast(this, StrUtils.showPwdHint());
            return ;
        }
        if (TextUtils.isEmpty(binding.etMobile.getText().toString().trim())) {
            XToastUtil.showToast(FindPassNewActivity.this, "请输入手机号");
            return ;
        }
        if (!binding.etMobile.getText().toString().trim().startsWith("1") || binding.etMobile.getText().toString().trim().length() < 11) {
            XToastUtil.showToast(FindPassNewActivity.this, "请输入正确的手机号");
            return ;
        }
        if (TextUtils.isEmpty(binding.etCode.getText().toString().trim())) {
            XToastUtil.showToast(FindPassNewActivity.this, "请输入验证码");
            return ;
        }
        resetPassword();
    }

    private void resetPassword() {
        // The randomKey saved in XShareCacheUtils goes out as a query parameter with the reset
        // request.
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/resetPwd" + "?randomKey=" + XShareCacheUtils.getInstance().getString("randomKey"));

        Map<String, String> map = new HashMap<>();
        map.put("pwd", binding.etPassWord.getText().toString().trim());
        map.put("phoneNo", binding.etMobile.getText().toString().trim());
        map.put("phoneCode", binding.etCode.getText().toString().trim());

        // The three fields are sent as JSON through CommonHelper.encryptMapAsJson, using the
        // string that ProviderHelpers.setEnabledGetString returns for btNext and "login_key". A
        // loading dialog is shown for the request. btNext is enabled again on both failure paths
        // below, so the user can retry.
        XHttpUtils.postJsonNoToken(this, requestParams, CommonHelper.encryptMapAsJson(map, ProviderHelpers.setEnabledGetString(binding.btNext, false, "login_key")), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
                // Status 0 means the reset succeeded; any other status shows the server's
                // errorInfo as a toast.
                if (resultData.getStatus() == 0) {

                    XToastUtil.showToast(FindPassNewActivity.this, "密码重置成功");
                    // Every registered LoginEntity subscriber receives this post. This activity is
                    // one of them, so onEvent may call finish as well as the line below.
                    EventBus.getDefault().post(new LoginEntity());

                    finish();
                }else{
                    XToastUtil.showToast(FindPassNewActivity.this, resultData.getErrorInfo());
                    binding.btNext.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                binding.btNext.setEnabled(true);
            }

            @Override
            public void onFinished() {}
        });

    }

    /**
     * Runs two asynchronous steps: LoginKeyManager supplies a login key, then the phone number is
     * sent as an encrypted query to /msg/sendForgetCode. If the key cannot be obtained or the
     * request fails, no toast is shown and the countdown does not start.
     */
    private void sendMsgCode() {
        LoginKeyManager.getInstance().getOrFetchLoginKey(this, new LoginKeyManager.OnLoginKeyCallback() {
            @Override
            public void onSuccess(String loginKey) {
                String newParams = "phone=" + binding.etMobile.getText().toString().trim();

                // The plain text "phone=<number>" is encrypted with the login key and carried in
                // the URL as the query parameter, next to randomKey.
                String query = SM2Utils.encrypt(loginKey, newParams);
                RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/msg/sendForgetCode" + "?query=" + query + "&randomKey=" + XShareCacheUtils.getInstance().getString("randomKey"));
                requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
                requestParams.addHeader("Origin-Content-Type", "application/json");
                XHttpUtils.get(FindPassNewActivity.this, requestParams, null, true, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(final String result) {
                        // The result is handled through runOnUiThread because it starts the
                        // countdown and shows toasts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
                                if (resultData.getStatus() == 0) {
                                    // The countdown starts only on status 0; any other status
                                    // shows errorInfo and leaves the countdown unstarted.
                                    timeCountUtil.start();
                                    XToastUtil.showToast(FindPassNewActivity.this, getString(R.string.send_sucess));

                                }else{
                                    XToastUtil.showToast(FindPassNewActivity.this, resultData.getErrorInfo());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        //失败
                    }

                    @Override
                    public void onFinished() {
                        //网络请求结束
                    }
                });
            }

            @Override
            public void onFailed(String errorMessage) {
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity, and
        // cancelling the countdown stops it from running after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
    }
    // Close this screen when a LoginEntity event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEntity loginEntity) {
        // Any non-null LoginEntity closes this screen, whether resetPassword posted it or some
        // other sender did.
        if (loginEntity != null) {
            finish();
        }
    }

    @Override
    public ActivityFindPassNewBinding getViewBinding() {
        return ActivityFindPassNewBinding.inflate(getLayoutInflater());
    }
}
