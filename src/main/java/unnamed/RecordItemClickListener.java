/*
 * Handles record clicks for two list view holders and two transport record adapters. It keeps the
 * owner and the bound record as plain Objects plus a boolean flag, then casts them back to the
 * pair that the type calls for.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.PingGuNewListHolder;
import com.norvotec.jd831.adapter.UrineListHolder;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.ui.works.transport.adapter.TransportHomeRecordAdapter;
import com.norvotec.jd831.ui.works.transport.adapter.TransportRecordAdapter;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

public final class RecordItemClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Passed unchanged to every handler; its meaning is decided there.
     */
    public final boolean flag;
    /**
     * Typed as Object so one field can hold any of the three record classes.
     */
    public final Object item;
    public final Object owner;

    public RecordItemClickListener(Object owner, Object item, boolean flag, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 expects a PingGuNewListHolder holder with a PingGuListEntity, and 1 expects a
        // UrineListHolder holder with a UrineListEntity. Type 2 expects a
        // TransportHomeRecordAdapter, and any other value a TransportRecordAdapter, both with a
        // TransportRecordItem. A mismatched pair fails with ClassCastException only when clicked.
        switch (this.type) {
            case 0:
                PingGuNewListHolder.ViewHolder.onRecordClick((PingGuNewListHolder.ViewHolder) this.owner, (PingGuListEntity) this.item, this.flag, view);
                return;
            case 1:
                UrineListHolder.ViewHolder.onRecordClick((UrineListHolder.ViewHolder) this.owner, (UrineListEntity) this.item, this.flag, view);
                return;
            case 2:
                TransportHomeRecordAdapter.onRecordClick((TransportHomeRecordAdapter) this.owner, (TransportRecordItem) this.item, this.flag, view);
                return;
            default:
                TransportRecordAdapter.onRecordClick((TransportRecordAdapter) this.owner, (TransportRecordItem) this.item, this.flag, view);
                return;
        }
    }
}
