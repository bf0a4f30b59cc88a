/*
 * Runnable that reports an exception on TransportOutboundRecordActivity. Mode 0 calls the
 * processing-error handler and any other mode calls the background-error handler. Holding the
 * activity and the error lets the report go anywhere a Runnable is accepted and run later.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportOutboundRecordActivity;

public final class TransportOutboundErrorTask implements Runnable {
    public final int mode;
    public final TransportOutboundRecordActivity activity;
    public final Exception error;

    public TransportOutboundErrorTask(TransportOutboundRecordActivity it, Exception ex, int mode) {
        this.mode = mode;
        this.activity = it;
        this.error = ex;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: TransportOutboundRecordActivity.showProcessingError(this.activity, this.error); break;
            default: TransportOutboundRecordActivity.showBackgroundError(this.activity, this.error);
        }
    }
}
