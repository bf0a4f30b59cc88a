/*
 * Confirm callback for dictionary dialogs on UrineAddActivity. Kind 0 hands the activity and
 * dialog to onJcLxChosen, and any other kind hands them to onJcResultChosen.
 */
package unnamed;

import com.norvotec.jd831.ui.works.urine.UrineAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class UrineAddDialogListener implements BaseZiDianDialog.OnClickDataListener {
    public final UrineAddActivity activity;
    public final BaseZiDianDialog dialog;
    public final int kind;

    public UrineAddDialogListener(UrineAddActivity urineAddActivity, BaseZiDianDialog baseZiDianDialog, int kind) {
        this.kind = kind;
        this.activity = urineAddActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                UrineAddActivity.onJcLxChosen(this.activity, this.dialog);
                return;
            // Negative and larger kinds also reach onJcResultChosen, so only an exact 0 selects
            // the other handler.
            default:
                UrineAddActivity.onJcResultChosen(this.activity, this.dialog);
                return;
        }
    }
}
