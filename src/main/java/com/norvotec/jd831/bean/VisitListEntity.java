/*
 * Holds one row of a visit list as a flat, mutable record with a no-argument constructor, private
 * fields and one plain getter and setter per field, with no logic between them. Every value is a
 * String except lx and shzt, which hold CodeNameEntity objects. All fields start as null and stay
 * null until a setter runs, so any getter can return null. No field carries a serialization
 * annotation, so a reflection-based mapper such as Gson binds each one by its exact Java name.
 */
package com.norvotec.jd831.bean;

/**
 * Does not implement java.io.Serializable, unlike WFFZDetailsEntity and WeiFanShiEntity, so an
 * instance cannot be handed to code that requires a Serializable value.
 */
public class VisitListEntity {
    private String approval;
    private String bh;
    private String dz;
    private String gzrybh;
    private String gzryxm;
    private String hcnr;
    private String hcsj;
    private String jfnr;
    private String jfsj;
    /**
     * jwd, lat and lng are three separate Strings, and no setter derives one from the others, so
     * writing lat or lng leaves jwd as it was, and the reverse.
     */
    private String jwd;
    private String lat;
    private String lng;
    /**
     * getLx hands back the stored reference rather than a copy, so the caller and this entity
     * share the same CodeNameEntity instance.
     */
    private CodeNameEntity lx;
    /**
     * Each Qhdm field has a Qhmc partner (qu, sheng, shi, xz), and the setters keep no link
     * between a pair, so updating one side alone leaves the other unchanged.
     */
    private String quQhdm;
    private String quQhmc;
    private String qzlj;
    private String shengQhdm;
    private String shengQhmc;
    private String shiQhdm;
    private String shiQhmc;
    /**
     * Setting shzt has no effect on lx, or the reverse, even though both share the CodeNameEntity
     * type.
     */
    private CodeNameEntity shzt;
    private String sp;
    private String tbdw;
    private String tbrbh;
    private String xyrbh;
    private String xzQhdm;
    private String xzQhmc;
    private String yc;
    /**
     * yjztbh and yjztmc are also set independently, in the same way as the region pairs above.
     */
    private String yjztbh;
    private String yjztmc;
    private String zfsj;
    private String zjwc;
    private String zp;
    private String zq;
    /**
     * zq and its three zq-prefixed companions are four unrelated fields as far as this class goes,
     * and because both zqKssj and zqJssj are plain Strings, nothing checks or orders one against
     * the other.
     */
    private String zqBh;
    private String zqJssj;
    private String zqKssj;

    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
    }

    public String getDz() {
        return dz;
    }

    public String getGzrybh() {
        return gzrybh;
    }

    public String getGzryxm() {
        return gzryxm;
    }

    public String getHcnr() {
        return hcnr;
    }

    public String getHcsj() {
        return hcsj;
    }

    public String getJfnr() {
        return jfnr;
    }

    public String getJfsj() {
        return jfsj;
    }

    public String getJwd() {
        return jwd;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public CodeNameEntity getLx() {
        return lx;
    }

    public String getQuQhdm() {
        return quQhdm;
    }

    public String getQuQhmc() {
        return quQhmc;
    }

    public String getQzlj() {
        return qzlj;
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

    public CodeNameEntity getShzt() {
        return shzt;
    }

    public String getSp() {
        return sp;
    }

    public String getTbdw() {
        return tbdw;
    }

    public String getTbrbh() {
        return tbrbh;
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

    public String getYc() {
        return yc;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public String getYjztmc() {
        return yjztmc;
    }

    public String getZfsj() {
        return zfsj;
    }

    public String getZjwc() {
        return zjwc;
    }

    public String getZp() {
        return zp;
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

    /**
     * Setters store the argument as given, including null or an empty string, with no trimming or
     * checks, and the same holds for every setter below.
     */
    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setGzrybh(String gzrybh) {
        this.gzrybh = gzrybh;
    }

    public void setGzryxm(String gzryxm) {
        this.gzryxm = gzryxm;
    }

    public void setHcnr(String hcnr) {
        this.hcnr = hcnr;
    }

    public void setHcsj(String hcsj) {
        this.hcsj = hcsj;
    }

    public void setJfnr(String jfnr) {
        this.jfnr = jfnr;
    }

    public void setJfsj(String jfsj) {
        this.jfsj = jfsj;
    }

    public void setJwd(String jwd) {
        this.jwd = jwd;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLx(CodeNameEntity lx) {
        this.lx = lx;
    }

    public void setQuQhdm(String quQhdm) {
        this.quQhdm = quQhdm;
    }

    public void setQuQhmc(String quQhmc) {
        this.quQhmc = quQhmc;
    }

    public void setQzlj(String qzlj) {
        this.qzlj = qzlj;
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

    public void setShzt(CodeNameEntity shzt) {
        this.shzt = shzt;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public void setTbrbh(String tbrbh) {
        this.tbrbh = tbrbh;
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

    public void setYc(String yc) {
        this.yc = yc;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public void setZfsj(String zfsj) {
        this.zfsj = zfsj;
    }

    public void setZjwc(String zjwc) {
        this.zjwc = zjwc;
    }

    public void setZp(String zp) {
        this.zp = zp;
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
