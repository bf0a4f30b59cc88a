/*
 * Serves XuanJiaoInfoNewActivity as four callback interfaces and forwards each event to a static
 * handler. onAdd and onSuccess(String, String) both branch on mode, but they test different
 * values. The list callback and the location-IP callback ignore mode.
 */
package unnamed;

import com.lannelix.base.net.LocationIpEntity;
import com.lannelix.base.utils.XLocationMagSDKUtil;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoNewActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

/**
 * Callbacks for XuanJiaoInfoNewActivity; mode selects the handler for onAdd and onSuccess(String, String).
 */
public final class XuanJiaoInfoNewCallback implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, XLocationMagSDKUtil.OnLocationIpEntityCallback, FactoryUtils.OnZiDianDataCallback {

    public final int mode;
    public final XuanJiaoInfoNewActivity activity;

    public XuanJiaoInfoNewCallback(XuanJiaoInfoNewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        // Only mode 0 reaches onImageAdd; modes 1, 2 and any other value go to onExtraImageAdd.
        switch (mode) {
            case 0:
                XuanJiaoInfoNewActivity.onImageAdd(activity);
                break;
            default:
                XuanJiaoInfoNewActivity.onExtraImageAdd(activity);
                break;
        }
    }

    @Override
    public void onSuccess(String str, String str2) {
        // This switch tests for 2, not 0. An instance with mode 0 adds images through onImageAdd
        // but sends its string result to onExtraChoiceResult. An instance with mode 2 uses
        // onExtraImageAdd together with onChoiceResult.
        switch (mode) {
            case 2:
                XuanJiaoInfoNewActivity.onChoiceResult(activity, str, str2);
                break;
            default:
                XuanJiaoInfoNewActivity.onExtraChoiceResult(activity, str, str2);
                break;
        }
    }

    @Override
    public void onSuccess(List list) {
        XuanJiaoInfoNewActivity.onZiDianData(activity, list);
    }

    @Override
    public void onResult(LocationIpEntity locationIpEntity) {
        XuanJiaoInfoNewActivity.onLocationIpResult(activity, locationIpEntity);
    }
}
