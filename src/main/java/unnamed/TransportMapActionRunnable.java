/*
 * Wraps one of nine static TransportMapActivity actions as a Runnable, with activity and mode
 * fixed at construction. run only dispatches and switches no threads, so the handler runs on
 * whichever thread calls run. Repeated calls always reach the same handler.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportMapActivity;

/**
 * Runnable for TransportMapActivity.
 * mode 0 = reloadTrajectory, 1 = refreshUiIfActive, 2 = reloadTrajectoryIfShown,
 * 3 = refreshOnResume, 4 = refreshData, 5 = applyRunningFromYszt, 6 = applyRunningFromFczt,
 * 7 = updateStatusOnCreate, other = onDataLoaded.
 */
public final class TransportMapActionRunnable implements Runnable {

    public final int mode;
    public final TransportMapActivity activity;

    public TransportMapActionRunnable(TransportMapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The default branch covers 8 and every value outside 0 to 7, so mode 8 and mode -1 both
        // call onDataLoaded.
        switch (mode) {
            case 0:
                TransportMapActivity.reloadTrajectory(activity);
                break;
            case 1:
                TransportMapActivity.refreshUiIfActive(activity);
                break;
            case 2:
                TransportMapActivity.reloadTrajectoryIfShown(activity);
                break;
            case 3:
                TransportMapActivity.refreshOnResume(activity);
                break;
            case 4:
                TransportMapActivity.refreshData(activity);
                break;
            case 5:
                TransportMapActivity.applyRunningFromYszt(activity);
                break;
            case 6:
                TransportMapActivity.applyRunningFromFczt(activity);
                break;
            case 7:
                TransportMapActivity.updateStatusOnCreate(activity);
                break;
            default:
                TransportMapActivity.onDataLoaded(activity);
                break;
        }
    }
}
