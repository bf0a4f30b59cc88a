/*
 * Adapts four callback interfaces to static methods of PersonVerifyDetailCheckActivity, so one
 * object can be handed to the camera, image-add, dictionary and dialog helpers. Three callbacks
 * forward unconditionally; only the two-string dialog result looks at mode.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.PersonVerifyDetailCheckActivity;
import com.norvotec.jd831.utils.CameraUtil;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

// Shared callback for PersonVerifyDetailCheckActivity; mode selects the dialog result handler
public final class PersonVerifyCallback implements ImageAddUtil.OnImageAddListener, FactoryUtils.OnZiDianDataCallback, DialogUtils.OnResult, CameraUtil.OnCameraResultListener {
    public final PersonVerifyDetailCheckActivity activity;
    /**
     * Read only by onSuccess(String, String); the other callbacks ignore it.
     */
    public final int mode;

    public PersonVerifyCallback(PersonVerifyDetailCheckActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCameraResult(String path) {
        PersonVerifyDetailCheckActivity.onCameraFileReady(this.activity, path);
    }

    @Override
    public void onAdd() {
        PersonVerifyDetailCheckActivity.showVerifyPhotoDialog(this.activity);
    }

    @Override
    public void onSuccess(List list) {
        PersonVerifyDetailCheckActivity.showZiDianDialog(this.activity, list);
    }

    @Override
    public void onSuccess(String str, String str2) {
        // Mode 2 treats the dialog result as a photo source choice; every other mode, including 0
        // and 1, goes to onImageSourceChosen.
        if (this.mode == 2) {
            PersonVerifyDetailCheckActivity.onPhotoSourceSelected(this.activity, str, str2);
        } else {
            PersonVerifyDetailCheckActivity.onImageSourceChosen(this.activity, str, str2);
        }
    }
}
