/*
 * Serializable holder of one set of values: eleven strings, one int, one CodeNameEntity reference
 * and three lists, one of ZHouQiEntity and two of SendFileEntity. Every member is a bare getter or
 * setter, so values come back exactly as set, or as null or 0 before that.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class SignInfoEntity implements Serializable {

    /**
     * bh is a String here, while SignListEntity keeps a field of the same name as a primitive
     * long, so converting between the two needs an explicit parse or format.
     */
    private String bh;
    private String bz;
    private String dqrBh;
    private String dqrXm;
    private String dz;
    /**
     * lat and lng are plain strings; no numeric parsing or range check is done, so any text set is
     * returned unchanged.
     */
    private String lat;
    private String lng;
    private String lrsj;
    /**
     * Primitive int, read as 0 until setLx runs.
     */
    private int lx;
    private CodeNameEntity ryyjzt;
    private String xyrbh;
    private String xzqhdm;
    private String yjztbh;
    /**
     * This list and the two SendFileEntity lists are kept by reference without copying and stay
     * null until their setters are called.
     */
    private List<ZHouQiEntity> lgXdryQdZqs;
    private List<SendFileEntity> sp;
    private List<SendFileEntity> zp;

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getDqrBh() {
        return dqrBh;
    }

    public String getDqrXm() {
        return dqrXm;
    }

    public String getDz() {
        return dz;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLrsj() {
        return lrsj;
    }

    public int getLx() {
        return lx;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public List<ZHouQiEntity> getLgXdryQdZqs() {
        return lgXdryQdZqs;
    }

    public List<SendFileEntity> getSp() {
        return sp;
    }

    public List<SendFileEntity> getZp() {
        return zp;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDqrBh(String dqrBh) {
        this.dqrBh = dqrBh;
    }

    public void setDqrXm(String dqrXm) {
        this.dqrXm = dqrXm;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setLx(int lx) {
        this.lx = lx;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setLgXdryQdZqs(List<ZHouQiEntity> lgXdryQdZqs) {
        this.lgXdryQdZqs = lgXdryQdZqs;
    }

    public void setSp(List<SendFileEntity> sp) {
        this.sp = sp;
    }

    public void setZp(List<SendFileEntity> zp) {
        this.zp = zp;
    }


}
