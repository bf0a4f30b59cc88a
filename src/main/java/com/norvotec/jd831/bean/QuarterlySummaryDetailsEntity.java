/*
 * Serializable record of bh, nian, jd and nr strings, read through getters. Unlike in the
 * quarterly save body, jd here is a string.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class QuarterlySummaryDetailsEntity implements Serializable {
    private String bh;
    private String nian;
    private String jd;
    private String nr;

    public String getBh() {
        return bh;
    }

    public String getNian() {
        return nian;
    }

    public String getJd() {
        return jd;
    }

    public String getNr() {
        return nr;
    }
}
