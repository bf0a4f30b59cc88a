/*
 * Confirm callback for code-name dialogs on PeopleStatusAddActivity. It sends the activity and
 * dialog given at construction to one of five activity handlers chosen by kind. Kinds 0, 1, 2 and
 * 3 each have their own case.
 */
package unnamed;

import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class PeopleStatusDialogListener implements CodeNameDialog.OnClickDataListener {
    public final PeopleStatusAddActivity activity;
    public final CodeNameDialog dialog;
    public final int kind;

    public PeopleStatusDialogListener(PeopleStatusAddActivity peopleStatusAddActivity, CodeNameDialog codeNameDialog, int kind) {
        this.kind = kind;
        this.activity = peopleStatusAddActivity;
        this.dialog = codeNameDialog;
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                PeopleStatusAddActivity.applyCodeNameSelection14(this.activity, this.dialog);
                return;
            case 1:
                PeopleStatusAddActivity.forwardOnClick15(this.activity, this.dialog);
                return;
            case 2:
                PeopleStatusAddActivity.applyCodeNameSelection34(this.activity, this.dialog);
                return;
            case 3:
                PeopleStatusAddActivity.onFxLxDialogConfirmed(this.activity, this.dialog);
                return;
            // Kind 4, or any value not listed above such as 7 or -1, calls
            // applyCodeNameSelection11.
            default:
                PeopleStatusAddActivity.applyCodeNameSelection11(this.activity, this.dialog);
                return;
        }
    }
}
