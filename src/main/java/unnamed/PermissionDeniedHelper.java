/*
 * Offers one static hook that takes a permission callback, the permission list and a flag; its
 * body is empty.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class PermissionDeniedHelper {
    public static void onPermissionDenied(OnPermissionCallback onPermissionCallback, @NonNull List list, boolean flag) {
    }
}
