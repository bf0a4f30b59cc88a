package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewCauseDialog;

/**
 * Shared by the dialog's cancel and confirm buttons.
 */
public final class AreaCauseDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AreaPickerViewCauseDialog dialog;

    public AreaCauseDialogClickListener(AreaPickerViewCauseDialog areaPickerViewCauseDialog, int action) {
        this.action = action;
        this.dialog = areaPickerViewCauseDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AreaPickerViewCauseDialog areaPickerViewCauseDialog = this.dialog;
        // Only 0 cancels. Any other value, not just 1, confirms.
        switch (action) {
            case 0:
                AreaPickerViewCauseDialog.onCancelClick(areaPickerViewCauseDialog, view);
                return;
            default:
                AreaPickerViewCauseDialog.onSureClick(areaPickerViewCauseDialog, view);
                return;
        }
    }
}
