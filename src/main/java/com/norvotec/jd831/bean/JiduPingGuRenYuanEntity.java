/*
 * Serializable record of eight text values, filled either one field at a time through setters or,
 * for four of them, at once through the four-argument constructor; no value is checked or derived.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class JiduPingGuRenYuanEntity implements Serializable {

    /**
     * No-argument constructor leaves every field null, so an instance can be created empty and
     * filled afterwards by setters or by a reflective mapper.
     */
    public JiduPingGuRenYuanEntity() {
    }

    /**
     * Parameter order is bh, lrsj, lrrxm, rylx, which differs from the field declaration order, so
     * positional calls must follow this signature; jd, xyrbh, pgjg and nf stay null.
     */
    public JiduPingGuRenYuanEntity(String bh, String lrsj, String lrrxm, String rylx) {
        this.bh = bh;
        this.lrsj = lrsj;
        this.lrrxm = lrrxm;
        this.rylx = rylx;
    }

    private String bh;
    private String jd;
    /**
     * The Gson annotation fixes the JSON key to xyrbh, the same as the field name, so renaming the
     * field would not change the key it reads or writes.
     */
    @SerializedName("xyrbh")
    private String xyrbh;
    /**
     * Same fixed Gson key as above, here pgjg.
     */
    @SerializedName("pgjg")
    private String pgjg;
    private String lrrxm;
    private String nf;
    private String lrsj;
    private String rylx;

    public String getBh() {
        return bh;
    }

    public String getJd() {
        return jd;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getNf() {
        return nf;
    }

    public String getPgjg() {
        return pgjg;
    }

    public String getRylx() {
        return rylx;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public void setPgjg(String pgjg) {
        this.pgjg = pgjg;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }
}
