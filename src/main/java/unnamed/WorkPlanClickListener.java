package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.workplan.WorkPlanInfoActivity;
import com.norvotec.jd831.ui.works.workplan.WorkPlanListActivity;

/**
 * Typed as XBaseActivity because one class serves two screens; the cast in each branch must match
 * the index given.
 */
public final class WorkPlanClickListener implements View.OnClickListener {
    public final int index;
    public final XBaseActivity activity;

    public WorkPlanClickListener(XBaseActivity xBaseActivity, int n) {
        this.index = n;
        this.activity = xBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        XBaseActivity xBaseActivity = this.activity;
        // 0 deletes and 1 edits, both on WorkPlanInfoActivity. Any other index opens the add
        // screen and needs a WorkPlanListActivity.
        switch (n) {
            default: {
                WorkPlanListActivity.openAddPlan((WorkPlanListActivity)xBaseActivity, view);
                return;
            }
            case 1: {
                WorkPlanInfoActivity.editWorkPlan((WorkPlanInfoActivity)xBaseActivity, view);
                return;
            }
            case 0: 
        }
        WorkPlanInfoActivity.deleteWorkPlan((WorkPlanInfoActivity)xBaseActivity, view);
    }
}
