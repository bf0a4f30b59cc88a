/*
 * Read-only record of seven strings: xzqhdm with xzqhmc, dwdm with dwmc, then fz, fm and khlStr.
 * Every value, khlStr included, is text, so any arithmetic needs parsing first.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class KaoHeUrineEntity implements Serializable {
    private String xzqhdm;
    private String xzqhmc;
    private String dwdm;
    private String dwmc;
    private String fz;
    private String fm;
    private String khlStr;

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public String getDwdm() {
        return dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getFz() {
        return fz;
    }

    public String getFm() {
        return fm;
    }

    public String getKhlStr() {
        return khlStr;
    }
}
