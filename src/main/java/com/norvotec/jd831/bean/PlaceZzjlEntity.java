/*
 * Serializable record of one pcjl entry as listed by PlaceZzInfoEntity: id, pcjgJgmc, pcsj and
 * pcrXm strings, exposed only through getters.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class PlaceZzjlEntity implements Serializable {
    private String id;
    private String pcjgJgmc;
    private String pcsj;
    private String pcrXm;

    public String getId() {
        return id;
    }

    public String getPcjgJgmc() {
        return pcjgJgmc;
    }

    public String getPcsj() {
        return pcsj;
    }

    public String getPcrXm() {
        return pcrXm;
    }
}
