/*
 * Holds one list row of sixteen fields through plain accessors that store and return values
 * unchanged, and the class is not Serializable. Most fields are Strings, but sfSc and sfTg are
 * primitive ints and ryyjzt is an untyped Object, so callers must check its runtime type before
 * casting. tlsc and tlscStr exist side by side, and nothing here keeps them consistent, so setting
 * one leaves the other as it was.
 */
package com.norvotec.jd831.bean;

public class YiDiSerSureListEntity {
    private String bh;
    private String ejztCode;
    private String gklxStr;
    private String hjd;
    private String jzd;
    private String ryLx;
    /**
     * Declared as Object, while YjztbhListBean types its ryyjzt as CodeNameEntity. A value set
     * here may be of any type or null, and an unchecked cast to CodeNameEntity throws
     * ClassCastException when the runtime type differs.
     */
    private Object ryyjzt;
    /**
     * sfSc and sfTg are primitive ints, so they have no null state. An unset value reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int sfSc;
    private int sfTg;
    private String sfz;
    private String sqsj;
    private String tlsc;
    private String tlscStr;
    private String xm;
    private String xyrbh;
    private String zjhm;

    public String getBh() {
        return bh;
    }

    public String getEjztCode() {
        return ejztCode;
    }

    public String getGklxStr() {
        return gklxStr;
    }

    public String getHjd() {
        return hjd;
    }

    public String getJzd() {
        return jzd;
    }

    public String getRyLx() {
        return ryLx;
    }

    public Object getRyyjzt() {
        return ryyjzt;
    }

    public int getSfSc() {
        return sfSc;
    }

    public int getSfTg() {
        return sfTg;
    }

    public String getSfz() {
        return sfz;
    }

    public String getSqsj() {
        return sqsj;
    }

    public String getTlsc() {
        return tlsc;
    }

    public String getTlscStr() {
        return tlscStr;
    }

    public String getXm() {
        return xm;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setEjztCode(String ejztCode) {
        this.ejztCode = ejztCode;
    }

    public void setGklxStr(String gklxStr) {
        this.gklxStr = gklxStr;
    }

    public void setHjd(String hjd) {
        this.hjd = hjd;
    }

    public void setJzd(String jzd) {
        this.jzd = jzd;
    }

    public void setRyLx(String ryLx) {
        this.ryLx = ryLx;
    }

    public void setRyyjzt(Object ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setSfSc(int sfSc) {
        this.sfSc = sfSc;
    }

    public void setSfTg(int sfTg) {
        this.sfTg = sfTg;
    }

    public void setSfz(String sfz) {
        this.sfz = sfz;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public void setTlsc(String tlsc) {
        this.tlsc = tlsc;
    }

    public void setTlscStr(String tlscStr) {
        this.tlscStr = tlscStr;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
