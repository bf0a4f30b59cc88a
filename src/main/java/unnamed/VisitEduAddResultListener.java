/*
 * Forwards a two-string result to VisitEduAddActivity along with the LocalMedia captured at
 * construction, choosing between two static upload handlers. Mode 0 selects uploadRealPath; any
 * other value selects uploadMediaPath. The strings and the media are passed through unchecked.
 */
package unnamed;

import com.norvotec.jd831.ui.works.visit.VisitEduAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Result listener for VisitEduAddActivity; mode selects the handler.
 */
public final class VisitEduAddResultListener implements DialogUtils.OnResult {

    public final int mode;
    public final VisitEduAddActivity activity;
    public final LocalMedia media;

    public VisitEduAddResultListener(VisitEduAddActivity activity, LocalMedia media, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSuccess(String path, String path2) {
        switch (mode) {
            case 0:
                VisitEduAddActivity.uploadRealPath(activity, media, path, path2);
                break;
            default:
                VisitEduAddActivity.uploadMediaPath(activity, media, path, path2);
                break;
        }
    }
}
