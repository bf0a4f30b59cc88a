/*
 * Serializable record of name, personType, date, result and remark strings, each read through a
 * getter. None has a setter, so the values arrive only by deserialization.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class TaskLiuListEntity implements Serializable {
    private String name;
    private String personType;
    private String date;
    private String result;
    private String remark;

    public String getName() {
        return name;
    }

    public String getPersonType() {
        return personType;
    }

    public String getDate() {
        return date;
    }

    public String getResult() {
        return result;
    }

    public String getRemark() {
        return remark;
    }
}
