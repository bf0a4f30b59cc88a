/*
 * Holds four string fields describing an app version, each with a plain getter and setter and no
 * validation.
 */
package com.norvotec.jd831.bean;

public class AppVersionEntity {
    /**
     * Fields are package-private, so same-package code can bypass the accessors.
     */
    String appBbh;
    String bbms;
    String url;
    String xzqhdm;

    public String getAppBbh() {
        return appBbh;
    }

    public String getBbms() {
        return bbms;
    }

    public String getUrl() {
        return url;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setAppBbh(String appBbh) {
        this.appBbh = appBbh;
    }

    public void setBbms(String bbms) {
        this.bbms = bbms;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }
}
