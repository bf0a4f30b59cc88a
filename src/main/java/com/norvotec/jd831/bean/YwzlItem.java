/*
 * Carries one dated row of double amounts and turns three of them into a single display line.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class YwzlItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private double bs;
    private String date;
    private double fyl;
    private double kc;
    private double rk;

    public double getBs() {
        return bs;
    }

    public String getDate() {
        return date;
    }

    /**
     * Fills the labels in the order fyl, rk, kc, each rounded half-up to one decimal using the
     * default locale; fyl=12.34, rk=5, kc=7.26 gives 出库12.3ml、入库5.0ml、存量7.3ml. bs and date are not
     * shown.
     */
    public String getDisplayText() {
        return String.format("出库%.1fml、入库%.1fml、存量%.1fml", fyl, rk, kc);
    }

    public double getFyl() {
        return fyl;
    }

    public double getKc() {
        return kc;
    }

    public double getRk() {
        return rk;
    }

    public void setBs(double bs) {
        this.bs = bs;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFyl(double fyl) {
        this.fyl = fyl;
    }

    public void setKc(double kc) {
        this.kc = kc;
    }

    public void setRk(double rk) {
        this.rk = rk;
    }
}
