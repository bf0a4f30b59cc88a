/*
 * Holds one staff record from the staff query response: record number, unit name and code, duty
 * code, name and phone, mapped from JSON keys by Gson. Gson leaves any absent key null, which is
 * why the fields are boxed types. `getLxDesc` turns the numeric duty code into its label; the
 * constants list the same codes 0 to 5 that `GzryAddActivity` offers and submits as "lx".
 */
package com.norvotec.jd831.ui.works.ywjc.gzrygl;

import com.google.gson.annotations.SerializedName;

/**
 * 描述: 工作人员查询接口 - 返回实体
 */
public class GzryBean {

    /**
     * `bh` is a boxed `Long`, so a record without "bh" has null rather than 0.
     */
    @SerializedName("bh")
    private Long bh;

    @SerializedName("dwmc")
    private String dwmc;

    @SerializedName("dwdm")
    private String dwdm;

    @SerializedName("lx")
    private Integer lx; // 数据会在 getLxDesc 方法中,转换为对应得字符

    @SerializedName("xm")
    private String xm;

    @SerializedName("dh")
    private String dh;

    public Long getBh() {
        return bh;
    }

    public void setBh(Long bh) {
        this.bh = bh;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public Integer getLx() {
        return lx;
    }

    public void setLx(Integer lx) {
        this.lx = lx;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    @Override
    public String toString() {
        return "GzryBean{" +
                "bh=" + bh +
                ", dwmc='" + dwmc + '\'' +
                ", dwdm='" + dwdm + '\'' +
                ", lx=" + lx +
                ", xm='" + xm + '\'' +
                ", dh=" + dh +
                '}';
    }

    /**
     * These values match the dialog codes in `GzryAddActivity`, which are sent as integers.
     */
    public static final int TYPE_LIAISON = 0; // 联络员
    public static final int TYPE_LEADER = 1;  // 单位领导
    public static final int TYPE_DOCTOR = 2;  // 医师
    public static final int TYPE_NURSE = 3;   // 护士
    public static final int TYPE_PHARMACY = 4;  // 药品管理员
    public static final int TYPE_SECURITY = 5;  // 安保人员

    /**
     * A null value or any value outside 0 to 5 gives "未知". For example, 3 gives "护士" and 7 gives
     * "未知".
     */
    public static String getLxDesc(Integer lxValue) {
        if (lxValue == null) {
            return "未知";
        }

        switch (lxValue) {
            case 0:
                return "联络员";
            case 1:
                return "单位领导";
            case 2:
                return "医师";
            case 3:
                return "护士";
            case 4:
                return "药品管理员";
            case 5:
                return "安保人员";
            default:
                return "未知";
        }
    }

    /**
     * Uses this record's own `lx`, so a record without "lx" shows "未知".
     */
    public String getLxDesc() {
        return getLxDesc(this.lx);
    }
}
