/*
 * Models a record as a small tree: the outer object holds text fields, one QylxBean code/name pair
 * and two lists, bmds of BmdEntity and sxts of SxtEntity, while each BmdEntity holds its own
 * fjList of FjEntity. The nested types are static, so each can be built and filled without an
 * outer instance, and a caller assembles the tree by setting lists on their parents. No method
 * walks, copies or checks the tree; lists are kept and returned by reference and stay null until
 * set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class YzdQyInfoEntity implements Serializable {
    private String bh;
    /**
     * bmds and sxts may be null or empty, and readers must handle both, since nothing here creates
     * an empty list by default.
     */
    private List<BmdEntity> bmds;
    private String jssj;
    private String kssj;
    private String mc;
    private String qydz;
    private QylxBean qylx;
    /**
     * sfTy is text, while sfdj in BmdEntity is an int and sfzx in SxtEntity is a boolean, so these
     * similarly prefixed fields need a string compare, an int compare and a boolean test
     * respectively.
     */
    private String sfTy;
    private List<SxtEntity> sxts;

    public String getBh() {
        return bh;
    }

    public List<BmdEntity> getBmds() {
        return bmds;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getMc() {
        return mc;
    }

    public String getQydz() {
        return qydz;
    }

    public QylxBean getQylx() {
        return qylx;
    }

    public String getSfTy() {
        return sfTy;
    }

    public List<SxtEntity> getSxts() {
        return sxts;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    /**
     * Stores the caller's list itself, not a copy, so later adds or removes on that list change
     * this object's contents too; getBmds returns the same list.
     */
    public void setBmds(List<BmdEntity> bmds) {
        this.bmds = bmds;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setQydz(String qydz) {
        this.qydz = qydz;
    }

    public void setQylx(QylxBean qylx) {
        this.qylx = qylx;
    }

    public void setSfTy(String sfTy) {
        this.sfTy = sfTy;
    }

    public void setSxts(List<SxtEntity> sxts) {
        this.sxts = sxts;
    }

    /**
     * bh and lrrbh are primitive longs, so they read 0 when never set and cannot hold a missing
     * value; the other fields are text.
     */
    public static class FjEntity implements Serializable {
        private long bh;
        private String dx;
        private String hz;
        private String lj;
        private long lrrbh;
        private String lx;
        private String mc;

        public long getBh() {
            return bh;
        }

        public String getDx() {
            return dx;
        }

        public String getHz() {
            return hz;
        }

        public String getLj() {
            return lj;
        }

        public long getLrrbh() {
            return lrrbh;
        }

        public String getLx() {
            return lx;
        }

        public String getMc() {
            return mc;
        }

        public void setBh(long bh) {
            this.bh = bh;
        }

        public void setDx(String dx) {
            this.dx = dx;
        }

        public void setHz(String hz) {
            this.hz = hz;
        }

        public void setLj(String lj) {
            this.lj = lj;
        }

        public void setLrrbh(long lrrbh) {
            this.lrrbh = lrrbh;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }

    /**
     * Serializing the outer object also writes each BmdEntity with its fjList, so the List
     * implementations used must be Serializable or writeObject throws NotSerializableException.
     */
    public static class BmdEntity implements Serializable {
        private String bh;
        private List<FjEntity> fjList;
        private int sfdj;
        private String sfz;
        private String xm;

        public String getBh() {
            return bh;
        }

        public List<FjEntity> getFjList() {
            return fjList;
        }

        public int getSfdj() {
            return sfdj;
        }

        public String getSfz() {
            return sfz;
        }

        public String getXm() {
            return xm;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setFjList(List<FjEntity> fjList) {
            this.fjList = fjList;
        }

        public void setSfdj(int sfdj) {
            this.sfdj = sfdj;
        }

        public void setSfz(String sfz) {
            this.sfz = sfz;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }
    }

    /**
     * id is a primitive long defaulting to 0. sfzx is read through isSfzx rather than getSfzx, the
     * JavaBeans form for booleans, so tools that find properties by getter name must expect that
     * prefix.
     */
    public static class SxtEntity implements Serializable {
        private String bfdz;
        private String gbTdh;
        private String gbXlh;
        private long id;
        private String qybh;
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

        public long getId() {
            return id;
        }

        public String getQybh() {
            return qybh;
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

        public void setId(long id) {
            this.id = id;
        }

        public void setQybh(String qybh) {
            this.qybh = qybh;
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

    /**
     * Holds a code and name string pair with no link between them; nothing checks that a name
     * matches its code.
     */
    public static class QylxBean implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
