/*
 * Sends a view click to one of four static transport-screen handlers, passing the stored activity
 * and the clicked view. The activity is kept as the common AppCompatActivity type and cast to the
 * concrete screen only when a click arrives. If mode and activity do not match, the result is a
 * ClassCastException at click time, not when the listener is built.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.ui.works.transport.QySelectActivity;
import com.norvotec.jd831.ui.works.transport.TransportDeliveryListActivity;
import com.norvotec.jd831.ui.works.transport.TransportPermitListActivity;
import com.norvotec.jd831.ui.works.transport.TransportTempStopActivity;

/**
 * Click listener shared by several transport activities.
 * mode 0 = QySelectActivity, 1 = TransportDeliveryListActivity,
 * 2 = TransportPermitListActivity, other = TransportTempStopActivity.
 */
public final class ActivityClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final AppCompatActivity activity;

    public ActivityClickDispatcher(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any mode outside 0 to 2, negatives included, takes the default branch. For example, mode
        // 5 still casts to TransportTempStopActivity.
        switch (mode) {
            case 0:
                QySelectActivity.dispatchSearchClick((QySelectActivity) activity, view);
                break;
            case 1:
                TransportDeliveryListActivity.onDownloadClicked((TransportDeliveryListActivity) activity, view);
                break;
            case 2:
                TransportPermitListActivity.onAddClick((TransportPermitListActivity) activity, view);
                break;
            default:
                TransportTempStopActivity.dispatchReasonClick((TransportTempStopActivity) activity, view);
                break;
        }
    }
}
