/*
 * Turns a tapped sampling time slot into navigation. The static handler reads the task state held
 * by the owning add activity, packs it with the tapped slot into a Bundle, and redirects to the
 * two-step add form.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.os.Bundle;
import android.text.TextUtils;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.QysjdBean;

/**
 * The task-detail callback of TaskWsHhAddActivity (TaskWsHhCallback),
 * which CallbackDispatcher reaches when a time slot is tapped: the slot opens TaskWsHhTwoAddActivity
 * with fromT "cy" and the slot as sjInfo.
 */
class TaskWsHhAddCallback extends TaskWsHhCallback {

    /**
     * The activity goes to the superclass, and handleTimeItemClick reads it back as the inherited
     * activity field.
     */
    TaskWsHhAddCallback(final TaskWsHhAddActivity activity) {
        super(activity);
    }

    public static void handleTimeItemClick(TaskWsHhAddCallback callback, QysjdBean bean, int position) {
        TaskWsHhAddActivity activity = callback.activity;
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getString(R.string.wu_shui_cy_add));
        bundle.putString("fromT", "cy");
        bundle.putSerializable("sjInfo", bean);
        bundle.putSerializable("jcInfo", activity.wsRwInfoEntity);
        bundle.putSerializable("bh", activity.taskBh);
        bundle.putSerializable("xzqhdm", activity.xzqhdm);
        // mc and from are copied unchanged from the extras of the intent that launched the
        // activity.
        bundle.putSerializable("mc", activity.getIntent().getStringExtra("mc"));
        // A non-empty cydBh wins. When cydBh is null or "", the launching intent's xzbh extra is
        // used, so a blank cydBh never overwrites it.
        bundle.putSerializable("xzbh", TextUtils.isEmpty(activity.cydBh) ? activity.getIntent().getStringExtra("xzbh") : activity.cydBh);
        bundle.putString("from", activity.getIntent().getStringExtra("from"));
        XIntentUtil.redirectToNextActivity(activity, TaskWsHhTwoAddActivity.class, bundle);
    }
}
