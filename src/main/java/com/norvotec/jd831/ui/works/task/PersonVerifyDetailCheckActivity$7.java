package com.norvotec.jd831.ui.works.task;

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.InfoVerifyStatusChangeEntity;
import com.norvotec.jd831.bean.PeoListEntity;
import com.norvotec.jd831.bean.PingGuListEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * The save callback of PersonVerifyDetailCheckActivity under the name that CallbackRouter
 * (index 0) reaches once sendGiveUp has closed the task: the lists refresh, source "5" also posts
 * the status change with "2", and the page closes.
 */
class PersonVerifyDetailCheckActivity$7 {

    final PersonVerifyDetailCheckActivity this$0;

    PersonVerifyDetailCheckActivity$7(final PersonVerifyDetailCheckActivity this$0) {
        this.this$0 = this$0;
    }

    public static void handleResult(PersonVerifyDetailCheckActivity$7 callback, String message) {
        EventBus.getDefault().post(new PingGuListEntity());
        EventBus.getDefault().post(new PeoListEntity());
        if ("5".equals(callback.this$0.from)) {
            EventBus.getDefault().post(new InfoVerifyStatusChangeEntity("2"));
        }
        XToastUtil.showToast(callback.this$0, "保存成功");
        callback.this$0.finish();
    }
}
