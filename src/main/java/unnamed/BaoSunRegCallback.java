/*
 * Serves BaoSunRegActivity as four callback interfaces at once and forwards every event to a
 * static handler on the activity. Only onSuccess(String, String) reads mode. onAdd and
 * onSuccess(List) act the same in every instance, so one object can serve the image adder, a
 * result dialog and the FactoryUtils result interfaces together.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.BaoSunRegActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

/**
 * Callbacks for BaoSunRegActivity; mode selects the handler for onSuccess(String, String).
 */
public final class BaoSunRegCallback implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, FactoryUtils.OnStringDataResult, FactoryUtils.OnHxpDataResult {

    public final int mode;
    public final BaoSunRegActivity activity;

    public BaoSunRegCallback(BaoSunRegActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        BaoSunRegActivity.requestUploadPermission(activity);
    }

    @Override
    public void onSuccess(String str, String str2) {
        // Mode 0 and any value outside 1 to 3 fall through to the default branch. For example,
        // mode 7 calls openSignatureFromDialog.
        switch (mode) {
            case 1:
                BaoSunRegActivity.requestCameraPermission(activity, str, str2);
                break;
            case 2:
                BaoSunRegActivity.pickWarehouseFromDialog(activity, str, str2);
                break;
            case 3:
                BaoSunRegActivity.pickHxpFromDialog(activity, str, str2);
                break;
            default:
                BaoSunRegActivity.openSignatureFromDialog(activity, str, str2);
                break;
        }
    }

    /**
     * The raw List is passed on as it is, with no check here for null or empty.
     */
    @Override
    public void onSuccess(List list) {
        BaoSunRegActivity.setHxpListData(activity, list);
    }
}
