/*
 * Dialog result listener that uploads a LocalMedia for YzdYjInfoActivity with the two result
 * strings. Index 0 uses uploadMediaRealPath, and any other index uses uploadMediaPath.
 */
package unnamed;

import com.norvotec.jd831.ui.works.yujing.YzdYjInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

public final class YzdYjResultListener implements DialogUtils.OnResult {
    public final int index;
    public final YzdYjInfoActivity activity;
    public final LocalMedia media;

    public YzdYjResultListener(YzdYjInfoActivity yzdYjInfoActivity, LocalMedia localMedia, int index) {
        this.index = index;
        this.activity = yzdYjInfoActivity;
        this.media = localMedia;
    }

    @Override
    public final void onSuccess(String first, String second) {
        switch (this.index) {
            default: {
                YzdYjInfoActivity.uploadMediaPath(this.activity, this.media, first, second);
                return;
            }
            // Index 0 alone breaks out of the switch to reach the real-path upload.
            case 0: 
        }
        YzdYjInfoActivity.uploadMediaRealPath(this.activity, this.media, first, second);
    }
}
