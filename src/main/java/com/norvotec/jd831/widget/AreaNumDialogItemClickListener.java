/*
 * Adapts ProvinceNumAdapter row taps to one of two static targets,
 * AreaPickerViewNumDialog.AreaListBinder.onAreaClick or AreaPickerViewNumDialog.onAreaItemClick.
 * Each target receives the stored index, adapter and RecyclerView along with the tapped entity and
 * position. Which constructor runs decides both the kind and the type stored in owner.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.adapter.ProvinceNumAdapter;

public final class AreaNumDialogItemClickListener implements ProvinceNumAdapter.OnItemClickListener {
    // 0 forwards to the binder, 1 to the dialog itself
    public final int kind;
    /**
     * Typed Object so either owner fits; the cast in onItemClick holds because each constructor
     * sets kind and owner together.
     */
    public final Object owner;
    public final int index;
    public final ProvinceNumAdapter adapter;
    public final RecyclerView recyclerView;

    public AreaNumDialogItemClickListener(AreaPickerViewNumDialog.AreaListBinder binder, int index, ProvinceNumAdapter provinceNumAdapter, RecyclerView recyclerView) {
        this.kind = 0;
        this.owner = binder;
        this.index = index;
        this.adapter = provinceNumAdapter;
        this.recyclerView = recyclerView;
    }

    /**
     * The two targets take index and adapter in opposite order, matching the swapped parameters of
     * the two constructors.
     */
    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        switch (this.kind) {
            case 0:
                AreaPickerViewNumDialog.AreaListBinder.onAreaClick((AreaPickerViewNumDialog.AreaListBinder) this.owner, this.index, this.adapter, this.recyclerView, areaEntity, i);
                return;
            default:
                AreaPickerViewNumDialog.onAreaItemClick((AreaPickerViewNumDialog) this.owner, this.adapter, this.index, this.recyclerView, areaEntity, i);
                return;
        }
    }

    public AreaNumDialogItemClickListener(AreaPickerViewNumDialog dialog, ProvinceNumAdapter provinceNumAdapter, int index, RecyclerView recyclerView) {
        this.kind = 1;
        this.owner = dialog;
        this.adapter = provinceNumAdapter;
        this.index = index;
        this.recyclerView = recyclerView;
    }
}
