package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportRecordActivity;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

/**
 * Bound to one record and its dialog, so both buttons act on the same item and dialog.
 */
public final class TransportRecordClickListener implements View.OnClickListener {
    public final int index;
    public final TransportRecordActivity activity;
    public final AlertDialog dialog;
    public final TransportRecordItem item;

    public TransportRecordClickListener(TransportRecordActivity transportRecordActivity, AlertDialog alertDialog, TransportRecordItem transportRecordItem, int n) {
        this.index = n;
        this.activity = transportRecordActivity;
        this.dialog = alertDialog;
        this.item = transportRecordItem;
    }

    /**
     * Not bound to a record: no dialog and no item. The type is fixed when the listener is built,
     * and the clicked view is passed on.
     */
    public TransportRecordClickListener(TransportRecordActivity transportRecordActivity, int i) {
        this(transportRecordActivity, null, null, i);
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        TransportRecordActivity transportRecordActivity = this.activity;
        TransportRecordItem transportRecordItem = this.item;
        AlertDialog alertDialog = this.dialog;
        if (alertDialog == null) {
            // 0, 1 and 2 run o, k and g; anything else, including negatives, runs i.
            switch (n) {
                case 0:
                    TransportRecordActivity.o(transportRecordActivity, view);
                    return;
                case 1:
                    TransportRecordActivity.k(transportRecordActivity, view);
                    return;
                case 2:
                    TransportRecordActivity.g(transportRecordActivity, view);
                    return;
                default:
                    TransportRecordActivity.i(transportRecordActivity, view);
                    return;
            }
        }
        // Index 0 confirms departure. Every other index confirms cancel, so a wrong index cancels
        // rather than failing.
        switch (n) {
            default: {
                TransportRecordActivity.confirmCancel(transportRecordActivity, alertDialog, transportRecordItem, view);
                return;
            }
            case 0: 
        }
        TransportRecordActivity.confirmDeparture(transportRecordActivity, alertDialog, transportRecordItem, view);
    }
}
