/*
 * Serializable record of a task with id, rwmc, rwms, rwkssj and rwjssj strings. It has neither
 * setters nor a constructor that takes values, so its fields stay null unless deserialization
 * fills them.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class PlaceAreaTaskEntity implements Serializable {
    private String id;
    private String rwmc;
    private String rwms;
    private String rwkssj;
    private String rwjssj;

    public String getId() {
        return id;
    }

    public String getRwmc() {
        return rwmc;
    }

    public String getRwms() {
        return rwms;
    }

    public String getRwkssj() {
        return rwkssj;
    }

    public String getRwjssj() {
        return rwjssj;
    }
}
