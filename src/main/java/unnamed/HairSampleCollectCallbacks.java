/*
 * Connects HairSampleCollectActivity to an image-add control and an area picker. Picked areas
 * always go to onAreaPicked, while an add request picks photo or video capture by mode.
 */
package unnamed;

import com.norvotec.jd831.ui.works.hairsample.HairSampleCollectActivity;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

/**
 * A single adapter implementing two listener interfaces:
 * - ImageAddUtil.OnImageAddListener
 * - AreaPickerView3Dialog.AreaPickerViewCallback
 * The mode field selects which callback call to dispatch.
 */
public final class HairSampleCollectCallbacks implements
    ImageAddUtil.OnImageAddListener,
    AreaPickerView3Dialog.AreaPickerViewCallback {

    public final int mode;
    public final HairSampleCollectActivity activity;

    public HairSampleCollectCallbacks(HairSampleCollectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void callback(List list, List list1) {
        HairSampleCollectActivity.onAreaPicked(activity, list, list1);
    }

    @Override
    public void onAdd() {
        // Only mode 1 asks for a photo; 0 and every other value ask for video. So instances built
        // with modes 1 and 0 can serve separate photo and video controls.
        switch (mode) {
            case 1:
                HairSampleCollectActivity.requestPhotoCapture(activity);
                break;
            default:
                HairSampleCollectActivity.requestVideoCapture(activity);
                break;
        }
    }
}
