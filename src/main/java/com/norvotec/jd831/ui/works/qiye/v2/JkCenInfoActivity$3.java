package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;

import com.norvotec.jd831.bean.JkVideoTimeEntity;

/**
 * The segment-list callback of JkCenInfoActivity.getData under the names that CallbackDispatcher
 * (kind 1, a tapped segment) and DialogResultDispatcher (kind 0, the stop answer) reach: with no
 * stream opened yet the segment is requested at once, otherwise only after the stop succeeds.
 */
class JkCenInfoActivity$3 {

    final JkCenInfoActivity this$0;

    JkCenInfoActivity$3(final JkCenInfoActivity this$0) {
        this.this$0 = this$0;
    }

    public static void playSegment(JkCenInfoActivity$3 callback, JkVideoTimeEntity play, String playUrl, String startTime) {
        callback.this$0.getVideoUrl(play.getStartTime(), play.getEndTime(), "");
    }

    public static void playSegmentAfterStop(JkCenInfoActivity$3 callback, JkVideoTimeEntity play, String startTime, int position) {
        if (TextUtils.isEmpty(callback.this$0.stream)) {
            callback.this$0.getVideoUrl(play.getStartTime(), play.getEndTime(), "");
        } else {
            callback.this$0.stopPlay(callback.this$0.stream, new DialogResultDispatcher(0, callback, play));
        }
    }
}
