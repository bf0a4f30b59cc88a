/*
 * Confirm listener for a CodeNameDialog that passes both the editing activity and the dialog that
 * fired to one of two static handlers on PeopleTypeEditActivity.
 */
package unnamed;

import com.norvotec.jd831.ui.user.edit.PeopleTypeEditActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class PeopleTypeDialogCallback implements CodeNameDialog.OnClickDataListener {

  public final int kind;
  public final PeopleTypeEditActivity activity;
  public final CodeNameDialog dialog;

  public PeopleTypeDialogCallback(PeopleTypeEditActivity activity, CodeNameDialog dialog, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onSuccess() {
    // kind 0 runs onFirstDialogConfirmed; every other value, negatives included, runs
    // onSecondDialogConfirmed.
    switch (this.kind) {
      case 0:
        PeopleTypeEditActivity.onFirstDialogConfirmed(this.activity, this.dialog);
        return;
      default:
        PeopleTypeEditActivity.onSecondDialogConfirmed(this.activity, this.dialog);
        return;
    }
  }
}
