package com.norvotec.jd831.widget;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * TypeToken subclass so Gson sees the full generic type XResultData<List<AreaEntity>> at runtime.
 */
class AreaPickerView6Dialog$2$1 extends TypeToken<XResultData<List<AreaEntity>>> {
    final AreaPickerView6Dialog$2 owner;

    public AreaPickerView6Dialog$2$1(AreaPickerView6Dialog$2 listener) {
        super();
        owner = listener;
    }
}
