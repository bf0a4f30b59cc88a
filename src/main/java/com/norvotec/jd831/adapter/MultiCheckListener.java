/*
 * Forwards radio-group check changes to a static handler on one of three adapter or holder types,
 * chosen by kind. The target and arg fields are stored as plain objects and cast only when a
 * change fires. A kind paired with the wrong objects therefore throws ClassCastException on the
 * first check change, not at construction.
 */
package com.norvotec.jd831.adapter;

import android.widget.RadioGroup;

import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.bean.JzxxBean;
import com.norvotec.jd831.bean.PeopleInfoEntity;

/**
 * Radio group listener shared by several adapters; kind selects the handler.
 */
public final class MultiCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target, arg;
    public MultiCheckListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: {
                CarJzListAdapter.onBrzjCheckChanged((JzxxBean) target, (CarJzListAdapter.Holder) arg, group, checkedId);
                break;
            }
            case 1: {
                CarXxListAdapter.onBrclCheckChanged((ClxxBean) target, (CarXxListAdapter.Holder) arg, group, checkedId);
                break;
            }
            // Any kind other than 0 or 1 reaches this branch. Here target is the holder and arg
            // the entity, the reverse of the first two branches.
            default: {
                PeoTypeAllTopHolder.ViewHolder.onTypeCheckedChanged((PeoTypeAllTopHolder.ViewHolder) target, (PeopleInfoEntity) arg, group, checkedId);
                break;
            }
        }
    }
}
