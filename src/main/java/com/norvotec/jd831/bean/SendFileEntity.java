/*
 * Mutable attachment record with a no-argument constructor and a getter and setter for each of its
 * six string fields. Code can therefore build it field by field, and deserialization can also fill
 * it.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * An attachment as records carry it: bh, mc (name), lj (path), hz (suffix), dx (size), lx (kind).
 */
public class SendFileEntity implements Serializable {
    private String bh;
    private String mc;
    private String lj;
    private String hz;
    private String dx;
    private String lx;

    /**
     * Starts with every field null; callers set only the fields they have, and the rest stay null.
     */
    public SendFileEntity() {
    }

    public String getBh() {
        return bh;
    }

    public String getMc() {
        return mc;
    }

    public String getLj() {
        return lj;
    }

    public String getHz() {
        return hz;
    }

    public String getDx() {
        return dx;
    }

    public String getLx() {
        return lx;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setLj(String lj) {
        this.lj = lj;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }

    public void setDx(String dx) {
        this.dx = dx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }
}
