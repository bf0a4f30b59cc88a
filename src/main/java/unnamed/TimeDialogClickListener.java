/*
 * Click listener for the two buttons of the time dialog.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.TimeDialog;

public final class TimeDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final TimeDialog dialog;

    public TimeDialogClickListener(TimeDialog timeDialog, int mode) {
        this.mode = mode;
        this.dialog = timeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 confirms the chosen time and any other mode cancels. Both handlers get the dialog
        // and the clicked view.
        switch (this.mode) {
            case 0:
                TimeDialog.onSureClick(this.dialog, view);
                return;
            default:
                TimeDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
