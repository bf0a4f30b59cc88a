/*
 * Serializable pair of cjsj and cs strings, read only through getters and null until deserialized.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class PunishCodeBean implements Serializable {
    private String cjsj;
    private String cs;

    public String getCjsj() {
        return cjsj;
    }

    public String getCs() {
        return cs;
    }
}
