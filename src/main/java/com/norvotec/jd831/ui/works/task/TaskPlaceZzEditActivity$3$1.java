package com.norvotec.jd831.ui.works.task;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

/**
 * Raw XResultData type: only status and error info are read, so data stays untyped.
 */
class TaskPlaceZzEditActivity$3$1 extends TypeToken<XResultData> {
    final TaskPlaceZzEditActivity$3 owner;

    public TaskPlaceZzEditActivity$3$1(TaskPlaceZzEditActivity$3 o) {
        super();
        owner = o;
    }
}
