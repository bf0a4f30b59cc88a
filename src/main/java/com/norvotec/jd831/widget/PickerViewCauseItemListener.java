/*
 * Routes a CaseAdapter item click, which carries a CauseEntity and its position, to one of five
 * static handlers on AreaPickerViewCauseDialog$1 chosen by type.
 */
package com.norvotec.jd831.widget;

import com.norvotec.jd831.adapter.CaseAdapter;
import com.norvotec.jd831.bean.CauseEntity;

/**
 * 按 type 把条目点击分发给 AreaPickerViewCauseDialog$1 中对应的回调
 */
public final class PickerViewCauseItemListener implements CaseAdapter.OnItemClickListener {
    public final int type;
    /**
     * Passed first to the chosen handler, since the targets are static methods.
     */
    public final AreaPickerViewCauseDialog$1 owner;

    public PickerViewCauseItemListener(AreaPickerViewCauseDialog$1 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(CauseEntity data, int position) {
        // Types 0 to 3 have their own cases, such as 1 for lambda$showJieTabList$1. The value 4
        // and every other int, negatives included, reach lambda$showAreaTabList$3.
        switch (type) {
            case 0:
                AreaPickerViewCauseDialog$1.lambda$showAreaTabList$15(owner, data, position);
                break;
            case 1:
                AreaPickerViewCauseDialog$1.lambda$showJieTabList$1(owner, data, position);
                break;
            case 2:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$26(owner, data, position);
                break;
            case 3:
                AreaPickerViewCauseDialog$1.lambda$showSheTabList$31(owner, data, position);
                break;
            default:
                AreaPickerViewCauseDialog$1.lambda$showAreaTabList$3(owner, data, position);
                break;
        }
    }
}
