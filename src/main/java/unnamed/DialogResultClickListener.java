/*
 * Forwards a dialog button click to one of two DialogUtils confirm handlers, passing the result
 * callback and the dialog, both fixed at construction. Kind 0 selects confirmOffUploadEmpty, and
 * any other kind selects confirmOffUploadNormal.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lannelix.base.utils.XDialogUtils;
import com.norvotec.jd831.utils.DialogUtils;

public final class DialogResultClickListener implements View.OnClickListener {
   public final int kind;
   public final XDialogUtils.OnResult result;
   public final Dialog dialog;

   public DialogResultClickListener(XDialogUtils.OnResult result, Dialog dialog, int kind) {
      this.kind = kind;
      this.result = result;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         DialogUtils.confirmOffUploadEmpty(this.result, this.dialog, view);
         return;
      default:
         DialogUtils.confirmOffUploadNormal(this.result, this.dialog, view);
      }
   }
}
