/*
 * Links a BaseZiDianDialog's confirm callback back to PeopleStatusAddActivity. The activity, the
 * dialog and an action code are kept together, and onSuccess passes the first two to the activity
 * handler that the code selects.
 */
package unnamed;

import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class PeopleStatusZiDianDialogListener implements BaseZiDianDialog.OnClickDataListener {
    public final int action;
    public final PeopleStatusAddActivity activity;
    /**
     * Passed as the second argument to every handler, so each one receives the dialog that fired
     * the callback.
     */
    public final BaseZiDianDialog dialog;

    public PeopleStatusZiDianDialogListener(PeopleStatusAddActivity peopleStatusAddActivity, BaseZiDianDialog baseZiDianDialog, int action) {
        this.action = action;
        this.activity = peopleStatusAddActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        // Codes 0 to 4 map to one handler each; every other code goes to forwardOnClick32.
        switch (this.action) {
            case 0:
                PeopleStatusAddActivity.applyDictSelection17(this.activity, this.dialog);
                return;
            case 1:
                PeopleStatusAddActivity.applyDictSelection27(this.activity, this.dialog);
                return;
            case 2:
                PeopleStatusAddActivity.forwardOnClick19(this.activity, this.dialog);
                return;
            case 3:
                PeopleStatusAddActivity.applyDictSelection23(this.activity, this.dialog);
                return;
            case 4:
                PeopleStatusAddActivity.applyDictSelection3(this.activity, this.dialog);
                return;
            default:
                PeopleStatusAddActivity.forwardOnClick32(this.activity, this.dialog);
                return;
        }
    }
}
