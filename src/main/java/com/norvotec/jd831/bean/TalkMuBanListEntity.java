/*
 * Holds one template entry of four values. Each field carries @SerializedName with its own name,
 * so the JSON keys stay fixed even if a Java field is renamed or a naming policy is set.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

public class TalkMuBanListEntity {
    @SerializedName("bh")
    private String bh;// 	谈话模版编号
    @SerializedName("lx")
    private CodeNameEntity lx;// 	谈话类型
    /**
     * A separate String from bh; neither value is checked against the other.
     */
    @SerializedName("mbbh")
    private String mbbh;
    @SerializedName("mbmc")
    private String mbmc;

    public String getBh() {
        return bh;
    }

    public CodeNameEntity getLx() {
        return lx;
    }

    public String getMbbh() {
        return mbbh;
    }

    public String getMbmc() {
        return mbmc;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setLx(CodeNameEntity lx) {
        this.lx = lx;
    }

    public void setMbbh(String mbbh) {
        this.mbbh = mbbh;
    }

    public void setMbmc(String mbmc) {
        this.mbmc = mbmc;
    }
}
