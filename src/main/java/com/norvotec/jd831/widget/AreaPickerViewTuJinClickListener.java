/*
 * Forwards a tapped area entry and its adapter position to one of five static selection handlers
 * on AreaPickerViewTuJinDialogContent, picked by the type fixed at construction. No RecyclerView
 * is held, so handlers get only the content object, entry and position.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

// Routes item clicks to the picker content, chosen by type
public final class AreaPickerViewTuJinClickListener implements ProvinceAdapter.OnItemClickListener {
    public final AreaPickerViewTuJinDialogContent dialog;
    public final int type;

    public AreaPickerViewTuJinClickListener(AreaPickerViewTuJinDialogContent dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Values 0 to 3 name a handler. 4 and every other value, negative included, fall to
        // onSheQuList3Selected.
        switch (this.type) {
            case 0:
                AreaPickerViewTuJinDialogContent.onSheQuList4Selected(this.dialog, areaEntity, position);
                return;
            case 1:
                AreaPickerViewTuJinDialogContent.onCityListSelected(this.dialog, areaEntity, position);
                return;
            case 2:
                AreaPickerViewTuJinDialogContent.onAreaListSelected(this.dialog, areaEntity, position);
                return;
            case 3:
                AreaPickerViewTuJinDialogContent.onProvinceListSelected(this.dialog, areaEntity, position);
                return;
            default:
                AreaPickerViewTuJinDialogContent.onSheQuList3Selected(this.dialog, areaEntity, position);
                return;
        }
    }
}
