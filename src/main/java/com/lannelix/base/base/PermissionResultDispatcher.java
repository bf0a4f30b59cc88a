/*
 * Routes a dialog result to one of several permission handlers, picked by an integer kind fixed at
 * construction. The creator passes the kind, the object that owns the dialog and the permission
 * list. When the dialog reports back through onSuccess, the target and argument are cast to the
 * types that kind expects. The text and object are then forwarded unchanged to that type's static
 * handler.
 */
package com.lannelix.base.base;

import com.lannelix.base.utils.XDialogUtils;

import java.util.List;

public final class PermissionResultDispatcher implements XDialogUtils.OnResult {
    /**
     * Permissions the chosen handler receives: a List for kinds 0 to 7, and a String array for
     * kind 8 and above.
     */
    public final Object argument;
    /**
     * Selects the branch in onSuccess; kinds 0 to 10 each map to one handler, and every other
     * value, such as 11 from XBaseLocaActivity, falls to the default branch.
     */
    public final int kind;

    /**
     * Object the handler acts on; its class must match the kind, because each branch casts it
     * without a check and a mismatch throws ClassCastException.
     */
    public final Object target;

    public PermissionResultDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onSuccess(String text, String object) {
        // Each case returns right after forwarding, so exactly one handler runs per result.
        switch (this.kind) {
            case 0:
                XBase1DeniedDialogCallback.dispatchDeniedLambda((XBase1DeniedDialogCallback) this.target, (List) this.argument, text, object);
                return;
            case 1:
                XBase3DeniedDialogCallback.onDeniedDialogDismissed((XBase3DeniedDialogCallback) this.target, (List) this.argument, text, object);
                return;
            case 2:
                XBaseDeniedDialogCallback.onDeniedDialogDismissed((XBaseDeniedDialogCallback) this.target, (List) this.argument, text, object);
                return;
            case 3:
                ChatDeniedDialogCallback.handleDeniedResult((ChatDeniedDialogCallback) this.target, (List) this.argument, text, object);
                return;
            case 4:
                FragmentDeniedDialogCallback.handleDeniedResult((FragmentDeniedDialogCallback) this.target, (List) this.argument, text, object);
                return;
            case 5:
                XBaseLocaPermissionCallback.dispatchDeniedCallback((XBaseLocaPermissionCallback) this.target, (List) this.argument, text, object);
                return;
            case 6:
                XBase1Activity.dispatchPermissionResultLambda((XBase1Activity) this.target, (List) this.argument, text, object);
                return;
            case 7:
                XBase3Activity.forwardPermissionStart((XBase3Activity) this.target, (List) this.argument, text, object);
                return;
            case 8:
                // From kind 8 on, the argument is cast to String[] instead of List, so creators of
                // these kinds must pass an array.
                XBaseActivity.onPermissionDialogDismissed((XBaseActivity) this.target, (String[]) this.argument, text, object);
                return;
            case 9:
                XBaseChatActivity.handlePermissionsResult((XBaseChatActivity) this.target, (String[]) this.argument, text, object);
                return;
            case 10:
                XBaseFragment.handlePermissionsResult((XBaseFragment) this.target, (String[]) this.argument, text, object);
                return;
            default:
                // Kind 11 lands here and reaches XBaseLocaActivity.onPermissionDialogResult, which
                // opens the permission settings screen when text is empty.
                XBaseLocaActivity.handlePermissionResult((XBaseLocaActivity) this.target, (String[]) this.argument, text, object);
                return;
        }
    }
}
