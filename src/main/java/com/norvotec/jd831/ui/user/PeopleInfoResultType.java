/*
 * Captures XResultData<PeopleInfoEntity> so Gson can parse the detail response.
 */
package com.norvotec.jd831.ui.user;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.PeopleInfoEntity;

class PeopleInfoResultType extends TypeToken<XResultData<PeopleInfoEntity>> {
}
