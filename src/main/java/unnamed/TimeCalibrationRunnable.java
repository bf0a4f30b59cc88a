/*
 * Runnable that reports the outcome of a time calibration to a stored callback through
 * TimeSyncUtils, with the index deciding whether success or failure is reported.
 */
package unnamed;

import com.norvotec.jd831.utils.TimeSyncUtils;

public final class TimeCalibrationRunnable implements Runnable {
    public final int index;
    public final TimeSyncUtils.TimeCalibrationCallback callback;

    public TimeCalibrationRunnable(TimeSyncUtils.TimeCalibrationCallback timeCalibrationCallback, int index) {
        this.index = index;
        this.callback = timeCalibrationCallback;
    }

    @Override
    public final void run() {
        // Only index 0 reports success; every other value reports failure.
        switch (this.index) {
            case 0:
                TimeSyncUtils.reportCalibrationSuccess(this.callback);
                return;
            default:
                TimeSyncUtils.reportCalibrationFailure(this.callback);
                return;
        }
    }
}
