/*
 * Handles edit clicks, use clicks and pull-to-refresh for the transport permit list in one object
 * bound to the activity. Each callback forwards to a static method on that activity. The two click
 * kinds pass the permit item and its position unchanged, and refresh passes only the activity.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotec.jd831.ui.works.transport.TransportPermitListActivity;
import com.norvotec.jd831.ui.works.transport.adapter.TransportPermitAdapter;
import com.norvotec.jd831.ui.works.transport.model.TransportPermitData;

public final class TransportPermitListListener implements TransportPermitAdapter.OnEditClickListener, TransportPermitAdapter.OnUseClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final TransportPermitListActivity activity;

    public TransportPermitListListener(TransportPermitListActivity transportPermitListActivity) {
        this.activity = transportPermitListActivity;
    }

    @Override
    public final void onEditClick(TransportPermitData transportPermitData, int position) {
        TransportPermitListActivity.onEditResult(this.activity, transportPermitData, position);
    }

    @Override
    public final void onRefresh() {
        TransportPermitListActivity.onRefresh(this.activity);
    }

    @Override
    public final void onUseClick(TransportPermitData transportPermitData, int position) {
        TransportPermitListActivity.onUseResult(this.activity, transportPermitData, position);
    }
}
