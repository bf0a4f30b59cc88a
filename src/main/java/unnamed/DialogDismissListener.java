/*
 * Acts as the dismiss listener for dialogs built in DialogUtils. The int mode picks which static
 * DialogUtils handler receives the dialog interface. No other state is kept, so each handler gets
 * only the dialog interface.
 */
package unnamed;

import android.content.DialogInterface;

import com.norvotec.jd831.utils.DialogUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Modes 0 to 7 each pick one named handler. Every other value, including 8 or a negative
        // number, reaches the call-dialog handler. Some handler names say cancel, but here they
        // run on dismiss.
        switch (this.mode) {
            case 0:
                DialogUtils.dismissSureOptions2OnDismiss(dialogInterface);
                return;
            case 1:
                DialogUtils.dismissSaveMuBanOnDismiss(dialogInterface);
                return;
            case 2:
                DialogUtils.dismissSureOptionsOnCancel(dialogInterface);
                return;
            case 3:
                DialogUtils.dismissMuBanListOnDismiss(dialogInterface);
                return;
            case 4:
                DialogUtils.dismissFirstRegisterOnDismiss(dialogInterface);
                return;
            case 5:
                DialogUtils.dismissSureOptions2CenterOnDismiss(dialogInterface);
                return;
            case 6:
                DialogUtils.dismissMuBanListOnDismiss2(dialogInterface);
                return;
            case 7:
                DialogUtils.dismissVideoErrorOnCancel(dialogInterface);
                return;
            default:
                DialogUtils.dismissCallDialogOnCancel(dialogInterface);
                return;
        }
    }
}
