/*
 * Serializable item whose xh, nr, lx and qthd are read through getters. Callers can also set and
 * read back editString and choice.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class XzsBean implements Serializable {
    private int xh;
    private String nr;
    private String lx;
    private String qthd;
    /**
     * Null until setEditString is called.
     */
    private String editString;
    /**
     * choice and selected both start false, and xh starts at 0.
     */
    private boolean choice;
    private boolean selected;

    public int getXh() {
        return xh;
    }

    public String getNr() {
        return nr;
    }

    public String getLx() {
        return lx;
    }

    public String getQthd() {
        return qthd;
    }

    public String getEditString() {
        return editString;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setEditString(String editString) {
        this.editString = editString;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
