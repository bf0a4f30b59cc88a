package unnamed;

import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

/**
 * The result callback of RqHcListActivity's two dictionary dialogs: kind 0 is the warning level,
 * any other kind the business state.
 */
public final class ZiDianDialogListener implements BaseZiDianDialog.OnClickDataListener {
    public final RqHcListActivity activity;
    public final BaseZiDianDialog dialog;
    public final int kind;

    public ZiDianDialogListener(RqHcListActivity activity, BaseZiDianDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                RqHcListActivity.callOnYjdjSelected(this.activity, this.dialog);
                return;
            default:
                RqHcListActivity.callOnJyztSelected(this.activity, this.dialog);
                return;
        }
    }
}
