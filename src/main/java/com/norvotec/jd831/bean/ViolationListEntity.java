/*
 * A Serializable bean holding one entry as seven strings plus an attachment list, with plain
 * getter/setter pairs and no validation, so any field may be null until set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class ViolationListEntity implements Serializable {

    private String xyrbh;
    private String csnr;
    private String gksj;
    private String approval;
    private String lxqf;
    private String bh;
    private List<SendFileEntity> fjList;//附件列表
    private String yjztbh;

    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
    }

    public String getCsnr() {
        return csnr;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this entity; null
     * means no list was set, which differs from an empty one.
     */
    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public String getGksj() {
        return gksj;
    }

    public String getLxqf() {
        return lxqf;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCsnr(String csnr) {
        this.csnr = csnr;
    }

    /**
     * Keeps the caller's list, not a copy; when it is non-null, its elements must be serializable
     * for Java serialization of this object to succeed.
     */
    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    public void setGksj(String gksj) {
        this.gksj = gksj;
    }

    public void setLxqf(String lxqf) {
        this.lxqf = lxqf;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }
}
