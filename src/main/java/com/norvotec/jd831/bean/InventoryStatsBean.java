/*
 * Holds four float figures, bs, fyl, kc and rk, each defaulting to 0.0 and stored as given by its
 * setter. A float keeps about seven significant digits, so very large totals lose their lowest
 * digits.
 */
package com.norvotec.jd831.bean;

/**
 * 库存统计表数据
 */
public class InventoryStatsBean {

    private float bs;
    private float fyl;
    private float kc;
    private float rk;

    public float getBs() {
        return bs;
    }

    public float getFyl() {
        return fyl;
    }

    public float getKc() {
        return kc;
    }

    public float getRk() {
        return rk;
    }

    public void setBs(float bs) {
        this.bs = bs;
    }

    public void setFyl(float fyl) {
        this.fyl = fyl;
    }

    public void setKc(float kc) {
        this.kc = kc;
    }

    public void setRk(float rk) {
        this.rk = rk;
    }
}
