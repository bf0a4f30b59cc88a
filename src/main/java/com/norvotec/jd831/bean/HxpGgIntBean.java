/*
 * A serializable record holding numeric forms of fields that HxpGgBean keeps as text: ggSl is an
 * int and sl a double. They sit beside six string fields and the int fields po and poY. Every
 * accessor stores or returns its field unchanged, with no range or format checks.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class HxpGgIntBean implements Serializable {
    private String dw;
    private String ggDw;
    /**
     * A primitive int, so it is 0 rather than null when never set, and a genuine zero cannot be
     * told apart from an absent value using this field alone.
     */
    private int ggSl;
    private String hxpBh;
    private String hxpMc;
    private String jy;
    private int po;
    private int poY;
    /**
     * A double, so fractional amounts such as 2.5 are kept exactly as set, unlike the int fields
     * beside it. It defaults to 0.0.
     */
    private double sl;
    private String zjtj;

    public String getDw() {
        return dw;
    }

    public String getGgDw() {
        return ggDw;
    }

    public int getGgSl() {
        return ggSl;
    }

    public String getHxpBh() {
        return hxpBh;
    }

    public String getHxpMc() {
        return hxpMc;
    }

    public String getJy() {
        return jy;
    }

    public int getPo() {
        return po;
    }

    public int getPoY() {
        return poY;
    }

    public double getSl() {
        return sl;
    }

    public String getZjtj() {
        return zjtj;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setGgDw(String ggDw) {
        this.ggDw = ggDw;
    }

    public void setGgSl(int ggSl) {
        this.ggSl = ggSl;
    }

    public void setHxpBh(String hxpBh) {
        this.hxpBh = hxpBh;
    }

    public void setHxpMc(String hxpMc) {
        this.hxpMc = hxpMc;
    }

    public void setJy(String jy) {
        this.jy = jy;
    }

    public void setPo(int po) {
        this.po = po;
    }

    public void setPoY(int poY) {
        this.poY = poY;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public void setZjtj(String zjtj) {
        this.zjtj = zjtj;
    }
}
