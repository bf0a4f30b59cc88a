/*
 * Routes loaded area lists and row taps to static callbacks on
 * AreaPickerViewQuDialog.AreaListBinder, with each call receiving the stored binder and
 * RecyclerView. The constructor's int picks the target. For kinds 0 to 15 the two switches split
 * the range exactly, eight named kinds each, so every kind in that range has one named callback
 * and reaches the other switch's default. A kind outside 0 to 15 reaches both defaults.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

public final class AreaQuDialogItemAndResultListener implements ProvinceAdapter.OnItemClickListener, AreaPickerViewQuDialog.OnResult {
    // Selects which binder callback this listener forwards to
    public final int kind;
    public final AreaPickerViewQuDialog.AreaListBinder binder;
    public final RecyclerView recyclerView;

    /**
     * Binder and view are kept for the life of the listener and passed to whichever callback the
     * kind selects.
     */
    public AreaQuDialogItemAndResultListener(AreaPickerViewQuDialog.AreaListBinder binder, RecyclerView recyclerView, int i) {
        this.kind = i;
        this.binder = binder;
        this.recyclerView = recyclerView;
    }

    /**
     * Kinds 1, 3, 4, 5, 6, 11, 14 and 15 map in order to onAreasLoaded1 through onAreasLoaded8,
     * with the list passed on as received.
     */
    @Override
    public final void onSuccess(List list) {
        switch (this.kind) {
            case 1:
                AreaPickerViewQuDialog.AreaListBinder.onAreasLoaded1(this.binder, this.recyclerView, list);
                return;
            case 3:
                AreaPickerViewQuDialog.AreaListBinder.onAreasLoaded2(this.binder, this.recyclerView, list);
                return;
            case 4:
                AreaPickerViewQuDialog.AreaListBinder.onAreasLoaded3(this.binder, this.recyclerView, list);
                return;
            case 5:
                AreaPickerViewQuDialog.AreaListBinder.onAreasLoaded4(this.binder, this.recyclerView, list);
                return;
            case 6:
                AreaPickerViewQuDialog.AreaListBinder.onAreasLoaded5(this.binder, this.recyclerView, list);
                return;
            case 11:
                AreaPickerViewQuDialog.AreaListBinder.onAreasLoaded6(this.binder, this.recyclerView, list);
                return;
            case 14:
                AreaPickerViewQuDialog.AreaListBinder.onAreasLoaded7(this.binder, this.recyclerView, list);
                return;
            case 15:
                AreaPickerViewQuDialog.AreaListBinder.onAreasLoaded8(this.binder, this.recyclerView, list);
                return;
            // Click kinds such as 0 or 2, and any kind outside 0 to 15, go to onAreasLoaded9.
            default:
                AreaPickerViewQuDialog.AreaListBinder.onAreasLoaded9(this.binder, this.recyclerView, list);
                return;
        }
    }

    /**
     * Kinds 0, 2, 7, 8, 9, 10, 12 and 13 map in order to onListAreaClick1 through
     * onListAreaClick8, with the tapped entity and position.
     */
    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        switch (this.kind) {
            case 0:
                AreaPickerViewQuDialog.AreaListBinder.onListAreaClick1(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 2:
                AreaPickerViewQuDialog.AreaListBinder.onListAreaClick2(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 7:
                AreaPickerViewQuDialog.AreaListBinder.onListAreaClick3(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 8:
                AreaPickerViewQuDialog.AreaListBinder.onListAreaClick4(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 9:
                AreaPickerViewQuDialog.AreaListBinder.onListAreaClick5(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 10:
                AreaPickerViewQuDialog.AreaListBinder.onListAreaClick6(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 12:
                AreaPickerViewQuDialog.AreaListBinder.onListAreaClick7(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 13:
                AreaPickerViewQuDialog.AreaListBinder.onListAreaClick8(this.binder, this.recyclerView, areaEntity, i);
                return;
            // Result kinds such as 1 or 14, and any kind outside 0 to 15, take onListAreaClick9.
            default:
                AreaPickerViewQuDialog.AreaListBinder.onListAreaClick9(this.binder, this.recyclerView, areaEntity, i);
                return;
        }
    }
}
