/*
 * Turns a dialog button click into a call to a static AreaPickerViewCustomDialog handler, passing
 * the dialog and the clicked view. An instance always calls the same handler, so telling the two
 * buttons apart needs two separate instances with different modes.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewCustomDialog;

/**
 * Click listener for AreaPickerViewCustomDialog.
 * mode 0 = onCancelClicked, other = onConfirmClicked.
 */
public final class AreaPickerDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final AreaPickerViewCustomDialog dialog;

    public AreaPickerDialogClickListener(AreaPickerViewCustomDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                AreaPickerViewCustomDialog.onCancelClicked(dialog, view);
                break;
            default:
                AreaPickerViewCustomDialog.onConfirmClicked(dialog, view);
                break;
        }
    }
}
