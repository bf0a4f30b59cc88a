package com.norvotec.jd831.ui.user;

import com.norvotec.jd831.bean.CodeNameEntity;

/**
 * The type-list callback of PeopleChoiceTypeActivity.getData under the name that
 * ListenerForwarder.onData reaches: each pick is kept in stringMap under its type number, so a
 * later pick of the same type replaces the earlier one.
 */
class PeopleTypePickCallback {

    final PeopleChoiceTypeActivity activity;

    PeopleTypePickCallback(final PeopleChoiceTypeActivity activity) {
        this.activity = activity;
    }

    public static void addEntry(PeopleTypePickCallback callback, int type, CodeNameEntity codeNameEntity) {
        callback.activity.stringMap.put(type + "", codeNameEntity);
    }
}
