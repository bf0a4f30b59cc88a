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
class FindPassNewActivity$1$1 {

    final FindPassNewActivity this$0;

    FindPassNewActivity$1$1(final FindPassNewActivity this$0) {
        this.this$0 = this$0;
    }

    public static void handleSendCodeResponse(FindPassNewActivity$1$1 callback, String result) {
        XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
        if (resultData.getStatus() == 0) {
            callback.this$0.timeCountUtil.start();
            XToastUtil.showToast(callback.this$0, callback.this$0.getString(R.string.send_sucess));
        } else {
            XToastUtil.showToast(callback.this$0, resultData.getErrorInfo());
        }
    }
}
