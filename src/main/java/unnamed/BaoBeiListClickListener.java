/*
 * Routes clicks from several views of a BaoBeiListActivity to that activity's static handlers. The
 * action code passed at construction picks which handler runs.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiListActivity;

public final class BaoBeiListClickListener implements View.OnClickListener {
    public final int action;
    public final BaoBeiListActivity activity;

    public BaoBeiListClickListener(BaoBeiListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 and 1 pick the zysx and time-filter handlers. Every other value falls through to
        // the status filter.
        switch (this.action) {
            case 0:
                BaoBeiListActivity.onZysxClick(this.activity, view);
                return;
            case 1:
                BaoBeiListActivity.onTimeFilterClick(this.activity, view);
                return;
            default:
                BaoBeiListActivity.onStatusFilterClick(this.activity, view);
                return;
        }
    }
}
