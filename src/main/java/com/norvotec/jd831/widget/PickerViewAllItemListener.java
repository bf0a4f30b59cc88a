/*
 * Forwards an item click to a static handler on AreaPickerViewAllDialog$1 chosen by type, passing
 * the owner, the clicked item and its position.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

/**
 * 按 type 把条目点击分发给 AreaPickerViewAllDialog$1 中对应的回调
 */
public final class PickerViewAllItemListener implements ProvinceAdapter.OnItemClickListener {

    public final int type;
    /**
     * Passed first to every handler, since each handler is static.
     */
    public final AreaPickerViewAllDialog$1 owner;

    public PickerViewAllItemListener(AreaPickerViewAllDialog$1 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AreaEntity data, int position) {
        // Type 2, for example, reaches lambda$getAreaAdapter$6. Every value outside 0 to 3,
        // negatives included, goes to lambda$getShequAdapter$13.
        switch (type) {
            case 0: AreaPickerViewAllDialog$1.lambda$getProvinceAdapter$17(owner, data, position); break;
            case 1: AreaPickerViewAllDialog$1.lambda$getCityAdapter$37(owner, data, position); break;
            case 2: AreaPickerViewAllDialog$1.lambda$getAreaAdapter$6(owner, data, position); break;
            case 3: AreaPickerViewAllDialog$1.lambda$getJiedaoAdapter$46(owner, data, position); break;
            default: AreaPickerViewAllDialog$1.lambda$getShequAdapter$13(owner, data, position); break;
        }
    }
}
