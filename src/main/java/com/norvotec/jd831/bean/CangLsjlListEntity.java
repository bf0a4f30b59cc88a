/*
 * Mutable bean for one entry. It has string fields bh, hxpMc, num, operateTime, ckMc and ryXm, two
 * ValueNameEntity fields and a list of HxpGgIntBean. It does not implement Serializable, and every
 * field stays null until its setter runs.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class CangLsjlListEntity {

    private String bh;
    private String hxpMc;
    private String num;
    private String operateTime;
    /**
     * ztEnum and fsEnum hold ValueNameEntity objects rather than strings, so reading their content
     * means checking the getter's result for null first.
     */
    private ValueNameEntity ztEnum;
    private String ckMc;
    private String ryXm;
    private ValueNameEntity fsEnum;
    /**
     * Set independently of num; neither setter touches the other field, and the stored list is the
     * caller's own reference.
     */
    private List<HxpGgIntBean> numList;

    public String getBh() {
        return bh;
    }

    public String getHxpMc() {
        return hxpMc;
    }

    public String getNum() {
        return num;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public ValueNameEntity getZtEnum() {
        return ztEnum;
    }

    public String getCkMc() {
        return ckMc;
    }

    public String getRyXm() {
        return ryXm;
    }

    public ValueNameEntity getFsEnum() {
        return fsEnum;
    }

    public List<HxpGgIntBean> getNumList() {
        return numList;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCkMc(String ckMc) {
        this.ckMc = ckMc;
    }

    public void setFsEnum(ValueNameEntity fsEnum) {
        this.fsEnum = fsEnum;
    }

    public void setHxpMc(String hxpMc) {
        this.hxpMc = hxpMc;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumList(List<HxpGgIntBean> numList) {
        this.numList = numList;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setRyXm(String ryXm) {
        this.ryXm = ryXm;
    }

    public void setZtEnum(ValueNameEntity ztEnum) {
        this.ztEnum = ztEnum;
    }
}
