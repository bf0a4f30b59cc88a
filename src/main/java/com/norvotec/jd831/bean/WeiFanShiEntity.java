/*
 * Holds one selectable item as a Serializable record, with a selection flag beside its data fields
 * and no logic beyond accessors.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * @apiNote 违法事项
 */
public class WeiFanShiEntity implements Serializable {
    private String bh;
    /**
     * Defaults to false, and because the accessors are isChoice() and setChoice(), bean-property
     * tools see the name choice while field-based binding sees isChoice.
     */
    private boolean isChoice;
    /**
     * An int, so it reads as 0 when never set or when absent from the input.
     */
    private int szlkzxdts;
    private String tjrxm;
    private CodeNameEntity wfxylx;
    private String wfxysj;

    public String getBh() {
        return bh;
    }

    public int getSzlkzxdts() {
        return szlkzxdts;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public CodeNameEntity getWfxylx() {
        return wfxylx;
    }

    public String getWfxysj() {
        return wfxysj;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setSzlkzxdts(int szlkzxdts) {
        this.szlkzxdts = szlkzxdts;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public void setWfxylx(CodeNameEntity wfxylx) {
        this.wfxylx = wfxylx;
    }

    public void setWfxysj(String wfxysj) {
        this.wfxysj = wfxysj;
    }
}
