package org.webrtc;

/**
 * Stand-in for WebRTC's CapturerObserver (the WebRTC AAR ships native code only for Android's ABIs):
 * what a capturer tells its VideoSource when the camera starts and stops.
 */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
