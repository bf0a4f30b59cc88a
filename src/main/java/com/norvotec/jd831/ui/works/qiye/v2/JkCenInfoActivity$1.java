package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * The player-state listener of JkCenInfoActivity under the name DispatchRunnable reaches: after a
 * player or play state change the watermark is laid over the video again.
 */
class JkCenInfoActivity$1 {

    final JkCenInfoActivity this$0;

    JkCenInfoActivity$1(final JkCenInfoActivity this$0) {
        this.this$0 = this$0;
    }

    public static void refreshWatermarkOnStateChange(JkCenInfoActivity$1 callback) {
        callback.this$0.refreshWatermarkOnPlayerState();
    }

    public static void refreshWatermarkOnPlayChange(JkCenInfoActivity$1 callback) {
        callback.this$0.refreshWatermarkOnPlayState();
    }
}
