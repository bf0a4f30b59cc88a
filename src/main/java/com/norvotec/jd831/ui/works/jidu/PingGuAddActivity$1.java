package com.norvotec.jd831.ui.works.jidu;

import com.norvotec.jd831.bean.PingGuListEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * The save callback of PingGuAddActivity under the name that CallbackRouter (branch 0) reaches
 * once sendGiveUp has closed the task: posting PingGuListEntity tells the list screen to refresh
 * before this screen closes, as onSaveFinished does.
 */
class PingGuAddActivity$1 {

    final PingGuAddActivity this$0;

    PingGuAddActivity$1(final PingGuAddActivity this$0) {
        this.this$0 = this$0;
    }

    public static void forwardSaveFinished(PingGuAddActivity$1 callback, String result) {
        EventBus.getDefault().post(new PingGuListEntity());
        callback.this$0.finish();
    }
}
