/*
 * Serializable record of mc, jydz, lng and lat, four Xzqhdm code strings and xzqhdz, all read
 * through getters and null until deserialized.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class QyXxBean implements Serializable {
    private String mc;
    private String jydz;
    /**
     * lng and lat are kept as strings, so callers must parse them before any arithmetic and must
     * handle null or non-numeric text.
     */
    private String lng;
    private String lat;
    private String shenXzqhdm;
    private String shiXzqhdm;
    private String qxXzqhdm;
    private String xzXzqhdm;
    private String xzqhdz;

    public String getMc() {
        return mc;
    }

    public String getJydz() {
        return jydz;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getShenXzqhdm() {
        return shenXzqhdm;
    }

    public String getShiXzqhdm() {
        return shiXzqhdm;
    }

    public String getQxXzqhdm() {
        return qxXzqhdm;
    }

    public String getXzXzqhdm() {
        return xzXzqhdm;
    }

    public String getXzqhdz() {
        return xzqhdz;
    }
}
