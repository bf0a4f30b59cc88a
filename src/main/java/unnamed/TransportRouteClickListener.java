/*
 * Routes clicks on the transport route screen to one of four activity handlers, chosen by mode.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportRouteActivity;

public final class TransportRouteClickListener implements View.OnClickListener {
    public final int mode;
    public final TransportRouteActivity activity;

    public TransportRouteClickListener(TransportRouteActivity transportRouteActivity, int mode) {
        this.mode = mode;
        this.activity = transportRouteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 picks the start city, 1 the end city and 2 adds a via city. Mode 3 and every
        // other value trigger save, so an unexpected mode saves rather than doing nothing.
        switch (this.mode) {
            case 0:
                TransportRouteActivity.dispatchStartCityClick(this.activity, view);
                return;
            case 1:
                TransportRouteActivity.dispatchEndCityClick(this.activity, view);
                return;
            case 2:
                TransportRouteActivity.dispatchAddViaCityClick(this.activity, view);
                return;
            default:
                TransportRouteActivity.dispatchSaveClick(this.activity, view);
                return;
        }
    }
}
