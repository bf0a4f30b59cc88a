/*
 * Sends each click on the MdjfAddActivity form to a static handler on that activity, with
 * caseIndex choosing the field: 0 dispute type, 1 reason, 2 mediation time, 3 mediator, 4 result,
 * 5 history toggle. Any other index, not only 6, submits the form, so a wrong index triggers a
 * submit rather than an error.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.mdjf.MdjfAddActivity;

public final class MdjfAddClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final MdjfAddActivity activity;

    public MdjfAddClickListener(MdjfAddActivity mdjfAddActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = mdjfAddActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                MdjfAddActivity.onDisputeTypeClick(this.activity, view);
                return;
            }
            case 1: {
                MdjfAddActivity.onDisputeReasonClick(this.activity, view);
                return;
            }
            case 2: {
                MdjfAddActivity.onMediationTimeClick(this.activity, view);
                return;
            }
            case 3: {
                MdjfAddActivity.onMediatorClick(this.activity, view);
                return;
            }
            case 4: {
                MdjfAddActivity.onMediationResultClick(this.activity, view);
                return;
            }
            case 5: {
                MdjfAddActivity.onHistoryToggleClick(this.activity, view);
                return;
            }
        }
        MdjfAddActivity.onSubmitClick(this.activity, view);
    }
}
