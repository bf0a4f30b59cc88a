/*
 * Holds one row of a list as a plain mutable record of Strings plus two SendFileEntity lists,
 * fjList and gjs, with one getter and setter per field and no logic. Only gjs carries
 * @SerializedName, and its value equals the field name, so every field binds by its Java spelling
 * under Gson's default rule. Everything starts null, lists included, so callers must null-check a
 * list before iterating it.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeiBaoGaoListEntity {
    private String approval;
    private String bh;
    private String bz;
    /**
     * fjList and gjs are separate lists of the same element type, and both getters return the
     * stored list itself, so adding to a returned list changes this entity.
     */
    private List<SendFileEntity> fjList;
    private String gajg;
    /**
     * The annotation pins the JSON key gjs to this field even if the Java field is renamed.
     */
    @SerializedName("gjs")
    private List<SendFileEntity> gjs;
    private String gmsfhm;
    private String jcbh;
    private String jclx;
    private String jcr;
    private String jggjdqdm;
    /**
     * Binding follows the exact field spelling, case included, so a JSON key written in another
     * case would not map to lateReportTime.
     */
    private String lateReportTime;
    private String lrrbh;
    private String lrrxm;
    private String wfsj;
    /**
     * wgString and wgType are independent Strings, and nothing derives either one from the other
     * or from wgxw.
     */
    private String wgString;
    private String wgType;
    private String wgxw;
    private String xbdm;
    private String xm;
    private String xyrbh;
    private String yjztbh;
    private String yjztmc;
    /**
     * Kept as a raw String, so any ordering or comparison done on it is textual unless the caller
     * parses it first.
     */
    private String yxsj;

    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public String getGajg() {
        return gajg;
    }

    public List<SendFileEntity> getGjs() {
        return gjs;
    }

    public String getGmsfhm() {
        return gmsfhm;
    }

    public String getJcbh() {
        return jcbh;
    }

    public String getJclx() {
        return jclx;
    }

    public String getJcr() {
        return jcr;
    }

    public String getJggjdqdm() {
        return jggjdqdm;
    }

    public String getLateReportTime() {
        return lateReportTime;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getWfsj() {
        return wfsj;
    }

    public String getWgString() {
        return wgString;
    }

    public String getWgType() {
        return wgType;
    }

    public String getWgxw() {
        return wgxw;
    }

    public String getXbdm() {
        return xbdm;
    }

    public String getXm() {
        return xm;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public String getYjztmc() {
        return yjztmc;
    }

    public String getYxsj() {
        return yxsj;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    /**
     * Each setter stores exactly what it is given, null included, with no checks.
     */
    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    public void setGajg(String gajg) {
        this.gajg = gajg;
    }

    public void setGjs(List<SendFileEntity> gjs) {
        this.gjs = gjs;
    }

    public void setGmsfhm(String gmsfhm) {
        this.gmsfhm = gmsfhm;
    }

    public void setJcbh(String jcbh) {
        this.jcbh = jcbh;
    }

    public void setJclx(String jclx) {
        this.jclx = jclx;
    }

    public void setJcr(String jcr) {
        this.jcr = jcr;
    }

    public void setJggjdqdm(String jggjdqdm) {
        this.jggjdqdm = jggjdqdm;
    }

    public void setLateReportTime(String lateReportTime) {
        this.lateReportTime = lateReportTime;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setWfsj(String wfsj) {
        this.wfsj = wfsj;
    }

    public void setWgString(String wgString) {
        this.wgString = wgString;
    }

    public void setWgType(String wgType) {
        this.wgType = wgType;
    }

    public void setWgxw(String wgxw) {
        this.wgxw = wgxw;
    }

    public void setXbdm(String xbdm) {
        this.xbdm = xbdm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public void setYxsj(String yxsj) {
        this.yxsj = yxsj;
    }
}
