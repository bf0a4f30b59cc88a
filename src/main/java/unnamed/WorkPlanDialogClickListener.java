/*
 * Forwards a click inside a dialog to one of two handlers on the work plan add screen, passing the
 * screen and the dialog captured at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.norvotec.jd831.ui.works.workplan.WorkPlanAddActivity;

public final class WorkPlanDialogClickListener implements View.OnClickListener {
    public final int type;
    public final WorkPlanAddActivity activity;
    public final Dialog dialog;

    public WorkPlanDialogClickListener(WorkPlanAddActivity workPlanAddActivity, Dialog dialog, int type) {
        this.type = type;
        this.activity = workPlanAddActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the first dialog button handler; every other value selects the second.
        switch (this.type) {
            case 0:
                WorkPlanAddActivity.onFirstDialogButtonClick(this.activity, this.dialog, view);
                return;
            default:
                WorkPlanAddActivity.onSecondDialogButtonClick(this.activity, this.dialog, view);
                return;
        }
    }
}
