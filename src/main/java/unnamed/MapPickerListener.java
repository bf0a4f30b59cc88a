/*
 * Lets one object act as both the AMap touch listener and the DialogUtils tip result callback for
 * the map picker screen. Each event is forwarded, together with the stored WsMapPickerActivity, to
 * that activity's static handler.
 */
package unnamed;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.services.help.Tip;
import com.norvotec.jd831.ui.works.sewage.WsMapPickerActivity;
import com.norvotec.jd831.utils.DialogUtils;

public final class MapPickerListener implements AMap.OnMapTouchListener, DialogUtils.OnResultTipCallback {
    public final WsMapPickerActivity activity;

    public MapPickerListener(final WsMapPickerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final Tip tip) {
        WsMapPickerActivity.handleTipSelected(this.activity, tip);
    }

    @Override
    public final void onTouch(final MotionEvent it) {
        WsMapPickerActivity.handleMapTouch(this.activity, it);
    }
}
