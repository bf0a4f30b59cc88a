package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * An administrative area (xzqhdm code, xzqhmc name, xzqhdj level); status marks the row picked in
 * a list.
 */
public class AreaEntity implements Serializable {
    private String xzqhdm;
    private String xzqhmc;
    private int xzqhdj;
    private boolean status;

    public AreaEntity() {
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public int getXzqhdj() {
        return xzqhdj;
    }

    public boolean getStatus() {
        return status;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
