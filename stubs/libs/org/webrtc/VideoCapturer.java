package org.webrtc;

import android.content.Context;

/**
 * Stand-in for WebRTC's VideoCapturer (the WebRTC AAR ships native code only for Android's ABIs).
 */
public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();

    boolean isScreencast();
}
