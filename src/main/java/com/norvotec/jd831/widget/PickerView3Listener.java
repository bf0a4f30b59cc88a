/*
 * Serves both as the list-load callback and as the item-click listener for
 * AreaPickerView3Dialog$1, with one int type deciding which static handler each call reaches. The
 * owner and the RecyclerView given at construction are passed unchanged to that handler, together
 * with either the loaded list or the clicked item and its position. The named cases of the two
 * switches share no value. A given type therefore matches a named case in at most one method and
 * reaches the other method's default, and values from 18 up match neither.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * 按 type 把列表加载结果和条目点击分发给 AreaPickerView3Dialog$1 中对应的回调
 */
public final class PickerView3Listener implements
        AreaPickerView3Dialog.OnResult,
        ProvinceAdapter.OnItemClickListener
{
    public final AreaPickerView3Dialog$1 owner;
    /**
     * Not used by this class except as the second argument handed to each handler.
     */
    public final RecyclerView recyclerView;
    public final int type; // 选择要调用的回调

    public PickerView3Listener(AreaPickerView3Dialog$1 owner, RecyclerView recyclerView, int type) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.type = type;
    }

    @Override
    public final void onSuccess(List<AreaEntity> list) {
        // Example: type 8 sends the list to lambda$showJieDaoTabListAgain$4. Click types such as 2
        // to 7 and 12 to 14, and any value below 0 or from 18 up, go to
        // lambda$showAreaTabListRefresh$1.
        switch (type) {
            case 0:  AreaPickerView3Dialog$1.lambda$showJieDaoTabList$8(owner, recyclerView, list);  break;
            case 1:  AreaPickerView3Dialog$1.lambda$showSheQuTabListRefresh$9(owner, recyclerView, list);  break;
            case 8:  AreaPickerView3Dialog$1.lambda$showJieDaoTabListAgain$4(owner, recyclerView, list);  break;
            case 9:  AreaPickerView3Dialog$1.lambda$showJieDaoTabListReset$0(owner, recyclerView, list);  break;
            case 10: AreaPickerView3Dialog$1.lambda$showSheQuTabList$7(owner, recyclerView, list);  break;
            case 11: AreaPickerView3Dialog$1.lambda$showSheQuTabListReset$2(owner, recyclerView, list);  break;
            case 15: AreaPickerView3Dialog$1.lambda$showSheQuTabListAgain$3(owner, recyclerView, list);  break;
            case 16: AreaPickerView3Dialog$1.lambda$showAreaTabList$5(owner, recyclerView, list);  break;
            case 17: AreaPickerView3Dialog$1.lambda$showCityTabList$6(owner, recyclerView, list);  break;
            default: AreaPickerView3Dialog$1.lambda$showAreaTabListRefresh$1(owner, recyclerView, list);  break;
        }
    }

    @Override
    public final void onItemClick(AreaEntity data, int position) {
        // Load types such as 0, 1, 8 to 11 and 15 to 17 fall to the default
        // lambda$showJieDaoTabList$32 here, as do values below 0 or from 18 up.
        switch (type) {
            case 2:  AreaPickerView3Dialog$1.lambda$showProvinceTabList$29(owner, recyclerView, data, position);  break;
            case 3:  AreaPickerView3Dialog$1.lambda$showCityTabList$30(owner, recyclerView, data, position);  break;
            case 4:  AreaPickerView3Dialog$1.lambda$showAreaTabList$31(owner, recyclerView, data, position);  break;
            case 5:  AreaPickerView3Dialog$1.lambda$showJieDaoTabList$26(owner, recyclerView, data, position);  break;
            case 6:  AreaPickerView3Dialog$1.lambda$showJieDaoTabList$27(owner, recyclerView, data, position);  break;
            case 7:  AreaPickerView3Dialog$1.lambda$showAreaTabList$13(owner, recyclerView, data, position);  break;
            case 12: AreaPickerView3Dialog$1.lambda$showJieDaoTabList$33(owner, recyclerView, data, position);  break;
            case 13: AreaPickerView3Dialog$1.lambda$showCityTabList$34(owner, recyclerView, data, position);  break;
            case 14: AreaPickerView3Dialog$1.lambda$showAreaTabList$35(owner, recyclerView, data, position);  break;
            default: AreaPickerView3Dialog$1.lambda$showJieDaoTabList$32(owner, recyclerView, data, position);  break;
        }
    }
}
