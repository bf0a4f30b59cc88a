/*
 * Gson-mapped data for one inbound record, filled from the records of the paged list response that
 * RkjlListActivity parses and passes to its adapter. Each field is bound to a JSON key by
 * @SerializedName. It implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.norvotec.jd831.ui.works.ywjc.ruku;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.StringHelper;

/**
 * 入库记录实体类
 */
public class RukuRecordBean implements Serializable {
    /**
     * 记录ID
     */
    @SerializedName("id")
    private Long id;

    /**
     * Mapped from the JSON key "name"; it is not included in toString.
     */
    @SerializedName("name")
    private String name;

    /**
     * Mapped from "jdbXm" and shown in toString.
     */
    @SerializedName("jdbXm")
    private String jdbXm;

    @SerializedName("time")
    private String time;

    /**
     * Mapped from "bbsj" and shown in toString.
     */
    @SerializedName("bbsj")
    private String bbsj;

    /**
     * 身份证号
     */
    @SerializedName("idNumber")
    private String idNumber;

    /**
     * 剂量
     */
    @SerializedName("dose")
    private String dose;

    /**
     * Kept as text, not a number, so any numeric parsing or formatting is left to whoever displays
     * it.
     */
    @SerializedName("storageAmount")
    private String storageAmount;

    /**
     * 剩余库存
     */
    @SerializedName("remainingStock")
    private String remainingStock;

    /**
     * 头像URL
     */
    @SerializedName("avatarUrl")
    private String avatarUrl;

    /**
     * 状态类型
     */
    @SerializedName("statusType")
    private int statusType;

    /**
     * Boxed, so it is null when the key is missing from the JSON. Unboxing the result of getSl
     * without a null check then throws NullPointerException.
     */
    @SerializedName("sl")
    private Float sl;
    /**
     * No constructor takes this field; it is set only by Gson or setZp.
     */
    @SerializedName("zp")
    private String zp;

    /**
     * No-argument constructor that Gson can use before it fills the fields from JSON.
     */
    public RukuRecordBean() {
        super();
    }

    /**
     * Leaves id, jdbXm, bbsj, sl and zp null; statusType is set from the argument.
     */
    public RukuRecordBean(String name, String time, String idNumber, String dose, String storageAmount, String remainingStock, String avatarUrl, int statusType) {
        this.name = name;
        this.time = time;
        this.idNumber = idNumber;
        this.dose = dose;
        this.storageAmount = storageAmount;
        this.remainingStock = remainingStock;
        this.avatarUrl = avatarUrl;
        this.statusType = statusType;
    }

    /**
     * Sets every field except zp.
     */
    public RukuRecordBean(Long id, String name, String jdbXm, String time, String bbsj,
                          String idNumber, String dose, String storageAmount, String remainingStock,
                          String avatarUrl, int statusType, Float sl) {
        this.id = id;
        this.name = name;
        this.jdbXm = jdbXm;
        this.time = time;
        this.bbsj = bbsj;
        this.idNumber = idNumber;
        this.dose = dose;
        this.storageAmount = storageAmount;
        this.remainingStock = remainingStock;
        this.avatarUrl = avatarUrl;
        this.statusType = statusType;
        this.sl = sl;
    }
    /**
     * Same as the twelve-argument form but without dose, which stays null. The two overloads
     * differ only in parameter count.
     */
    public RukuRecordBean(Long id, String name, String jdbXm, String time, String bbsj, String idNumber, String storageAmount, String remainingStock, String avatarUrl, int statusType, Float sl) {
        this.id = id;
        this.name = name;
        this.jdbXm = jdbXm;
        this.time = time;
        this.bbsj = bbsj;
        this.idNumber = idNumber;
        this.storageAmount = storageAmount;
        this.remainingStock = remainingStock;
        this.avatarUrl = avatarUrl;
        this.statusType = statusType;
        this.sl = sl;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJdbXm() {
        return jdbXm;
    }

    public String getTime() {
        return time;
    }

    public String getBbsj() {
        return bbsj;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getDose() {
        return dose;
    }

    public String getStorageAmount() {
        return storageAmount;
    }

    public String getRemainingStock() {
        return remainingStock;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Primitive int, so a missing "statusType" key reads as 0.
     */
    public int getStatusType() {
        return statusType;
    }

    public Float getSl() {
        return sl;
    }
    public String getZp() {
        return zp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJdbXm(String jdbXm) {
        this.jdbXm = jdbXm;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setBbsj(String bbsj) {
        this.bbsj = bbsj;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setStorageAmount(String storageAmount) {
        this.storageAmount = storageAmount;
    }

    public void setRemainingStock(String remainingStock) {
        this.remainingStock = remainingStock;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setSl(Float sl) {
        this.sl = sl;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }

    /**
     * Reports only id, jdbXm, sl and bbsj. For example, id 5, jdbXm "A", sl 1.5 and bbsj "B" give
     * RukuRecordBean{id=5, jdbXm='A', sl=1.5, bbsj='B'}, and null fields print as null.
     */
    @Override
    public String toString() {
        return StringHelper.appendTwo(new StringBuilder("RukuRecordBean{id=").append(id).append(", jdbXm='").append(jdbXm)
                .append("', sl=").append(sl).append(", bbsj='"), bbsj, "'}");
    }
}
