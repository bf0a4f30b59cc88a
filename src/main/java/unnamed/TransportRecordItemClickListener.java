/*
 * Click listener tied to one TransportRecordItem in a TransportRecordAdapter. It forwards the
 * adapter, the item and the clicked view to one of three static adapter helpers chosen by
 * actionId.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.adapter.TransportRecordAdapter;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

public final class TransportRecordItemClickListener
implements View.OnClickListener {
    public final int actionId;
    public final TransportRecordAdapter adapter;
    /**
     * The item given at construction; it is not looked up again when the click happens.
     */
    public final TransportRecordItem item;

    public TransportRecordItemClickListener(TransportRecordAdapter transportRecordAdapter, TransportRecordItem transportRecordItem, int actionId) {
        this.actionId = actionId;
        this.adapter = transportRecordAdapter;
        this.item = transportRecordItem;
    }

    @Override
    public final void onClick(View view) {
        // 0 reaches a, 1 reaches h, and all other ids, for example 2 or -1, reach d.
        if (this.actionId != 0) {
            if (this.actionId != 1) {
                TransportRecordAdapter.d(this.adapter, this.item, view);
                return;
            }
            TransportRecordAdapter.h(this.adapter, this.item, view);
            return;
        }
        TransportRecordAdapter.a(this.adapter, this.item, view);
    }
}
