/*
 * Mutable holder for eight string fields and one int, ewmchsc, with plain getters and setters. It
 * does not implement Serializable.
 */
package com.norvotec.jd831.bean;

public class EwmEntity {

    private String xyrbh;
    private String ewmnr;
    private String bh;
    private String fydwmc;
    /**
     * As a primitive int, ewmchsc reads 0 rather than null when never set, so a stored zero and a
     * missing value look the same to readers.
     */
    private int ewmchsc;
    private String xyrxm;
    private String ewmswsj;
    private String fydwdm;
    /**
     * ewmswsj and ewmsj, like the other string fields, are kept as raw strings. Nothing here
     * parses or compares them, so any ordering between them is up to callers.
     */
    private String ewmsj;

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getEwmnr() {
        return ewmnr;
    }

    public void setEwmnr(String ewmnr) {
        this.ewmnr = ewmnr;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getFydwmc() {
        return fydwmc;
    }

    public void setFydwmc(String fydwmc) {
        this.fydwmc = fydwmc;
    }

    public int getEwmchsc() {
        return ewmchsc;
    }

    public void setEwmchsc(int ewmchsc) {
        this.ewmchsc = ewmchsc;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
    }

    public String getEwmswsj() {
        return ewmswsj;
    }

    public void setEwmswsj(String ewmswsj) {
        this.ewmswsj = ewmswsj;
    }

    public String getFydwdm() {
        return fydwdm;
    }

    public void setFydwdm(String fydwdm) {
        this.fydwdm = fydwdm;
    }

    public String getEwmsj() {
        return ewmsj;
    }

    public void setEwmsj(String ewmsj) {
        this.ewmsj = ewmsj;
    }
}
