/*
 * Carries one detailed record as a Serializable data object mapped by Gson, with two nested
 * Serializable types for the coded values inside it. Most fields carry @SerializedName with the
 * same text as the field name, which keeps the JSON key fixed even if the Java field is renamed.
 * ajLxEnum, fjList, fzayList and xyrbh have no annotation and bind under Gson's default field-name
 * rule.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every non-transient field value to be Serializable when an instance is
 * written, so the nested types implement it, and the lists held in fjList and fzayList must be
 * Serializable too.
 */
public class WFFZDetailsEntity implements Serializable {
    /**
     * The object form sits beside the String ajlx, and nothing keeps the two in step, so code that
     * sets one must also set the other if both are read.
     */
    private AjLxEnum ajLxEnum;
    @SerializedName("ajlx")
    private String ajlx;
    @SerializedName("bh")
    private String bh;
    @SerializedName("bjrbh")
    private String bjrbh;
    private List<SendFileEntity> fjList;
    @SerializedName("fzay")
    private String fzay;
    /**
     * Stored next to the String fzay with no link between them, and getFzayList returns the stored
     * list itself, not a copy.
     */
    private List<FzayDTO> fzayList;
    @SerializedName("fzsj")
    private String fzsj;
    @SerializedName("fzxq")
    private String fzxq;
    @SerializedName("lrrbh")
    private String lrrbh;
    @SerializedName("lrrxm")
    private String lrrxm;
    @SerializedName("lrsj")
    private String lrsj;
    @SerializedName("sjLy")
    private String sjLy;
    private String xyrbh;

    public AjLxEnum getAjLxEnum() {
        return ajLxEnum;
    }

    public String getAjlx() {
        return ajlx;
    }

    public String getBh() {
        return bh;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public String getFzay() {
        return fzay;
    }

    public List<FzayDTO> getFzayList() {
        return fzayList;
    }

    public String getFzsj() {
        return fzsj;
    }

    public String getFzxq() {
        return fzxq;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getSjLy() {
        return sjLy;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setAjLxEnum(AjLxEnum ajLxEnum) {
        this.ajLxEnum = ajLxEnum;
    }

    public void setAjlx(String ajlx) {
        this.ajlx = ajlx;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    public void setFzay(String fzay) {
        this.fzay = fzay;
    }

    public void setFzayList(List<FzayDTO> fzayList) {
        this.fzayList = fzayList;
    }

    public void setFzsj(String fzsj) {
        this.fzsj = fzsj;
    }

    public void setFzxq(String fzxq) {
        this.fzxq = fzxq;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setSjLy(String sjLy) {
        this.sjLy = sjLy;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    /**
     * A class, not a Java enum, despite its name, and it maps to a JSON object with code, name and
     * parentCode keys.
     */
    public static class AjLxEnum implements Serializable {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        /**
         * parentCode has no getter or setter, so it can only be read or written through field
         * reflection, as Gson or Java serialization do.
         */
        @SerializedName("parentCode")
        private String parentCode;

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

    public static class FzayDTO implements Serializable {
        /**
         * 代码
         */
        @SerializedName("code")
        private String code;
        /**
         * 父类代码
         */
        @SerializedName("parentCode")
        private String parentCode;
        /**
         * 名称
         */
        @SerializedName("text")
        private String text;

        public String getCode() {
            return code;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getText() {
            return text;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
