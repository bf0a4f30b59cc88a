/*
 * Sends a click in an AreaPickerView4Dialog to the dialog's cancel handler when caseIndex is 0,
 * and to its sure handler for any other value, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerView4Dialog;

public final class AreaPickerView4ClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final AreaPickerView4Dialog dialog;

    public AreaPickerView4ClickListener(AreaPickerView4Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                AreaPickerView4Dialog.onCancelClicked(this.dialog, view);
                return;
            }
        }
        AreaPickerView4Dialog.onSureClicked(this.dialog, view);
    }
}
