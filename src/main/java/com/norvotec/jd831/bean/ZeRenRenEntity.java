/*
 * Holds an id and yhXm pair, filled either through setters or through the two-argument
 * constructor.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ZeRenRenEntity implements Serializable {
    private String id;
    private String yhXm;

    public ZeRenRenEntity() {
    }

    public String getId() {
        return id;
    }

    public String getYhXm() {
        return yhXm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setYhXm(String yhXm) {
        this.yhXm = yhXm;
    }

    /**
     * Takes yhXm first and id second, the reverse of the ZeRenRenSelectedEvent constructor; both
     * are Strings, so swapped arguments compile silently.
     */
    public ZeRenRenEntity(String yhXm, String id) {
        this.yhXm = yhXm;
        this.id = id;
    }
}
