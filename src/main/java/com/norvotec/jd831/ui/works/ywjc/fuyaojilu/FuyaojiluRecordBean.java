/*
 * Plain Serializable record for one medication entry. It holds names, times, an ID number, a dose,
 * stock values, an avatar URL, an int status and a Float sl. Three constructors fill different
 * subsets of the fields, and any field a constructor skips stays null, or 0 in the case of
 * statusType.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaojilu;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the one the runtime computes.
 */
public class FuyaojiluRecordBean implements Serializable {
    private Integer id;
    private String name;
    private String jdbXm;
    private String time;
    private String bbsj;
    private Float sl;
    private String idNumber;
    private String dose;
    private String storageAmount;
    private String remainingStock;
    private String avatarUrl; // 头像URL
    /**
     * A primitive int, so it is 0 after the no-arg constructor, while the wrapper-typed fields
     * stay null.
     */
    private int statusType;

    /**
     * Leaves every field at its default, so the setters have to fill in what is needed.
     */
    public FuyaojiluRecordBean() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBbsj() {
        return bbsj;
    }

    public String getDose() {
        return dose;
    }

    public Integer getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getJdbXm() {
        return jdbXm;
    }

    public String getName() {
        return name;
    }

    public String getRemainingStock() {
        return remainingStock;
    }

    public Float getSl() {
        return sl;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getStorageAmount() {
        return storageAmount;
    }

    public String getTime() {
        return time;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBbsj(String bbsj) {
        this.bbsj = bbsj;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setJdbXm(String jdbXm) {
        this.jdbXm = jdbXm;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemainingStock(String remainingStock) {
        this.remainingStock = remainingStock;
    }

    public void setSl(Float sl) {
        this.sl = sl;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setStorageAmount(String storageAmount) {
        this.storageAmount = storageAmount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // The printed label is "InventoryRecordBean", not the class name, so searches in logs need
        // to use that label; sl is printed last.
        return "InventoryRecordBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", jdbXm='" + jdbXm + '\'' +
                ", time='" + time + '\'' +
                ", bbsj='" + bbsj + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", dose='" + dose + '\'' +
                ", storageAmount='" + storageAmount + '\'' +
                ", remainingStock='" + remainingStock + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", statusType=" + statusType +
                ", sl=" + sl +
                '}';
    }

    /**
     * Sets everything except dose, which stays null. This constructor and the next differ only by
     * the dose string after idNumber, so the argument count picks one: a call with "5mg" between
     * idNumber and storageAmount (12 arguments) reaches the next constructor, while leaving it out
     * (11 arguments) lands here.
     */
    public FuyaojiluRecordBean(Integer id, String name, String jdbXm, String time, String bbsj, String idNumber, String storageAmount, String remainingStock, String avatarUrl, int statusType, Float sl) {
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

    /**
     * Fills all twelve fields.
     */
    public FuyaojiluRecordBean(Integer id, String name, String jdbXm, String time, String bbsj, String idNumber, String dose, String storageAmount, String remainingStock, String avatarUrl, int statusType, Float sl) {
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
     * Leaves id, jdbXm, bbsj and sl null; statusType is the only number this constructor sets.
     */
    public FuyaojiluRecordBean(String name, String time, String idNumber, String dose, String storageAmount, String remainingStock, String avatarUrl, int statusType) {
        this.name = name;
        this.time = time;
        this.idNumber = idNumber;
        this.dose = dose;
        this.storageAmount = storageAmount;
        this.remainingStock = remainingStock;
        this.avatarUrl = avatarUrl;
        this.statusType = statusType;
    }
}
