package org.webrtc;

/**
 * Stand-in for WebRTC's RendererCommon (the WebRTC AAR ships native code only for Android's ABIs):
 * only the renderer's events listener type, which the code passes as null.
 */
public class RendererCommon {
    public interface RendererEvents {
    }
}
