/*
 * Forwards map touches and input-tip selections to WsMapPickerActivity, keeping only the activity.
 * The same object can be registered as both listener types.
 */
package unnamed;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.services.help.Tip;
import com.norvotec.jd831.ui.works.newsewage.WsMapPickerActivity;
import com.norvotec.jd831.utils.DialogUtils;

public final class WsMapPickerCallbacks
        implements AMap.OnMapTouchListener, DialogUtils.OnResultTipCallback {

    public final WsMapPickerActivity activity;

    public WsMapPickerCallbacks(WsMapPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Tip tip) {
        // The selected Tip is passed unchanged to onInputTipSelected.
        WsMapPickerActivity.onInputTipSelected(activity, tip);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        WsMapPickerActivity.onMapTouched(activity, motionEvent);
    }
}
