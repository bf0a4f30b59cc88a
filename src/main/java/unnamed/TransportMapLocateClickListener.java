/*
 * Routes a click to one of two static handlers on TransportMapActivity, passing the LatLng
 * captured at construction along with the activity and the view.
 */
package unnamed;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.norvotec.jd831.ui.works.transport.TransportMapActivity;

public final class TransportMapLocateClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final TransportMapActivity activity;
    /**
     * Fixed per listener, so each map point needs its own instance.
     */
    public final LatLng latLng;

    public TransportMapLocateClickListener(TransportMapActivity transportMapActivity, LatLng latLng, int selector) {
        this.selector = selector;
        this.activity = transportMapActivity;
        this.latLng = latLng;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 picks onPrimaryClick; any other value picks onSecondaryClick.
        if (this.selector != 0) {
            TransportMapActivity.onSecondaryClick(this.activity, this.latLng, view);
        } else {
            TransportMapActivity.onPrimaryClick(this.activity, this.latLng, view);
        }
    }
}
