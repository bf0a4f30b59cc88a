/*
 * Routes a two-string dialog result to one of two static YuJingInfoActivity handlers, together
 * with the activity and the media item captured at construction.
 */
package unnamed;

import com.norvotec.jd831.ui.works.yujing.YuJingInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

/* Forwards dialog results for a selected media item to YuJingInfoActivity; "which" selects the handler. */
public final class YuJingInfoResultListener implements DialogUtils.OnResult {
    public final int which;
    public final YuJingInfoActivity activity;
    /**
     * This is bound once per listener, so each dialog result refers to the media item given when
     * the listener was created.
     */
    public final LocalMedia media;

    public YuJingInfoResultListener(YuJingInfoActivity yuJingInfoActivity, LocalMedia localMedia, int which) {
        this.which = which;
        this.activity = yuJingInfoActivity;
        this.media = localMedia;
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // Selector 0 goes to onFirstMediaResult; any other value goes to onSecondMediaResult, and
        // both get the same media and strings.
        switch (this.which) {
            case 0:
                YuJingInfoActivity.onFirstMediaResult(this.activity, this.media, str, str2);
                return;
            default:
                YuJingInfoActivity.onSecondMediaResult(this.activity, this.media, str, str2);
                return;
        }
    }
}
