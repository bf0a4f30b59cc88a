/*
 * Forwards a click to the area picker dialog's cancel or confirm handler, passing along the dialog
 * captured at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerView5Dialog;

public final class AreaPickerClickListener implements View.OnClickListener {
    public final int type;
    public final AreaPickerView5Dialog dialog;

    public AreaPickerClickListener(AreaPickerView5Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects cancel; every other value selects confirm.
        switch (this.type) {
            case 0:
                AreaPickerView5Dialog.onCancelClick(this.dialog, view);
                return;
            default:
                AreaPickerView5Dialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
