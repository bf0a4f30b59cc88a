/*
 * Click listener that dismisses an AlertDialog through one of three static methods, two on
 * RongQiDamageWarningDialog and one on RongQiQrCodeDialog, picked by mode.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiDamageWarningDialog;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiQrCodeDialog;

public final class RongQiDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public RongQiDialogClickListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 pick the single-button and generic warning dismissals; any other value
        // goes to the QR code dialog handler.
        switch (this.mode) {
            case 0:
                RongQiDamageWarningDialog.dismissSingleButtonDialog(this.dialog, view);
                return;
            case 1:
                RongQiDamageWarningDialog.dismissGenericDialog(this.dialog, view);
                return;
            default:
                RongQiQrCodeDialog.dismissQrDialog(this.dialog, view);
                return;
        }
    }
}
