/*
 * Takes an image path and type from a DialogUtils result and hands them, with the media item
 * captured at construction, to one of two upload routines on the activity.
 */
package unnamed;

import com.norvotec.jd831.ui.works.hecha.HeChaMsgAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

public final class HeChaMsgAddResultCallback implements DialogUtils.OnResult {
    public final int mode;
    public final HeChaMsgAddActivity activity;
    public final LocalMedia media;

    public HeChaMsgAddResultCallback(HeChaMsgAddActivity it, LocalMedia lm, int mode) {
        this.mode = mode;
        this.activity = it;
        this.media = lm;
    }

    @Override
    public final void onSuccess(String imagePath, String type) {
        switch (this.mode) {
            case 0: HeChaMsgAddActivity.invokeUploadRealPath(this.activity, this.media, imagePath, type); break;
            // Every mode except 0 uses invokeUploadPath, so mode 1 and any other value act the
            // same.
            default: HeChaMsgAddActivity.invokeUploadPath(this.activity, this.media, imagePath, type);
        }
    }
}
