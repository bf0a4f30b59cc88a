/*
 * Holds one feedback record as String fields that Gson maps through @SerializedName. It adds
 * getCzjgString to turn the czjg code into a display label, and toString to print every field.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 重点人员-铁手套管 反馈列表
 **/
public class LgXdryTstgFkVO implements Serializable {

    @SerializedName("bh")
    private String bh;
    @SerializedName("czjg")
    private String czjg;
    @SerializedName("czrq")
    private String czrq;
    @SerializedName("czrbh")
    private String czrbh;
    @SerializedName("czrxm")
    private String czrxm;
    @SerializedName("bz")
    private String bz;
    @SerializedName("img")
    private String img;
    @SerializedName("xyrbh")
    private String xyrbh;
    @SerializedName("ejztbh")
    private String ejztbh;

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getCzjg() {
        return czjg;
    }

    /**
     * Derives the label on each call without storing it: "1" gives 已查证未找到, "2" gives 已查证且找到, and
     * anything else, such as null, "3" or " 1", gives 未知. With the constant on the left of equals,
     * a null czjg returns 未知 instead of throwing. Gson serializes fields, not getters, so this
     * label never appears in the JSON.
     */
    public String getCzjgString() {
        if ("1".equals(czjg)) {
            return "已查证未找到";
        } else if ("2".equals(czjg)) {
            return "已查证且找到";
        }
        return "未知";
    }

    public String getCzrbh() {
        return czrbh;
    }

    public String getCzrq() {
        return czrq;
    }

    public String getCzrxm() {
        return czrxm;
    }

    public String getEjztbh() {
        return ejztbh;
    }

    public String getImg() {
        return img;
    }

    public String getXyrbh() {
        return xyrbh;
    }


    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCzjg(String czjg) {
        this.czjg = czjg;
    }

    public void setCzrbh(String czrbh) {
        this.czrbh = czrbh;
    }

    public void setCzrq(String czrq) {
        this.czrq = czrq;
    }

    public void setCzrxm(String czrxm) {
        this.czrxm = czrxm;
    }

    public void setEjztbh(String ejztbh) {
        this.ejztbh = ejztbh;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null', the same as the string
     * "null"; the czjg label is not included.
     */
    @Override
    public String toString() {
        return "LgXdryTstgFkVO{" +
                "bh='" + bh + '\'' +
                ", czjg='" + czjg + '\'' +
                ", czrq='" + czrq + '\'' +
                ", czrbh='" + czrbh + '\'' +
                ", czrxm='" + czrxm + '\'' +
                ", bz='" + bz + '\'' +
                ", img='" + img + '\'' +
                ", xyrbh='" + xyrbh + '\'' +
                ", ejztbh='" + ejztbh + '\'' +
                '}';
    }
}
