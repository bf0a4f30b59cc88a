/*
 * Click listener for TransportSignalLostActivity. The kind set at construction decides which of
 * five static handlers receives the activity and clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportSignalLostActivity;

public final class TransportSignalLostClickListener implements View.OnClickListener {
    public final int kind;

    public TransportSignalLostClickListener(TransportSignalLostActivity transportSignalLostActivity, int kind) {
        this.kind = kind;
        this.activity = transportSignalLostActivity;
    }

    public final TransportSignalLostActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 confirms, kind 1 opens the reason picker, and kinds 2 and 3 open the remark and
        // start remark inputs. Any other value, such as 4, opens the location remark input, so a
        // new control needs its own case before default.
        switch (this.kind) {
            case 0:
                TransportSignalLostActivity.onConfirmClick(this.activity, view);
                return;
            case 1:
                TransportSignalLostActivity.openLstcReasonPicker(this.activity, view);
                return;
            case 2:
                TransportSignalLostActivity.openRemarkInput(this.activity, view);
                return;
            case 3:
                TransportSignalLostActivity.openStartRemarkInput(this.activity, view);
                return;
            default:
                TransportSignalLostActivity.openLocationRemarkInput(this.activity, view);
                return;
        }
    }
}
