/*
 * Forwards task-approval and works-data callbacks to static handlers on the urine screens. For an
 * approval result, id 0 goes to UrineAddActivity$6 and any other id goes to UrineInfoActivity,
 * each with target cast to that class. The list callback ignores id and always casts target to
 * UrineChouAddActivity.
 */
package com.norvotec.jd831.ui.works.urine;

import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import java.util.List;

public final class WorksCallbackDispatcher implements TaskApprovalFactory.OnTaskShenPiCallback, FactoryUtils.OnWorksDataCallback {
    public final int id;
    public final Object target;

    /**
     * The argument order is target then id, the reverse of DialogCallbackDispatcher's constructor,
     * so swapped arguments fail to compile only if the types differ.
     */
    public WorksCallbackDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // com.norvotec.jd831.utils.TaskApprovalFactory.OnTaskShenPiCallback
    public final void onSuccess(String action) {
        switch (this.id) {
            case 0:
                UrineAddActivity$6.onTaskApproval((UrineAddActivity$6) this.target, action);
                return;
            default:
                UrineInfoActivity.onTaskApprovalResult((UrineInfoActivity) this.target, action);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnWorksDataCallback
    public final void onSuccess(List list) {
        UrineChouAddActivity.onWorksData((UrineChouAddActivity) this.target, list);
    }
}
