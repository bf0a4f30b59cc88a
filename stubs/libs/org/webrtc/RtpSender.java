package org.webrtc;

import java.util.List;

/**
 * Stand-in for WebRTC's RtpSender (the WebRTC AAR ships native code only for Android's ABIs): a
 * track that a PeerConnection sends, and the streams it belongs to.
 */
public class RtpSender {
    final MediaStreamTrack track;
    final List<String> streamIds;

    RtpSender(MediaStreamTrack track, List<String> streamIds) {
        this.track = track;
        this.streamIds = streamIds;
    }
}
