/*
 * Acts as both the OnResult callback and the item-click listener for AreaPickerView4Dialog$1,
 * using type to choose which static handler receives each call. Loaded lists and clicks are both
 * forwarded with the owner and the RecyclerView supplied at construction, and this class only
 * carries those two values. The named cases of the two methods do not overlap. Any type therefore
 * gets its own branch in at most one of them and the default branch in the other.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * 按 type 把列表加载结果和条目点击分发给 AreaPickerView4Dialog$1 中对应的回调
 */
public final class PickerView4Listener implements AreaPickerView4Dialog.OnResult, ProvinceAdapter.OnItemClickListener {
    public final int type;               // 选择要调用的回调
    public final AreaPickerView4Dialog$1 owner;
    /**
     * Never read in this class except when it is forwarded as the second argument of each handler.
     */
    public final RecyclerView recyclerView;

    public PickerView4Listener(AreaPickerView4Dialog$1 owner, RecyclerView recyclerView, int type) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.type = type;
    }

    @Override
    public final void onSuccess(List<AreaEntity> data) {
        // For example, type 3 hands the list to lambda$getYueFragment$32. Types 6, 8, 10 and 12 to
        // 18, and any value below 0 or from 19 up, all go to lambda$showAreaList$8.
        switch (type) {
            case 0:
                AreaPickerView4Dialog$1.lambda$getAreaFragment$44(owner, recyclerView, data);
                break;
            case 1:
                AreaPickerView4Dialog$1.lambda$showJieDaoList$10(owner, recyclerView, data);
                break;
            case 2:
                AreaPickerView4Dialog$1.lambda$showJieDaoList$5(owner, recyclerView, data);
                break;
            case 3:
                AreaPickerView4Dialog$1.lambda$getYueFragment$32(owner, recyclerView, data);
                break;
            case 4:
                AreaPickerView4Dialog$1.lambda$showJieDaoList$4(owner, recyclerView, data);
                break;
            case 5:
                AreaPickerView4Dialog$1.lambda$showJieDaoList$19(owner, recyclerView, data);
                break;
            case 7:
                AreaPickerView4Dialog$1.lambda$getBFragment$29(owner, recyclerView, data);
                break;
            case 9:
                AreaPickerView4Dialog$1.lambda$getYueFragment$37(owner, recyclerView, data);
                break;
            case 11:
                AreaPickerView4Dialog$1.lambda$getBFragment$18(owner, recyclerView, data);
                break;
            default:
                AreaPickerView4Dialog$1.lambda$showAreaList$8(owner, recyclerView, data);
                break;
        }
    }

    @Override
    public final void onItemClick(AreaEntity data, int position) {
        // Type 16 has a case in neither method. It reaches onAreaListItemClickAgain here and
        // lambda$showAreaList$8 on a load, and the same two defaults catch values below 0 or above
        // 18.
        switch (type) {
            case 6:
                AreaPickerView4Dialog$1.onBListItemClick(owner, recyclerView, data, position);
                break;
            case 8:
                AreaPickerView4Dialog$1.onAreaListItemClick(owner, recyclerView, data, position);
                break;
            case 10:
                AreaPickerView4Dialog$1.onCListItemClick(owner, recyclerView, data, position);
                break;
            case 12:
                AreaPickerView4Dialog$1.onYListItemClick(owner, recyclerView, data, position);
                break;
            case 13:
                AreaPickerView4Dialog$1.onBListItemClickAgain(owner, recyclerView, data, position);
                break;
            case 14:
                AreaPickerView4Dialog$1.onYueListItemClick(owner, recyclerView, data, position);
                break;
            case 15:
                AreaPickerView4Dialog$1.onCListItemClickAgain(owner, recyclerView, data, position);
                break;
            case 17:
                AreaPickerView4Dialog$1.onDListItemClick(owner, recyclerView, data, position);
                break;
            case 18:
                AreaPickerView4Dialog$1.onBListItemClickReset(owner, recyclerView, data, position);
                break;
            default:
                AreaPickerView4Dialog$1.onAreaListItemClickAgain(owner, recyclerView, data, position);
                break;
        }
    }
}
