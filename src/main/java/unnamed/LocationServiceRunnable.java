/*
 * Wraps one of two static LocationService routines as a Runnable, chosen by the action code, with
 * the service as its only input.
 */
package unnamed;

import com.norvotec.jd831.service.LocationService;

public final class LocationServiceRunnable implements Runnable {
    public final int action;
    public final LocationService service;

    public LocationServiceRunnable(LocationService locationService, int action) {
        this.action = action;
        this.service = locationService;
    }

    @Override
    public final void run() {
        // Only 0 runs runUploadLoop; any other code runs runOnDestroyUpload.
        switch (this.action) {
            case 0:
                LocationService.runUploadLoop(this.service);
                return;
            default:
                LocationService.runOnDestroyUpload(this.service);
                return;
        }
    }
}
