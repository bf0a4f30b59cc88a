package com.lannelix.base.base;

import android.text.TextUtils;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * FragmentPermissionCallback under the name that PermissionResultDispatcher (kind 4) routes its
 * error-dialog result to: an empty result opens the permission settings for the denied
 * permissions, and the fragment's dialog slot is freed.
 */
class FragmentDeniedDialogCallback extends FragmentPermissionCallback {

    FragmentDeniedDialogCallback(XBaseFragment host) {
        super(host);
    }

    public static void handleDeniedResult(FragmentDeniedDialogCallback callback, List<String> permissions, String result, String message) {
        if (TextUtils.isEmpty(result)) {
            XXPermissions.startPermissionActivity(callback.host.getActivity(), permissions);
        }
        callback.host.dialog = null;
    }
}
