/*
 * Click listener shared by four list holders. It keeps the holder, the row's item and an integer
 * code from construction. On click it casts both holder and item to the types the chosen holder
 * expects and calls that holder's static click method. Code 0 routes to the bottle list, 1 to
 * history and 2 to the device list.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice.adapter;

import android.view.View;

import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.bean.BottleEntity;
import com.norvotec.jd831.bean.CyDeviceDetailEntity;
import com.norvotec.jd831.bean.CyDeviceListEntity;

public final class HolderClickListener implements View.OnClickListener {
    public final int type;

    public final XViewHolder holder;

    public final Object item;

    public HolderClickListener(XViewHolder holder, Object object, int type) {
        this.type = type;
        this.holder = holder;
        this.item = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Every other code lands here, including the 3 the log list passes. A holder or item
            // of the wrong class throws ClassCastException at click time, not at construction.
            default: {
                SampleDeviceLogListHolder.ViewHolder.dispatchItemClick((SampleDeviceLogListHolder.ViewHolder) this.holder, item, view);
                return;
            }
            case 2: {
                SampleDeviceListHolder.ViewHolder.onItemClick((SampleDeviceListHolder.ViewHolder) this.holder, (CyDeviceListEntity) item, view);
                return;
            }
            case 1: {
                SampleDeviceHistoryHolder.ViewHolder.onItemClick((SampleDeviceHistoryHolder.ViewHolder) this.holder, (CyDeviceDetailEntity.Cyrw) item, view);
                return;
            }
            case 0: {
                BottleListHolder.ViewHolder.onItemClick((BottleListHolder.ViewHolder) this.holder, (BottleEntity) item, view);
                return;
            }
        }
    }
}
