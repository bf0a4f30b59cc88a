package org.webrtc;

/**
 * Stand-in for WebRTC's IceCandidate (the WebRTC AAR ships native code only for Android's ABIs): one
 * candidate line of a media section, named by the section's mid and index.
 */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
