package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * Runs one of two watermark refreshes on a JkCenWatermarkListener callback, chosen by selector.
 */
public final class DispatchRunnable implements Runnable {
    public final int selector;
    public final JkCenWatermarkListener target;

    public DispatchRunnable(JkCenWatermarkListener callback, int i) {
        this.selector = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        JkCenWatermarkListener callback = this.target;
        switch (i) {
            case 0:
                JkCenWatermarkListener.refreshWatermarkOnStateChange(callback);
                return;
            // Any selector other than 0 runs the play-change refresh.
            default:
                JkCenWatermarkListener.refreshWatermarkOnPlayChange(callback);
                return;
        }
    }
}
