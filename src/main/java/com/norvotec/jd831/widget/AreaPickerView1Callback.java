/*
 * Forwards two kinds of event for one area picker level to static handlers on
 * AreaPickerView1DialogContent: a loaded list arriving through onSuccess, and a tapped entry
 * arriving through onItemClick. Each handler gets the held content object and RecyclerView passed
 * in as arguments, and the instance keeps no other state. A single int type, fixed at
 * construction, picks the handler in both switches.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

// Routes list results and item clicks to the picker content, chosen by type
public final class AreaPickerView1Callback implements AreaPickerView1Dialog.OnResult, ProvinceAdapter.OnItemClickListener {
    public final AreaPickerView1DialogContent dialog;
    /**
     * Passed unchanged to whichever handler the type selects, next to the list or the clicked
     * entry.
     */
    public final RecyclerView recyclerView;
    /**
     * Read by both switches, which have different case sets: type 0 routes a list to
     * showStreetList, yet a click on the same instance goes to the default,
     * onStreetList1ItemClick.
     */
    public final int type;

    /**
     * All three fields are final and set only here, so an instance's routing never changes after
     * construction.
     */
    public AreaPickerView1Callback(AreaPickerView1DialogContent dialog, RecyclerView recyclerView, int type) {
        this.type = type;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onSuccess(List list) {
        // Cases 0, 1, 7, 8, 12, 13, 15, 16 and 18 each name a handler. The values are sparse, and
        // any other value reaches the default, including negatives and 2 to 6, 9 to 11 and 14,
        // which the click switch names.
        switch (this.type) {
            case 0:
                AreaPickerView1DialogContent.showStreetList(this.dialog, this.recyclerView, list);
                return;
            case 1:
                AreaPickerView1DialogContent.showCommunityList(this.dialog, this.recyclerView, list);
                return;
            case 7:
                AreaPickerView1DialogContent.showCommunityList1(this.dialog, this.recyclerView, list);
                return;
            case 8:
                AreaPickerView1DialogContent.showCommunityList2(this.dialog, this.recyclerView, list);
                return;
            case 12:
                AreaPickerView1DialogContent.showStreetList2(this.dialog, this.recyclerView, list);
                return;
            case 13:
                AreaPickerView1DialogContent.showAreaList1(this.dialog, this.recyclerView, list);
                return;
            case 15:
                AreaPickerView1DialogContent.showNextCommunityList2(this.dialog, this.recyclerView, list);
                return;
            case 16:
                AreaPickerView1DialogContent.showCityList1(this.dialog, this.recyclerView, list);
                return;
            case 18:
                AreaPickerView1DialogContent.showAreaList2(this.dialog, this.recyclerView, list);
                return;
            // Every type not listed above, e.g. 2 or -1, lands here, so an unexpected code still
            // shows the list through showStreetList1 instead of failing.
            default:
                AreaPickerView1DialogContent.showStreetList1(this.dialog, this.recyclerView, list);
                return;
        }
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Cases 2 to 6, 9 to 11 and 14 each name a click handler. The entry and its adapter
        // position are passed through unchanged with the content object and RecyclerView.
        switch (this.type) {
            case 2:
                AreaPickerView1DialogContent.onAreaList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 3:
                AreaPickerView1DialogContent.onCityList1ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 4:
                AreaPickerView1DialogContent.onStreetListItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 5:
                AreaPickerView1DialogContent.onCommunityList1ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 6:
                AreaPickerView1DialogContent.onCommunityList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 9:
                AreaPickerView1DialogContent.onNextStreetList1ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 10:
                AreaPickerView1DialogContent.onNextStreetList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 11:
                AreaPickerView1DialogContent.onAreaList1ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 14:
                AreaPickerView1DialogContent.onStreetList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            // Reached by 0, 1, 7, 8, 12, 13, 15 to 18 and every other value. For example, type 13
            // routes lists to showAreaList1 but clicks here, to onStreetList1ItemClick.
            default:
                AreaPickerView1DialogContent.onStreetList1ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
        }
    }
}
