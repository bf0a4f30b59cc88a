/*
 * Holds one detail record: String fields, two lists of SendFileEntity, and one derived label
 * produced by getCzjgString. Apart from that method, every accessor stores or returns its field
 * directly. The two lists carry @SerializedName, which pins their JSON keys at fjList and zpList;
 * the other fields have no annotation.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TuoShiDetailEntity {

    private String approval;
    private String bh;
    private String czjg;
    /**
     * fjList and zpList start as null, so callers must null-check them before iterating; an empty
     * list and an absent one are different states.
     */
    @SerializedName("fjList")
    private List<SendFileEntity> fjList;
    private String gmsfhm;
    private String lrrbh;
    private String lrrxm;
    private String qksm;
    private String sbsj;
    private String sftzga;
    private String tjrbh;
    private String tjrxm;
    private String tstgsj;
    private String tstgyy;
    private String xm;
    private String xyrbh;
    @SerializedName("zpList")
    private List<SendFileEntity> zpList;

    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
    }

    public String getCzjg() {
        return czjg;
    }

    /**
     * Maps czjg to a display label. Only the exact String "1" gives the first label, and every
     * other value, including null, "", "0" or "2", gives the second. Calling equals on the literal
     * rather than on czjg keeps a null czjg from throwing NullPointerException; for example, czjg
     * = null returns the second label.
     */
    public String getCzjgString() {
        if ("1".equals(czjg)) {
            return "已查证未找到";
        } else {
            return "已查证且找到";
        }
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public String getGmsfhm() {
        return gmsfhm;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getQksm() {
        return qksm;
    }

    public String getSbsj() {
        return sbsj;
    }

    public String getSftzga() {
        return sftzga;
    }

    public String getTjrbh() {
        return tjrbh;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public String getTstgsj() {
        return tstgsj;
    }

    public String getTstgyy() {
        return tstgyy;
    }

    public String getXm() {
        return xm;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<SendFileEntity> getZpList() {
        return zpList;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    /**
     * Nothing limits czjg to known codes; whatever is set here is what getCzjgString compares
     * against "1".
     */
    public void setCzjg(String czjg) {
        this.czjg = czjg;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    public void setGmsfhm(String gmsfhm) {
        this.gmsfhm = gmsfhm;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setQksm(String qksm) {
        this.qksm = qksm;
    }

    public void setSbsj(String sbsj) {
        this.sbsj = sbsj;
    }

    public void setSftzga(String sftzga) {
        this.sftzga = sftzga;
    }

    public void setTjrbh(String tjrbh) {
        this.tjrbh = tjrbh;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public void setTstgsj(String tstgsj) {
        this.tstgsj = tstgsj;
    }

    public void setTstgyy(String tstgyy) {
        this.tstgyy = tstgyy;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setZpList(List<SendFileEntity> zpList) {
        this.zpList = zpList;
    }
}
