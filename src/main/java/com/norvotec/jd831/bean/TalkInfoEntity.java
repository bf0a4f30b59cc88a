/*
 * Holds the full detail of one talk record as a mutable bean. Every field starts null and is
 * filled through its setter, or by a deserializer writing the fields directly, then read back
 * through the matching getter. Most values are plain Strings. The signature, attachment lists, nr
 * entries and the two coded fields are nested SendFileEntity, NrBean and CodeNameEntity objects.
 * No member calls another, so no call order is required and each getter returns whatever was last
 * stored.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape and adding or
 * renaming a field changes it. Java serialization of an instance also needs every non-null
 * SendFileEntity, NrBean and CodeNameEntity it holds to be Serializable, otherwise
 * NotSerializableException is thrown.
 */
public class TalkInfoEntity implements Serializable {
    /**
     * Kept as a String, so a check has to compare text, e.g. "1".equals(getApproval()); a null
     * value must count as not allowed.
     */
    private String approval;// 	当前用户ID-是否可提交（0:否, 1;可以）
    private String bh;// 	谈话编号
    private String bz;//备注	备注
    /**
     * A single SendFileEntity, while thfj, thzp and xdth hold lists of the same type.
     */
    private SendFileEntity dzqm;//	电子签名	电子签名
    private String gzrybh;// 	工作人员编号
    private String gzryxm;// 	工作人员姓名
    /**
     * Coordinates are text here; convert with Double.parseDouble before any arithmetic, and check
     * for null first, since parseDouble(null) throws NullPointerException.
     */
    private String lat;// 	纬度
    private String lng;// 	经度
    /**
     * Already a list of NrBean, whereas TalkListEntity carries nr as a raw String, so moving data
     * between the two needs a parse step. Stays null until set.
     */
    private List<NrBean> nr;
    private String quQhdm;// 	区/县区划代码
    private String quQhmc;// 	区/县区划名称
    private String shengQhdm;// 	省区划代码
    private String shengQhmc;// 	省区划名称
    private String shiQhdm;// 	市/区划代码
    private String shiQhmc;// 	市/区划名称
    private String thdd;// 	谈话地点
    private List<SendFileEntity> thfj;
    /**
     * An object rather than a String, so readers must null-check it before reaching its parts;
     * thlx works the same way.
     */
    private CodeNameEntity thfs;
    private String thgy;// 	谈话工具
    private CodeNameEntity thlx;
    /**
     * Time is stored as text and no format is enforced here; zqKssj and zqJssj are handled the
     * same way.
     */
    private String thsj;// 	谈话时间
    private List<SendFileEntity> thzp;
    /**
     * Pins the JSON key to "xdth" regardless of any Gson naming policy, so renaming the Java field
     * keeps the wire key.
     */
    @SerializedName("xdth")
    private List<SendFileEntity> xdth;
    private String xyrbh;// 	嫌疑人编码
    private String xyrxm;// 	嫌疑人姓名
    private String xzQhdm;// 	乡镇/街道区划代码
    private String xzQhmc;// 	乡镇/街道区划名称
    private String yjztbh;// 	研判状态编号
    private String yjztmc;// 	研判状态名称
    private String zq;// 	周期
    private String zqBh;// 	周期编号
    /**
     * Start and end of the period are separate strings; nothing here checks that the start comes
     * before the end.
     */
    private String zqJssj;// 	周期结束时间
    private String zqKssj;// 	周期开始时间

    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public SendFileEntity getDzqm() {
        return dzqm;
    }

    public String getGzrybh() {
        return gzrybh;
    }

    public String getGzryxm() {
        return gzryxm;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     * Returns null when nr was never set.
     */
    public List<NrBean> getNr() {
        return nr;
    }

    public String getQuQhdm() {
        return quQhdm;
    }

    public String getQuQhmc() {
        return quQhmc;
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

    public String getThdd() {
        return thdd;
    }

    public List<SendFileEntity> getThfj() {
        return thfj;
    }

    public CodeNameEntity getThfs() {
        return thfs;
    }

    public String getThgy() {
        return thgy;
    }

    public CodeNameEntity getThlx() {
        return thlx;
    }

    public String getThsj() {
        return thsj;
    }

    public List<SendFileEntity> getThzp() {
        return thzp;
    }

    /**
     * Same sharing rule as getNr: the caller gets the live list or null.
     */
    public List<SendFileEntity> getXdth() {
        return xdth;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXyrxm() {
        return xyrxm;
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

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDzqm(SendFileEntity dzqm) {
        this.dzqm = dzqm;
    }

    public void setGzrybh(String gzrybh) {
        this.gzrybh = gzrybh;
    }

    public void setGzryxm(String gzryxm) {
        this.gzryxm = gzryxm;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here as well.
     */
    public void setNr(List<NrBean> nr) {
        this.nr = nr;
    }

    public void setQuQhdm(String quQhdm) {
        this.quQhdm = quQhdm;
    }

    public void setQuQhmc(String quQhmc) {
        this.quQhmc = quQhmc;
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

    public void setThdd(String thdd) {
        this.thdd = thdd;
    }

    public void setThfj(List<SendFileEntity> thfj) {
        this.thfj = thfj;
    }

    public void setThfs(CodeNameEntity thfs) {
        this.thfs = thfs;
    }

    public void setThgy(String thgy) {
        this.thgy = thgy;
    }

    public void setThlx(CodeNameEntity thlx) {
        this.thlx = thlx;
    }

    public void setThsj(String thsj) {
        this.thsj = thsj;
    }

    public void setThzp(List<SendFileEntity> thzp) {
        this.thzp = thzp;
    }

    public void setXdth(List<SendFileEntity> xdth) {
        this.xdth = xdth;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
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
