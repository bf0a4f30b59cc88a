package unnamed;

import com.norvotec.jd831.ui.works.car.CarListActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

/**
 * Passes the dialog itself back, so the handler can read the picked entry from it.
 */
public final class CarListDialogCallback implements CodeNameDialog.OnClickDataListener {
    public final int action;
    public final CarListActivity activity;
    public final CodeNameDialog dialog;

    public CarListDialogCallback(CarListActivity carListActivity, CodeNameDialog codeNameDialog, int action) {
        this.action = action;
        this.activity = carListActivity;
        this.dialog = codeNameDialog;
    }

    @Override // com.norvotec.jd831.widget.CodeNameDialog.OnClickDataListener
    public final void onSuccess() {
        int action = this.action;
        CodeNameDialog codeNameDialog = this.dialog;
        CarListActivity carListActivity = this.activity;
        // 0 and 1 are fixed. Any other value goes to onSfyyPicked.
        switch (action) {
            case 0:
                CarListActivity.onCarAddPicked(carListActivity, codeNameDialog);
                return;
            case 1:
                CarListActivity.onStatusPicked(carListActivity, codeNameDialog);
                return;
            default:
                CarListActivity.onSfyyPicked(carListActivity, codeNameDialog);
                return;
        }
    }
}
