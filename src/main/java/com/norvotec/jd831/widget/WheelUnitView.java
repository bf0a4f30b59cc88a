/*
 * Supplies the row label that WheelItemView shows for each UnitEntity; the constructors pass
 * straight through to the base view.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * Wheel of units (Unit1Dialog): each row shows the unit name.
 */
public class WheelUnitView extends WheelItemView<UnitEntity> {

    public WheelUnitView(Context context) {
        super(context);
    }

    public WheelUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemLabel(UnitEntity item) {
        // Reads getDwmc and passes "" as the default argument of StrUtils.getDev.
        return StrUtils.getDev(item.getDwmc(), "");
    }
}
