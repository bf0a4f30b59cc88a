/*
 * A single listener object for a QiYeTransportFragment that covers swipe-to-refresh, three kinds
 * of list click, the record action and cancel buttons, and the area picker result. It holds no
 * index or state beyond the fragment, and each interface method forwards its arguments to its own
 * static method on the fragment. The onItemClick overloads differ by parameter type:
 * TransportRecordItem reaches dispatchRecordClick, TransportItem reaches onTopItemClick and
 * RegulationItem reaches onRegulationClick.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;
import com.norvotec.jd831.ui.works.transport.adapter.RegulationAdapter;
import com.norvotec.jd831.ui.works.transport.adapter.TransportAdapter;
import com.norvotec.jd831.ui.works.transport.adapter.TransportHomeRecordAdapter;
import com.norvotec.jd831.ui.works.transport.model.RegulationItem;
import com.norvotec.jd831.ui.works.transport.model.TransportItem;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;
import com.norvotec.jd831.widget.AreaPickerViewCustomDialog;

import java.util.List;

public final class QiYeTransportFragmentCallback implements SwipeRefreshLayout.OnRefreshListener,
        TransportHomeRecordAdapter.OnItemClickListener,
        TransportHomeRecordAdapter.OnActionClickListener,
        TransportHomeRecordAdapter.OnCancelClickListener,
        TransportAdapter.OnItemClickListener,
        RegulationAdapter.OnItemClickListener,
        AreaPickerViewCustomDialog.AreaPickerViewCallback {
    public final QiYeTransportFragment fragment;

    public QiYeTransportFragmentCallback(QiYeTransportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(List areaNameList, List areaIdList) {
        // The name and id lists are passed as given and in the same order.
        QiYeTransportFragment.onAreaPicked(fragment, areaNameList, areaIdList);
    }

    @Override
    public void onActionClick(TransportRecordItem item, boolean isCreateTransport) {
        // The isCreateTransport flag is passed through untouched; this class does not branch on
        // it.
        QiYeTransportFragment.onRecordDeliveryAction(fragment, item, isCreateTransport);
    }

    @Override
    public void onCancelClick(TransportRecordItem item) {
        QiYeTransportFragment.onCancelRecordClick(fragment, item);
    }

    @Override
    public void onItemClick(RegulationItem item) {
        QiYeTransportFragment.onRegulationClick(fragment, item);
    }

    @Override
    public void onRefresh() {
        QiYeTransportFragment.reloadData(fragment);
    }

    @Override
    public void onItemClick(TransportItem item) {
        QiYeTransportFragment.onTopItemClick(fragment, item);
    }

    @Override
    public void onItemClick(TransportRecordItem item) {
        QiYeTransportFragment.dispatchRecordClick(fragment, item);
    }
}
