/*
 * Serializable holder for thirteen string fields with plain getters and setters. Nothing is
 * parsed, so values keep whatever format they arrive in and read null until set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class GZJHInfoEntity implements Serializable {

    /**
     * bh, xyrbh, bjrbh and lrrbh share the bh ending and are all plain strings. Nothing links
     * them, so keeping them consistent with other records is up to callers.
     */
    private String bh;
    private String xyrbh;
    private String xm;
    /**
     * jssj and kssj are stored as raw strings, so no check here keeps one before the other.
     */
    private String jssj;
    private String bjrbh;
    private String bz;
    private String rylx;
    private String kssj;
    /**
     * den, dsn and dyn are separate strings with no shared logic, so setting one leaves the others
     * unchanged.
     */
    private String den;
    private String zlqk;
    private String dsn;
    private String dyn;
    private String lrrbh;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getRylx() {
        return rylx;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getDen() {
        return den;
    }

    public void setDen(String den) {
        this.den = den;
    }

    public String getZlqk() {
        return zlqk;
    }

    public void setZlqk(String zlqk) {
        this.zlqk = zlqk;
    }

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public String getDyn() {
        return dyn;
    }

    public void setDyn(String dyn) {
        this.dyn = dyn;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }
}
