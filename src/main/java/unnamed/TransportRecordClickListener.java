/*
 * Click listener for TransportRecordActivity with two modes, selected by whether a dialog was
 * supplied. Without one, the index picks among four activity methods that receive only the clicked
 * view. With one, index 0 confirms departure and other indices confirm cancellation of the given
 * TransportRecordItem, passing the dialog along.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportRecordActivity;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

public final class TransportRecordClickListener implements View.OnClickListener {
    public final int index;
    public final TransportRecordActivity activity;
    /**
     * Null marks the unbound mode; onClick tests this field, not item.
     */
    public final AlertDialog dialog;
    public final TransportRecordItem item;

    public TransportRecordClickListener(TransportRecordActivity transportRecordActivity, AlertDialog alertDialog, TransportRecordItem transportRecordItem, int index) {
        this.index = index;
        this.activity = transportRecordActivity;
        this.dialog = alertDialog;
        this.item = transportRecordItem;
    }

    /**
     * Not bound to a record: no dialog and no item. The type is fixed when the listener is built,
     * and the clicked view is passed on.
     */
    public TransportRecordClickListener(TransportRecordActivity transportRecordActivity, int index) {
        // Delegates with a null dialog and item so that onClick takes the unbound branch.
        this(transportRecordActivity, null, null, index);
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog == null) {
            // Indices 0 to 2 each have a method, while 3 and above or negative values go to i.
            switch (this.index) {
                case 0:
                    TransportRecordActivity.o(this.activity, view);
                    return;
                case 1:
                    TransportRecordActivity.k(this.activity, view);
                    return;
                case 2:
                    TransportRecordActivity.g(this.activity, view);
                    return;
                default:
                    TransportRecordActivity.i(this.activity, view);
                    return;
            }
        }
        // Index 0 leaves the switch for confirmDeparture; other indices return after
        // confirmCancel.
        switch (this.index) {
            default: {
                TransportRecordActivity.confirmCancel(this.activity, this.dialog, this.item, view);
                return;
            }
            case 0: 
        }
        TransportRecordActivity.confirmDeparture(this.activity, this.dialog, this.item, view);
    }
}
