/*
 * Sets a new password for an account identified by the ID card number, phone number and code
 * passed in the Intent. initView reads those extras and shows the card number. handleConfirm
 * validates both password fields and checks that they match, then postData sends all four values
 * as encrypted JSON to /certificat/changePasswordApp. On status 0 the screen posts a LoginEntity
 * on EventBus and closes; otherwise btNext is enabled again for another try.
 */
package com.norvotec.jd831.ui.user;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.databinding.ActivityFindPassTwoBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;

public class FindPassTwoActivity extends XBase2Activity<ActivityFindPassTwoBinding> {

    /**
     * These hold the Intent extras "card", "code" and "tell". getStringExtra gives null when an
     * extra is absent, and postData sends the values as they are.
     */
    private String card;
    private String code;
    private String tell;

    @Override
    public void initView() {
        card = getIntent().getStringExtra("card");
        tell = getIntent().getStringExtra("tell");
        code = getIntent().getStringExtra("code");

        binding.tvIdCard.setText(card);
        // The password rule text from StrUtils is shown from the start; the same text is the toast
        // when a password fails validation.
        binding.tvPwdInfo.setText(StrUtils.showPwdHint());
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btNext.setOnClickListener(this::handleConfirm);
        binding.ivBack.setOnClickListener(this::handleBack);
    }

    public static void onConfirmClick(FindPassTwoActivity activity, View v) {
        activity.handleConfirm(v);
    }

    /**
     * Both fields must be present and pass StrUtils.isPassWord before they are compared, and the
     * checks stop at the first failure. Only after that is the match tested, so Abc12345 and
     * Abc12346 give the mismatch toast.
     */
    private void handleConfirm(View v) {
        if (TextUtils.isEmpty(binding.etPassWord.getText().toString().trim())) {
            XToastUtil.showToast(FindPassTwoActivity.this, "请输入密码");
            return ;
        }
        if (!StrUtils.isPassWord(binding.etPassWord.getText().toString().trim())) {
            XToastUtil.showToast(FindPassTwoActivity.this, StrUtils.showPwdHint());
            return ;
        }
        if (TextUtils.isEmpty(binding.etPassWordSure.getText().toString().trim())) {
            XToastUtil.showToast(FindPassTwoActivity.this, "请再次输入密码");
            return ;
        }
        if (!StrUtils.isPassWord(binding.etPassWordSure.getText().toString().trim())) {
            XToastUtil.showToast(FindPassTwoActivity.this, StrUtils.showPwdHint());
            return ;
        }

        String pwd = ProviderHelpers.trimmedText(binding.etPassWord);
        if (!TextUtils.equals(pwd, binding.etPassWordSure.getText().toString().trim())) {
            XToastUtil.showToast(FindPassTwoActivity.this, "两次输入的密码不一致");
            return ;
        }

        // The request is sent only when ButtonUtils.isFastClick() returns true; other taps are
        // ignored.
        if (ButtonUtils.isFastClick()) {
            postData();
        }

    }

    public static void onBackClick(FindPassTwoActivity activity, View v) {
        activity.handleBack(v);
    }

    private void handleBack(View v) {
        finish();
    }

    private void postData() {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/changePasswordApp" + "?randomKey=" + XShareCacheUtils.getInstance().getString("randomKey"));
        // CommonHelper.addHeadersAndNewMap receives the request together with the header names and
        // values, and the map it returns is then filled with the four fields.
        Map<String, String> map = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");

        map.put("idCard", card);
        map.put("phoneNum", tell);
        map.put("password", binding.etPassWord.getText().toString().trim());
        // The code goes out under "yzm" and the phone under "phoneNum", the names this endpoint's
        // request uses.
        map.put("yzm", code);

        // The JSON is encrypted with the string that ProviderHelpers.setEnabledGetString returns
        // for btNext and "login_key". btNext is enabled again on both failure paths below.
        XHttpUtils.postJsonNoToken(this, requestParams, CommonHelper.encryptMapAsJson(map, ProviderHelpers.setEnabledGetString(binding.btNext, false, "login_key")), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(FindPassTwoActivity.this, getString(R.string.update_sucess));
                    // Posting LoginEntity lets subscribed screens close. This activity does not
                    // register with EventBus itself, so it closes through the finish call below.
                    EventBus.getDefault().post(new LoginEntity());
                    finish();
                }else{
                    XToastUtil.showToast(FindPassTwoActivity.this, resultData.getErrorInfo());
                    binding.btNext.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                binding.btNext.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public ActivityFindPassTwoBinding getViewBinding() {
        return ActivityFindPassTwoBinding.inflate(getLayoutInflater());
    }
}
