package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.util.VivoPushException;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.PushClient. This device has no vivo push service, so
 * every action reports {@link #STATE_NOT_SUPPORTED} to its listener, on the main thread.
 */
public class PushClient {

    /** The state reported for every action: the system does not support vivo push. */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    /** The settings given to initialize; nothing uses them without a vivo push service. */
    private PushConfig config;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null) {
            throw new VivoPushException("PushConfig is null");
        }
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        report(listener);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        report(listener);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        report(listener);
    }

    private void report(IPushActionListener listener) {
        if (listener != null) {
            main.post(() -> listener.onStateChanged(STATE_NOT_SUPPORTED));
        }
    }
}
