/*
 * A Gson TypeToken for the raw XResultData, used to parse the add reply.
 */
package com.norvotec.jd831.ui.user.edit;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

class PeopleStatusAddResultType extends TypeToken<XResultData> {
    final PeopleStatusAddCallback outer;

    public PeopleStatusAddResultType(PeopleStatusAddCallback outer) {
        this.outer = outer;
    }
}
