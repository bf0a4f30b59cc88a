/*
 * Click listener bound to one KhPlaceYwcListHolder row and its KhlvPlaceEntity. Index 0 shows the
 * map dialog for that place, and any other index opens the place detail.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhPlaceYwcListHolder;
import com.norvotec.jd831.bean.KhlvPlaceEntity;

public final class KhPlaceViewHolderClickListener implements View.OnClickListener {
    public final int index;
    public final KhPlaceYwcListHolder.ViewHolder holder;
    public final KhlvPlaceEntity entity;

    public KhPlaceViewHolderClickListener(KhPlaceYwcListHolder.ViewHolder viewHolder, KhlvPlaceEntity khlvPlaceEntity, int index) {
        this.index = index;
        this.holder = viewHolder;
        this.entity = khlvPlaceEntity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            default: {
                KhPlaceYwcListHolder.ViewHolder.openPlaceDetail(this.holder, this.entity, view);
                return;
            }
            // Case 0 exits the switch to reach showMapDialog, while the default returns after
            // openPlaceDetail.
            case 0: 
        }
        KhPlaceYwcListHolder.ViewHolder.showMapDialog(this.holder, this.entity, view);
    }
}
