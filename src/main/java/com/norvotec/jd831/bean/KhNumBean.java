/*
 * Immutable holder of one int, num, set only at construction.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class KhNumBean implements Serializable {
    private int num;

    public KhNumBean(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
