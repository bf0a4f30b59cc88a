package org.webrtc;

/**
 * Stand-in for WebRTC's VideoSink (the WebRTC AAR ships native code only for Android's ABIs): what a
 * video track is shown on. No frames are decoded here, so it takes none.
 */
public interface VideoSink {
}
