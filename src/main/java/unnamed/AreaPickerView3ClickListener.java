/*
 * Click listener for an AreaPickerView3Dialog. It passes the dialog and the clicked view to one of
 * two static handlers on that class, selected by the kind given to the constructor.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerView3Dialog;

public final class AreaPickerView3ClickListener implements View.OnClickListener {
    public final AreaPickerView3Dialog dialog;
    public final int kind;

    public AreaPickerView3ClickListener(AreaPickerView3Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 reaches onCancelClick, and every other value reaches confirmSelection.
        switch (this.kind) {
            case 0:
                AreaPickerView3Dialog.onCancelClick(this.dialog, view);
                return;
            default:
                AreaPickerView3Dialog.confirmSelection(this.dialog, view);
                return;
        }
    }
}
