/*
 * Ties one AreaEntity, fixed at construction, to both a loaded child-area list and a row tap,
 * forwarding each to static AreaPickerViewQuDialog.AreaListBinder callbacks together with the
 * binder and RecyclerView.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

public final class AreaQuDialogEntityListener implements ProvinceAdapter.OnItemClickListener, AreaPickerViewQuDialog.OnResult {
    public final AreaPickerViewQuDialog.AreaListBinder binder;
    public final RecyclerView recyclerView;
    public final AreaEntity area;

    public AreaQuDialogEntityListener(AreaPickerViewQuDialog.AreaListBinder binder, RecyclerView recyclerView, AreaEntity areaEntity) {
        this.binder = binder;
        this.recyclerView = recyclerView;
        this.area = areaEntity;
    }

    /**
     * Hands the loaded list to onChildAreasLoaded alongside the stored area rather than any entity
     * from the list.
     */
    @Override
    public final void onSuccess(List list) {
        RecyclerView recyclerView = this.recyclerView;
        AreaEntity areaEntity = this.area;
        AreaPickerViewQuDialog.AreaListBinder.onChildAreasLoaded(this.binder, recyclerView, areaEntity, list);
    }

    /**
     * The stored area and the tapped entity are separate arguments: the first is fixed per
     * listener, the second changes with each tap.
     */
    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        AreaEntity areaEntity2 = this.area;
        RecyclerView recyclerView = this.recyclerView;
        AreaPickerViewQuDialog.AreaListBinder.onChildAreaClick(this.binder, areaEntity2, recyclerView, areaEntity, i);
    }

    /**
     * Fills the same fields as the other constructor, with area and RecyclerView swapped in the
     * parameter list.
     */
    public AreaQuDialogEntityListener(AreaPickerViewQuDialog.AreaListBinder binder, AreaEntity areaEntity, RecyclerView recyclerView) {
        this.binder = binder;
        this.area = areaEntity;
        this.recyclerView = recyclerView;
    }
}
