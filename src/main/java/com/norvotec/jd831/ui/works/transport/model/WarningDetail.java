/*
 * Holds the full record of one warning as Gson reads it from JSON, and it can be passed between
 * screens through Java serialization. Besides plain values it nests three shapes: a list of
 * AttachmentDetail entries, one LstcyyDetail code and name pair, and a status of type
 * WarningItem.StatusDetail, so list rows and details read status the same way. Each getter and
 * setter only reads or writes its field, so any value Gson leaves unset stays null.
 */
package com.norvotec.jd831.ui.works.transport.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarningDetail implements Serializable {
    /**
     * Fixed at 1, so a stream written by a build with the same UID still loads; changing a field's
     * type can still make reading an older stream fail.
     */
    private static final long serialVersionUID = 1L;
    private Long bh;    //主键
    private String dz;  //所在地址（位置）
    /**
     * Null, not empty, when the key is absent from the JSON, so callers must check before
     * iterating.
     */
    private List<AttachmentDetail> fjs;
    private LstcyyDetail lstcyy;
    private String qksmBz; //情况说明
    @SerializedName(value = "ydcs")
    @Nullable
    private String ydcs;    //异动次数
    private String yjsj;    //预警时间
    private String yjyy;    //预警原因
    private String yjyyLx;  //预警原因（类型）
    private String yjyyLxdm;    //预警原因类型码
    /**
     * Accepts the key in lower or upper case; when both appear in one object the one read last
     * wins, and writing always uses zlsc.
     */
    @SerializedName(value = "zlsc", alternate = {"ZLSC"})
    @Nullable
    private String zlsc;    //没有位置信息时长
    private WarningItem.StatusDetail zt;    //处置状态

    public Long getBh() {
        return bh;
    }

    public String getDz() {
        return dz;
    }

    public List<AttachmentDetail> getFjs() {
        return fjs;
    }

    public LstcyyDetail getLstcyy() {
        return lstcyy;
    }

    public String getQksmBz() {
        return qksmBz;
    }

    @Nullable
    public String getYdcs() {
        return ydcs;
    }

    public String getYjsj() {
        return yjsj;
    }

    public String getYjyy() {
        return yjyy;
    }

    public String getYjyyLx() {
        return yjyyLx;
    }

    public String getYjyyLxdm() {
        return yjyyLxdm;
    }

    @Nullable
    public String getZlsc() {
        return zlsc;
    }

    public WarningItem.StatusDetail getZt() {
        return zt;
    }

    public void setBh(Long bh) {
        this.bh = bh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setFjs(List<AttachmentDetail> fjs) {
        this.fjs = fjs;
    }

    public void setLstcyy(LstcyyDetail lstcyy) {
        this.lstcyy = lstcyy;
    }

    public void setQksmBz(String qksmBz) {
        this.qksmBz = qksmBz;
    }

    public void setYdcs(@Nullable String ydcs) {
        this.ydcs = ydcs;
    }

    public void setYjsj(String yjsj) {
        this.yjsj = yjsj;
    }

    public void setYjyy(String yjyy) {
        this.yjyy = yjyy;
    }

    public void setYjyyLx(String yjyyLx) {
        this.yjyyLx = yjyyLx;
    }

    public void setYjyyLxdm(String yjyyLxdm) {
        this.yjyyLxdm = yjyyLxdm;
    }

    public void setZlsc(@Nullable String zlsc) {
        this.zlsc = zlsc;
    }

    public void setZt(WarningItem.StatusDetail zt) {
        this.zt = zt;
    }

    /**
     * Code and name pair whose code is a String, unlike the int code in WarningItem.StatusDetail.
     */
    public static class LstcyyDetail implements Serializable {
        private static final long serialVersionUID = 1L;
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

    /**
     * Each entry of fjs; it must stay Serializable, or serializing a WarningDetail that holds
     * attachments fails.
     */
    public static class AttachmentDetail implements Serializable {
        private static final long serialVersionUID = 1L;
        private Long bh;
        private String dx;
        private String hz;
        private String lj;
        private String mc;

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

        public void setMc(String mc) {
            this.mc = mc;
        }
    }
}
