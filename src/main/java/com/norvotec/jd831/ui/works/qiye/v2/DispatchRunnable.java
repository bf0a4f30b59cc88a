/*
 * Lets either watermark refresh be handed over as a plain Runnable.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * Runs one of two watermark refreshes on a JkCenWatermarkListener callback, chosen by selector.
 */
public final class DispatchRunnable implements Runnable {
    public final int selector;
    public final JkCenWatermarkListener target;

    public DispatchRunnable(JkCenWatermarkListener target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects the state-change refresh; every other value, not just 1, selects the
        // play-change refresh.
        switch (this.selector) {
            case 0:
                JkCenWatermarkListener.refreshWatermarkOnStateChange(this.target);
                return;
            default:
                JkCenWatermarkListener.refreshWatermarkOnPlayChange(this.target);
                return;
        }
    }
}
