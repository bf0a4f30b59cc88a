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
class YearKaoAddActivity$1 {

    final YearKaoAddActivity this$0;

    YearKaoAddActivity$1(final YearKaoAddActivity this$0) {
        this.this$0 = this$0;
    }

    public static void showSuccessAndFinish(YearKaoAddActivity$1 callback, String info) {
        XToastUtil.showToast(callback.this$0, callback.this$0.getString(R.string.add_sucess));
        EventBus.getDefault().post(new UrineListEntity());
        callback.this$0.finish();
    }
}
