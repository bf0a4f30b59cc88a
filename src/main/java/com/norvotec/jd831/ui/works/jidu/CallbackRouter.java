/*
 * Routes callbacks from four listener interfaces to static handlers on several screen classes,
 * using one shared object in place of a separate listener class per screen. The creator supplies a
 * target and a branch number. Each callback switches on the branch, casts the target to the class
 * that branch expects, and passes the arguments through. A target whose class does not match its
 * branch fails with a ClassCastException when the callback fires.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.adapter.PingGuLbAdapter;
import com.norvotec.jd831.bean.LiangHuaEntity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import java.util.Date;
import java.util.List;

public final class CallbackRouter
        implements TaskApprovalFactory.OnTaskShenPiCallback,
        PingGuLbAdapter.OnItemClickListener,
        FactoryUtils.OnAreaListDataCallback,
        OnTimeSelectListener {

    /**
     * Fixed at construction. The same object can serve several interfaces, but each callback reads
     * only the values its own switch checks.
     */
    public final int branch;
    /**
     * The object that receives the callback. Its runtime type must match the class that the
     * callback's switch casts to for this branch.
     */
    public final Object target;

    public CallbackRouter(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onItemClick(LiangHuaEntity data, LiangHuaEntity.LhpgXxListBean cj, int position) {
        switch (branch) {
            // Only branch 1 goes to LiangBiaoOptionCallback. Every other branch casts target to
            // PingGuLiangBiaoActivity.
            case 1:
                LiangBiaoOptionCallback.onItemSelected(((LiangBiaoOptionCallback) target), data, cj, position);
                return;
            default:
                PingGuLiangBiaoActivity.onItemSelected(((PingGuLiangBiaoActivity) target), data, cj, position);
                return;
        }
    }

    @Override
    public final void onSuccess(String dataJson) {
        // Branch 0 goes to PingGuAddSaveCallback and branch 2 to PingGuNewSaveCallback. Every
        // other value, including 1 and 5, casts the target to YearKaoSaveCallback.
        switch (branch) {
            case 0:
                PingGuAddSaveCallback.forwardSaveFinished(((PingGuAddSaveCallback) target), dataJson);
                return;
            case 2:
                PingGuNewSaveCallback.onSaveSucceeded(((PingGuNewSaveCallback) target), dataJson);
                return;
            default:
                YearKaoSaveCallback.showSuccessAndFinish(((YearKaoSaveCallback) target), dataJson);
        }
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // Only branch 5 goes to PingGuInputActivity. Any other branch casts the target to
        // QuarterListActivity.
        switch (branch) {
            case 5:
                PingGuInputActivity.onDateSelected(((PingGuInputActivity) target), date, v);
                return;
            default:
                QuarterListActivity.onYearPicked(((QuarterListActivity) target), date, v);
        }
    }

    @Override
    public final void onSuccess(List items) {
        // Ignores the branch, so every router used as an area-list callback must wrap a
        // QuarterPeopleInfoCallback.
        QuarterPeopleInfoCallback.handleAreaList(((QuarterPeopleInfoCallback) target), items);
    }
}
