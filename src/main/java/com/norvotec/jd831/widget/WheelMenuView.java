/*
 * Supplies the row label that WheelItemView shows for each MenuEntity; the constructors pass
 * straight through to the base view.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * Wheel of menu entries (BaseMenuDialog): each row shows the function name.
 */
public class WheelMenuView extends WheelItemView<MenuEntity> {

    public WheelMenuView(Context context) {
        super(context);
    }

    public WheelMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemLabel(MenuEntity item) {
        // Reads getGnmc and passes "" as the default argument of StrUtils.getDev.
        return StrUtils.getDev(item.getGnmc(), "");
    }
}
