/*
 * Routes a view click to one of four static handlers on WsMapPickerActivity, chosen by the
 * selector fixed at construction; the activity and view are passed unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.newsewage.WsMapPickerActivity;

public final class WsMapPickerClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final WsMapPickerActivity activity;

    public WsMapPickerClickListener(WsMapPickerActivity wsMapPickerActivity, int selector) {
        this.selector = selector;
        this.activity = wsMapPickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0, 1 and 2 map to primary, secondary and tertiary; 3 and every value outside 0 to 2,
        // e.g. -1 or 7, reach onQuaternaryClick.
        switch (this.selector) {
            case 0:
                WsMapPickerActivity.onPrimaryClick(this.activity, view);
                return;
            case 1:
                WsMapPickerActivity.onSecondaryClick(this.activity, view);
                return;
            case 2:
                WsMapPickerActivity.onTertiaryClick(this.activity, view);
                return;
            default:
                WsMapPickerActivity.onQuaternaryClick(this.activity, view);
                return;
        }
    }
}
