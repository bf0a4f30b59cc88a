package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;

import com.norvotec.jd831.bean.JkVideoTimeEntity;

/**
 * The segment-list callback of JkCenInfoActivity.getData under the names that CallbackDispatcher
 * (kind 1, a tapped segment) and DialogResultDispatcher (kind 0, the stop answer) reach: with no
 * stream opened yet the segment is requested at once, otherwise only after the stop succeeds.
 */
class JkCenSegmentCallback {

    final JkCenInfoActivity activity;

    JkCenSegmentCallback(final JkCenInfoActivity activity) {
        this.activity = activity;
    }

    public static void playSegment(JkCenSegmentCallback callback, JkVideoTimeEntity play, String playUrl, String startTime) {
        callback.activity.getVideoUrl(play.getStartTime(), play.getEndTime(), "");
    }

    public static void playSegmentAfterStop(JkCenSegmentCallback callback, JkVideoTimeEntity play, String startTime, int position) {
        if (TextUtils.isEmpty(callback.activity.stream)) {
            callback.activity.getVideoUrl(play.getStartTime(), play.getEndTime(), "");
        } else {
            callback.activity.stopPlay(callback.activity.stream, new DialogResultDispatcher(0, callback, play));
        }
    }
}
