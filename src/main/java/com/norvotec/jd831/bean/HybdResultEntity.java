/*
 * A Gson-mapped result with four string fields and one int field. Only bh carries a
 * SerializedName, and its value equals the field name, so under Gson's default naming each JSON
 * key matches its Java field name.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

public class HybdResultEntity  {
    @SerializedName("bh")
    private String bh;
    /**
     * A primitive int, so when the payload has no ewmzt key it stays at 0 instead of null.
     */
    private int ewmzt;
    private String hysj;
    private String xyrbh;
    private String xyrxm;

    public String getBh() {
        return bh;
    }

    public int getEwmzt() {
        return ewmzt;
    }

    public String getHysj() {
        return hysj;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setEwmzt(int ewmzt) {
        this.ewmzt = ewmzt;
    }

    public void setHysj(String hysj) {
        this.hysj = hysj;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
    }
}
