/*
 * Holds a set of named counts, each stored as a String rather than a number, with plain getters
 * and setters. Every field starts as null, so a caller that parses one, for example with
 * Integer.parseInt, must handle null and non-numeric text or it gets NumberFormatException. No
 * field is computed from another, and nothing keeps the counts consistent with each other.
 */
package com.norvotec.jd831.bean;

/**
 * No annotations or interfaces are declared; instances come from the implicit no-argument
 * constructor.
 */
public class TaskNumEntity {
    /**
     * Fields are package-private, so classes in com.norvotec.jd831.bean can read and write them
     * directly, bypassing the accessors.
     */
    String rejectedToMe; //退回给我的
    String startByMe;    //我发起的
    String mytask;        //我的任务

    String czz;           //处置中
    String dcz;            //待处置
    String dfpsl;        //待分派数量
    String dwcrw;
    String dwcsl;        //待完成数量
    String fzrs;
    /**
     * Like the other counts, jcSl can hold text such as "12" or ""; an empty string passes the
     * setter but makes Integer.parseInt throw.
     */
    String jcSl;           //检查数量
    String jjdq;
    String kkSl;
    String tjrs;
    String ycz;           //已处置
    String ygq;           //已过期
    String yqrw;           //逾期任务
    String yqsl;           //逾期数量
    String yxSl;           //有效数量
    /**
     * zs is set independently of the other counts, so it need not equal any sum of them.
     */
    String zs;              //总数

    /**
     * Getters return the stored String as is, so an unset count comes back as null, not "0".
     */
    public String getRejectedToMe() {
        return rejectedToMe;
    }

    public String getStartByMe() {
        return startByMe;
    }

    public String getMytask() {
        return mytask;
    }

    public String getCzz() {
        return czz;
    }

    public String getDcz() {
        return dcz;
    }

    public String getDfpsl() {
        return dfpsl;
    }

    public String getDwcrw() {
        return dwcrw;
    }

    public String getDwcsl() {
        return dwcsl;
    }

    public String getFzrs() {
        return fzrs;
    }

    public String getJcSl() {
        return jcSl;
    }

    public String getJjdq() {
        return jjdq;
    }

    public String getKkSl() {
        return kkSl;
    }

    public String getTjrs() {
        return tjrs;
    }

    public String getYcz() {
        return ycz;
    }

    public String getYgq() {
        return ygq;
    }

    public String getYqrw() {
        return yqrw;
    }

    public String getYqsl() {
        return yqsl;
    }

    public String getYxSl() {
        return yxSl;
    }

    public String getZs() {
        return zs;
    }

    /**
     * Setters accept any String, including empty or non-numeric text; nothing here checks that the
     * value is a count.
     */
    public void setRejectedToMe(String rejectedToMe) {
        this.rejectedToMe = rejectedToMe;
    }

    public void setStartByMe(String startByMe) {
        this.startByMe = startByMe;
    }

    public void setMytask(String mytask) {
        this.mytask = mytask;
    }

    public void setCzz(String czz) {
        this.czz = czz;
    }

    public void setDcz(String dcz) {
        this.dcz = dcz;
    }

    public void setDfpsl(String dfpsl) {
        this.dfpsl = dfpsl;
    }

    public void setDwcrw(String dwcrw) {
        this.dwcrw = dwcrw;
    }

    public void setDwcsl(String dwcsl) {
        this.dwcsl = dwcsl;
    }

    public void setFzrs(String fzrs) {
        this.fzrs = fzrs;
    }

    public void setJcSl(String jcSl) {
        this.jcSl = jcSl;
    }

    public void setJjdq(String jjdq) {
        this.jjdq = jjdq;
    }

    public void setKkSl(String kkSl) {
        this.kkSl = kkSl;
    }

    public void setTjrs(String tjrs) {
        this.tjrs = tjrs;
    }

    public void setYcz(String ycz) {
        this.ycz = ycz;
    }

    public void setYgq(String ygq) {
        this.ygq = ygq;
    }

    public void setYqrw(String yqrw) {
        this.yqrw = yqrw;
    }

    public void setYqsl(String yqsl) {
        this.yqsl = yqsl;
    }

    public void setYxSl(String yxSl) {
        this.yxSl = yxSl;
    }

    /**
     * Assigning here leaves every other count unchanged.
     */
    public void setZs(String zs) {
        this.zs = zs;
    }
}
