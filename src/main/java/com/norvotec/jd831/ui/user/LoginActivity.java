/*
 * Runs account-and-password login. A submit first checks the phone field, the password field and
 * the agreement checkbox, then asks LoginKeyManager for the login key, SM2-encrypts the
 * credentials with it and posts them. onLoginResult parses the answer, caches the user id, tokens
 * and phone number, and routes to MainActivity by role code. The static methods take the activity
 * as an argument and forward to private instance methods. The per-screen state is isShowPwd plus
 * the XShareCacheUtils keys read in initView and onResume.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.databinding.ActivityLoginBinding;
import com.norvotec.jd831.manager.LoginKeyManager;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.WebHtmlActivity;
import com.norvotec.jd831.ui.works.ChangeWorkActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringDialog;

import org.xutils.http.RequestParams;

import unnamed.ActivityDialogCallback;
import unnamed.LoginClickListener;
import unnamed.StringHelper;

/**
 * Account and password login (LOGIN_URL), the screen the launcher, the work-station choice, the
 * logout and every 401 handler open. The answer is handled like LoginMsgActivity's: the login
 * entity, token and session key are cached and MainActivity opens with the "from" of the role.
 */
public class LoginActivity extends XBaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    /**
     * Flipped on each bt_show_pwd click; false selects the password transformation and true shows
     * plain text.
     */
    private boolean isShowPwd = false;

    @Override
    public ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The label is the version string resource followed directly by the installed versionName.
        binding.tvVersion.setText(getString(R.string.version) + XAppUtil.getPackageInfo(this).versionName);
        // Prefills the phone field from ZHANG_HA0, which onLoginResult writes after a successful
        // login.
        binding.etMobile.setText(XShareCacheUtils.getInstance().getString("ZHANG_HA0"));
        // The screens opened from here (password reset, registration) read the cached key.
        LoginKeyManager.getInstance().getOrFetchLoginKey(this, false, "", null);
        // Same rule as LoginMsgActivity: work areas starting with "43" have no registration.
        String workAreaId = XShareCacheUtils.getInstance().getString("check_work_area_id");
        // The isEmpty check comes first, so an absent area id never reaches startsWith.
        if (!TextUtils.isEmpty(workAreaId) && workAreaId.startsWith("43")) {
            binding.btRegister.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        // btTk and btXy share kind 1; openAgreement tells them apart by view id.
        binding.btLogin.setOnClickListener(new LoginClickListener(this, 0));
        binding.btTk.setOnClickListener(new LoginClickListener(this, 1));
        binding.btXy.setOnClickListener(new LoginClickListener(this, 1));
        binding.btPassWord.setOnClickListener(new LoginClickListener(this, 2));
        // The remaining buttons are handled by this class's own onClick.
        binding.btArea.setOnClickListener(this);
        binding.btCode.setOnClickListener(this);
        binding.btRegister.setOnClickListener(this);
        binding.btOffline.setOnClickListener(this);
        binding.btShowPwd.setOnClickListener(this);
        binding.btDialog.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ChangeWorkActivity (opened with "from") returns here after a new work station is cached.
        binding.tvLocation.setText(XShareCacheUtils.getInstance().getString("check_work"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_area) {
            XIntentUtil.redirectToNextActivity(this, ChangeWorkActivity.class, "from", "login");
        } else if (v.getId() == R.id.bt_code) {
            XIntentUtil.redirectToNextActivity(this, LoginMsgActivity.class);
        } else if (v.getId() == R.id.bt_register) {
            // Registration opens only when ButtonUtils.isFastClick returns true, the same gate the
            // login submit uses.
            if (ButtonUtils.isFastClick()) {
                XIntentUtil.redirectToNextActivity(this, RegisterActivity.class);
            }
        } else if (v.getId() == R.id.bt_offline) {
            XIntentUtil.redirectToNextActivity(this, OfflineListActivity.class);
        } else if (v.getId() == R.id.bt_show_pwd) {
            isShowPwd = !isShowPwd;
            // Example: the first click makes isShowPwd true and shows the password as plain text;
            // the second click masks it again.
            binding.etPassWord.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Moves the caret to the end of the text after the transformation is swapped.
            binding.etPassWord.setSelection(binding.etPassWord.getText().length());
        } else if (v.getId() == R.id.bt_dialog) {
            // Lists the StrUtils.getIpTestList entries; onTestHostPicked copies the chosen entry
            // into etZs.
            BaseStringDialog dialog = new BaseStringDialog(this, StrUtils.getIpTestList());
            dialog.setOnClickDataListener(new ActivityDialogCallback(this, dialog, 0));
            dialog.show();
        }
    }

    public static void onLoginButtonClick(LoginActivity activity, View view) {
        activity.onLoginClick();
    }

    public static void onOpenBrowserClick(LoginActivity activity, View view) {
        activity.openAgreement(view);
    }

    public static void onForgetCodeClick(LoginActivity activity, View view) {
        XIntentUtil.redirectToNextActivity(activity, FindPassActivity.class);
    }

    public static void onStringDialogConfirmed(LoginActivity activity, BaseStringDialog dialog) {
        activity.onTestHostPicked(dialog);
    }

    /**
     * result and message are ignored; only the dialog is closed.
     */
    public static void onDialogResult(LoginActivity activity, Dialog dialog, String result, String message) {
        activity.closeDialog(dialog);
    }

    /** A dialog result that needs no handling (CallbackRouter kind 20). */
    public static void onDialogResult(String result, String message) {
    }

    /**
     * from is not read here; onLoginResult derives the route from the response.
     */
    public static void handleLoginSuccess(LoginActivity activity, String result, String from) {
        activity.onLoginResult(result);
    }

    /**
     * The checks run in a fixed order: phone, password, then checkbox. The first that fails shows
     * its toast and stops the submit.
     */
    private void onLoginClick() {
        if (StringHelper.isEditTextEmpty(binding.etMobile)) {
            XToastUtil.showToast(this, "请输入手机号");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etPassWord)) {
            XToastUtil.showToast(this, "请输入密码");
            return;
        }
        if (!binding.checkbox.isChecked()) {
            XToastUtil.showToast(this, "请同意用户协议和隐私政策");
            return;
        }
        if (ButtonUtils.isFastClick()) {
            // The login key is cached by LoginKeyManager, which LoginMsgActivity's login reads too.
            LoginKeyManager.getInstance().getOrFetchLoginKey(this, new LoginKeyManager.OnLoginKeyCallback() {
                @Override
                public void onSuccess(String loginKey) {
                    // The request is built only after a key has arrived, because the body is
                    // encrypted with it.
                    getLogin(loginKey);
                }

                @Override
                public void onFailed(String error) {
                }
            });
        }
    }

    /**
     * Posts the encrypted "username=...&password=..." pair with randomKey, as LoginMsgActivity
     * posts its phone and code.
     */
    private void getLogin(String loginKey) {
        // randomKey comes from the cache and goes into the query string, not the encrypted body.
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String url = StringHelper.buildHostUrl(new StringBuilder(), "/certificat/login?randomKey=", randomKey);
        RequestParams params = new RequestParams(url);
        // The body is sent as text/plain ciphertext. Origin-Content-Type names the form-encoded
        // format of the plaintext.
        params.addHeader("Content-Type", "text/plain");
        params.addHeader("Origin-Content-Type", "application/x-www-form-urlencoded");
        // Both values are trimmed before encryption. Example: phone " 138 " and password "ab"
        // become "username=138&password=ab".
        String encryptData = SM2Utils.encrypt(loginKey, "username=" + binding.etMobile.getText().toString().trim()
                + "&password=" + binding.etPassWord.getText().toString().trim());
        // The loading dialog built here is handed to postJson along with the request.
        XHttpUtils.postJson(this, params, encryptData, DialogUtils.showLoadDialog(this, getString(R.string.logining)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                onLoginResult(result);
            }

            @Override
            public void onFailed(int status, String msg) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void onLoginResult(String result) {
        XResultData<LoginEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<LoginEntity>>() {}.getType());
        // A non-zero status shows the server's error text and leaves the screen open.
        if (data.getStatus() != 0) {
            XToastUtil.showToast(this, data.getErrorInfo());
            return;
        }
        // Without data or an authorization value the method returns with no toast.
        if (data.getData() == null || TextUtils.isEmpty(data.getData().getAuthorization())) {
            return;
        }
        LoginEntity entity = data.getData();
        // The entity is saved before the checks below, so it stays saved even when the login is
        // then rejected.
        UserInfoUtils.saveUserInfo(entity);
        // Rejected when there is no user id or when YhXdryId is set. Either case shows
        // login_error, caches no token and keeps the screen open.
        if (TextUtils.isEmpty(entity.getUserId()) || !TextUtils.isEmpty(entity.getYhXdryId())) {
            XToastUtil.showToast(this, getString(R.string.login_error));
            return;
        }
        XShareCacheUtils.getInstance().putString("USER_ID", entity.getUserId());
        // auto_token and params_token hold the authorization and public key for later requests.
        XShareCacheUtils.getInstance().putString("auto_token", entity.getAuthorization());
        XShareCacheUtils.getInstance().putString("params_token", entity.getPublicKey());
        // Saves the trimmed phone that initView prefills next time.
        XShareCacheUtils.getInstance().putString("ZHANG_HA0", binding.etMobile.getText().toString().trim());
        XShareCacheUtils.getInstance().putString("HIDE_SERVICE_SITE", "1");
        XToastUtil.showToast(this, getString(R.string.login_sucess));
        String sfLx = entity.getRysflxdm();
        // With no role code MainActivity opens without "from", and SF_LX is left unchanged.
        if (TextUtils.isEmpty(sfLx)) {
            XIntentUtil.redirectToNextActivity(this, MainActivity.class);
        } else {
            XShareCacheUtils.getInstance().putString("SF_LX", sfLx);
            // These six role codes all map to "yzd" and also set HAVE_CIM to "1".
            if (sfLx.equals("yzdqyxxy") || sfLx.equals("yzdqycgy") || sfLx.equals("yzdqygzry")
                    || sfLx.equals("yzdsysglry") || sfLx.equals("yzdhxpysry") || sfLx.equals("ywwczlgzry")) {
                XShareCacheUtils.getInstance().putString("HAVE_CIM", "1");
                XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "yzd");
            } else if (sfLx.equals("wsjcjg")) {
                XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "wsjcjg");
            } else if (sfLx.equals("wsjg")) {
                XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "ws");
            } else if (sfLx.equals("xtgly")) {
                XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "kf");
            } else if (sfLx.equals("jdcydw-gajgbm")) {
                XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "jgbm");
            } else {
                XIntentUtil.redirectToNextActivity(this, MainActivity.class);
            }
        }
        // Runs after every redirect above, so the login screen leaves the back stack only on a
        // successful login.
        finish();
    }

    private void openAgreement(View view) {
        // Same pages as SettingActivity: bt_tk without a title, bt_xy with the agreement title.
        if (view.getId() == R.id.bt_xy) {
            // Only bt_xy passes the agreement title. Every other view opens WebHtmlActivity
            // without extras.
            XIntentUtil.redirectToNextActivity(this, WebHtmlActivity.class, "title", getString(R.string.user_xy));
        } else {
            XIntentUtil.redirectToNextActivity(this, WebHtmlActivity.class);
        }
    }

    private void onTestHostPicked(BaseStringDialog dialog) {
        // etZs takes whatever getWork returns for the confirmed entry.
        binding.etZs.setText(dialog.getWork());
    }

    private void closeDialog(Dialog dialog) {
        // Dismisses only a dialog that exists and is still showing, so a null or already-closed
        // dialog is ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
