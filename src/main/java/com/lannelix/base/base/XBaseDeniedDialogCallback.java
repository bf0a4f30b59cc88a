package com.lannelix.base.base;

import android.text.TextUtils;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The permission callback of XBaseActivity.requestPermission under the name that
 * PermissionResultDispatcher (kind 2) routes its error-dialog result to: an empty result opens
 * the permission settings for the denied permissions, and the activity's dialog slot is freed.
 */
class XBaseDeniedDialogCallback {

    final XBaseActivity activity;

    XBaseDeniedDialogCallback(final XBaseActivity activity) {
        this.activity = activity;
    }

    public static void onDeniedDialogDismissed(XBaseDeniedDialogCallback callback, List<String> permissions, String msg, String extra) {
        if (TextUtils.isEmpty(msg)) {
            XXPermissions.startPermissionActivity(callback.activity, permissions);
        }
        callback.activity.dialog = null;
    }
}
