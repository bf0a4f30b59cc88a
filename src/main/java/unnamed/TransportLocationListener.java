/*
 * Delivers location updates from an AMap location client to either a transport fragment or a
 * parking screen. The client is passed along with each result.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;
import com.norvotec.jd831.ui.works.transport.TransportParkingActivity;

public final class TransportLocationListener implements AMapLocationListener {
    public final int type;
    public final AMapLocationClient client;
    /**
     * Held as Object so both owner kinds can share one field.
     */
    public final Object owner;

    public TransportLocationListener(Object owner, AMapLocationClient aMapLocationClient, int type) {
        this.type = type;
        this.owner = owner;
        this.client = aMapLocationClient;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        // Type 0 casts the owner to QiYeTransportFragment and any other value to
        // TransportParkingActivity. A wrong owner type throws ClassCastException on the first
        // location update.
        switch (this.type) {
            case 0:
                QiYeTransportFragment.onLocationResult((QiYeTransportFragment) this.owner, this.client, aMapLocation);
                return;
            default:
                TransportParkingActivity.onLocationResult((TransportParkingActivity) this.owner, this.client, aMapLocation);
                return;
        }
    }
}
