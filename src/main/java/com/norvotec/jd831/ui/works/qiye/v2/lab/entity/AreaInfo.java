package com.norvotec.jd831.ui.works.qiye.v2.lab.entity;

import java.io.Serializable;

/**
 * One area shown as a read-only checkbox: its bh, its name and whether the person belongs to it.
 */
public class AreaInfo implements Serializable {

    private String id;
    private String name;
    private boolean selected;

    public AreaInfo(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
