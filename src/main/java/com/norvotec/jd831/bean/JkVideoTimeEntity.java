/*
 * Read-only startTime and endTime strings; any parsing into times is left to callers.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class JkVideoTimeEntity implements Serializable {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
