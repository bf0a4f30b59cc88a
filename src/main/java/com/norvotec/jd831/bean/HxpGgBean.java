/*
 * A serializable value holder with four string fields, a string sl and two int fields, po and poz.
 * Each is reached through its own getter and setter with no checks.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class HxpGgBean implements Serializable {
    private String dw;
    private String ggDw;
    private String ggSl;
    private String hxpMc;
    /**
     * po and poz are primitives that default to 0 on a new instance, while the string fields
     * default to null.
     */
    private int po;

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }

    private int poz;
    /**
     * Kept as a String here, whereas HxpGgIntBean keeps sl as a double, so any copy between the
     * two types must convert the value explicitly.
     */
    private String sl;

    public String getDw() {
        return dw;
    }

    public String getGgDw() {
        return ggDw;
    }

    public String getGgSl() {
        return ggSl;
    }

    public String getHxpMc() {
        return hxpMc;
    }

    public int getPoz() {
        return poz;
    }

    public String getSl() {
        return sl;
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

    public void setHxpMc(String hxpMc) {
        this.hxpMc = hxpMc;
    }

    public void setPoz(int poz) {
        this.poz = poz;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }
}
