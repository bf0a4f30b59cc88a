/*
 * Holds six string fields of a template list entry with plain accessors; two of the fields carry
 * Gson SerializedName annotations.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

public class AssistanceMuBanListEntity {
    private String bh;
    /**
     * The annotated name equals the field name, so Gson maps the same JSON key it would use
     * without the annotation. The annotation does keep that key fixed if the Java field is
     * renamed.
     */
    @SerializedName("bz")
    private String bz;
    private String lxdh;
    private String mbmc;
    private String xm;
    @SerializedName("zw")
    private String zw;

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getMbmc() {
        return mbmc;
    }

    public String getXm() {
        return xm;
    }

    public String getZw() {
        return zw;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setMbmc(String mbmc) {
        this.mbmc = mbmc;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZw(String zw) {
        this.zw = zw;
    }

}
