/*
 * Forwards a click to one of two static handlers on one of two dialog classes that share a simple
 * name, one in widget.video and one in widget. The constructor used decides which dialog field is
 * set, and the other stays null.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.video.AreaPickerView6Dialog;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class AreaPickerView6ClickListener implements View.OnClickListener {

    public final AreaPickerView6Dialog dialog;
    public final com.norvotec.jd831.widget.AreaPickerView6Dialog widgetDialog;
    public final int mode;

    public AreaPickerView6ClickListener(AreaPickerView6Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.widgetDialog = null;
    }

    public AreaPickerView6ClickListener(com.norvotec.jd831.widget.AreaPickerView6Dialog widgetDialog, int mode) {
        this.mode = mode;
        this.dialog = null;
        this.widgetDialog = widgetDialog;
    }

    @Override
    public void onClick(View v) {
        // Built for the widget dialog: type 0 runs d; any other value runs k.
        if (widgetDialog != null) {
            switch (mode) {
                case 0:
                    com.norvotec.jd831.widget.AreaPickerView6Dialog.d(widgetDialog, v);
                    return;
                default:
                    com.norvotec.jd831.widget.AreaPickerView6Dialog.k(widgetDialog, v);
                    return;
            }
        }
        // Reached whenever widgetDialog is null, which the first constructor always gives. Mode 0
        // goes to onCancelClick and any other value to onConfirmClick, so modes 1 and 5 both
        // confirm.
        switch (mode) {
            case 0:
                AreaPickerView6Dialog.onCancelClick(dialog, v);
                break;
            default:
                AreaPickerView6Dialog.onConfirmClick(dialog, v);
                break;
        }
    }
}
