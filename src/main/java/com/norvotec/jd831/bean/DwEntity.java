/*
 * Serializable item with the strings dwmc and dwdm plus an isSelected flag that starts false.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DwEntity implements Serializable {
    @SerializedName("dwmc")
    private String dwmc;
    @SerializedName("dwdm")
    private String dwdm;

    @SerializedName("isSelected")
    private boolean isSelected=false;

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
