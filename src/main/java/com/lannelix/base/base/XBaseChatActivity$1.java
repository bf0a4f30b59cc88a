package com.lannelix.base.base;

import android.text.TextUtils;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * ChatPermissionCallback under the name that PermissionResultDispatcher (kind 3) routes its
 * error-dialog result to: an empty result opens the permission settings for the denied
 * permissions, and the activity's dialog slot is freed.
 */
class XBaseChatActivity$1 extends ChatPermissionCallback {

    XBaseChatActivity$1(XBaseChatActivity host) {
        super(host);
    }

    public static void handleDeniedResult(XBaseChatActivity$1 callback, List<String> permissions, String result, String message) {
        if (TextUtils.isEmpty(result)) {
            XXPermissions.startPermissionActivity(callback.host, permissions);
        }
        callback.host.dialog = null;
    }
}
