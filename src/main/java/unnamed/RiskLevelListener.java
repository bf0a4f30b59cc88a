/*
 * Single listener for RiskLevelActivity that handles image adding, the dialog's string result and
 * a dictionary list result, each forwarded to a fixed static handler on the stored activity. It
 * carries no index, so one instance can be registered for all three callbacks.
 */
package unnamed;

import com.norvotec.jd831.ui.user.edit.RiskLevelActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

public final class RiskLevelListener implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, FactoryUtils.OnZiDianDataCallback {
    public final RiskLevelActivity activity;

    public RiskLevelListener(RiskLevelActivity riskLevelActivity) {
        this.activity = riskLevelActivity;
    }

    @Override
    public final void onAdd() {
        RiskLevelActivity.startPhotoDialog(this.activity);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        RiskLevelActivity.onPictureSourceChosen(this.activity, str, str2);
    }

    @Override
    public final void onSuccess(List list) {
        RiskLevelActivity.showRiskLevelPicker(this.activity, list);
    }
}
