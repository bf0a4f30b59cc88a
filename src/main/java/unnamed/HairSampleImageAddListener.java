/*
 * Image add callback for HairSampleSendActivity. When the add slot fires, kind 0 calls
 * requestKdPhotoAdd and any other kind calls requestZsPhotoAdd.
 */
package unnamed;

import com.norvotec.jd831.ui.works.hairsample.HairSampleSendActivity;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class HairSampleImageAddListener implements ImageAddUtil.OnImageAddListener {
    public final HairSampleSendActivity activity;
    public final int kind;

    public HairSampleImageAddListener(HairSampleSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdd() {
        switch (this.kind) {
            case 0:
                HairSampleSendActivity.requestKdPhotoAdd(this.activity);
                return;
            // Negative and larger values also take the requestZsPhotoAdd path.
            default:
                HairSampleSendActivity.requestZsPhotoAdd(this.activity);
                return;
        }
    }
}
