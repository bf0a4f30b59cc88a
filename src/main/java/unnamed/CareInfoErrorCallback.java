/*
 * Adapts three callback interfaces to static CareInfoErrorActivity handlers: a list result, a
 * two-string result and an add-image request each go to their own method. There is no mode, so
 * every instance routes the same way and one object can be registered with all three sources.
 */
package unnamed;

import com.norvotec.jd831.ui.works.care.CareInfoErrorActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

/**
 * Callbacks for CareInfoErrorActivity.
 */
public final class CareInfoErrorCallback implements FactoryUtils.OnZiDianDataCallback, DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {

    public final CareInfoErrorActivity activity;

    public CareInfoErrorCallback(CareInfoErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List list) {
        CareInfoErrorActivity.showDataDialog(activity, list);
    }

    @Override
    public void onSuccess(String str, String str2) {
        CareInfoErrorActivity.onPhotoSourceSelected(activity, str, str2);
    }

    @Override
    public void onAdd() {
        CareInfoErrorActivity.openPhotoDialog(activity);
    }
}
