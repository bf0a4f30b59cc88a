/*
 * Raw XResultData TypeToken used to parse the submit response; it keeps a reference to its owning
 * callback.
 */
package com.norvotec.jd831.ui.works.task;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

class TaskPlaceZzSubmitResultType extends TypeToken<XResultData> {
    final TaskPlaceZzSubmitCallback owner;

    public TaskPlaceZzSubmitResultType(TaskPlaceZzSubmitCallback o) {
        super();
        owner = o;
    }
}
