/*
 * Maps clicks on TransportPermitEditActivity views to eight static handlers by caseIndex,
 * forwarding the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.add.TransportPermitEditActivity;

public final class TransportPermitEditClickListener implements View.OnClickListener {

    /**
     * Values 0 through 6 select the first to seventh view handlers in order. Any other value,
     * including a negative one such as -1 or a larger one such as 7, reaches onOtherViewClick.
     */
    public final int caseIndex;

    public final TransportPermitEditActivity activity;

    public TransportPermitEditClickListener(TransportPermitEditActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so no later handler runs; only unmatched indexes
        // reach the final line.
        switch (this.caseIndex) {
            case 0: {
                TransportPermitEditActivity.onFirstViewClick(this.activity, view);
                return;
            }
            case 1: {
                TransportPermitEditActivity.onSecondViewClick(this.activity, view);
                return;
            }
            case 2: {
                TransportPermitEditActivity.onThirdViewClick(this.activity, view);
                return;
            }
            case 3: {
                TransportPermitEditActivity.onFourthViewClick(this.activity, view);
                return;
            }
            case 4: {
                TransportPermitEditActivity.onFifthViewClick(this.activity, view);
                return;
            }
            case 5: {
                TransportPermitEditActivity.onSixthViewClick(this.activity, view);
                return;
            }
            case 6: {
                TransportPermitEditActivity.onSeventhViewClick(this.activity, view);
                return;
            }
        }
        TransportPermitEditActivity.onOtherViewClick(this.activity, view);
    }
}
