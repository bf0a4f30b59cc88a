/*
 * Holds one record of text fields plus two CodeNameEntity values, syPt and zsLx, reached only
 * through plain getters and setters with no parsing or checks. Unlike most neighbouring beans it
 * does not implement Serializable, so it cannot be written with Java object serialization or
 * passed where a Serializable is required.
 */
package com.norvotec.jd831.bean;

public class ZlkEntity {

    private String bh;
    /**
     * ckCs is a String, so any numeric value it carries must be parsed by the caller; no numeric
     * check happens here.
     */
    private String ckCs;
    private String fjDz;
    private String fjMc;
    private String gjc;
    /**
     * syPt and zsLx are stored by reference; each getter returns the very object passed to its
     * setter, or null if none was set.
     */
    private CodeNameEntity syPt;
    private String title;
    private String xzqhdm;
    private String xzqhmc;
    private String zsBt;
    private CodeNameEntity zsLx;
    private String zsNr;

    public String getBh() {
        return bh;
    }

    public String getCkCs() {
        return ckCs;
    }

    public String getFjDz() {
        return fjDz;
    }

    public String getFjMc() {
        return fjMc;
    }

    public String getGjc() {
        return gjc;
    }

    public CodeNameEntity getSyPt() {
        return syPt;
    }

    public String getTitle() {
        return title;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public String getZsBt() {
        return zsBt;
    }

    public CodeNameEntity getZsLx() {
        return zsLx;
    }

    public String getZsNr() {
        return zsNr;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCkCs(String ckCs) {
        this.ckCs = ckCs;
    }

    public void setFjDz(String fjDz) {
        this.fjDz = fjDz;
    }

    public void setFjMc(String fjMc) {
        this.fjMc = fjMc;
    }

    public void setGjc(String gjc) {
        this.gjc = gjc;
    }

    public void setSyPt(CodeNameEntity syPt) {
        this.syPt = syPt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public void setZsBt(String zsBt) {
        this.zsBt = zsBt;
    }

    public void setZsLx(CodeNameEntity zsLx) {
        this.zsLx = zsLx;
    }

    public void setZsNr(String zsNr) {
        this.zsNr = zsNr;
    }
}
