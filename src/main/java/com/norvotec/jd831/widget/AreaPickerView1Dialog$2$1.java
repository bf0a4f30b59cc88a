package com.norvotec.jd831.widget;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * Subclassed so Gson can read the full generic type XResultData<List<AreaEntity>> at runtime.
 */
class AreaPickerView1Dialog$2$1 extends TypeToken<XResultData<List<AreaEntity>>> {

    final AreaPickerView1Dialog$2 callback;

    public AreaPickerView1Dialog$2$1(AreaPickerView1Dialog$2 callback) {
        super();
        this.callback = callback;
    }
}
