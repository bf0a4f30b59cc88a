/*
 * Routes a button click in the area picker dialog to a static handler on that dialog, passing the
 * dialog and the clicked view. Mode 0 selects cancel, and any other mode, including negative
 * values, selects confirm.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerView2Dialog;

/** AreaPickerView2Dialog 内按钮点击 Listener 合一 */
public final class AreaPickerView2ClickListener implements View.OnClickListener {
    public final int mode;
    public final AreaPickerView2Dialog dialog;
    public AreaPickerView2ClickListener(AreaPickerView2Dialog dialog, int mode) { this.mode = mode; this.dialog = dialog; }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: AreaPickerView2Dialog.onCancelClicked(dialog, view); break;
            default: AreaPickerView2Dialog.onConfirmClicked(dialog, view); break;
        }
    }
}
