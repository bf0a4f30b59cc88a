package org.webrtc;

/**
 * Stand-in for WebRTC's MediaConstraints (the WebRTC AAR ships native code only for Android's ABIs):
 * the code always passes empty constraints, so the library's defaults hold.
 */
public class MediaConstraints {
}
