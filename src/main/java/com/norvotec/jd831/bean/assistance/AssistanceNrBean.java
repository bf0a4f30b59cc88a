/*
 * Serializable record of eight string fields with plain getters and setters and no validation, so
 * values are stored exactly as given, null included. AssistanceXieYiShiEventEntity carries these
 * records in a list.
 */
package com.norvotec.jd831.bean.assistance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssistanceNrBean implements Serializable {
    private String bh;
    private String bz;
    private String lgYrycJlBh;
    private String lxdh;
    /**
     * The annotation pins the JSON key to mbmc even if the Gson instance sets a naming policy. The
     * other fields take their keys from that policy, which by default is the field name.
     */
    @SerializedName("mbmc")
    private String mbmc;
    private String thbh;
    private String xm;
    private String zw;


    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getLgYrycJlBh() {
        return lgYrycJlBh;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getMbmc() {
        return mbmc;
    }

    public String getThbh() {
        return thbh;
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

    public void setLgYrycJlBh(String lgYrycJlBh) {
        this.lgYrycJlBh = lgYrycJlBh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setMbmc(String mbmc) {
        this.mbmc = mbmc;
    }

    public void setThbh(String thbh) {
        this.thbh = thbh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZw(String zw) {
        this.zw = zw;
    }
}
