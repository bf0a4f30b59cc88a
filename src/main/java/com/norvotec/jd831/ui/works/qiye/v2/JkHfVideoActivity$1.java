package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * The play-state listener of JkHfVideoActivity.initListener under the name that
 * CallbackDispatcher (kind 2) reaches once the finished stream is stopped: it advances one index
 * while more segments remain, and at the last index the same segment is requested again.
 */
class JkHfVideoActivity$1 {

    final JkHfVideoActivity this$0;

    JkHfVideoActivity$1(final JkHfVideoActivity this$0) {
        this.this$0 = this$0;
    }

    public static void playNextSegment(JkHfVideoActivity$1 callback, String startTime, String endTime) {
        JkHfVideoActivity activity = callback.this$0;
        if (activity.position < activity.entityList.size() - 1) {
            activity.position++;
            activity.getVideoUrl(activity.entityList.get(activity.position).getStartTime(),
                    activity.entityList.get(activity.position).getEndTime(), "1");
        } else if (activity.position == activity.entityList.size() - 1) {
            activity.getVideoUrl(activity.entityList.get(activity.position).getStartTime(),
                    activity.entityList.get(activity.position).getEndTime(), "1");
        }
    }
}
