/*
 * Click listener for one PaiPlaceAreaListHolder row. It passes the row's holder, its area entity
 * and the clicked view to one of two static handlers picked by kind.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.PaiPlaceAreaListHolder;
import com.norvotec.jd831.bean.PlacceAreaListEntity;

public final class PaiPlaceAreaClickListener implements View.OnClickListener {
    public final int kind;

    public PaiPlaceAreaClickListener(PaiPlaceAreaListHolder.ViewHolder viewHolder, PlacceAreaListEntity placceAreaListEntity, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.entity = placceAreaListEntity;
    }

    public final PlacceAreaListEntity entity;
    public final PaiPlaceAreaListHolder.ViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 opens the code list, and any other value, for example 1, shows the map dialog.
        // The entity and holder are fixed at construction, so the click acts on the row bound at
        // that time.
        switch (this.kind) {
            case 0:
                PaiPlaceAreaListHolder.ViewHolder.openCodeList(this.holder, this.entity, view);
                return;
            default:
                PaiPlaceAreaListHolder.ViewHolder.showMapDialog(this.holder, this.entity, view);
                return;
        }
    }
}
