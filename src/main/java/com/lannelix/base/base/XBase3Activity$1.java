package com.lannelix.base.base;

import android.text.TextUtils;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The permission callback of XBase3Activity.requestPermission under the name that
 * PermissionResultDispatcher (kind 1) routes its error-dialog result to: an empty result opens
 * the permission settings for the denied permissions, and the activity's dialog slot is freed.
 */
class XBase3Activity$1 {

    final XBase3Activity this$0;

    XBase3Activity$1(final XBase3Activity this$0) {
        this.this$0 = this$0;
    }

    public static void onDeniedDialogDismissed(XBase3Activity$1 callback, List<String> permissions, String msg, String extra) {
        if (TextUtils.isEmpty(msg)) {
            XXPermissions.startPermissionActivity(callback.this$0, permissions);
        }
        callback.this$0.dialog = null;
    }
}
