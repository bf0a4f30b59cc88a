/*
 * Forwards a dictionary dialog's success to PingJiListActivity, passing the activity and dialog
 * captured at construction. Id 0 uses onPeriodSelectedWithDefault and every other id uses
 * onPeriodSelected. So two listeners built on the same dialog can still call different handlers.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.PingJiListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class PingJiListDataListener implements BaseZiDianDialog.OnClickDataListener {
    public final PingJiListActivity activity;
    public final BaseZiDianDialog dialog;
    // Selects which handler this listener forwards to.
    public final int id;

    public PingJiListDataListener(PingJiListActivity pingJiListActivity, BaseZiDianDialog baseZiDianDialog, int id) {
        this.id = id;
        this.activity = pingJiListActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        switch (this.id) {
            case 0:
                PingJiListActivity.onPeriodSelectedWithDefault(this.activity, this.dialog);
                return;
            default:
                PingJiListActivity.onPeriodSelected(this.activity, this.dialog);
                return;
        }
    }
}
