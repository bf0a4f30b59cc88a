/*
 * Forwards a tapped area entry and its adapter position to one of five static selection handlers
 * on AreaPickerViewStartOrEndDialogContent, chosen by the type set at construction. Only the
 * content object, entry and position reach the handler.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

// Routes item clicks to the picker content, chosen by type
public final class AreaPickerViewStartOrEndClickListener implements ProvinceAdapter.OnItemClickListener {
    public final AreaPickerViewStartOrEndDialogContent dialog;
    public final int type;

    public AreaPickerViewStartOrEndClickListener(AreaPickerViewStartOrEndDialogContent dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Values 0 to 3 name a handler. 4 and every other value, negatives included, fall to
        // onCountyList1Selected.
        switch (this.type) {
            case 0:
                AreaPickerViewStartOrEndDialogContent.onNextCountyList1Selected(this.dialog, areaEntity, position);
                return;
            case 1:
                AreaPickerViewStartOrEndDialogContent.onCityList2Selected(this.dialog, areaEntity, position);
                return;
            case 2:
                AreaPickerViewStartOrEndDialogContent.onCountyList2Selected(this.dialog, areaEntity, position);
                return;
            case 3:
                AreaPickerViewStartOrEndDialogContent.onCountyListSelected(this.dialog, areaEntity, position);
                return;
            default:
                AreaPickerViewStartOrEndDialogContent.onCountyList1Selected(this.dialog, areaEntity, position);
                return;
        }
    }
}
