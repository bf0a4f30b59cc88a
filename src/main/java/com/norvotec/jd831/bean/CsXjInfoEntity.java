/*
 * Maps one JSON object onto Java fields through Gson: each @SerializedName names a key equal to
 * its field name, so renaming a Java field does not change the key read or written. Scalar values
 * stay Strings with no parsing, two keys become nested CodeNameEntity objects and three arrays
 * become lists of SearchEntity or SendFileEntity. Gson builds instances with the implicit
 * no-argument constructor, and a key missing from the input leaves its field null.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Does not implement Serializable, so an instance cannot be passed where java.io.Serializable is
 * required.
 */
public class CsXjInfoEntity {
    /**
     * The annotated string decides the JSON key when Gson reads or writes; if the key changes,
     * edit the string and the field can keep its name.
     */
    @SerializedName("bh")
    private String bh;
    @SerializedName("bz")
    private String bz;
    @SerializedName("csGkfsString")
    private String csGkfsString;
    /**
     * Like every scalar field this keeps the raw String from the JSON; no format is checked, so
     * callers parse before comparing.
     */
    @SerializedName("csrq")
    private String csrq;
    /**
     * Elements are SearchEntity, a different type from fjList's SendFileEntity, so the two lists
     * cannot be merged without converting items.
     */
    @SerializedName("csxjZp")
    private List<SearchEntity> csxjZp;
    @SerializedName("czXm")
    private String czXm;
    @SerializedName("dhhm")
    private String dhhm;
    @SerializedName("ejztlx")
    private String ejztlx;
    @SerializedName("fjList")
    private List<SendFileEntity> fjList;
    @SerializedName("jcrq")
    private String jcrq;
    @SerializedName("jdjg")
    private String jdjg;
    @SerializedName("jdsMc")
    private String jdsMc;
    @SerializedName("jldd")
    private String jldd;
    @SerializedName("jtzz")
    private String jtzz;
    @SerializedName("jydd")
    private String jydd;
    @SerializedName("lx")
    private String lx;
    @SerializedName("qjRq")
    private String qjRq;
    /**
     * A second SearchEntity list, kept apart from csxjZp under its own key.
     */
    @SerializedName("qjYcWj")
    private List<SearchEntity> qjYcWj;
    @SerializedName("rsrq")
    private String rsrq;
    @SerializedName("rsyy")
    private String rsyy;
    @SerializedName("ryGkxxbh")
    private String ryGkxxbh;
    @SerializedName("ryYjztbh")
    private String ryYjztbh;
    /**
     * ryyjzt and salx are nested JSON objects mapped to CodeNameEntity, and stay null when their
     * keys are absent or null.
     */
    @SerializedName("ryyjzt")
    private CodeNameEntity ryyjzt;
    @SerializedName("salx")
    private CodeNameEntity salx;
    @SerializedName("xbdm")
    private String xbdm;
    @SerializedName("xjRq")
    private String xjRq;
    @SerializedName("xm")
    private String xm;
    @SerializedName("yjcsrq")
    private String yjcsrq;
    @SerializedName("zhxdwDwdz")
    private String zhxdwDwdz;
    @SerializedName("zhxdwDwmc")
    private String zhxdwDwmc;
    @SerializedName("zjhm")
    private String zjhm;

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getCsGkfsString() {
        return csGkfsString;
    }

    public String getCsrq() {
        return csrq;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<SearchEntity> getCsxjZp() {
        return csxjZp;
    }

    public String getCzXm() {
        return czXm;
    }

    public String getDhhm() {
        return dhhm;
    }

    public String getEjztlx() {
        return ejztlx;
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public String getJcrq() {
        return jcrq;
    }

    public String getJdjg() {
        return jdjg;
    }

    public String getJdsMc() {
        return jdsMc;
    }

    public String getJldd() {
        return jldd;
    }

    public String getJtzz() {
        return jtzz;
    }

    public String getJydd() {
        return jydd;
    }

    public String getLx() {
        return lx;
    }

    public String getQjRq() {
        return qjRq;
    }

    public List<SearchEntity> getQjYcWj() {
        return qjYcWj;
    }

    public String getRsrq() {
        return rsrq;
    }

    public String getRsyy() {
        return rsyy;
    }

    public String getRyGkxxbh() {
        return ryGkxxbh;
    }

    public String getRyYjztbh() {
        return ryYjztbh;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public CodeNameEntity getSalx() {
        return salx;
    }

    public String getXbdm() {
        return xbdm;
    }

    public String getXjRq() {
        return xjRq;
    }

    public String getXm() {
        return xm;
    }

    public String getYjcsrq() {
        return yjcsrq;
    }

    public String getZhxdwDwdz() {
        return zhxdwDwdz;
    }

    public String getZhxdwDwmc() {
        return zhxdwDwmc;
    }

    public String getZjhm() {
        return zjhm;
    }

    /**
     * Setters store values unchecked, so null or empty strings are kept as given; Gson by default
     * leaves null fields out when writing JSON.
     */
    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCsGkfsString(String csGkfsString) {
        this.csGkfsString = csGkfsString;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setCsxjZp(List<SearchEntity> csxjZp) {
        this.csxjZp = csxjZp;
    }

    public void setCzXm(String czXm) {
        this.czXm = czXm;
    }

    public void setDhhm(String dhhm) {
        this.dhhm = dhhm;
    }

    public void setEjztlx(String ejztlx) {
        this.ejztlx = ejztlx;
    }

    /**
     * The list is stored by reference, not copied, so the caller's later changes show up here.
     */
    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    public void setJcrq(String jcrq) {
        this.jcrq = jcrq;
    }

    public void setJdjg(String jdjg) {
        this.jdjg = jdjg;
    }

    public void setJdsMc(String jdsMc) {
        this.jdsMc = jdsMc;
    }

    public void setJldd(String jldd) {
        this.jldd = jldd;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public void setJydd(String jydd) {
        this.jydd = jydd;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setQjRq(String qjRq) {
        this.qjRq = qjRq;
    }

    public void setQjYcWj(List<SearchEntity> qjYcWj) {
        this.qjYcWj = qjYcWj;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public void setRsyy(String rsyy) {
        this.rsyy = rsyy;
    }

    public void setRyGkxxbh(String ryGkxxbh) {
        this.ryGkxxbh = ryGkxxbh;
    }

    public void setRyYjztbh(String ryYjztbh) {
        this.ryYjztbh = ryYjztbh;
    }

    /**
     * Replaces the whole nested object; there is no merging with an earlier CodeNameEntity.
     */
    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setSalx(CodeNameEntity salx) {
        this.salx = salx;
    }

    public void setXbdm(String xbdm) {
        this.xbdm = xbdm;
    }

    public void setXjRq(String xjRq) {
        this.xjRq = xjRq;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYjcsrq(String yjcsrq) {
        this.yjcsrq = yjcsrq;
    }

    public void setZhxdwDwdz(String zhxdwDwdz) {
        this.zhxdwDwdz = zhxdwDwdz;
    }

    public void setZhxdwDwmc(String zhxdwDwmc) {
        this.zhxdwDwmc = zhxdwDwmc;
    }

    /**
     * The last setter; like the others it returns nothing, so calls cannot be chained.
     */
    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

}
