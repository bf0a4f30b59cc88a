/*
 * One listener class covers four buttons of WorkPlanNeiRongActivity, and each instance is fixed to
 * one button by mode. Mode 0 saves, 1 adds a row, 2 runs onMuBanListClick, and any other value
 * runs onSaveMuBanClick.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.workplan.WorkPlanNeiRongActivity;

public final class WorkPlanContentClickListener implements View.OnClickListener {

    public final WorkPlanNeiRongActivity activity;
    public final int mode;

    public WorkPlanContentClickListener(WorkPlanNeiRongActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only values above 2 reach the default, so a negative mode also lands on
        // onSaveMuBanClick.
        switch (mode) {
            case 0:
                WorkPlanNeiRongActivity.onSaveClick(activity, v);
                break;
            case 1:
                WorkPlanNeiRongActivity.onAddRowClick(activity, v);
                break;
            case 2:
                WorkPlanNeiRongActivity.onMuBanListClick(activity, v);
                break;
            default:
                WorkPlanNeiRongActivity.onSaveMuBanClick(activity, v);
                break;
        }
    }
}
