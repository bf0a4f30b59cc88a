/*
 * Runnable that adjusts widths on one of two place-list holder types, chosen by mode; the holder
 * is stored as XViewHolder and cast only when run.
 */
package unnamed;

import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.adapter.PaiPlaceAreaListHolder;
import com.norvotec.jd831.adapter.TaskPlaceListHolder;

public final class PlaceHolderRunnable implements Runnable {
    public final int mode;
    public final XViewHolder holder;

    public PlaceHolderRunnable(XViewHolder xViewHolder, int mode) {
        this.mode = mode;
        this.holder = xViewHolder;
    }

    @Override
    public final void run() {
        // Mode 0 expects a PaiPlaceAreaListHolder.ViewHolder and any other mode a
        // TaskPlaceListHolder.ViewHolder; a mismatch throws ClassCastException inside run.
        switch (this.mode) {
            case 0:
                PaiPlaceAreaListHolder.ViewHolder.adjustWidth((PaiPlaceAreaListHolder.ViewHolder) this.holder);
                return;
            default:
                TaskPlaceListHolder.ViewHolder.adjustTitleWidth((TaskPlaceListHolder.ViewHolder) this.holder);
                return;
        }
    }
}
