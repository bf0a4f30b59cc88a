/*
 * Carries one list entry as thirteen plain fields, twelve Strings and the int unReadCount, each
 * with a getter and a setter. Nothing is validated or converted: each getter returns exactly what
 * was last stored, and unset Strings stay null. Unlike the Serializable beans beside it, this
 * class does not implement Serializable, so it cannot go through Java serialization as it stands.
 */
package com.norvotec.jd831.bean;

public class MsgListEntity {
    private String content ;
    private String contentType ;
    private String date ;
    private String dwmc ;
    private String id ;
    private String img ;
    /**
     * isFzr and isGk are typed String, so they are compared as text, and an unset value is null
     * rather than false.
     */
    private String isFzr ;
    private String isGk ;

    private String name ;
    private String picStr;
    /**
     * A primitive int, so a missing count reads as 0.
     */
    private int unReadCount ;

    private String userId ;
    private String zjhm ;

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDate() {
        return date;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIsFzr() {
        return isFzr;
    }

    public String getIsGk() {
        return isGk;
    }

    public String getName() {
        return name;
    }

    public String getPicStr() {
        return picStr;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsFzr(String isFzr) {
        this.isFzr = isFzr;
    }

    public void setIsGk(String isGk) {
        this.isGk = isGk;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicStr(String picStr) {
        this.picStr = picStr;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
