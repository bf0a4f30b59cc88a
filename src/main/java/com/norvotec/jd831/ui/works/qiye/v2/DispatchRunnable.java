package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * Runs one of two watermark refreshes on a JkCenInfoActivity$1 callback, chosen by selector.
 */
public final class DispatchRunnable implements Runnable {
    public final int selector;
    public final JkCenInfoActivity$1 target;

    public DispatchRunnable(JkCenInfoActivity$1 callback, int i) {
        this.selector = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        JkCenInfoActivity$1 callback = this.target;
        switch (i) {
            case 0:
                JkCenInfoActivity$1.refreshWatermarkOnStateChange(callback);
                return;
            // Any selector other than 0 runs the play-change refresh.
            default:
                JkCenInfoActivity$1.refreshWatermarkOnPlayChange(callback);
                return;
        }
    }
}
