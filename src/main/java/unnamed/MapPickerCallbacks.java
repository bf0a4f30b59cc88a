/*
 * One instance serves as both the map touch listener and the input-tip result callback. Each event
 * goes straight to a static MapPickerActivity handler, and the class keeps no state beyond the
 * activity.
 */
package unnamed;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.services.help.Tip;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.DialogUtils;

/**
 * Callbacks forwarding map touches and input tips to MapPickerActivity.
 */
public final class MapPickerCallbacks
        implements AMap.OnMapTouchListener, DialogUtils.OnResultTipCallback {

    public final MapPickerActivity activity;

    public MapPickerCallbacks(MapPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // The raw MotionEvent is passed on unchanged for every touch.
        MapPickerActivity.handleMapTouch(activity, motionEvent);
    }

    @Override
    public void onSuccess(Tip tip) {
        MapPickerActivity.handleInputtipSelected(activity, tip);
    }
}
