/*
 * Wraps one of four RegulationDetailActivity actions as a Runnable, chosen by the index given at
 * construction. Each action can then be scheduled and run later against the stored activity.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity;

public final class RegulationDetailRunnable implements Runnable {
    // Selects which activity action this instance runs.
    public final int index;
    public final RegulationDetailActivity activity;

    public RegulationDetailRunnable(RegulationDetailActivity regulationDetailActivity, int index) {
        this.index = index;
        this.activity = regulationDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 0 calls markBottomReached, 1 runEnableConfirmButton and 2 showDownloadFailed.
        // Index 3 and any other value call enableConfirmButtonOnUi.
        switch (this.index) {
            case 0:
                RegulationDetailActivity.markBottomReached(this.activity);
                return;
            case 1:
                RegulationDetailActivity.runEnableConfirmButton(this.activity);
                return;
            case 2:
                RegulationDetailActivity.showDownloadFailed(this.activity);
                return;
            default:
                RegulationDetailActivity.enableConfirmButtonOnUi(this.activity);
                return;
        }
    }
}
