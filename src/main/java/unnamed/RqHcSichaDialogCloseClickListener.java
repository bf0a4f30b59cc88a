/*
 * Click listener that holds only a Dialog and forwards clicks to one of two static
 * RqHcSichaActivity handlers. actionId 0 calls onDeleteCancelClick, and any other value calls
 * onTipCloseClick. No activity instance is stored, so the handlers receive only the dialog and the
 * clicked view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

public final class RqHcSichaDialogCloseClickListener
implements View.OnClickListener {
    public final int actionId;
    public final Dialog dialog;

    public RqHcSichaDialogCloseClickListener(Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.actionId != 0) {
            RqHcSichaActivity.onTipCloseClick(this.dialog, view);
            return;
        }
        RqHcSichaActivity.onDeleteCancelClick(this.dialog, view);
    }
}
