/*
 * Result callback for a DialogUtils dialog on the home-visit add screen. It binds the activity and
 * one LocalMedia item, so the two strings the dialog returns reach the matching upload routine
 * together with that item.
 */
package unnamed;

import com.norvotec.jd831.ui.works.visit.HomeVisitAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

public final class HomeVisitMediaCallback implements DialogUtils.OnResult {
    public final HomeVisitAddActivity activity;
    public final LocalMedia media;
    public final int kind;

    public HomeVisitMediaCallback(HomeVisitAddActivity activity, LocalMedia media, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onSuccess(String first, String second) {
        // Kind 0 sends the media and both strings to uploadRealPath, and every other value uses
        // uploadMediaPath.
        switch (this.kind) {
            case 0:
                HomeVisitAddActivity.uploadRealPath(activity, media, first, second);
                return;
            default:
                HomeVisitAddActivity.uploadMediaPath(activity, media, first, second);
                return;
        }
    }
}
