/*
 * Holds one item as flat fields with plain accessors. It has bh, df, fz and ms as in
 * LiangHuaEntity.LhpgXxListBean, the ejLx, sjLx and yjLx kept by LiangHuaEntity, and sffxllb and
 * zgf. Unlike those classes it does not implement Serializable.
 */
package com.norvotec.jd831.bean;

public class LiangHuaFenEntity {


    private String bh;
    private String df;
    private String ejLx;
    private String fz;
    private String ms;
    /**
     * Primitive int, so it is 0 until set, and 0 can't signal a missing value.
     */
    private int sffxllb;
    private String sjLx;
    private String yjLx;
    /**
     * zgf is a String held apart from df and fz; no method compares or combines them.
     */
    private String zgf;

    public String getBh() {
        return bh;
    }

    public String getDf() {
        return df;
    }

    public String getEjLx() {
        return ejLx;
    }

    public String getFz() {
        return fz;
    }

    public String getMs() {
        return ms;
    }

    public int getSffxllb() {
        return sffxllb;
    }

    public String getSjLx() {
        return sjLx;
    }

    public String getYjLx() {
        return yjLx;
    }

    public String getZgf() {
        return zgf;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setEjLx(String ejLx) {
        this.ejLx = ejLx;
    }

    public void setFz(String fz) {
        this.fz = fz;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setSffxllb(int sffxllb) {
        this.sffxllb = sffxllb;
    }

    public void setSjLx(String sjLx) {
        this.sjLx = sjLx;
    }

    public void setYjLx(String yjLx) {
        this.yjLx = yjLx;
    }

    public void setZgf(String zgf) {
        this.zgf = zgf;
    }
}
