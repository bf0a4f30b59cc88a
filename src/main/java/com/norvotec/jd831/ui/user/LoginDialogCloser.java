package com.norvotec.jd831.ui.user;

import android.app.Dialog;

/**
 * The login response handler of LoginActivity.getLogin under the name that TaggedRunnable (kind 1)
 * runs on the UI thread: it closes the dialog it is given if that dialog is still showing.
 */
class LoginDialogCloser {

    final LoginActivity activity;

    LoginDialogCloser(final LoginActivity activity) {
        this.activity = activity;
    }

    public static void onDialogConfirmed(LoginDialogCloser callback, Dialog dialog) {
        if (dialog != null && dialog.isShowing() && !callback.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
