/*
 * Relays two events for a SpPjSureActivity to static methods on it. The add action calls
 * showPhotoDialog, and a DialogUtils result passes its two strings, in order, to
 * handleImageChoice. There is no index, so each method has one target.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.SpPjSureActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class SpPjSureCallback implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
    public final SpPjSureActivity activity;

    public SpPjSureCallback(SpPjSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        SpPjSureActivity.showPhotoDialog(activity);
    }

    @Override
    public void onSuccess(String type, String url) {
        SpPjSureActivity.handleImageChoice(activity, type, url);
    }
}
