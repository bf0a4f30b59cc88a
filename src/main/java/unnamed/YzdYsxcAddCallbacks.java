/*
 * Forwards two unrelated events to YzdYsxcAddActivity. An add-image request leads to a camera
 * permission request, and the list delivered by OnZiDianDataCallback is shown through
 * showDataDialog.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.YzdYsxcAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

/**
 * A single adapter implementing two listener interfaces:
 * - FactoryUtils.OnZiDianDataCallback
 * - ImageAddUtil.OnImageAddListener
 */
public final class YzdYsxcAddCallbacks implements
    FactoryUtils.OnZiDianDataCallback,
    ImageAddUtil.OnImageAddListener {

    public final YzdYsxcAddActivity activity;

    public YzdYsxcAddCallbacks(YzdYsxcAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        YzdYsxcAddActivity.requestCameraPermission(activity);
    }

    @Override
    public void onSuccess(List list) {
        YzdYsxcAddActivity.showDataDialog(activity, list);
    }
}
