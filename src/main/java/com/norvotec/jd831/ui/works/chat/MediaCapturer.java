/*
 * Writes each camera state change of the video call's capturer to the log. Errors and freezes go
 * to error level with the description passed in, and opening, first frame, disconnect and close go
 * to debug level.
 */
package com.norvotec.jd831.ui.works.chat;

import android.util.Log;

import org.webrtc.CameraVideoCapturer;

/**
 * Camera capture helpers of the video call (VideoChatActivity.createVideoCapturer).
 */
public class MediaCapturer {

    /**
     * Every handler entry logs under this one tag, so filtering the log on it shows the camera's
     * whole lifecycle in order.
     */
    private static final String TAG = "MediaCapturer";

    /** Logs the camera events of the capturer that Camera1Enumerator.createCapturer makes. */
    public static class MediaCapturerEventHandler implements CameraVideoCapturer.CameraEventsHandler {

        @Override
        public void onCameraError(String errorDescription) {
            Log.e(TAG, "onCameraError: " + errorDescription);
        }

        @Override
        public void onCameraDisconnected() {
            Log.d(TAG, "onCameraDisconnected");
        }

        @Override
        public void onCameraFreezed(String errorDescription) {
            Log.e(TAG, "onCameraFreezed: " + errorDescription);
        }

        @Override
        public void onCameraOpening(String cameraName) {
            Log.d(TAG, "onCameraOpening: " + cameraName);
        }

        @Override
        public void onFirstFrameAvailable() {
            Log.d(TAG, "onFirstFrameAvailable");
        }

        @Override
        public void onCameraClosed() {
            Log.d(TAG, "onCameraClosed");
        }
    }
}
