/*
 * A mutable record of one entry, kept as a Serializable bean that can be handed between components
 * as a whole. It holds no logic, validation or conversion. Each value is read and written through
 * a plain getter/setter pair that stores or returns the exact reference given, so nothing here
 * enforces required fields or formats. Compared with UrineListEntity, it carries its attachment
 * groups as List<SendFileEntity> rather than String, and adds bphBx, jcryxm, phdPj, tzd, lng and
 * lat while lacking zjwc.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the CodeNameEntity and SendFileEntity members too, so when those
 * members are non-null their classes must also implement Serializable, or writing the object
 * throws NotSerializableException.
 */
public class UrineInfoEntity implements Serializable {

    /**
     * fs, jg, scLx and lx are nested CodeNameEntity objects rather than strings, so each may be
     * null on its own and must be checked before its contents are read.
     */
    private CodeNameEntity fs;
    private CodeNameEntity jg;
    /**
     * zqKssj, zqJssj and sj are kept as raw strings; nothing in this class parses them or checks
     * their order, so any comparison or formatting is left to callers.
     */
    private String zqKssj;
    private String sj;
    private String quQhmc;
    private String bh;
    private CodeNameEntity scLx;
    private String gzrybh;
    private String shengQhmc;
    private String bphBx;
    private String xyrbh;
    private String dz;
    private String zqBh;
    private String shiQhmc;
    private String approval;
    private String zqJssj;
    private String gzryxm;
    private String jcryxm;
    private String shiQhdm;
    private String zq;
    private String shengQhdm;
    private String phdPj;
    private CodeNameEntity lx;//尿检类型
    private String xzQhmc;//行政区名称
    private String xzQhdm;//行政区代码
    private String quQhdm;//区行政区代码
    /**
     * Each of the four attachment lists is null until set, which is not the same as empty, so code
     * that iterates them must handle both cases.
     */
    private List<SendFileEntity> bg;//报告文件
    private List<SendFileEntity> sp;//视频
    private List<SendFileEntity> tzd;//通知单
    private List<SendFileEntity> qtFj;//其他附件
    private String bz;//备注信息
    /**
     * lng and lat are strings with no range check, so a value outside -180..180 or -90..90, or a
     * non-numeric one, passes through unchanged until some caller parses it.
     */
    private String lng;//经度
    private String lat;//纬度
    /**
     * jhLx is a primitive int, so an instance that never had it set reads 0, and that cannot be
     * told apart from an explicitly stored 0.
     */
    private int jhLx;
    private String yjztbh;
    private String yjztmc;

    public String getApproval() {
        return approval;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this entity.
     */
    public List<SendFileEntity> getBg() {
        return bg;
    }

    public String getBh() {
        return bh;
    }

    public String getBphBx() {
        return bphBx;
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

    public String getJcryxm() {
        return jcryxm;
    }

    public CodeNameEntity getJg() {
        return jg;
    }

    public int getJhLx() {
        return jhLx;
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

    public String getPhdPj() {
        return phdPj;
    }

    public List<SendFileEntity> getQtFj() {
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

    public List<SendFileEntity> getSp() {
        return sp;
    }

    public List<SendFileEntity> getTzd() {
        return tzd;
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
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears the field.
     */
    public void setBg(List<SendFileEntity> bg) {
        this.bg = bg;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBphBx(String bphBx) {
        this.bphBx = bphBx;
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

    public void setJcryxm(String jcryxm) {
        this.jcryxm = jcryxm;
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

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLx(CodeNameEntity lx) {
        this.lx = lx;
    }

    public void setPhdPj(String phdPj) {
        this.phdPj = phdPj;
    }

    public void setQtFj(List<SendFileEntity> qtFj) {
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

    public void setSp(List<SendFileEntity> sp) {
        this.sp = sp;
    }

    public void setTzd(List<SendFileEntity> tzd) {
        this.tzd = tzd;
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
