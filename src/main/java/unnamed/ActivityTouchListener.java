/*
 * Routes a view's touch events to one of three activity handlers, picked by the kind code fixed at
 * construction. The stored activity is cast to the type that the chosen handler expects, so the
 * kind and the activity passed in must match.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwDetailActivity;
import com.norvotec.jd831.ui.works.transport.add.TransportPermitEditActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    public final XBaseActivity activity;
    public final int kind;

    public ActivityTouchListener(XBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return WsDwAddNewActivity.onMapViewTouch((WsDwAddNewActivity) this.activity, view, motionEvent);
            case 1:
                return WsDwDetailActivity.forwardMapTouch((WsDwDetailActivity) this.activity, view, motionEvent);
            default:
                // Every kind other than 0 and 1 lands here. The activity must then be a
                // TransportPermitEditActivity, or the cast throws ClassCastException.
                return TransportPermitEditActivity.onViewTouched((TransportPermitEditActivity) this.activity, view, motionEvent);
        }
    }
}
