/*
 * Serializable record of three strings, zc, csh and ck, each read through its getter and null
 * until filled.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class QiYeInitEntity implements Serializable {
    private String zc;
    private String csh;
    private String ck;

    public String getZc() {
        return zc;
    }

    public String getCsh() {
        return csh;
    }

    public String getCk() {
        return ck;
    }
}
