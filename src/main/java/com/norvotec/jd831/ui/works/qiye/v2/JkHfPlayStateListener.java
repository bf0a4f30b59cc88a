package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * The play-state listener of JkHfVideoActivity.initListener under the name that
 * CallbackDispatcher (kind 2) reaches once the finished stream is stopped: it advances one index
 * while more segments remain, and at the last index the same segment is requested again.
 */
class JkHfPlayStateListener {

    final JkHfVideoActivity activity;

    JkHfPlayStateListener(final JkHfVideoActivity activity) {
        this.activity = activity;
    }

    public static void playNextSegment(JkHfPlayStateListener callback, String startTime, String endTime) {
        JkHfVideoActivity activity = callback.activity;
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
