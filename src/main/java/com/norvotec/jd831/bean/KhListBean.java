/*
 * Immutable pair of ints, index and num, fixed in the constructor with index first.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class KhListBean implements Serializable {
    private int index;
    private int num;

    public KhListBean(int index, int num) {
        this.index = index;
        this.num = num;
    }

    public int getIndex() {
        return index;
    }

    public int getNum() {
        return num;
    }
}
