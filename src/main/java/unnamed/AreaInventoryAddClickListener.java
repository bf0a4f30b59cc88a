/*
 * Routes a view click to one of three static handlers on AreaInventoryAddActivity, using the
 * selector fixed at construction and passing the activity and view unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.area.AreaInventoryAddActivity;

public final class AreaInventoryAddClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final AreaInventoryAddActivity activity;

    public AreaInventoryAddClickListener(AreaInventoryAddActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to onPrimaryClick and 1 to onSecondaryClick; every other value, e.g. 2 or -1,
        // falls to onTertiaryClick because the second test is != 1.
        if (this.selector == 0) {
            AreaInventoryAddActivity.onPrimaryClick(this.activity, view);
        } else if (this.selector != 1) {
            AreaInventoryAddActivity.onTertiaryClick(this.activity, view);
        } else {
            AreaInventoryAddActivity.onSecondaryClick(this.activity, view);
        }
    }
}
