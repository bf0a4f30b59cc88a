/*
 * Sends a ProvinceAdapter row tap to one of the five static onAreaClick callbacks on
 * AreaPickerViewDialog.AreaListBinder, with the target chosen by the kind set once in the
 * constructor.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

public final class AreaDialogItemClickListener implements ProvinceAdapter.OnItemClickListener {
    // Selects which binder callback this listener forwards to
    public final int kind;
    public final AreaPickerViewDialog.AreaListBinder binder;

    public AreaDialogItemClickListener(AreaPickerViewDialog.AreaListBinder binder, int i) {
        this.kind = i;
        this.binder = binder;
    }

    /**
     * Kinds 0 to 3 pick onAreaClick1 to onAreaClick4; kind 4 and every value outside 0 to 3 take
     * the default onAreaClick5, passing the tapped entity and position on unchanged.
     */
    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        switch (this.kind) {
            case 0:
                AreaPickerViewDialog.AreaListBinder.onAreaClick1(this.binder, areaEntity, i);
                return;
            case 1:
                AreaPickerViewDialog.AreaListBinder.onAreaClick2(this.binder, areaEntity, i);
                return;
            case 2:
                AreaPickerViewDialog.AreaListBinder.onAreaClick3(this.binder, areaEntity, i);
                return;
            case 3:
                AreaPickerViewDialog.AreaListBinder.onAreaClick4(this.binder, areaEntity, i);
                return;
            default:
                AreaPickerViewDialog.AreaListBinder.onAreaClick5(this.binder, areaEntity, i);
                return;
        }
    }
}
