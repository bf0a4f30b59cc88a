/*
 * Bridges list loads and item clicks for AreaPickerView5TabListener to its static bind and pick
 * methods, with the type given at construction choosing the target. Each call passes the owner and
 * the RecyclerView given at construction through, plus either the loaded list or the picked item
 * and its position. The nine named load values and the nine named click values are disjoint, so
 * one type matches a named case in at most one method.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * 按 type 把列表加载结果和条目点击分发给 AreaPickerView5TabListener 中对应的回调
 */
public final class PickerView5Listener implements AreaPickerView5Dialog.OnResult, ProvinceAdapter.OnItemClickListener {

    /**
     * Handed over as the first argument because every target is static.
     */
    public final AreaPickerView5TabListener owner;
    /**
     * Not used here except as the second argument to every target.
     */
    public final RecyclerView recyclerView;
    public final int type; // 选择要调用的回调

    public PickerView5Listener(AreaPickerView5TabListener owner, RecyclerView recyclerView, int type) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.type = type;
    }

    /**
     * Any value outside these nine cases, including click values such as 3 and anything from 18
     * up, reaches bindTownTabListD.
     */
    @Override
    public final void onSuccess(List<AreaEntity> data) {
        // Example: type 5 gives its list to bindTownTabListB and type 17 gives it to
        // bindTownTabListAlt. In both cases the owner and recyclerView are passed on unchanged.
        switch (type) {
            case 0: AreaPickerView5TabListener.bindAreaTabList(owner, recyclerView, data); break;
            case 1: AreaPickerView5TabListener.bindStreetTabList(owner, recyclerView, data); break;
            case 2: AreaPickerView5TabListener.bindTownTabList(owner, recyclerView, data); break;
            case 4: AreaPickerView5TabListener.bindStreetTabListAlt(owner, recyclerView, data); break;
            case 5: AreaPickerView5TabListener.bindTownTabListB(owner, recyclerView, data); break;
            case 6: AreaPickerView5TabListener.bindStreetTabListB(owner, recyclerView, data); break;
            case 8: AreaPickerView5TabListener.bindCityTabList(owner, recyclerView, data); break;
            case 9: AreaPickerView5TabListener.bindTownTabListC(owner, recyclerView, data); break;
            case 17: AreaPickerView5TabListener.bindTownTabListAlt(owner, recyclerView, data); break;
            default: AreaPickerView5TabListener.bindTownTabListD(owner, recyclerView, data); break;
        }
    }

    /**
     * Any value outside these nine cases reaches onCityPickedAlt. A type meant for onSuccess,
     * such as 0, would land there too.
     */
    @Override
    public final void onItemClick(AreaEntity item, int position) {
        // Example: type 12 sends the picked item to onAreaPicked and type 16 sends it to
        // onAreaPickedAlt, each along with the position passed in.
        switch (type) {
            case 3: AreaPickerView5TabListener.onAreaTabPicked(owner, recyclerView, item, position); break;
            case 7: AreaPickerView5TabListener.onStreetTabPickedC(owner, recyclerView, item, position); break;
            case 10: AreaPickerView5TabListener.onProvincePicked(owner, recyclerView, item, position); break;
            case 11: AreaPickerView5TabListener.onCityPicked(owner, recyclerView, item, position); break;
            case 12: AreaPickerView5TabListener.onAreaPicked(owner, recyclerView, item, position); break;
            case 13: AreaPickerView5TabListener.onStreetPicked(owner, recyclerView, item, position); break;
            case 14: AreaPickerView5TabListener.onStreetPickedAlt(owner, recyclerView, item, position); break;
            case 15: AreaPickerView5TabListener.onStreetTabPicked(owner, recyclerView, item, position); break;
            case 16: AreaPickerView5TabListener.onAreaPickedAlt(owner, recyclerView, item, position); break;
            default: AreaPickerView5TabListener.onCityPickedAlt(owner, recyclerView, item, position); break;
        }
    }
}
