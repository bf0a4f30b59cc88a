package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;

import com.norvotec.jd831.bean.JkVideoTimeEntity;

/**
 * The segment-list callback of JkHfVideoActivity.getData under the names that CallbackDispatcher
 * (a tapped segment) and DialogResultDispatcher (the stop answer) reach: a playing stream is
 * stopped first, then the chosen segment is played.
 */
class JkHfVideoActivity$2 {

    final JkHfVideoActivity this$0;

    JkHfVideoActivity$2(final JkHfVideoActivity this$0) {
        this.this$0 = this$0;
    }

    public static void playSegment(JkHfVideoActivity$2 callback, JkVideoTimeEntity entity, String s1, String s2) {
        callback.this$0.getVideoUrl(entity.getStartTime(), entity.getEndTime(), "1");
    }

    public static void stopAndPlaySegment(JkHfVideoActivity$2 callback, JkVideoTimeEntity entity, String s, int i) {
        if (TextUtils.isEmpty(callback.this$0.stream)) {
            callback.this$0.getVideoUrl(entity.getStartTime(), entity.getEndTime(), "1");
        } else {
            callback.this$0.stopPlay(callback.this$0.stream, new DialogResultDispatcher(1, callback, entity));
        }
    }
}
