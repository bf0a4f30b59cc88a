/*
 * Forwards image-add requests and two-string dialog results to static handlers on a screen,
 * passing the screen captured at construction. There is no type selector, so every instance
 * behaves the same.
 */
package unnamed;

import com.norvotec.jd831.ui.works.ywjc.YwJcThreeActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class YwJcCallbacks implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult {
    public final YwJcThreeActivity activity;

    public YwJcCallbacks(YwJcThreeActivity ywJcThreeActivity) {
        this.activity = ywJcThreeActivity;
    }

    @Override
    public final void onAdd() {
        YwJcThreeActivity.onAddImage(this.activity);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        YwJcThreeActivity.onDialogResult(this.activity, str, str2);
    }
}
