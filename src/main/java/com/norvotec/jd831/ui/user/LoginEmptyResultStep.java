package com.norvotec.jd831.ui.user;

import com.norvotec.jd831.utils.DialogUtils;

/**
 * The result step of LoginActivity under the name that CallbackRunnable (any kind but 0) runs: it
 * reports an empty result to the callback.
 */
class LoginEmptyResultStep {

    public static void onResultCallback(DialogUtils.OnResult onResult) {
        onResult.onSuccess("", "");
    }
}
