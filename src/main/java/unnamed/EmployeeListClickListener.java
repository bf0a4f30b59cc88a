/*
 * Sends EmployeeListActivity clicks to its static back or add handler, passing the captured
 * activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.EmployeeListActivity;

/** Click listener for EmployeeListActivity; {@code kind} selects the handler. */
public final class EmployeeListClickListener implements View.OnClickListener {

    public final int kind;
    public final EmployeeListActivity activity;

    public EmployeeListClickListener(EmployeeListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 means back; every other value means add.
        switch (kind) {
            case 0: EmployeeListActivity.onBackClicked(activity, v); break;
            default: EmployeeListActivity.onAddClicked(activity, v); break;
        }
    }
}
