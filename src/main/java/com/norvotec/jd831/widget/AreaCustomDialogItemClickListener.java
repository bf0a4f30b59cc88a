/*
 * Forwards a row tap from a ProvinceAdapter list to one of five static onAreaClick callbacks on
 * AreaPickerViewCustomDialog.AreaListBinder, picked by the kind fixed at construction; unlike the
 * result-and-click listener it holds no RecyclerView.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

public final class AreaCustomDialogItemClickListener implements ProvinceAdapter.OnItemClickListener {
    // Selects which binder callback this listener forwards to
    public final int kind;
    public final AreaPickerViewCustomDialog.AreaListBinder binder;

    public AreaCustomDialogItemClickListener(AreaPickerViewCustomDialog.AreaListBinder binder, int i) {
        this.kind = i;
        this.binder = binder;
    }

    /**
     * Kinds 0 to 3 go to onAreaClick1 to onAreaClick4 in order; kind 4, a negative kind or any
     * larger one falls to onAreaClick5.
     */
    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        switch (this.kind) {
            case 0:
                AreaPickerViewCustomDialog.AreaListBinder.onAreaClick1(this.binder, areaEntity, i);
                return;
            case 1:
                AreaPickerViewCustomDialog.AreaListBinder.onAreaClick2(this.binder, areaEntity, i);
                return;
            case 2:
                AreaPickerViewCustomDialog.AreaListBinder.onAreaClick3(this.binder, areaEntity, i);
                return;
            case 3:
                AreaPickerViewCustomDialog.AreaListBinder.onAreaClick4(this.binder, areaEntity, i);
                return;
            default:
                AreaPickerViewCustomDialog.AreaListBinder.onAreaClick5(this.binder, areaEntity, i);
                return;
        }
    }
}
