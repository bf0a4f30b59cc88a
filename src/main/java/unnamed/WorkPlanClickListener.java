/*
 * Click listener shared by the work plan list and info screens, holding the activity as
 * XBaseActivity and casting it per index. Index 0 deletes and 1 edits on WorkPlanInfoActivity, and
 * any other index opens add-plan on WorkPlanListActivity.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.workplan.WorkPlanInfoActivity;
import com.norvotec.jd831.ui.works.workplan.WorkPlanListActivity;

public final class WorkPlanClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Must be the activity type the index expects, or the cast in onClick throws
     * ClassCastException.
     */
    public final XBaseActivity activity;

    public WorkPlanClickListener(XBaseActivity xBaseActivity, int index) {
        this.index = index;
        this.activity = xBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            default: {
                WorkPlanListActivity.openAddPlan((WorkPlanListActivity)this.activity, view);
                return;
            }
            case 1: {
                WorkPlanInfoActivity.editWorkPlan((WorkPlanInfoActivity)this.activity, view);
                return;
            }
            case 0: 
        }
        WorkPlanInfoActivity.deleteWorkPlan((WorkPlanInfoActivity)this.activity, view);
    }
}
