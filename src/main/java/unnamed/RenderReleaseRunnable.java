/*
 * Runs one of four deferred actions on a target held as Object and cast by mode. The actions are a
 * call to EglRenderer.e, releasing an I420 buffer, counting down a latch, or a call to
 * VideoFileRenderer.a.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class RenderReleaseRunnable implements Runnable {

    public final Object target;
    public final int mode;

    public RenderReleaseRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                EglRenderer.e((EglRenderer) target);
                break;
            case 1:
                ((VideoFrame.I420Buffer) target).release();
                break;
            case 2:
                ((CountDownLatch) target).countDown();
                break;
            default:
                VideoFileRenderer.a((VideoFileRenderer) target);
                break;
        }
    }
}
