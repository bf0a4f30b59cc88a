/*
 * Forwards loaded lists (onSuccess) and tapped entries (onItemClick) for one picker level to
 * static handlers on AreaPickerViewTuJinDialogContent. Each call receives the held content object
 * and RecyclerView. One int type, fixed at construction, drives both switches, so the same code
 * selects a branch whichever role the instance is used in.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

// Routes list results and item clicks to the picker content, chosen by type
public final class AreaPickerViewTuJinCallback implements AreaPickerViewTuJinDialog.OnResult, ProvinceAdapter.OnItemClickListener {
    public final AreaPickerViewTuJinDialogContent dialog;
    public final RecyclerView recyclerView;
    /**
     * Both switches read it with different case sets: type 0 routes a list to showAreaList4, but a
     * click on the same instance reaches the default, onAreaList2ItemClick.
     */
    public final int type;

    /**
     * All fields are final and set only here, so an instance always routes the same way.
     */
    public AreaPickerViewTuJinCallback(AreaPickerViewTuJinDialogContent dialog, RecyclerView recyclerView, int type) {
        this.type = type;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onSuccess(List list) {
        // Cases 0, 9, 10, 12 to 16 and 18 name list handlers. Every other value, including
        // negatives and the click codes 1 to 8 and 11, takes the default.
        switch (this.type) {
            case 0:
                AreaPickerViewTuJinDialogContent.showAreaList4(this.dialog, this.recyclerView, list);
                return;
            case 9:
                AreaPickerViewTuJinDialogContent.showSheQuList(this.dialog, this.recyclerView, list);
                return;
            case 10:
                AreaPickerViewTuJinDialogContent.showCityList3(this.dialog, this.recyclerView, list);
                return;
            case 12:
                AreaPickerViewTuJinDialogContent.showSheQuList1(this.dialog, this.recyclerView, list);
                return;
            case 13:
                AreaPickerViewTuJinDialogContent.showJieDaoList1(this.dialog, this.recyclerView, list);
                return;
            case 14:
                AreaPickerViewTuJinDialogContent.showJieDaoList(this.dialog, this.recyclerView, list);
                return;
            case 15:
                AreaPickerViewTuJinDialogContent.showAreaList(this.dialog, this.recyclerView, list);
                return;
            case 16:
                AreaPickerViewTuJinDialogContent.showAreaList2(this.dialog, this.recyclerView, list);
                return;
            case 18:
                AreaPickerViewTuJinDialogContent.showJieDaoList2(this.dialog, this.recyclerView, list);
                return;
            // For example, type 1 or 17 shows the list through showSheQuList2.
            default:
                AreaPickerViewTuJinDialogContent.showSheQuList2(this.dialog, this.recyclerView, list);
                return;
        }
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Cases 1 to 8 and 11 name click handlers. The entry and its adapter position go through
        // unchanged with the content object and RecyclerView.
        switch (this.type) {
            case 1:
                AreaPickerViewTuJinDialogContent.onJieDaoList1ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 2:
                AreaPickerViewTuJinDialogContent.onCityListItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 3:
                AreaPickerViewTuJinDialogContent.onProvinceList3ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 4:
                AreaPickerViewTuJinDialogContent.onCityList3ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 5:
                AreaPickerViewTuJinDialogContent.onAreaListItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 6:
                AreaPickerViewTuJinDialogContent.onJieDaoListItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 7:
                AreaPickerViewTuJinDialogContent.onAreaList4ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 8:
                AreaPickerViewTuJinDialogContent.onJieDaoList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            case 11:
                AreaPickerViewTuJinDialogContent.onNextJieDaoListItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
            // Reached by 0, 9, 10, 12 to 18 and any other value. For example, type 9 routes lists
            // to showSheQuList but clicks here, to onAreaList2ItemClick.
            default:
                AreaPickerViewTuJinDialogContent.onAreaList2ItemClick(this.dialog, this.recyclerView, areaEntity, position);
                return;
        }
    }
}
