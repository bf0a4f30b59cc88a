/*
 * Holds an entry with a code, a name and a list of DwlxEntity, plus two extra fields, isExpanded
 * and selectState, with their own initial values. Because it is Serializable and none of the five
 * fields is transient, Java serialization writes all five.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class XzqhEntity implements Serializable {
    private String xzqhdm;
    private String xzqhmc;
    private List<DwlxEntity> dwlxs;
    /**
     * The field is named isExpanded while its accessors are isExpanded and setExpanded, so Gson,
     * which maps field names, uses the key isExpanded rather than expanded.
     */
    private boolean isExpanded = false;
    private int selectState = 0;

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public List<DwlxEntity> getDwlxs() {
        return dwlxs;
    }

    public void setDwlxs(List<DwlxEntity> dwlxs) {
        this.dwlxs = dwlxs;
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
}
