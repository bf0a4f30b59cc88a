package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * The play-state listener of JkCenInfoActivity under the name that CallbackDispatcher (kind 0)
 * reaches once the finished stream is stopped: the next segment is played inline, and at the last
 * entry the same segment is requested again. entityList must be non-null.
 */
class JkCenPlayStateListener {

    final JkCenInfoActivity activity;

    JkCenPlayStateListener(final JkCenInfoActivity activity) {
        this.activity = activity;
    }

    public static void playNextSegment(JkCenPlayStateListener callback, String playUrl, String startTime) {
        JkCenInfoActivity activity = callback.activity;
        if (activity.position < activity.entityList.size() - 1) {
            activity.position = activity.position + 1;
            activity.getVideoUrl(activity.entityList.get(activity.position).getStartTime(),
                    activity.entityList.get(activity.position).getEndTime(), "1");
        } else if (activity.position == activity.entityList.size() - 1) {
            activity.getVideoUrl(activity.entityList.get(activity.position).getStartTime(),
                    activity.entityList.get(activity.position).getEndTime(), "1");
        }
    }
}
