/*
 * Binds a transport record and the dialog it was shown in to a button click. It forwards fragment,
 * dialog, record and view to one of two static fragment handlers. Mode 0 confirms cancelling, and
 * any other mode confirms departure.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

/** QiYeTransportFragment 内部多个按钮点击 Listener 合一 */
public final class QiYeTransportDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final QiYeTransportFragment fragment;
    public final AlertDialog dialog;
    public final TransportRecordItem item;
    /**
     * Dialog and item are fixed at construction, so each dialog and record pair needs its own
     * listener instances.
     */
    public QiYeTransportDialogClickListener(QiYeTransportFragment fragment, AlertDialog dialog, TransportRecordItem item, int mode) { this.mode = mode; this.fragment = fragment; this.dialog = dialog; this.item = item; }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: QiYeTransportFragment.onCancelConfirmed(fragment, dialog, item, view); break;
            default: QiYeTransportFragment.onDepartureConfirmed(fragment, dialog, item, view); break;
        }
    }
}
