/*
 * Serializable record of bh, ksSj and jsSj strings and an int sfcy. sfcy reads 0 when the field
 * was never filled.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class QysjdBean implements Serializable {
    private String bh;
    private String ksSj;
    private String jsSj;
    private int sfcy;

    public String getBh() {
        return bh;
    }

    public String getKsSj() {
        return ksSj;
    }

    public String getJsSj() {
        return jsSj;
    }

    public int getSfcy() {
        return sfcy;
    }
}
