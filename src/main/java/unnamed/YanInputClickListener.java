/*
 * Routes a view click to one of two static handlers on YanInputActivity, chosen by the selector
 * fixed at construction; the activity and the clicked view are passed through unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.xieyi.YanInputActivity;

public final class YanInputClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final YanInputActivity activity;

    public YanInputClickListener(YanInputActivity yanInputActivity, int selector) {
        this.selector = selector;
        this.activity = yanInputActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches onPrimaryClick; any other value, negatives included, goes to
        // onSecondaryClick.
        if (this.selector != 0) {
            YanInputActivity.onSecondaryClick(this.activity, view);
        } else {
            YanInputActivity.onPrimaryClick(this.activity, view);
        }
    }
}
