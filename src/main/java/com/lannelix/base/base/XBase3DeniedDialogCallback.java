package com.lannelix.base.base;

import android.text.TextUtils;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The permission callback of XBase3Activity.requestPermission under the name that
 * PermissionResultDispatcher (kind 1) routes its error-dialog result to: an empty result opens
 * the permission settings for the denied permissions, and the activity's dialog slot is freed.
 */
class XBase3DeniedDialogCallback {

    final XBase3Activity activity;

    XBase3DeniedDialogCallback(final XBase3Activity activity) {
        this.activity = activity;
    }

    public static void onDeniedDialogDismissed(XBase3DeniedDialogCallback callback, List<String> permissions, String msg, String extra) {
        if (TextUtils.isEmpty(msg)) {
            XXPermissions.startPermissionActivity(callback.activity, permissions);
        }
        callback.activity.dialog = null;
    }
}
