/*
 * Connects an image-add button and a FactoryUtils dictionary load to TransportParkingActivity.
 * Tapping add calls requestCameraPermission, and a loaded list is handed to showOptionDialog.
 * There is no type field, so both callbacks act the same for every instance.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportParkingActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

public final class TransportParkingCallbacks implements FactoryUtils.OnZiDianDataCallback, ImageAddUtil.OnImageAddListener {
    public final TransportParkingActivity activity;

    public TransportParkingCallbacks(TransportParkingActivity transportParkingActivity) {
        this.activity = transportParkingActivity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        TransportParkingActivity.requestCameraPermission(this.activity);
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        TransportParkingActivity.showOptionDialog(this.activity, list);
    }
}
