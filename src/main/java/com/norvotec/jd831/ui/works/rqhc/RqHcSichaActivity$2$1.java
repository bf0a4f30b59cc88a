package com.norvotec.jd831.ui.works.rqhc;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.norvotec.jd831.bean.EmployeeVO;

/**
 * This token carries the full generic type, so Gson builds EmployeeVO records instead of untyped
 * maps.
 */
class RqHcSichaActivity$2$1 extends TypeToken<XResultData<XResultPageData<EmployeeVO>>> {
    final RqHcSichaActivity$2 callback;

    public RqHcSichaActivity$2$1(RqHcSichaActivity$2 callback) {
        this.callback = callback;
    }
}
