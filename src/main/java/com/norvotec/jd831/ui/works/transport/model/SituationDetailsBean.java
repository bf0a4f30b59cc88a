/*
 * Holds the detail of one situation record: a String bh, an ApprovalStatus object, three text
 * fields about the warning reason, a warning time, a remark and a list of attachments, all null
 * until set. Attachment and ApprovalStatus are inner, non-static classes, so each instance holds a
 * reference to an enclosing SituationDetailsBean and code outside must create one as bean.new
 * Attachment(...). Each field is reached only through its own getter and setter; no method here
 * checks or converts any value.
 */
package com.norvotec.jd831.ui.works.transport.model;

import java.util.List;

/**
 * 运输管理 - 情况说明详情数据模型类
 */
@SuppressWarnings("unused")
public class SituationDetailsBean {

    /*
      编号（对应bh字段）
     */
    private String bh;

    /*
      状态（对应zt字段）
     */
    private ApprovalStatus zt;

    /*
      对应yjyyLxdm字段
     */
    private String yjyyLxdm;

    /*
      对应yjyy字段
     */
    private String yjyy;

    /*
      对应yjyyLx字段
     */
    private String yjyyLx;

    /*
      对应yjsj字段
     */
    private String yjsj;

    /*
      对应qksmBz字段
     */
    private String qksmBz;

    /*
      附件列表（对应fjs字段）
     */
    private List<Attachment> fjs;

    /**
     * 附件信息类（对应fjs结构）
     */
    public class Attachment {
        /*
          编号（对应bh字段）
         */
        private Long bh;

        /*
          名称（对应mc字段）
         */
        private String mc;

        /*
          路径（对应lj字段）
         */
        private String lj;

        /*
          后缀（对应hz字段）
         */
        private String hz;

        /*
          对应dx字段
         */
        private String dx;

        /**
         * No-argument form leaves every field null, so getFullPath on it returns "null/nullnull".
         */
        public Attachment() {}

        // 构造函数
        public Attachment(Long bh, String mc, String lj, String hz, String dx) {
            this.bh = bh;
            this.mc = mc;
            this.lj = lj;
            this.hz = hz;
            this.dx = dx;
        }

        // Getter & Setter
        public Long getBh() { return bh; }
        public void setBh(Long bh) { this.bh = bh; }

        public String getMc() { return mc; }
        public void setMc(String mc) { this.mc = mc; }

        public String getLj() { return lj; }
        public void setLj(String lj) { this.lj = lj; }

        public String getHz() { return hz; }
        public void setHz(String hz) { this.hz = hz; }

        public String getDx() { return dx; }
        public void setDx(String dx) { this.dx = dx; }

        /**
         * 获取附件的完整路径（路径+名称+后缀，便于直接使用）
         */
        public String getFullPath() {
            // Joins lj and mc with one slash, then appends hz with no separator, so hz must carry
            // its own dot: lj "a/b", mc "x", hz ".jpg" gives "a/b/x.jpg". A null part appears as
            // the text "null", and an lj ending in "/" gives a double slash.
            return lj + "/" + mc + hz;
        }

        @Override
        public String toString() {
            // Debug text only; the string fields are quoted and bh is not.
            return "Attachment{bh=" + bh + ", mc='" + mc + "', lj='" + lj + "', hz='" + hz + "', dx='" + dx + "'}";
        }
    }

    /**
     * 状态实体类
     */
    public class ApprovalStatus {
        /*
          状态（对应code字段）
         */
        private Integer code;

        /*
          状态-名称（对应name字段）
         */
        private String name;

        /*
          对应dz字段
         */
        private String dz;

        /**
         * No-argument form leaves code, name and dz null; getCode then returns null, and unboxing
         * that to int throws.
         */
        public ApprovalStatus() {}

        // 构造函数
        public ApprovalStatus(Integer code, String name, String dz) {
            this.code = code;
            this.name = name;
            this.dz = dz;
        }

        // Getter 和 Setter
        public Integer getCode() { return code; }
        public void setCode(Integer code) { this.code = code; }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }

        public String getDz() { return dz; }
        public void setDz(String dz) { this.dz = dz; }

        @Override
        public String toString() {
            return "ApprovalStatus{" +
                    "code=" + code +
                    ", name='" + name + '\'' +
                    ", dz='" + dz + '\'' +
                    '}';
        }
    }


    // Getter 和 Setter 方法
    public String getBh() {
        return bh;
    }

    /**
     * bh here is a String, while Attachment.bh is a Long, so the two ids cannot be compared
     * directly.
     */
    public void setBh(String bh) {
        this.bh = bh;
    }

    public ApprovalStatus getZt() {
        return zt;
    }

    public void setZt(ApprovalStatus zt) {
        this.zt = zt;
    }

    public String getYjyyLxdm() {
        return yjyyLxdm;
    }

    public void setYjyyLxdm(String yjyyLxdm) {
        this.yjyyLxdm = yjyyLxdm;
    }

    public String getYjyy() {
        return yjyy;
    }

    public void setYjyy(String yjyy) {
        this.yjyy = yjyy;
    }

    public String getYjyyLx() {
        return yjyyLx;
    }

    public void setYjyyLx(String yjyyLx) {
        this.yjyyLx = yjyyLx;
    }

    public String getYjsj() {
        return yjsj;
    }

    public void setYjsj(String yjsj) {
        this.yjsj = yjsj;
    }

    public String getQksmBz() {
        return qksmBz;
    }

    public void setQksmBz(String qksmBz) {
        this.qksmBz = qksmBz;
    }

    public List<Attachment> getFjs() {
        return fjs;
    }

    /**
     * The list is kept by reference; later changes to it by the caller show through getFjs.
     */
    public void setFjs(List<Attachment> fjs) {
        this.fjs = fjs;
    }

}
