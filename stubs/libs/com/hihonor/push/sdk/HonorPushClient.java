package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Honor push SDK's com.hihonor.push.sdk.HonorPushClient. This device has no Honor
 * push service: getting and deleting the token report {@link #ERROR_NOT_SUPPORTED} to onFailure, on
 * the main thread.
 */
public class HonorPushClient {

    /** The error reported for every request: the device does not support Honor push. */
    public static final int ERROR_NOT_SUPPORTED = -1;
    private static final String NOT_SUPPORTED = "Honor push is not supported on this device";

    private static HonorPushClient instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private HonorPushClient() {
    }

    public static synchronized HonorPushClient getInstance() {
        if (instance == null) {
            instance = new HonorPushClient();
        }
        return instance;
    }

    public void init(Context context, boolean autoInitToken) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        main.post(() -> callback.onFailure(ERROR_NOT_SUPPORTED, NOT_SUPPORTED));
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        main.post(() -> callback.onFailure(ERROR_NOT_SUPPORTED, NOT_SUPPORTED));
    }
}
