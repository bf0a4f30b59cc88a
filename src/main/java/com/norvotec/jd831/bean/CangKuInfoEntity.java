/*
 * Mutable, non-serializable bean for one record. Scalar values such as bh, hxpMc, num, qrsj, sfQr
 * and operateTime are all plain strings, and the remaining data comes as lists of SendFileEntity
 * or HxpGgIntBean. Each setter assigns the given reference directly and each getter returns the
 * stored one, so no copying, parsing or checking happens here. Any field the caller never sets
 * stays null.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class CangKuInfoEntity {

    private String bh;
    private String hxpMc;
    private String fs;
    /**
     * Kept as a String, so values are stored verbatim; callers that compare or add them must parse
     * first, and non-numeric text only fails at that point. setNum does not derive or update
     * numList, nor the reverse.
     */
    private String num;
    private String sjLy;
    private String qrsj;
    /**
     * A String rather than a boolean, so whatever text is supplied is kept unchanged and callers
     * must compare the text themselves.
     */
    private String sfQr;
    private String cgyxm;
    private String xxyxm;
    private String hxpBh;
    private String ckMc;
    private String ckBh;
    /**
     * operateTime and qrsj are strings with no enforced format. Ordering them with compareTo
     * compares characters, not parsed values.
     */
    private String operateTime;
    private String cgybz;
    private String xxybz;
    /**
     * The list setters store the caller's list itself. For example, adding to a list after passing
     * it to setCgyqzList changes what getCgyqzList returns.
     */
    private List<SendFileEntity> cgyqzList;
    private List<SendFileEntity> lyrqzList;
    /**
     * numList and jyList share the element type HxpGgIntBean but are separate lists, so filling
     * one leaves the other null.
     */
    private List<HxpGgIntBean> numList;
    private List<SendFileEntity> xczpList;
    private List<SendFileEntity> bsrqzList;
    private List<HxpGgIntBean> jyList;

    public String getBh() {
        return bh;
    }

    public String getHxpMc() {
        return hxpMc;
    }

    public String getFs() {
        return fs;
    }

    public String getNum() {
        return num;
    }

    public String getSjLy() {
        return sjLy;
    }

    public String getQrsj() {
        return qrsj;
    }

    public String getSfQr() {
        return sfQr;
    }

    public String getCgyxm() {
        return cgyxm;
    }

    public String getXxyxm() {
        return xxyxm;
    }

    public String getHxpBh() {
        return hxpBh;
    }

    public String getCkMc() {
        return ckMc;
    }

    public String getCkBh() {
        return ckBh;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getCgybz() {
        return cgybz;
    }

    public String getXxybz() {
        return xxybz;
    }

    public List<SendFileEntity> getCgyqzList() {
        return cgyqzList;
    }

    public List<SendFileEntity> getLyrqzList() {
        return lyrqzList;
    }

    public List<HxpGgIntBean> getNumList() {
        return numList;
    }

    public List<SendFileEntity> getXczpList() {
        return xczpList;
    }

    public List<SendFileEntity> getBsrqzList() {
        return bsrqzList;
    }

    public List<HxpGgIntBean> getJyList() {
        return jyList;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBsrqzList(List<SendFileEntity> bsrqzList) {
        this.bsrqzList = bsrqzList;
    }

    public void setCgybz(String cgybz) {
        this.cgybz = cgybz;
    }

    public void setCgyqzList(List<SendFileEntity> cgyqzList) {
        this.cgyqzList = cgyqzList;
    }

    public void setCgyxm(String cgyxm) {
        this.cgyxm = cgyxm;
    }

    public void setCkBh(String ckBh) {
        this.ckBh = ckBh;
    }

    public void setCkMc(String ckMc) {
        this.ckMc = ckMc;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    public void setHxpBh(String hxpBh) {
        this.hxpBh = hxpBh;
    }

    public void setHxpMc(String hxpMc) {
        this.hxpMc = hxpMc;
    }

    public void setJyList(List<HxpGgIntBean> jyList) {
        this.jyList = jyList;
    }

    public void setLyrqzList(List<SendFileEntity> lyrqzList) {
        this.lyrqzList = lyrqzList;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumList(List<HxpGgIntBean> numList) {
        this.numList = numList;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setQrsj(String qrsj) {
        this.qrsj = qrsj;
    }

    public void setSfQr(String sfQr) {
        this.sfQr = sfQr;
    }

    public void setSjLy(String sjLy) {
        this.sjLy = sjLy;
    }

    public void setXczpList(List<SendFileEntity> xczpList) {
        this.xczpList = xczpList;
    }

    public void setXxybz(String xxybz) {
        this.xxybz = xxybz;
    }

    public void setXxyxm(String xxyxm) {
        this.xxyxm = xxyxm;
    }
}
