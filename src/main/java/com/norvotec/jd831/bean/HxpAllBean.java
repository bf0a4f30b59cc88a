/*
 * A serializable holder that pairs three string fields (ckBh, hxpBh, hxpMc) with a list of
 * HxpGgBean entries. Unlike the string fields, the list starts as an empty ArrayList.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HxpAllBean implements Serializable {
    private String ckBh;
    /**
     * Starts non-null so a fresh instance can take entries through getGgBeanList().add without a
     * setter call. setGgBeanList can still replace it with null, after which the getter returns
     * null.
     */
    private List<HxpGgBean> ggBeanList = new ArrayList<>();
    private String hxpBh;
    private String hxpMc;

    public String getCkBh() {
        return ckBh;
    }

    public List<HxpGgBean> getGgBeanList() {
        return ggBeanList;
    }

    public String getHxpBh() {
        return hxpBh;
    }

    public String getHxpMc() {
        return hxpMc;
    }

    public void setCkBh(String ckBh) {
        this.ckBh = ckBh;
    }

    public void setGgBeanList(List<HxpGgBean> ggBeanList) {
        this.ggBeanList = ggBeanList;
    }

    public void setHxpBh(String hxpBh) {
        this.hxpBh = hxpBh;
    }

    public void setHxpMc(String hxpMc) {
        this.hxpMc = hxpMc;
    }
}
