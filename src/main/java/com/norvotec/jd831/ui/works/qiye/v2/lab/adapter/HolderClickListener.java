/*
 * A single click listener shared by two row holders. Index 0 toggles a region row in
 * LabRegionListHolder, and any other index opens the person detail from PersonListHolder. The
 * holder and data must match the types the index's branch casts to.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab.adapter;

import android.view.View;

import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysRyEntity;

import java.io.Serializable;

/**
 * Each bind creates a new instance, so a click always acts on the data bound at that moment, not
 * on stale data from a recycled view.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final int index;
    public final XViewHolder holder;
    public final Serializable data;

    public HolderClickListener(XViewHolder holder, Serializable data, int index) {
        this.index = index;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                LabRegionListHolder.ViewHolder.handleItemClick((LabRegionListHolder.ViewHolder) this.holder, (ListSysRyEntity.QyList) this.data, view);
                return;
            // Any index other than 0 lands here and expects a PersonListHolder.ViewHolder and a
            // ListSysRyEntity.
            default:
                PersonListHolder.ViewHolder.handleItemClick((PersonListHolder.ViewHolder) this.holder, (ListSysRyEntity) this.data, view);
                return;
        }
    }
}
