/*
 * Holder of a primitive long, seven strings, an int, a CodeNameEntity reference and a list of
 * ZHouQiEntity, with only getters and setters. It shares several field names with SignInfoEntity,
 * but here bh is a long, and unlike that class it does not implement Serializable.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class SignListEntity {

    private String approval;
    /**
     * Primitive long, so it reads as 0 until setBh runs; SignInfoEntity's bh of the same name is a
     * String.
     */
    private long bh;
    private String dz;
    private String lrsj;
    /**
     * Primitive int, defaulting to 0 when never set.
     */
    private int lx;
    private CodeNameEntity ryyjzt;
    private String xyrbh;
    private String xzqhdm;
    private String xzqhmcs;
    /**
     * Held by reference, with no copy on set or get, and null until setLgXdryQdZqs is called.
     */
    private List<ZHouQiEntity> lgXdryQdZqs;

    public String getApproval() {
        return approval;
    }

    public long getBh() {
        return bh;
    }

    public String getDz() {
        return dz;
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

    public String getXzqhmcs() {
        return xzqhmcs;
    }

    public List<ZHouQiEntity> getLgXdryQdZqs() {
        return lgXdryQdZqs;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setDz(String dz) {
        this.dz = dz;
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

    public void setXzqhmcs(String xzqhmcs) {
        this.xzqhmcs = xzqhmcs;
    }

    public void setLgXdryQdZqs(List<ZHouQiEntity> lgXdryQdZqs) {
        this.lgXdryQdZqs = lgXdryQdZqs;
    }
}
