package com.norvotec.jd831.ui.user.edit;

import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.widget.CodeNameDialog;

/**
 * The conversion-type callback of PeopleTypeTwoActivity.sendType under the name that
 * DialogClickDispatcher (SELECT_FUMA_LEVEL) reaches when a type is picked: the shown name and
 * typeCode are set together. Submit checks only the text, but it sends typeCode.
 */
class ConversionTypeCallback {

    final PeopleTypeTwoActivity activity;

    ConversionTypeCallback(final PeopleTypeTwoActivity activity) {
        this.activity = activity;
    }

    public static void showLevelList2Dialog(ConversionTypeCallback callback, CodeNameDialog dialog) {
        CodeNameEntity code = dialog.getCode();
        callback.activity.binding.tvPeoType.setText(code.getName());
        callback.activity.typeCode = code.getCode();
    }
}
