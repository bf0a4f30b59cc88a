/*
 * Captures XResultData<PeopleInfoEntity> as a runtime generic type, so Gson builds a
 * PeopleInfoEntity for the data instead of a map.
 */
package com.norvotec.jd831.ui.works.jidu;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.PeopleInfoEntity;

// Helper class for Gson generic type resolution
class QuarterPeopleInfoResultType extends TypeToken<XResultData<PeopleInfoEntity>> {
    final QuarterPeopleInfoCallback outer;

    public QuarterPeopleInfoResultType(QuarterPeopleInfoCallback outer) { super(); this.outer = outer; }
}
