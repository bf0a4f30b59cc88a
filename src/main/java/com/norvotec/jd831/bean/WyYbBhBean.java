/*
 * Mutable Serializable pair of a num string and an int pos, both with setters. pos starts at 0 and
 * num at null.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class WyYbBhBean implements Serializable {
    private String num;
    private int pos;

    public WyYbBhBean() {
    }

    public String getNum() {
        return num;
    }

    public int getPos() {
        return pos;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
