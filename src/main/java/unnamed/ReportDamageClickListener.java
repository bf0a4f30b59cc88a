/*
 * Click listener for ReportDamageActivity. Kind 0 submits, and any other kind goes to the reason
 * field handler. Both handlers receive the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.warehouse.ReportDamageActivity;

public final class ReportDamageClickListener implements View.OnClickListener {
    public final ReportDamageActivity activity;
    public final int kind;

    public ReportDamageClickListener(ReportDamageActivity reportDamageActivity, int kind) {
        this.kind = kind;
        this.activity = reportDamageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReportDamageActivity.onSubmitClicked(this.activity, view);
                return;
            // Every value other than 0, negative ones included, reaches the reason handler.
            default:
                ReportDamageActivity.onReasonFieldClicked(this.activity, view);
                return;
        }
    }
}
