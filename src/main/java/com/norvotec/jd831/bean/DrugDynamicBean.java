/*
 * Read-only date and content strings plus a completed flag, which reads false unless the data sets
 * it.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class DrugDynamicBean implements Serializable {
    private String date;
    private String content;
    private boolean completed;

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public boolean isCompleted() {
        return completed;
    }
}
