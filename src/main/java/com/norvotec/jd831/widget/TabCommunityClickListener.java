package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

/**
 * 按 type 把第五级（社区）条目点击分发给 AreaPickerViewTabListener 中对应的确认方法
 */
public final class TabCommunityClickListener implements ProvinceAdapter.OnItemClickListener {
    /**
     * Passed as the first argument to every target and never checked for null here.
     */
    public final AreaPickerViewTabListener owner;
    /**
     * Fixed at construction. All five targets record the pick at index 4, return the path and
     * close the dialog; only the caller that built the listener differs.
     */
    public final int type;

    public TabCommunityClickListener(AreaPickerViewTabListener owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onItemClick(AreaEntity data, int position) {
        switch (type) {
            case 0:  AreaPickerViewTabListener.dispatchConfirmCommunityItem(owner, data, position);  break;
            case 1:  AreaPickerViewTabListener.dispatchConfirmCommunityValue(owner, data, position);  break;
            case 2:  AreaPickerViewTabListener.dispatchConfirmCommunityChoice(owner, data, position);  break;
            case 3:  AreaPickerViewTabListener.dispatchConfirmCommunityLast(owner, data, position);  break;
            default: AreaPickerViewTabListener.dispatchConfirmCommunity(owner, data, position);  break;
        }
    }
}
