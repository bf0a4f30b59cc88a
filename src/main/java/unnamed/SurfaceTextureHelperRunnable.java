/*
 * Runnable that calls one of four static helpers on the WebRTC SurfaceTextureHelper, selected by
 * actionId, with the stored helper instance.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureHelperRunnable
implements Runnable {
    public final int actionId;
    /**
     * The only object captured; it is the sole argument to the helper.
     */
    public final SurfaceTextureHelper helper;

    public SurfaceTextureHelperRunnable(SurfaceTextureHelper surfaceTextureHelper, int actionId) {
        this.actionId = actionId;
        this.helper = surfaceTextureHelper;
    }

    @Override
    public final void run() {
        // 0, 1 and 2 map to d, b and f. Any other id, such as 3 or -1, runs g.
        switch (this.actionId) {
            case 0: {
                SurfaceTextureHelper.d(this.helper);
                return;
            }
            case 1: {
                SurfaceTextureHelper.b(this.helper);
                return;
            }
            case 2: {
                SurfaceTextureHelper.f(this.helper);
                return;
            }
            default: {
                SurfaceTextureHelper.g(this.helper);
                return;
            }
        }
    }
}
