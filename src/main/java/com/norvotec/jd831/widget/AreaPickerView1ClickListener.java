/*
 * Forwards a tapped area entry and its position to one of five static selection handlers on
 * AreaPickerView1DialogContent, chosen by the type fixed at construction. Unlike
 * AreaPickerView1Callback it holds no RecyclerView, so these handlers receive only the content
 * object, the entry and the position.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

// Routes item clicks to the picker content, chosen by type
public final class AreaPickerView1ClickListener implements ProvinceAdapter.OnItemClickListener {
    public final AreaPickerView1DialogContent dialog;
    public final int type;

    public AreaPickerView1ClickListener(AreaPickerView1DialogContent dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Values 0 to 3 name a handler; 4 and every other value, negatives included, fall to
        // onCommunityList1Selected.
        switch (this.type) {
            case 0:
                AreaPickerView1DialogContent.onAreaList1Selected(this.dialog, areaEntity, position);
                return;
            case 1:
                AreaPickerView1DialogContent.onCommunityListSelected(this.dialog, areaEntity, position);
                return;
            case 2:
                AreaPickerView1DialogContent.onCommunityList2Selected(this.dialog, areaEntity, position);
                return;
            case 3:
                AreaPickerView1DialogContent.onAreaList2Selected(this.dialog, areaEntity, position);
                return;
            default:
                AreaPickerView1DialogContent.onCommunityList1Selected(this.dialog, areaEntity, position);
                return;
        }
    }
}
