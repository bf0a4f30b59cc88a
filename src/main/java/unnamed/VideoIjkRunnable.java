/*
 * Runnable for watermark work on VideoIjkActivity. Mode 0 posts a watermark refresh, mode 1 resets
 * the watermark, and any other value adds the watermark to the root.
 */
package unnamed;

import com.norvotec.jd831.ui.common.VideoIjkActivity;

public final class VideoIjkRunnable implements Runnable {
    public final int mode;
    public final VideoIjkActivity activity;

    public VideoIjkRunnable(VideoIjkActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: VideoIjkActivity.postRefreshWatermark(this.activity); break;
            case 1: VideoIjkActivity.resetWatermark(this.activity); break;
            default: VideoIjkActivity.addWatermarkToRoot(this.activity);
        }
    }
}
