/*
 * A flat bean for one list row, shaped like UrineInfoEntity but with the attachment groups bg, sp
 * and qtFj typed as String instead of lists of file objects. It has no tzd, lng, lat, bphBx,
 * jcryxm or phdPj, and adds a zjwc field. Gson maps JSON keys to these fields by name, so keys
 * absent from the JSON leave object fields null and jhLx at 0. It does not implement Serializable,
 * so unlike UrineInfoEntity it cannot go through Java serialization as is.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

public class UrineListEntity {
    private String approval;
    /**
     * bg, sp and qtFj are plain strings here, so a JSON array or object sent under those keys
     * makes Gson fail with a JsonSyntaxException instead of filling them.
     */
    private String bg;
    private String bh;
    private String bz;
    private String dz;
    /**
     * fs, jg, lx and scLx are built by Gson from nested JSON objects; a missing key or JSON null
     * leaves them null, so read them only after a null check.
     */
    private CodeNameEntity fs;
    private String gzrybh;
    private String gzryxm;
    private CodeNameEntity jg;
    /**
     * Gson does not set a primitive field from a JSON null, so a missing key or null leaves jhLx
     * at 0, indistinguishable from a real 0.
     */
    private int jhLx;
    private CodeNameEntity lx;//尿检类型
    private String qtFj;
    private String quQhdm;//区行政区代码
    private String quQhmc;//区行政区名称
    private CodeNameEntity scLx;
    private String shengQhdm;//省行政区代码
    private String shengQhmc;//省行政区名称
    private String shiQhdm;//市行政区代码
    private String shiQhmc;//市行政区名称
    private String sj;
    private String sp;
    private String xyrbh;
    private String xzQhdm;
    private String xzQhmc;
    private String yjztbh;
    private String yjztmc;
    /**
     * The annotation names the same key as the field, so the JSON key stays "zjwc" even if the
     * Java field is renamed.
     */
    @SerializedName("zjwc")
    private String zjwc;
    private String zq;
    private String zqBh;
    private String zqJssj;
    private String zqKssj;

    public String getApproval() {
        return approval;
    }

    public String getBg() {
        return bg;
    }

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getDz() {
        return dz;
    }

    public CodeNameEntity getFs() {
        return fs;
    }

    public String getGzrybh() {
        return gzrybh;
    }

    public String getGzryxm() {
        return gzryxm;
    }

    public CodeNameEntity getJg() {
        return jg;
    }

    public int getJhLx() {
        return jhLx;
    }

    public CodeNameEntity getLx() {
        return lx;
    }

    public String getQtFj() {
        return qtFj;
    }

    public String getQuQhdm() {
        return quQhdm;
    }

    public String getQuQhmc() {
        return quQhmc;
    }

    public CodeNameEntity getScLx() {
        return scLx;
    }

    public String getShengQhdm() {
        return shengQhdm;
    }

    public String getShengQhmc() {
        return shengQhmc;
    }

    public String getShiQhdm() {
        return shiQhdm;
    }

    public String getShiQhmc() {
        return shiQhmc;
    }

    public String getSj() {
        return sj;
    }

    public String getSp() {
        return sp;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXzQhdm() {
        return xzQhdm;
    }

    public String getXzQhmc() {
        return xzQhmc;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public String getYjztmc() {
        return yjztmc;
    }

    /**
     * Returns null when the parsed JSON carried no zjwc key.
     */
    public String getZjwc() {
        return zjwc;
    }

    public String getZq() {
        return zq;
    }

    public String getZqBh() {
        return zqBh;
    }

    public String getZqJssj() {
        return zqJssj;
    }

    public String getZqKssj() {
        return zqKssj;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    /**
     * Stores the string as given with no parsing; unlike UrineInfoEntity.setBg, no file objects
     * are held here.
     */
    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setFs(CodeNameEntity fs) {
        this.fs = fs;
    }

    public void setGzrybh(String gzrybh) {
        this.gzrybh = gzrybh;
    }

    public void setGzryxm(String gzryxm) {
        this.gzryxm = gzryxm;
    }

    public void setJg(CodeNameEntity jg) {
        this.jg = jg;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced.
     */
    public void setJhLx(int jhLx) {
        this.jhLx = jhLx;
    }

    public void setLx(CodeNameEntity lx) {
        this.lx = lx;
    }

    public void setQtFj(String qtFj) {
        this.qtFj = qtFj;
    }

    public void setQuQhdm(String quQhdm) {
        this.quQhdm = quQhdm;
    }

    public void setQuQhmc(String quQhmc) {
        this.quQhmc = quQhmc;
    }

    public void setScLx(CodeNameEntity scLx) {
        this.scLx = scLx;
    }

    public void setShengQhdm(String shengQhdm) {
        this.shengQhdm = shengQhdm;
    }

    public void setShengQhmc(String shengQhmc) {
        this.shengQhmc = shengQhmc;
    }

    public void setShiQhdm(String shiQhdm) {
        this.shiQhdm = shiQhdm;
    }

    public void setShiQhmc(String shiQhmc) {
        this.shiQhmc = shiQhmc;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setXzQhdm(String xzQhdm) {
        this.xzQhdm = xzQhdm;
    }

    public void setXzQhmc(String xzQhmc) {
        this.xzQhmc = xzQhmc;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public void setZjwc(String zjwc) {
        this.zjwc = zjwc;
    }

    public void setZq(String zq) {
        this.zq = zq;
    }

    public void setZqBh(String zqBh) {
        this.zqBh = zqBh;
    }

    public void setZqJssj(String zqJssj) {
        this.zqJssj = zqJssj;
    }

    public void setZqKssj(String zqKssj) {
        this.zqKssj = zqKssj;
    }
}
