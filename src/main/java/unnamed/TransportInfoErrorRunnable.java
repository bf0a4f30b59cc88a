/*
 * Runnable that hands a stored exception to one of two static helpers on TransportInfoActivity:
 * actionId 0 runs J, and any other value runs r.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;

public final class TransportInfoErrorRunnable
implements Runnable {
    public final int actionId;
    public final TransportInfoActivity activity;
    /**
     * Captured at construction and passed on as is; the runnable neither inspects nor rethrows it.
     */
    public final Exception error;

    public TransportInfoErrorRunnable(TransportInfoActivity transportInfoActivity, Exception exception, int actionId) {
        this.actionId = actionId;
        this.activity = transportInfoActivity;
        this.error = exception;
    }

    @Override
    public final void run() {
        if (this.actionId != 0) {
            TransportInfoActivity.r(this.activity, this.error);
            return;
        }
        TransportInfoActivity.J(this.activity, this.error);
    }
}
