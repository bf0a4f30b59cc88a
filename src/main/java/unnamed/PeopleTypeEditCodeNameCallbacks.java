/*
 * Lets one CodeNameDialog confirmation drive one of three code pickers on
 * PeopleTypeEditNewActivity. onSuccess has no arguments, so the dialog and activity stored at
 * construction are the only context the handler receives.
 */
package unnamed;

import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeEditNewActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class PeopleTypeEditCodeNameCallbacks implements CodeNameDialog.OnClickDataListener {
    public final int type;
    public final PeopleTypeEditNewActivity activity;
    public final CodeNameDialog dialog;

    public PeopleTypeEditCodeNameCallbacks(PeopleTypeEditNewActivity peopleTypeEditNewActivity, CodeNameDialog codeNameDialog, int type) {
        this.type = type;
        this.activity = peopleTypeEditNewActivity;
        this.dialog = codeNameDialog;
    }

    @Override // com.norvotec.jd831.widget.CodeNameDialog.OnClickDataListener
    public final void onSuccess() {
        // 0 picks pickSalxCode and 1 picks pickKfcsCode; any other value goes to pickZyjdCode.
        switch (this.type) {
            case 0:
                PeopleTypeEditNewActivity.pickSalxCode(this.activity, this.dialog);
                return;
            case 1:
                PeopleTypeEditNewActivity.pickKfcsCode(this.activity, this.dialog);
                return;
            default:
                PeopleTypeEditNewActivity.pickZyjdCode(this.activity, this.dialog);
                return;
        }
    }
}
