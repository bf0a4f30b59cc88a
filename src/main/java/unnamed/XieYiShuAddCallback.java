/*
 * Joins an image-add listener and a dialog result callback for XieYiShuAddActivity. An add request
 * calls onImageAdd, and a dialog result passes both strings unchanged to onDialogResult.
 */
package unnamed;

import com.norvotec.jd831.ui.works.xieyi.XieYiShuAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class XieYiShuAddCallback implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
    public final XieYiShuAddActivity activity;

    public XieYiShuAddCallback(XieYiShuAddActivity xieYiShuAddActivity) {
        this.activity = xieYiShuAddActivity;
    }

    @Override
    public final void onAdd() {
        XieYiShuAddActivity.onImageAdd(this.activity);
    }

    @Override
    public final void onSuccess(String result, String extra) {
        XieYiShuAddActivity.onDialogResult(this.activity, result, extra);
    }
}
