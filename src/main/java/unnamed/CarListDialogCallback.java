/*
 * Handles a CodeNameDialog selection inside CarListActivity. When the dialog reports success, it
 * hands the activity and the dialog itself to one of three static handlers, picked by the action
 * code.
 */
package unnamed;

import com.norvotec.jd831.ui.works.car.CarListActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class CarListDialogCallback implements CodeNameDialog.OnClickDataListener {
    public final int action;
    public final CarListActivity activity;
    /**
     * onSuccess carries no arguments, so the dialog is stored here and passed to the handler
     * instead.
     */
    public final CodeNameDialog dialog;

    public CarListDialogCallback(CarListActivity activity, CodeNameDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // com.norvotec.jd831.widget.CodeNameDialog.OnClickDataListener
    public final void onSuccess() {
        switch (this.action) {
            case 0:
                CarListActivity.onCarAddPicked(this.activity, this.dialog);
                return;
            case 1:
                CarListActivity.onStatusPicked(this.activity, this.dialog);
                return;
            default:
                CarListActivity.onSfyyPicked(this.activity, this.dialog);
                return;
        }
    }
}
