/*
 * Holds one record as a mutable bean made of ten String values and four lists, each reached only
 * through a plain getter and setter pair. Nothing is validated, converted or defaulted beyond
 * Java's own rules, so every field reads null until it is set.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class PingjInfoEntity {

    private String bh;
    private String tjr;
    private String xzbh;
    private String zzdf;
    private String pddwMc;
    private String scsj;
    private String fz;
    private String xzMc;
    private String xzMs;
    private String fzLx;
    /**
     * The four list fields are stored and returned by reference, not copied, so a caller that
     * edits a list it got from a getter also changes this object's contents.
     */
    private List<PsxxBean> psxx;
    private List<String> clmc;
    private List<SendFileEntity> pdcl;
    private List<SendFileEntity> ckmb;

    public String getBh() {
        return bh;
    }

    public List<SendFileEntity> getCkmb() {
        return ckmb;
    }

    public List<String> getClmc() {
        return clmc;
    }

    public String getFz() {
        return fz;
    }

    public String getFzLx() {
        return fzLx;
    }

    public List<SendFileEntity> getPdcl() {
        return pdcl;
    }

    public String getPddwMc() {
        return pddwMc;
    }

    public List<PsxxBean> getPsxx() {
        return psxx;
    }

    public String getScsj() {
        return scsj;
    }

    public String getTjr() {
        return tjr;
    }

    public String getXzMc() {
        return xzMc;
    }

    public String getXzMs() {
        return xzMs;
    }

    public String getXzbh() {
        return xzbh;
    }

    public String getZzdf() {
        return zzdf;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCkmb(List<SendFileEntity> ckmb) {
        this.ckmb = ckmb;
    }

    public void setClmc(List<String> clmc) {
        this.clmc = clmc;
    }

    public void setFz(String fz) {
        this.fz = fz;
    }

    public void setFzLx(String fzLx) {
        this.fzLx = fzLx;
    }

    public void setPdcl(List<SendFileEntity> pdcl) {
        this.pdcl = pdcl;
    }

    public void setPddwMc(String pddwMc) {
        this.pddwMc = pddwMc;
    }

    /**
     * Nothing links the sizes of psxx, clmc, pdcl and ckmb: each is set on its own, and null is
     * accepted for any of them.
     */
    public void setPsxx(List<PsxxBean> psxx) {
        this.psxx = psxx;
    }

    public void setScsj(String scsj) {
        this.scsj = scsj;
    }

    public void setTjr(String tjr) {
        this.tjr = tjr;
    }

    public void setXzMc(String xzMc) {
        this.xzMc = xzMc;
    }

    public void setXzMs(String xzMs) {
        this.xzMs = xzMs;
    }

    public void setXzbh(String xzbh) {
        this.xzbh = xzbh;
    }

    /**
     * fz and zzdf are kept as text; nothing here parses them or checks their format.
     */
    public void setZzdf(String zzdf) {
        this.zzdf = zzdf;
    }
}
