/*
 * Serializable bean holding ten string fields for one dispute record, each with a plain getter and
 * setter. MdjfListEntity uses some of the same names, such as bh and sfja, but the setters here
 * never touch any other field. Each value therefore reads back exactly as last set, or as null if
 * it was never set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class MdjfInfoEntity implements Serializable {

    private String bh;
    private String djry;
    private String mdjflx;
    private String mdjfyy;
    /**
     * sfja and sftj are strings, not booleans, so any text is accepted and callers must compare
     * them by string equality.
     */
    private String sfja;
    private String sftj;
    private String tjjg;
    private String tjry;
    private String tjsj;
    private String xm;

    public String getBh() {
        return bh;
    }

    public String getDjry() {
        return djry;
    }

    public String getMdjflx() {
        return mdjflx;
    }

    public String getMdjfyy() {
        return mdjfyy;
    }

    public String getSfja() {
        return sfja;
    }

    public String getSftj() {
        return sftj;
    }

    public String getTjjg() {
        return tjjg;
    }

    public String getTjry() {
        return tjry;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getXm() {
        return xm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setDjry(String djry) {
        this.djry = djry;
    }

    public void setMdjflx(String mdjflx) {
        this.mdjflx = mdjflx;
    }

    public void setMdjfyy(String mdjfyy) {
        this.mdjfyy = mdjfyy;
    }

    public void setSfja(String sfja) {
        this.sfja = sfja;
    }

    public void setSftj(String sftj) {
        this.sftj = sftj;
    }

    public void setTjjg(String tjjg) {
        this.tjjg = tjjg;
    }

    public void setTjry(String tjry) {
        this.tjry = tjry;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
