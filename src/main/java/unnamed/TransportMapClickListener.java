/*
 * Routes clicks from five TransportMapActivity controls through one listener class: the type fixed
 * at construction selects which static handler receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportMapActivity;

// Click listener for TransportMapActivity buttons; type selects the handler
public final class TransportMapClickListener implements View.OnClickListener {
    public final int type;
    public final TransportMapActivity activity;

    public TransportMapClickListener(TransportMapActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // 0 is the right button, 1 the status toggle, 2 abnormal, 3 the tutorial; 4 and any other
        // value fit the trajectory, so another button needs its own case above the default.
        switch (type) {
            case 0:
                TransportMapActivity.onRightButtonClick(activity, view);
                break;
            case 1:
                TransportMapActivity.onToggleStatusClick(activity, view);
                break;
            case 2:
                TransportMapActivity.onAbnormalButtonClick(activity, view);
                break;
            case 3:
                TransportMapActivity.onTutorialButtonClick(activity, view);
                break;
            default:
                TransportMapActivity.onFitTrajectoryClick(activity, view);
                break;
        }
    }
}
