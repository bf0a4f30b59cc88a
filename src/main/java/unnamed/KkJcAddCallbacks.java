/*
 * Holds a picked media item together with its activity, so a later dialog result can be applied to
 * that item. The result pair is forwarded with the media to KkJcAddActivity.
 */
package unnamed;

import com.norvotec.jd831.ui.works.car.KkJcAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Dialog result callbacks for KkJcAddActivity bound to a picked media item.
 * The mode selects the activity handler.
 */
public final class KkJcAddCallbacks implements DialogUtils.OnResult {

    public final LocalMedia media;
    public final KkJcAddActivity activity;
    public final int mode;

    public KkJcAddCallbacks(KkJcAddActivity activity, LocalMedia media, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSuccess(String sid, String name) {
        // Mode 0 runs onMediaPrimaryResult; any other value, such as 1, runs
        // onMediaSecondaryResult.
        switch (mode) {
            case 0: KkJcAddActivity.onMediaPrimaryResult(activity, media, sid, name); break;
            default: KkJcAddActivity.onMediaSecondaryResult(activity, media, sid, name); break;
        }
    }
}
