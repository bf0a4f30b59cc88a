/*
 * A Serializable bean holding one record's region, location, people, content and attachment
 * fields, each with a plain getter/setter pair that stores or returns the exact reference. No
 * method derives one field from another or checks a value. Files arrive as a single SendFileEntity
 * in dzqm and as lists in sp and zp, while lx and shzt are CodeNameEntity objects. It shares the
 * region, period and staff fields with UrineInfoEntity, but adds the hcnr/hcsj, jfnr/jfsj and
 * zfnr/zfsj text fields, and keeps location both as jwd and as separate lat and lng.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 走访详情
 */
public class VisitInfoEntity implements Serializable {
    private String approval;
    private String bh;
    private String dz;//走访地址
    /**
     * dzqm is one SendFileEntity, not a list, so it holds at most a single file and is null when
     * none was set; for Java serialization its class must be serializable.
     */
    private SendFileEntity dzqm;//签名
    private String gzrybh;//工作人员编号
    private String gzryxm;//工作人员姓名
    private String hcnr;
    private String hcsj;
    private String jfnr;
    private String jfsj;
    /**
     * jwd, lat and lng are independent strings; setting one never updates the others, so code that
     * writes a location must set every form it later reads.
     */
    private String jwd;//经纬度
    private String lat;//纬度
    private String lng;//经度
    private CodeNameEntity lx;//走访类型
    private String quQhdm;//区行政区代码
    private String quQhmc;//区行政区名称
    private String qzlj;
    private String shengQhdm;//省行政区代码
    private String shengQhmc;//省行政区名称
    private String shiQhdm;//市行政区代码
    private String shiQhmc;//市行政区名称
    /**
     * shzt and lx are nested objects that stay null until set, so check them before reading their
     * contents.
     */
    private CodeNameEntity shzt;//审核状态
    /**
     * sp and zp are null until set, which differs from an empty list, so iterating code must
     * handle both.
     */
    private List<SendFileEntity> sp;//视频
    private String tbdw;//填报单位
    private String tbrbh;//填报人编号
    private String xyrbh;
    private String xzQhdm;//行政区代码
    private String xzQhmc;//行政区名称
    /**
     * yc is stored as text with no conversion, so null and an empty string remain distinct values
     * here.
     */
    private String yc;//异常
    private String yjztbh;
    private String yjztmc;
    private String zfnr;//走访内容
    /**
     * hcsj, jfsj, zfsj, zqKssj and zqJssj are kept as raw strings; no parsing, format check or
     * ordering check happens in this class.
     */
    private String zfsj;//走访时间
    private List<SendFileEntity> zp;//走访照片
    private String zq;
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

    /**
     * Returns the stored object itself, so changes made through it alter this entity.
     */
    public SendFileEntity getDzqm() {
        return dzqm;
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

    /**
     * Returns the stored list itself, not a copy; the same holds for getZp.
     */
    public List<SendFileEntity> getSp() {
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

    public String getZfnr() {
        return zfnr;
    }

    public String getZfsj() {
        return zfsj;
    }

    public List<SendFileEntity> getZp() {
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

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    /**
     * Keeps the given reference; passing null clears the field.
     */
    public void setDzqm(SendFileEntity dzqm) {
        this.dzqm = dzqm;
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

    /**
     * Stores the caller's list reference, so later changes to that list are visible here; the same
     * holds for setZp.
     */
    public void setSp(List<SendFileEntity> sp) {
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

    /**
     * Any string, including null or empty, is stored unchanged.
     */
    public void setYc(String yc) {
        this.yc = yc;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public void setZfnr(String zfnr) {
        this.zfnr = zfnr;
    }

    public void setZfsj(String zfsj) {
        this.zfsj = zfsj;
    }

    public void setZp(List<SendFileEntity> zp) {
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
