/*
 * Mutable record of five strings, built with the no-arg constructor and setters. bh has a setter
 * but no getter, so once set it can be read back only through reflection, such as when the object
 * is serialized.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class BfqyBean implements Serializable {
    private String bh;
    private String xm;
    private String gx;
    private String lxdh;
    private String jtzz;

    public BfqyBean() {
    }

    public String getXm() {
        return xm;
    }

    public String getGx() {
        return gx;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getJtzz() {
        return jtzz;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setGx(String gx) {
        this.gx = gx;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }
}
