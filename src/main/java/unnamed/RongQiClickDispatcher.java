/*
 * Routes clicks from RongQiActivity controls to four static handlers, picked by the mode stored at
 * construction. Each control needs its own instance. Because of the default branch, any mode above
 * 2, or below 0, calls clickDamageTab.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiActivity;

/**
 * Click listener for RongQiActivity; mode selects the handler.
 */
public final class RongQiClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final RongQiActivity activity;

    public RongQiClickDispatcher(RongQiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                RongQiActivity.clickAddButton(activity, view);
                break;
            case 1:
                RongQiActivity.clickAllTab(activity, view);
                break;
            case 2:
                RongQiActivity.clickNormalTab(activity, view);
                break;
            default:
                RongQiActivity.clickDamageTab(activity, view);
                break;
        }
    }
}
