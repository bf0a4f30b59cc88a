/*
 * Dispatches both loaded area lists and row taps to static callbacks on
 * AreaPickerViewDialog.AreaListBinder, carrying the binder and a RecyclerView that each forwarded
 * call receives. The int given at construction picks the callback, and for kinds 0 to 17 the two
 * switches are exact complements. The nine kinds with a named onAreasLoaded target are the ones
 * whose onItemClick falls to onListAreaClick10, and the other nine do the reverse. Case labels
 * stacked on a default branch behave exactly as default does, so moving them leaves the dispatch
 * unchanged.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

public final class AreaDialogItemAndResultListener implements AreaPickerViewDialog.OnResult, ProvinceAdapter.OnItemClickListener {
    // Selects which binder callback this listener forwards to
    public final int kind;
    public final AreaPickerViewDialog.AreaListBinder binder;
    public final RecyclerView recyclerView;

    /**
     * The stored values are final, so one instance always dispatches the same way.
     */
    public AreaDialogItemAndResultListener(AreaPickerViewDialog.AreaListBinder binder, RecyclerView recyclerView, int i) {
        this.kind = i;
        this.binder = binder;
        this.recyclerView = recyclerView;
    }

    /**
     * Kinds 0, 1, 2, 3, 5, 7, 10, 12 and 13 reach onAreasLoaded1 to onAreasLoaded9 in that order;
     * the list is passed on with no null or empty check here.
     */
    @Override
    public final void onSuccess(List list) {
        switch (this.kind) {
            case 0:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded1(this.binder, this.recyclerView, list);
                return;
            case 1:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded2(this.binder, this.recyclerView, list);
                return;
            case 2:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded3(this.binder, this.recyclerView, list);
                return;
            case 3:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded4(this.binder, this.recyclerView, list);
                return;
            // Kinds 4, 6, 8, 9, 11 and 14 to 17 are the click kinds; they and any kind above 17 or
            // below 0 go to onAreasLoaded10.
            case 4:
            case 6:
            case 8:
            case 9:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            default:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded10(this.binder, this.recyclerView, list);
                return;
            case 5:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded5(this.binder, this.recyclerView, list);
                return;
            case 7:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded6(this.binder, this.recyclerView, list);
                return;
            case 10:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded7(this.binder, this.recyclerView, list);
                return;
            case 12:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded8(this.binder, this.recyclerView, list);
                return;
            case 13:
                AreaPickerViewDialog.AreaListBinder.onAreasLoaded9(this.binder, this.recyclerView, list);
                return;
        }
    }

    /**
     * Mirror of onSuccess: kinds 4, 6, 8, 9, 11, 14, 15, 16 and 17 reach onListAreaClick1 to
     * onListAreaClick9, together with the tapped entity and its position.
     */
    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        switch (this.kind) {
            // The result kinds, for example kind 5, and any value outside 0 to 17 go to
            // onListAreaClick10.
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 7:
            case 10:
            case 12:
            case 13:
            default:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick10(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 4:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick1(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 6:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick2(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 8:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick3(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 9:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick4(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 11:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick5(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 14:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick6(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 15:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick7(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 16:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick8(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 17:
                AreaPickerViewDialog.AreaListBinder.onListAreaClick9(this.binder, this.recyclerView, areaEntity, i);
                return;
        }
    }
}
