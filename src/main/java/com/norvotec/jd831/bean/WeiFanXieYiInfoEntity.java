/*
 * Holds the detail of one record as a plain mutable object made of Strings, three CodeNameEntity
 * fields, lists of SendFileEntity, two lists with an open element type and three int fields, each
 * with a getter and setter and no logic. Object and list fields start null, while the ints start
 * at 0, so an unset int cannot be told apart from a real 0.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class WeiFanXieYiInfoEntity {
    private String bh;
    private String bz;
    private String clqk;
    /**
     * List<?> leaves the element type open, so callers must check each element's type before
     * casting, and a reflective mapper such as Gson has no element class to target.
     */
    private List<?> cxfj;
    /**
     * hgzm and qjs both hold SendFileEntity lists and are kept apart, and their getters return the
     * stored list itself, not a copy.
     */
    private List<SendFileEntity> hgzm;
    /**
     * pcsmc and sfPcs are separate Strings, and setting one leaves the other unchanged.
     */
    private String pcsmc;
    private List<SendFileEntity> qjs;
    private String qrhgrq;
    private String qtlx;
    private CodeNameEntity ryyjzt;
    private String sfPcs;
    /**
     * sfcx, sfyzwfxy and szlkzxdts are ints, so a missing value reads as 0, while WeiFanListEntity
     * keeps sfcx as a String instead.
     */
    private int sfcx;
    private String sfyx;
    private int sfyzwfxy;
    private int szlkzxdts;
    private String tjrxm;
    private CodeNameEntity wfxylx;
    private String wfxysj;
    /**
     * wfxyss is a single String while yzwfxyss is a List<?>, and neither is converted into the
     * other.
     */
    private String wfxyss;
    private String wgwcrq;
    private String xyrbh;
    private CodeNameEntity yzwfxylx;
    private List<?> yzwfxyss;

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getClqk() {
        return clqk;
    }

    public List<?> getCxfj() {
        return cxfj;
    }

    public List<SendFileEntity> getHgzm() {
        return hgzm;
    }

    public String getPcsmc() {
        return pcsmc;
    }

    public List<SendFileEntity> getQjs() {
        return qjs;
    }

    public String getQrhgrq() {
        return qrhgrq;
    }

    public String getQtlx() {
        return qtlx;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public String getSfPcs() {
        return sfPcs;
    }

    public int getSfcx() {
        return sfcx;
    }

    public String getSfyx() {
        return sfyx;
    }

    public int getSfyzwfxy() {
        return sfyzwfxy;
    }

    public int getSzlkzxdts() {
        return szlkzxdts;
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

    public String getWfxyss() {
        return wfxyss;
    }

    public String getWgwcrq() {
        return wgwcrq;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public CodeNameEntity getYzwfxylx() {
        return yzwfxylx;
    }

    public List<?> getYzwfxyss() {
        return yzwfxyss;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setClqk(String clqk) {
        this.clqk = clqk;
    }

    /**
     * Setters keep the reference passed in, so a list the caller holds and later changes also
     * changes what this entity holds.
     */
    public void setCxfj(List<?> cxfj) {
        this.cxfj = cxfj;
    }

    public void setHgzm(List<SendFileEntity> hgzm) {
        this.hgzm = hgzm;
    }

    public void setPcsmc(String pcsmc) {
        this.pcsmc = pcsmc;
    }

    public void setQjs(List<SendFileEntity> qjs) {
        this.qjs = qjs;
    }

    public void setQrhgrq(String qrhgrq) {
        this.qrhgrq = qrhgrq;
    }

    public void setQtlx(String qtlx) {
        this.qtlx = qtlx;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setSfPcs(String sfPcs) {
        this.sfPcs = sfPcs;
    }

    public void setSfcx(int sfcx) {
        this.sfcx = sfcx;
    }

    public void setSfyx(String sfyx) {
        this.sfyx = sfyx;
    }

    public void setSfyzwfxy(int sfyzwfxy) {
        this.sfyzwfxy = sfyzwfxy;
    }

    public void setSzlkzxdts(int szlkzxdts) {
        this.szlkzxdts = szlkzxdts;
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

    public void setWfxyss(String wfxyss) {
        this.wfxyss = wfxyss;
    }

    public void setWgwcrq(String wgwcrq) {
        this.wgwcrq = wgwcrq;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setYzwfxylx(CodeNameEntity yzwfxylx) {
        this.yzwfxylx = yzwfxylx;
    }

    public void setYzwfxyss(List<?> yzwfxyss) {
        this.yzwfxyss = yzwfxyss;
    }
}
