/*
 * Immutable carrier of one string, from, fixed at construction; no setter can change it.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class CarHcNoDataBean implements Serializable {
    private String from;

    public CarHcNoDataBean(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
