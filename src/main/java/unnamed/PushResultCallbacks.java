/*
 * Binds one context to two separate result hooks. The CodeResult from UPSTurnCallback goes to
 * PushUtil.registerVivoToken, and a two-string dialog result goes to the notification-permission
 * handler. Neither method checks its input before forwarding it.
 */
package unnamed;

import android.content.Context;

import com.lannelix.base.utils.XDialogUtils;
import com.norvotec.jd831.utils.CheckNotifyPermissionUtils;
import com.norvotec.jd831.utils.PushUtil;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.UPSTurnCallback;

/**
 * Each method forwards to a different utility with the same context.
 */
public final class PushResultCallbacks implements XDialogUtils.OnResult, UPSTurnCallback {

    public final Context context;

    public PushResultCallbacks(Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(CodeResult object) {
        PushUtil.registerVivoToken(this.context, object);
    }

    @Override
    public final void onSuccess(String first, String second) {
        CheckNotifyPermissionUtils.onNotifyPermissionResult(this.context, first, second);
    }
}
