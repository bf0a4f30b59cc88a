/*
 * Mutable Serializable record with a getter and a setter for every field. The fields are code,
 * type, outTime, huiTime and other strings, an imgList of OssFileEntity and an int tabFrom, so
 * callers can fill the record step by step.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class WeiFanTypeEventEntity implements Serializable {
    private String code;
    private String type;
    private String outTime;
    private String huiTime;
    private String other;
    /**
     * setImgList stores the caller's list itself and getImgList returns that same list, so later
     * changes to it show through this object.
     */
    private List<OssFileEntity> imgList;
    /**
     * Defaults to 0 until setTabFrom is called.
     */
    private int tabFrom;

    public WeiFanTypeEventEntity() {
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getHuiTime() {
        return huiTime;
    }

    public String getOther() {
        return other;
    }

    public List<OssFileEntity> getImgList() {
        return imgList;
    }

    public int getTabFrom() {
        return tabFrom;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setHuiTime(String huiTime) {
        this.huiTime = huiTime;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setImgList(List<OssFileEntity> imgList) {
        this.imgList = imgList;
    }

    public void setTabFrom(int tabFrom) {
        this.tabFrom = tabFrom;
    }
}
