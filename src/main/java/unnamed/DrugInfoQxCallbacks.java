/*
 * Forwards a DialogUtils result pair (sid, name) to DrugInfoQxActivity, to its primary or
 * secondary handler depending on the mode.
 */
package unnamed;

import com.norvotec.jd831.ui.user.quanxi.DrugInfoQxActivity;
import com.norvotec.jd831.utils.DialogUtils;

public final class DrugInfoQxCallbacks implements DialogUtils.OnResult {
    public final DrugInfoQxActivity activity;
    public final int mode;

    public DrugInfoQxCallbacks(DrugInfoQxActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String sid, String name) {
        // Mode 0 is primary; any other value, such as 1, is secondary.
        switch (mode) {
            case 0: DrugInfoQxActivity.onPrimaryResult(activity, sid, name); break;
            default: DrugInfoQxActivity.onSecondaryResult(activity, sid, name); break;
        }
    }
}
