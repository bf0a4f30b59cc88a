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
        int mode = this.mode;
        VideoIjkActivity it = this.activity;
        switch (mode) {
            case 0: VideoIjkActivity.postRefreshWatermark(it); break;
            case 1: VideoIjkActivity.resetWatermark(it); break;
            // Mode 0 posts a refresh, 1 resets the watermark, and every other value adds it to the
            // root view.
            default: VideoIjkActivity.addWatermarkToRoot(it);
        }
    }
}
