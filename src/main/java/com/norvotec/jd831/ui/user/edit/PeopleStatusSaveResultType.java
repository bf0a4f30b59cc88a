/*
 * A Gson TypeToken for the raw XResultData, used to parse the save reply. It keeps a reference to
 * the callback that created it.
 */
package com.norvotec.jd831.ui.user.edit;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

class PeopleStatusSaveResultType extends TypeToken<XResultData> {
    final PeopleStatusSaveCallback outer;

    public PeopleStatusSaveResultType(PeopleStatusSaveCallback outer) {
        this.outer = outer;
    }
}
