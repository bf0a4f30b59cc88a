package com.norvotec.jd831.ui.works.jidu;

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.UrineListEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * The save callback of YearKaoAddActivity under the name that CallbackRouter (any branch other
 * than 0 and 2) reaches once sendGiveUp has closed the task: in task mode the toast, the
 * UrineListEntity event and finish all wait for this call.
 */
class YearKaoSaveCallback {

    final YearKaoAddActivity activity;

    YearKaoSaveCallback(final YearKaoAddActivity activity) {
        this.activity = activity;
    }

    public static void showSuccessAndFinish(YearKaoSaveCallback callback, String info) {
        XToastUtil.showToast(callback.activity, callback.activity.getString(R.string.add_sucess));
        EventBus.getDefault().post(new UrineListEntity());
        callback.activity.finish();
    }
}
