/*
 * Forwards results from two callback interfaces to a screen chosen by kind: person data goes to
 * WeiReportInfoActivity for kind 0 and to PerWeiReportDetailCallback for any other kind. target
 * must be an instance of the class its kind selects, or the cast throws ClassCastException.
 */
package com.norvotec.jd831.ui.works.report;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class ReportCallbackRouter implements FactoryUtils.OnPeoInfoDataCallback, TaskApprovalFactory.OnTaskShenPiCallback {
    /**
     * 0 -> WeiReportInfoActivity 1 -> PerWeiReportDetailCallback
     */
    public final int kind;
    public final Object target;

    public ReportCallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(PeopleInfoEntity data) {
        switch (kind) {
            case 0:
                WeiReportInfoActivity.onUserInfoLoaded((WeiReportInfoActivity) target, data);
                break;
            // Any kind other than 0 is treated as PerWeiReportDetailCallback.
            default:
                PerWeiReportDetailCallback.onPeopleInfoLoaded((PerWeiReportDetailCallback) target, data);
                break;
        }
    }

    /**
     * Approval results ignore kind and always cast target to WeiReportInfoActivity.
     */
    @Override
    public final void onSuccess(String d) {
        WeiReportInfoActivity.onApprovalResult((WeiReportInfoActivity) target, d);
    }
}
