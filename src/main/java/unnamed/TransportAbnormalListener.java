/*
 * Lets one object act as both the item-click listener of AbnormalAdapter and the pull-to-refresh
 * listener for TransportAbnormalActivity, forwarding each event to a static handler on the
 * activity.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotec.jd831.ui.works.transport.TransportAbnormalActivity;
import com.norvotec.jd831.ui.works.transport.adapter.AbnormalAdapter;
import com.norvotec.jd831.ui.works.transport.model.WarningItem;

public final class TransportAbnormalListener implements AbnormalAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final TransportAbnormalActivity activity;

    public TransportAbnormalListener(TransportAbnormalActivity transportAbnormalActivity) {
        this.activity = transportAbnormalActivity;
    }

    /**
     * The tapped WarningItem and the ysglbh string reach onAbnormalItemClick unchanged, in the
     * same order.
     */
    @Override // com.norvotec.jd831.ui.works.transport.adapter.AbnormalAdapter.OnItemClickListener
    public final void onItemClick(WarningItem warningItem, String ysglbh) {
        TransportAbnormalActivity.onAbnormalItemClick(this.activity, warningItem, ysglbh);
    }

    /**
     * Takes no arguments; only the activity is passed on.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        TransportAbnormalActivity.onRefreshList(this.activity);
    }
}
