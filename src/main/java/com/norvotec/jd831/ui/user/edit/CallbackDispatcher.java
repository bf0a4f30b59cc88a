/*
 * Routes a task-approval success result to one of two static handlers, chosen by the int type
 * fixed at construction. Type 0 casts the stored callback to PeopleStatusAddCallback, and any
 * other type casts it to PeopleStatusSaveCallback, so the callback passed in must match its type
 * or the cast throws ClassCastException.
 */
package com.norvotec.jd831.ui.user.edit;

import com.lannelix.base.net.XHttpResponseCallBack;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class CallbackDispatcher implements TaskApprovalFactory.OnTaskShenPiCallback {

    static final int TYPE_ALTERED = 0;
    /**
     * Selects the handler in onSuccess; it is final, so one instance always routes the same way.
     */
    public final int callbackType;
    public final XHttpResponseCallBack callback;

    public CallbackDispatcher(XHttpResponseCallBack callback, int callbackType) {
        this.callbackType = callbackType;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String result) {
        switch (callbackType) {
            case TYPE_ALTERED:
                PeopleStatusAddCallback.handleAddSuccess((PeopleStatusAddCallback) callback, result);
                break;
            // Any type other than TYPE_ALTERED, not only one value, goes to handleAddSuccess of the second callback.
            default:
                PeopleStatusSaveCallback.handleAddSuccess((PeopleStatusSaveCallback) callback, result);
                break;
        }
    }
}
