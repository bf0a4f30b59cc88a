/*
 * Holds one record as a flat set of mutable fields: plain strings, CodeNameEntity values for coded
 * fields, and two lists of CodeNameEntity. Each getter returns the field as stored and each setter
 * overwrites it, with no checks, conversion or defaults, so every field reads null until something
 * sets it. Values move in and out by reference, so a caller that keeps a list it passed to a
 * setter shares that list with this object. The class does not implement Serializable, unlike
 * several beans beside it, so it cannot go through Java object serialization as it stands.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class DrugInfoEntity {

    /**
     * All fields start null. Nothing here trims, validates or formats them, so any format rule for
     * a string such as csrq or sg has to be enforced by whoever fills the object.
     */
    private String xm;
    private String zjhm;
    private String jggjdqdm;
    /**
     * Coded fields are typed CodeNameEntity rather than String, so code that reads them must
     * handle a null object as well as whatever that type holds.
     */
    private CodeNameEntity xbdm;
    private String csrq;
    private String sg;
    private CodeNameEntity mzdm;
    private String sfYfmjz;
    private CodeNameEntity cyzjdm;
    /**
     * The hjd group has five code strings whose suffixes (XzQhdm, ShenQhdm, SqQhdm, ShiQhdm,
     * QxQhdm) are repeated one for one in the jzd group below. They are independent fields, so
     * setting one does not fill or clear the others.
     */
    private String hjdXzQhdm;
    private String hjdShenQhdm;
    private String hjdSqQhdm;
    private String hjdShiQhdm;
    private String hjdQxQhdm;
    /**
     * hjdz, hjdzDzmc and hjdzGajg follow the same Dzmc and Gajg suffix pattern as sjjzd, sjjzdDzmc
     * and sjjzdGajg. The two sets are never copied into each other here.
     */
    private String hjdz;
    private String hjdzDzmc;
    private String hjdzGajg;
    /**
     * Uses the same five suffixes as the hjd group above, kept as separate fields so the two sets
     * can hold different values.
     */
    private String jzdXzQhdm;
    private String jzdShenQhdm;
    private String jzdSqQhdm;
    private String jzdShiQhdm;
    private String jzdQxQhdm;
    private String sjjzd;
    private String sjjzdDzmc;
    private String sjjzdGajg;
    private CodeNameEntity xldm;
    private CodeNameEntity hyzkdm;
    private String lxdh;
    private String gzdwDwmc;
    private CodeNameEntity zzmm;
    private String ryyjzt;
    private CodeNameEntity mqzt;
    private String bmch;
    private String bh;
    private String yjztbh;
    private CodeNameEntity xdryjyfsdm;
    /**
     * The two list fields can be null, empty or hold duplicates, and nothing here tells those
     * cases apart, so readers should check for null before iterating.
     */
    private List<CodeNameEntity> lydpzlDpsczldm;
    private List<CodeNameEntity> jn;

    /**
     * The getters and setters below are pure field access with no side effects, so the order in
     * which they are called does not matter.
     */
    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getJggjdqdm() {
        return jggjdqdm;
    }

    public void setJggjdqdm(String jggjdqdm) {
        this.jggjdqdm = jggjdqdm;
    }

    public CodeNameEntity getXbdm() {
        return xbdm;
    }

    public void setXbdm(CodeNameEntity xbdm) {
        this.xbdm = xbdm;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public CodeNameEntity getMzdm() {
        return mzdm;
    }

    public void setMzdm(CodeNameEntity mzdm) {
        this.mzdm = mzdm;
    }

    public String getSfYfmjz() {
        return sfYfmjz;
    }

    public void setSfYfmjz(String sfYfmjz) {
        this.sfYfmjz = sfYfmjz;
    }

    public CodeNameEntity getCyzjdm() {
        return cyzjdm;
    }

    public void setCyzjdm(CodeNameEntity cyzjdm) {
        this.cyzjdm = cyzjdm;
    }

    public String getHjdXzQhdm() {
        return hjdXzQhdm;
    }

    public void setHjdXzQhdm(String hjdXzQhdm) {
        this.hjdXzQhdm = hjdXzQhdm;
    }

    public String getHjdShenQhdm() {
        return hjdShenQhdm;
    }

    public void setHjdShenQhdm(String hjdShenQhdm) {
        this.hjdShenQhdm = hjdShenQhdm;
    }

    public String getHjdSqQhdm() {
        return hjdSqQhdm;
    }

    public void setHjdSqQhdm(String hjdSqQhdm) {
        this.hjdSqQhdm = hjdSqQhdm;
    }

    public String getHjdShiQhdm() {
        return hjdShiQhdm;
    }

    public void setHjdShiQhdm(String hjdShiQhdm) {
        this.hjdShiQhdm = hjdShiQhdm;
    }

    public String getHjdQxQhdm() {
        return hjdQxQhdm;
    }

    public void setHjdQxQhdm(String hjdQxQhdm) {
        this.hjdQxQhdm = hjdQxQhdm;
    }

    public String getHjdz() {
        return hjdz;
    }

    public void setHjdz(String hjdz) {
        this.hjdz = hjdz;
    }

    public String getHjdzDzmc() {
        return hjdzDzmc;
    }

    public void setHjdzDzmc(String hjdzDzmc) {
        this.hjdzDzmc = hjdzDzmc;
    }

    public String getHjdzGajg() {
        return hjdzGajg;
    }

    public void setHjdzGajg(String hjdzGajg) {
        this.hjdzGajg = hjdzGajg;
    }

    public String getJzdXzQhdm() {
        return jzdXzQhdm;
    }

    public void setJzdXzQhdm(String jzdXzQhdm) {
        this.jzdXzQhdm = jzdXzQhdm;
    }

    public String getJzdShenQhdm() {
        return jzdShenQhdm;
    }

    public void setJzdShenQhdm(String jzdShenQhdm) {
        this.jzdShenQhdm = jzdShenQhdm;
    }

    public String getJzdSqQhdm() {
        return jzdSqQhdm;
    }

    public void setJzdSqQhdm(String jzdSqQhdm) {
        this.jzdSqQhdm = jzdSqQhdm;
    }

    public String getJzdShiQhdm() {
        return jzdShiQhdm;
    }

    public void setJzdShiQhdm(String jzdShiQhdm) {
        this.jzdShiQhdm = jzdShiQhdm;
    }

    public String getJzdQxQhdm() {
        return jzdQxQhdm;
    }

    public void setJzdQxQhdm(String jzdQxQhdm) {
        this.jzdQxQhdm = jzdQxQhdm;
    }

    public String getSjjzd() {
        return sjjzd;
    }

    public void setSjjzd(String sjjzd) {
        this.sjjzd = sjjzd;
    }

    public String getSjjzdDzmc() {
        return sjjzdDzmc;
    }

    public void setSjjzdDzmc(String sjjzdDzmc) {
        this.sjjzdDzmc = sjjzdDzmc;
    }

    public String getSjjzdGajg() {
        return sjjzdGajg;
    }

    public void setSjjzdGajg(String sjjzdGajg) {
        this.sjjzdGajg = sjjzdGajg;
    }

    public CodeNameEntity getXldm() {
        return xldm;
    }

    public void setXldm(CodeNameEntity xldm) {
        this.xldm = xldm;
    }

    public CodeNameEntity getHyzkdm() {
        return hyzkdm;
    }

    public void setHyzkdm(CodeNameEntity hyzkdm) {
        this.hyzkdm = hyzkdm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getGzdwDwmc() {
        return gzdwDwmc;
    }

    public void setGzdwDwmc(String gzdwDwmc) {
        this.gzdwDwmc = gzdwDwmc;
    }

    public CodeNameEntity getZzmm() {
        return zzmm;
    }

    public void setZzmm(CodeNameEntity zzmm) {
        this.zzmm = zzmm;
    }

    public String getRyyjzt() {
        return ryyjzt;
    }

    public void setRyyjzt(String ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public CodeNameEntity getMqzt() {
        return mqzt;
    }

    public void setMqzt(CodeNameEntity mqzt) {
        this.mqzt = mqzt;
    }

    public String getBmch() {
        return bmch;
    }

    public void setBmch(String bmch) {
        this.bmch = bmch;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public CodeNameEntity getXdryjyfsdm() {
        return xdryjyfsdm;
    }

    public void setXdryjyfsdm(CodeNameEntity xdryjyfsdm) {
        this.xdryjyfsdm = xdryjyfsdm;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object's contents.
     */
    public List<CodeNameEntity> getLydpzlDpsczldm() {
        return lydpzlDpsczldm;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here too.
     */
    public void setLydpzlDpsczldm(List<CodeNameEntity> lydpzlDpsczldm) {
        this.lydpzlDpsczldm = lydpzlDpsczldm;
    }

    public List<CodeNameEntity> getJn() {
        return jn;
    }

    /**
     * Follows the same reference rule as setLydpzlDpsczldm: the list is shared, not copied.
     */
    public void setJn(List<CodeNameEntity> jn) {
        this.jn = jn;
    }
}
