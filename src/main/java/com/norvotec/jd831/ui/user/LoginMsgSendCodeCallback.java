package com.norvotec.jd831.ui.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;

/**
 * The login-code response handler of LoginMsgActivity.sendMsgCode under the name that
 * TaggedRunnable (kind 2) runs on the UI thread: status 0 starts the countdown on btCode and
 * confirms the send; any other status shows the server's error text.
 */
class LoginMsgSendCodeCallback {

    final LoginMsgActivity activity;

    LoginMsgSendCodeCallback(final LoginMsgActivity activity) {
        this.activity = activity;
    }

    public static void handleResponse(LoginMsgSendCodeCallback callback, String result) {
        Gson gson = new Gson();
        XResultData data = gson.fromJson(result, new TypeToken<XResultData>() {}.getType());
        if (data.getStatus() == 0) {
            callback.activity.timeCountUtil.start();
            XToastUtil.showToast(callback.activity, callback.activity.getString(R.string.send_sucess));
        } else {
            XToastUtil.showToast(callback.activity, data.getErrorInfo());
        }
    }
}
