/*
 * DialogUtils result callback for XuanJiaoInfoFragment. It remembers the video path and, when the
 * two result strings arrive, passes the path and the strings to one of two upload methods chosen
 * by the action code.
 */
package unnamed;

import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoFragment;
import com.norvotec.jd831.utils.DialogUtils;

public final class XuanJiaoInfoResultCallback implements DialogUtils.OnResult {
    public final int action;
    public final XuanJiaoInfoFragment fragment;
    public final String videoPath;

    public XuanJiaoInfoResultCallback(XuanJiaoInfoFragment xuanJiaoInfoFragment, String videoPath, int action) {
        this.action = action;
        this.fragment = xuanJiaoInfoFragment;
        this.videoPath = videoPath;
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String first, String second) {
        // Code 0 uses the size-check path. Any other code takes the direct-error path.
        switch (this.action) {
            case 0:
                XuanJiaoInfoFragment.uploadVideoAfterSizeCheck(this.fragment, this.videoPath, first, second);
                return;
            default:
                XuanJiaoInfoFragment.uploadVideoOnDirectError(this.fragment, this.videoPath, first, second);
                return;
        }
    }
}
