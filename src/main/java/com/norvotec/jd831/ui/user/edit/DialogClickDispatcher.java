/*
 * Turns a dialog's data-click into a call on the screen that opened it, chosen by the kind fixed
 * at construction. Kinds 0 and 1 cast the stored dialog to CodeNameDialog, while kind 2 and every
 * other value cast it to BaseZiDianDialog, each with the target cast to the matching screen class.
 * Because one class implements both dialog listener interfaces, a dialog only needs its kind,
 * itself and its screen; a mismatched trio throws ClassCastException.
 */
package com.norvotec.jd831.ui.user.edit;

import android.app.Dialog;

import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class DialogClickDispatcher implements CodeNameDialog.OnClickDataListener, BaseZiDianDialog.OnClickDataListener {

    static final int SELECT_FUMA_LEVEL = 0;
    static final int SELECT_ALTERED = 1;
    static final int SELECT_CAUSE = 2;
    static final int SELECT_ALERT_LEVEL = 3;
    public final Object target;
    public final Dialog dialog;
    public final int kind;

    public DialogClickDispatcher(int kind, Dialog dialog, Object target) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case SELECT_FUMA_LEVEL:
                ConversionTypeCallback.showLevelList2Dialog((ConversionTypeCallback) target, (CodeNameDialog) dialog);
                break;
            case SELECT_ALTERED:
                FuMaEditActivity.onCodePicked((FuMaEditActivity) target, (CodeNameDialog) dialog);
                break;
            case SELECT_CAUSE:
                PeopleStatusInfoActivity.onDialogItemSelected((PeopleStatusInfoActivity) target, (BaseZiDianDialog) dialog);
                break;
            // Kind 3 (SELECT_ALERT_LEVEL) and any unlisted kind land here; RiskLevelActivity
            // builds its dispatcher with SELECT_ALERT_LEVEL to reach this branch.
            default:
                RiskLevelActivity.saveMbFxFromDialog((RiskLevelActivity) target, (BaseZiDianDialog) dialog);
                break;
        }
    }
}
