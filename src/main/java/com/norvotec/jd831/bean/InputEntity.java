package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * Text typed on an input screen, posted back over EventBus; tab tells the subscriber which field
 * it is for.
 */
public class InputEntity implements Serializable {
    private String info;
    private String info1;
    private int tab;
    private int pos;

    public InputEntity() {
    }

    public InputEntity(String info, int tab) {
        this.info = info;
        this.tab = tab;
    }

    public InputEntity(String info, String info1, int tab, int pos) {
        this.info = info;
        this.info1 = info1;
        this.tab = tab;
        this.pos = pos;
    }

    public String getInfo() {
        return info;
    }

    public String getInfo1() {
        return info1;
    }

    public int getTab() {
        return tab;
    }

    public int getPos() {
        return pos;
    }
}
