/*
 * Implements four callback interfaces for PaiChaPlaceCodeAddActivity in one class. One instance
 * with one action code can be registered as an image-add listener, a dictionary or area-type data
 * callback, or a dialog result handler. Each callback forwards to a static activity method, and
 * only the image and list callbacks consult the action code.
 */
package unnamed;

import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

public final class PaiChaPlaceCallback implements ImageAddUtil.OnImageAddListener, FactoryUtils.OnZiDianDataCallback, FactoryUtils.OnPlaceAreaypeDataCallback, DialogUtils.OnResult {
    public final int action;
    public final PaiChaPlaceCodeAddActivity activity;

    public PaiChaPlaceCallback(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, int action) {
        this.action = action;
        this.activity = paiChaPlaceCodeAddActivity;
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Ignores the action code: every instance forwards both result strings to openMapApp.
        PaiChaPlaceCodeAddActivity.openMapApp(this.activity, str, str2);
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Code 0 requests camera permission; any other code requests video permission.
        switch (this.action) {
            case 0:
                PaiChaPlaceCodeAddActivity.requestCameraPermission(this.activity);
                return;
            default:
                PaiChaPlaceCodeAddActivity.requestVideoPermission(this.activity);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // Codes 2 to 4 each pick a dialog; 5, 0, 1 and any other code show showAreaTypeDialog.
        switch (this.action) {
            case 2:
                PaiChaPlaceCodeAddActivity.showNextZiDianDialog(this.activity, list);
                return;
            case 3:
                PaiChaPlaceCodeAddActivity.showAreaTypeDialogAlt(this.activity, list);
                return;
            case 4:
                PaiChaPlaceCodeAddActivity.showZiDianDialog(this.activity, list);
                return;
            case 5:
            default:
                PaiChaPlaceCodeAddActivity.showAreaTypeDialog(this.activity, list);
                return;
        }
    }
}
