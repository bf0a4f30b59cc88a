package com.norvotec.jd831.ui.works.task;

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppUiHelpers;

/**
 * The submit callback of TaskMuBiaoEditActivity, which CallbackRouter (index 2)
 * reaches once sendGiveUp has closed the task (tag "2"): the success toast, the task event and
 * closing wait for this call.
 */
class TaskMuBiaoSubmitCallback {

    final TaskMuBiaoEditActivity activity;

    TaskMuBiaoSubmitCallback(final TaskMuBiaoEditActivity activity) {
        this.activity = activity;
    }

    public static void handleResult(TaskMuBiaoSubmitCallback callback, String result) {
        XToastUtil.showToast(callback.activity, callback.activity.getString(R.string.add_sucess));
        AppUiHelpers.postTaskEntity(EventBus.getDefault());
        callback.activity.finish();
    }
}
