package com.norvotec.jd831.ui.user;

import android.app.Dialog;

/**
 * The login response handler of LoginActivity.getLogin under the name that TaggedRunnable (kind 1)
 * runs on the UI thread: it closes the dialog it is given if that dialog is still showing.
 */
class LoginActivity$2 {

    final LoginActivity this$0;

    LoginActivity$2(final LoginActivity this$0) {
        this.this$0 = this$0;
    }

    public static void onDialogConfirmed(LoginActivity$2 callback, Dialog dialog) {
        if (dialog != null && dialog.isShowing() && !callback.this$0.isFinishing()) {
            dialog.dismiss();
        }
    }
}
