/*
 * Forwards a tapped area entry and its adapter position to one of five static selection handlers
 * on AreaPickerView2DialogContent, picked by the type fixed at construction. Only the content
 * object, entry and position are passed; no RecyclerView is held.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

// Routes item clicks to the picker content, chosen by type
public final class AreaPickerView2ClickListener implements ProvinceAdapter.OnItemClickListener {
    public final AreaPickerView2DialogContent dialog;
    public final int type;

    public AreaPickerView2ClickListener(AreaPickerView2DialogContent dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Values 0 to 3 name a handler. 4 and any other value, negative included, reach
        // onNextProvinceList1Selected.
        switch (this.type) {
            case 0:
                AreaPickerView2DialogContent.onSheQuListSelected(this.dialog, areaEntity, position);
                return;
            case 1:
                AreaPickerView2DialogContent.onSheQuList2Selected(this.dialog, areaEntity, position);
                return;
            case 2:
                AreaPickerView2DialogContent.onNextSheQuListSelected(this.dialog, areaEntity, position);
                return;
            case 3:
                AreaPickerView2DialogContent.onProvinceList1Selected(this.dialog, areaEntity, position);
                return;
            default:
                AreaPickerView2DialogContent.onNextProvinceList1Selected(this.dialog, areaEntity, position);
                return;
        }
    }
}
