/*
 * Serializable record of bh, mc, lx, lxs, dz, jd, wd and xzqhdm strings. It also holds two lists
 * of nested records: picList of PicInfo (bh, lj) and sjxzqhs of XzqhInfo (xzqhmc and an int
 * xzqhdj).
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class WsDwMagListEntity implements Serializable {
    private String bh;
    private String mc;
    private String lx;
    private String lxs;
    private String dz;
    /**
     * jd and wd are strings; callers must parse them and handle null.
     */
    private String jd;
    private String wd;
    private String xzqhdm;
    private List<PicInfo> picList;
    private List<XzqhInfo> sjxzqhs;

    public String getBh() {
        return bh;
    }

    public String getMc() {
        return mc;
    }

    public String getLx() {
        return lx;
    }

    public String getLxs() {
        return lxs;
    }

    public String getDz() {
        return dz;
    }

    public String getJd() {
        return jd;
    }

    public String getWd() {
        return wd;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public List<PicInfo> getPicList() {
        return picList;
    }

    public List<XzqhInfo> getSjxzqhs() {
        return sjxzqhs;
    }

    /**
     * The nested types are static and Serializable so the list elements serialize together with
     * the outer record.
     */
    public static class PicInfo implements Serializable {
        private String bh;
        private String lj;

        public String getBh() {
            return bh;
        }

        public String getLj() {
            return lj;
        }
    }

    public static class XzqhInfo implements Serializable {
        private String xzqhmc;
        /**
         * Reads 0 when absent.
         */
        private int xzqhdj;

        public String getXzqhmc() {
            return xzqhmc;
        }

        public int getXzqhdj() {
            return xzqhdj;
        }
    }
}
