package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

/**
 * 按 type 把条目点击分发给 AreaPickerView5TabListener 中对应的回调
 */
public final class PickerView5ItemListener implements ProvinceAdapter.OnItemClickListener {

    public final AreaPickerView5TabListener owner;
    public final int type; // 选择要调用的回调

    public PickerView5ItemListener(AreaPickerView5TabListener owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Only 0 to 3 have their own branch, and 4 and every other value go to onTownFinishedD. No
     * RecyclerView is held, so targets receive just owner, item and position.
     */
    @Override
    public final void onItemClick(AreaEntity item, int position) {
        switch (type) {
            case 0: AreaPickerView5TabListener.onTownFinishedB(owner, item, position); break;
            case 1: AreaPickerView5TabListener.onTownFinishedC(owner, item, position); break;
            case 2: AreaPickerView5TabListener.onTownTabFinished(owner, item, position); break;
            case 3: AreaPickerView5TabListener.onTownFinishedAlt(owner, item, position); break;
            default: AreaPickerView5TabListener.onTownFinishedD(owner, item, position); break;
        }
    }
}
