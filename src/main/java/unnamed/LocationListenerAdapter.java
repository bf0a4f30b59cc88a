/*
 * Bridges the map SDK's location listener to a location service. Each location update is passed,
 * together with the stored code and the caller's callback, to a static handler on the service.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.norvotec.jd831.utils.GpsLocationService;

public final class LocationListenerAdapter implements AMapLocationListener {
    public final GpsLocationService service;
    public final GpsLocationService.LocationCallback callback;
    /**
     * Fixed per adapter and passed unchanged with every update, so one adapter always reports
     * under the same code.
     */
    public final int code;

    public LocationListenerAdapter(int code, GpsLocationService.LocationCallback locationCallback, GpsLocationService gpsLocationService) {
        this.service = gpsLocationService;
        this.code = code;
        this.callback = locationCallback;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        GpsLocationService.onAmapLocationResult(service, this.code, this.callback, aMapLocation);
    }
}
