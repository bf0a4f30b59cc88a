/*
 * Holds one record as plain private fields with a getter and setter each, filled from the JSON key
 * of the same name or from the key given in @SerializedName. The record carries a list of the
 * nested QysjdBean type declared at the bottom, so one entry holds its own list of sub-records.
 * The numeric fields are primitives, so a key missing from the JSON leaves 0 or 0.0 rather than
 * null. Both the class and QysjdBean implement Serializable, so a whole entry with its list can go
 * through Java serialization as long as the list instance is serializable too, as the ArrayList
 * Gson builds is.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WsCyRwListEntity implements Serializable {

    private String bh;
    private String csDz;
    private String csMc;
    private String cyRqJssj;
    private String cyRqKssj;
    private String cydBh;
    private String cydDz;
    private String cydMc;
    /**
     * A primitive double, so when the JSON omits the key the value stays 0.0 and cannot be told
     * apart from a real 0.0. WsDwDetailEntity keeps its jd as a String instead.
     */
    private double jd;
    /**
     * Primitive int, so an absent key reads as 0; the same holds for sfJccy, sfTs and wzXz below.
     */
    private int jlzxts;
    @SerializedName("ms")
    private String ms;
    private String qxXzqhdm;
    /**
     * Here the simple name resolves to the nested QysjdBean declared below. It stays null when the
     * key is absent, so callers must check it before iterating.
     */
    private List<QysjdBean> qysjd;
    private int sfJccy;
    private int sfTs;
    private String shenXzqhdm;
    private String shiXzqhdm;
    private String sqXzqhdm;
    private double wd;
    /**
     * A CodeNameEntity object nested in the JSON; like wsCyLx it is null when the key is missing.
     */
    private CodeNameEntity wsCyFs;
    private CodeNameEntity wsCyLx;
    private int wzXz;
    private String xzXzqhdm;

    /**
     * Pinned to the key "xzqhdj" under any naming policy, and stored as a String, while XzqhInfo
     * in WsDwDetailEntity holds its xzqhdj as an int.
     */
    @SerializedName("xzqhdj")
    private String xzqhdj;
    private String zxrbh;
    private String zxrxm;

    public String getBh() {
        return bh;
    }

    public String getCsDz() {
        return csDz;
    }

    public String getCsMc() {
        return csMc;
    }

    public String getCyRqJssj() {
        return cyRqJssj;
    }

    public String getCyRqKssj() {
        return cyRqKssj;
    }

    public String getCydBh() {
        return cydBh;
    }

    public String getCydDz() {
        return cydDz;
    }

    public String getCydMc() {
        return cydMc;
    }

    public double getJd() {
        return jd;
    }

    public int getJlzxts() {
        return jlzxts;
    }

    public String getMs() {
        return ms;
    }

    public String getQxXzqhdm() {
        return qxXzqhdm;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * entity.
     */
    public List<QysjdBean> getQysjd() {
        return qysjd;
    }

    public int getSfJccy() {
        return sfJccy;
    }

    public int getSfTs() {
        return sfTs;
    }

    public String getShenXzqhdm() {
        return shenXzqhdm;
    }

    public String getShiXzqhdm() {
        return shiXzqhdm;
    }

    public String getSqXzqhdm() {
        return sqXzqhdm;
    }

    public double getWd() {
        return wd;
    }

    public CodeNameEntity getWsCyFs() {
        return wsCyFs;
    }

    public CodeNameEntity getWsCyLx() {
        return wsCyLx;
    }

    public int getWzXz() {
        return wzXz;
    }

    public String getXzXzqhdm() {
        return xzXzqhdm;
    }

    public String getXzqhdj() {
        return xzqhdj;
    }

    public String getZxrbh() {
        return zxrbh;
    }

    public String getZxrxm() {
        return zxrxm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCsDz(String csDz) {
        this.csDz = csDz;
    }

    public void setCsMc(String csMc) {
        this.csMc = csMc;
    }

    public void setCyRqJssj(String cyRqJssj) {
        this.cyRqJssj = cyRqJssj;
    }

    public void setCyRqKssj(String cyRqKssj) {
        this.cyRqKssj = cyRqKssj;
    }

    public void setCydBh(String cydBh) {
        this.cydBh = cydBh;
    }

    public void setCydDz(String cydDz) {
        this.cydDz = cydDz;
    }

    public void setCydMc(String cydMc) {
        this.cydMc = cydMc;
    }

    public void setJd(double jd) {
        this.jd = jd;
    }

    public void setJlzxts(int jlzxts) {
        this.jlzxts = jlzxts;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setQxXzqhdm(String qxXzqhdm) {
        this.qxXzqhdm = qxXzqhdm;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen through getQysjd.
     */
    public void setQysjd(List<QysjdBean> qysjd) {
        this.qysjd = qysjd;
    }

    public void setSfJccy(int sfJccy) {
        this.sfJccy = sfJccy;
    }

    public void setSfTs(int sfTs) {
        this.sfTs = sfTs;
    }

    public void setShenXzqhdm(String shenXzqhdm) {
        this.shenXzqhdm = shenXzqhdm;
    }

    public void setShiXzqhdm(String shiXzqhdm) {
        this.shiXzqhdm = shiXzqhdm;
    }

    public void setSqXzqhdm(String sqXzqhdm) {
        this.sqXzqhdm = sqXzqhdm;
    }

    public void setWd(double wd) {
        this.wd = wd;
    }

    public void setWsCyFs(CodeNameEntity wsCyFs) {
        this.wsCyFs = wsCyFs;
    }

    public void setWsCyLx(CodeNameEntity wsCyLx) {
        this.wsCyLx = wsCyLx;
    }

    public void setWzXz(int wzXz) {
        this.wzXz = wzXz;
    }

    public void setXzXzqhdm(String xzXzqhdm) {
        this.xzXzqhdm = xzXzqhdm;
    }

    public void setXzqhdj(String xzqhdj) {
        this.xzqhdj = xzqhdj;
    }

    public void setZxrbh(String zxrbh) {
        this.zxrbh = zxrbh;
    }

    public void setZxrxm(String zxrxm) {
        this.zxrxm = zxrxm;
    }

    /**
     * A static nested class, so Gson can build instances without an enclosing WsCyRwListEntity.
     * All six fields are Strings and stay null when absent. It must stay Serializable for an entry
     * holding a filled qysjd list to serialize.
     */
    public static class QysjdBean implements Serializable {

        private String bh;
        private String jsSj;
        private String ksSj;
        private String rwBh;
        private String rwzBh;
        private String sfcy;

        public String getBh() {
            return bh;
        }

        public String getJsSj() {
            return jsSj;
        }

        public String getKsSj() {
            return ksSj;
        }

        public String getRwBh() {
            return rwBh;
        }

        public String getRwzBh() {
            return rwzBh;
        }

        public String getSfcy() {
            return sfcy;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setJsSj(String jsSj) {
            this.jsSj = jsSj;
        }

        public void setKsSj(String ksSj) {
            this.ksSj = ksSj;
        }

        public void setRwBh(String rwBh) {
            this.rwBh = rwBh;
        }

        public void setRwzBh(String rwzBh) {
            this.rwzBh = rwzBh;
        }

        public void setSfcy(String sfcy) {
            this.sfcy = sfcy;
        }
    }
}
