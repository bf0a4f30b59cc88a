/*
 * Routes a button click on a CodeNameDialog to a static handler: kind 0 goes to onSureClick, and
 * every other kind goes to onCancelClick, so one class serves both buttons.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.CodeNameDialog;

public final class CodeNameDialogClickListener implements View.OnClickListener {
   public final int kind;
   public final CodeNameDialog dialog;

   public CodeNameDialogClickListener(CodeNameDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         CodeNameDialog.onSureClick(this.dialog, view);
         return;
      default:
         CodeNameDialog.onCancelClick(this.dialog, view);
      }
   }
}
