package org.webrtc;

/**
 * Stand-in for WebRTC's RtpReceiver (the WebRTC AAR ships native code only for Android's ABIs): type
 * only, in PeerConnection.Observer.onAddTrack.
 */
public class RtpReceiver {
    private RtpReceiver() {
    }
}
