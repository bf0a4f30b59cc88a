/*
 * Click listener for RqHcSichaActivity that forwards the clicked view to one of seven static
 * handlers on the activity, chosen by an index fixed at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

public final class RqHcSichaClickListener implements View.OnClickListener {
    public final int index;
    public final RqHcSichaActivity activity;

    public RqHcSichaClickListener(RqHcSichaActivity rqHcSichaActivity, int index) {
        this.index = index;
        this.activity = rqHcSichaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indexes 0 through 5 have named handlers; 6 and every other unmatched value, negatives
        // included, go to onAddEmployeeClick.
        switch (this.index) {
            case 0:
                RqHcSichaActivity.onRelatedCasesAddClick(this.activity, view);
                return;
            case 1:
                RqHcSichaActivity.onSaveClick(this.activity, view);
                return;
            case 2:
                RqHcSichaActivity.onEnterpriseDetailClick(this.activity, view);
                return;
            case 3:
                RqHcSichaActivity.onAlertToggleClick(this.activity, view);
                return;
            case 4:
                RqHcSichaActivity.onFlowToggleClick(this.activity, view);
                return;
            case 5:
                RqHcSichaActivity.onAutoFillClick(this.activity, view);
                return;
            default:
                RqHcSichaActivity.onAddEmployeeClick(this.activity, view);
                return;
        }
    }
}
