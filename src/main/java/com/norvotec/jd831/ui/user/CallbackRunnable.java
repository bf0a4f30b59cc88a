/*
 * A Runnable that forwards to one of two static steps, chosen by kind. The stored target must have
 * the type that step casts to, or run throws ClassCastException.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;

import com.norvotec.jd831.utils.DialogUtils;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A kind of 0 treats target as a Dialog. Every other kind treats it as a
        // DialogUtils.OnResult.
        switch (kind) {
            case 0:
                LoginDialogDismissStep.onDialogDismiss((Dialog) target);
                return;
            default:
                LoginEmptyResultStep.onResultCallback((DialogUtils.OnResult) target);
                return;
        }
    }
}
