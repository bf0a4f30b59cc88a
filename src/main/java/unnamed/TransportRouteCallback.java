/*
 * Routes the two lists that an AreaPickerViewStartOrEndDialog returns to TransportRouteActivity.
 * The action code decides whether they go to the start-city or the end-city handler.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportRouteActivity;
import com.norvotec.jd831.widget.AreaPickerViewStartOrEndDialog;

import java.util.List;

public final class TransportRouteCallback implements AreaPickerViewStartOrEndDialog.AreaPickerViewCallback {
    public final int action;
    public final TransportRouteActivity activity;

    public TransportRouteCallback(TransportRouteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewStartOrEndDialog.AreaPickerViewCallback
    public final void callback(List list, List list2) {
        // Only 0 is the start city; any other code is handled as the end city, with both lists
        // passed unchanged.
        switch (this.action) {
            case 0:
                TransportRouteActivity.dispatchStartCityPicked(this.activity, list, list2);
                return;
            default:
                TransportRouteActivity.dispatchEndCityPicked(this.activity, list, list2);
                return;
        }
    }
}
