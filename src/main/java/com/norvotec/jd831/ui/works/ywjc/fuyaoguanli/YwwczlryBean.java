/*
 * Holds one record of the list response, which Gson fills from JSON through the @SerializedName
 * keys and which YwryListActivity receives inside XResultData<XResultPageData<YwwczlryBean>>. It
 * has only private fields with plain getters and setters, and it keeps no logic or shared state.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaoguanli;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be written with Java serialization. No serialVersionUID
 * is declared, so the default one follows the class's fields and members, and changing them
 * changes it.
 */
public class YwwczlryBean implements Serializable {

    @SerializedName("bh")
    private Long bh;
    /**
     * The list screen sends its search text under this same key, xm, in the request query.
     */
    @SerializedName("xm")
    private String xm;
    @SerializedName("jtdh")
    private String jtdh;
    @SerializedName("bmch")
    private String bmch;
    @SerializedName("xp")
    private String xp;
    /**
     * Kept as a String, so Gson stores whatever text the server sends here without parsing it.
     */
    @SerializedName("csrq")
    private String csrq;
    @SerializedName("zjhm")
    private String zjhm;
    @SerializedName("lxdh")
    private String lxdh;
    @SerializedName("sg")
    private String sg;
    @SerializedName("hjdz")
    private String hjdz;
    @SerializedName("hjdzGajg")
    private String hjdzGajg;
    @SerializedName("hjdzDzmc")
    private String hjdzDzmc;
    /**
     * The fields in this group, from hjdShenQhdm through hjdXzQhdm, are independent nullable
     * strings; Gson leaves any key absent from the response as null.
     */
    @SerializedName("hjdShenQhdm")
    private String hjdShenQhdm;
    @SerializedName("hjdShiQhdm")
    private String hjdShiQhdm;
    @SerializedName("hjdQxQhdm")
    private String hjdQxQhdm;
    @SerializedName("hjdSqQhdm")
    private String hjdSqQhdm;
    @SerializedName("hjdXzQhdm")
    private String hjdXzQhdm;
    /**
     * The jzd group mirrors the hjd group field by field with separate JSON keys, so both groups
     * must be changed together to stay parallel.
     */
    @SerializedName("jzdShenQhdm")
    private String jzdShenQhdm;
    @SerializedName("jzdShiQhdm")
    private String jzdShiQhdm;
    @SerializedName("jzdQxQhdm")
    private String jzdQxQhdm;
    @SerializedName("jzdSqQhdm")
    private String jzdSqQhdm;
    @SerializedName("jzdXzQhdm")
    private String jzdXzQhdm;
    @SerializedName("jggjdqdm")
    private String jggjdqdm;
    @SerializedName("ysdabh")
    private String ysdabh;
    /**
     * Boxed Long like bh, so a missing or null JSON value stays null instead of becoming 0;
     * callers must check it before unboxing.
     */
    @SerializedName("yjztbh")
    private Long yjztbh;
    @SerializedName("ssjwq")
    private String ssjwq;
    @SerializedName("sjjzd")
    private String sjjzd;
    @SerializedName("sjjzdGajg")
    private String sjjzdGajg;
    @SerializedName("sjjzdDzmc")
    private String sjjzdDzmc;
    @SerializedName("gzdwDwmc")
    private String gzdwDwmc;
    @SerializedName("sfYfmjz")
    private String sfYfmjz;

    /**
     * Returns null when the response had no bh, so unboxing to long without a check throws a
     * NullPointerException.
     */
    public Long getBh() {
        return bh;
    }

    public void setBh(Long bh) {
        this.bh = bh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getJtdh() {
        return jtdh;
    }

    public void setJtdh(String jtdh) {
        this.jtdh = jtdh;
    }

    public String getBmch() {
        return bmch;
    }

    public void setBmch(String bmch) {
        this.bmch = bmch;
    }

    public String getXp() {
        return xp;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public String getHjdz() {
        return hjdz;
    }

    public void setHjdz(String hjdz) {
        this.hjdz = hjdz;
    }

    public String getHjdzGajg() {
        return hjdzGajg;
    }

    public void setHjdzGajg(String hjdzGajg) {
        this.hjdzGajg = hjdzGajg;
    }

    public String getHjdzDzmc() {
        return hjdzDzmc;
    }

    public void setHjdzDzmc(String hjdzDzmc) {
        this.hjdzDzmc = hjdzDzmc;
    }

    public String getHjdShenQhdm() {
        return hjdShenQhdm;
    }

    public void setHjdShenQhdm(String hjdShenQhdm) {
        this.hjdShenQhdm = hjdShenQhdm;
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

    public String getHjdSqQhdm() {
        return hjdSqQhdm;
    }

    public void setHjdSqQhdm(String hjdSqQhdm) {
        this.hjdSqQhdm = hjdSqQhdm;
    }

    public String getHjdXzQhdm() {
        return hjdXzQhdm;
    }

    public void setHjdXzQhdm(String hjdXzQhdm) {
        this.hjdXzQhdm = hjdXzQhdm;
    }

    public String getJzdShenQhdm() {
        return jzdShenQhdm;
    }

    public void setJzdShenQhdm(String jzdShenQhdm) {
        this.jzdShenQhdm = jzdShenQhdm;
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

    public String getJzdSqQhdm() {
        return jzdSqQhdm;
    }

    public void setJzdSqQhdm(String jzdSqQhdm) {
        this.jzdSqQhdm = jzdSqQhdm;
    }

    public String getJzdXzQhdm() {
        return jzdXzQhdm;
    }

    public void setJzdXzQhdm(String jzdXzQhdm) {
        this.jzdXzQhdm = jzdXzQhdm;
    }

    public String getJggjdqdm() {
        return jggjdqdm;
    }

    public void setJggjdqdm(String jggjdqdm) {
        this.jggjdqdm = jggjdqdm;
    }

    public String getYsdabh() {
        return ysdabh;
    }

    public void setYsdabh(String ysdabh) {
        this.ysdabh = ysdabh;
    }

    /**
     * Also nullable; same unboxing rule as getBh.
     */
    public Long getYjztbh() {
        return yjztbh;
    }

    public void setYjztbh(Long yjztbh) {
        this.yjztbh = yjztbh;
    }

    public String getSsjwq() {
        return ssjwq;
    }

    public void setSsjwq(String ssjwq) {
        this.ssjwq = ssjwq;
    }

    public String getSjjzd() {
        return sjjzd;
    }

    public void setSjjzd(String sjjzd) {
        this.sjjzd = sjjzd;
    }

    public String getSjjzdGajg() {
        return sjjzdGajg;
    }

    public void setSjjzdGajg(String sjjzdGajg) {
        this.sjjzdGajg = sjjzdGajg;
    }

    public String getSjjzdDzmc() {
        return sjjzdDzmc;
    }

    public void setSjjzdDzmc(String sjjzdDzmc) {
        this.sjjzdDzmc = sjjzdDzmc;
    }

    public String getGzdwDwmc() {
        return gzdwDwmc;
    }

    public void setGzdwDwmc(String gzdwDwmc) {
        this.gzdwDwmc = gzdwDwmc;
    }

    /**
     * Returned as the raw string from the response, with no conversion to a boolean.
     */
    public String getSfYfmjz() {
        return sfYfmjz;
    }

    public void setSfYfmjz(String sfYfmjz) {
        this.sfYfmjz = sfYfmjz;
    }
}
