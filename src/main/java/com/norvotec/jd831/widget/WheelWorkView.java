package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * Wheel of workers (BaseWorkDialog): each row shows the worker's name, or the responsible
 * person's name for entries that only carry that.
 */
public class WheelWorkView extends WheelItemView<WorksEntity> {

    public WheelWorkView(Context context) {
        super(context);
    }

    public WheelWorkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemLabel(WorksEntity item) {
        return StrUtils.getDev(item.getYhXm(), StrUtils.getDev(item.getZrrxm(), ""));
    }
}
