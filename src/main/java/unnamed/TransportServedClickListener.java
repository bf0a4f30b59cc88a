/*
 * Routes every clickable control of TransportServedActivity through one listener class. Each
 * instance carries an action code, and onClick hands the activity and view to the matching handler
 * among eleven static handlers, ranging from return-home and scan-tab or manual-mode switching to
 * locate, refresh, delivery confirmation and submit.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportServedActivity;

public final class TransportServedClickListener implements View.OnClickListener {
    public final int action;
    public final TransportServedActivity activity;

    public TransportServedClickListener(TransportServedActivity transportServedActivity, int action) {
        this.action = action;
        this.activity = transportServedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Two codes lead home (0, and 1 via onReturnHomeFromTbxx) and two lead to locating (6 and
        // 7), so similar views can still reach different handlers. Code 10 and any unlisted value
        // submit.
        switch (this.action) {
            case 0:
                TransportServedActivity.onReturnHomeClick(this.activity, view);
                return;
            case 1:
                TransportServedActivity.onReturnHomeFromTbxx(this.activity, view);
                return;
            case 2:
                TransportServedActivity.onScanTabClick(this.activity, view);
                return;
            case 3:
                TransportServedActivity.switchToManualMode(this.activity, view);
                return;
            case 4:
                TransportServedActivity.onConfirmCheckboxClick(this.activity, view);
                return;
            case 5:
                TransportServedActivity.showRemarkInput(this.activity, view);
                return;
            case 6:
                TransportServedActivity.onLocateClick(this.activity, view);
                return;
            case 7:
                TransportServedActivity.onLocateButtonClick(this.activity, view);
                return;
            case 8:
                TransportServedActivity.onRefreshClick(this.activity, view);
                return;
            case 9:
                TransportServedActivity.onConfirmDeliveryClick(this.activity, view);
                return;
            default:
                TransportServedActivity.onSubmitClick(this.activity, view);
                return;
        }
    }
}
