/*
 * Gson type token for XResultData<List<AreaEntity>>, so the sub-area response parses into typed
 * entities; it holds the callback that creates it.
 */
package com.norvotec.jd831.widget;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

class AreaPickerView1AreaListType extends TypeToken<XResultData<List<AreaEntity>>> {

    final AreaPickerView1SubAreaCallback callback;

    public AreaPickerView1AreaListType(AreaPickerView1SubAreaCallback callback) {
        super();
        this.callback = callback;
    }
}
