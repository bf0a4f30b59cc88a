/*
 * Holds one row of a warning list, a lighter form of WarningDetail that uses the same field names
 * and so the same JSON keys; its nested StatusDetail is also the status type of WarningDetail.
 */
package com.norvotec.jd831.ui.works.transport.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WarningItem implements Serializable {
    private static final long serialVersionUID=1L;
    private Long bh;    //预警id
    private String dz;  //预警定位地址
    /**
     * May be null when the response leaves the key out; the value is text, not a number.
     */
    @SerializedName(value = "ydcs")
    @Nullable
    private String ydcs;//异动次数
    private String yjsj; //预警时间
    private String yjyyLx; //预警类型名称
    private String yjyyLxdm;   //预警类型编码
    private StatusDetail zt;    //处置状态

    public Long getBh() {
        return bh;
    }

    public String getDz() {
        return dz;
    }

    @Nullable
    public String getYdcs() {
        return ydcs;
    }

    public String getYjsj() {
        return yjsj;
    }

    public String getYjyyLx() {
        return yjyyLx;
    }

    public String getYjyyLxdm() {
        return yjyyLxdm;
    }

    public StatusDetail getZt() {
        return zt;
    }

    public void setBh(Long bh) {
        this.bh = bh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setYdcs(@Nullable String ydcs) {
        this.ydcs = ydcs;
    }

    public void setYjsj(String yjsj) {
        this.yjsj = yjsj;
    }

    public void setYjyyLx(String yjyyLx) {
        this.yjyyLx = yjyyLx;
    }

    public void setYjyyLxdm(String yjyyLxdm) {
        this.yjyyLxdm = yjyyLxdm;
    }

    public void setZt(StatusDetail zt) {
        this.zt = zt;
    }

    /**
     * Shared with WarningDetail, so a change here alters how both parse status.
     */
    public static class StatusDetail implements Serializable{
        private static final long serialVersionUID=1L;
        /**
         * A primitive, so a missing code reads as 0 and cannot be told apart from a real 0; a
         * non-numeric JSON value makes Gson fail the whole parse.
         */
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
