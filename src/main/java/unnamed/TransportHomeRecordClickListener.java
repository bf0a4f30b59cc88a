/*
 * Ties a click on a record row to the adapter and the item captured when the listener is built, so
 * the handler receives both along with the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.adapter.TransportHomeRecordAdapter;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

/* Forwards record item clicks to TransportHomeRecordAdapter; "which" selects the handler. */
public final class TransportHomeRecordClickListener implements View.OnClickListener {
    public final int which;
    public final TransportHomeRecordAdapter adapter;
    /**
     * This is fixed at construction, so each listener instance stays tied to one record item.
     */
    public final TransportRecordItem item;

    public TransportHomeRecordClickListener(TransportHomeRecordAdapter transportHomeRecordAdapter, TransportRecordItem transportRecordItem, int which) {
        this.which = which;
        this.adapter = transportHomeRecordAdapter;
        this.item = transportRecordItem;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 and 1 have their own handlers; any other value, not just 2, goes to
        // onRecordClickThird.
        switch (this.which) {
            case 0:
                TransportHomeRecordAdapter.onRecordClickFirst(this.adapter, this.item, view);
                return;
            case 1:
                TransportHomeRecordAdapter.onRecordClickSecond(this.adapter, this.item, view);
                return;
            default:
                TransportHomeRecordAdapter.onRecordClickThird(this.adapter, this.item, view);
                return;
        }
    }
}
