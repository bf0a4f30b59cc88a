/*
 * Gson type token for a result wrapping a page of EmployeeVO records, used by
 * RqHcSichaEmployeeCallback; the callback it holds is only stored.
 */
package com.norvotec.jd831.ui.works.rqhc;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.norvotec.jd831.bean.EmployeeVO;

class RqHcSichaEmployeeResultType extends TypeToken<XResultData<XResultPageData<EmployeeVO>>> {
    final RqHcSichaEmployeeCallback callback;

    public RqHcSichaEmployeeResultType(RqHcSichaEmployeeCallback callback) {
        this.callback = callback;
    }
}
