/*
 * Sends a row or button click back to the holder that created it, chosen by type. Type 0 casts to
 * the AreaEditHolder pair, and any other value casts to the AreaListHolder pair.
 */
package com.norvotec.jd831.ui.works.qiye.v2.area.adapter;

import android.view.View;

import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseListEntity;

/**
 * Click listener shared by the area holders; {@code type} selects the target holder.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final XViewHolder holder;

    public final Object data;

    public final int type;

    public ItemClickListener(XViewHolder holder, Object data, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // The casts assume holder and data match type; a mismatched pair throws ClassCastException
        // when the view is clicked.
        switch (type) {
            case 0:
                AreaEditHolder.ViewHolder.onEditClick((AreaEditHolder.ViewHolder) this.holder, (WareHouseInventoryEntity) data, v);
                break;
            default:
                AreaListHolder.ViewHolder.onItemClick((AreaListHolder.ViewHolder) this.holder, (WareHouseListEntity) data, v);
                break;
        }
    }
}
