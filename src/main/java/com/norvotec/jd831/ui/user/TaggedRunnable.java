/*
 * A Runnable that forwards a stored target and argument to one of four static response or dialog
 * handlers. The handler is chosen by kind, and each kind fixes the types that target and arg are
 * cast to.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;

public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaggedRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Kinds 0 and 2 carry a String response. Kind 1 and every other value carry a Dialog.
        switch (kind) {
            case 0:
                FindPassSendCodeCallback.handleSendCodeResponse((FindPassSendCodeCallback) target,
                        (String) arg);
                return;
            case 1:
                LoginDialogCloser.onDialogConfirmed((LoginDialogCloser) target, (Dialog) arg);
                return;
            case 2:
                LoginMsgSendCodeCallback.handleResponse((LoginMsgSendCodeCallback) target,
                        (String) arg);
                return;
            default:
                FeedbackActivity.onSubmitSuccess((FeedbackActivity) target, (Dialog) arg);
                return;
        }
    }
}
