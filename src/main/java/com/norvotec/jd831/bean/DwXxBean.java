package com.norvotec.jd831.bean;

/**
 * Holds the same dwdm and dwmc as DwEntity, but is not Serializable and has no selection flag.
 */
public class DwXxBean {

    private String dwdm;
    private String dwmc;
    private String xh;
    private String ewmLx;

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getEwmLx() {
        return ewmLx;
    }

    public void setEwmLx(String ewmLx) {
        this.ewmLx = ewmLx;
    }
}
