/*
 * Click listener that carries one map coordinate. Mode 0 sends it to the activity's navigation
 * handler and any other mode to its show-on-map handler, along with the clicked view.
 */
package unnamed;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiTransportDetailActivity;

public final class RongQiTransportMapClickListener implements View.OnClickListener {
    public final int mode;
    public final RongQiTransportDetailActivity activity;
    /**
     * Captured at construction, so every click acts on the position the listener was built with.
     */
    public final LatLng position;

    public RongQiTransportMapClickListener(RongQiTransportDetailActivity it, LatLng position, int mode) {
        this.mode = mode;
        this.activity = it;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: RongQiTransportDetailActivity.navigateToPosition(this.activity, this.position, view); break;
            default: RongQiTransportDetailActivity.showPositionOnMap(this.activity, this.position, view);
        }
    }
}
