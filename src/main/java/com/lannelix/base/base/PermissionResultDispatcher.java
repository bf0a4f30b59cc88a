package com.lannelix.base.base;

import com.lannelix.base.utils.XDialogUtils;

import java.util.List;

/**
 * Routes a permissions-error dialog result to the owner that opened it. The kind fixes both the
 * owner's cast type and the argument's type.
 */
public final class PermissionResultDispatcher implements XDialogUtils.OnResult {
    public final Object argument;
    public final int kind;

    public final Object target;

    /**
     * The target and argument are not checked here. They must match the types that the given kind
     * casts them to in onSuccess.
     */
    public PermissionResultDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onSuccess(String text, String object) {
        int currentKind = this.kind;
        Object arg = this.argument;
        Object owner = this.target;
        switch (currentKind) {
            // Kinds 0 to 7 expect a List argument, and kinds 8 to 10 expect a String[]. A mismatch
            // throws ClassCastException when the dialog returns.
            case 0:
                XBase1DeniedDialogCallback.dispatchDeniedLambda((XBase1DeniedDialogCallback) owner, (List) arg, text, object);
                return;
            case 1:
                XBase3DeniedDialogCallback.onDeniedDialogDismissed((XBase3DeniedDialogCallback) owner, (List) arg, text, object);
                return;
            case 2:
                XBaseDeniedDialogCallback.onDeniedDialogDismissed((XBaseDeniedDialogCallback) owner, (List) arg, text, object);
                return;
            case 3:
                ChatDeniedDialogCallback.handleDeniedResult((ChatDeniedDialogCallback) owner, (List) arg, text, object);
                return;
            case 4:
                FragmentDeniedDialogCallback.handleDeniedResult((FragmentDeniedDialogCallback) owner, (List) arg, text, object);
                return;
            case 5:
                XBaseLocaPermissionCallback.dispatchDeniedCallback((XBaseLocaPermissionCallback) owner, (List) arg, text, object);
                return;
            case 6:
                XBase1Activity.dispatchPermissionResultLambda((XBase1Activity) owner, (List) arg, text, object);
                return;
            case 7:
                XBase3Activity.forwardPermissionStart((XBase3Activity) owner, (List) arg, text, object);
                return;
            case 8:
                XBaseActivity.onPermissionDialogDismissed((XBaseActivity) owner, (String[]) arg, text, object);
                return;
            case 9:
                XBaseChatActivity.handlePermissionsResult((XBaseChatActivity) owner, (String[]) arg, text, object);
                return;
            case 10:
                XBaseFragment.handlePermissionsResult((XBaseFragment) owner, (String[]) arg, text, object);
                return;
            default:
                // Every kind not listed above lands here, including the 11 used by
                // XBaseLocaActivity. The target must then be an XBaseLocaActivity and the argument
                // a String[].
                XBaseLocaActivity.handlePermissionResult((XBaseLocaActivity) owner, (String[]) arg, text, object);
                return;
        }
    }
}
