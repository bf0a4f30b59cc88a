package com.lannelix.base.base;

import android.text.TextUtils;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The permission callback of XBaseActivity.requestPermission under the name that
 * PermissionResultDispatcher (kind 2) routes its error-dialog result to: an empty result opens
 * the permission settings for the denied permissions, and the activity's dialog slot is freed.
 */
class XBaseActivity$1 {

    final XBaseActivity this$0;

    XBaseActivity$1(final XBaseActivity this$0) {
        this.this$0 = this$0;
    }

    public static void onDeniedDialogDismissed(XBaseActivity$1 callback, List<String> permissions, String msg, String extra) {
        if (TextUtils.isEmpty(msg)) {
            XXPermissions.startPermissionActivity(callback.this$0, permissions);
        }
        callback.this$0.dialog = null;
    }
}
