/*
 * Holds one row of a list as a plain mutable record made of Strings and three CodeNameEntity
 * fields, each with a getter and setter and no logic, and every field starts null.
 */
package com.norvotec.jd831.bean;

public class WeiFanListEntity {
    private String bh;
    private String clqk;
    private CodeNameEntity ryyjzt;
    /**
     * sfcx and sfyx are Strings here, whereas WeiFanXieYiInfoEntity keeps sfcx as an int, so the
     * same key reads as null when absent here but as 0 there.
     */
    private String sfcx;
    private String sfyx;
    private String tjrxm;
    /**
     * wfxylx and yzwfxylx are two separate CodeNameEntity fields, and setting one does not touch
     * the other.
     */
    private CodeNameEntity wfxylx;
    private String wfxysj;
    private CodeNameEntity yzwfxylx;

    public String getBh() {
        return bh;
    }

    public String getClqk() {
        return clqk;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public String getSfcx() {
        return sfcx;
    }

    public String getSfyx() {
        return sfyx;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public CodeNameEntity getWfxylx() {
        return wfxylx;
    }

    public String getWfxysj() {
        return wfxysj;
    }

    public CodeNameEntity getYzwfxylx() {
        return yzwfxylx;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setClqk(String clqk) {
        this.clqk = clqk;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setSfcx(String sfcx) {
        this.sfcx = sfcx;
    }

    public void setSfyx(String sfyx) {
        this.sfyx = sfyx;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public void setWfxylx(CodeNameEntity wfxylx) {
        this.wfxylx = wfxylx;
    }

    public void setWfxysj(String wfxysj) {
        this.wfxysj = wfxysj;
    }

    public void setYzwfxylx(CodeNameEntity yzwfxylx) {
        this.yzwfxylx = yzwfxylx;
    }
}
