/*
 * Implements the CodeNameDialog data callback for CareOnePeoCeAddActivity. It hands the activity
 * and the dialog that fired to one of three static handlers, chosen by the mode.
 */
package unnamed;

import com.norvotec.jd831.ui.works.care.CareOnePeoCeAddActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class CareOnePeoCeAddCallbacks implements CodeNameDialog.OnClickDataListener {
    public final CareOnePeoCeAddActivity activity;
    public final CodeNameDialog dialog;
    public final int mode;

    public CareOnePeoCeAddCallbacks(CareOnePeoCeAddActivity activity, CodeNameDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // Mode 0 runs onPlanHelpSelected and 1 runs onZlSubmitSelected; any other value runs
        // onHelpSelected.
        switch (mode) {
            case 0: CareOnePeoCeAddActivity.onPlanHelpSelected(activity, dialog); break;
            case 1: CareOnePeoCeAddActivity.onZlSubmitSelected(activity, dialog); break;
            default: CareOnePeoCeAddActivity.onHelpSelected(activity, dialog); break;
        }
    }
}
