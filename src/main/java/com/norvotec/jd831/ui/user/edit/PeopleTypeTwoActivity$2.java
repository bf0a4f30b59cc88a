package com.norvotec.jd831.ui.user.edit;

import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.widget.CodeNameDialog;

/**
 * The conversion-type callback of PeopleTypeTwoActivity.sendType under the name that
 * DialogClickDispatcher (SELECT_FUMA_LEVEL) reaches when a type is picked: the shown name and
 * typeCode are set together. Submit checks only the text, but it sends typeCode.
 */
class PeopleTypeTwoActivity$2 {

    final PeopleTypeTwoActivity this$0;

    PeopleTypeTwoActivity$2(final PeopleTypeTwoActivity this$0) {
        this.this$0 = this$0;
    }

    public static void showLevelList2Dialog(PeopleTypeTwoActivity$2 callback, CodeNameDialog dialog) {
        CodeNameEntity code = dialog.getCode();
        callback.this$0.binding.tvPeoType.setText(code.getName());
        callback.this$0.typeCode = code.getCode();
    }
}
