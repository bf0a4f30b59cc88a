/*
 * Serializable record made of csmc, cslx, five region-name strings, zrrxm, a pcjl list of
 * PlaceZzjlEntity records and one nested ZzspVO with zzsm and fj. Getters are the only way to
 * reach any member, so deserialization fills the object and callers only read it.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceZzInfoEntity implements Serializable {
    private String csmc;
    private String cslx;
    private String csszsfSfmc;
    private String csszdsDsmc;
    private String csszqxQxmc;
    private String csszxzXzmc;
    private String csszsqSqmc;
    private String zrrxm;
    /**
     * getPcjl returns this list itself, not a copy, so a change one caller makes is seen by every
     * other holder. The list is null when it was never filled.
     */
    private List<PlaceZzjlEntity> pcjl;
    private ZzspVO zzspVO;

    public String getCsmc() {
        return csmc;
    }

    public String getCslx() {
        return cslx;
    }

    public String getCsszsfSfmc() {
        return csszsfSfmc;
    }

    public String getCsszdsDsmc() {
        return csszdsDsmc;
    }

    public String getCsszqxQxmc() {
        return csszqxQxmc;
    }

    public String getCsszxzXzmc() {
        return csszxzXzmc;
    }

    public String getCsszsqSqmc() {
        return csszsqSqmc;
    }

    public String getZrrxm() {
        return zrrxm;
    }

    public List<PlaceZzjlEntity> getPcjl() {
        return pcjl;
    }

    public ZzspVO getZzspVO() {
        return zzspVO;
    }

    /**
     * Static and Serializable, so it serializes along with the outer record without holding a
     * reference to it.
     */
    public static class ZzspVO implements Serializable {
        private String zzsm;
        private String fj;

        public String getZzsm() {
            return zzsm;
        }

        public String getFj() {
            return fj;
        }
    }
}
