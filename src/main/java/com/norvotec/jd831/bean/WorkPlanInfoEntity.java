/*
 * A Serializable holder of thirteen String fields, each with a plain getter and setter. Nothing is
 * parsed or validated, so every value comes back exactly as it was set, or null if it was never
 * set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class WorkPlanInfoEntity implements Serializable {

    /**
     * den, dyn and dsn are three independent fields, and setting one leaves the others unchanged.
     */
    private String den;
    private String bz;
    private String rylx;
    private String zlqk;
    /**
     * lrsj, jssj and kssj are Strings, so comparing or sorting them with compareTo follows
     * character order, which matches any other order only when all values share one fixed-width
     * layout.
     */
    private String lrsj;
    private String jssj;
    private String kssj;
    private String fzr;
    private String dyn;
    private String dsn;
    private String xm;
    /**
     * bh and xyrbh are held side by side with no link between them, so a caller filling one must
     * set the other itself.
     */
    private String bh;
    private String xyrbh;

    public String getDen() {
        return den;
    }

    public String getBz() {
        return bz;
    }

    public String getRylx() {
        return rylx;
    }

    public String getZlqk() {
        return zlqk;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getFzr() {
        return fzr;
    }

    public String getDyn() {
        return dyn;
    }

    public String getDsn() {
        return dsn;
    }

    public String getXm() {
        return xm;
    }

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setDen(String den) {
        this.den = den;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public void setZlqk(String zlqk) {
        this.zlqk = zlqk;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public void setDyn(String dyn) {
        this.dyn = dyn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }
}
