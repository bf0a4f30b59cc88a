/*
 * Holds a handler that takes a permission page callback and never invokes it.
 */
package unnamed;

import com.hjq.permissions.OnPermissionPageCallback;

public final class PermissionPageCallbacks {
    public static void ignore(OnPermissionPageCallback callback) {
    }
}
