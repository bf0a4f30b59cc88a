package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotec.jd831.bean.HxpEntity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * Wheel of chemicals (BaseHxpDialog): each row shows the chemical name, or its short name when
 * that is empty.
 */
public class WheelHxpView extends WheelItemView<HxpEntity> {

    public WheelHxpView(Context context) {
        super(context);
    }

    public WheelHxpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemLabel(HxpEntity item) {
        return StrUtils.getDev(item.getHxpMc(), StrUtils.getDev(item.getMc(), ""));
    }
}
