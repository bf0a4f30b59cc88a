package com.norvotec.jd831.ui.user;

import com.norvotec.jd831.bean.CodeNameEntity;

/**
 * The type-list callback of PeopleChoiceTypeActivity.getData under the name that
 * ListenerForwarder.onData reaches: each pick is kept in stringMap under its type number, so a
 * later pick of the same type replaces the earlier one.
 */
class PeopleChoiceTypeActivity$1 {

    final PeopleChoiceTypeActivity this$0;

    PeopleChoiceTypeActivity$1(final PeopleChoiceTypeActivity this$0) {
        this.this$0 = this$0;
    }

    public static void addEntry(PeopleChoiceTypeActivity$1 callback, int type, CodeNameEntity codeNameEntity) {
        callback.this$0.stringMap.put(type + "", codeNameEntity);
    }
}
