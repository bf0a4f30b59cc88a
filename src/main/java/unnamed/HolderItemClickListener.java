/*
 * One click listener shared by several list holders and adapters. The mode chosen at construction
 * decides which class's static handler runs, and the target is cast to that class just before the
 * call.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhGaYwcListHolder;
import com.norvotec.jd831.adapter.KhMbYwcListHolder;
import com.norvotec.jd831.adapter.MsgSystemTopHolder;
import com.norvotec.jd831.adapter.TaskJdbWsGridListAdapter;
import com.norvotec.jd831.adapter.TaskJdxjXqListHolder;
import com.norvotec.jd831.adapter.WsJcProInfoAdapter;

public final class HolderItemClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Untyped so one class can serve six owners. It must be the ViewHolder or adapter that matches
     * mode, or the cast throws ClassCastException on click.
     */
    public final Object target;

    public HolderItemClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: KhGaYwcListHolder.ViewHolder.fetchLxrList((KhGaYwcListHolder.ViewHolder) this.target, view); break;
            case 1: KhMbYwcListHolder.ViewHolder.loadLxrList((KhMbYwcListHolder.ViewHolder) this.target, view); break;
            case 2: MsgSystemTopHolder.ViewHolder.openSystemMsg((MsgSystemTopHolder.ViewHolder) this.target, view); break;
            case 3: TaskJdbWsGridListAdapter.onItemClick((TaskJdbWsGridListAdapter) this.target, view); break;
            case 4: TaskJdxjXqListHolder.ViewHolder.showDetailTip((TaskJdxjXqListHolder.ViewHolder) this.target, view); break;
            // Mode 5 lands here, and so does any mode above 5 or below 0.
            default: WsJcProInfoAdapter.dispatchProClick((WsJcProInfoAdapter) this.target, view);
        }
    }
}
