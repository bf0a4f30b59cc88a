/*
 * Forwards a click in the numeric area picker dialog to one of two static handlers, passing the
 * held dialog and the clicked view. Mode 0 selects cancel and every other mode selects confirm.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewNumDialog;

/** AreaPickerViewNumDialog 内按钮点击 Listener 合一 */
public final class AreaPickerViewNumClickListener implements View.OnClickListener {
    public final int mode;
    public final AreaPickerViewNumDialog dialog;
    public AreaPickerViewNumClickListener(AreaPickerViewNumDialog dialog, int mode) { this.mode = mode; this.dialog = dialog; }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: AreaPickerViewNumDialog.onCancelClick(dialog, view); break;
            default: AreaPickerViewNumDialog.onConfirmClick(dialog, view); break;
        }
    }
}
