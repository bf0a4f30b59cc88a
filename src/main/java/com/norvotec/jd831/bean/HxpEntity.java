/*
 * A serializable flat record of eight string fields and one int count, sl. Each getter and setter
 * stores or returns its field exactly as given, with no validation, trimming or conversion, so any
 * format rules for these values must be enforced by the code that fills them.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class HxpEntity implements Serializable {
    private String bh;
    private String ckBh;
    private String dw;
    private String ggDw;
    private String ggSl;
    private String hxpBh;
    private String hxpMc;
    private String mc;
    /**
     * A primitive int, so it reads 0 until set, while every other field here reads null when
     * unset. The related ggSl is kept as a String, so mixing the two in arithmetic needs parsing
     * first.
     */
    private int sl;

    public String getBh() {
        return bh;
    }

    public String getCkBh() {
        return ckBh;
    }

    public String getDw() {
        return dw;
    }

    public String getGgDw() {
        return ggDw;
    }

    public String getGgSl() {
        return ggSl;
    }

    public String getHxpBh() {
        return hxpBh;
    }

    public String getHxpMc() {
        return hxpMc;
    }

    public String getMc() {
        return mc;
    }

    public int getSl() {
        return sl;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCkBh(String ckBh) {
        this.ckBh = ckBh;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setGgDw(String ggDw) {
        this.ggDw = ggDw;
    }

    public void setGgSl(String ggSl) {
        this.ggSl = ggSl;
    }

    public void setHxpBh(String hxpBh) {
        this.hxpBh = hxpBh;
    }

    public void setHxpMc(String hxpMc) {
        this.hxpMc = hxpMc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setSl(int sl) {
        this.sl = sl;
    }
}
