/*
 * Lets the signed-in user freeze their account. A button press sends an encrypted freeze request
 * for the current user. On a zero status the stored user info is cleared, every tracked activity
 * is finished and the login screen opens. Any other status shows the server's error text, and a
 * transport failure shows a generic retry message.
 */
package com.norvotec.jd831.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.databinding.ActivityAccountDeleteBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class AccountDeleteActivity extends XBase2Activity<ActivityAccountDeleteBinding> implements View.OnClickListener {
    @Override
    public ActivityAccountDeleteBinding getViewBinding() {
        return ActivityAccountDeleteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        binding.btnDeleteAccount.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setTitle("账号注销");
    }

    private void zhuXiao() {
        //网络请求
        String param = "userId=" + UserInfoUtils.getUserInfo().getUserId() + "&freeze=1";
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), param);

        // The encrypted string becomes the single query parameter of a GET request.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/user/freeze?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog dialog = DialogUtils.showLoadDialog(this, "正在注销");
        // The load dialog is handed to XHttpUtils; none of the callbacks below close it
        // themselves.
        XHttpUtils.get(AccountDeleteActivity.this, params,
                dialog, new XHttpResponseCallBack() {


                    @Override
                    public void onSuccess(String result) {
                        XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<String>>() {
                        }.getType());
                        // Status 0 is the only success case, and the payload itself is never read.
                        if (xResultData.getStatus() == 0) {
                            XToastUtil.showToast(AccountDeleteActivity.this, "注销成功");
                            //清除用户信息
                            UserInfoUtils.clearUserInfo();
                            // 转到登录界面
                            for (Activity activity : XBaseApp.instance().getActivities()) {
                                activity.finish();
                            }
                            XIntentUtil.redirectToNextActivity(AccountDeleteActivity.this, LoginActivity.class);
                            finish();
                        } else {
                            XToastUtil.showToast(AccountDeleteActivity.this, xResultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        XToastUtil.showToast(AccountDeleteActivity.this, "注销失败，请稍后重试");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the delete button is registered with this listener, so any other id is ignored.
        if (v.getId() == binding.btnDeleteAccount.getId()) {
            zhuXiao();
        }
    }
}
