/*
 * Holds one record as a serializable value object. Most fields are plain strings and numbers, plus
 * three CodeNameEntity references: clzt, status and xqxx. Besides the plain accessors,
 * getClztName, getStatusName and getXqxxName turn each reference into display text that is never
 * null, and isDeleted derives a boolean from status. Every setter changes only its own field, so
 * callers may fill and read the object in any order.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * Writing an instance with Java serialization also writes the CodeNameEntity objects it refers to,
 * so at run time those must be serializable too or the write fails.
 */
public class MgwzggVO implements Serializable{


    /**
     * bh and rwbh are primitive longs, so an unset value reads as 0; qybh below is a boxed Long
     * and can be null.
     */
    private long bh ;


    private CodeNameEntity clzt ;

    private String cplj ;

    private String fxgjc ;

    private String gfwz ;

    private String hcdwdm ;

    /*
     * 化学品/CAS
     */
    private String hxpCas ;

    private String lgpz ;

    /*
     * 联系方式
     */
    private String lxfs ;

    /*
     * 联系人
     */
    private String lxr ;


    /**
     * 企业编号
     */
    private Long qybh ;

    private String qyywmc ;

    private String qyzwmc ;

    /*
     * 企业任务编号
     */
    private long rwbh;

    /**
     * sfgzqy is a primitive int, so it reads as 0 when never set.
     */
    private int sfgzqy ;

    /*
     * 状态
     */
    private CodeNameEntity status ;
    /**
     * Returns the name of status, or an empty string when status or its name is null, so callers
     * can show it without null checks.
     */
    public String getStatusName() {
        return (status != null && status.getName() != null) ? status.getName() : "";
    }

    /**
     * 判断是否已删除（status 的 code 为 1 表示已删除）
     */
    public boolean isDeleted() {
        // A record with no status at all counts as not deleted.
        if (status == null) return false;
        // 优先用 code 判断
        String code = status.getCode();
        if (code != null) {
            try {
                // The code is trimmed, parsed as a double and truncated to int, so "1", " 1 ",
                // "1.0" and even "1.7" all give true. A numeric code such as "0" or "2" returns
                // false at once, without looking at the name.
                double v = Double.parseDouble(code.trim());
                return (int) v == 1;
            } catch (NumberFormatException ignored) {
                // code 非数字时继续用 name
            }
        }
        // name 中包含「已删除」
        String name = status.getName();
        // This is reached only when the code is null or not numeric. For example, code "x" with a
        // name containing 已删除 returns true, and a null name returns false.
        return name != null && name.contains("已删除");
    }

    private String type;

    private CodeNameEntity xqxx ;

    public CodeNameEntity getXqxx() {
        return xqxx;
    }

    /**
     * Applies the same null-to-empty rule as getStatusName, here to xqxx.
     */
    public String getXqxxName() {
        return (xqxx != null && xqxx.getName() != null) ? xqxx.getName() : "";
    }

    private String xspt ;

    /*
     * 所属区县
     */
    private String xzqhQx ;

    /*
     * 所属省
     */
    private String xzqhSheng ;

    /*
     * 所属市
     */
    private String xzqhShi ;



    public long getBh() {
        return bh;
    }

    public CodeNameEntity getClzt() {
        return clzt;
    }

    /**
     * Returns the clzt name with the same empty-string fallback, so a null clzt shows as blank
     * text.
     */
    public String getClztName() {
        return (clzt != null && clzt.getName() != null) ? clzt.getName() : "";
    }

    public String getCplj() {
        return cplj;
    }

    public String getFxgjc() {
        return fxgjc;
    }

    public String getGfwz() {
        return gfwz;
    }

    public String getHcdwdm() {
        return hcdwdm;
    }

    public String getHxpCas() {
        return hxpCas;
    }

    public String getLgpz() {
        return lgpz;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getLxr() {
        return lxr;
    }

    /**
     * Can return null, unlike getBh and getRwbh, which return 0 when unset.
     */
    public Long getQybh() {
        return qybh;
    }

    public String getQyywmc() {
        return qyywmc;
    }

    public String getQyzwmc() {
        return qyzwmc;
    }

    public long getRwbh() {
        return rwbh;
    }

    public int getSfgzqy() {
        return sfgzqy;
    }

    public CodeNameEntity getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getXspt() {
        return xspt;
    }

    public String getXzqhQx() {
        return xzqhQx;
    }

    public String getXzqhSheng() {
        return xzqhSheng;
    }

    public String getXzqhShi() {
        return xzqhShi;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setClzt(CodeNameEntity clzt) {
        this.clzt = clzt;
    }

    public void setCplj(String cplj) {
        this.cplj = cplj;
    }

    public void setFxgjc(String fxgjc) {
        this.fxgjc = fxgjc;
    }

    public void setGfwz(String gfwz) {
        this.gfwz = gfwz;
    }

    public void setHcdwdm(String hcdwdm) {
        this.hcdwdm = hcdwdm;
    }

    public void setHxpCas(String hxpCas) {
        this.hxpCas = hxpCas;
    }

    public void setLgpz(String lgpz) {
        this.lgpz = lgpz;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setQybh(Long qybh) {
        this.qybh = qybh;
    }

    public void setQyywmc(String qyywmc) {
        this.qyywmc = qyywmc;
    }

    public void setQyzwmc(String qyzwmc) {
        this.qyzwmc = qyzwmc;
    }

    public void setRwbh(long rwbh) {
        this.rwbh = rwbh;
    }

    public void setSfgzqy(int sfgzqy) {
        this.sfgzqy = sfgzqy;
    }

    public void setStatus(CodeNameEntity status) {
        this.status = status;
    }

    public void setXqxx(CodeNameEntity xqxx) {
        this.xqxx = xqxx;
    }

    public void setXspt(String xspt) {
        this.xspt = xspt;
    }

    public void setXzqhQx(String xzqhQx) {
        this.xzqhQx = xzqhQx;
    }

    public void setXzqhSheng(String xzqhSheng) {
        this.xzqhSheng = xzqhSheng;
    }

    public void setXzqhShi(String xzqhShi) {
        this.xzqhShi = xzqhShi;
    }
}
