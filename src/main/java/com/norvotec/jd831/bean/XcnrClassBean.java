/*
 * Serializable bh and mc string pair, read through getters only.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class XcnrClassBean implements Serializable {
    private String bh;
    private String mc;

    public String getBh() {
        return bh;
    }

    public String getMc() {
        return mc;
    }
}
