/*
 * Serializable bean whose fields are almost all strings, plus yyzZt as a CodeNameEntity and zp as
 * a list of SendFileEntity. Getters return and setters assign each field directly, with no
 * validation, defaults or derived values, so unset fields read as null. No serialVersionUID is
 * declared, so Java computes one from the class structure. Adding, removing or retyping a field
 * changes that id, and instances serialized before the change then fail to deserialize.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class CarInfoEntity implements Serializable {

    private String yyzbh;
    /**
     * Serializing an instance with a non-null yyzZt needs CodeNameEntity to be serializable too,
     * or writeObject throws NotSerializableException. The same holds for the list held in zp and
     * its elements.
     */
    private CodeNameEntity yyzZt;
    private String shengQhmc;
    /**
     * Each field ending in Qhdm has a matching field ending in Qhmc, for the sheng, shi, qx, xz
     * and sq prefixes. The pairs are set separately, so a caller changing one field of a pair must
     * set the other itself.
     */
    private String shengQhdm;
    private String cph;
    private String shiQhmc;
    private String bh;
    private String qxQhmc;
    private String lrrxm;
    private String lrsj;
    private String lx;
    private String xzQhdm;
    private String sqQhmc;
    /**
     * lrrbh with lrrxm, bjrbh with bjrxm, and dwdm with dwmc form similar pairs, and these are
     * likewise not linked in any way.
     */
    private String lrrbh;
    private String shiQhdm;
    private String bjrbh;
    private String dwmc;
    private String sqQhdm;
    private String dwdm;
    private String xzQhmc;
    private String qxQhdm;
    /**
     * sfYycl is a String, not a boolean, so any text given to setSfYycl is kept as is and callers
     * must compare that text themselves.
     */
    private String sfYycl;
    private String bjsj;
    private String bjrxm;
    /**
     * yyzJssj, like lrsj and bjsj, is stored as text; no date parsing or range check happens in
     * this class.
     */
    private String yyzJssj;
    /**
     * setZp keeps the caller's list reference, so later edits to that list are visible through
     * getZp.
     */
    private List<SendFileEntity> zp;


    public String getBh() {
        return bh;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public String getBjrxm() {
        return bjrxm;
    }

    public String getBjsj() {
        return bjsj;
    }

    public String getCph() {
        return cph;
    }

    public String getDwdm() {
        return dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getLx() {
        return lx;
    }

    public String getQxQhdm() {
        return qxQhdm;
    }

    public String getQxQhmc() {
        return qxQhmc;
    }

    public String getSfYycl() {
        return sfYycl;
    }

    public String getShengQhdm() {
        return shengQhdm;
    }

    public String getShengQhmc() {
        return shengQhmc;
    }

    public String getShiQhdm() {
        return shiQhdm;
    }

    public String getShiQhmc() {
        return shiQhmc;
    }

    public String getSqQhdm() {
        return sqQhdm;
    }

    public String getSqQhmc() {
        return sqQhmc;
    }

    public String getXzQhdm() {
        return xzQhdm;
    }

    public String getXzQhmc() {
        return xzQhmc;
    }

    public String getYyzJssj() {
        return yyzJssj;
    }

    public CodeNameEntity getYyzZt() {
        return yyzZt;
    }

    public String getYyzbh() {
        return yyzbh;
    }

    public List<SendFileEntity> getZp() {
        return zp;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public void setBjrxm(String bjrxm) {
        this.bjrxm = bjrxm;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setQxQhdm(String qxQhdm) {
        this.qxQhdm = qxQhdm;
    }

    public void setQxQhmc(String qxQhmc) {
        this.qxQhmc = qxQhmc;
    }

    public void setSfYycl(String sfYycl) {
        this.sfYycl = sfYycl;
    }

    public void setShengQhdm(String shengQhdm) {
        this.shengQhdm = shengQhdm;
    }

    public void setShengQhmc(String shengQhmc) {
        this.shengQhmc = shengQhmc;
    }

    public void setShiQhdm(String shiQhdm) {
        this.shiQhdm = shiQhdm;
    }

    public void setShiQhmc(String shiQhmc) {
        this.shiQhmc = shiQhmc;
    }

    public void setSqQhdm(String sqQhdm) {
        this.sqQhdm = sqQhdm;
    }

    public void setSqQhmc(String sqQhmc) {
        this.sqQhmc = sqQhmc;
    }

    public void setXzQhdm(String xzQhdm) {
        this.xzQhdm = xzQhdm;
    }

    public void setXzQhmc(String xzQhmc) {
        this.xzQhmc = xzQhmc;
    }

    public void setYyzJssj(String yyzJssj) {
        this.yyzJssj = yyzJssj;
    }

    public void setYyzZt(CodeNameEntity yyzZt) {
        this.yyzZt = yyzZt;
    }

    public void setYyzbh(String yyzbh) {
        this.yyzbh = yyzbh;
    }

    public void setZp(List<SendFileEntity> zp) {
        this.zp = zp;
    }
}
