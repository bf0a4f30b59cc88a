/*
 * Gives three activities one click-listener class for their AlertDialog buttons. The dialog is
 * stored with an action code, and each click passes it and the view to the selected activity's
 * static handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.EmployeeListActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcTaskDetailActivity;

public final class RqHcDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public RqHcDialogClickListener(AlertDialog alertDialog, int action) {
        this.action = action;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 reach different activities; every other code goes to
        // RqHcTaskDetailActivity.onQianShouCancelClick.
        switch (this.action) {
            case 0:
                EmployeeListActivity.dismissDialog(this.dialog, view);
                return;
            case 1:
                RqHcListActivity.dismissDialog(this.dialog, view);
                return;
            default:
                RqHcTaskDetailActivity.onQianShouCancelClick(this.dialog, view);
                return;
        }
    }
}
