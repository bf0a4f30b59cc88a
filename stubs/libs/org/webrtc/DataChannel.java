package org.webrtc;

/**
 * Stand-in for WebRTC's DataChannel (the WebRTC AAR ships native code only for Android's ABIs): type
 * only; the code opens no data channel.
 */
public class DataChannel {
    private DataChannel() {
    }
}
