/*
 * Handles the reply to PeopleStatusAddActivity's save request and keeps the Dialog it was created
 * with. With status 0, a renWu of "2" goes to sendGiveUp. Otherwise a non-empty jsonCanShu goes to
 * anBaoSureSubmit with the stored dialog, and in any remaining case it shows a toast, posts a
 * PeoStatusEntity and finishes. An error status or a network failure re-enables btSure.
 */
package com.norvotec.jd831.ui.user.edit;

import android.app.Dialog;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import org.greenrobot.eventbus.EventBus;

class PeopleStatusSaveCallback implements XHttpResponseCallBack {
    final PeopleStatusAddActivity activity;
    /**
     * This file uses it only as the argument to anBaoSureSubmit.
     */
    final Dialog dialog;

    public PeopleStatusSaveCallback(PeopleStatusAddActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * A static entry point to the private notifyAddSuccess, which shows the add_sucess toast,
     * posts the event and finishes.
     */
    public static void handleAddSuccess(PeopleStatusSaveCallback callback, String result) {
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
        XResultData data = gson.fromJson(result, new PeopleStatusSaveResultType(this).getType());
        if (data.getStatus() == 0) {
            // The order matters: a renWu of "2" takes priority even when jsonCanShu is set. The
            // CallbackDispatcher here uses tag 1.
            if (!TextUtils.isEmpty(activity.renWu) && activity.renWu.equals("2")) {
                TaskApprovalFactory.sendGiveUp(activity, activity.pro, new CallbackDispatcher(this, 1));
            } else if (!TextUtils.isEmpty(activity.jsonCanShu)) {
                // This branch neither finishes the activity nor re-enables btSure here. Both are
                // left to anBaoSureSubmit.
                activity.anBaoSureSubmit(this.dialog);
            } else {
                XToastUtil.showToast(activity, activity.getString(R.string.save_sucess));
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
