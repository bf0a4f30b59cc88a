/*
 * Plain holder of four strings and three primitive ints, with only getter and setter pairs and no
 * validation. It does not implement Serializable.
 */
package com.norvotec.jd831.bean;

public class SyVOListBean {

    private String bh;
    private String bt;
    private String lrrdwmc;
    private String lrsj;
    /**
     * lx, sfjz and zt are primitive ints, so each reads as 0 until its setter runs, and callers
     * cannot tell unset from an explicit 0.
     */
    private int lx;
    private int sfjz;
    private int zt;

    public String getBh() {
        return bh;
    }

    public String getBt() {
        return bt;
    }

    public String getLrrdwmc() {
        return lrrdwmc;
    }

    public String getLrsj() {
        return lrsj;
    }

    public int getLx() {
        return lx;
    }

    public int getSfjz() {
        return sfjz;
    }

    public int getZt() {
        return zt;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setLrrdwmc(String lrrdwmc) {
        this.lrrdwmc = lrrdwmc;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setLx(int lx) {
        this.lx = lx;
    }

    public void setSfjz(int sfjz) {
        this.sfjz = sfjz;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }
}
