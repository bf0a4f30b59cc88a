/*
 * Dispatches loaded area lists and row taps to static callbacks on
 * AreaPickerViewStartOrEndDialog.AreaListBinder, with each call carrying the stored binder and
 * RecyclerView. The result side implements AreaPickerViewTuJinDialog.OnResult, so instances fit
 * wherever that interface is expected while the targets stay on the start-or-end dialog's binder.
 * The int from the constructor selects the target. The two switches name disjoint kinds: 6, 7, 11
 * to 14 and 16 to 18 for results, and 0 to 5 and 8 to 10 for taps. Kind 15 is named in neither.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

public final class AreaStartOrEndDialogItemAndResultListener implements ProvinceAdapter.OnItemClickListener, AreaPickerViewTuJinDialog.OnResult {
    // Selects which binder callback this listener forwards to
    public final int kind;
    public final AreaPickerViewStartOrEndDialog.AreaListBinder binder;
    public final RecyclerView recyclerView;

    /**
     * Fields are final, so the kind chosen here fixes the dispatch for this instance's whole life.
     */
    public AreaStartOrEndDialogItemAndResultListener(AreaPickerViewStartOrEndDialog.AreaListBinder binder, RecyclerView recyclerView, int i) {
        this.kind = i;
        this.binder = binder;
        this.recyclerView = recyclerView;
    }

    /**
     * Kinds 6, 7, 11, 12, 13, 14, 16, 17 and 18 reach onAreasLoaded1 through onAreasLoaded9 in
     * that order, with the list passed on with no null or empty check here.
     */
    @Override
    public final void onSuccess(List list) {
        switch (this.kind) {
            case 6:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded1(this.binder, this.recyclerView, list);
                return;
            case 7:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded2(this.binder, this.recyclerView, list);
                return;
            case 11:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded3(this.binder, this.recyclerView, list);
                return;
            case 12:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded4(this.binder, this.recyclerView, list);
                return;
            case 13:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded5(this.binder, this.recyclerView, list);
                return;
            case 14:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded6(this.binder, this.recyclerView, list);
                return;
            case 16:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded7(this.binder, this.recyclerView, list);
                return;
            case 17:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded8(this.binder, this.recyclerView, list);
                return;
            case 18:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded9(this.binder, this.recyclerView, list);
                return;
            // Tap kinds 0 to 5 and 8 to 10, kind 15, and anything outside 0 to 18 end at
            // onAreasLoaded10.
            default:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onAreasLoaded10(this.binder, this.recyclerView, list);
                return;
        }
    }

    /**
     * Kinds 0 to 5 reach onListAreaClick1 to onListAreaClick6 and kinds 8, 9 and 10 reach
     * onListAreaClick7 to onListAreaClick9, with the tapped entity and position.
     */
    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        switch (this.kind) {
            case 0:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick1(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 1:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick2(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 2:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick3(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 3:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick4(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 4:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick5(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 5:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick6(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 8:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick7(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 9:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick8(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 10:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick9(this.binder, this.recyclerView, areaEntity, i);
                return;
            // Result kinds such as 16, and the unnamed kind 15, land on onListAreaClick10, so a
            // kind 15 listener reaches both default targets.
            default:
                AreaPickerViewStartOrEndDialog.AreaListBinder.onListAreaClick10(this.binder, this.recyclerView, areaEntity, i);
                return;
        }
    }
}
