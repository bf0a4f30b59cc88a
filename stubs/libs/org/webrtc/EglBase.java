package org.webrtc;

/**
 * Stand-in for WebRTC's EglBase (the WebRTC AAR ships native code only for Android's ABIs): nothing
 * is drawn with OpenGL here, so it is the shared context that renderers and codec factories are
 * given, until it is released.
 */
public class EglBase {
    /** The context that renderers and codecs share. */
    public interface Context {
    }

    private Context context = new Context() {
    };

    private EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        if (context == null) {
            throw new RuntimeException("This object has been released");
        }
        return context;
    }

    public void release() {
        context = null;
    }
}
