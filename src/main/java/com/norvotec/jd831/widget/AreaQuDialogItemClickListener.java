/*
 * Forwards a ProvinceAdapter row tap to one of five static onAreaClick callbacks on
 * AreaPickerViewQuDialog.AreaListBinder, chosen by the kind fixed at construction.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

public final class AreaQuDialogItemClickListener implements ProvinceAdapter.OnItemClickListener {
    // Selects which binder callback this listener forwards to
    public final int kind;
    public final AreaPickerViewQuDialog.AreaListBinder binder;

    public AreaQuDialogItemClickListener(AreaPickerViewQuDialog.AreaListBinder binder, int i) {
        this.kind = i;
        this.binder = binder;
    }

    /**
     * Kinds 0, 1, 2 and 3 go to onAreaClick1 to onAreaClick4; kind 4, a negative value or anything
     * above 4 falls to onAreaClick5, with entity and position unchanged.
     */
    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        switch (this.kind) {
            case 0:
                AreaPickerViewQuDialog.AreaListBinder.onAreaClick1(this.binder, areaEntity, i);
                return;
            case 1:
                AreaPickerViewQuDialog.AreaListBinder.onAreaClick2(this.binder, areaEntity, i);
                return;
            case 2:
                AreaPickerViewQuDialog.AreaListBinder.onAreaClick3(this.binder, areaEntity, i);
                return;
            case 3:
                AreaPickerViewQuDialog.AreaListBinder.onAreaClick4(this.binder, areaEntity, i);
                return;
            default:
                AreaPickerViewQuDialog.AreaListBinder.onAreaClick5(this.binder, areaEntity, i);
                return;
        }
    }
}
