/*
 * Serializable holder of fourteen values: two primitive longs, seven strings and five
 * CodeNameEntity references, each with a bare getter and setter. Nothing is checked or derived;
 * getters return exactly what was last set, or Java's default (0 or null) before that.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class SfYjrwListEntity implements Serializable{

    /**
     * Both bh and qybh are primitive longs that read as 0 until set, so an unset value and an
     * explicit 0 look alike.
     */
    private long bh;
    private String hcdwdm;
    private String hcdwmc;
    /**
     * This field and the four CodeNameEntity fields further down start as null and are held by
     * reference, so getters return the very object given to the setter; Java serialization of a
     * populated instance needs CodeNameEntity to be serializable too.
     */
    private CodeNameEntity hcjg;
    /**
     * Kept as plain text, as is hcsj; nothing in this class parses, trims or checks the format.
     */
    private String lrsj;
    private long qybh;
    private String qymc;
    private String qyzcdz;
    private String ssdq;
    private CodeNameEntity hczt;
    private CodeNameEntity rwlx;
    private CodeNameEntity rwzt;
    private CodeNameEntity yjdj;
    private String hcsj;

    public long getBh() {
        return bh;
    }

    public String getHcdwdm() {
        return hcdwdm;
    }

    public String getHcdwmc() {
        return hcdwmc;
    }

    public CodeNameEntity getHcjg() {
        return hcjg;
    }

    public String getLrsj() {
        return lrsj;
    }

    public long getQybh() {
        return qybh;
    }

    public String getQymc() {
        return qymc;
    }

    public String getQyzcdz() {
        return qyzcdz;
    }

    public String getSsdq() {
        return ssdq;
    }

    public CodeNameEntity getHczt() {
        return hczt;
    }

    public CodeNameEntity getRwlx() {
        return rwlx;
    }

    public CodeNameEntity getRwzt() {
        return rwzt;
    }

    public CodeNameEntity getYjdj() {
        return yjdj;
    }

    public String getHcsj() {
        return hcsj;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setHcdwdm(String hcdwdm) {
        this.hcdwdm = hcdwdm;
    }

    public void setHcdwmc(String hcdwmc) {
        this.hcdwmc = hcdwmc;
    }

    public void setHcjg(CodeNameEntity hcjg) {
        this.hcjg = hcjg;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setQybh(long qybh) {
        this.qybh = qybh;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setQyzcdz(String qyzcdz) {
        this.qyzcdz = qyzcdz;
    }

    public void setSsdq(String ssdq) {
        this.ssdq = ssdq;
    }

    public void setHczt(CodeNameEntity hczt) {
        this.hczt = hczt;
    }

    public void setRwlx(CodeNameEntity rwlx) {
        this.rwlx = rwlx;
    }

    public void setRwzt(CodeNameEntity rwzt) {
        this.rwzt = rwzt;
    }

    public void setYjdj(CodeNameEntity yjdj) {
        this.yjdj = yjdj;
    }

    public void setHcsj(String hcsj) {
        this.hcsj = hcsj;
    }

}
