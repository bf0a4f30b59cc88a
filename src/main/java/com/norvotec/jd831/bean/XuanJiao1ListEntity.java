/*
 * Holds one row of String fields plus an Object field as a mutable bean with paired getters and
 * setters and no other logic; every field starts null.
 */
package com.norvotec.jd831.bean;

public class XuanJiao1ListEntity {

    private String kssj;
    /**
     * Typed Object, so it holds whatever value the filler supplies, and callers must check its
     * runtime type before use.
     */
    private Object xczp;
    private String ewmlj;
    /**
     * Kept as a String, so numeric use needs parsing, and Integer.parseInt throws on null or
     * non-digit text.
     */
    private String cyrs;
    private String dwdm;
    private String dz;
    private String bh;
    private String jssj;
    private String dwmc;
    private String zt;
    private String lrrxm;

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public Object getXczp() {
        return xczp;
    }

    public void setXczp(Object xczp) {
        this.xczp = xczp;
    }

    public String getEwmlj() {
        return ewmlj;
    }

    public void setEwmlj(String ewmlj) {
        this.ewmlj = ewmlj;
    }

    public String getCyrs() {
        return cyrs;
    }

    public void setCyrs(String cyrs) {
        this.cyrs = cyrs;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    /**
     * The getter's return type is Object although the setter takes a String, so callers reading it
     * get only an Object and must cast or call toString.
     */
    public Object getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    /**
     * Same Object return type over a String field as getDwmc.
     */
    public Object getLrrxm() {
        return lrrxm;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }
}
