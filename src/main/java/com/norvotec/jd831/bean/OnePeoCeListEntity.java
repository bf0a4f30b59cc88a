/*
 * Holds one list row: the strings approval, bfsj, bh, lrrxm, sfTj and xyrbh, plus two
 * CodeNameEntity references, bfLx and ryyjzt, each behind a plain getter and setter. It is not
 * Serializable and offers no name helpers, so display text for bfLx or ryyjzt must be read through
 * those objects, with a null check.
 */
package com.norvotec.jd831.bean;

/**
 * 一人一策列表
 */
public class OnePeoCeListEntity {
    private String approval;

    private CodeNameEntity bfLx;
    private String bfsj ;
    private String bh ;

    private String lrrxm;

    private CodeNameEntity ryyjzt;

    private String sfTj;

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    /**
     * Declaring the field after its accessors is legal in Java and changes nothing; it is null
     * until set.
     */
    private String xyrbh ;

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setBfLx(CodeNameEntity bfLx) {
        this.bfLx = bfLx;
    }

    public void setBfsj(String bfsj) {
        this.bfsj = bfsj;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setSfTj(String sfTj) {
        this.sfTj = sfTj;
    }

    public String getApproval() {
        return approval;
    }

    public CodeNameEntity getBfLx() {
        return bfLx;
    }

    public String getBfsj() {
        return bfsj;
    }

    public String getBh() {
        return bh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public String getSfTj() {
        return sfTj;
    }
}
