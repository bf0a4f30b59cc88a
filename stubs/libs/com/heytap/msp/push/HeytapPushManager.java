package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for the OPPO HeyTap push SDK's com.heytap.msp.push.HeytapPushManager. This device has no
 * HeyTap push service: register, getRegister and unRegister report {@link #CODE_NOT_SUPPORTED} to the
 * callback given to register, on the main thread, with no register id.
 */
public class HeytapPushManager {

    /** The code reported for every request: the device does not support HeyTap push. */
    public static final int CODE_NOT_SUPPORTED = -1;
    private static final String NOT_SUPPORTED = "HeyTap push is not supported on this device";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ICallBackResultService callback;

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callBackResultService) {
        callback = callBackResultService;
        getRegister();
    }

    public static void getRegister() {
        ICallBackResultService service = callback;
        if (service != null) {
            MAIN.post(() -> service.onRegister(CODE_NOT_SUPPORTED, null, NOT_SUPPORTED, null));
        }
    }

    public static void unRegister() {
        ICallBackResultService service = callback;
        if (service != null) {
            MAIN.post(() -> service.onUnRegister(CODE_NOT_SUPPORTED, NOT_SUPPORTED, null));
        }
    }

    /** Without a HeyTap push service there is no notification permission of its own to ask for. */
    public static void requestNotificationPermission() {
    }
}
