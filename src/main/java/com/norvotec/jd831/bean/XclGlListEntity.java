/*
 * Serializable record for one marked location. It holds plain string fields for entry and marking
 * metadata, coordinates, and five levels of division codes with their names, plus one
 * CodeNameEntity field, a SendFileEntity list and an approval string. Each division level pairs a
 * code field (Qhdm) with a name field (Qhmc), and nothing keeps the two in step. Getters and
 * setters pass values straight through with no checks, so coordinates and times stay strings and
 * may be null, empty or non-numeric. Serializing an instance reaches into the CodeNameEntity and
 * into every list element, so those objects must be serializable too.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class XclGlListEntity implements Serializable {

    /**编号**/
    private String bh;
    /**标记人编号**/
    private String bjrbh;
    /**标记时间**/
    private String bjsj;
    /**位置**/
    private String dz;
    /**纬度**/
    private String lat;
    /**经度**/
    private String lng;
    /**录入人编号**/
    private String lrrbh;
    /**录入人姓名**/
    private String lrrxm;
    /**录入时间**/
    private String lrsj;
    /**类型**/
    private CodeNameEntity lx;
    /**名称**/
    private String mc;
    /**区县**/
    private String qxQhdm;
    /**区县名称**/
    private String qxQhmc;
    /**省**/
    private String shenQhdm;
    /**省名称**/
    private String shenQhmc;
    /**市**/
    private String shiQhdm;
    /**市名称**/
    private String shiQhmc;
    /**数据来源**/
    private String sjLy;
    /**社区**/
    private String sqQhdm;
    /**社区名称**/
    private String sqQhmc;
    /**乡镇街道**/
    private String xzQhdm;
    /**乡镇街道名称**/
    private String xzQhmc;
    /**照片**/
    private List<SendFileEntity> zp;
    /**审批状态**/
    private String approval;

    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public String getBjsj() {
        return bjsj;
    }

    public String getDz() {
        return dz;
    }

    /**
     * Latitude comes back as the stored string; converting it to a number is left to the caller,
     * which must handle null or non-numeric text. The same applies to getLng.
     */
    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getLrsj() {
        return lrsj;
    }

    /**
     * Returns the stored CodeNameEntity reference itself, so edits made through it change this
     * record.
     */
    public CodeNameEntity getLx() {
        return lx;
    }

    public String getMc() {
        return mc;
    }

    public String getQxQhdm() {
        return qxQhdm;
    }

    public String getQxQhmc() {
        return qxQhmc;
    }

    public String getShenQhdm() {
        return shenQhdm;
    }

    public String getShenQhmc() {
        return shenQhmc;
    }

    public String getShiQhdm() {
        return shiQhdm;
    }

    public String getShiQhmc() {
        return shiQhmc;
    }

    public String getSjLy() {
        return sjLy;
    }

    public String getSqQhdm() {
        return sqQhdm;
    }

    public String getSqQhmc() {
        return sqQhmc;
    }

    public String getXzQhdm() {
        return xzQhdm;
    }

    public String getXzQhmc() {
        return xzQhmc;
    }

    /**
     * Returns the list itself, so adding or removing elements through it changes this record; the
     * result is null until setZp is called.
     */
    public List<SendFileEntity> getZp() {
        return zp;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setLx(CodeNameEntity lx) {
        this.lx = lx;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setQxQhdm(String qxQhdm) {
        this.qxQhdm = qxQhdm;
    }

    public void setQxQhmc(String qxQhmc) {
        this.qxQhmc = qxQhmc;
    }

    /**
     * Setting a code here does not update the matching name field, and this holds for every code
     * and name pair in this class.
     */
    public void setShenQhdm(String shenQhdm) {
        this.shenQhdm = shenQhdm;
    }

    public void setShenQhmc(String shenQhmc) {
        this.shenQhmc = shenQhmc;
    }

    public void setShiQhdm(String shiQhdm) {
        this.shiQhdm = shiQhdm;
    }

    public void setShiQhmc(String shiQhmc) {
        this.shiQhmc = shiQhmc;
    }

    public void setSjLy(String sjLy) {
        this.sjLy = sjLy;
    }

    public void setSqQhdm(String sqQhdm) {
        this.sqQhdm = sqQhdm;
    }

    public void setSqQhmc(String sqQhmc) {
        this.sqQhmc = sqQhmc;
    }

    public void setXzQhdm(String xzQhdm) {
        this.xzQhdm = xzQhdm;
    }

    public void setXzQhmc(String xzQhmc) {
        this.xzQhmc = xzQhmc;
    }

    /**
     * Keeps the caller's list rather than a copy, so the caller and this record share one list
     * afterwards.
     */
    public void setZp(List<SendFileEntity> zp) {
        this.zp = zp;
    }
}
