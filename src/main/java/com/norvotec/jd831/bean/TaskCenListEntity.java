/*
 * Describes one task row, mixing Strings, ints, a boolean and CodeNameEntity objects. Because
 * goingDay, surplusDay and zjwc are primitives, a missing value reads as 0 or false, while a
 * missing String or object reads as null. No field is derived from another, and the accessors only
 * store and return values.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any field change alters the derived id. The CodeNameEntity
 * values it holds must also be Serializable for Java serialization to succeed.
 */
public class TaskCenListEntity implements Serializable {
    private String abMbXzqhdm;// 	操作人行政区划代码
    private String bh;// 	人员对象研判任务编号
    private String fzcRwBh;// 	父周期研判任务编号
    private String fzrXm;// 	负责人姓名
    /**
     * Defaults to 0 when absent, which cannot be told apart from a real 0.
     */
    private int goingDay;//距离完成时间
    /**
     * Both times are stored as text; this class never parses them or checks that kssj comes before
     * jssj.
     */
    private String jssj;// 	结束时间
    private String kssj;// 	开始时间
    private String rwMs;// 	任务描述
    /**
     * Kept apart from the String field type below; the two are never synchronized here.
     */
    private CodeNameEntity rwRwlx;// 	任务类型
    private CodeNameEntity rwRwzt;// 	任务状态
    private String rwSpzt;// 	研判任务是否通过
    private CodeNameEntity ryyjzt;// 	人员研判状态
    /**
     * Set independently of goingDay and of kssj and jssj; nothing here computes it, so e.g. jssj
     * minus today is not enforced to equal it.
     */
    private int surplusDay;//剩余天数
    private String type;// 	任务类型
    private String wcsj;// 	完成时间
    private String xm;// 	涉案人员姓名
    private String xyrbh;// 	涉案人员编号
    private String yjztbh;// 	研判状态编号
    private String ywbbh;// 	地区编号
    /**
     * Must arrive as a JSON boolean; the key is pinned to "zjwc" whatever naming policy is set.
     */
    @SerializedName("zjwc")
    private boolean zjwc;// 	是否最终完成

    public String getAbMbXzqhdm() {
        return abMbXzqhdm;
    }

    public String getBh() {
        return bh;
    }

    public String getFzcRwBh() {
        return fzcRwBh;
    }

    public String getFzrXm() {
        return fzrXm;
    }

    public int getGoingDay() {
        return goingDay;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getRwMs() {
        return rwMs;
    }

    public CodeNameEntity getRwRwlx() {
        return rwRwlx;
    }

    public CodeNameEntity getRwRwzt() {
        return rwRwzt;
    }

    public String getRwSpzt() {
        return rwSpzt;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public int getSurplusDay() {
        return surplusDay;
    }

    public String getType() {
        return type;
    }

    public String getWcsj() {
        return wcsj;
    }

    public String getXm() {
        return xm;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public String getYwbbh() {
        return ywbbh;
    }

    /**
     * Returns the primitive, so false when the value was never set.
     */
    public boolean getZjwc() {
        return zjwc;
    }

    public void setAbMbXzqhdm(String abMbXzqhdm) {
        this.abMbXzqhdm = abMbXzqhdm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setFzcRwBh(String fzcRwBh) {
        this.fzcRwBh = fzcRwBh;
    }

    public void setFzrXm(String fzrXm) {
        this.fzrXm = fzrXm;
    }

    public void setGoingDay(int goingDay) {
        this.goingDay = goingDay;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setRwMs(String rwMs) {
        this.rwMs = rwMs;
    }

    public void setRwRwlx(CodeNameEntity rwRwlx) {
        this.rwRwlx = rwRwlx;
    }

    public void setRwRwzt(CodeNameEntity rwRwzt) {
        this.rwRwzt = rwRwzt;
    }

    public void setRwSpzt(String rwSpzt) {
        this.rwSpzt = rwSpzt;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setSurplusDay(int surplusDay) {
        this.surplusDay = surplusDay;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWcsj(String wcsj) {
        this.wcsj = wcsj;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setYwbbh(String ywbbh) {
        this.ywbbh = ywbbh;
    }

    public void setZjwc(boolean zjwc) {
        this.zjwc = zjwc;
    }
}
