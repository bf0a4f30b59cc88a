/*
 * Serializable record of five text values with plain getters and setters; values are stored
 * exactly as given, with no checks.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class JtsBean implements Serializable {

    private String bh;
    private String sxtBh;
    private String yjBh;
    /**
     * Held as a plain String, so nothing here checks that it is a well-formed URL before callers
     * use it.
     */
    private String zpRlUrl;
    private String zpSj;

    public String getBh() {
        return bh;
    }

    public String getSxtBh() {
        return sxtBh;
    }

    public String getYjBh() {
        return yjBh;
    }

    public String getZpRlUrl() {
        return zpRlUrl;
    }

    public String getZpSj() {
        return zpSj;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setSxtBh(String sxtBh) {
        this.sxtBh = sxtBh;
    }

    public void setYjBh(String yjBh) {
        this.yjBh = yjBh;
    }

    public void setZpRlUrl(String zpRlUrl) {
        this.zpRlUrl = zpRlUrl;
    }

    public void setZpSj(String zpSj) {
        this.zpSj = zpSj;
    }
}
