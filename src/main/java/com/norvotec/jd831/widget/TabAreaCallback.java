package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * 按 type 把列表加载结果和条目点击分发给 AreaPickerViewTabListener 中对应的回调
 */
public final class TabAreaCallback implements
        AreaPickerViewDialog.OnResult,
        ProvinceAdapter.OnItemClickListener
{
    /**
     * Passed as the first argument to every target and never checked for null here.
     */
    public final AreaPickerViewTabListener owner;
    public final RecyclerView recyclerView;
    /**
     * Fixed at construction. The load types (0-3, 5, 7, 10, 12, 13, 18) follow a pick and show
     * the next level: 12 the second, 5 and 10 the third, 1-3 the fourth, 0, 7, 13 and 18 the
     * fifth. The click types (4, 6, 8, 9, 11, 14-17, 19) handle a pick on the level whose list
     * they were set on: 14 the first, 4 and 15 the second, 6, 16 and 19 the third, 8, 9, 11 and
     * 17 the fourth.
     */
    public final int type;

    public TabAreaCallback(AreaPickerViewTabListener owner, RecyclerView recyclerView, int type) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.type = type;
    }

    /**
     * Every value without a branch of its own, the click values included, reaches the default,
     * which shows the fifth level.
     */
    @Override
    public final void onSuccess(List<AreaEntity> list) {
        switch (type) {
            case 1:  AreaPickerViewTabListener.dispatchShowStreetItems(owner, recyclerView, list);  break;
            case 2:  AreaPickerViewTabListener.dispatchShowStreetRows(owner, recyclerView, list);  break;
            case 3:  AreaPickerViewTabListener.dispatchShowStreetPage(owner, recyclerView, list);  break;
            case 5:  AreaPickerViewTabListener.dispatchShowCityPage(owner, recyclerView, list);  break;
            case 7:  AreaPickerViewTabListener.dispatchShowCommunityPage(owner, recyclerView, list);  break;
            case 10: AreaPickerViewTabListener.dispatchShowAreaPage(owner, recyclerView, list);  break;
            case 12: AreaPickerViewTabListener.dispatchShowCityItems(owner, recyclerView, list);  break;
            case 13: AreaPickerViewTabListener.dispatchShowCommunityRows(owner, recyclerView, list);  break;
            case 18: AreaPickerViewTabListener.dispatchShowCommunityItems(owner, recyclerView, list);  break;
            default: AreaPickerViewTabListener.dispatchShowAreaRows(owner, recyclerView, list);  break;
        }
    }

    /**
     * Every value without a branch of its own, the load values included, reaches the default,
     * which handles a fourth-level pick.
     */
    @Override
    public final void onItemClick(AreaEntity data, int position) {
        switch (type) {
            case 4:  AreaPickerViewTabListener.dispatchSelectCityItem(owner, recyclerView, data, position);  break;
            case 6:  AreaPickerViewTabListener.dispatchSelectCommunityValue(owner, recyclerView, data, position);  break;
            case 8:  AreaPickerViewTabListener.dispatchSelectStreetLast(owner, recyclerView, data, position);  break;
            case 9:  AreaPickerViewTabListener.dispatchSelectAreaItemAlt(owner, recyclerView, data, position);  break;
            case 11: AreaPickerViewTabListener.dispatchSelectStreetItem(owner, recyclerView, data, position);  break;
            case 14: AreaPickerViewTabListener.dispatchSelectProvinceItem(owner, recyclerView, data, position);  break;
            case 15: AreaPickerViewTabListener.dispatchSelectCityEntry(owner, recyclerView, data, position);  break;
            case 16: AreaPickerViewTabListener.dispatchSelectAreaItem(owner, recyclerView, data, position);  break;
            case 19: AreaPickerViewTabListener.dispatchSelectAreaEntry(owner, recyclerView, data, position);  break;
            default: AreaPickerViewTabListener.dispatchSelectStreetEntry(owner, recyclerView, data, position);  break;
        }
    }
}
