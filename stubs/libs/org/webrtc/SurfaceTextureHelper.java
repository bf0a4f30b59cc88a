package org.webrtc;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for WebRTC's SurfaceTextureHelper (the WebRTC AAR ships native code only for Android's
 * ABIs): no texture is drawn here, so it only keeps its name, the EGL context it shares and the
 * handler on which camera callbacks come (the creating thread's).
 */
public class SurfaceTextureHelper {
    final String threadName;
    final EglBase.Context sharedContext;
    final Handler handler;

    private SurfaceTextureHelper(String threadName, EglBase.Context sharedContext) {
        this.threadName = threadName;
        this.sharedContext = sharedContext;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName, sharedContext);
    }

    /** Drops the camera callbacks still queued on its handler. */
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
    }
}
