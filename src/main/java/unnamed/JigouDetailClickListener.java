/*
 * Turns a JigouDetailActivity and an action code into a click listener that calls one of two
 * static photo handlers with the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.ywjc.jigou.JigouDetailActivity;

public final class JigouDetailClickListener implements View.OnClickListener {
    public final int action;
    public final JigouDetailActivity activity;

    public JigouDetailClickListener(JigouDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 selects openYljgZyzzPhoto; every other code selects openYjkPhoto.
        switch (this.action) {
            case 0:
                JigouDetailActivity.openYljgZyzzPhoto(this.activity, view);
                return;
            default:
                JigouDetailActivity.openYjkPhoto(this.activity, view);
                return;
        }
    }
}
