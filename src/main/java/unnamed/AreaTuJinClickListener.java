/*
 * Forwards a click on this area picker dialog to its cancel or confirm handler, passing the dialog
 * captured at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewTuJinDialog;

public final class AreaTuJinClickListener implements View.OnClickListener {
    public final int type;
    public final AreaPickerViewTuJinDialog dialog;

    public AreaTuJinClickListener(AreaPickerViewTuJinDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 means cancel; any other type value means confirm.
        switch (this.type) {
            case 0:
                AreaPickerViewTuJinDialog.onCancelClick(this.dialog, view);
                return;
            default:
                AreaPickerViewTuJinDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
