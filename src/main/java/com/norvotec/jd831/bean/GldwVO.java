/*
 * Carries one administering unit's identity, address, coordinates and distance as strings. It is
 * Serializable, so it can be passed whole wherever Java serialization is used, and it computes
 * nothing itself.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 管辖单位
 */
public class GldwVO implements Serializable{

    private String bh ; //编号

    private String mc ;//名称

    /**
     * The serialized name equals the field name, so Gson maps dz exactly as it would without the
     * annotation.
     */
    @SerializedName("dz")
    private String dz ;// 地址

    private String jd ;//经度

    private String wd ;//纬度

    /**
     * jl and jlStr are stored independently; no method here formats one into the other.
     */
    private String jl ;//距离

    private String jlStr ;//距离

    public String getBh() {
        return bh;
    }

    public String getDz() {
        return dz;
    }

    public String getJd() {
        return jd;
    }

    public String getJl() {
        return jl;
    }

    public String getJlStr() {
        return jlStr;
    }

    public String getMc() {
        return mc;
    }

    public String getWd() {
        return wd;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setJl(String jl) {
        this.jl = jl;
    }

    public void setJlStr(String jlStr) {
        this.jlStr = jlStr;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
