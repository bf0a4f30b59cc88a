/*
 * Stores five string fields, one of them a URL, with plain getters and setters and no checks; a
 * new instance holds null in each until set.
 */
package com.norvotec.jd831.bean;

public class BaoBeiZpBean {
    private String bh;
    private String sxtBh;
    private String yjBh;
    /**
     * Stored as a plain string with no URL validation; the setter accepts any value, including
     * null.
     */
    private String zpRlUrl;
    private String zpSj;

    public String getBh() {
        return bh;
    }

    public String getSxtBh() {
        return sxtBh;
    }

    public String getYjBh() {
        return yjBh;
    }

    public String getZpRlUrl() {
        return zpRlUrl;
    }

    public String getZpSj() {
        return zpSj;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setSxtBh(String sxtBh) {
        this.sxtBh = sxtBh;
    }

    public void setYjBh(String yjBh) {
        this.yjBh = yjBh;
    }

    public void setZpRlUrl(String zpRlUrl) {
        this.zpRlUrl = zpRlUrl;
    }

    public void setZpSj(String zpSj) {
        this.zpSj = zpSj;
    }

}
