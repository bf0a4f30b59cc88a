/*
 * Sends a click in a place-list row to one of three static handlers on the row's view holder. Each
 * handler gets the holder, the row's place entity and the clicked view. Id 0 calls showCallDialog
 * and id 1 calls showMapDialog; any other id calls openPaiChaAdd.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhPlaceWwcListHolder;
import com.norvotec.jd831.bean.KhlvPlaceEntity;

public final class KhPlaceClickListener implements View.OnClickListener {
    public final KhPlaceWwcListHolder.ViewHolder viewHolder;
    public final KhlvPlaceEntity entity;
    // Selects which handler this listener forwards to.
    public final int id;

    public KhPlaceClickListener(KhPlaceWwcListHolder.ViewHolder viewHolder, KhlvPlaceEntity khlvPlaceEntity, int id) {
        this.id = id;
        this.viewHolder = viewHolder;
        this.entity = khlvPlaceEntity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched exactly, so every other id, whether 2 or larger, reaches
        // openPaiChaAdd.
        switch (this.id) {
            case 0:
                KhPlaceWwcListHolder.ViewHolder.showCallDialog(this.viewHolder, this.entity, view);
                return;
            case 1:
                KhPlaceWwcListHolder.ViewHolder.showMapDialog(this.viewHolder, this.entity, view);
                return;
            default:
                KhPlaceWwcListHolder.ViewHolder.openPaiChaAdd(this.viewHolder, this.entity, view);
                return;
        }
    }
}
