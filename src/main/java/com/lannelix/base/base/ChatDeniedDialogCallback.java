package com.lannelix.base.base;

import android.text.TextUtils;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * ChatPermissionCallback under the name that PermissionResultDispatcher (kind 3) routes its
 * error-dialog result to: an empty result opens the permission settings for the denied
 * permissions, and the activity's dialog slot is freed.
 */
class ChatDeniedDialogCallback extends ChatPermissionCallback {

    ChatDeniedDialogCallback(XBaseChatActivity host) {
        super(host);
    }

    public static void handleDeniedResult(ChatDeniedDialogCallback callback, List<String> permissions, String result, String message) {
        if (TextUtils.isEmpty(result)) {
            XXPermissions.startPermissionActivity(callback.host, permissions);
        }
        callback.host.dialog = null;
    }
}
