package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewDialog;

public final class AreaPickerViewClickListener implements View.OnClickListener {
    // Picks which click handler of the dialog is called
    public final int selector;
    public final AreaPickerViewDialog dialog;

    public AreaPickerViewClickListener(AreaPickerViewDialog areaPickerViewDialog, int i) {
        this.selector = i;
        this.dialog = areaPickerViewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        AreaPickerViewDialog areaPickerViewDialog = this.dialog;
        // Only selector 0 reaches the primary handler of the dialog. Every other value, negatives
        // included, goes to the secondary one.
        if (i != 0) {
            AreaPickerViewDialog.onSecondaryClick(areaPickerViewDialog, view);
        } else {
            AreaPickerViewDialog.onPrimaryClick(areaPickerViewDialog, view);
        }
    }
}
