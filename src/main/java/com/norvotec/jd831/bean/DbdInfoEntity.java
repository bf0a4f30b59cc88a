/*
 * Read-only record of six strings and ryygxxx, a code-and-name pair. kssj and jssj stay strings,
 * so any ordering or date arithmetic needs parsing by the caller.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class DbdInfoEntity implements Serializable {
    private String xyrbh;
    private String xm;
    private String zjhm;
    private CodeNameEntity ryygxxx;
    private String hjdzDzmc;
    private String kssj;
    private String jssj;

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXm() {
        return xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public CodeNameEntity getRyygxxx() {
        return ryygxxx;
    }

    public String getHjdzDzmc() {
        return hjdzDzmc;
    }

    public String getKssj() {
        return kssj;
    }

    public String getJssj() {
        return jssj;
    }
}
