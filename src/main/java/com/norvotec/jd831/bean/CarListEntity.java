/*
 * Read-only record of four strings plus yyzZt, a code-and-name pair; a no-arg constructor and no
 * setters leave the filling to reflection.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class CarListEntity implements Serializable {
    private String bh;
    private String cph;
    private String lx;
    private String clZp;
    private CodeNameEntity yyzZt;

    public CarListEntity() {
    }

    public String getBh() {
        return bh;
    }

    public String getCph() {
        return cph;
    }

    public String getLx() {
        return lx;
    }

    public String getClZp() {
        return clZp;
    }

    public CodeNameEntity getYyzZt() {
        return yyzZt;
    }
}
