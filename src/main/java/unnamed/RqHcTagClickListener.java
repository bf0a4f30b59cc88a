/*
 * Routes a view click to one of three static handlers on RqHcTagSelectActivity, using the selector
 * fixed at construction and passing the activity and view unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcTagSelectActivity;

public final class RqHcTagClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final RqHcTagSelectActivity activity;

    public RqHcTagClickListener(RqHcTagSelectActivity rqHcTagSelectActivity, int selector) {
        this.selector = selector;
        this.activity = rqHcTagSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to onPrimaryClick and 1 to onSecondaryClick; any other value, e.g. 2 or -1,
        // reaches onTertiaryClick through the != 1 test.
        if (this.selector == 0) {
            RqHcTagSelectActivity.onPrimaryClick(this.activity, view);
        } else if (this.selector != 1) {
            RqHcTagSelectActivity.onTertiaryClick(this.activity, view);
        } else {
            RqHcTagSelectActivity.onSecondaryClick(this.activity, view);
        }
    }
}
