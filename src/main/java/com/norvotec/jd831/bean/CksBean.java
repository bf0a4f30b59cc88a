/*
 * Describes one ck entry by its ckbh and ckmc strings plus a list of SxtsBean records; SxtsBean is
 * a static nested class, so each record can be built on its own and attached through setSxts.
 * Neither class implements Serializable.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class CksBean {
    private String ckbh;
    private String ckmc;

    /**
     * Null until setSxts is called; the given list is stored as is, so the caller and this bean
     * share it.
     */
    private List<SxtsBean> sxts;

    public String getCkbh() {
        return ckbh;
    }

    public String getCkmc() {
        return ckmc;
    }

    public List<SxtsBean> getSxts() {
        return sxts;
    }

    public void setCkbh(String ckbh) {
        this.ckbh = ckbh;
    }

    public void setCkmc(String ckmc) {
        this.ckmc = ckmc;
    }

    public void setSxts(List<SxtsBean> sxts) {
        this.sxts = sxts;
    }

    /**
     * Static, so an instance holds no reference to an enclosing CksBean and the same SxtsBean can
     * sit in more than one outer list.
     */
    public static class SxtsBean {
        private String bfdz;
        private String gbTdh;
        private String gbXlh;
        private String id;
        /**
         * A primitive boolean that reads false until set; its getter uses the isX form for
         * booleans instead of getX.
         */
        private boolean sfzx;
        private String stkXlh;
        private String sxtMc;
        private String sxtXlh;

        public String getBfdz() {
            return bfdz;
        }

        public String getGbTdh() {
            return gbTdh;
        }

        public String getGbXlh() {
            return gbXlh;
        }

        public String getId() {
            return id;
        }

        public String getStkXlh() {
            return stkXlh;
        }

        public String getSxtMc() {
            return sxtMc;
        }

        public String getSxtXlh() {
            return sxtXlh;
        }

        public boolean isSfzx() {
            return sfzx;
        }

        public void setBfdz(String bfdz) {
            this.bfdz = bfdz;
        }

        public void setGbTdh(String gbTdh) {
            this.gbTdh = gbTdh;
        }

        public void setGbXlh(String gbXlh) {
            this.gbXlh = gbXlh;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSfzx(boolean sfzx) {
            this.sfzx = sfzx;
        }

        public void setStkXlh(String stkXlh) {
            this.stkXlh = stkXlh;
        }

        public void setSxtMc(String sxtMc) {
            this.sxtMc = sxtMc;
        }

        public void setSxtXlh(String sxtXlh) {
            this.sxtXlh = sxtXlh;
        }
    }
}
