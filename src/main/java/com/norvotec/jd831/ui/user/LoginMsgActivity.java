/*
 * Signs a user in with a phone number and an SMS code. The code button checks the number, gets a
 * login key from LoginKeyManager, requests a code and, only on a success status, starts a
 * 60-second countdown on that button. The login button checks the inputs and posts the encrypted
 * phone and code. A successful login saves the user entity and several cache values, then opens
 * MainActivity with a "from" extra chosen by the returned person-type code. Both requests append
 * the cached randomKey value to their URLs.
 */
package com.norvotec.jd831.ui.user;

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
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.databinding.ActivityLoginMsgBinding;
import com.norvotec.jd831.manager.LoginKeyManager;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class LoginMsgActivity extends XBase2Activity<ActivityLoginMsgBinding> implements View.OnClickListener {

    /**
     * Countdown shown on btCode; it is assigned in getData and started only after a code request
     * succeeds.
     */
    XTimeCountUtil timeCountUtil;

    @Override
    public void getData() {
        // 60*1000 = 60000 ms in total with 1000 ms ticks, which gives a 60-second countdown on
        // btCode.
        timeCountUtil= new XTimeCountUtil(LoginMsgActivity.this,60*1000,1000,binding.btCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the field is only assigned in getData.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
    }

    @Override
    public void initListener() {
        binding.btLogin.setOnClickListener(this);
        binding.btRegister.setOnClickListener(this);
        binding.btPassWord.setOnClickListener(this);
        binding.btCode.setOnClickListener(this);
        binding.btPwd.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The register button is hidden when the cached work area id starts with "43" (for example
        // "430100") and shown for any other non-empty id. When the id is empty, the layout's
        // default visibility is kept.
        String workAreaId= XShareCacheUtils.getInstance().getString("check_work_area_id");
        if (!TextUtils.isEmpty(workAreaId)){
            if (workAreaId.startsWith("43")){
                binding.btRegister.setVisibility(View.GONE);
            }else {
                binding.btRegister.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_login){

            // Checks run in order and stop at the first failure: phone present, phone well formed,
            // code present, then the fast-click gate.
            if (StringHelper.isEditTextEmpty(binding.etMobile)){
                XToastUtil.showToast(LoginMsgActivity.this,"请输入手机号");
                return;
            }
            // The number must start with "1" and have at least 11 characters; longer input passes.
            // For example, "13800000000" passes, while "1380000000" (10 characters) and
            // "23800000000" fail.
            if (!binding.etMobile.getText().toString().startsWith("1")||binding.etMobile.getText().toString().length()<11){
                XToastUtil.showToast(LoginMsgActivity.this,"请输入正确的手机号");
                return;
            }
            if (StringHelper.isEditTextEmpty(binding.etCode)){
                XToastUtil.showToast(LoginMsgActivity.this,"请输入密码");
                return;
            }
            // The request is sent only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()){
                getLogin();
            }
        } else if (v.getId() == R.id.bt_register) {
            if (ButtonUtils.isFastClick()){
                XIntentUtil.redirectToNextActivity(LoginMsgActivity.this, RegisterActivity.class);
            }
        } else if (v.getId() == R.id.bt_pass_word) {
            XIntentUtil.redirectToNextActivity(LoginMsgActivity.this, FindPassNewActivity.class);
        } else if (v.getId() == R.id.bt_code) {
            // Same phone checks as the login branch, applied before a code is requested.
            if (StringHelper.isEditTextEmpty(binding.etMobile)){
                XToastUtil.showToast(LoginMsgActivity.this,"请输入手机号");
                return;
            }
            if (!binding.etMobile.getText().toString().startsWith("1")||binding.etMobile.getText().toString().length()<11){
                XToastUtil.showToast(LoginMsgActivity.this,"请输入正确的手机号");
                return;
            }
            sendMsgCode();
        } else if (v.getId() == R.id.bt_pwd) {
            finish();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Builds the login URL with the cached randomKey and posts the form-style body encrypted under
     * the "login_key" cache entry as plain text. The Origin-Content-Type header names the form
     * encoding of the plaintext.
     */
    private void getLogin() {
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String  url= StringHelper.buildHostUrl(new StringBuilder(), "/certificat/msgLogin?randomKey=", randomKey);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "text/plain");
        params.addHeader("Origin-Content-Type", "application/x-www-form-urlencoded");
        // Phone 13800000000 with code 123456 gives "phone=13800000000&code=123456" before
        // encryption; the values are concatenated without URL encoding.
        String encryptData = CommonHelper.encryptCachedString("login_key", "phone=" + binding.etMobile.getText().toString() + "&code=" + binding.etCode.getText().toString());
        XHttpUtils.postJson(this, params, encryptData, DialogUtils.showLoadDialog(this,getString(R.string.logining)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic LoginEntity type, so getData() returns a typed
                // entity and not a map.
                XResultData<LoginEntity> data = gson.fromJson(result, new TypeToken<XResultData<LoginEntity>>() {}.getType());
                // Status 0 is success. When status is 0 but the data or its authorization is
                // empty, nothing is shown.
                if (data.getStatus() == 0){
                    if(data.getData()!=null&&!TextUtils.isEmpty(data.getData().getAuthorization())) {
                        //保存用户实体
                        UserInfoUtils.saveUserInfo(data.getData());
                        // The user proceeds only with a non-empty userId and an empty yhXdryId.
                        if(!TextUtils.isEmpty(data.getData().getUserId())&&TextUtils.isEmpty(data.getData().getYhXdryId())){
                            XShareCacheUtils.getInstance().putString("USER_ID",data.getData().getUserId());
                            XShareCacheUtils.getInstance().putString("auto_token",data.getData().getAuthorization());
                            XShareCacheUtils.getInstance().putString("params_token",data.getData().getPublicKey());
                            XShareCacheUtils.getInstance().putString("ZHANG_HA0",binding.etMobile.getText().toString());
                            XShareCacheUtils.getInstance().putString("HIDE_SERVICE_SITE","1");
                            XToastUtil.showToast(LoginMsgActivity.this, getString(R.string.login_sucess));
                            // Routing by rysflxdm: the six codes listed below also set HAVE_CIM to
                            // "1" and pass from="yzd", "wsjcjg" passes from="wsjcjg", "xtgly"
                            // passes "kf", "jdcydw-gajgbm" passes "jgbm", and any other code opens
                            // MainActivity with no extra. The first two branches do not call
                            // finish(), unlike the rest.
                            if(!TextUtils.isEmpty(data.getData().getRysflxdm())){
                                XShareCacheUtils.getInstance().putString("SF_LX",data.getData().getRysflxdm());
                                // equals on the code is reached only after the non-empty check
                                // above.
                                if(data.getData().getRysflxdm().equals("yzdqyxxy")||
                                        data.getData().getRysflxdm().equals("yzdqycgy")||
                                        data.getData().getRysflxdm().equals("yzdqygzry")||
                                        data.getData().getRysflxdm().equals("yzdsysglry")||
                                        data.getData().getRysflxdm().equals("yzdhxpysry")||
                                        TextUtils.equals(data.getData().getRysflxdm(),"ywwczlgzry")){
                                    XShareCacheUtils.getInstance().putString("HAVE_CIM","1");
                                    XIntentUtil.redirectToNextActivity(LoginMsgActivity.this, MainActivity.class,"from","yzd");
                                }else if(data.getData().getRysflxdm().equals("wsjcjg")){
                                    XIntentUtil.redirectToNextActivity(LoginMsgActivity.this, MainActivity.class,"from","wsjcjg");
                                }else if(data.getData().getRysflxdm().equals("xtgly")){
                                    XIntentUtil.redirectToNextActivity(LoginMsgActivity.this, MainActivity.class,"from","kf");
                                    finish();
                                }else if(data.getData().getRysflxdm().equals("jdcydw-gajgbm")){
                                    XIntentUtil.redirectToNextActivity(LoginMsgActivity.this, MainActivity.class,"from","jgbm");
                                    finish();
                                }else {
                                    XIntentUtil.redirectToNextActivity(LoginMsgActivity.this, MainActivity.class);
                                    finish();
                                }
                            }else { //人员类型为空 则正常进入
                                // With no person-type code, SF_LX is left unwritten.
                                XIntentUtil.redirectToNextActivity(LoginMsgActivity.this, MainActivity.class);
                                finish();
                            }
                        }else {
                            XToastUtil.showToast(LoginMsgActivity.this, getString(R.string.login_error));
                        }
                    }
                }else {
                    XToastUtil.showToast(LoginMsgActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String msg) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Gets the login key, which LoginKeyManager returns cached or fetches, and encrypts
     * "phone=<number>" with it through SM2Utils. The ciphertext and randomKey go into the query
     * string of a request sent without a token.
     */
    private void sendMsgCode() {
        LoginKeyManager.getInstance().getOrFetchLoginKey(this, new LoginKeyManager.OnLoginKeyCallback() {
            @Override
            public void onSuccess(String loginKey) {
                String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
                String encryptData = SM2Utils.encrypt(loginKey, "phone=" + binding.etMobile.getText().toString());
                // The ciphertext is placed into the URL as returned, with no further encoding
                // here.
                String url=ProviderHelpers.buildHostUrl(new StringBuilder(), "/msg/sendLoginCode?query=", encryptData, "&randomKey=", randomKey);
                RequestParams params=new RequestParams(url);

                params.addHeader("Content-Type", "application/x-www-form-urlencoded");
                params.addHeader("Origin-Content-Type", "application/json");
                XHttpUtils.getNoToken(LoginMsgActivity.this, params, DialogUtils.showLoadDialog(LoginMsgActivity.this,getString(R.string.sending)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Parsing, the timer start and the toasts all run on the UI thread.
                        runOnUiThread(() -> {
                            Gson gson = new Gson();
                            // A raw XResultData is enough because only the status and errorInfo
                            // are read.
                            XResultData data = gson.fromJson(result, new TypeToken<XResultData>() {}.getType());
                            if (data.getStatus() == 0){
                                // Started only on status 0, so a rejected request does not start
                                // the countdown.
                                timeCountUtil.start();
                                XToastUtil.showToast(LoginMsgActivity.this, getString(R.string.send_sucess));
                            }else {
                                XToastUtil.showToast(LoginMsgActivity.this, data.getErrorInfo());
                            }
                        });
                    }

                    @Override
                    public void onFailed(int status, String msg) {
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }

            // If the key cannot be obtained, no code request is sent and nothing is shown.
            @Override
            public void onFailed(String error) {

            }
        });
    }

    @Override
    public ActivityLoginMsgBinding getViewBinding() {
        return ActivityLoginMsgBinding.inflate(getLayoutInflater());
    }
}
