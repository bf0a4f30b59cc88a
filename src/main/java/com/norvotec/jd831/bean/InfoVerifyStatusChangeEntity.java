/*
 * Immutable carrier of one targetStatus string, set only by the constructor.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class InfoVerifyStatusChangeEntity implements Serializable {
    private String targetStatus;

    public InfoVerifyStatusChangeEntity(String targetStatus) {
        this.targetStatus = targetStatus;
    }

    public String getTargetStatus() {
        return targetStatus;
    }
}
