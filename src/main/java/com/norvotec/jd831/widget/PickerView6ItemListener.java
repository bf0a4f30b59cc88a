/*
 * Sends an item click to one of five static handlers on AreaPickerView6TabListener, chosen by
 * type, passing the owner, the item and its position but no RecyclerView.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

/**
 * 按 type 把条目点击分发给 AreaPickerView6TabListener 中对应的回调
 */
public final class PickerView6ItemListener implements ProvinceAdapter.OnItemClickListener {

    public final AreaPickerView6TabListener owner;
    /**
     * Read on every click. Values 0 to 3 have their own case, and all others, including 4 and
     * negatives, reach lambda$showSheQuTabList$2.
     */
    public final int type;

    public PickerView6ItemListener(AreaPickerView6TabListener owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onItemClick(AreaEntity item, int position) {
        switch (type) {
            case 0: AreaPickerView6TabListener.lambda$showSheQuTabList$15(owner, item, position); break;
            case 1: AreaPickerView6TabListener.lambda$showSheQuTabList$9(owner, item, position); break;
            case 2: AreaPickerView6TabListener.lambda$showTabAdapterForTab3$28(owner, item, position); break;
            case 3: AreaPickerView6TabListener.lambda$showSheQuTabList$14(owner, item, position); break;
            default: AreaPickerView6TabListener.lambda$showSheQuTabList$2(owner, item, position); break;
        }
    }
}
