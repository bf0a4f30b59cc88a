/*
 * Handles both list-load results and item clicks for AreaPickerViewAllDialog$1, forwarding each to
 * a static handler picked by type, along with the owner and the RecyclerView supplied at
 * construction. A load passes the list on, and a click passes the item and its position. The named
 * cases in the two methods share no value, so a type matches at most one of them and meets the
 * other method's default.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * 按 type 把列表加载结果和条目点击分发给 AreaPickerViewAllDialog$1 中对应的回调
 */
public final class PickerViewAllListener implements AreaPickerViewAllDialog.OnResult, ProvinceAdapter.OnItemClickListener {

    public final int type; // 区分不同回调逻辑
    public final AreaPickerViewAllDialog$1 owner;
    /**
     * Carried only to be handed to each handler as its second argument.
     */
    public final RecyclerView recyclerView;

    public PickerViewAllListener(AreaPickerViewAllDialog$1 owner, RecyclerView recyclerView, int type) {
        this.type = type;
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onSuccess(List<AreaEntity> data) {
        // Example: type 9 sends the list to lambda$loadAreaList$4. Type 15 is named in neither
        // switch, so it reaches lambda$loadProvinceList$45 here and lambda$getCityAdapter$41 on a
        // click.
        switch (type) {
            case 0: AreaPickerViewAllDialog$1.lambda$loadProvinceList$23(owner, recyclerView, data); break;
            case 4: AreaPickerViewAllDialog$1.lambda$loadCityList$44(owner, recyclerView, data); break;
            case 5: AreaPickerViewAllDialog$1.lambda$loadAreaList$49(owner, recyclerView, data); break;
            case 6: AreaPickerViewAllDialog$1.lambda$loadJiedaoList$28(owner, recyclerView, data); break;
            case 7: AreaPickerViewAllDialog$1.lambda$loadSheQuList$11(owner, recyclerView, data); break;
            case 9: AreaPickerViewAllDialog$1.lambda$loadAreaList$4(owner, recyclerView, data); break;
            case 11: AreaPickerViewAllDialog$1.lambda$loadCityList$12(owner, recyclerView, data); break;
            case 12: AreaPickerViewAllDialog$1.lambda$loadSheQuList$27(owner, recyclerView, data); break;
            case 13: AreaPickerViewAllDialog$1.lambda$loadJiedaoList$47(owner, recyclerView, data); break;
            default: AreaPickerViewAllDialog$1.lambda$loadProvinceList$45(owner, recyclerView, data); break;
        }
    }

    @Override
    public final void onItemClick(AreaEntity data, int position) {
        // Values below 0 or above 18, and load types such as 0 or 4, also fall to
        // lambda$getCityAdapter$41.
        switch (type) {
            case 1: AreaPickerViewAllDialog$1.lambda$getJiedaoAdapter$39(owner, recyclerView, data, position); break;
            case 2: AreaPickerViewAllDialog$1.lambda$getCityAdapter$26(owner, recyclerView, data, position); break;
            case 3: AreaPickerViewAllDialog$1.lambda$getJiedaoAdapter$31(owner, recyclerView, data, position); break;
            case 8: AreaPickerViewAllDialog$1.lambda$getSheQuAdapterForTab5$15(owner, recyclerView, data, position); break;
            case 10: AreaPickerViewAllDialog$1.lambda$getAreaAdapter$25(owner, recyclerView, data, position); break;
            case 14: AreaPickerViewAllDialog$1.lambda$getAreaAdapter$21(owner, recyclerView, data, position); break;
            case 16: AreaPickerViewAllDialog$1.lambda$getSheQuAdapterForTab5$7(owner, recyclerView, data, position); break;
            case 17: AreaPickerViewAllDialog$1.lambda$getSheQuAdapterForTab5$8(owner, recyclerView, data, position); break;
            case 18: AreaPickerViewAllDialog$1.lambda$getSheQuAdapter$30(owner, recyclerView, data, position); break;
            default: AreaPickerViewAllDialog$1.lambda$getCityAdapter$41(owner, recyclerView, data, position); break;
        }
    }
}
