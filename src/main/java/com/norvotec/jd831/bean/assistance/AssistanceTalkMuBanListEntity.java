/*
 * Gson-mapped record of three strings and one CodeNameEntity. Each field is bound to a JSON key by
 * an explicit annotation, so renaming a field leaves the wire format unchanged. Unlike its sibling
 * beans, it does not implement Serializable.
 */
package com.norvotec.jd831.bean.assistance;

import com.google.gson.annotations.SerializedName;
import com.norvotec.jd831.bean.CodeNameEntity;

public class AssistanceTalkMuBanListEntity {
    @SerializedName("bh")
    private String bh;
    /**
     * This is a nested object, not a string, so Gson expects a JSON object under this key and
     * builds a CodeNameEntity from it.
     */
    @SerializedName("lx")
    private CodeNameEntity lx;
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
