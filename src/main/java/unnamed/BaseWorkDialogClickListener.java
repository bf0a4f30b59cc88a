/*
 * Sends a BaseWorkDialog button click to its sure or cancel handler, chosen once by the mode
 * stored at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.BaseWorkDialog;

public final class BaseWorkDialogClickListener implements View.OnClickListener {
    public final BaseWorkDialog dialog;
    public final int mode;

    public BaseWorkDialogClickListener(BaseWorkDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 confirms; every other value, including 1 or -1, cancels.
        switch (mode) {
            case 0: BaseWorkDialog.onSureClick(dialog, v); break;
            default: BaseWorkDialog.onCancelClick(dialog, v); break;
        }
    }
}
