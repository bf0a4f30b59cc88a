/*
 * Bundles four callback interfaces for XuanJiaoInfoFragment into one object. Each event is
 * forwarded, with the captured fragment, to a static fragment method. The dictionary and location
 * callbacks ignore the kind. The image-add and two-string result callbacks switch on it with
 * separate numbering, so one kind can choose different roles in each.
 */
package unnamed;

import com.lannelix.base.net.LocationIpEntity;
import com.lannelix.base.utils.XLocationMagSDKUtil;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoFragment;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

/**
 * Forwards dictionary, image-add, location and dialog callbacks to XuanJiaoInfoFragment;
 * {@code kind} selects the handler.
 */
public final class XuanJiaoInfoCallbacks implements FactoryUtils.OnZiDianDataCallback,
        ImageAddUtil.OnImageAddListener,
        XLocationMagSDKUtil.OnLocationIpEntityCallback,
        DialogUtils.OnResult {

    public final int kind;
    public final XuanJiaoInfoFragment fragment;

    public XuanJiaoInfoCallbacks(XuanJiaoInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List dataBeans) {
        XuanJiaoInfoFragment.showZiDianDialog(fragment, dataBeans);
    }

    @Override
    public void onAdd() {
        // Only kind 2 calls startCameraPhoto; every other value calls startVideoCapture.
        switch (kind) {
            case 2: XuanJiaoInfoFragment.startCameraPhoto(fragment); break;
            default: XuanJiaoInfoFragment.startVideoCapture(fragment); break;
        }
    }

    @Override
    public void onResult(LocationIpEntity entity) {
        XuanJiaoInfoFragment.handleIpLocation(fragment, entity);
    }

    @Override
    public void onSuccess(String dir, String filePath) {
        // Only kind 0 calls dispatchVideoChoice; all other values, 2 included, call
        // pickImageChoice.
        switch (kind) {
            case 0: XuanJiaoInfoFragment.dispatchVideoChoice(fragment, dir, filePath); break;
            default: XuanJiaoInfoFragment.pickImageChoice(fragment, dir, filePath); break;
        }
    }
}
