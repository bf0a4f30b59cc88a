/*
 * Gives a BaseMenuDialog two click behaviours through one class. The stored index decides whether
 * a click reaches onMenuItemClick or onDismissClick, and each handler gets the dialog and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.BaseMenuDialog;

// Dispatches a click to the handler selected by index.
public final class BaseMenuClickListener implements View.OnClickListener {
    public final int index;
    public final BaseMenuDialog dialog;

    public BaseMenuClickListener(final BaseMenuDialog dialog, final int index) {
        super();
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final android.view.View v) {
        // Only 0 selects onMenuItemClick; any other index, not just 1, selects onDismissClick.
        switch (this.index) {
            case 0:
                BaseMenuDialog.onMenuItemClick(this.dialog, v);
                break;
            default:
                BaseMenuDialog.onDismissClick(this.dialog, v);
                break;
        }
    }
}
