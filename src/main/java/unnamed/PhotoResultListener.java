/*
 * Passes an XDialogUtils result, with its code and name unchanged, to a PhotoUtil permission
 * request for the held activity.
 */
package unnamed;

import android.app.Activity;

import com.lannelix.base.utils.XDialogUtils;
import com.norvotec.jd831.utils.PhotoUtil;

/** XDialogUtils 的结果回调,kind 决定交给 PhotoUtil 的哪个处理方法。 */
public final class PhotoResultListener implements XDialogUtils.OnResult {

    public final Activity activity;
    public final int kind;

    public PhotoResultListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(String code, String name) {
        // Kind 0 requests video and storage permissions; any other value requests camera and
        // storage permissions.
        switch (kind) {
            case 0:
                PhotoUtil.requestVideoAndStoragePermissions(activity, code, name);
                break;
            default:
                PhotoUtil.requestCameraAndStoragePermissions(activity, code, name);
                break;
        }
    }
}
