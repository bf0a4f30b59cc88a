/*
 * Forwards clicks on the stock list screen to a static handler on the held activity. Mode 0 goes
 * to the add handler, and any other mode opens the time range dialog.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.ywjc.kucun.KucunListActivity;

/** KucunListActivity 内部多个按钮点击 Listener 合一 */
public final class KucunListClickListener implements View.OnClickListener {
    public final int mode;
    public final KucunListActivity activity;
    public KucunListClickListener(KucunListActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:  KucunListActivity.onAddClick(activity, view); break;
            default: KucunListActivity.showTimeRangeDialog(activity, view); break;
        }
    }
}
