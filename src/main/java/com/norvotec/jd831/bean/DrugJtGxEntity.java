/*
 * Mutable holder for four string fields, rygx, ryxm, rygxlx and lxdh, with plain getters and
 * setters.
 */
package com.norvotec.jd831.bean;

public class DrugJtGxEntity {

    private String rygx;
    private String ryxm;
    /**
     * Unlike the same field in GeneralGxEntity and GeneralGx1Entity, rygxlx has no default here
     * and reads null until set.
     */
    private String rygxlx;
    private String lxdh;

    public String getRygx() {
        return rygx;
    }

    public void setRygx(String rygx) {
        this.rygx = rygx;
    }

    public String getRyxm() {
        return ryxm;
    }

    public void setRyxm(String ryxm) {
        this.ryxm = ryxm;
    }

    public String getRygxlx() {
        return rygxlx;
    }

    public void setRygxlx(String rygxlx) {
        this.rygxlx = rygxlx;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }
}
