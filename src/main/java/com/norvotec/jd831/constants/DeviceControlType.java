/*
 * Four device control actions, each carrying an int value from 0 to 3, a display label and a
 * drawable id. No lookup maps a value back to a constant.
 */
package com.norvotec.jd831.constants;

import com.norvotec.jd831.R;

public enum DeviceControlType {
    /**
     * Labels are padded with ideographic spaces or zero-width spaces. ISSUE_TASK and HIDE_ITEM
     * share an icon and a visible label and differ only in those zero-width characters, so
     * comparing label text against unpadded strings fails.
     */
    OPEN_DOOR(0, "\u3000开门\u3000", R.drawable.ic_cydevice_open),
    CLOSE_DOOR(1, "\u3000关门\u3000", R.drawable.ic_cydevice_close),
    ISSUE_TASK(2, "\u200b下发任务\u200b", R.drawable.ic_cydevice_publish_task),
    HIDE_ITEM(3, "下发任务", R.drawable.ic_cydevice_publish_task);

    private final int value;
    private final String text;
    private final int iconResId;

    DeviceControlType(int value, String text, int iconResId) {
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
