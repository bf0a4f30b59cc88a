/*
 * Routes TransportOutboundRecordActivity clicks to either the submit handler or the locate
 * handler, chosen by the stored mode. No other state is kept.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportOutboundRecordActivity;

// Generic click listener for TransportOutboundRecordActivity
public final class TransportOutboundRecordClickListener implements View.OnClickListener {
    public final TransportOutboundRecordActivity owner;
    public final int mode;

    public TransportOutboundRecordClickListener(TransportOutboundRecordActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 submits; 1 or any other value runs onLocateClicked.
        switch (mode) {
            case 0: TransportOutboundRecordActivity.onSubmitClicked(owner, v); break;
            default: TransportOutboundRecordActivity.onLocateClicked(owner, v); break;
        }
    }
}
