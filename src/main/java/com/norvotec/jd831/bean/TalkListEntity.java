/*
 * Holds one talk as a row summary, field for field much like TalkInfoEntity, but with nr, thfj and
 * thzp as raw Strings instead of lists. It has no dzqm, thfs or xdth, and it adds zjwc. It does
 * not implement Serializable, so it cannot go through Java serialization as it is. All fields
 * start null and are read and written only through plain getter and setter pairs.
 */
package com.norvotec.jd831.bean;

public class TalkListEntity {
    /**
     * Text flag as in TalkInfoEntity, e.g. "1".equals(getApproval()); null should be treated as
     * no.
     */
    private String approval;// 	当前用户ID-是否可提交（0:否, 1;可以）
    private String bh;// 	谈话编号
    private String gzrybh;// 	工作人员编号
    private String gzryxm;// 	工作人员姓名
    /**
     * lat and lng are text; parse before computing, and guard null first.
     */
    private String lat;// 	纬度
    private String lng;// 	经度
    /**
     * Raw text, whereas TalkInfoEntity keeps nr as List<NrBean>; reading its entries needs a
     * separate parse, and invalid text is only found at that point.
     */
    private String nr;// 	内容	内容json
    private String quQhdm;// 	区/县区划代码
    private String quQhmc;// 	区/县区划名称
    private String shengQhdm;// 	省区划代码
    private String shengQhmc;// 	省区划名称
    private String shiQhdm;// 	市/区划代码
    private String shiQhmc;// 	市/区划名称
    private String thdd;// 	谈话地点
    /**
     * A single String here, not a list; nothing in this class splits or decodes it. thzp below is
     * the same.
     */
    private String thfj;// 	谈话附件
    private String thgy;// 	谈话工具
    /**
     * The only object-typed field, so readers must null-check it before using its parts.
     */
    private CodeNameEntity thlx;// 	谈话类型
    private String thsj;// 	谈话时间
    private String thzp;// 	谈话照片
    private String xyrbh;// 	嫌疑人编码
    private String xyrxm;// 	嫌疑人姓名
    private String xzQhdm;// 	乡镇/街道区划代码
    private String xzQhmc;// 	乡镇/街道区划名称
    private String yjztbh;// 	研判状态编号
    private String yjztmc;// 	研判状态名称
    /**
     * A String here, while TaskCenListEntity declares zjwc as boolean, so values have to be
     * converted by text compare when moving between them.
     */
    private String zjwc;// 	最后完成
    private String zq;// 	周期
    private String zqBh;// 	周期编号
    private String zqJssj;// 	周期结束时间
    private String zqKssj;// 	周期开始时间

    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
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

    public String getNr() {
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

    public String getThfj() {
        return thfj;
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

    public String getThzp() {
        return thzp;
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

    public void setBh(String bh) {
        this.bh = bh;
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
     * Stores the text as given, with no JSON validation, so malformed content passes through
     * unchanged.
     */
    public void setNr(String nr) {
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

    /**
     * Same rule as setNr: the value is stored verbatim.
     */
    public void setThfj(String thfj) {
        this.thfj = thfj;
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

    public void setThzp(String thzp) {
        this.thzp = thzp;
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
