package org.webrtc;

/**
 * Stand-in for WebRTC's VideoDecoderFactory (the WebRTC AAR ships native code only for Android's
 * ABIs): type only.
 */
public interface VideoDecoderFactory {
}
