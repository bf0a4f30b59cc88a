/*
 * Routes a successful approval result to one of two screens, chosen by the integer stored at
 * construction: 0 hands the string to an MdjfAddActivity.AnonymousClass1 instance, and any other
 * value hands it to an MdjfInfoActivity.
 */
package com.norvotec.jd831.ui.works.mdjf;

import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class ApprovalCallback implements TaskApprovalFactory.OnTaskShenPiCallback {
    public final int switching_field;
    public final Object target;

    public ApprovalCallback(Object target, int switchingField) {
        this.switching_field = switchingField;
        this.target = target;
    }

    @Override
    public final void onSuccess(String result) {
        switch (this.switching_field) {
            case 0:
                // The target must have the type this branch expects, or the cast throws
                // ClassCastException.
                MdjfAddActivity.AnonymousClass1.forwardSuccess((MdjfAddActivity.AnonymousClass1) this.target, result);
                return;
            default:
                MdjfInfoActivity.forwardAction((MdjfInfoActivity) this.target, result);
                return;
        }
    }
}
