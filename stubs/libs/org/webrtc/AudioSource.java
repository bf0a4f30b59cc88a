package org.webrtc;

/**
 * Stand-in for WebRTC's AudioSource (the WebRTC AAR ships native code only for Android's ABIs): the
 * microphone, with the constraints it was made with.
 */
public class AudioSource {
    final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    /** The stand-in holds no microphone, so there is nothing to free. */
    public void dispose() {
    }
}
