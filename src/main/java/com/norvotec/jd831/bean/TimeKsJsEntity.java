/*
 * Serializable pair of beginDate and endDate strings. No parsing or ordering check happens here.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class TimeKsJsEntity implements Serializable {
    private String beginDate;
    private String endDate;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
