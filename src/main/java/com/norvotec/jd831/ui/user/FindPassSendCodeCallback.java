package com.norvotec.jd831.ui.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;

/**
 * The send-code response handler of FindPassNewActivity.sendMsgCode under the name that
 * TaggedRunnable (kind 0) runs on the UI thread: status 0 starts the 60-second countdown on btCode
 * and confirms the send; any other status shows the server's error text.
 */
class FindPassSendCodeCallback {

    final FindPassNewActivity activity;

    FindPassSendCodeCallback(final FindPassNewActivity activity) {
        this.activity = activity;
    }

    public static void handleSendCodeResponse(FindPassSendCodeCallback callback, String result) {
        XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
        if (resultData.getStatus() == 0) {
            callback.activity.timeCountUtil.start();
            XToastUtil.showToast(callback.activity, callback.activity.getString(R.string.send_sucess));
        } else {
            XToastUtil.showToast(callback.activity, resultData.getErrorInfo());
        }
    }
}
