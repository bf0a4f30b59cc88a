package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvotec.jd831.utils.StrUtils;

/**
 * Wheel of plain strings (BaseStringDialog, TimeDialog, CodeNameDialog). getAreaProv is the
 * selected string, getSelected its index.
 */
public class WheelStringView extends WheelItemView<String> {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    public WheelStringView(Context context) {
        super(context);
    }

    public WheelStringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemLabel(String item) {
        return StrUtils.getDev(item, "");
    }

    /**
     * The selected string, or null while no row sits in the centre slot.
     */
    public String getAreaProv() {
        return getWork();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        if (onSelectListener == null) {
            setOnItemSelectListener(null);
            return;
        }
        setOnItemSelectListener(new OnItemSelectListener<String>() {
            @Override
            public void endSelect(int id, String item) {
                onSelectListener.endSelect(id, item);
            }

            @Override
            public void selecting(int id, String item) {
                onSelectListener.selecting(id, item);
            }
        });
    }
}
