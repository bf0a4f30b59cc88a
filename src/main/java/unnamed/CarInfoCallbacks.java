/*
 * Serves the car info screen as both a scroll listener and a dialog result callback in one object.
 * Scroll offsets and the dialog's two strings go unchanged to the activity's static handlers.
 * There is no kind code, because each interface method has exactly one target.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import com.norvotec.jd831.ui.works.car.CarInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;

public final class CarInfoCallbacks implements DialogUtils.OnResult, NestedScrollView.OnScrollChangeListener {
    public final CarInfoActivity activity;

    public CarInfoCallbacks(CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        CarInfoActivity.onScrollChanged(this.activity, nestedScrollView, i, i2, i3, i4);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        CarInfoActivity.onDeleteConfirmed(this.activity, str, str2);
    }
}
