/*
 * Reacts to a pick in a BaseZiDianDialog on the PeopleAddActivity screen. The parameterless
 * onSuccess carries no data, so the handler is given the dialog itself. Index 0 goes to the sex
 * handler, and any other value goes to the ID-card-type handler.
 */
package unnamed;

import com.norvotec.jd831.ui.user.PeopleAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class PeopleAddDialogCallback implements BaseZiDianDialog.OnClickDataListener {

    public final int callbackIndex;

    public final PeopleAddActivity activity;
    public final BaseZiDianDialog dialog;

    public PeopleAddDialogCallback(PeopleAddActivity peopleAddActivity, BaseZiDianDialog baseZiDianDialog, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.activity = peopleAddActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        switch (this.callbackIndex) {
            case 0: {
                PeopleAddActivity.onSexPicked(this.activity, this.dialog);
                return;
            }
        }
        PeopleAddActivity.onIdCardTypePicked(this.activity, this.dialog);
    }
}
