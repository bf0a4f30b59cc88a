/*
 * Holds one detail record as Gson-mapped fields, together with four nested static types that its
 * lists are built from. XzqhInfo fills sjxzqhs, RelatedPointInfo fills syCydBhs, syCydList and
 * xyCydBhs, PicInfo fills picList and VideoInfo fills videoList. The outer class and every nested
 * type are Serializable, so a whole detail with its lists can go through Java serialization. Here
 * jd and wd are Strings, both on the outer class and in RelatedPointInfo, so any numeric use means
 * parsing them first.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 采样点详情
 */

public class WsDwDetailEntity implements Serializable {

    private String bh;
    private String dz;
    /**
     * Declared as Integer, not int, so it is null when the JSON lacks the key. Unboxing getFgrs()
     * into an int in that case throws NullPointerException.
     */
    @SerializedName("fgrs")
    private Integer fgrs;

    /**
     * A String rather than a number, as is wd. A caller needing a numeric value must parse it and
     * handle empty or malformed text.
     */
    private String jd;
    private String lx;
    private String lxs;
    private String mc;
    private String ndz;
    @SerializedName("picList")
    private List<PicInfo> picList;
    @SerializedName("qxXzSq")
    private String qxXzSq;
    private String scCyJg;
    private String scCySj;
    @SerializedName("sjxzqhs")
    private List<XzqhInfo> sjxzqhs;

    /**
     * Its elements are RelatedPointInfo objects, so the JSON array must hold objects. An array of
     * plain strings makes Gson throw JsonSyntaxException.
     */
    @SerializedName("syCydBhs")
    private List<RelatedPointInfo> syCydBhs;
    @SerializedName("syCydList")
    private List<RelatedPointInfo> syCydList;

    @SerializedName("videoList")
    private List<VideoInfo> videoList;
    private String wd;

    @SerializedName("xyCydBhs")
    private List<RelatedPointInfo> xyCydBhs;

    /**
     * A single String code, kept alongside the sjxzqhs list, whose XzqhInfo records each carry
     * their own xzqhdm.
     */
    private String xzqhdm;

    /**
     * Element type of sjxzqhs. id and xzqhdj are primitive ints that read as 0 when their keys are
     * absent, while the three String fields stay null.
     */
    public static class XzqhInfo implements Serializable {
        @SerializedName("fjXzqhdm")
        private String fjXzqhdm;
        @SerializedName("id")
        private int id;
        /**
         * An int here, while WsCyRwListEntity keeps its xzqhdj as a String, so values from the two
         * need converting before they can be compared.
         */
        @SerializedName("xzqhdj")
        private int xzqhdj;
        @SerializedName("xzqhdm")
        private String xzqhdm;
        @SerializedName("xzqhmc")
        private String xzqhmc;

        public String getFjXzqhdm() {
            return fjXzqhdm;
        }

        public int getId() {
            return id;
        }

        public int getXzqhdj() {
            return xzqhdj;
        }

        public String getXzqhdm() {
            return xzqhdm;
        }

        public String getXzqhmc() {
            return xzqhmc;
        }

        public void setFjXzqhdm(String fjXzqhdm) {
            this.fjXzqhdm = fjXzqhdm;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setXzqhdj(int xzqhdj) {
            this.xzqhdj = xzqhdj;
        }

        public void setXzqhdm(String xzqhdm) {
            this.xzqhdm = xzqhdm;
        }

        public void setXzqhmc(String xzqhmc) {
            this.xzqhmc = xzqhmc;
        }
    }

    /**
     * The shared element type of syCydBhs, syCydList and xyCydBhs. All five fields are Strings, so
     * its jd and wd have the same String form as the outer class's.
     */
    public static class RelatedPointInfo implements Serializable {

        @SerializedName("bh")
        private String bh;
        @SerializedName("dz")
        private String dz;
        @SerializedName("jd")
        private String jd;
        @SerializedName("mc")
        private String mc;
        @SerializedName("wd")
        private String wd;

        public String getBh() {
            return bh;
        }

        public String getDz() {
            return dz;
        }

        public String getJd() {
            return jd;
        }

        public String getMc() {
            return mc;
        }

        public String getWd() {
            return wd;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public void setJd(String jd) {
            this.jd = jd;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }
    }

    /**
     * Element type of videoList. Its eight fields and JSON keys match PicInfo's exactly, but the
     * two are separate types, so a list of one cannot be assigned to a field of the other.
     */
    public static class VideoInfo implements Serializable {

        /**
         * bh and lrrbh are long. A missing key reads as 0, and a value outside the long range
         * fails to parse.
         */
        @SerializedName("bh")
        private long bh;
        @SerializedName("dx")
        private String dx;
        @SerializedName("hz")
        private String hz;
        @SerializedName("lj")
        private String lj;
        @SerializedName("lrrbh")
        private long lrrbh;
        @SerializedName("lx")
        private String lx;
        @SerializedName("mc")
        private String mc;
        @SerializedName("xm")
        private String xm;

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

        public String getXm() {
            return xm;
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

        public void setXm(String xm) {
            this.xm = xm;
        }
    }

    /**
     * Element type of picList, with the same fields, types and keys as VideoInfo; an edit to one
     * does not carry over to the other.
     */
    public static class PicInfo implements Serializable {

        @SerializedName("bh")
        private long bh;
        @SerializedName("dx")
        private String dx;
        @SerializedName("hz")
        private String hz;
        @SerializedName("lj")
        private String lj;
        @SerializedName("lrrbh")
        private long lrrbh;
        @SerializedName("lx")
        private String lx;
        @SerializedName("mc")
        private String mc;
        @SerializedName("xm")
        private String xm;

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

        public String getXm() {
            return xm;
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

        public void setXm(String xm) {
            this.xm = xm;
        }
    }

    public String getBh() {
        return bh;
    }

    public String getDz() {
        return dz;
    }

    /**
     * Returns the boxed value unchanged, which may be null.
     */
    public Integer getFgrs() {
        return fgrs;
    }

    public String getJd() {
        return jd;
    }

    public String getLx() {
        return lx;
    }

    public String getLxs() {
        return lxs;
    }

    public String getMc() {
        return mc;
    }

    public String getNdz() {
        return ndz;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean. It is null when the
     * JSON had no picList.
     */
    public List<PicInfo> getPicList() {
        return picList;
    }

    public String getQxXzSq() {
        return qxXzSq;
    }

    public String getScCyJg() {
        return scCyJg;
    }

    public String getScCySj() {
        return scCySj;
    }

    public List<XzqhInfo> getSjxzqhs() {
        return sjxzqhs;
    }

    public List<RelatedPointInfo> getSyCydBhs() {
        return syCydBhs;
    }

    public List<RelatedPointInfo> getSyCydList() {
        return syCydList;
    }

    public List<VideoInfo> getVideoList() {
        return videoList;
    }

    public String getWd() {
        return wd;
    }

    public List<RelatedPointInfo> getXyCydBhs() {
        return xyCydBhs;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setFgrs(Integer fgrs) {
        this.fgrs = fgrs;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setLxs(String lxs) {
        this.lxs = lxs;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setNdz(String ndz) {
        this.ndz = ndz;
    }

    public void setPicList(List<PicInfo> picList) {
        this.picList = picList;
    }

    public void setQxXzSq(String qxXzSq) {
        this.qxXzSq = qxXzSq;
    }

    public void setScCyJg(String scCyJg) {
        this.scCyJg = scCyJg;
    }

    public void setScCySj(String scCySj) {
        this.scCySj = scCySj;
    }

    /**
     * Stores the reference as given, without copying, as do the other list setters.
     */
    public void setSjxzqhs(List<XzqhInfo> sjxzqhs) {
        this.sjxzqhs = sjxzqhs;
    }

    public void setSyCydBhs(List<RelatedPointInfo> syCydBhs) {
        this.syCydBhs = syCydBhs;
    }

    public void setSyCydList(List<RelatedPointInfo> syCydList) {
        this.syCydList = syCydList;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setXyCydBhs(List<RelatedPointInfo> xyCydBhs) {
        this.xyCydBhs = xyCydBhs;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }
}
