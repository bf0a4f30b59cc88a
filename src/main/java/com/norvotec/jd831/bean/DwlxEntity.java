/*
 * Serializable group that pairs one DwlxInfo (a code and a name) with a list of DwEntity items,
 * plus two per-group values: an isExpanded flag starting false and an int selectState starting 0.
 * Gson maps each field through its @SerializedName key, which matches the field name. DwlxInfo is
 * a static nested class, so it can be created without an outer instance.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DwlxEntity implements Serializable {
    @SerializedName("dwlx")
    private DwlxInfo dwlx;
    @SerializedName("dws")
    private List<DwEntity> dws;
    @SerializedName("isExpanded")
    private boolean isExpanded=false;
    /**
     * The int has no range check, so the class stores any value passed to setSelectState.
     */
    @SerializedName("selectState")
    private int selectState=0;

    // Getters and Setters


    public DwlxInfo getDwlx() {
        return dwlx;
    }

    public void setDwlx(DwlxInfo dwlx) {
        this.dwlx = dwlx;
    }

    public List<DwEntity> getDws() {
        return dws;
    }

    public void setDws(List<DwEntity> dws) {
        this.dws = dws;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }

    // 内部类 DwlxInfo
    public static class DwlxInfo implements Serializable {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;

        // Getters and Setters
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
