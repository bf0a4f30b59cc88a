/*
 * Read-only record of four strings, the doubles jd and wd, and an int state. Only dz and state
 * have setters, so they alone can change after loading. Unfilled doubles read 0.0 and cannot be
 * told apart from a real zero.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class GKMapEntity implements Serializable {
    private String bh;
    private String mc;
    private String dz;
    private double jd;
    private double wd;
    private String xzqhdm;
    private int state;

    public String getBh() {
        return bh;
    }

    public String getMc() {
        return mc;
    }

    public String getDz() {
        return dz;
    }

    public double getJd() {
        return jd;
    }

    public double getWd() {
        return wd;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public int getState() {
        return state;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setState(int state) {
        this.state = state;
    }
}
