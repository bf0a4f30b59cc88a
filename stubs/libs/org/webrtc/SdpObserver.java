package org.webrtc;

/**
 * Stand-in for WebRTC's SdpObserver (the WebRTC AAR ships native code only for Android's ABIs):
 * what PeerConnection reports when it has made or applied a session description.
 */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
