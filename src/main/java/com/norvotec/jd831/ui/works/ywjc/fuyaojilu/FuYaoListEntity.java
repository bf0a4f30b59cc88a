/*
 * Holds one medication record: ids, the person's name and ID number, QR-code data and its status,
 * the record's generation time and status, who created, entered and changed it and when, the dose
 * amount, and two attachment lists for meeting photos and medication videos. Times are kept as
 * strings, statuses as CodeNameEntity, and ids as nullable Long. The class and its nested
 * attachment type are Serializable, so a whole record, lists included, can go through Java
 * serialization, provided the list objects and CodeNameEntity are serializable too. Of these
 * fields, YwryDetailListHolder reads jlscsj, fyl, scrxm and the lj of the first fysp entry.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaojilu;

import com.norvotec.jd831.bean.CodeNameEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and adding
 * or removing a field changes it.
 */
public class FuYaoListEntity implements Serializable {
    private Long bh; //  编号   long    \N

    private Long xyrbh; //   戒毒人员表编号  long    \N

    private String xyrxm; // 姓名   String(100)
    private String zjhm; //  证件号码 String(32)

    private String hysj; //     会议时间 Date(yyyy-MM-dd HH:mm:ss)
    private String fydwdm;// 服药单位代码 String(20)
    private String fydwmc;//   服药单位名称 String(100)
    private String ewmnr;// 二维码内容    String(20)
    private String ewmsj;// 二维码生成时间 Date(yyyy-MM-dd HH:mm:ss)
    private Long ewmchsc; //     二维码存活时长 Long(Minutes)
    private String ewmswsj;// 二维码失效时间 Date(yyyy-MM-dd HH:mm:ss)
    private CodeNameEntity ewmzt;// 二维码状态 dic(ewmzt) for code、\N for name

    private String jlscsj;//   记录生成时间    Date(yyyy-MM-dd HH:mm:ss)
    private CodeNameEntity jlsczt;//   记录生成状态 dic(jlsczt) for code、\N for name
    private Long jlscyqts;//    记录生成延期天数 long

    private Long scrbh;//    生成人编号  long    \N
    private String scrxm;// 生成人姓名 String(50)
    private String scsj;//   生成时间    Date(yyyy-MM-dd HH:mm:ss)
    private Long lrrbh; //  录入人编号  long    \N
    private String lrrxm; //    录入人姓名  String(100)
    private String lrsj;// 录入时间 Date(yyyy-MM-dd HH:mm:ss)

    private Long bjrbh;//   变更人编号  long    \N
    private String bjrxm;//  变更人姓名  String(50)
    private String bjsj;//  变更时间 Date(yyyy-MM-dd HH:mm:ss)

    private String fyl;//   服药量    String(100)

    private List<AttachmentEntity> hyzp;//   请求（会议照片）附件数据 List<Attachment>
    /**
     * May be null or empty. The detail row uses only element 0, both for its thumbnail and for its
     * click target.
     */
    private List<AttachmentEntity> fysp;//   请求（服药视频）附件数据 List<Attachment>

    /**
     * The codes are Strings, so compare them with equals against the code held in ewmzt, not with
     * ==.
     */
    public static final class EwmZt {
        // 0-待核验1-已失效2-已核验
        public static final String DAI_HEYAN = "0";
        public static final String YI_SHIXIAO = "1";
        public static final String YI_HEYAN = "2";
    }

    /**
     * 0~待核验2~待上传1~已失效3~已逾期4~已上传
     */
    public static final class JlscZt {
        public static final String DAI_HEYAN = "0";
        public static final String DAI_SHANGCHUAN = "2";
        public static final String YI_SHIXIAO = "1";
        public static final String YI_YUQI = "3";
        public static final String YI_SHANGCHUAN = "4";
    }

    /**
     * One attachment of a record; lj is the path the detail row passes to the frame loader and to
     * VideoActivity.
     */
    public static class AttachmentEntity implements Serializable {
        private Long bh; //  编号 \N Long
        private String mc; //  名称 100    String
        private String lj; //      路径 200    String
        private String hz; //  后缀 20 String

        // FILE_SIZE(单位KB)
        private String dx;//    大小 50 String
        private String lx;//   类型 dic(附件类型) for code、\N for name
        private Long lrrbh; // 录入人编号   \N Long

        /**
         * These accessors only read or store a field, with no null check, trimming or copying.
         */
        public Long getBh() {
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

        public Long getLrrbh() {
            return lrrbh;
        }

        public String getLx() {
            return lx;
        }

        public String getMc() {
            return mc;
        }

        public void setBh(Long bh) {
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

        public void setLrrbh(Long lrrbh) {
            this.lrrbh = lrrbh;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        @Override
        public String toString() {
            // Prints all seven fields; a null field prints as null, and string fields are wrapped
            // in single quotes.
            return "AttachmentEntity{" +
                    "bh=" + bh +
                    ", mc='" + mc + '\'' +
                    ", lj='" + lj + '\'' +
                    ", hz='" + hz + '\'' +
                    ", dx='" + dx + '\'' +
                    ", lx='" + lx + '\'' +
                    ", lrrbh=" + lrrbh +
                    '}';
        }
    }

    /**
     * The top-level accessors below likewise only read or store a field.
     */
    public Long getBh() {
        return bh;
    }

    public Long getBjrbh() {
        return bjrbh;
    }

    public String getBjrxm() {
        return bjrxm;
    }

    public String getBjsj() {
        return bjsj;
    }

    public Long getEwmchsc() {
        return ewmchsc;
    }

    public String getEwmnr() {
        return ewmnr;
    }

    public String getEwmsj() {
        return ewmsj;
    }

    public String getEwmswsj() {
        return ewmswsj;
    }

    public CodeNameEntity getEwmzt() {
        return ewmzt;
    }

    public String getFydwdm() {
        return fydwdm;
    }

    public String getFydwmc() {
        return fydwmc;
    }

    public String getFyl() {
        return fyl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this record; it
     * is null unless it has been set.
     */
    public List<AttachmentEntity> getFysp() {
        return fysp;
    }

    public String getHysj() {
        return hysj;
    }

    /**
     * Same as getFysp: the live list, or null if it was never set.
     */
    public List<AttachmentEntity> getHyzp() {
        return hyzp;
    }

    public String getJlscsj() {
        return jlscsj;
    }

    public Long getJlscyqts() {
        return jlscyqts;
    }

    public CodeNameEntity getJlsczt() {
        return jlsczt;
    }

    public Long getLrrbh() {
        return lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getLrsj() {
        return lrsj;
    }

    public Long getScrbh() {
        return scrbh;
    }

    public String getScrxm() {
        return scrxm;
    }

    public String getScsj() {
        return scsj;
    }

    public Long getXyrbh() {
        return xyrbh;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setBh(Long bh) {
        this.bh = bh;
    }

    public void setBjrbh(Long bjrbh) {
        this.bjrbh = bjrbh;
    }

    public void setBjrxm(String bjrxm) {
        this.bjrxm = bjrxm;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public void setEwmchsc(Long ewmchsc) {
        this.ewmchsc = ewmchsc;
    }

    public void setEwmnr(String ewmnr) {
        this.ewmnr = ewmnr;
    }

    public void setEwmsj(String ewmsj) {
        this.ewmsj = ewmsj;
    }

    public void setEwmswsj(String ewmswsj) {
        this.ewmswsj = ewmswsj;
    }

    public void setEwmzt(CodeNameEntity ewmzt) {
        this.ewmzt = ewmzt;
    }

    public void setFydwdm(String fydwdm) {
        this.fydwdm = fydwdm;
    }

    public void setFydwmc(String fydwmc) {
        this.fydwmc = fydwmc;
    }

    public void setFyl(String fyl) {
        this.fyl = fyl;
    }

    /**
     * Keeps the given list reference unchanged; later changes to that list show up in this record.
     */
    public void setFysp(List<AttachmentEntity> fysp) {
        this.fysp = fysp;
    }

    public void setHysj(String hysj) {
        this.hysj = hysj;
    }

    public void setHyzp(List<AttachmentEntity> hyzp) {
        this.hyzp = hyzp;
    }

    public void setJlscsj(String jlscsj) {
        this.jlscsj = jlscsj;
    }

    public void setJlscyqts(Long jlscyqts) {
        this.jlscyqts = jlscyqts;
    }

    public void setJlsczt(CodeNameEntity jlsczt) {
        this.jlsczt = jlsczt;
    }

    public void setLrrbh(Long lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setScrbh(Long scrbh) {
        this.scrbh = scrbh;
    }

    public void setScrxm(String scrxm) {
        this.scrxm = scrxm;
    }

    public void setScsj(String scsj) {
        this.scsj = scsj;
    }

    public void setXyrbh(Long xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    @Override
    public String toString() {
        // Covers every field except zjhm and fyl. The lists print each element through
        // AttachmentEntity.toString, and ewmzt and jlsczt print through CodeNameEntity's own
        // toString.
        return "FuYaoListEntity{" +
                "bh=" + bh +
                ", xyrbh=" + xyrbh +
                ", xyrxm='" + xyrxm + '\'' +
                ", hysj='" + hysj + '\'' +
                ", fydwdm='" + fydwdm + '\'' +
                ", fydwmc='" + fydwmc + '\'' +
                ", ewmnr='" + ewmnr + '\'' +
                ", ewmsj='" + ewmsj + '\'' +
                ", ewmchsc=" + ewmchsc +
                ", ewmswsj='" + ewmswsj + '\'' +
                ", ewmzt=" + ewmzt +
                ", jlscsj='" + jlscsj + '\'' +
                ", jlsczt=" + jlsczt +
                ", jlscyqts=" + jlscyqts +
                ", scrbh=" + scrbh +
                ", scrxm='" + scrxm + '\'' +
                ", scsj='" + scsj + '\'' +
                ", lrrbh=" + lrrbh +
                ", lrrxm='" + lrrxm + '\'' +
                ", lrsj='" + lrsj + '\'' +
                ", bjrbh=" + bjrbh +
                ", bjrxm='" + bjrxm + '\'' +
                ", bjsj='" + bjsj + '\'' +
                ", hyzp=" + hyzp +
                ", fysp=" + fysp +
                '}';
    }
}
