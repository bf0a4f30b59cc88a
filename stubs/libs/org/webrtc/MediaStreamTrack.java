package org.webrtc;

/**
 * Stand-in for WebRTC's MediaStreamTrack (the WebRTC AAR ships native code only for Android's
 * ABIs): a track's id and kind ("audio" or "video"), enabled or not, until it is disposed.
 */
public class MediaStreamTrack {
    final String id;
    final String kind;
    boolean enabled = true;
    boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public boolean setEnabled(boolean enable) {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
        enabled = enable;
        return true;
    }

    public void dispose() {
        disposed = true;
    }
}
