package com.norvotec.jd831.ui.user.edit;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

/**
 * Gives Gson the type XResultData for parsing the save response. The raw type leaves the data
 * payload untyped.
 */
class PeopleStatusAddActivity$2$1 extends TypeToken<XResultData> {
    final PeopleStatusAddActivity$2 outer;

    public PeopleStatusAddActivity$2$1(PeopleStatusAddActivity$2 outer) {
        this.outer = outer;
    }
}
