/*
 * Holds one serializable record of four strings and a long key, set and read through plain
 * accessors with no checks, and renders itself by its hcdwmc text alone.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class SfHcdwXlEntity implements Serializable {

    /**
     * 行政区编号
     */
    private String ssdq;

    private String qymc;

    /**
     * Primitive long, so a record whose key was never set reports 0 rather than null, and an unset
     * key can't be told apart from a real 0.
     */
    private long qybh;
    /**
     * 互查单位编号
     */
    private String hcdwdm;
    /**
     * 互查单位名称
     */
    private String hcdwmc;

    public String getHcdwdm() {
        return hcdwdm;
    }

    public String getHcdwmc() {
        return hcdwmc;
    }

    public long getQybh() {
        return qybh;
    }

    public String getQymc() {
        return qymc;
    }

    public String getSsdq() {
        return ssdq;
    }

    public void setHcdwdm(String hcdwdm) {
        this.hcdwdm = hcdwdm;
    }

    public void setHcdwmc(String hcdwmc) {
        this.hcdwmc = hcdwmc;
    }

    public void setQybh(long qybh) {
        this.qybh = qybh;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setSsdq(String ssdq) {
        this.ssdq = ssdq;
    }

    /**
     * Returns hcdwmc, or the empty string when it is null, so string concatenation or any widget
     * that calls toString shows a name and never the text "null"; with hcdwmc set to "A" the
     * result is "A".
     */
    @Override
    public String toString() {
        return hcdwmc == null ? "" : hcdwmc;
    }
}
