/*
 * Lets one object act for AreaReportDamageActivity as both the dialog result listener and the
 * image-add listener. Each event goes with its arguments unchanged to a static method of that
 * activity, and no other state is held.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.area.AreaReportDamageActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

/**
 * A single adapter implementing two listener interfaces:
 * - DialogUtils.OnResult
 * - ImageAddUtil.OnImageAddListener
 */
public final class AreaReportDamageCallbacks implements
    DialogUtils.OnResult,
    ImageAddUtil.OnImageAddListener {

    public final AreaReportDamageActivity activity;

    public AreaReportDamageCallbacks(AreaReportDamageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        AreaReportDamageActivity.showPhotoDialog(activity);
    }

    @Override
    public void onSuccess(String s, String s1) {
        AreaReportDamageActivity.choosePhotoSource(activity, s, s1);
    }
}
