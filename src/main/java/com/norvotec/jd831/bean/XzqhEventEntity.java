/*
 * Carries a list of selected DwEntity items and an int named from together as one Serializable
 * object. from starts at 0, and the setter keeps the caller's list reference.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class XzqhEventEntity implements Serializable {
    private List<DwEntity> selectedUnits;
    private int from;
    public List<DwEntity> getSelectedUnits() {
        return selectedUnits;
    }

    public void setSelectedUnits(List<DwEntity> selectedUnits) {
        this.selectedUnits = selectedUnits;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
