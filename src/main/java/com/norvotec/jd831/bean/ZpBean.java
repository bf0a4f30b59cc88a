/*
 * Serializable holder for two string values, each set and read through a plain accessor with no
 * checks, so either value may remain null.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ZpBean implements Serializable {
    private String zpRlUrl;
    private String zpSj;

    public String getZpRlUrl() {
        return zpRlUrl;
    }

    public String getZpSj() {
        return zpSj;
    }

    public void setZpRlUrl(String zpRlUrl) {
        this.zpRlUrl = zpRlUrl;
    }

    public void setZpSj(String zpSj) {
        this.zpSj = zpSj;
    }
}
