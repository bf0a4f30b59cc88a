/*
 * Mutable record of four text values with plain getters and setters; nothing is validated,
 * converted or defaulted, so every field stays null until its setter runs.
 */
package com.norvotec.jd831.bean;

public class JiduPingGuEntity {
    private String bh;
    private String lrrxm;
    private String lrsj;
    private String rylx;

    public String getBh() {
        return bh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getRylx() {
        return rylx;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }
}
