/*
 * Read-only record of five strings, one ZpBean and a list of JtsBean. It has no setters and no
 * constructor, so reflection fills it, and zp or jts stay null when unfilled.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class BaoBeiTsBean implements Serializable {
    private String bh;
    private String ckbh;
    private String ckmc;
    private String jrsj;
    private String lksj;
    private ZpBean zp;
    private List<JtsBean> jts;

    public String getBh() {
        return bh;
    }

    public String getCkbh() {
        return ckbh;
    }

    public String getCkmc() {
        return ckmc;
    }

    public String getJrsj() {
        return jrsj;
    }

    public String getLksj() {
        return lksj;
    }

    public ZpBean getZp() {
        return zp;
    }

    public List<JtsBean> getJts() {
        return jts;
    }
}
