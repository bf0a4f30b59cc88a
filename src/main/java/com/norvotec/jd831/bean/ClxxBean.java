/*
 * Holds one ClxxBean record as nine String fields and two int fields, each with a plain getter and
 * setter that store values unchecked.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ClxxBean implements Serializable {
    private String clpp;//车辆品牌
    private String djrwBh;
    /**
     * sfBf and sfBrcl are Strings rather than booleans, so any text, including null, can be stored
     * and callers must agree on the values used.
     */
    private String sfBf;
    private String sfBrcl;
    private String bh;
    private String cph;
    private String rwzxBh;
    private String xyrbh;
    private String yjrwBh;
    /**
     * sjly and pos are primitives, so both read 0 until set, and a stored 0 looks the same as one
     * never set.
     */
    private int sjly;
    private int pos;
    public int getSjly() {
        return sjly;
    }

    public void setSjly(int sjly) {
        this.sjly = sjly;
    }

    public String getSfBrcl() {
        return sfBrcl;
    }

    public void setSfBrcl(String sfBrcl) {
        this.sfBrcl = sfBrcl;
    }

    public String getSfBf() {
        return sfBf;
    }

    public void setSfBf(String sfBf) {
        this.sfBf = sfBf;
    }


    public String getRwzxBh() {
        return rwzxBh;
    }

    public void setRwzxBh(String rwzxBh) {
        this.rwzxBh = rwzxBh;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }


    public String getClpp() {
        return clpp;
    }

    public void setClpp(String clpp) {
        this.clpp = clpp;
    }

    public String getDjrwBh() {
        return djrwBh;
    }

    public void setDjrwBh(String djrwBh) {
        this.djrwBh = djrwBh;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }





    public String  getCph() {
        return cph;
    }

    /**
     * The parameter is named cphCode but is stored unchanged into cph.
     */
    public void setCph(String cphCode) {
        this.cph = cphCode;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh ) {
        this.xyrbh = xyrbh;
    }

    public String getYjrwBh() {
        return yjrwBh;
    }

    public void setYjrwBh(String yjrwBh) {
        this.yjrwBh = yjrwBh;
    }

}
