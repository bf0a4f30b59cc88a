/*
 * A serializable record with seven string fields and an int statusType, filled through setters or
 * one of three constructors. The seven-argument constructor leaves dose null, while the
 * eight-argument one sets every field. Both list their shared values in the same order.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class InventoryRecordBean implements Serializable {
    private String name;
    private String time;
    private String idNumber;
    private String dose;
    private String storageAmount;//出入库量
    private String remainingStock;//实际库存
    private String avatarUrl;
    /**
     * A plain int code with no constants defined in this class, so every caller must agree on what
     * each value means. It stays 0 when neither a constructor argument nor setStatusType supplies
     * it.
     */
    private int statusType;

    public InventoryRecordBean() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDose() {
        return dose;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getRemainingStock() {
        return remainingStock;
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

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemainingStock(String remainingStock) {
        this.remainingStock = remainingStock;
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

    /**
     * Renders all eight fields on one line. A null field prints as the text null inside its
     * quotes, for example name='null', because string concatenation converts null references that
     * way.
     */
    @Override
    public String toString() {
        return "InventoryRecordBean{" +
                "name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", dose='" + dose + '\'' +
                ", storageAmount='" + storageAmount + '\'' +
                ", remainingStock='" + remainingStock + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", statusType=" + statusType +
                '}';
    }

    /**
     * Leaves dose null, so callers that need it must use the eight-argument constructor or call
     * setDose afterwards. The two strings after idNumber are storageAmount, then remainingStock.
     * Every middle parameter is a String, so swapped arguments still compile and are stored
     * silently in the wrong fields.
     */
    public InventoryRecordBean(String name, String time, String idNumber, String storageAmount, String remainingStock, String avatarUrl, int statusType) {
        this.name = name;
        this.time = time;
        this.idNumber = idNumber;
        this.storageAmount = storageAmount;
        this.remainingStock = remainingStock;
        this.avatarUrl = avatarUrl;
        this.statusType = statusType;
    }

    /**
     * Matches the seven-argument form with dose inserted right after idNumber. Because seven
     * String parameters run in a row, an argument in the wrong position compiles without
     * complaint, so call sites must follow this exact order.
     */
    public InventoryRecordBean(String name, String time, String idNumber, String dose, String storageAmount, String remainingStock, String avatarUrl, int statusType) {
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
