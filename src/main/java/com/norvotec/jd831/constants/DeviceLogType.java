/*
 * Six device log categories, each pairing an int value with a display label and a drawable
 * resource id, read back only through getters.
 */
package com.norvotec.jd831.constants;

import com.norvotec.jd831.R;

/**
 * <p>
 * 设备日志类型枚举
 * </p>
 */
public enum DeviceLogType {
    /**
     * Values run 0 to 5 in declaration order, so each constant's value equals its ordinal().
     * Reordering or inserting constants would break that match.
     */
    SAMPLING_LOG(0, "采样日志", R.drawable.ic_cy_log),
    BOTTLE_LOG(1, "瓶子日志", R.drawable.ic_cy_bottle),
    DOOR_LOG(2, "开关门日志", R.drawable.ic_cy_doorlog),
    ALARM_INFO(3, "告警信息", R.drawable.ic_cy_alarm),
    VIDEO_MONITOR(4, "视频监控", R.drawable.ic_cy_video),
    HISTORY_TASK(5, "历史任务", R.drawable.ic_cy_history);

    private final int value;
    private final String text;
    private final int iconResId;

    DeviceLogType(int value, String text, int iconResId) {
        this.value = value;
        this.text = text;
        this.iconResId = iconResId;
    }

    // Getter 方法
    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public int getIconResId() {
        return iconResId;
    }

}
