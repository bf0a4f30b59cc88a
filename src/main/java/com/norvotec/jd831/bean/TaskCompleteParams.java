/*
 * Collects fourteen String values in getter and setter pairs, with no constructor beyond the
 * default and no validation. Any value left unset stays null. The fields are independent, so
 * setters may be called in any order, and each getter returns the last value stored.
 */
package com.norvotec.jd831.bean;

public class TaskCompleteParams {
    private String dz;
    private String fs;
    private String fxdj;
    private String gzrybh;
    private String gzryxm;
    private String jcryxm;
    private String jg;
    /**
     * Coordinates are text, so the caller chooses the formatting, e.g. String.valueOf(31.2) stores
     * "31.2". No range check is made.
     */
    private String lat;
    private String lng;
    private String pgsj;
    private String qdlx;
    /**
     * Unlike the other fields this one is camel-cased, so under default naming its key is exactly
     * "scLx".
     */
    private String scLx;
    private String xyrxm;
    private String ywbbh;

    public String getDz() {
        return dz;
    }

    public String getFs() {
        return fs;
    }

    public String getFxdj() {
        return fxdj;
    }

    public String getGzrybh() {
        return gzrybh;
    }

    public String getGzryxm() {
        return gzryxm;
    }

    public String getJcryxm() {
        return jcryxm;
    }

    public String getJg() {
        return jg;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPgsj() {
        return pgsj;
    }

    public String getQdlx() {
        return qdlx;
    }

    public String getScLx() {
        return scLx;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public String getYwbbh() {
        return ywbbh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    public void setFxdj(String fxdj) {
        this.fxdj = fxdj;
    }

    public void setGzrybh(String gzrybh) {
        this.gzrybh = gzrybh;
    }

    public void setGzryxm(String gzryxm) {
        this.gzryxm = gzryxm;
    }

    public void setJcryxm(String jcryxm) {
        this.jcryxm = jcryxm;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPgsj(String pgsj) {
        this.pgsj = pgsj;
    }

    public void setQdlx(String qdlx) {
        this.qdlx = qdlx;
    }

    public void setScLx(String scLx) {
        this.scLx = scLx;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
    }

    public void setYwbbh(String ywbbh) {
        this.ywbbh = ywbbh;
    }
}
