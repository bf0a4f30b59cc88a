/*
 * Turns one click on an area container card into a call to a static handler on
 * AreaContainerCardAdapter, passing the adapter, the bound item and the clicked view. The adapter,
 * item and type are fixed at construction, so each card button needs its own instance.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiAdapter;
import com.norvotec.jd831.ui.works.qiye.v2.area.adapter.AreaContainerCardAdapter;

// Click listener for AreaContainerCardAdapter items; type selects the handler
public final class AreaContainerClickListener implements View.OnClickListener {
    public final RongQiAdapter.RongQiItem item;
    public final int type;
    public final AreaContainerCardAdapter adapter;

    public AreaContainerClickListener(AreaContainerCardAdapter adapter, RongQiAdapter.RongQiItem item, int type) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Types 0 to 3 pick trace, QR code, trace tag and edit in that order; every other value,
        // including negatives, falls to the damage handler.
        switch (type) {
            case 0:
                AreaContainerCardAdapter.onTraceClick(adapter, item, view);
                break;
            case 1:
                AreaContainerCardAdapter.onQrCodeClick(adapter, item, view);
                break;
            case 2:
                AreaContainerCardAdapter.onTraceTagClick(adapter, item, view);
                break;
            case 3:
                AreaContainerCardAdapter.onEditClick(adapter, item, view);
                break;
            default:
                AreaContainerCardAdapter.onDamageClick(adapter, item, view);
                break;
        }
    }
}
