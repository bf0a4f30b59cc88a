/*
 * Handles the reply to the assessment submit. On status 0 it shows a success message, posts the
 * talk-list event and closes the screen, or, when the tag is "2", sends the give-up request with
 * pro. On a failure or an error status it enables the submit button again.
 */
package com.norvotec.jd831.ui.works.jidupinggu;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import org.greenrobot.eventbus.EventBus;

import com.norvotec.jd831.ui.works.jidupinggu.ApprovalCallbackRouter;
import unnamed.StringHelper;

class JiduPingGuSubmitCallback implements XHttpResponseCallBack {
    final JiduPingGuAddActivity activity;

    public JiduPingGuSubmitCallback(JiduPingGuAddActivity activity) {
        this.activity = activity;
    }

    // 供放弃任务回调类调用的入口
    public static void finishSuccess(JiduPingGuSubmitCallback callback, String s) {
        callback.finishSuccess(s);
    }

    private void finishSuccess(String str) {
        XToastUtil.showToast(activity, activity.getString(R.string.add_sucess));
        StringHelper.postTalkList(EventBus.getDefault());
        activity.finish();
    }

    @Override
    public void onFailed(int i, String s) {
        // postData disabled the button, so without this line a failed request would leave it
        // disabled.
        activity.binding.btSure.setEnabled(true);
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(String s) {
        XResultData data = (XResultData) (new Gson()).fromJson(s, (new JiduPingGuSubmitResultType(this)).getType());
        if (data.getStatus() == 0) {
            // Any tag other than "2" ends here, and the message depends on whether an existing
            // record was edited.
            if (TextUtils.isEmpty(activity.renWu) || !activity.renWu.equals("2")) {
                if (!TextUtils.isEmpty(activity.talkBh)) {
                    XToastUtil.showToast(activity, activity.getString(R.string.edit_sucess));
                } else {
                    XToastUtil.showToast(activity, activity.getString(R.string.add_sucess));
                }
                StringHelper.postTalkList(EventBus.getDefault());
                activity.finish();
                return;
            }
            TaskApprovalFactory.sendGiveUp(activity, activity.pro, new ApprovalCallbackRouter(this, 0));
            return;
        } else {
            XToastUtil.showToast(activity, data.getErrorInfo());
            activity.binding.btSure.setEnabled(true);
            return;
        }
    }
}
