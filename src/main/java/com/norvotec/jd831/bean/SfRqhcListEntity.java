/*
 * Holds one list row of two primitive long ids, four Strings and three CodeNameEntity references,
 * with accessors that store and return them unchecked.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class SfRqhcListEntity implements Serializable {

    /**
     * bh and qybh are primitive, so a row that never had one set reads 0.
     */
    private long bh;
    private CodeNameEntity fxdj;
    /**
     * Plain text here, while hcjg, lx and fxdj are CodeNameEntity objects; SfRqhcDetailEntity
     * keeps hcjg as a String instead.
     */
    private String hcdwmc;
    private CodeNameEntity hcjg;
    private String hcjgsm;
    private String lrsj;
    private CodeNameEntity lx;
    private long qybh;
    private String qymc;

    public long getBh() {
        return bh;
    }

    public CodeNameEntity getFxdj() {
        return fxdj;
    }

    public String getHcdwmc() {
        return hcdwmc;
    }

    public CodeNameEntity getHcjg() {
        return hcjg;
    }

    public String getHcjgsm() {
        return hcjgsm;
    }

    public String getLrsj() {
        return lrsj;
    }

    public CodeNameEntity getLx() {
        return lx;
    }

    public long getQybh() {
        return qybh;
    }

    public String getQymc() {
        return qymc;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setFxdj(CodeNameEntity fxdj) {
        this.fxdj = fxdj;
    }

    public void setHcdwmc(String hcdwmc) {
        this.hcdwmc = hcdwmc;
    }

    public void setHcjg(CodeNameEntity hcjg) {
        this.hcjg = hcjg;
    }

    public void setHcjgsm(String hcjgsm) {
        this.hcjgsm = hcjgsm;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setLx(CodeNameEntity lx) {
        this.lx = lx;
    }

    public void setQybh(long qybh) {
        this.qybh = qybh;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

}
