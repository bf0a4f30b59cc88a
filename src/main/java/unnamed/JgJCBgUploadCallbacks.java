/*
 * Serves as both the sample data result listener and the image add listener for the upload screen,
 * forwarding each callback to a static method on the held activity. With no mode, each callback
 * has one fixed target.
 */
package unnamed;

import com.norvotec.jd831.ui.works.sewage.JgJCBgUploadActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

/** JgJCBgUploadActivity 内部多个接口回调合一 */
public final class JgJCBgUploadCallbacks implements
        FactoryUtils.OnYbbhZuDataResult,
        ImageAddUtil.OnImageAddListener {
    public final JgJCBgUploadActivity activity;
    public JgJCBgUploadCallbacks(JgJCBgUploadActivity activity) { this.activity = activity; }

    @Override
    public final void onSuccess(List someList) {
        JgJCBgUploadActivity.acceptRwListAndShow(activity, someList);
    }

    @Override
    public final void onAdd() {
        JgJCBgUploadActivity.requestCameraPermission(activity);
    }
}
