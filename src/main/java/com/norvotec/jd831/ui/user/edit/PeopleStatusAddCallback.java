/*
 * Handles the server reply to PeopleStatusAddActivity's add request. With status 0, a renWu of "2"
 * hands off to TaskApprovalFactory.sendGiveUp; otherwise it shows a toast, posts a PeoStatusEntity
 * on EventBus and finishes the activity. Any other status, or a network failure, re-enables btSure
 * so the user can retry.
 */
package com.norvotec.jd831.ui.user.edit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import org.greenrobot.eventbus.EventBus;

class PeopleStatusAddCallback implements XHttpResponseCallBack {
    final PeopleStatusAddActivity activity;

    public PeopleStatusAddCallback(PeopleStatusAddActivity activity) {
        this.activity = activity;
    }

    /**
     * A static entry point to the private notifyAddSuccess. It shows the add_sucess toast, posts a
     * PeoStatusEntity and finishes the activity.
     */
    public static void handleAddSuccess(PeopleStatusAddCallback callback, String result) {
        callback.notifyAddSuccess(result);
    }

    private void notifyAddSuccess(String result) {
        XToastUtil.showToast(activity, activity.getString(R.string.add_sucess));
        EventBus.getDefault().post(new PeoStatusEntity());
        activity.finish();
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onSuccess(String result) {
        Gson gson = new Gson();
        XResultData data = gson.fromJson(result, new PeopleStatusAddResultType(this).getType());
        if (data.getStatus() == 0) {
            // Checking isEmpty first keeps a null renWu away from equals. sendGiveUp receives this
            // callback wrapped in a CallbackDispatcher with tag 0.
            if (!TextUtils.isEmpty(activity.renWu) && activity.renWu.equals("2")) {
                TaskApprovalFactory.sendGiveUp(activity, activity.pro, new CallbackDispatcher(this, 0));
            } else {
                XToastUtil.showToast(activity, activity.getString(R.string.submit_scess));
                EventBus.getDefault().post(new PeoStatusEntity());
                activity.finish();
            }
        } else {
            XToastUtil.showToast(activity, data.getErrorInfo());
            activity.binding.btSure.setEnabled(true);
        }
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onFailed(int ex, String msg) {
        activity.binding.btSure.setEnabled(true);
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onFinished() {
    }
}
