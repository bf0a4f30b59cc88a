package org.webrtc;

/**
 * Stand-in for WebRTC's VideoSource (the WebRTC AAR ships native code only for Android's ABIs): the
 * source of a camera's video; its capturer observer keeps whether the camera is capturing.
 */
public class VideoSource {
    final boolean isScreencast;
    volatile boolean capturing;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void dispose() {
        capturing = false;
    }
}
