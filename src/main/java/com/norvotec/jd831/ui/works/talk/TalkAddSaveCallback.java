package com.norvotec.jd831.ui.works.talk;

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.StringHelper;

/**
 * The end of a talk save in the task-close flow of TalkAddActivity: once the give-up of the task
 * is sent (ActivityActionListener kind 0), the add toast shows, the talk lists reload and the form
 * closes.
 */
class TalkAddSaveCallback {
    final TalkAddActivity activity;

    TalkAddSaveCallback(TalkAddActivity activity) {
        this.activity = activity;
    }

    public static void onSaveSuccess(TalkAddSaveCallback callback, String message) {
        callback.finishSaved(message);
    }

    private void finishSaved(String message) {
        XToastUtil.showToast(activity, activity.getString(R.string.add_sucess));
        StringHelper.postTalkList(EventBus.getDefault());
        activity.finish();
    }
}
