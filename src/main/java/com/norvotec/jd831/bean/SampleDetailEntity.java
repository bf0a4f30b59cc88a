/*
 * Holds one water sample's detail record as Gson binds it from JSON: flat fields for the sample,
 * its location, sender and tester, plus lists of nested TestDetailInfo results, AttachmentInfo
 * files and SampleMediaInfo photos and videos. Every field carries @SerializedName, so the JSON
 * key stays fixed even if a Java field is renamed, as long as the annotation string is kept.
 * Numeric codes are stored raw and turned into display labels on demand by getJyFsName and
 * getLxName. SampleMediaInfo classifies and formats its own file. Each nested type is Serializable
 * too, which Java serialization of this object requires once its lists hold elements. No
 * serialVersionUID is declared anywhere, so any field change alters the serialized form and
 * earlier written instances stop reading back.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 水样详情实体类
 */
public class SampleDetailEntity implements Serializable {

    // 基本信息
    @SerializedName("jyBh")
    private long jyBh;              // 检验编号

    @SerializedName("ybBh")
    private String ybBh;            // 样本编号

    @SerializedName("mc")
    private String mc;               // 名称

    /**
     * A primitive, so an absent or null key leaves 0, which getLxName reports as 未知类型.
     */
    @SerializedName("lx")
    private int lx;                  // 类型：1-窖井口，2-污水厂，3-化粪池

    /**
     * Coordinates arrive as text and nothing in this class parses or range-checks them, so callers
     * must convert them and handle blank or malformed values.
     */
    @SerializedName("jd")
    private String jd;               // 经度

    @SerializedName("wd")
    private String wd;               // 纬度

    @SerializedName("dz")
    private String dz;               // 地址

    @SerializedName("jyFs")
    private int jyFs;                // 检验方式：1-自送，2-快递

    /**
     * Timestamps here and below stay as the raw strings received; no field in this class parses
     * them or fixes their format.
     */
    @SerializedName("sySj")
    private String sySj;             // 送样时间

    @SerializedName("syXm")
    private String syXm;             // 送样人姓名

    @SerializedName("syDh")
    private String syDh;             // 送样人电话

    @SerializedName("syDz")
    private String syDz;             // 送样人地址

    @SerializedName("jySj")
    private String jySj;             // 检验时间

    @SerializedName("jyrXm")
    private String jyrXm;            // 检验人姓名

    @SerializedName("rwms")
    private String rwms;             // 任务描述

    /**
     * Primitive double, so a missing key reads as 0.0 and cannot be told apart from a real zero;
     * the same holds for ybZj and the other long fields.
     */
    @SerializedName("zsZl")
    private double zsZl;

    @SerializedName("ybZj")
    private long ybZj;

    /**
     * Lists are null, not empty, when their key is absent, and the getters below return this same
     * list object, so callers must null-check and any change made through a getter changes this
     * entity.
     */
    @SerializedName("cyZpList")
    private List<SampleMediaInfo> cyZpList;  // 采样照片列表

    @SerializedName("cySpList")
    private List<SampleMediaInfo> cySpList;  // 采样视频列表

    @SerializedName("xqList")
    private List<TestDetailInfo> xqList;     // 检测详情列表

    @SerializedName("sfmList")
    private List<String> sfmList;

    @SerializedName("fjVOList")
    private List<AttachmentInfo> fjVOList;   // 附件列表

    @SerializedName("rqList")
    private List<String> rqList;

    @SerializedName("cySj")
    private String cySj;             // 采样时间

    @SerializedName("cyr")
    private String cyr;              // 采样人

    /**
     * Held as long here but as a String in SampleEntity, so moving a value between the two needs
     * an explicit conversion.
     */
    @SerializedName("cydBh")
    private long cydBh;              // 采样点编号

    @SerializedName("bh")
    private long bh;                // 编号

    /**
     * The same key jcjgBh also exists on each TestDetailInfo; Gson fills this one from the
     * top-level object and each nested one from its own xqList element, with no link between them.
     */
    @SerializedName("jcjgBh")
    private long jcjgBh;            // 检测结果编号

    // Getter and Setter methods
    public long getJyBh() { return jyBh; }
    /**
     * Accessors are plain field reads and writes with no checks, so setters accept any value,
     * including out-of-range codes and null lists.
     */
    public void setJyBh(long jyBh) { this.jyBh = jyBh; }

    public String getYbBh() { return ybBh; }
    public void setYbBh(String ybBh) { this.ybBh = ybBh; }

    public String getMc() { return mc; }
    public void setMc(String mc) { this.mc = mc; }

    public int getLx() { return lx; }
    public void setLx(int lx) { this.lx = lx; }

    public String getJd() { return jd; }
    public void setJd(String jd) { this.jd = jd; }

    public String getWd() { return wd; }
    public void setWd(String wd) { this.wd = wd; }

    public String getDz() { return dz; }
    public void setDz(String dz) { this.dz = dz; }

    public int getJyFs() { return jyFs; }
    public void setJyFs(int jyFs) { this.jyFs = jyFs; }

    public String getSySj() { return sySj; }
    public void setSySj(String sySj) { this.sySj = sySj; }

    public String getSyXm() { return syXm; }
    public void setSyXm(String syXm) { this.syXm = syXm; }

    public String getSyDh() { return syDh; }
    public void setSyDh(String syDh) { this.syDh = syDh; }

    public String getSyDz() { return syDz; }
    public void setSyDz(String syDz) { this.syDz = syDz; }

    public String getJySj() { return jySj; }
    public void setJySj(String jySj) { this.jySj = jySj; }

    public String getJyrXm() { return jyrXm; }
    public void setJyrXm(String jyrXm) { this.jyrXm = jyrXm; }

    public String getRwms() { return rwms; }
    public void setRwms(String rwms) { this.rwms = rwms; }

    public double getZsZl() { return zsZl; }
    public void setZsZl(double zsZl) { this.zsZl = zsZl; }

    public long getYbZj() { return ybZj; }
    public void setYbZj(long ybZj) { this.ybZj = ybZj; }

    public List<SampleMediaInfo> getCyZpList() { return cyZpList; }
    public void setCyZpList(List<SampleMediaInfo> cyZpList) { this.cyZpList = cyZpList; }

    public List<SampleMediaInfo> getCySpList() { return cySpList; }
    public void setCySpList(List<SampleMediaInfo> cySpList) { this.cySpList = cySpList; }

    public List<TestDetailInfo> getXqList() { return xqList; }
    public void setXqList(List<TestDetailInfo> xqList) { this.xqList = xqList; }

    public List<String> getSfmList() { return sfmList; }
    public void setSfmList(List<String> sfmList) { this.sfmList = sfmList; }

    public List<AttachmentInfo> getFjVOList() { return fjVOList; }
    public void setFjVOList(List<AttachmentInfo> fjVOList) { this.fjVOList = fjVOList; }

    public List<String> getRqList() { return rqList; }
    public void setRqList(List<String> rqList) { this.rqList = rqList; }

    public String getCySj() { return cySj; }
    public void setCySj(String cySj) { this.cySj = cySj; }

    public String getCyr() { return cyr; }
    public void setCyr(String cyr) { this.cyr = cyr; }

    public long getCydBh() { return cydBh; }
    public void setCydBh(long cydBh) { this.cydBh = cydBh; }

    public long getBh() { return bh; }
    public void setBh(long bh) { this.bh = bh; }

    public long getJcjgBh() { return jcjgBh; }
    public void setJcjgBh(long jcjgBh) { this.jcjgBh = jcjgBh; }

    // 获取检验方式文本
    public String getJyFsName() {
        // Example: jyFs 2 gives 快递, while a record whose jyFs key was missing keeps 0 and gives
        // 未知方式; the method never returns null.
        switch (jyFs) {
            case 1:
                return "自送";
            case 2:
                return "快递";
            default:
                return "未知方式";
        }
    }

    // 获取点位类型名称
    public String getLxName() {
        // Codes 1 to 3 give the labels listed on the lx field; 0 or any other value gives 未知类型.
        switch (lx) {
            case 1:
                return "窖井口";
            case 2:
                return "污水厂";
            case 3:
                return "化粪池";
            default:
                return "未知类型";
        }
    }

    /**
     * 检测详情内部类
     */
    public static class TestDetailInfo implements Serializable {
        /**
         * ndz and qrjxfl are primitive doubles, so a result row missing either key shows 0.0,
         * while their unit strings are separate fields that may be null on their own.
         */
        @SerializedName("ndDw")
        private String ndDw;         // 浓度单位

        @SerializedName("ndz")
        private double ndz;          // 浓度值

        @SerializedName("qrjxfl")
        private double qrjxfl;

        @SerializedName("qrjxflDw")
        private String qrjxflDw;

        @SerializedName("mbwMc")
        private String mbwMc;        // 目标物名称

        @SerializedName("mbwBh")
        private long mbwBh;             // 目标物编号

        @SerializedName("jcjgBh")
        private long jcjgBh;            // 检测结果编号

        @SerializedName("bh")
        private long bh;                // 编号

        // Getter and Setter methods
        public String getNdDw() { return ndDw; }
        public void setNdDw(String ndDw) { this.ndDw = ndDw; }

        public double getNdz() { return ndz; }
        public void setNdz(double ndz) { this.ndz = ndz; }

        public double getQrjxfl() { return qrjxfl; }
        public void setQrjxfl(double qrjxfl) { this.qrjxfl = qrjxfl; }

        public String getQrjxflDw() { return qrjxflDw; }
        public void setQrjxflDw(String qrjxflDw) { this.qrjxflDw = qrjxflDw; }

        public String getMbwMc() { return mbwMc; }
        public void setMbwMc(String mbwMc) { this.mbwMc = mbwMc; }

        public long getMbwBh() { return mbwBh; }
        public void setMbwBh(long mbwBh) { this.mbwBh = mbwBh; }

        public long getJcjgBh() { return jcjgBh; }
        public void setJcjgBh(long jcjgBh) { this.jcjgBh = jcjgBh; }

        public long getBh() { return bh; }
        public void setBh(long bh) { this.bh = bh; }
    }

    /**
     * 附件信息内部类
     */
    public static class AttachmentInfo implements Serializable {
        /**
         * Same JSON key lx as the outer class, but held as a String here instead of an int, so the
         * two codes cannot be compared directly.
         */
        @SerializedName("lx")
        private String lx;           // 类型

        @SerializedName("hz")
        private String hz;           // 后缀

        @SerializedName("lj")
        private String lj;           // 路径

        @SerializedName("mc")
        private String mc;           // 名称

        @SerializedName("bh")
        private long bh;                // 编号

        /**
         * Size arrives as a String and this type has no formatter for it, unlike SampleMediaInfo,
         * so any formatting is up to the caller.
         */
        @SerializedName("dx")
        private String dx;               // 大小

        // Getter and Setter methods
        public String getLx() { return lx; }
        public void setLx(String lx) { this.lx = lx; }

        public String getHz() { return hz; }
        public void setHz(String hz) { this.hz = hz; }

        public String getLj() { return lj; }
        public void setLj(String lj) { this.lj = lj; }

        public String getMc() { return mc; }
        public void setMc(String mc) { this.mc = mc; }

        public long getBh() { return bh; }
        public void setBh(long bh) { this.bh = bh; }

        public String getDx() { return dx; }
        public void setDx(String dx) { this.dx = dx; }
    }

    /**
     * 媒体信息内部类
     */
    public static class SampleMediaInfo implements Serializable {
        /**
         * Shares the lx, hz, lj, mc, bh and dx keys with AttachmentInfo, and adds lrrbh, xm and
         * the helpers below that read lx, hz and dx.
         */
        @SerializedName("lrrbh")
        private long lrrbh;

        @SerializedName("xm")
        private String xm;           // 姓名

        /**
         * Compared by exact, case-sensitive equality in isImage and isVideo, so a code in another
         * case or with spaces falls through to the suffix check.
         */
        @SerializedName("lx")
        private String lx;           // 类型：ws_yb_zp-照片，ws_yb_sp-视频

        /**
         * Matched by substring after lower-casing, so values such as "PNG" and ".png" both count.
         */
        @SerializedName("hz")
        private String hz;           // 后缀（如：png、jpg、mp4等）

        @SerializedName("lj")
        private String lj;           // 文件存储相对路径

        @SerializedName("mc")
        private String mc;           // 文件名称

        @SerializedName("bh")
        private long bh;                // 编号

        /**
         * Expected to hold a whole byte count in decimal; getReadableFileSize returns any other
         * text unchanged.
         */
        @SerializedName("dx")
        private String dx;               // 文件大小

        // Getter and Setter methods
        public long getLrrbh() { return lrrbh; }
        public void setLrrbh(long lrrbh) { this.lrrbh = lrrbh; }

        public String getXm() { return xm; }
        public void setXm(String xm) { this.xm = xm; }

        public String getLx() { return lx; }
        public void setLx(String lx) { this.lx = lx; }

        public String getHz() { return hz; }
        public void setHz(String hz) { this.hz = hz; }

        public String getLj() { return lj; }
        public void setLj(String lj) { this.lj = lj; }

        public String getMc() { return mc; }
        public void setMc(String mc) { this.mc = mc; }

        public long getBh() { return bh; }
        public void setBh(long bh) { this.bh = bh; }

        public String getDx() { return dx; }
        public void setDx(String dx) { this.dx = dx; }

        /**
         * 判断是否为图片
         */
        public boolean isImage() {
            // The type code is checked first and wins outright; the suffix is consulted only when
            // lx is not exactly ws_yb_zp. Putting the constant first makes a null lx compare false
            // instead of throwing.
            if ("ws_yb_zp".equals(lx)) {
                return true;
            }
            // 根据后缀判断
            if (hz != null) {
                String lowerHz = hz.toLowerCase();
                // Both jpg and jpeg are tested because contains("jpg") does not match "jpeg".
                // isVideo runs its own checks, so an entry with lx ws_yb_sp and hz jpg makes both
                // methods return true.
                return lowerHz.contains("png") || lowerHz.contains("jpg") || lowerHz.contains("jpeg");
            }
            // Reached only when lx is not the photo code and hz is null.
            return false;
        }

        /**
         * 判断是否为视频
         */
        public boolean isVideo() {
            // Same two-step rule as isImage, with the video code and a single mp4 suffix test; a
            // suffix such as mov gives false unless lx is ws_yb_sp.
            if ("ws_yb_sp".equals(lx)) {
                return true;
            }
            // 根据后缀判断
            if (hz != null) {
                String lowerHz = hz.toLowerCase();
                return lowerHz.contains("mp4");
            }
            return false;
        }

        /**
         * 获取文件大小的易读显示
         */
        public String getReadableFileSize() {
            // Null or empty size shows as a dash; every other path returns non-empty text, so this
            // method never returns null or empty.
            if (dx == null || dx.isEmpty()) {
                return "-";
            }

            try {
                // Long.parseLong accepts only an optional sign and digits, so values like "1.5" or
                // " 2048" throw and take the catch path.
                long size = Long.parseLong(dx);
                // Negative numbers land here too, e.g. "-5" gives "-5 B".
                if (size < 1024) {
                    return size + " B";
                } else if (size < 1024 * 1024) {
                    return String.format("%.1f KB", size / 1024.0);
                } else {
                    // Example: 2097152 / 1048576.0 = 2.0, shown as 2.0 MB; there is no larger
                    // unit, so bigger sizes keep growing in MB. String.format uses the default
                    // locale, so the decimal separator can be a comma.
                    return String.format("%.1f MB", size / (1024.0 * 1024.0));
                }
            } catch (NumberFormatException e) {
                // Text that is not a plain integer comes back exactly as stored, e.g. "1.5MB" is
                // returned unchanged.
                return dx;
            }
        }
    }
}
