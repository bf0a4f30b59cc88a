/*
 * Carries one record whose fields map to JSON keys through Gson SerializedName annotations, each
 * key spelled exactly like its field. Besides plain getters and setters it has a constructor that
 * fills only dm and mc. It also has getCode and getName, which read those same two fields, so the
 * record can be used as a code and name pair. The only field without an annotation, isChoice, is
 * read through isChoice() and written through setChoice().
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so every field type it holds has to be serializable too; at present all
 * fields are String, int or boolean.
 */
public class ZiDianEntity implements Serializable {
    /**
     * The JSON key is fixed by the annotation string, not the field name. Renaming a Java field
     * keeps its key as long as the annotation is left alone, while editing the string changes
     * which key Gson reads and writes.
     */
    @SerializedName("bfCx")
    private String bfCx;
    @SerializedName("bfCxMc")
    private String bfCxMc;
    @SerializedName("bfLx")
    private String bfLx;
    @SerializedName("bfLxMc")
    private String bfLxMc;
    @SerializedName("bh")
    private String bh;
    @SerializedName("bz")
    private String bz;
    /**
     * ckBh here and ckbh below are two distinct fields bound to keys that differ only in case.
     * Gson matches keys case-sensitively, so each key fills only its own field, and neither getter
     * falls back to the other.
     */
    @SerializedName("ckBh")
    private String ckBh;
    @SerializedName("ckbh")
    private String ckbh;
    @SerializedName("ckmc")
    private String ckmc;
    @SerializedName("dlsj")
    private String dlsj;
    @SerializedName("dm")
    private String dm;
    @SerializedName("dpBh")
    private String dpBh;
    @SerializedName("dwdm")
    private String dwdm;
    @SerializedName("dwmc")
    private String dwmc;
    @SerializedName("hxpMc")
    private String hxpMc;
    /**
     * Has no SerializedName, but Gson still reads and writes non-transient fields by default, so
     * this one appears under the key isChoice. Its setter is named setChoice, so bean tools see a
     * property called choice.
     */
    private boolean isChoice;
    @SerializedName("jssj")
    private String jssj;
    @SerializedName("kssj")
    private String kssj;
    @SerializedName("mbwMc")
    private String mbwMc;
    @SerializedName("mc")
    private String mc;
    @SerializedName("notice")
    private String notice;
    @SerializedName("qybh")
    private String qybh;
    @SerializedName("sjLx")
    private String sjLx;
    @SerializedName("time")
    private String time;
    /**
     * The only int field: when the key is absent from the JSON it stays 0, so a missing count and
     * a count of zero look the same.
     */
    @SerializedName("unReadCount")
    private int unReadCount;
    @SerializedName("username")
    private String username;
    @SerializedName("yhBrdhhm")
    private String yhBrdhhm;
    @SerializedName("yhShdw")
    private String yhShdw;
    @SerializedName("yhXm")
    private String yhXm;
    @SerializedName("ywLx")
    private String ywLx;
    @SerializedName("ywMc")
    private String ywMc;
    @SerializedName("ywSl")
    private String ywSl;
    @SerializedName("zddm")
    private String zddm;
    @SerializedName("zdmc")
    private String zdmc;
    @SerializedName("zfSl")
    private String zfSl;
    @SerializedName("zqBh")
    private String zqBh;
    @SerializedName("zzdj")
    private String zzdj;
    @SerializedName("zzpf")
    private String zzpf;
    @SerializedName("id")
    private String id;

    /**
     * Needed because declaring the two-argument constructor removes the implicit default. Gson
     * uses a no-argument constructor when one exists, and every field then starts as null, 0 or
     * false.
     */
    public ZiDianEntity() {}

    public String getBfCx() {
        return this.bfCx;
    }

    public String getBfCxMc() {
        return this.bfCxMc;
    }

    public String getBfLx() {
        return this.bfLx;
    }

    public String getBfLxMc() {
        return this.bfLxMc;
    }

    public String getBh() {
        return this.bh;
    }

    public String getBz() {
        return this.bz;
    }

    public String getCkBh() {
        return this.ckBh;
    }

    public String getCkbh() {
        return this.ckbh;
    }

    public String getCkmc() {
        return this.ckmc;
    }

    /**
     * A dictionary record's code and name are its dm and mc (see getName).
     */
    public String getCode() {
        return this.dm;
    }

    public String getDlsj() {
        return this.dlsj;
    }

    public String getDm() {
        return this.dm;
    }

    public String getDpBh() {
        return this.dpBh;
    }

    public String getDwdm() {
        return this.dwdm;
    }

    public String getDwmc() {
        return this.dwmc;
    }

    public String getHxpMc() {
        return this.hxpMc;
    }

    public String getId() {
        return this.id;
    }

    public String getJssj() {
        return this.jssj;
    }

    public String getKssj() {
        return this.kssj;
    }

    public String getMbwMc() {
        return this.mbwMc;
    }

    public String getMc() {
        return this.mc;
    }

    /**
     * Reads the same field as getMc. setMc and the two-argument constructor are the only ways to
     * change what it returns.
     */
    public String getName() {
        return this.mc;
    }

    public String getNotice() {
        return this.notice;
    }

    public String getQybh() {
        return this.qybh;
    }

    public String getSjLx() {
        return this.sjLx;
    }

    public String getTime() {
        return this.time;
    }

    public int getUnReadCount() {
        return this.unReadCount;
    }

    public String getUsername() {
        return this.username;
    }

    public String getYhBrdhhm() {
        return this.yhBrdhhm;
    }

    public String getYhShdw() {
        return this.yhShdw;
    }

    public String getYhXm() {
        return this.yhXm;
    }

    public String getYwLx() {
        return this.ywLx;
    }

    public String getYwMc() {
        return this.ywMc;
    }

    public String getYwSl() {
        return this.ywSl;
    }

    public String getZddm() {
        return this.zddm;
    }

    public String getZdmc() {
        return this.zdmc;
    }

    public String getZfSl() {
        return this.zfSl;
    }

    public String getZqBh() {
        return this.zqBh;
    }

    public String getZzdj() {
        return this.zzdj;
    }

    public String getZzpf() {
        return this.zzpf;
    }

    public boolean isChoice() {
        return this.isChoice;
    }

    public void setBfCx(String bfCx) {
        this.bfCx = bfCx;
    }

    public void setBfCxMc(String bfCxMc) {
        this.bfCxMc = bfCxMc;
    }

    public void setBfLx(String bfLx) {
        this.bfLx = bfLx;
    }

    public void setBfLxMc(String bfLxMc) {
        this.bfLxMc = bfLxMc;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setCkBh(String ckBh) {
        this.ckBh = ckBh;
    }

    public void setCkbh(String ckbh) {
        this.ckbh = ckbh;
    }

    public void setCkmc(String ckmc) {
        this.ckmc = ckmc;
    }

    public void setDlsj(String dlsj) {
        this.dlsj = dlsj;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public void setDpBh(String dpBh) {
        this.dpBh = dpBh;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setHxpMc(String hxpMc) {
        this.hxpMc = hxpMc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setMbwMc(String mbwMc) {
        this.mbwMc = mbwMc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setQybh(String qybh) {
        this.qybh = qybh;
    }

    public void setSjLx(String sjLx) {
        this.sjLx = sjLx;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYhBrdhhm(String yhBrdhhm) {
        this.yhBrdhhm = yhBrdhhm;
    }

    public void setYhShdw(String yhShdw) {
        this.yhShdw = yhShdw;
    }

    public void setYhXm(String yhXm) {
        this.yhXm = yhXm;
    }

    public void setYwLx(String ywLx) {
        this.ywLx = ywLx;
    }

    public void setYwMc(String ywMc) {
        this.ywMc = ywMc;
    }

    public void setYwSl(String ywSl) {
        this.ywSl = ywSl;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public void setZfSl(String zfSl) {
        this.zfSl = zfSl;
    }

    public void setZqBh(String zqBh) {
        this.zqBh = zqBh;
    }

    public void setZzdj(String zzdj) {
        this.zzdj = zzdj;
    }

    public void setZzpf(String zzpf) {
        this.zzpf = zzpf;
    }

    /**
     * Fills only dm and mc; every other field stays null, unReadCount 0 and isChoice false. For
     * example, new ZiDianEntity("01", "A") gives getCode() "01" and getName() "A", while getId()
     * returns null.
     */
    public ZiDianEntity(String dm, String mc) {
        this.dm = dm;
        this.mc = mc;
    }
}
