/*
 * Forwards area picker results and two-string dialog results from one object to QiYeXxRegActivity,
 * with arguments in the order received.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.QiYeXxRegActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

/**
 * A single adapter implementing two listener interfaces:
 * - DialogUtils.OnResult
 * - AreaPickerViewDialog.AreaPickerViewCallback
 * The mode field selects which callback call to dispatch.
 */
public final class QiYeXxRegCallbacks implements
    DialogUtils.OnResult,
    AreaPickerViewDialog.AreaPickerViewCallback {

    public final int mode;
    public final QiYeXxRegActivity activity;

    public QiYeXxRegCallbacks(QiYeXxRegActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void callback(List areaNames, List areaIds) {
        QiYeXxRegActivity.onAreaPicked(activity, areaNames, areaIds);
    }

    @Override
    public void onSuccess(String s, String s1) {
        // Each instance answers one dialog: mode 0 sends the pair to onFirstSelected and any other
        // mode to onSecondSelected. Area picks ignore mode, so either instance can also serve the
        // picker.
        switch (mode) {
            case 0:
                QiYeXxRegActivity.onFirstSelected(activity, s, s1);
                break;
            default:
                QiYeXxRegActivity.onSecondSelected(activity, s, s1);
                break;
        }
    }
}
