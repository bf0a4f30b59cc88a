/*
 * Serializable record of one list entry holding several kinds of fields, all exposed only through
 * getters. It has bh, yjdxBh, dxmc, yjsj, kssj, jssj, rqtx, xzqhStr, zrrXm, zrrdh, czsj, zxrXm and
 * cxsj strings. It also has two CodeNameEntity values (yjlx, yjdx) and two int fields, czzt and
 * cxyj.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class YuJinListEntity implements Serializable {
    private String bh;
    /**
     * The CodeNameEntity fields are null when absent, so check them before reading into them.
     */
    private CodeNameEntity yjlx;
    private CodeNameEntity yjdx;
    private String yjdxBh;
    private String dxmc;
    private String yjsj;
    private String kssj;
    private String jssj;
    private String rqtx;
    private String xzqhStr;
    private String zrrXm;
    private String zrrdh;
    /**
     * czzt and cxyj are ints, so a missing value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int czzt;
    private String czsj;
    private String zxrXm;
    private int cxyj;
    private String cxsj;

    public String getBh() {
        return bh;
    }

    public CodeNameEntity getYjlx() {
        return yjlx;
    }

    public CodeNameEntity getYjdx() {
        return yjdx;
    }

    public String getYjdxBh() {
        return yjdxBh;
    }

    public String getDxmc() {
        return dxmc;
    }

    public String getYjsj() {
        return yjsj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public String getRqtx() {
        return rqtx;
    }

    public String getXzqhStr() {
        return xzqhStr;
    }

    public String getZrrXm() {
        return zrrXm;
    }

    public String getZrrdh() {
        return zrrdh;
    }

    public int getCzzt() {
        return czzt;
    }

    public String getCzsj() {
        return czsj;
    }

    public String getZxrXm() {
        return zxrXm;
    }

    public int getCxyj() {
        return cxyj;
    }

    public String getCxsj() {
        return cxsj;
    }
}
