/*
 * Click listener for the cancel and confirm buttons of the permission, notification-permission,
 * network-error and login-failure dialogs in XDialogUtils. It keeps the OnResult callback and the
 * dialog, so the static handler chosen by kind receives both with the clicked view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lannelix.base.utils.XDialogUtils;

public final class XDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final XDialogUtils.OnResult result;

    public XDialogClickListener(XDialogUtils.OnResult onResult, Dialog dialog, int kind) {
        this.kind = kind;
        this.result = onResult;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Even kinds 0, 2 and 4 go to cancel handlers and odd kinds 1, 3 and 5 go to confirm
        // handlers. The login-failure pair reverses this: 6 is confirm, and any other value,
        // including 7, is cancel.
        switch (this.kind) {
            case 0:
                XDialogUtils.onPermissionsCancel(this.result, this.dialog, view);
                return;
            case 1:
                XDialogUtils.onPermissionsConfirm(this.result, this.dialog, view);
                return;
            case 2:
                XDialogUtils.onNotifyPermissionsCancel(this.result, this.dialog, view);
                return;
            case 3:
                XDialogUtils.onNotifyPermissionsConfirm(this.result, this.dialog, view);
                return;
            case 4:
                XDialogUtils.onNetErrorCancel(this.result, this.dialog, view);
                return;
            case 5:
                XDialogUtils.onNetErrorConfirm(this.result, this.dialog, view);
                return;
            case 6:
                XDialogUtils.onLoginFailureConfirm(this.result, this.dialog, view);
                return;
            default:
                XDialogUtils.onLoginFailureCancel(this.result, this.dialog, view);
                return;
        }
    }
}
