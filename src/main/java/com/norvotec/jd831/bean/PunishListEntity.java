/*
 * Serializable record holding bh, xyrbh, yjztbh, sxrq and approval strings, three CodeNameEntity
 * values (ryyjzt, cs, fxdj) and an fjList of SendFileEntity attachments.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class PunishListEntity implements Serializable {
    private String bh;
    private String xyrbh;
    private String yjztbh;
    private CodeNameEntity ryyjzt;
    private String sxrq;
    private CodeNameEntity cs;
    private CodeNameEntity fxdj;
    private String approval;
    /**
     * getFjList hands out this list directly, so callers share it and can change it. It reads null
     * when it was never filled.
     */
    private List<SendFileEntity> fjList;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public String getSxrq() {
        return sxrq;
    }

    public CodeNameEntity getCs() {
        return cs;
    }

    public CodeNameEntity getFxdj() {
        return fxdj;
    }

    public String getApproval() {
        return approval;
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }
}
