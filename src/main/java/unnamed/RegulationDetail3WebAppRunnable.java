/*
 * Runnable that calls one of two static helpers on RegulationDetailActivity3.WebAppInterface with
 * the stored instance. actionId 0 runs c, and any other value runs a.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity3;

public final class RegulationDetail3WebAppRunnable
implements Runnable {
    /**
     * Fixed at construction, so posting the same Runnable again repeats the same branch.
     */
    public final int actionId;
    public final RegulationDetailActivity3.WebAppInterface webInterface;

    public RegulationDetail3WebAppRunnable(RegulationDetailActivity3.WebAppInterface webAppInterface, int actionId) {
        this.actionId = actionId;
        this.webInterface = webAppInterface;
    }

    @Override
    public final void run() {
        if (this.actionId != 0) {
            RegulationDetailActivity3.WebAppInterface.a(this.webInterface);
            return;
        }
        RegulationDetailActivity3.WebAppInterface.c(this.webInterface);
    }
}
