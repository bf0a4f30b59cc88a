/*
 * Gathers three RkjlAddActivity callbacks in one object: image-add, two-string dialog result and
 * code-name list. Each forwards its arguments, with the captured activity, to a static method. The
 * two onSuccess overloads differ only by parameter list, so a single instance can be registered
 * with all three sources.
 */
package unnamed;

import com.norvotec.jd831.ui.works.ywjc.ruku.RkjlAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

/** Forwards code-name, dialog and image-add callbacks to RkjlAddActivity. */
public final class RkjlAddCallback implements FactoryUtils.OnCodeNameDataCallback,
        DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {

    public final RkjlAddActivity activity;

    public RkjlAddCallback(RkjlAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        RkjlAddActivity.showPhotoDialog(activity);
    }

    @Override
    public void onSuccess(String videoPath, String coverPath) {
        RkjlAddActivity.handlePhotoChoice(activity, videoPath, coverPath);
    }

    @Override
    public void onSuccess(List dataBeans) {
        RkjlAddActivity.showCodeNameDialog(activity, dataBeans);
    }
}
