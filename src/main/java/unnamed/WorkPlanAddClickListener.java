/*
 * Sends clicks on the work plan add screen to six static handlers on the activity, chosen by id.
 * The clicked view is passed along to each.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.workplan.WorkPlanAddActivity;

public final class WorkPlanAddClickListener implements View.OnClickListener {
    public final WorkPlanAddActivity activity;
    // Selects which handler this listener forwards to.
    public final int id;

    public WorkPlanAddClickListener(WorkPlanAddActivity workPlanAddActivity, int id) {
        this.id = id;
        this.activity = workPlanAddActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 4 are matched explicitly. Any other id, such as 5 or above, calls
        // openRemarkInput, so a new button's id must not reuse one of 0 to 4.
        switch (this.id) {
            case 0:
                WorkPlanAddActivity.openDrugHistoryInput(this.activity, view);
                return;
            case 1:
                WorkPlanAddActivity.openFirstYearPlanInput(this.activity, view);
                return;
            case 2:
                WorkPlanAddActivity.openSecondYearPlanInput(this.activity, view);
                return;
            case 3:
                WorkPlanAddActivity.openThirdYearPlanInput(this.activity, view);
                return;
            case 4:
                WorkPlanAddActivity.onSubmitClick(this.activity, view);
                return;
            default:
                WorkPlanAddActivity.openRemarkInput(this.activity, view);
                return;
        }
    }
}
