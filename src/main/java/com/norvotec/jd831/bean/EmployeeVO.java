/*
 * Serializable holder for eight string fields with plain getters and setters and no validation, so
 * every field reads null until set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * Because every field is a String, the whole object can go through Java serialization. It declares
 * no serialVersionUID, so the runtime computes one from the class shape, and adding or removing a
 * field changes that value.
 */
public class EmployeeVO implements Serializable {

    private String bh;
    private String xm;
    private String zjhm;
    private String zw;
    private String lxdh;
    private String email;
    private String sjldbh;
    private String qybh;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getZw() {
        return zw;
    }

    public void setZw(String zw) {
        this.zw = zw;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSjldbh() {
        return sjldbh;
    }

    public void setSjldbh(String sjldbh) {
        this.sjldbh = sjldbh;
    }

    public String getQybh() {
        return qybh;
    }

    public void setQybh(String qybh) {
        this.qybh = qybh;
    }
}
