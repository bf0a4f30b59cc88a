/*
 * Routes a click to the leave detail screen's or the leave list screen's handler. It stores the
 * screen under its shared base activity type and casts it back when clicked.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.ui.works.leave.LeaveListActivity;

public final class LeaveActivityClickListener implements View.OnClickListener {
    public final int type;
    public final XBaseActivity activity;

    public LeaveActivityClickListener(XBaseActivity xBaseActivity, int type) {
        this.type = type;
        this.activity = xBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 requires the stored activity to be a LeaveInfoActivity, and any other type
        // requires a LeaveListActivity. A mismatch throws ClassCastException at click time, not at
        // construction.
        switch (this.type) {
            case 0:
                LeaveInfoActivity.onActionClick((LeaveInfoActivity) this.activity, view);
                return;
            default:
                LeaveListActivity.onActionClick((LeaveListActivity) this.activity, view);
                return;
        }
    }
}
