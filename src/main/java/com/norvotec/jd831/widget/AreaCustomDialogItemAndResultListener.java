/*
 * Routes two kinds of callback, a finished area-list result and a tap on a list row, to static
 * callbacks on AreaPickerViewCustomDialog.AreaListBinder, choosing the target by the integer fixed
 * at construction. Each instance carries the binder and the RecyclerView, and every forwarded call
 * receives them as its first two arguments. The onSuccess and onItemClick switches name disjoint
 * sets of kind values, so a kind named in one switch reaches the other only through its default
 * branch.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

public final class AreaCustomDialogItemAndResultListener implements AreaPickerViewCustomDialog.OnResult, ProvinceAdapter.OnItemClickListener {
    // Selects which binder callback this listener forwards to
    public final int kind;
    public final AreaPickerViewCustomDialog.AreaListBinder binder;
    /**
     * This class only passes the view on to the binder callbacks; it never calls the view itself.
     */
    public final RecyclerView recyclerView;

    public AreaCustomDialogItemAndResultListener(AreaPickerViewCustomDialog.AreaListBinder binder, RecyclerView recyclerView, int i) {
        this.kind = i;
        this.binder = binder;
        this.recyclerView = recyclerView;
    }

    /**
     * Kinds 0, 5, 7, 8, 9, 10, 11, 17 and 18 map in that order to onAreasLoaded1 through
     * onAreasLoaded9; the list is handed on as received, with no null or empty check here.
     */
    @Override
    public final void onSuccess(List list) {
        switch (this.kind) {
            case 0:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded1(this.binder, this.recyclerView, list);
                return;
            case 5:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded2(this.binder, this.recyclerView, list);
                return;
            case 7:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded3(this.binder, this.recyclerView, list);
                return;
            case 8:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded4(this.binder, this.recyclerView, list);
                return;
            case 9:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded5(this.binder, this.recyclerView, list);
                return;
            case 10:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded6(this.binder, this.recyclerView, list);
                return;
            case 11:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded7(this.binder, this.recyclerView, list);
                return;
            case 17:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded8(this.binder, this.recyclerView, list);
                return;
            case 18:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded9(this.binder, this.recyclerView, list);
                return;
            // Every other kind ends here at onAreasLoaded10, including the click kinds 1 to 4, 6
            // and 12 to 15 and the unnamed 16.
            default:
                AreaPickerViewCustomDialog.AreaListBinder.onAreasLoaded10(this.binder, this.recyclerView, list);
                return;
        }
    }

    /**
     * Kinds 1, 2, 3, 4, 6, 12, 13, 14 and 15 map in that order to onListAreaClick1 through
     * onListAreaClick9, each also receiving the tapped entity and its position.
     */
    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        switch (this.kind) {
            case 1:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick1(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 2:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick2(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 3:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick3(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 4:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick4(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 6:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick5(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 12:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick6(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 13:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick7(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 14:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick8(this.binder, this.recyclerView, areaEntity, i);
                return;
            case 15:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick9(this.binder, this.recyclerView, areaEntity, i);
                return;
            // Any other kind lands here, for example 0 or 16, so a kind 16 listener ends at
            // onAreasLoaded10 and onListAreaClick10 alike.
            default:
                AreaPickerViewCustomDialog.AreaListBinder.onListAreaClick10(this.binder, this.recyclerView, areaEntity, i);
                return;
        }
    }
}
