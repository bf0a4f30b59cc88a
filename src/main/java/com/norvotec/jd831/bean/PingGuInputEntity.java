/*
 * Carries four values fixed by the constructor, info, name, time and an int tab, and returns them
 * through getters. There are no setters, so changing a value means building a new instance.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class PingGuInputEntity implements Serializable {
    private String info;
    private String name;
    private String time;
    private int tab;

    public PingGuInputEntity(String info, String name, String time, int tab) {
        this.info = info;
        this.name = name;
        this.time = time;
        this.tab = tab;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getTab() {
        return tab;
    }
}
