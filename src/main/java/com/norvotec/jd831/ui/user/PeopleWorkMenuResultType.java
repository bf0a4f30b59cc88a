/*
 * Captures XResultData<List<MenuEntity>> as a runtime type so Gson can parse the menu list.
 */
package com.norvotec.jd831.ui.user;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.MenuEntity;

import java.util.List;

class PeopleWorkMenuResultType extends TypeToken<XResultData<List<MenuEntity>>> {
}
