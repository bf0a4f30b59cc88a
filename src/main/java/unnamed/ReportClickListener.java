/*
 * Shares one click listener among three report screens. Each activity is stored under the common
 * XBaseActivity type and cast back when a click arrives. The index picks both the cast and the
 * handler, so it must match the activity passed in.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.report.ChaHuoInfoActivity;
import com.norvotec.jd831.ui.works.report.WeiReportInfoActivity;
import com.norvotec.jd831.ui.works.report.WeiReportListActivity;

public final class ReportClickListener implements View.OnClickListener {
    // Selects which activity handler this instance forwards to.
    public final int index;
    public final XBaseActivity activity;

    public ReportClickListener(XBaseActivity xBaseActivity, int index) {
        this.index = index;
        this.activity = xBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 needs a ChaHuoInfoActivity and index 1 a WeiReportInfoActivity, and any other
        // index expects a WeiReportListActivity. A mismatched pair fails with ClassCastException
        // at click time, not at construction.
        switch (this.index) {
            case 0:
                ChaHuoInfoActivity.onUpdateClick((ChaHuoInfoActivity) this.activity, view);
                return;
            case 1:
                WeiReportInfoActivity.onDeleteClick((WeiReportInfoActivity) this.activity, view);
                return;
            default:
                WeiReportListActivity.onAddClick((WeiReportListActivity) this.activity, view);
                return;
        }
    }
}
