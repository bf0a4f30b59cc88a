/*
 * Turns each button on TransportInfoActivity into a click listener of one shared class. The
 * activity and an action code are fixed at construction, and each click passes the activity and
 * the clicked view to the static handler that the code picks.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;

public final class TransportInfoClickListener implements View.OnClickListener {
    /**
     * Values 0 to 16 pick one handler each; 17 and all other values, negatives included, go to
     * openReceiverAddressClick.
     */
    public final int action;
    public final TransportInfoActivity activity;

    /**
     * The target comes first and the code last, as in the other listeners in this package.
     */
    public TransportInfoClickListener(TransportInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Handlers range from saving and submitting to GPS relocation. Because they are picked by
        // number alone, reordering or inserting cases quietly retargets existing buttons.
        switch (this.action) {
            case 0:
                TransportInfoActivity.onSaveClick(this.activity, view);
                return;
            case 1:
                TransportInfoActivity.openPermitEditClick(this.activity, view);
                return;
            case 2:
                TransportInfoActivity.onRescindClick(this.activity, view);
                return;
            case 3:
                TransportInfoActivity.showPermitListClick(this.activity, view);
                return;
            case 4:
                TransportInfoActivity.openOutboundRecordClick(this.activity, view);
                return;
            case 5:
                TransportInfoActivity.openDriverSelectClick(this.activity, view);
                return;
            case 6:
                TransportInfoActivity.selectEnterpriseClick(this.activity, view);
                return;
            case 7:
                TransportInfoActivity.onTransportActionClick(this.activity, view);
                return;
            case 8:
                TransportInfoActivity.hideDeliveryInfoClick(this.activity, view);
                return;
            case 9:
                TransportInfoActivity.onSubmitDeliveryClick(this.activity, view);
                return;
            case 10:
                TransportInfoActivity.refreshDeliveryInfoClick(this.activity, view);
                return;
            case 11:
                TransportInfoActivity.onStartTransportClick(this.activity, view);
                return;
            case 12:
                TransportInfoActivity.clickConfirmCheckbox(this.activity, view);
                return;
            case 13:
                TransportInfoActivity.relocateGpsClick(this.activity, view);
                return;
            case 14:
                TransportInfoActivity.pickChemicalClick(this.activity, view);
                return;
            case 15:
                TransportInfoActivity.switchToManualDeliveryClick(this.activity, view);
                return;
            case 16:
                TransportInfoActivity.enterReadOnlyClick(this.activity, view);
                return;
            // The default also takes unknown codes, so a mistyped code opens the receiver address
            // instead of failing.
            default:
                TransportInfoActivity.openReceiverAddressClick(this.activity, view);
                return;
        }
    }
}
