/*
 * Forwards loaded lists (onSuccess) and tapped entries (onItemClick) for one picker level to
 * static handlers on AreaPickerView2DialogContent. Each call passes along the held content object
 * and RecyclerView. The int type fixed at construction selects the handler in both switches, so
 * one instance carries the same code into either role.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

// Routes list results and item clicks to the picker content, chosen by type
public final class AreaPickerView2Callback implements AreaPickerView2Dialog.OnResult, ProvinceAdapter.OnItemClickListener {
    public final AreaPickerView2DialogContent dialog;
    public final RecyclerView recyclerView;
    /**
     * Shared by both switches with different case sets: type 0 sends a list to showSheQuList2,
     * while a click on the same instance falls to the default, onJieDaoList1ItemClick.
     */
    public final int type;

    /**
     * The fields are final and assigned only here, so routing is fixed for the life of the
     * instance.
     */
    public AreaPickerView2Callback(AreaPickerView2DialogContent dialog, RecyclerView recyclerView, int type) {
        this.type = type;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onSuccess(List list) {
        // Cases 0, 7, 9, 10 and 12 to 16 name list handlers. Anything else, negatives and the
        // click codes 1 to 6, 8, 11 and 18 included, takes the default.
        switch (this.type) {
            case 0:
                AreaPickerView2DialogContent.showSheQuList2(this.dialog, this.recyclerView, list);
                return;
            case 7:
                AreaPickerView2DialogContent.showJieDaoList(this.dialog, this.recyclerView, list);
                return;
            case 9:
                AreaPickerView2DialogContent.showAreaList1(this.dialog, this.recyclerView, list);
                return;
            case 10:
                AreaPickerView2DialogContent.showJieDaoList1(this.dialog, this.recyclerView, list);
                return;
            case 12:
                AreaPickerView2DialogContent.showNextSheQuList1(this.dialog, this.recyclerView, list);
                return;
            case 13:
                AreaPickerView2DialogContent.showAreaList2(this.dialog, this.recyclerView, list);
                return;
            case 14:
                AreaPickerView2DialogContent.showJieDaoList2(this.dialog, this.recyclerView, list);
                return;
            case 15:
                AreaPickerView2DialogContent.showNextAreaList1(this.dialog, this.recyclerView, list);
                return;
            case 16:
                AreaPickerView2DialogContent.showCityList(this.dialog, this.recyclerView, list);
                return;
            // For example, type 1 or 11 shows the list through showSheQuList1.
            default:
                AreaPickerView2DialogContent.showSheQuList1(this.dialog, this.recyclerView, list);
                return;
        }
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Cases 1 to 6, 8, 11 and 18 name click handlers, each receiving the entry and its adapter
        // position unchanged.
        switch (this.type) {
            case 1:
                AreaPickerView2DialogContent.onAreaListItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 2:
                AreaPickerView2DialogContent.onCityListItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 3:
                AreaPickerView2DialogContent.onProvinceListItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 4:
                AreaPickerView2DialogContent.onCityList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 5:
                AreaPickerView2DialogContent.onAreaList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 6:
                AreaPickerView2DialogContent.onCityList1ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 8:
                AreaPickerView2DialogContent.onProvinceList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 11:
                AreaPickerView2DialogContent.onJieDaoList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 18:
                AreaPickerView2DialogContent.onJieDaoList3ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            // Reached by 0, 7, 9, 10, 12 to 17 and every other value. For example, type 7 routes
            // lists to showJieDaoList but clicks here, to onJieDaoList1ItemClick.
            default:
                AreaPickerView2DialogContent.onJieDaoList1ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
        }
    }
}
