package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;

import com.norvotec.jd831.bean.JkVideoTimeEntity;

/**
 * The segment-list callback of JkHfVideoActivity.getData under the names that CallbackDispatcher
 * (a tapped segment) and DialogResultDispatcher (the stop answer) reach: a playing stream is
 * stopped first, then the chosen segment is played.
 */
class JkHfSegmentCallback {

    final JkHfVideoActivity activity;

    JkHfSegmentCallback(final JkHfVideoActivity activity) {
        this.activity = activity;
    }

    public static void playSegment(JkHfSegmentCallback callback, JkVideoTimeEntity entity, String type, String desc) {
        callback.activity.getVideoUrl(entity.getStartTime(), entity.getEndTime(), "1");
    }

    public static void stopAndPlaySegment(JkHfSegmentCallback callback, JkVideoTimeEntity entity, String value, int position) {
        if (TextUtils.isEmpty(callback.activity.stream)) {
            callback.activity.getVideoUrl(entity.getStartTime(), entity.getEndTime(), "1");
        } else {
            callback.activity.stopPlay(callback.activity.stream, new DialogResultDispatcher(1, callback, entity));
        }
    }
}
