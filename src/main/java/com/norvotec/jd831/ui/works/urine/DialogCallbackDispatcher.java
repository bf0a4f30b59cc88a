/*
 * Turns dialog and dictionary-load callbacks into calls on the urine screens' static handlers, so
 * one object can serve as any of four listener types. The constructor fixes an id, a target and an
 * extra argument. The parameterless onSuccess uses the id to choose a handler, while the list and
 * string-pair callbacks go to UrineAddActivity whatever the id. Each handler receives target and
 * argument cast to the types it expects, so the caller must pass objects of those types for the id
 * it picks, or the cast throws ClassCastException.
 */
package com.norvotec.jd831.ui.works.urine;

import android.os.Handler;

import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

public final class DialogCallbackDispatcher implements BaseWorkDialog.OnClickDataListener, DialogUtils.OnResult, FactoryUtils.OnZiDianDataCallback, CodeNameDialog.OnClickDataListener {
    /**
     * Only onSuccess() reads this: 0, 2 and 4 have their own handlers, and every other value, such
     * as 1 or 3, falls to UrineChouAddActivity.
     */
    public final int id;
    public final Object target;
    public final Object argument;

    public DialogCallbackDispatcher(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override // com.norvotec.jd831.widget.CodeNameDialog.OnClickDataListener
    public final void onSuccess() {
        switch (this.id) {
            case 0:
                UrineAddActivity$12.onCodeNameConfirm((UrineAddActivity$12) this.target, (CodeNameDialog) this.argument);
                return;
            case 2:
                UrineAddActivity.onWorkDialogConfirm((UrineAddActivity) this.target, (BaseWorkDialog) this.argument);
                return;
            case 4:
                UrineAddActivity.onCodeNameDialogConfirm((UrineAddActivity) this.target, (CodeNameDialog) this.argument);
                return;
            default:
                UrineChouAddActivity.onConfirmWorkDialog((UrineChouAddActivity) this.target, (BaseWorkDialog) this.argument);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // Here argument must be a Handler; the id is not consulted.
        UrineAddActivity.onDictionaryData((UrineAddActivity) this.target, (Handler) this.argument, list);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String first, String second) {
        UrineAddActivity.onDialogResult((UrineAddActivity) this.target, (String) this.argument, first, second);
    }
}
