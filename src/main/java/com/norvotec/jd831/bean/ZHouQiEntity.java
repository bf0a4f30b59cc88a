/*
 * Holds two start/end pairs, kssj/jssj and zqKssj/zqJssj, as raw strings alongside bh, zqBh and
 * the int rwMs, all set and read through plain accessors. Nothing parses the times or checks that
 * a start comes before its end.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ZHouQiEntity implements Serializable {
    private String bh;
    private String jssj;
    private String kssj;
    /**
     * rwMs is a primitive int, so it reads 0 until set and cannot express an absent value.
     */
    private int rwMs;
    private String zqBh;
    private String zqJssj;
    private String zqKssj;

    public String getBh() {
        return bh;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public int getRwMs() {
        return rwMs;
    }

    public String getZqBh() {
        return zqBh;
    }

    public String getZqJssj() {
        return zqJssj;
    }

    public String getZqKssj() {
        return zqKssj;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setRwMs(int rwMs) {
        this.rwMs = rwMs;
    }

    public void setZqBh(String zqBh) {
        this.zqBh = zqBh;
    }

    public void setZqJssj(String zqJssj) {
        this.zqJssj = zqJssj;
    }

    public void setZqKssj(String zqKssj) {
        this.zqKssj = zqKssj;
    }
}
