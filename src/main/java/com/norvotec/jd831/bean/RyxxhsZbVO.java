/*
 * Holds seven values as Strings with no annotations or defaults, each null until its setter runs.
 * Unlike the other beans here it is not Serializable, so it can't be part of a Java-serialised
 * object graph.
 */
package com.norvotec.jd831.bean;

public class RyxxhsZbVO {
    private String dhs;
    private String shbtg;
    private String shww;
    private String shyw;
    private String shz;
    private String wfhc;
    private String wxhs;

    public String getDhs() {
        return dhs;
    }

    public String getShbtg() {
        return shbtg;
    }

    public String getShww() {
        return shww;
    }

    public String getShyw() {
        return shyw;
    }

    public String getShz() {
        return shz;
    }

    public String getWfhc() {
        return wfhc;
    }

    public String getWxhs() {
        return wxhs;
    }

    public void setDhs(String dhs) {
        this.dhs = dhs;
    }

    public void setShbtg(String shbtg) {
        this.shbtg = shbtg;
    }

    public void setShww(String shww) {
        this.shww = shww;
    }

    public void setShyw(String shyw) {
        this.shyw = shyw;
    }

    public void setShz(String shz) {
        this.shz = shz;
    }

    public void setWfhc(String wfhc) {
        this.wfhc = wfhc;
    }

    public void setWxhs(String wxhs) {
        this.wxhs = wxhs;
    }
}
