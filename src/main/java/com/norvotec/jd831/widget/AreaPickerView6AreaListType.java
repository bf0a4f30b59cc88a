/*
 * Gives Gson the full generic type XResultData<List<AreaEntity>> for parsing area-list replies,
 * and keeps the callback that creates it.
 */
package com.norvotec.jd831.widget;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

class AreaPickerView6AreaListType extends TypeToken<XResultData<List<AreaEntity>>> {
    final AreaPickerView6ProvinceCallback owner;

    public AreaPickerView6AreaListType(AreaPickerView6ProvinceCallback listener) {
        super();
        owner = listener;
    }
}
