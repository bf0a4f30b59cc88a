/*
 * Sends clicks on a QiYeTransportFragment's views to its static handlers by caseIndex: 0 more
 * records, 1 area picking, 2 record list, 3 guide list. Any other value starts a delivery, so an
 * unknown index acts as the start-delivery button. The fragment and the view are forwarded
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;

public final class QiYeTransportClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final QiYeTransportFragment fragment;

    public QiYeTransportClickListener(QiYeTransportFragment qiYeTransportFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = qiYeTransportFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                QiYeTransportFragment.onRecordMoreClick(this.fragment, view);
                return;
            }
            case 1: {
                QiYeTransportFragment.onAreaPickClick(this.fragment, view);
                return;
            }
            case 2: {
                QiYeTransportFragment.openRecordList(this.fragment, view);
                return;
            }
            case 3: {
                QiYeTransportFragment.openGuideList(this.fragment, view);
                return;
            }
        }
        QiYeTransportFragment.onStartDeliveryClick(this.fragment, view);
    }
}
