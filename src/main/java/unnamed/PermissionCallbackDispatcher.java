/*
 * Static helpers that sit between a permission interceptor and its OnPermissionCallback. They
 * forward results to the callback, or start the request through PermissionFragment.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;

import java.util.List;

public final class PermissionCallbackDispatcher {
    /**
     * Passes the permissions list and flag to onDenied only when a callback was given, so a null
     * callback makes this a no-op. The interceptor, activity and list parameters are not read.
     */
    public static void notifyDenied(OnPermissionInterceptor onPermissionInterceptor, @NonNull Activity activity, @NonNull List<String> list, @NonNull List<String> permissions, boolean flag, @Nullable OnPermissionCallback onPermissionCallback) {
        if (onPermissionCallback == null) {
            return;
        }
        onPermissionCallback.onDenied(permissions, flag);
    }

    /**
     * Same shape as notifyDenied, but calls onGranted with the permissions list and flag.
     */
    public static void notifyGranted(OnPermissionInterceptor onPermissionInterceptor, @NonNull Activity activity, @NonNull List<String> list, @NonNull List<String> permissions, boolean flag, @Nullable OnPermissionCallback onPermissionCallback) {
        if (onPermissionCallback == null) {
            return;
        }
        onPermissionCallback.onGranted(permissions, flag);
    }

    /**
     * Does nothing with any of its arguments.
     */
    public static void notifyRequestSkipped(OnPermissionInterceptor onPermissionInterceptor, @NonNull Activity activity, @NonNull List<String> list, boolean flag, @Nullable OnPermissionCallback onPermissionCallback) {
    }

    /**
     * Starts the request through PermissionFragment.launch, passing the requested list, the
     * interceptor and the possibly null callback along.
     */
    public static void requestPermissions(OnPermissionInterceptor onPermissionInterceptor, @NonNull Activity activity, @NonNull List<String> list, @Nullable OnPermissionCallback onPermissionCallback) {
        PermissionFragment.launch(activity, list, onPermissionInterceptor, onPermissionCallback);
    }
}
