/*
 * Holds one of three static calls until run is invoked, and casts its untyped target and extra
 * according to caseIndex.
 */
package unnamed;

import com.norvotec.jd831.ui.works.sewage.JianCeProAddActivity;
import com.norvotec.jd831.utils.GpsLocationService;

public final class GpsLocationTask implements Runnable {

    public final int caseIndex;

    /**
     * For indexes 0 and 1 this must be a GpsLocationService and extra a
     * GpsLocationService.LocationCallback. For any other index it must be a JianCeProAddActivity
     * and extra an int array, or run throws ClassCastException.
     */
    public final Object target;

    public final Object extra;

    /**
     * Passed unchanged in every branch.
     */
    public final int requestCode;

    public GpsLocationTask(Object target, int requestCode, int caseIndex, Object extra) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.extra = extra;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                GpsLocationService.runAmapRetry(this.requestCode, (GpsLocationService.LocationCallback)this.extra, (GpsLocationService)this.target);
                return;
            }
            case 1: {
                GpsLocationService.runAmapRetryAfterError(this.requestCode, (GpsLocationService.LocationCallback)this.extra, (GpsLocationService)this.target);
                return;
            }
        }
        JianCeProAddActivity.onDpCheckDone((JianCeProAddActivity)this.target, (int[])this.extra, this.requestCode);
    }
}
