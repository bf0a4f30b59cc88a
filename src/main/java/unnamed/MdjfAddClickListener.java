package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.mdjf.MdjfAddActivity;

/**
 * Each form control gets an instance with its own index: 0 to 5 open pickers or toggles.
 */
public final class MdjfAddClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final MdjfAddActivity activity;

    public MdjfAddClickListener(MdjfAddActivity mdjfAddActivity, int n) {
        this.caseIndex = n;
        this.activity = mdjfAddActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.caseIndex;
        MdjfAddActivity mdjfAddActivity = this.activity;
        switch (n) {
            case 0: {
                MdjfAddActivity.onDisputeTypeClick(mdjfAddActivity, view);
                return;
            }
            case 1: {
                MdjfAddActivity.onDisputeReasonClick(mdjfAddActivity, view);
                return;
            }
            case 2: {
                MdjfAddActivity.onMediationTimeClick(mdjfAddActivity, view);
                return;
            }
            case 3: {
                MdjfAddActivity.onMediatorClick(mdjfAddActivity, view);
                return;
            }
            case 4: {
                MdjfAddActivity.onMediationResultClick(mdjfAddActivity, view);
                return;
            }
            case 5: {
                MdjfAddActivity.onHistoryToggleClick(mdjfAddActivity, view);
                return;
            }
        }
        // Every index outside 0 to 5 submits the form, so a new control needs a new case before
        // this line.
        MdjfAddActivity.onSubmitClick(mdjfAddActivity, view);
    }
}
