/*
 * A read-only code and text pair plus status, the one field callers may change after loading;
 * status defaults to false.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class CauseEntity implements Serializable {
    private String code;
    private String text;
    private boolean status;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
