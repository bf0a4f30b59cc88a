/*
 * Handles the first step of password recovery: it collects an ID card number, a phone number and
 * an SMS code. Pressing send-code validates the phone and requests an SMS code, sending the phone
 * SM2-encrypted under the cached login_key together with the cached randomKey; on success a
 * 60-second countdown on the code button starts. Pressing next validates all three fields and
 * opens FindPassTwoActivity with them in a bundle. The screen is subscribed to EventBus from
 * initView until onDestroy and closes itself on any non-null LoginEntity event. The private click
 * handlers are reached through static forwarders.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.databinding.ActivityFindPassBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.FindPassClickListener;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class FindPassActivity extends XBase2Activity<ActivityFindPassBinding> {

    /**
     * Created in initView, started only after a code send succeeds, and cancelled in onDestroy.
     */
    private XTimeCountUtil timeCountUtil;

    @Override
    public ActivityFindPassBinding getViewBinding() {
        return ActivityFindPassBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new FindPassClickListener(this, 0));
        binding.btCode.setOnClickListener(new FindPassClickListener(this, 1));
        binding.btNext.setOnClickListener(new FindPassClickListener(this, 2));
    }

    @Override
    public void initView() {
        // This pairs with the unregister in onDestroy; without that unregister, EventBus would
        // keep this activity as a subscriber after it closes.
        EventBus.getDefault().register(this);
        // Runs 60 * 1000 = 60000 ms in total with a 1000 ms tick, bound to btCode.
        timeCountUtil = new XTimeCountUtil(this, 60 * 1000, 1000, binding.btCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timeCountUtil != null) {
            // Cancelling keeps the countdown from running on after the activity is destroyed.
            timeCountUtil.cancel();
        }
    }

    /**
     * Public static forwarders like this one let code outside the class call the private handlers,
     * with the activity passed in explicitly.
     */
    public static void onBackClick(FindPassActivity instance, View view) {
        instance.handleBackClick(view);
    }

    private void handleBackClick(View view) {
        finish();
    }

    /**
     * Delivered on the main thread: any non-null LoginEntity posted while this screen is
     * registered closes it, whatever the entity holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEntity data) {
        if (data != null) {
            finish();
        }
    }

    public static void onSendCodeClick(FindPassActivity instance, View view) {
        instance.handleSendCodeClick(view);
    }

    private void handleSendCodeClick(View view) {
        // This check uses the untrimmed text, unlike handleNextClick. So " 13800000000" with a
        // leading space fails the prefix test here but passes after trimming there.
        if (StringHelper.isEditTextEmpty(binding.etMobile)) {
            XToastUtil.showToast(FindPassActivity.this, "请输入手机号");
        } else if (!binding.etMobile.getText().toString().startsWith("1") || binding.etMobile.getText().toString().length() < 11) {
            XToastUtil.showToast(FindPassActivity.this, "请输入正确的手机号");
        } else {
            // sendMsgCode runs only when ButtonUtils.isFastClick() returns true; otherwise the
            // press does nothing.
            if (ButtonUtils.isFastClick()) {
                sendMsgCode();
            }
        }
    }

    public static void onNextClick(FindPassActivity instance, View view) {
        instance.handleNextClick(view);
    }

    private void handleNextClick(View view) {
        if (TextUtils.isEmpty(binding.etIdCard.getText().toString().trim())) {
            XToastUtil.showToast(FindPassActivity.this, "请输入身份证号");
        } else if (binding.etIdCard.getText().toString().trim().length() < 18) {
            XToastUtil.showToast(FindPassActivity.this, "请输入正确的身份证号");
        } else if (TextUtils.isEmpty(binding.etMobile.getText().toString().trim())) {
            XToastUtil.showToast(FindPassActivity.this, "请输入手机号");
        } else if (!binding.etMobile.getText().toString().trim().startsWith("1") || binding.etMobile.getText().toString().trim().length() < 11) {
            XToastUtil.showToast(FindPassActivity.this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(binding.etCode.getText().toString().trim())) {
            XToastUtil.showToast(FindPassActivity.this, "请输入验证码");
        } else {
            // The trimmed values go to FindPassTwoActivity under the keys card, tell and code; on
            // this path the code is not checked against the server first.
            Bundle bundle = new Bundle();
            bundle.putString("card", binding.etIdCard.getText().toString().trim());
            bundle.putString("tell", binding.etMobile.getText().toString().trim());
            bundle.putString("code", binding.etCode.getText().toString().trim());
            XIntentUtil.redirectToNextActivity(FindPassActivity.this, FindPassTwoActivity.class, bundle);
        }
    }

    /**
     * 获取验证码
     */
    private void sendMsgCode() {
        // randomKey is sent in plain text next to the encrypted query. Both it and login_key are
        // read from the shared cache, so they must already be stored before this runs.
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String param = "phone=" + binding.etMobile.getText().toString().trim();
        String key = XShareCacheUtils.getInstance().getString("login_key");
        String query = SM2Utils.encrypt(key, param);
        RequestParams params = new RequestParams(ProviderHelpers.buildUrl(new StringBuilder(), "/msg/sendForgetCode?query=", query, "&randomKey=", randomKey));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog dialog = DialogUtils.showLoadDialog(this, "");
        // Uses the no-token GET variant, and passes the dialog along rather than closing it in the
        // callbacks.
        XHttpUtils.getNoToken(this, params, dialog, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Only a zero status starts the countdown, so a rejected request leaves the code
                // button usable and shows the server's error text instead.
                if (xResultData.getStatus() == 0) {
                    timeCountUtil.start();
                    XToastUtil.showToast(FindPassActivity.this, getString(R.string.send_sucess));
                } else {
                    XToastUtil.showToast(FindPassActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 验证验证码是否正确
     */
    private void verifyCode() {
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/changePassword/verifyCode?randomKey=" + randomKey);
        Map<String, String> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");
        map.put("idCard", binding.etIdCard.getText().toString().trim());
        map.put("phoneNum", binding.etMobile.getText().toString().trim());
        map.put("yzm", binding.etCode.getText().toString().trim());
        String key = XShareCacheUtils.getInstance().getString("login_key");
        String jsonParam = CommonHelper.encryptMapAsJson(map, key);
        XHttpUtils.postJsonNoToken(this, params, jsonParam, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<Boolean>>() {
                }.getType());
                if (xResultData.getStatus() == 0 && (boolean) xResultData.getData()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("card", binding.etIdCard.getText().toString().trim());
                    bundle.putString("tell", binding.etMobile.getText().toString().trim());
                    bundle.putString("code", binding.etCode.getText().toString().trim());
                    XIntentUtil.redirectToNextActivity(FindPassActivity.this, FindPassTwoActivity.class, bundle);
                } else {
                    XToastUtil.showToast(FindPassActivity.this, "验证码错误，请输入正确的验证码");
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int status, String message) {

            }
        });

    }

}
