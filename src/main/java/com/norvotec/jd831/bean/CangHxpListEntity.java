/*
 * Serializable container for two independent lists: ckxxList of nested CkxxListBean entries and
 * hxpXxList of HxpEntity objects. Each CkxxListBean adds bh, mc, the int fields hxpsl and sfSxt,
 * and a list of HxpAllBean. Fields are reached only through getters and setters, which store and
 * return references exactly as given.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class CangHxpListEntity implements Serializable {

    private List<CkxxListBean> ckxxList;
    private List<HxpEntity> hxpXxList;

    public List<CkxxListBean> getCkxxList() {
        return ckxxList;
    }

    public List<HxpEntity> getHxpXxList() {
        return hxpXxList;
    }

    public void setCkxxList(List<CkxxListBean> ckxxList) {
        this.ckxxList = ckxxList;
    }

    public void setHxpXxList(List<HxpEntity> hxpXxList) {
        this.hxpXxList = hxpXxList;
    }

    public static class CkxxListBean implements Serializable {

        private String bh;
        /**
         * hxpsl is stored independently of hxpAllBeanList, since neither setter reads or updates
         * the other. A caller changing one must set the other itself, and an unset int reads as 0.
         */
        private int hxpsl;
        private String mc;
        private int sfSxt;
        private List<HxpAllBean> hxpAllBeanList;

        public String getBh() {
            return bh;
        }

        public List<HxpAllBean> getHxpAllBeanList() {
            return hxpAllBeanList;
        }

        public int getHxpsl() {
            return hxpsl;
        }

        public String getMc() {
            return mc;
        }

        public int getSfSxt() {
            return sfSxt;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setHxpAllBeanList(List<HxpAllBean> hxpAllBeanList) {
            this.hxpAllBeanList = hxpAllBeanList;
        }

        public void setHxpsl(int hxpsl) {
            this.hxpsl = hxpsl;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setSfSxt(int sfSxt) {
            this.sfSxt = sfSxt;
        }
    }
}
