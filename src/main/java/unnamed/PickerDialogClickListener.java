/*
 * Serves buttons of two dialog classes through one listener. The dialog is held as a plain Dialog
 * and cast according to the mode at click time.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.norvotec.jd831.widget.AreaPickerView1Dialog;
import com.norvotec.jd831.widget.BaseStringListDialog;

// Click listener for dialog buttons; the mode also selects the dialog type
public final class PickerDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public PickerDialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 and 1 need an AreaPickerView1Dialog, and any other value needs a
        // BaseStringListDialog. A mismatched dialog throws ClassCastException on click.
        switch (mode) {
            case 0: AreaPickerView1Dialog.onCancelClick((AreaPickerView1Dialog) dialog, v); break;
            case 1: AreaPickerView1Dialog.onConfirmClick((AreaPickerView1Dialog) dialog, v); break;
            default: BaseStringListDialog.onCancelClick((BaseStringListDialog) dialog, v); break;
        }
    }
}
