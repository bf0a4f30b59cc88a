/*
 * Sends clicks in the area picker dialog to its primary handler when kind is 0 and to its
 * secondary handler for every other kind, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewAllDialog;

public final class AreaPickerViewAllClickListener implements View.OnClickListener {
    public final AreaPickerViewAllDialog dialog;
    public final int kind;

    public AreaPickerViewAllClickListener(AreaPickerViewAllDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AreaPickerViewAllDialog.onPrimaryClick(this.dialog, view);
                return;
            // Negative and larger kind values also end up here.
            default:
                AreaPickerViewAllDialog.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
