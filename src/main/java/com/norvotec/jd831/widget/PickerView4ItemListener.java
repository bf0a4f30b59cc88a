/*
 * Forwards an item click to one of five static handlers on AreaPickerView4Dialog$1, picked by
 * type, passing the owner, the clicked AreaEntity and its position. No RecyclerView is involved.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

/**
 * 按 type 把条目点击分发给 AreaPickerView4Dialog$1 中对应的回调
 */
public final class PickerView4ItemListener implements ProvinceAdapter.OnItemClickListener {
    public final int type;               // 选择要调用的回调
    /**
     * Passed as the first argument because each target is a static method.
     */
    public final AreaPickerView4Dialog$1 owner;

    public PickerView4ItemListener(AreaPickerView4Dialog$1 owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onItemClick(AreaEntity data, int position) {
        // Only 0 to 3 are matched by value, and every other int, negatives included, reaches
        // onBItemClick.
        switch (type) {
            case 0:
                AreaPickerView4Dialog$1.onCItemClick(owner, data, position);
                break;
            case 1:
                AreaPickerView4Dialog$1.onDItemClick(owner, data, position);
                break;
            case 2:
                AreaPickerView4Dialog$1.onYItemClick(owner, data, position);
                break;
            case 3:
                AreaPickerView4Dialog$1.onYueItemClick(owner, data, position);
                break;
            default:
                AreaPickerView4Dialog$1.onBItemClick(owner, data, position);
                break;
        }
    }
}
