package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.video.AreaPickerView6Dialog;

public final class AreaPickerView6ClickListener implements View.OnClickListener {

    public final AreaPickerView6Dialog dialog;
    public final int mode;

    public AreaPickerView6ClickListener(AreaPickerView6Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Here mode 0 is cancel and any other value confirms, the opposite of the sure and cancel
        // listeners on the other dialogs.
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
