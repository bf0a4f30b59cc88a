package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for WebRTC's VideoTrack (the WebRTC AAR ships native code only for Android's ABIs): a
 * video track over its VideoSource (the camera), or one the far side sends (no source), and the
 * sinks (renderers) it is shown on.
 */
public class VideoTrack extends MediaStreamTrack {
    final VideoSource source;
    final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String id, VideoSource source) {
        super(id, "video");
        this.source = source;
    }

    public void addSink(VideoSink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        if (!sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    @Override
    public void dispose() {
        sinks.clear();
        super.dispose();
    }
}
