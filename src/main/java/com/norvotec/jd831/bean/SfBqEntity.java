/*
 * Holds one tag as a long number, a text entry and an int fz, with plain getters and setters.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * 水封标签
 *
 ***/
public class SfBqEntity implements Serializable {
    /**
     * 标签编号
     */
    private long bh;

    /**
     * 标签词条
     */
    private String mc;

    /**
     * No label or range logic applies to fz here; if never set it stays 0.
     */
    private int fz;

    public long getBh() {
        return bh;
    }

    public int getFz() {
        return fz;
    }

    public String getMc() {
        return mc;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setFz(int fz) {
        this.fz = fz;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }
}
