package unnamed;

import org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureHelperRunnable
implements Runnable {
    public final int actionId;
    public final SurfaceTextureHelper helper;

    public SurfaceTextureHelperRunnable(SurfaceTextureHelper surfaceTextureHelper, int actionId) {
        this.actionId = actionId;
        this.helper = surfaceTextureHelper;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        SurfaceTextureHelper surfaceTextureHelper = this.helper;
        // Ids 0 to 2 each have their own call. Every other value, including 3 and negatives, falls
        // to the default branch.
        switch (actionId) {
            case 0: {
                SurfaceTextureHelper.d(surfaceTextureHelper);
                return;
            }
            case 1: {
                SurfaceTextureHelper.b(surfaceTextureHelper);
                return;
            }
            case 2: {
                SurfaceTextureHelper.f(surfaceTextureHelper);
                return;
            }
            default: {
                SurfaceTextureHelper.g(surfaceTextureHelper);
                return;
            }
        }
    }
}
