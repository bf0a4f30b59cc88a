/*
 * Routes a view click to one of two static handlers on AreaPickerViewDialog, chosen by the
 * selector set at construction, passing the dialog and the clicked view along.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewDialog;

public final class AreaPickerViewClickListener implements View.OnClickListener {
    // Picks which click handler of the dialog is called
    public final int selector;
    public final AreaPickerViewDialog dialog;

    public AreaPickerViewClickListener(AreaPickerViewDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects onPrimaryClick; every other value selects onSecondaryClick.
        if (this.selector != 0) {
            AreaPickerViewDialog.onSecondaryClick(this.dialog, view);
        } else {
            AreaPickerViewDialog.onPrimaryClick(this.dialog, view);
        }
    }
}
