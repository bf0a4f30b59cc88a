/*
 * Routes a list item click to one of five static handlers on AreaPickerView3Dialog$1, chosen by
 * the type fixed at construction, passing along the owner, the clicked item and its position.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

/**
 * 按 type 把条目点击分发给 AreaPickerView3Dialog$1 中对应的回调
 */
public final class PickerView3ItemListener implements ProvinceAdapter.OnItemClickListener {

    /**
     * Passed as the first argument to whichever handler runs, because every target is a static
     * method.
     */
    public final AreaPickerView3Dialog$1 owner;
    public final int type; // 选择要调用的回调

    public PickerView3ItemListener(AreaPickerView3Dialog$1 owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onItemClick(AreaEntity data, int position) {
        // Types 0 to 3 get their own handler. Every other int, including 4 and negatives, goes to
        // lambda$getShequTabAdapter$40.
        switch (type) {
            case 0: AreaPickerView3Dialog$1.lambda$getShequTabAdapter$39(owner, data, position); break;
            case 1: AreaPickerView3Dialog$1.lambda$getShequTabAdapter$44(owner, data, position); break;
            case 2: AreaPickerView3Dialog$1.lambda$getShequTabAdapter$36(owner, data, position); break;
            case 3: AreaPickerView3Dialog$1.lambda$getShequTabAdapter$48(owner, data, position); break;
            default: AreaPickerView3Dialog$1.lambda$getShequTabAdapter$40(owner, data, position); break;
        }
    }
}
