/*
 * Click listener for a BaseZiDianDialog's buttons. Mode 0 calls the confirm handler and any other
 * mode calls the cancel handler, each with the dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class ZiDianDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseZiDianDialog dialog;

    public ZiDianDialogClickListener(BaseZiDianDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: BaseZiDianDialog.onSureClick(this.dialog, view); break;
            default: BaseZiDianDialog.onCancelClick(this.dialog, view);
        }
    }
}
