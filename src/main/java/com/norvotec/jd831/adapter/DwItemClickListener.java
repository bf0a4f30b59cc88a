package com.norvotec.jd831.adapter;

import android.view.View;

import com.norvotec.jd831.bean.DwEntity;

/**
 * Click listener for the unit rows of ThreeLevelChoiceAdapter; kind selects the handler.
 */
public final class DwItemClickListener implements View.OnClickListener {
    /**
     * Kind 0 is the name, any other value the checkbox. The entity and holder are fixed at
     * construction, so a rebind needs a new listener.
     */
    public final int kind;
    public final ThreeLevelChoiceAdapter adapter;
    public final DwEntity entity;
    public final ThreeLevelChoiceAdapter.DwViewHolder holder;

    public DwItemClickListener(ThreeLevelChoiceAdapter adapter, DwEntity entity, ThreeLevelChoiceAdapter.DwViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ThreeLevelChoiceAdapter.dispatchDwNameClick(adapter, entity, holder, v);
                break;
            }
            default: {
                ThreeLevelChoiceAdapter.dispatchDwCheckboxClick(adapter, entity, holder, v);
                break;
            }
        }
    }
}
