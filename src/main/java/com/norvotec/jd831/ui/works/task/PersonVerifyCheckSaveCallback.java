package com.norvotec.jd831.ui.works.task;

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.InfoVerifyStatusChangeEntity;
import com.norvotec.jd831.bean.PeoListEntity;
import com.norvotec.jd831.bean.PingGuListEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * The save callback of PersonVerifyDetailCheckActivity, which CallbackRouter
 * (index 0) reaches once sendGiveUp has closed the task: the lists refresh, source "5" also posts
 * the status change with "2", and the page closes.
 */
class PersonVerifyCheckSaveCallback {

    final PersonVerifyDetailCheckActivity activity;

    PersonVerifyCheckSaveCallback(final PersonVerifyDetailCheckActivity activity) {
        this.activity = activity;
    }

    public static void handleResult(PersonVerifyCheckSaveCallback callback, String message) {
        EventBus.getDefault().post(new PingGuListEntity());
        EventBus.getDefault().post(new PeoListEntity());
        if ("5".equals(callback.activity.from)) {
            EventBus.getDefault().post(new InfoVerifyStatusChangeEntity("2"));
        }
        XToastUtil.showToast(callback.activity, "保存成功");
        callback.activity.finish();
    }
}
