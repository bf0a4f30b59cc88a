/*
 * Holds one list row as a Serializable bean: lx and fs as CodeNameEntity, one Object field and
 * Strings, each read and written through plain accessors with no other logic. Fields start null
 * until set.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization walks every field, so it succeeds only if CodeNameEntity is serializable and
 * xczp holds a serializable value at runtime. With no serialVersionUID declared, changing the
 * fields changes the derived one.
 */
public class XuanJiaoListEntity implements Serializable {

    private CodeNameEntity lx;
    private String dz;
    private String zt;
    private CodeNameEntity fs;
    private Object xczp;
    private String cyrs;
    private String bh;
    private String kssj;
    private String jssj;
    private String dwdm;
    private String dwmc;
    private String lrrxm;
    private String ewmlj;
    /**
     * Pins the JSON key to rwbh for Gson regardless of any field naming policy. Here rwbh is a
     * String, while XuanJiaoInfoEntity types it as Object.
     */
    @SerializedName("rwbh")
    private String rwbh;

    public String getRwbh() {
        return rwbh;
    }

    public void setRwbh(String rwbh) {
        this.rwbh = rwbh;
    }

    public CodeNameEntity getLx() {
        return lx;
    }

    public void setLx(CodeNameEntity lx) {
        this.lx = lx;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public CodeNameEntity getFs() {
        return fs;
    }

    public void setFs(CodeNameEntity fs) {
        this.fs = fs;
    }

    public Object getXczp() {
        return xczp;
    }

    public void setXczp(Object xczp) {
        this.xczp = xczp;
    }

    public String getCyrs() {
        return cyrs;
    }

    public void setCyrs(String cyrs) {
        this.cyrs = cyrs;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    /**
     * Returns Object over a String field, as getLrrxm does, so callers must cast to use it as
     * text.
     */
    public Object getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public Object getLrrxm() {
        return lrrxm;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public String getEwmlj() {
        return ewmlj;
    }

    public void setEwmlj(String ewmlj) {
        this.ewmlj = ewmlj;
    }
}
