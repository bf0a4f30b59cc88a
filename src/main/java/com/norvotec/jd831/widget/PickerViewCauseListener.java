/*
 * Works as both the CaseAdapter click listener and the OnResult load callback for
 * AreaPickerViewCauseDialog$1, with type choosing which static handler gets each call. Clicks
 * forward the CauseEntity and its position, and loads forward the list of CauseEntity. Both kinds
 * of call also pass the owner and the RecyclerView given at construction. The click switch and the
 * load switch name disjoint sets of type values, so a type has its own branch in at most one of
 * them and hits the other switch's default.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.CaseAdapter;
import com.norvotec.jd831.bean.CauseEntity;

import java.util.List;

/**
 * 按 type 把列表加载结果和条目点击分发给 AreaPickerViewCauseDialog$1 中对应的回调
 */
public final class PickerViewCauseListener implements CaseAdapter.OnItemClickListener, AreaPickerViewCauseDialog.OnResult {
    public final int type;
    public final AreaPickerViewCauseDialog$1 owner;
    /**
     * Not used here except as the second argument forwarded to each handler.
     */
    public final RecyclerView recyclerView;

    public PickerViewCauseListener(AreaPickerViewCauseDialog$1 owner, RecyclerView recyclerView, int type) {
        this.type = type;
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemClick(CauseEntity data, int position) {
        // Example: type 10 sends the click to lambda$showCauseList$22. Load types such as 1 or 4,
        // and values below 0 or from 18 up, reach lambda$showSheTabList$45.
        switch (type) {
            case 0:
                AreaPickerViewCauseDialog$1.lambda$showAreaTabList$12(owner, recyclerView, data, position);
                break;
            case 2:
                AreaPickerViewCauseDialog$1.lambda$showJieTabList$36(owner, recyclerView, data, position);
                break;
            case 3:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$2(owner, recyclerView, data, position);
                break;
            case 7:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$41(owner, recyclerView, data, position);
                break;
            case 8:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$23(owner, recyclerView, data, position);
                break;
            case 9:
                AreaPickerViewCauseDialog$1.lambda$showAreaTabList$39(owner, recyclerView, data, position);
                break;
            case 10:
                AreaPickerViewCauseDialog$1.lambda$showCauseList$22(owner, recyclerView, data, position);
                break;
            case 14:
                AreaPickerViewCauseDialog$1.lambda$showJieTabList$9(owner, recyclerView, data, position);
                break;
            case 17:
                AreaPickerViewCauseDialog$1.lambda$showJieTabList$0(owner, recyclerView, data, position);
                break;
            default:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$45(owner, recyclerView, data, position);
                break;
        }
    }

    @Override
    public final void onSuccess(List<CauseEntity> data) {
        // Together with the click cases, this switch names every value from 0 to 17 exactly once.
        // Click types such as 0 or 7 would land on lambda$showSheTabList$10 here, as would any
        // value below 0 or from 18 up.
        switch (type) {
            case 1:
                AreaPickerViewCauseDialog$1.lambda$showJieTabList$4(owner, recyclerView, data);
                break;
            case 4:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$15(owner, recyclerView, data);
                break;
            case 5:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$24(owner, recyclerView, data);
                break;
            case 6:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$27(owner, recyclerView, data);
                break;
            case 11:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$6(owner, recyclerView, data);
                break;
            case 12:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$5(owner, recyclerView, data);
                break;
            case 13:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$0(owner, recyclerView, data);
                break;
            case 15:
                AreaPickerViewCauseDialog$1.lambda$showJieTabList$12(owner, recyclerView, data);
                break;
            case 16:
                AreaPickerViewCauseDialog$1.lambda$showJieTabList$11(owner, recyclerView, data);
                break;
            default:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$10(owner, recyclerView, data);
                break;
        }
    }
}
