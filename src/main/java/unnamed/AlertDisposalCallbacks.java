/*
 * Lets one object act for AlertDisposalActivity as both the image-add listener and the dialog
 * result listener. Each event goes with its arguments unchanged to a static method of that
 * activity, and nothing is kept but the activity reference.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertDisposalActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

/**
 * A single adapter implementing two listener interfaces:
 * - ImageAddUtil.OnImageAddListener
 * - DialogUtils.OnResult
 */
public final class AlertDisposalCallbacks implements
    ImageAddUtil.OnImageAddListener,
    DialogUtils.OnResult {

    public final AlertDisposalActivity activity;

    public AlertDisposalCallbacks(AlertDisposalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        AlertDisposalActivity.showPhotoChooser(activity);
    }

    @Override
    public void onSuccess(String s, String s1) {
        AlertDisposalActivity.onPickSourceSelected(activity, s, s1);
    }
}
