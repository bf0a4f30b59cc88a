package com.norvotec.jd831.ui.works.task;

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppUiHelpers;

/**
 * The submit callback of TaskMuBiaoEditActivity under the name that CallbackRouter (index 2)
 * reaches once sendGiveUp has closed the task (tag "2"): the success toast, the task event and
 * closing wait for this call.
 */
class TaskMuBiaoEditActivity$2 {

    final TaskMuBiaoEditActivity this$0;

    TaskMuBiaoEditActivity$2(final TaskMuBiaoEditActivity this$0) {
        this.this$0 = this$0;
    }

    public static void handleResult(TaskMuBiaoEditActivity$2 callback, String result) {
        XToastUtil.showToast(callback.this$0, callback.this$0.getString(R.string.add_sucess));
        AppUiHelpers.postTaskEntity(EventBus.getDefault());
        callback.this$0.finish();
    }
}
