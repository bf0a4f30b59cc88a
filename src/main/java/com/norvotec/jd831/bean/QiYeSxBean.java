/*
 * Mutable Serializable wrapper around one type string that callers set and read back. It starts as
 * null.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class QiYeSxBean implements Serializable {
    private String type;

    public QiYeSxBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
