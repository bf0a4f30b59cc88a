/*
 * Implements both the OnResult load callback and the item-click listener for
 * AreaPickerView6TabListener, using type to choose the static target of each call. The owner and
 * the RecyclerView captured at construction are forwarded unchanged, together with either the
 * loaded list or the clicked item and its position. Load cases and click cases use disjoint type
 * values. A type therefore has its own branch in at most one method and reaches the other method's
 * default.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * 按 type 把列表加载结果和条目点击分发给 AreaPickerView6TabListener 中对应的回调
 */
public final class PickerView6Listener implements AreaPickerView6Dialog.OnResult, ProvinceAdapter.OnItemClickListener {

    public final AreaPickerView6TabListener owner;
    /**
     * Only forwarded, as the second argument of each target.
     */
    public final RecyclerView recyclerView;
    public final int type; // 选择要调用的回调

    public PickerView6Listener(AreaPickerView6TabListener owner, RecyclerView recyclerView, int type) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.type = type;
    }

    @Override
    public final void onSuccess(List<AreaEntity> data) {
        // Example: type 0 passes the list straight to loadTabJieList and type 3 passes it to
        // lambda$loadTabJieList$22. Click types 4 to 10, 12 and 13, and anything below 0 or from
        // 18 up, fall to lambda$loadTabAreaList$21.
        switch (type) {
            case 0: AreaPickerView6TabListener.loadTabJieList(owner, recyclerView, data); break;
            case 1: AreaPickerView6TabListener.lambda$loadTabAreaList$10(owner, recyclerView, data); break;
            case 2: AreaPickerView6TabListener.lambda$loadTabCityList$0(owner, recyclerView, data); break;
            case 3: AreaPickerView6TabListener.lambda$loadTabJieList$22(owner, recyclerView, data); break;
            case 11: AreaPickerView6TabListener.lambda$showTabAdapterForTab3$24(owner, recyclerView, data); break;
            case 14: AreaPickerView6TabListener.lambda$loadTabSheQuList$19(owner, recyclerView, data); break;
            case 15: AreaPickerView6TabListener.lambda$showTabAdapterForTab3$26(owner, recyclerView, data); break;
            case 16: AreaPickerView6TabListener.lambda$showTabAdapterForTab3$25(owner, recyclerView, data); break;
            case 17: AreaPickerView6TabListener.lambda$loadTabJieList$4(owner, recyclerView, data); break;
            default: AreaPickerView6TabListener.lambda$loadTabAreaList$21(owner, recyclerView, data); break;
        }
    }

    @Override
    public final void onItemClick(AreaEntity data, int position) {
        // Load types 0 to 3, 11 and 14 to 17, plus values below 0 or from 18 up, end at
        // lambda$showTabAdapterForTab3$29.
        switch (type) {
            case 4: AreaPickerView6TabListener.lambda$showJieTabList$36(owner, recyclerView, data, position); break;
            case 5: AreaPickerView6TabListener.lambda$showAreaTabList$22(owner, recyclerView, data, position); break;
            case 6: AreaPickerView6TabListener.lambda$showCityTabList$18(owner, recyclerView, data, position); break;
            case 7: AreaPickerView6TabListener.lambda$showTabAdapterForTab3$30(owner, recyclerView, data, position); break;
            case 8: AreaPickerView6TabListener.lambda$showJieTabList$39(owner, recyclerView, data, position); break;
            case 9: AreaPickerView6TabListener.lambda$showAreaTabList$31(owner, recyclerView, data, position); break;
            case 10: AreaPickerView6TabListener.lambda$showCityTabList$9(owner, recyclerView, data, position); break;
            case 12: AreaPickerView6TabListener.lambda$showJieTabList$20(owner, recyclerView, data, position); break;
            case 13: AreaPickerView6TabListener.lambda$showJieTabList$37(owner, recyclerView, data, position); break;
            default: AreaPickerView6TabListener.lambda$showTabAdapterForTab3$29(owner, recyclerView, data, position); break;
        }
    }
}
