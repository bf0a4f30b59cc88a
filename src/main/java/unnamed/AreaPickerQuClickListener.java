/*
 * Click listener for an AreaPickerViewQuDialog. It forwards each click, with the clicked view, to
 * one of two static handlers on the dialog class, chosen by the kind fixed at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewQuDialog;

public final class AreaPickerQuClickListener implements View.OnClickListener {
    public final AreaPickerViewQuDialog dialog;
    public final int kind;

    public AreaPickerQuClickListener(AreaPickerViewQuDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to dismissOnClick, and any other value goes to onSureClick.
        switch (this.kind) {
            case 0:
                AreaPickerViewQuDialog.dismissOnClick(this.dialog, view);
                return;
            default:
                AreaPickerViewQuDialog.onSureClick(this.dialog, view);
                return;
        }
    }
}
