/*
 * Lets one listener class serve five clickable views of RongQiTransportDetailActivity. It forwards
 * the activity and the clicked view to a static handler picked by the index. The index is fixed at
 * construction, so each view needs its own instance.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiTransportDetailActivity;

public final class RongQiTransportDetailClickListener implements View.OnClickListener {
    // Selects which click handler this instance forwards to.
    public final int index;
    public final RongQiTransportDetailActivity activity;

    public RongQiTransportDetailClickListener(RongQiTransportDetailActivity rongQiTransportDetailActivity, int index) {
        this.index = index;
        this.activity = rongQiTransportDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indices 0 to 3 map to the first through fourth handlers; index 2, for example, calls
        // onThirdViewClick. Index 4 and every other value, negative or larger, reach
        // onFifthViewClick.
        switch (this.index) {
            case 0:
                RongQiTransportDetailActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                RongQiTransportDetailActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                RongQiTransportDetailActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                RongQiTransportDetailActivity.onFourthViewClick(this.activity, view);
                return;
            default:
                RongQiTransportDetailActivity.onFifthViewClick(this.activity, view);
                return;
        }
    }
}
