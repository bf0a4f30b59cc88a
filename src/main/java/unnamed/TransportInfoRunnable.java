/*
 * A Runnable for TransportInfoActivity whose mode picks the work: 0 scrolls to the confirmed
 * status, and any other value shows the decode-failed toast.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;

public final class TransportInfoRunnable implements Runnable {

    public final TransportInfoActivity activity;
    public final int mode;

    public TransportInfoRunnable(TransportInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                TransportInfoActivity.scrollToConfirmedStatus(activity);
                break;
            default:
                TransportInfoActivity.showDecodeFailedToast(activity);
                break;
        }
    }
}
