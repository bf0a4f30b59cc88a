/*
 * Forwards clicks on a ThreeLevelChoiceAdapter row to one of two static handlers on that adapter.
 * The adapter, the row's DwEntity and its DwViewHolder are all captured when the listener is
 * created and passed with the clicked view. Kind 0 selects onDwItemClick.
 */
package com.norvotec.jd831.adapter;

import android.view.View;

import com.norvotec.jd831.bean.DwEntity;

/**
 * Click listener for ThreeLevelChoiceAdapter rows; kind selects the handler.
 */
public final class ThreeLevelClickListener implements View.OnClickListener {
    public final int kind;
    public final ThreeLevelChoiceAdapter adapter;
    public final DwEntity entity;
    public final ThreeLevelChoiceAdapter.DwViewHolder holder;
    public ThreeLevelClickListener(ThreeLevelChoiceAdapter adapter, DwEntity entity, ThreeLevelChoiceAdapter.DwViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ThreeLevelChoiceAdapter.onDwItemClick(adapter, entity, holder, v);
                break;
            }
            // Every kind other than 0 selects onDwChoiceClick.
            default: {
                ThreeLevelChoiceAdapter.onDwChoiceClick(adapter, entity, holder, v);
                break;
            }
        }
    }
}
