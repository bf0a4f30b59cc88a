/*
 * Routes row clicks for both holders in this package using the type passed in. Type 0 casts to
 * LabRegionListHolder.ViewHolder with a BottleEntity. Every other type casts to
 * AlertListHolder.ViewHolder with a ListSysYcEntity.
 */
package com.norvotec.jd831.ui.works.qiye.v2.alert.adapter;

import android.view.View;

import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.bean.BottleEntity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.entity.ListSysYcEntity;

import java.io.Serializable;

public final class HolderClickListener implements View.OnClickListener {
    public final int type;
    public final XViewHolder holder;
    public final Serializable data;

    public HolderClickListener(XViewHolder holder, Serializable data, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                LabRegionListHolder.ViewHolder.onItemClick((LabRegionListHolder.ViewHolder) this.holder, (BottleEntity) this.data, it);
                return;
            default:
                // Any type other than 0 requires an AlertListHolder.ViewHolder and a
                // ListSysYcEntity, or the casts throw ClassCastException.
                AlertListHolder.ViewHolder.onItemClick((AlertListHolder.ViewHolder) this.holder, (ListSysYcEntity) this.data, it);
                return;
        }
    }
}
