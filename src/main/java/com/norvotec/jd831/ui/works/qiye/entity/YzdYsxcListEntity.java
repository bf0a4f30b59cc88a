/*
 * Serializable model of one list row: YzdYsxcListActivity parses page results into it with Gson
 * and YzdYsxcListHolder displays it. Gson matches JSON keys to the Java field names by default, so
 * renaming a field stops it being filled unless an annotation maps it.
 */
package com.norvotec.jd831.ui.works.qiye.entity;

import java.io.Serializable;

public class YzdYsxcListEntity implements Serializable {

    /**
     * Passed by the holder to the detail screen as the "bh" extra.
     */
    private String bh;
    private String fjs;
    private String jd;
    private String lrrmc;
    private String lrsj;
    private String qtsm;
    private String wd;
    private String xcdd;
    /**
     * Its name becomes the row title in YzdYsxcListHolder, which expects it to be present.
     */
    private Xcdx xcdx;
    private String xcdxbh;
    private String xcdxmc;
    private String xcnr;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getFjs() {
        return fjs;
    }

    public void setFjs(String fjs) {
        this.fjs = fjs;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getLrrmc() {
        return lrrmc;
    }

    public void setLrrmc(String lrrmc) {
        this.lrrmc = lrrmc;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getQtsm() {
        return qtsm;
    }

    public void setQtsm(String qtsm) {
        this.qtsm = qtsm;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getXcdd() {
        return xcdd;
    }

    public void setXcdd(String xcdd) {
        this.xcdd = xcdd;
    }

    public Xcdx getXcdx() {
        return xcdx;
    }

    public void setXcdx(Xcdx xcdx) {
        this.xcdx = xcdx;
    }

    public String getXcdxbh() {
        return xcdxbh;
    }

    public void setXcdxbh(String xcdxbh) {
        this.xcdxbh = xcdxbh;
    }

    public String getXcdxmc() {
        return xcdxmc;
    }

    public void setXcdxmc(String xcdxmc) {
        this.xcdxmc = xcdxmc;
    }

    public String getXcnr() {
        return xcnr;
    }

    public void setXcnr(String xcnr) {
        this.xcnr = xcnr;
    }

    /**
     * Same shape as YzdYsxcItemEntity.Xcdx but a separate type.
     */
    public static class Xcdx implements Serializable {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
