/*
 * Forwards a click on a RongQiAdapter row to one of the adapter's static handlers, passing the
 * adapter, the row's RongQiItem and the clicked view, all fixed when the listener is created.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiAdapter;

// Click listener for RongQiAdapter items; type selects the handler
public final class RongQiClickListener implements View.OnClickListener {
    public final RongQiAdapter.RongQiItem item;
    public final int type;
    public final RongQiAdapter adapter;

    public RongQiClickListener(RongQiAdapter adapter, RongQiAdapter.RongQiItem item, int type) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The order differs from AreaContainerClickListener: here 1 is damage and 2 is QR code;
        // type 4 or any other value calls onTraceButtonClick, not onTraceItemClick.
        switch (type) {
            case 0:
                RongQiAdapter.onTraceItemClick(adapter, item, view);
                break;
            case 1:
                RongQiAdapter.onDamageItemClick(adapter, item, view);
                break;
            case 2:
                RongQiAdapter.onQrCodeItemClick(adapter, item, view);
                break;
            case 3:
                RongQiAdapter.onEditItemClick(adapter, item, view);
                break;
            default:
                RongQiAdapter.onTraceButtonClick(adapter, item, view);
                break;
        }
    }
}
