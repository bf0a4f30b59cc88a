package com.norvotec.jd831.ui.works.jidu;

import com.norvotec.jd831.bean.PingGuListEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * The save callback of PingGuAddActivity under the name that CallbackRouter (branch 0) reaches
 * once sendGiveUp has closed the task: posting PingGuListEntity tells the list screen to refresh
 * before this screen closes, as onSaveFinished does.
 */
class PingGuAddSaveCallback {

    final PingGuAddActivity activity;

    PingGuAddSaveCallback(final PingGuAddActivity activity) {
        this.activity = activity;
    }

    public static void forwardSaveFinished(PingGuAddSaveCallback callback, String result) {
        EventBus.getDefault().post(new PingGuListEntity());
        callback.activity.finish();
    }
}
