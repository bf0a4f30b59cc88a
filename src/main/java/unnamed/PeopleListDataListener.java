/*
 * Forwards a dictionary dialog's success to one of two handlers on the people list activity,
 * passing both the activity and the dialog. Id 0 goes to onLvlSelected; every other id goes to
 * onTypeSelected.
 */
package unnamed;

import com.norvotec.jd831.ui.user.PeopleListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class PeopleListDataListener implements BaseZiDianDialog.OnClickDataListener {
    public final PeopleListActivity activity;
    public final BaseZiDianDialog dialog;
    // Selects which handler this listener forwards to.
    public final int id;

    public PeopleListDataListener(PeopleListActivity peopleListActivity, BaseZiDianDialog baseZiDianDialog, int id) {
        this.id = id;
        this.activity = peopleListActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        switch (this.id) {
            case 0:
                PeopleListActivity.onLvlSelected(this.activity, this.dialog);
                return;
            default:
                PeopleListActivity.onTypeSelected(this.activity, this.dialog);
                return;
        }
    }
}
