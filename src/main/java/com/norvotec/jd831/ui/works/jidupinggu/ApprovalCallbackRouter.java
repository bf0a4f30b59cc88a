package com.norvotec.jd831.ui.works.jidupinggu;

import com.norvotec.jd831.utils.TaskApprovalFactory;

/**
 * Sends the approval result by kind: 0 goes to JiduPingGuSubmitCallback, and any other value goes
 * to JiduPingGuInfoActivity.onPopupAction. The owner must be of the matching type or the cast
 * throws.
 */
public final class ApprovalCallbackRouter implements TaskApprovalFactory.OnTaskShenPiCallback {
    public final int kind;
    public final Object owner;
    public ApprovalCallbackRouter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String data) {
        switch (kind) {
            case 0: JiduPingGuSubmitCallback.finishSuccess((JiduPingGuSubmitCallback) owner, data); break;
            default: JiduPingGuInfoActivity.onPopupAction((JiduPingGuInfoActivity) owner, data); break;
        }
    }
}
