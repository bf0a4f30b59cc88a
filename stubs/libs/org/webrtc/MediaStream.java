package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WebRTC's MediaStream (the WebRTC AAR ships native code only for Android's ABIs): the
 * far side's stream that PeerConnection reports to onAddStream, with the video tracks its session
 * description names.
 */
public class MediaStream {
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    final String id;

    MediaStream(String id) {
        this.id = id;
    }
}
