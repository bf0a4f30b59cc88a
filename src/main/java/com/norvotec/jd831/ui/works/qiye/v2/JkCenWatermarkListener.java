package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * The player-state listener of JkCenInfoActivity under the name DispatchRunnable reaches: after a
 * player or play state change the watermark is laid over the video again.
 */
class JkCenWatermarkListener {

    final JkCenInfoActivity activity;

    JkCenWatermarkListener(final JkCenInfoActivity activity) {
        this.activity = activity;
    }

    public static void refreshWatermarkOnStateChange(JkCenWatermarkListener callback) {
        callback.activity.refreshWatermarkOnPlayerState();
    }

    public static void refreshWatermarkOnPlayChange(JkCenWatermarkListener callback) {
        callback.activity.refreshWatermarkOnPlayState();
    }
}
