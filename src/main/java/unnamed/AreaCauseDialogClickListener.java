/*
 * Forwards a view click to one of two static handlers on the AreaPickerViewCauseDialog it was
 * built with, chosen by the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewCauseDialog;

public final class AreaCauseDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AreaPickerViewCauseDialog dialog;

    public AreaCauseDialogClickListener(AreaPickerViewCauseDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 means cancel. Any other code, including a negative one, confirms.
        switch (this.action) {
            case 0:
                AreaPickerViewCauseDialog.onCancelClick(this.dialog, view);
                return;
            default:
                AreaPickerViewCauseDialog.onSureClick(this.dialog, view);
                return;
        }
    }
}
