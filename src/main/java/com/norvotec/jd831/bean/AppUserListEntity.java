/*
 * Holds one user record as plain fields with accessors. Only getGlryxm adds logic, returning a
 * fixed placeholder text when the stored value is null or empty. The other getters return fields
 * unchanged, and the setters store values without checks.
 */
package com.norvotec.jd831.bean;

import android.text.TextUtils;

public class AppUserListEntity {

    private String fzrdh;

    private String fzrxm;

    private String glrydh;

    private String glryxm;

    private String gzrydh;

    private String img;

    private String jssj;

    private String kssj;

    private String lastloginTime;

    /**
     * Primitive int, so a record that never had it set reads 0, not null.
     */
    private int rwzt;

    private String ryejzt;

    private String rylx;

    /**
     * Code-name pair kept beside the string ryejzt. The two are separate fields, and nothing here
     * links them.
     */
    private CodeNameEntity ryyjztEnum;

    /**
     * A sex value is held three ways: this string plus the CodeNameEntity fields sexEnum and xb,
     * each with its own accessors. None is derived from another, so readers must pick the one the
     * data source fills.
     */
    private String sex;

    private CodeNameEntity sexEnum;

    private String xdrydh;

    private String xm;

    private String xp;

    private String xxwzdStr;

    /**
     * Three related string fields stored independently; each setter touches only its own field.
     */
    private String xyrbh;
    private String xyrdh;
    private String xyrxm;

    private String ywbbh;


    private String ywsj;

    /**
     * Package-private, unlike the fields above, so code in this package can read or write yjzt and
     * xb directly without the accessors.
     */
    CodeNameEntity yjzt;

    CodeNameEntity xb;

    /**
     * Readable through getJD but has no setter, so it can only be assigned from inside this class
     * or by field-level reflection.
     */
    private String jd;


    public String getFzrdh() {
        return fzrdh;
    }

    public String getFzrxm() {
        return fzrxm;
    }

    public String getGlrydh() {
        return glrydh;
    }

    public String getGlryxm() {
        // TextUtils.isEmpty is true for both null and the empty string, so either yields the
        // placeholder. For example, setGlryxm("") followed by getGlryxm() returns the placeholder,
        // and the raw empty value cannot be read back through this getter.
        return TextUtils.isEmpty(glryxm) ? "无" : glryxm;
    }

    public String getGzrydh() {
        return gzrydh;
    }

    public String getImg() {
        return img;
    }

    public String getJD() {
        return jd;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getLastloginTime() {
        return lastloginTime;
    }

    public int getRwzt() {
        return rwzt;
    }

    public String getRyejzt() {
        return ryejzt;
    }

    public String getRylx() {
        return rylx;
    }

    public CodeNameEntity getRyyjztEnum() {
        return ryyjztEnum;
    }

    public String getSex() {
        return sex;
    }

    public CodeNameEntity getSexEnum() {
        return sexEnum;
    }

    public CodeNameEntity getXb() {
        return xb;
    }

    public String getXdrydh() {
        return xdrydh;
    }

    public String getXm() {
        return xm;
    }

    public String getXp() {
        return xp;
    }

    public String getXxwzdStr() {
        return xxwzdStr;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXyrdh() {
        return xyrdh;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public CodeNameEntity getYjzt() {
        return yjzt;
    }

    public String getYwbbh() {
        return ywbbh;
    }

    public String getYwsj() {
        return ywsj;
    }

    public void setFzrdh(String fzrdh) {
        this.fzrdh = fzrdh;
    }

    public void setFzrxm(String fzrxm) {
        this.fzrxm = fzrxm;
    }

    public void setGlrydh(String glrydh) {
        this.glrydh = glrydh;
    }

    public void setGlryxm(String glryxm) {
        this.glryxm = glryxm;
    }

    public void setGzrydh(String gzrydh) {
        this.gzrydh = gzrydh;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setLastloginTime(String lastloginTime) {
        this.lastloginTime = lastloginTime;
    }

    /**
     * Accepts any int, including negatives; no range is checked.
     */
    public void setRwzt(int rwzt) {
        this.rwzt = rwzt;
    }

    public void setRyejzt(String ryejzt) {
        this.ryejzt = ryejzt;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public void setRyyjztEnum(CodeNameEntity ryyjztEnum) {
        this.ryyjztEnum = ryyjztEnum;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSexEnum(CodeNameEntity sexEnum) {
        this.sexEnum = sexEnum;
    }

    public void setXb(CodeNameEntity xb) {
        this.xb = xb;
    }

    public void setXdrydh(String xdrydh) {
        this.xdrydh = xdrydh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public void setXxwzdStr(String xxwzdStr) {
        this.xxwzdStr = xxwzdStr;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setXyrdh(String xyrdh) {
        this.xyrdh = xyrdh;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
    }

    public void setYjzt(CodeNameEntity yjzt) {
        this.yjzt = yjzt;
    }

    public void setYwbbh(String ywbbh) {
        this.ywbbh = ywbbh;
    }

    public void setYwsj(String ywsj) {
        this.ywsj = ywsj;
    }

}
