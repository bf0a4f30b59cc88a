/*
 * Serializable record of seven String fields with plain accessors and no other logic. Each getter
 * returns the stored value, or null if it was never set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived ID and breaks
 * reading instances serialized earlier.
 */
public class PingJiListEntity implements Serializable {

    /**
     * No Gson annotations appear here, so under the default naming policy each JSON key must match
     * the Java name exactly: xzMc, not xzmc.
     */
    private String bh;
    private String dfzb;
    private String xzbh;
    private String status;
    private String fz;
    private String zzdf;
    private String xzMc;

    public String getBh() {
        return bh;
    }

    public String getDfzb() {
        return dfzb;
    }

    public String getFz() {
        return fz;
    }

    public String getStatus() {
        return status;
    }

    public String getXzMc() {
        return xzMc;
    }

    public String getXzbh() {
        return xzbh;
    }

    public String getZzdf() {
        return zzdf;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setDfzb(String dfzb) {
        this.dfzb = dfzb;
    }

    public void setFz(String fz) {
        this.fz = fz;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setXzMc(String xzMc) {
        this.xzMc = xzMc;
    }

    public void setXzbh(String xzbh) {
        this.xzbh = xzbh;
    }

    public void setZzdf(String zzdf) {
        this.zzdf = zzdf;
    }
}
