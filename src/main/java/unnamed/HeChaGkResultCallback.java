/*
 * Forwards a dialog result to one of two static handlers on HeChaGkAddActivity, together with the
 * LocalMedia captured when the callback was built.
 */
package unnamed;

import com.norvotec.jd831.ui.works.hecha.HeChaGkAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

public final class HeChaGkResultCallback implements DialogUtils.OnResult {
    // Picks which handler of the activity is called
    public final int selector;
    public final HeChaGkAddActivity activity;
    /**
     * Fixed at construction, so every result from this callback refers to the same media item.
     */
    public final LocalMedia media;

    public HeChaGkResultCallback(HeChaGkAddActivity activity, LocalMedia media, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.media = media;
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Only 0 picks onPrimaryMediaResult.
        if (this.selector != 0) {
            HeChaGkAddActivity.onSecondaryMediaResult(this.activity, this.media, str, str2);
        } else {
            HeChaGkAddActivity.onPrimaryMediaResult(this.activity, this.media, str, str2);
        }
    }
}
