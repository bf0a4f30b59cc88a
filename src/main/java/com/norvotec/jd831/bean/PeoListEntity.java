/*
 * Read-only person record of nineteen fields: thirteen strings, five CodeNameEntity pairs and
 * ryejzt, a list of such pairs. It has no setters, so only reflection can fill it. Any pair or the
 * list is null when unfilled, so a caller reading getXb().getName() must check the pair first.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class PeoListEntity implements Serializable {
    private String xyrbh;
    private String xm;
    private String xp;
    private String zjhm;
    private CodeNameEntity xb;
    private CodeNameEntity xbdm;
    private CodeNameEntity cyzjdm;
    private String lxdh;
    private String ryyjzt;
    /**
     * Unlike ryyjzt above, which is a single string, this holds several code-and-name pairs and
     * may be null or empty.
     */
    private List<CodeNameEntity> ryejzt;
    private CodeNameEntity ryhszt;
    private CodeNameEntity zxzt;
    private String fzrxm;
    private String hsbh;
    private String hsKssj;
    private String hsJssj;
    /**
     * jljsDay and yqDay are strings, so any arithmetic on them needs parsing and a null guard.
     */
    private String jljsDay;
    private String yqDay;
    private String processIncetance;

    public PeoListEntity() {
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXm() {
        return xm;
    }

    public String getXp() {
        return xp;
    }

    public String getZjhm() {
        return zjhm;
    }

    public CodeNameEntity getXb() {
        return xb;
    }

    public CodeNameEntity getXbdm() {
        return xbdm;
    }

    public CodeNameEntity getCyzjdm() {
        return cyzjdm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getRyyjzt() {
        return ryyjzt;
    }

    public List<CodeNameEntity> getRyejzt() {
        return ryejzt;
    }

    public CodeNameEntity getRyhszt() {
        return ryhszt;
    }

    public CodeNameEntity getZxzt() {
        return zxzt;
    }

    public String getFzrxm() {
        return fzrxm;
    }

    public String getHsbh() {
        return hsbh;
    }

    public String getHsKssj() {
        return hsKssj;
    }

    public String getHsJssj() {
        return hsJssj;
    }

    public String getJljsDay() {
        return jljsDay;
    }

    public String getYqDay() {
        return yqDay;
    }

    public String getProcessIncetance() {
        return processIncetance;
    }
}
