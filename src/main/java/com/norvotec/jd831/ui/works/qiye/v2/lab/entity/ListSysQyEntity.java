/*
 * Describes one record of strings plus a list of SxtListEntity children, with getters and setters
 * and no logic. Both classes implement Serializable, so a record can be written with Java
 * serialization, for example into an Intent extra or a Bundle. The nested class must be
 * Serializable too, or the list elements could not be written. Each SxtListEntity has its own
 * sysBh, and nothing here keeps it equal to the parent's sysBh.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab.entity;

import java.io.Serializable;
import java.util.List;

public class ListSysQyEntity implements Serializable {

    private String bh;
    private String kqJssj;
    private String kqKssj;
    private String mc;
    private String sfJrSxj;
    private String sysBh;
    private String zt;
    /**
     * Typed as Object, so any value can be stored. Java serialization of the record throws
     * NotSerializableException unless the value put here is itself Serializable or null.
     */
    private Object userId;
    /**
     * Stored by reference exactly as passed to setSxtList. The List implementation must be
     * serializable too, as ArrayList is, or writing the record fails.
     */
    private List<SxtListEntity> sxtList;

    public String getBh() {
        return bh;
    }

    public String getKqJssj() {
        return kqJssj;
    }

    public String getKqKssj() {
        return kqKssj;
    }

    public String getMc() {
        return mc;
    }

    public String getSfJrSxj() {
        return sfJrSxj;
    }

    public List<SxtListEntity> getSxtList() {
        return sxtList;
    }

    public String getSysBh() {
        return sysBh;
    }

    public Object getUserId() {
        return userId;
    }

    public String getZt() {
        return zt;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setKqJssj(String kqJssj) {
        this.kqJssj = kqJssj;
    }

    public void setKqKssj(String kqKssj) {
        this.kqKssj = kqKssj;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setSfJrSxj(String sfJrSxj) {
        this.sfJrSxj = sfJrSxj;
    }

    public void setSxtList(List<SxtListEntity> sxtList) {
        this.sxtList = sxtList;
    }

    public void setSysBh(String sysBh) {
        this.sysBh = sysBh;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    /**
     * Holds nine string fields with no defaults, so every getter returns null until its setter is
     * called.
     */
    public static class SxtListEntity implements Serializable {
        private String bh;
        private String gbtdh;
        private String gbxlh;
        private String sbxlh;
        private String stkxlh;
        private String sxjLx;
        private String sxtSfzx;
        private String sysBh;
        private String sysQyBh;

        public String getBh() {
            return bh;
        }

        public String getGbtdh() {
            return gbtdh;
        }

        public String getGbxlh() {
            return gbxlh;
        }

        public String getSbxlh() {
            return sbxlh;
        }

        public String getStkxlh() {
            return stkxlh;
        }

        public String getSxjLx() {
            return sxjLx;
        }

        public String getSxtSfzx() {
            return sxtSfzx;
        }

        public String getSysBh() {
            return sysBh;
        }

        public String getSysQyBh() {
            return sysQyBh;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setGbtdh(String gbtdh) {
            this.gbtdh = gbtdh;
        }

        public void setGbxlh(String gbxlh) {
            this.gbxlh = gbxlh;
        }

        public void setSbxlh(String sbxlh) {
            this.sbxlh = sbxlh;
        }

        public void setStkxlh(String stkxlh) {
            this.stkxlh = stkxlh;
        }

        public void setSxjLx(String sxjLx) {
            this.sxjLx = sxjLx;
        }

        public void setSxtSfzx(String sxtSfzx) {
            this.sxtSfzx = sxtSfzx;
        }

        public void setSysBh(String sysBh) {
            this.sysBh = sysBh;
        }

        public void setSysQyBh(String sysQyBh) {
            this.sysQyBh = sysQyBh;
        }
    }
}
