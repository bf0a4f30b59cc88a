/*
 * Holds one item with seven String fields mapped from JSON or set directly, plus two transient
 * fields, showDp and errorHint, that live only in memory. Marking them transient keeps them out of
 * both Java serialization and default Gson handling, so after either round trip they come back as
 * false and null.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * 检测数据项目类
 */
public class WsJcProBean implements Serializable {

    private String dpBh;
    private String dpMc;

    private String ndz;

    private String qrjxfl;

    private String bh;
    private String mbwBh;
    private String mbwMc;

    /**
     * Transient, so it is written neither by Java serialization nor by a default-configured Gson.
     * It resets to false whenever the bean is rebuilt from either form and has to be set again
     * after loading.
     */
    private transient boolean showDp;

    /**
     * Transient for the same reason. It comes back null after deserialization, so callers of
     * getErrorHint() must allow for null.
     */
    private transient String errorHint;

    public String getBh() {
        return bh;
    }

    public String getDpBh() {
        return dpBh;
    }

    public String getDpMc() {
        return dpMc;
    }

    public String getErrorHint() {
        return errorHint;
    }

    public String getMbwBh() {
        return mbwBh;
    }

    public String getMbwMc() {
        return mbwMc;
    }

    public String getNdz() {
        return ndz;
    }

    public String getQrjxfl() {
        return qrjxfl;
    }

    /**
     * Uses the "is" prefix, which JavaBean-style tools read as the property showDp.
     */
    public boolean isShowDp() {
        return showDp;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setDpBh(String dpBh) {
        this.dpBh = dpBh;
    }

    public void setDpMc(String dpMc) {
        this.dpMc = dpMc;
    }

    public void setErrorHint(String errorHint) {
        this.errorHint = errorHint;
    }

    public void setMbwBh(String mbwBh) {
        this.mbwBh = mbwBh;
    }

    public void setMbwMc(String mbwMc) {
        this.mbwMc = mbwMc;
    }

    public void setNdz(String ndz) {
        this.ndz = ndz;
    }

    public void setQrjxfl(String qrjxfl) {
        this.qrjxfl = qrjxfl;
    }

    public void setShowDp(boolean showDp) {
        this.showDp = showDp;
    }
}
