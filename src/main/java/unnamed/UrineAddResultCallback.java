/*
 * DialogUtils result callback that forwards the two result strings, along with a stored
 * UrineAddActivity and LocalMedia, to one of two static activity helpers. actionId 0 calls k, and
 * any other value calls g.
 */
package unnamed;

import com.norvotec.jd831.ui.works.urine.UrineAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

public final class UrineAddResultCallback
implements DialogUtils.OnResult {
    public final int actionId;
    public final UrineAddActivity activity;
    /**
     * Placed between the activity and the two strings in both branches.
     */
    public final LocalMedia media;

    public UrineAddResultCallback(UrineAddActivity urineAddActivity, LocalMedia localMedia, int actionId) {
        this.actionId = actionId;
        this.activity = urineAddActivity;
        this.media = localMedia;
    }

    @Override
    public final void onSuccess(String first, String second) {
        if (this.actionId != 0) {
            UrineAddActivity.g(this.activity, this.media, first, second);
            return;
        }
        UrineAddActivity.k(this.activity, this.media, first, second);
    }
}
