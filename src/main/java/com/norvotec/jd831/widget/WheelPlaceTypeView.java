/*
 * Supplies the row label that WheelItemView shows for each PlaceTypeEntity; the constructors pass
 * straight through to the base view.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotec.jd831.bean.PlaceTypeEntity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * Wheel of place types (PlaceAreaTypeDialog): each row shows the type name.
 */
public class WheelPlaceTypeView extends WheelItemView<PlaceTypeEntity> {

    public WheelPlaceTypeView(Context context) {
        super(context);
    }

    public WheelPlaceTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemLabel(PlaceTypeEntity item) {
        // Reads getCslxLxmc and passes "" as the default argument of StrUtils.getDev.
        return StrUtils.getDev(item.getCslxLxmc(), "");
    }
}
