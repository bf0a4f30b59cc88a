/*
 * Holds three Strings that Gson fills from the JSON keys bh, rylx and lrsj. Each @SerializedName
 * repeats its field name, so renaming a field in Java still keeps the JSON mapping.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

public class WorkPlanListEntity {

    @SerializedName("bh")
    private String bh;//工作计划Id
    @SerializedName("rylx")
    private String rylx;//人员类型
    @SerializedName("lrsj")
    private String lrsj;//录入时间

    public String getBh() {
        return bh;
    }

    public String getRylx() {
        return rylx;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }
}
