/*
 * Groups a list of LhpgXxListBean items under three String fields, ejLx, sjLx and yjLx, with plain
 * accessors. Both classes implement Serializable, so an instance and its items can be serialized
 * together when the list object is serializable too.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class LiangHuaEntity implements Serializable {


    private String ejLx;
    private String sjLx;
    private String yjLx;
    /**
     * Null until set. getLhpgXxList returns this same list, so edits through either reference are
     * shared.
     */
    private List<LhpgXxListBean> lhpgXxList;

    public String getEjLx() {
        return ejLx;
    }

    public List<LhpgXxListBean> getLhpgXxList() {
        return lhpgXxList;
    }

    public String getSjLx() {
        return sjLx;
    }

    public String getYjLx() {
        return yjLx;
    }

    public void setEjLx(String ejLx) {
        this.ejLx = ejLx;
    }

    public void setLhpgXxList(List<LhpgXxListBean> lhpgXxList) {
        this.lhpgXxList = lhpgXxList;
    }

    public void setSjLx(String sjLx) {
        this.sjLx = sjLx;
    }

    public void setYjLx(String yjLx) {
        this.yjLx = yjLx;
    }

    /**
     * As a static nested class, its items can be created without an outer LiangHuaEntity and hold
     * no link to one.
     */
    public static class LhpgXxListBean implements Serializable {

        private String bh;
        private String df;
        private String fz;
        private String ms;
        /**
         * sfkxg is a primitive int, so it reads 0 when never set, which looks the same as an
         * explicit 0.
         */
        private int sfkxg;

        public String getBh() {
            return bh;
        }

        public String getDf() {
            return df;
        }

        public String getFz() {
            return fz;
        }

        public String getMs() {
            return ms;
        }

        public int getSfkxg() {
            return sfkxg;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public void setFz(String fz) {
            this.fz = fz;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }

        public void setSfkxg(int sfkxg) {
            this.sfkxg = sfkxg;
        }
    }
}
