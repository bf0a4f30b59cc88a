package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for WebRTC's SurfaceViewRenderer (the WebRTC AAR ships native code only for Android's
 * ABIs): a plain View that video tracks are shown on. It keeps the EGL context from init and the
 * mirror setting, and is released again; no frames are drawn.
 */
public class SurfaceViewRenderer extends View implements VideoSink {
    EglBase.Context sharedContext;
    boolean mirror;

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void release() {
        sharedContext = null;
    }
}
