/*
 * Click listener for WsDwAddNewActivity that forwards the clicked view to one of two static
 * location handlers on the activity, chosen by an index fixed at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;

public final class WsDwAddNewClickListener implements View.OnClickListener {
    public final int index;
    public final WsDwAddNewActivity activity;

    public WsDwAddNewClickListener(WsDwAddNewActivity wsDwAddNewActivity, int index) {
        this.index = index;
        this.activity = wsDwAddNewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 calls locateSamplePoint; every other value calls openMapPicker.
        switch (this.index) {
            case 0:
                WsDwAddNewActivity.locateSamplePoint(this.activity, view);
                return;
            default:
                WsDwAddNewActivity.openMapPicker(this.activity, view);
                return;
        }
    }
}
