/*
 * Holds one row of a sample list as bound from JSON, together with a local isChoice selection
 * flag. Fields with @SerializedName use that exact key, while the others follow Gson's field
 * naming policy, which under default settings is the Java field name. Four int status codes, scJg,
 * shouyZt, syZt and ybLx, stay raw and are turned into Chinese labels by getScJgName,
 * getShouyZtName, getSyZtName and getYbLxName. Each of these returns a fallback label for unknown
 * values instead of null. Identifiers such as bh, cydBh, rwBh and rwzBh are long, so a missing key
 * reads as 0.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 水样列表
 *
 ***/
public class SampleListEntity implements Serializable {
    /**
     * As primitive longs, bh and the other long identifiers make Gson fail the whole parse if the
     * JSON value is a non-numeric string, rather than leaving the field empty.
     */
    private long bh;
    private long cydBh;
    private String cydMc;
    private String cydQhdm;
    /**
     * From here on, annotated and unannotated fields are mixed: an annotation pins the key even
     * when a FieldNamingPolicy is configured, while names like cydMc follow that policy.
     */
    @SerializedName("cydz")
    private String cydz;
    @SerializedName("cyjwd")
    private String cyjwd;
    private String dh;
    private String dz;
    @SerializedName("jcjg")
    private String jcjg;
    @SerializedName("jcsj")
    private String jcsj;
    @SerializedName("jgMc")
    private String jgMc;
    @SerializedName("jsj")
    private String jsj;
    @SerializedName("jsr")
    private String jsr;
    @SerializedName("jsrxm")
    private String jsrxm;
    @SerializedName("jssj")
    private String jssj;
    @SerializedName("jsyy")
    private String jsyy;

    @SerializedName("jySj")
    private String jySj;

    @SerializedName("jyrXm")
    private String jyrXm;
    private String lrrXm;
    private long lrrbh;
    private String lrsj;
    private long rwBh;
    private long rwzBh;
    private String rwzMc;
    private int scJg;
    private String scJgSj;
    private int shouyZt;

    /**
     * Gson matches keys case-sensitively, so sySj here and sysj further down are two separate
     * fields filled from two different keys; rename either one with care.
     */
    @SerializedName("sySj")
    private String sySj;

    private int syZt;

    @SerializedName("syr")
    private String syr;

    @SerializedName("syr2")
    private String syr2;

    @SerializedName("syrXm")
    private String syrXm;

    @SerializedName("sysj")
    private String sysj;

    @SerializedName("sysj2")
    private String sysj2;
    private String ybBh;
    private int ybLx;

    /**
     * Held as one string and returned as is; nothing here splits or validates it.
     */
    @SerializedName("ysdzjwd")
    private String ysdzjwd;

    // 选中状态
    private boolean isChoice;

    public long getBh() {
        return bh;
    }

    public long getCydBh() {
        return cydBh;
    }

    public String getCydMc() {
        return cydMc;
    }

    public String getCydQhdm() {
        return cydQhdm;
    }

    public String getCydz() {
        return cydz;
    }

    public String getCyjwd() {
        return cyjwd;
    }

    public String getDh() {
        return dh;
    }

    public String getDz() {
        return dz;
    }

    public String getJcjg() {
        return jcjg;
    }

    public String getJcsj() {
        return jcsj;
    }

    public String getJgMc() {
        return jgMc;
    }

    public String getJsj() {
        return jsj;
    }

    public String getJsr() {
        return jsr;
    }

    public String getJsrxm() {
        return jsrxm;
    }

    public String getJssj() {
        return jssj;
    }

    public String getJsyy() {
        return jsyy;
    }

    public String getJySj() {
        return jySj;
    }

    public String getJyrXm() {
        return jyrXm;
    }

    public String getLrrXm() {
        return lrrXm;
    }

    public long getLrrbh() {
        return lrrbh;
    }

    public String getLrsj() {
        return lrsj;
    }

    public long getRwBh() {
        return rwBh;
    }

    public long getRwzBh() {
        return rwzBh;
    }

    public String getRwzMc() {
        return rwzMc;
    }

    public int getScJg() {
        return scJg;
    }

    public String getScJgName() {
        // 1 gives 待上传 and 2 gives 已上传; 0 from a missing key, or any other code, gives 未知状态.
        switch (scJg) {
            case 1:
                return "待上传";
            case 2:
                return "已上传";
            default:
                return "未知状态";
        }
    }

    public String getScJgSj() {
        return scJgSj;
    }

    public int getShouyZt() {
        return shouyZt;
    }

    public String getShouyZtName() {
        // Example: shouyZt 3 gives 已收样, while 4 or an absent key (0) gives 未知状态.
        switch (shouyZt) {
            case 1:
                return "待收样";
            case 2:
                return "无需收样";
            case 3:
                return "已收样";
            default:
                return "未知状态";
        }
    }

    public String getSySj() {
        return sySj;
    }

    public int getSyZt() {
        return syZt;
    }

    public String getSyZtName() {
        // Uses the same code numbers as getShouyZtName with the send-side labels, and both fall
        // back to the same 未知状态 text, so the label alone does not show which status was unknown.
        switch (syZt) {
            case 1:
                return "待送样";
            case 2:
                return "无需送样";
            case 3:
                return "已送样";
            default:
                return "未知状态";
        }
    }

    public String getSyr() {
        return syr;
    }

    public String getSyr2() {
        return syr2;
    }

    public String getSyrXm() {
        return syrXm;
    }

    public String getSysj() {
        return sysj;
    }

    public String getSysj2() {
        return sysj2;
    }

    public String getYbBh() {
        return ybBh;
    }

    public int getYbLx() {
        return ybLx;
    }

    public String getYbLxName() {
        // Example: ybLx 2 gives 混合采样; values outside 1 to 3 give 未知类型, the same fallback text that
        // SampleDetailEntity.getLxName uses.
        switch (ybLx) {
            case 1:
                return "瞬时采样";
            case 2:
                return "混合采样";
            case 3:
                return "连续采样";
            default:
                return "未知类型";
        }
    }

    public String getYsdzjwd() {
        return ysdzjwd;
    }

    /**
     * The flag is not transient, so Java serialization writes it along with the data fields, and
     * Gson also reads and writes it; a value present in JSON replaces the false default.
     */
    public boolean isChoice() {
        return isChoice;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    /**
     * Named setChoice, not setIsChoice, which pairs it with the isChoice() getter under the
     * boolean bean naming rule for a property called choice.
     */
    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setCydBh(long cydBh) {
        this.cydBh = cydBh;
    }

    public void setCydMc(String cydMc) {
        this.cydMc = cydMc;
    }

    public void setCydQhdm(String cydQhdm) {
        this.cydQhdm = cydQhdm;
    }

    public void setCydz(String cydz) {
        this.cydz = cydz;
    }

    public void setCyjwd(String cyjwd) {
        this.cyjwd = cyjwd;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setJcjg(String jcjg) {
        this.jcjg = jcjg;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public void setJgMc(String jgMc) {
        this.jgMc = jgMc;
    }

    public void setJsj(String jsj) {
        this.jsj = jsj;
    }

    public void setJsr(String jsr) {
        this.jsr = jsr;
    }

    public void setJsrxm(String jsrxm) {
        this.jsrxm = jsrxm;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setJsyy(String jsyy) {
        this.jsyy = jsyy;
    }

    public void setJySj(String jySj) {
        this.jySj = jySj;
    }

    public void setJyrXm(String jyrXm) {
        this.jyrXm = jyrXm;
    }

    public void setLrrXm(String lrrXm) {
        this.lrrXm = lrrXm;
    }

    public void setLrrbh(long lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setRwBh(long rwBh) {
        this.rwBh = rwBh;
    }

    public void setRwzBh(long rwzBh) {
        this.rwzBh = rwzBh;
    }

    public void setRwzMc(String rwzMc) {
        this.rwzMc = rwzMc;
    }

    public void setScJg(int scJg) {
        this.scJg = scJg;
    }

    public void setScJgSj(String scJgSj) {
        this.scJgSj = scJgSj;
    }

    public void setShouyZt(int shouyZt) {
        this.shouyZt = shouyZt;
    }

    public void setSySj(String sySj) {
        this.sySj = sySj;
    }

    public void setSyZt(int syZt) {
        this.syZt = syZt;
    }

    public void setSyr(String syr) {
        this.syr = syr;
    }

    public void setSyr2(String syr2) {
        this.syr2 = syr2;
    }

    public void setSyrXm(String syrXm) {
        this.syrXm = syrXm;
    }

    public void setSysj(String sysj) {
        this.sysj = sysj;
    }

    public void setSysj2(String sysj2) {
        this.sysj2 = sysj2;
    }

    public void setYbBh(String ybBh) {
        this.ybBh = ybBh;
    }

    /**
     * Accepts any int; no setter in this class checks ranges, so an invalid code shows up only as
     * the fallback label of its matching name method.
     */
    public void setYbLx(int ybLx) {
        this.ybLx = ybLx;
    }

    public void setYsdzjwd(String ysdzjwd) {
        this.ysdzjwd = ysdzjwd;
    }
}
