/*
 * Wraps one of four RegulationDetailActivity2 steps as a Runnable, so it runs whenever and
 * wherever that Runnable is executed. taskIndex 0 handles reaching the bottom, 1 a failed PDF
 * download, and 2 the minimum reading time passing. Any other value enables the confirm button UI.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity2;

public final class RegulationDetailTask implements Runnable {

    public final int taskIndex;

    public final RegulationDetailActivity2 activity;

    public RegulationDetailTask(RegulationDetailActivity2 regulationDetailActivity2, int taskIndex) {
        this.taskIndex = taskIndex;
        this.activity = regulationDetailActivity2;
    }

    @Override
    public final void run() {
        switch (this.taskIndex) {
            case 0: {
                RegulationDetailActivity2.onReachedBottom(this.activity);
                return;
            }
            case 1: {
                RegulationDetailActivity2.onPdfDownloadFailed(this.activity);
                return;
            }
            case 2: {
                RegulationDetailActivity2.onMinReadTimeElapsed(this.activity);
                return;
            }
        }
        RegulationDetailActivity2.enableConfirmButtonUi(this.activity);
    }
}
