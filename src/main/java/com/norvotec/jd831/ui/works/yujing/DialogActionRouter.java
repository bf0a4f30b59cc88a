/*
 * Sends dialog and list-item callbacks on to static handlers of the activity held in target,
 * casting target and payload to the types each action needs. onSuccess() picks the handler from
 * actionType, and onSuccess(int) always forwards the clicked index together with an XResultData
 * payload.
 */
package com.norvotec.jd831.ui.works.yujing;

import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class DialogActionRouter implements CodeNameComListAdapter.OnItemClickListener, CodeNameDialog.OnClickDataListener,
        BaseWorkDialog.OnClickDataListener {
    public final int actionType;
    public final Object target;
    public final Object payload;

    public DialogActionRouter(int actionType, Object target, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onSuccess() {
        // Action 1 goes to TaskYjCzActivity, 2 to YuJingInfoActivity, and any other value falls to
        // YzdYjInfoActivity; target and payload must have the cast types for that case or a
        // ClassCastException is thrown.
        switch (this.actionType) {
            case 1:
                TaskYjCzActivity.onStatusSelected((TaskYjCzActivity) this.target, (CodeNameDialog) this.payload);
                return;
            case 2:
                YuJingInfoActivity.applyWorkSelection((YuJingInfoActivity) this.target, (BaseWorkDialog) this.payload);
                return;
            default:
                YzdYjInfoActivity.applyWorkerSelection((YzdYjInfoActivity) this.target, (BaseWorkDialog) this.payload);
                return;
        }
    }

    @Override
    public final void onSuccess(int i) {
        // actionType is ignored here, so a router used as an item listener must hold a
        // YzdYjInfoDetailCallback target and an XResultData payload.
        YzdYjInfoDetailCallback.onItemSelected((YzdYjInfoDetailCallback) this.target, (XResultData) this.payload, i);
    }
}
