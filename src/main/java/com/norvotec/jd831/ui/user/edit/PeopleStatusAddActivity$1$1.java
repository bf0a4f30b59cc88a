package com.norvotec.jd831.ui.user.edit;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

/**
 * Gives Gson the type XResultData for parsing the response. The raw type leaves the data payload
 * untyped.
 */
class PeopleStatusAddActivity$1$1 extends TypeToken<XResultData> {
    final PeopleStatusAddActivity$1 outer;

    public PeopleStatusAddActivity$1$1(PeopleStatusAddActivity$1 outer) {
        this.outer = outer;
    }
}
