/*
 * Forwards a click on the start-or-end area picker dialog to its cancel or confirm handler,
 * passing the dialog captured at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewStartOrEndDialog;

public final class AreaStartEndClickListener implements View.OnClickListener {
    public final int type;
    public final AreaPickerViewStartOrEndDialog dialog;

    public AreaStartEndClickListener(AreaPickerViewStartOrEndDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 means cancel; every other type value means confirm.
        switch (this.type) {
            case 0:
                AreaPickerViewStartOrEndDialog.onCancelClick(this.dialog, view);
                return;
            default:
                AreaPickerViewStartOrEndDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
