package com.norvotec.jd831.ui.user;

import android.app.Dialog;

/**
 * The dialog-dismiss step of LoginActivity under the name that CallbackRunnable (kind 0) runs.
 */
class LoginDialogDismissStep {

    public static void onDialogDismiss(Dialog dialog) {
        dialog.dismiss();
    }
}
