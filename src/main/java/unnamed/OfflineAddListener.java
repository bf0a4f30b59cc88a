/*
 * Turns the image-add callback into a call on OfflineAddActivity, so the same listener class can
 * serve two add buttons. The index given at construction decides the target once. 0 calls
 * openCameraWithPermission, and every other value calls openVideoWithPermission, each with only
 * the stored activity.
 */
package unnamed;

import com.norvotec.jd831.ui.works.lixian.ImageLocalAddUtil;
import com.norvotec.jd831.ui.works.lixian.OfflineAddActivity;

public final class OfflineAddListener implements ImageLocalAddUtil.OnImageAddListener {
    // Selects which activity action this instance forwards to.
    public final int index;
    public final OfflineAddActivity activity;

    public OfflineAddListener(OfflineAddActivity offlineAddActivity, int index) {
        this.index = index;
        this.activity = offlineAddActivity;
    }

    @Override // com.norvotec.jd831.ui.works.lixian.ImageLocalAddUtil.OnImageAddListener
    public final void onAdd() {
        switch (this.index) {
            case 0:
                OfflineAddActivity.openCameraWithPermission(this.activity);
                return;
            default:
                OfflineAddActivity.openVideoWithPermission(this.activity);
                return;
        }
    }
}
