/*
 * Lets one listener class serve two buttons of a PingJiListActivity, forwarding the click to its
 * filter or search handler by action code.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.PingJiListActivity;

public final class PingJiClickListener implements View.OnClickListener {
    /**
     * 0 selects filter; every other value selects search.
     */
    public final int action;
    public final PingJiListActivity activity;

    public PingJiClickListener(PingJiListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PingJiListActivity.onFilterClick(this.activity, view);
                return;
            default:
                PingJiListActivity.onSearchClick(this.activity, view);
                return;
        }
    }
}
