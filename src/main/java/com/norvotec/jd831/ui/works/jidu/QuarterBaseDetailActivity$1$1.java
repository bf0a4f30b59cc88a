package com.norvotec.jd831.ui.works.jidu;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.PeopleInfoEntity;

// Helper class for Gson generic type resolution
class QuarterBaseDetailActivity$1$1 extends TypeToken<XResultData<PeopleInfoEntity>> {
    final QuarterBaseDetailActivity$1 outer;

    /**
     * Subclassing TypeToken keeps XResultData<PeopleInfoEntity> available to getType at runtime.
     */
    public QuarterBaseDetailActivity$1$1(QuarterBaseDetailActivity$1 outer) { super(); this.outer = outer; }
}
