/*
 * Has the same four string fields as DrugJtGxEntity, but rygxlx starts as "2" instead of null.
 */
package com.norvotec.jd831.bean;

public class GeneralGx1Entity {

    private String rygx;
    private String ryxm;
    /**
     * A new instance reports "2" until setRygxlx runs, and passing null replaces the default with
     * null.
     */
    private String rygxlx = "2";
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
