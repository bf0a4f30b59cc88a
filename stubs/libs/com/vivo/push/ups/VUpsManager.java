package com.vivo.push.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.ups.VUpsManager. This device has no vivo push
 * service: turning push on and registering a token both report {@link #CODE_NOT_SUPPORTED} to the
 * callback, on the main thread, and no token is given.
 */
public class VUpsManager {

    /** The code reported for every request: the system does not support vivo push. */
    public static final int CODE_NOT_SUPPORTED = 101;

    private static VUpsManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private VUpsManager() {
    }

    public static synchronized VUpsManager getInstance() {
        if (instance == null) {
            instance = new VUpsManager();
        }
        return instance;
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        main.post(() -> callback.onResult(new CodeResult(CODE_NOT_SUPPORTED)));
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {
        main.post(() -> callback.onResult(new TokenResult(CODE_NOT_SUPPORTED)));
    }
}
