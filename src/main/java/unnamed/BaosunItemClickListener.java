/*
 * Routes a view click to one of two static BaosunListActivity handlers, chosen by the mode fixed
 * at construction, so one listener class can serve two controls.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.ywjc.baosun.BaosunListActivity;

public final class BaosunItemClickListener implements View.OnClickListener {
    public final int mode;
    public final BaosunListActivity activity;

    public BaosunItemClickListener(BaosunListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 runs the add handler; every other value, not just 1, opens the time picker.
        switch (this.mode) {
            case 0:
                BaosunListActivity.onAddClick(this.activity, view);
                return;
            default:
                BaosunListActivity.onShowTimePicker(this.activity, view);
                return;
        }
    }
}
