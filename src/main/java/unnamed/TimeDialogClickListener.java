package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.TimeDialog;

public final class TimeDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final TimeDialog dialog;

    public TimeDialogClickListener(TimeDialog timeDialog, int i) {
        this.mode = i;
        this.dialog = timeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        TimeDialog timeDialog = this.dialog;
        // Mode 0 is the confirm button. Every other value, not just 1, is treated as cancel.
        switch (i) {
            case 0:
                TimeDialog.onSureClick(timeDialog, view);
                return;
            default:
                TimeDialog.onCancelClick(timeDialog, view);
                return;
        }
    }
}
