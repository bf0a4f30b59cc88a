package org.webrtc;

/**
 * Stand-in for WebRTC's DefaultVideoDecoderFactory (the WebRTC AAR ships native code only for
 * Android's ABIs): nothing is decoded here; it keeps the EGL context it was given.
 */
public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    final EglBase.Context sharedContext;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
        this.sharedContext = eglContext;
    }
}
