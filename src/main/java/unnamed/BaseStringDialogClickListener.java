/*
 * Routes a view click to one of two static handlers on BaseStringDialog, chosen by the selector
 * set at construction, passing the dialog and clicked view along.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.BaseStringDialog;

public final class BaseStringDialogClickListener implements View.OnClickListener {
    // Picks which click handler of the dialog is called
    public final int selector;
    public final BaseStringDialog dialog;

    public BaseStringDialogClickListener(BaseStringDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects onPrimaryClick; any other value selects onSecondaryClick.
        if (this.selector != 0) {
            BaseStringDialog.onSecondaryClick(this.dialog, view);
        } else {
            BaseStringDialog.onPrimaryClick(this.dialog, view);
        }
    }
}
