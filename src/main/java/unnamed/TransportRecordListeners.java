/*
 * Collects the transport record screen's item click, action click, cancel click and
 * pull-to-refresh listeners in one object. Each forwards its arguments to the static method of
 * TransportRecordActivity with the same role. No mode field is needed, because every interface
 * method has a distinct name.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotec.jd831.ui.works.transport.TransportRecordActivity;
import com.norvotec.jd831.ui.works.transport.adapter.TransportRecordAdapter;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

public final class TransportRecordListeners implements
    TransportRecordAdapter.OnItemClickListener,
    TransportRecordAdapter.OnActionClickListener,
    TransportRecordAdapter.OnCancelClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    public final TransportRecordActivity activity;

    public TransportRecordListeners(TransportRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(TransportRecordItem item) {
        TransportRecordActivity.onItemClick(activity, item);
    }

    @Override
    public void onActionClick(TransportRecordItem item, boolean isOutgoing) {
        // isOutgoing passes through unchanged; the activity method decides what each direction
        // does.
        TransportRecordActivity.onActionClick(activity, item, isOutgoing);
    }

    @Override
    public void onCancelClick(TransportRecordItem item) {
        TransportRecordActivity.onCancelClick(activity, item);
    }

    @Override
    public void onRefresh() {
        TransportRecordActivity.refreshData(activity);
    }
}
