/*
 * Holds a fixed set of values in a Serializable object with plain getters and setters: ten
 * strings, one primitive int and two CodeNameEntity objects. Nothing is validated, so callers get
 * back exactly what was stored, including null for any reference-typed value never set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class RybdListEntity implements Serializable {
    private String bh;
    /**
     * Primitive int, so it defaults to 0 and cannot represent an absent value; a missing value and
     * an explicit 0 look the same.
     */
    private int cqts;
    private String dqdt;
    private String hjdz;
    private String jzsj;
    private String qssj;
    private String rylx;
    private String ryyjzt;
    /**
     * sfbs and zt hold CodeNameEntity objects rather than strings, so both may be null and need a
     * check before reading their contents; Java serialization of this object also requires
     * CodeNameEntity to be Serializable.
     */
    private CodeNameEntity sfbs;
    private String sfzhm;
    private String xm;
    private String xyrbh;
    private CodeNameEntity zt;

    public String getBh() {
        return bh;
    }

    /**
     * Returns 0 both for a value never set and for a real zero.
     */
    public int getCqts() {
        return cqts;
    }

    public String getDqdt() {
        return dqdt;
    }

    public String getHjdz() {
        return hjdz;
    }

    public String getJzsj() {
        return jzsj;
    }

    public String getQssj() {
        return qssj;
    }

    public String getRylx() {
        return rylx;
    }

    public String getRyyjzt() {
        return ryyjzt;
    }

    public CodeNameEntity getSfbs() {
        return sfbs;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    /**
     * Returns the stored object itself, or null if none was set.
     */
    public CodeNameEntity getZt() {
        return zt;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCqts(int cqts) {
        this.cqts = cqts;
    }

    public void setDqdt(String dqdt) {
        this.dqdt = dqdt;
    }

    public void setHjdz(String hjdz) {
        this.hjdz = hjdz;
    }

    public void setJzsj(String jzsj) {
        this.jzsj = jzsj;
    }

    public void setQssj(String qssj) {
        this.qssj = qssj;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public void setRyyjzt(String ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setSfbs(CodeNameEntity sfbs) {
        this.sfbs = sfbs;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    /**
     * Stores the reference given without copying; null is accepted.
     */
    public void setZt(CodeNameEntity zt) {
        this.zt = zt;
    }
}
