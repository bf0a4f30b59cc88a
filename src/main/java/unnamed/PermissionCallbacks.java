/*
 * Connects permission results and a dialog result to one PermissionManager. Grants go to
 * handlePermissionResult, a dialog success goes to openPermissionSettings, and denials go to
 * PermissionDeniedHelper.
 */
package unnamed;

import com.hjq.permissions.OnPermissionCallback;
import com.lannelix.base.utils.XDialogUtils;
import com.norvotec.jd831.utils.PermissionManager;

import java.util.List;

public final class PermissionCallbacks implements XDialogUtils.OnResult, OnPermissionCallback {
   public final PermissionManager manager;

   public PermissionCallbacks(PermissionManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onDenied(List permissions, boolean never) {
      // Passes this callback object rather than the manager, and the helper can reach the manager
      // through the public field.
      PermissionDeniedHelper.onPermissionDenied(this, permissions, never);
   }

   @Override
   public final void onGranted(List permissions, boolean all) {
      PermissionManager.handlePermissionResult(this.manager, permissions, all);
   }

   @Override
   public final void onSuccess(String title, String tip) {
      PermissionManager.openPermissionSettings(this.manager, title, tip);
   }
}
