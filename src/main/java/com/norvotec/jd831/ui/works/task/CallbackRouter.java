/*
 * Adapts one object to six listener interfaces and forwards each callback to a static handler,
 * passing along the stored target cast to that handler's class. Only the people-info and
 * single-string onSuccess callbacks switch on index. The other four callbacks each have one fixed
 * handler. If target is not of the class the chosen branch casts to, the cast throws
 * ClassCastException, so target and index must be chosen together at construction.
 */
package com.norvotec.jd831.ui.works.task;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.adapter.TaskChoiceMenuListAdapter;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import java.util.Date;

/**
 * 根据 index 把各类回调转发给对应页面的处理方法
 */
public final class CallbackRouter implements
        TaskApprovalFactory.OnTaskShenPiCallback,
        TaskChoiceMenuListAdapter.OnItemClickListener,
        FactoryUtils.OnPeoInfoDataCallback,
        OnTimeSelectListener,
        DialogUtils.OnResult,
        DialogUtils.OnDateSelectedListener {

    /**
     * Handed back to the chosen static handler, so its class must match what that branch casts to.
     */
    public final Object target;
    /**
     * Selects the branch in the two switched callbacks; for example 7 routes people info to
     * LeaveTrendSureActivity and string results to TaskPlaceZzInfoActivity.
     */
    public final int index;

    public CallbackRouter(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        // Only 4 and 7 have their own handlers; any other value, such as 0 or 2, falls to
        // PunishGKActivity.
        switch (index) {
            case 4:
                XiaoLeavePeopleInfoCallback.handlePeopleInfo((XiaoLeavePeopleInfoCallback) target, peopleInfoEntity);
                break;
            case 7:
                LeaveTrendSureActivity.handlePeopleInfo((LeaveTrendSureActivity) target, peopleInfoEntity);
                break;
            default:
                PunishGKActivity.handlePeopleInfo((PunishGKActivity) target, peopleInfoEntity);
                break;
        }
    }

    @Override
    public final void onItemClick(MenuEntity menuEntity, int position) {
        // Ignores index: the target is always TaskCenMenuListCallback. The time, date and
        // two-string callbacks below also have one target type each.
        TaskCenMenuListCallback.handleMenuItemClick((TaskCenMenuListCallback) target, menuEntity, position);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        CarJzAddActivity.handleTimeSelect((CarJzAddActivity) target, date, view);
    }

    @Override
    public final void onSuccess(String value) {
        // Indexes 0, 2, 3, 8 and 11 are named; any other value, such as 5, reaches
        // TaskPlaceZzInfoActivity.
        switch (index) {
            case 0:
                PersonVerifyCheckSaveCallback.handleResult((PersonVerifyCheckSaveCallback) target, value);
                break;
            case 2:
                TaskMuBiaoSubmitCallback.handleResult((TaskMuBiaoSubmitCallback) target, value);
                break;
            case 3:
                TaskPlaceZzSubmitCallback.handleResult((TaskPlaceZzSubmitCallback) target, value);
                break;
            case 8:
                PersonVerifyDetailActivity.handleResult((PersonVerifyDetailActivity) target, value);
                break;
            case 11:
                TaskMuBiaoSpInfoActivity.handleResult((TaskMuBiaoSpInfoActivity) target, value);
                break;
            default:
                TaskPlaceZzInfoActivity.handleResult((TaskPlaceZzInfoActivity) target, value);
                break;
        }
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        TaskFxInfoActivity.handleDateSelected((TaskFxInfoActivity) target, year, month, day);
    }

    @Override
    public final void onSuccess(String first, String second) {
        CarJzHcActivity.handleResult((CarJzHcActivity) target, first, second);
    }
}
