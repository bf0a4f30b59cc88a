/*
 * Serializable flat bean in which every field is a String, read and written through plain getters
 * and setters with no validation or conversion. It holds no lists or nested objects, so
 * serializing it depends on nothing outside this class. Fields never set remain null. No
 * serialVersionUID is declared, so changing the field set changes the computed id and breaks
 * reading of instances serialized before the change.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ChaHuoListEntity implements Serializable {

    /**
     * lxKssj, chsj and chgxsj are plain strings. Sorting them with compareTo orders by characters,
     * not by any parsed value.
     */
    private String lxKssj;
    private String wfss;
    private String chdw;
    private String zjhm;
    private String yjztmc;
    private String hjd;
    private String chdd;
    private String grgs;
    private String xyrbh;
    private String chgxsj;
    /**
     * nwRylxDm and nwRylxMc are separate fields, and setting one leaves the other unchanged.
     */
    private String nwRylxDm;
    private String xm;
    private String hjdQxQhdm;
    private String wfzj;
    private String chsj;
    private String chrmc;
    /**
     * The accessors spell this property hjdSqQhd, so introspection-based code must use exactly
     * that name; the neighbouring hjd fields end in Qhdm instead.
     */
    private String hjdSqQhd;
    /**
     * sjLy is also a String in CangKuInfoEntity, so its value can be copied between the two beans
     * directly.
     */
    private String sjLy;
    private String hjdShiQhdm;
    private String hjdXzQhdm;
    private String nwRylxMc;
    /**
     * Here ryyjzt is a String, unlike the CodeNameEntity field of the same name in
     * CareTuiListEntity.
     */
    private String ryyjzt;
    private String ajmc;
    private String bh;
    /**
     * hjd, hjdShenQhdm, hjdShiQhdm, hjdQxQhdm, hjdXzQhdm and hjdSqQhd are independent strings, and
     * nothing here checks that they agree with one another.
     */
    private String hjdShenQhdm;

    public String getLxKssj() {
        return lxKssj;
    }

    public String getWfss() {
        return wfss;
    }

    public String getChdw() {
        return chdw;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getYjztmc() {
        return yjztmc;
    }

    public String getHjd() {
        return hjd;
    }

    public String getChdd() {
        return chdd;
    }

    public String getGrgs() {
        return grgs;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getChgxsj() {
        return chgxsj;
    }

    public String getNwRylxDm() {
        return nwRylxDm;
    }

    public String getXm() {
        return xm;
    }

    public String getHjdQxQhdm() {
        return hjdQxQhdm;
    }

    public String getWfzj() {
        return wfzj;
    }

    public String getChsj() {
        return chsj;
    }

    public String getChrmc() {
        return chrmc;
    }

    public String getHjdSqQhd() {
        return hjdSqQhd;
    }

    public String getSjLy() {
        return sjLy;
    }

    public String getHjdShiQhdm() {
        return hjdShiQhdm;
    }

    public String getHjdXzQhdm() {
        return hjdXzQhdm;
    }

    public String getNwRylxMc() {
        return nwRylxMc;
    }

    public String getRyyjzt() {
        return ryyjzt;
    }

    public String getAjmc() {
        return ajmc;
    }

    public String getBh() {
        return bh;
    }

    public String getHjdShenQhdm() {
        return hjdShenQhdm;
    }

    public void setAjmc(String ajmc) {
        this.ajmc = ajmc;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setChdd(String chdd) {
        this.chdd = chdd;
    }

    public void setChdw(String chdw) {
        this.chdw = chdw;
    }

    public void setChgxsj(String chgxsj) {
        this.chgxsj = chgxsj;
    }

    public void setChrmc(String chrmc) {
        this.chrmc = chrmc;
    }

    public void setChsj(String chsj) {
        this.chsj = chsj;
    }

    public void setGrgs(String grgs) {
        this.grgs = grgs;
    }

    public void setHjd(String hjd) {
        this.hjd = hjd;
    }

    public void setHjdQxQhdm(String hjdQxQhdm) {
        this.hjdQxQhdm = hjdQxQhdm;
    }

    public void setHjdShenQhdm(String hjdShenQhdm) {
        this.hjdShenQhdm = hjdShenQhdm;
    }

    public void setHjdShiQhdm(String hjdShiQhdm) {
        this.hjdShiQhdm = hjdShiQhdm;
    }

    public void setHjdSqQhd(String hjdSqQhd) {
        this.hjdSqQhd = hjdSqQhd;
    }

    public void setHjdXzQhdm(String hjdXzQhdm) {
        this.hjdXzQhdm = hjdXzQhdm;
    }

    public void setLxKssj(String lxKssj) {
        this.lxKssj = lxKssj;
    }

    public void setNwRylxDm(String nwRylxDm) {
        this.nwRylxDm = nwRylxDm;
    }

    public void setNwRylxMc(String nwRylxMc) {
        this.nwRylxMc = nwRylxMc;
    }

    public void setRyyjzt(String ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setSjLy(String sjLy) {
        this.sjLy = sjLy;
    }

    public void setWfss(String wfss) {
        this.wfss = wfss;
    }

    public void setWfzj(String wfzj) {
        this.wfzj = wfzj;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
