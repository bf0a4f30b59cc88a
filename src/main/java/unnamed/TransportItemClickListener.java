/*
 * Binds a TransportAdapter and one TransportItem into a click listener that hands each click back
 * to the adapter's static dispatchers.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.adapter.TransportAdapter;
import com.norvotec.jd831.ui.works.transport.model.TransportItem;

/**
 * 转运列表项的点击回调,kind 决定交给 TransportAdapter 的哪个处理方法。
 */
public final class TransportItemClickListener implements View.OnClickListener {

    public final TransportAdapter adapter;
    public final TransportItem item;
    public final int kind;

    public TransportItemClickListener(TransportAdapter adapter, TransportItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 reaches the active dispatcher and 1 the pending one. Kind 2 and any other value
        // reach dispatchNoStatusClick, so an unexpected kind still dispatches a click.
        switch (kind) {
            case 0:
                TransportAdapter.dispatchActiveClick(adapter, item, v);
                break;
            case 1:
                TransportAdapter.dispatchPendingClick(adapter, item, v);
                break;
            default:
                TransportAdapter.dispatchNoStatusClick(adapter, item, v);
                break;
        }
    }
}
