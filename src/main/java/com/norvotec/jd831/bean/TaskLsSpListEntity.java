/*
 * Carries one list entry as plain String fields, each with a getter and setter that neither
 * validate nor convert. Every field has @SerializedName with a key equal to its own name, so the
 * Gson JSON keys stay fixed even if a Java field is renamed. A key absent from the JSON leaves its
 * field null.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

public class TaskLsSpListEntity {
    /**
     * Gson reads and writes the annotation value, not the field name, so changing this string
     * changes the JSON key the field expects.
     */
    @SerializedName("assigned")
    private String assigned;

    @SerializedName("businessCNName")
    private String businessCNName;

    @SerializedName("businessId")
    private String businessId;

    @SerializedName("businessType")
    private String businessType;

    @SerializedName("date")
    private String date;

    /**
     * The key string must match the incoming JSON character for character; any change to it stops
     * Gson from filling this field.
     */
    @SerializedName("processIncetance")
    private String processIncetance;

    @SerializedName("processdefinitionKey")
    private String processdefinitionKey;

    @SerializedName("rejectDate")
    private String rejectDate;

    @SerializedName("remark")
    private String remark;

    @SerializedName("result")
    private String result;

    /**
     * spDate is kept as a String, so any date parsing is up to the caller, and the caller must
     * also handle null when the key was missing.
     */
    @SerializedName("spDate")
    private String spDate;

    @SerializedName("starter")
    private String starter;

    public String getAssigned() {
        return assigned;
    }

    public String getBusinessCNName() {
        return businessCNName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getDate() {
        return date;
    }

    public String getProcessIncetance() {
        return processIncetance;
    }

    public String getProcessdefinitionKey() {
        return processdefinitionKey;
    }

    public String getRejectDate() {
        return rejectDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getResult() {
        return result;
    }

    public String getSpDate() {
        return spDate;
    }

    public String getStarter() {
        return starter;
    }

    /**
     * Setters overwrite the field without checks and accept null.
     */
    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }

    public void setBusinessCNName(String businessCNName) {
        this.businessCNName = businessCNName;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setProcessIncetance(String processIncetance) {
        this.processIncetance = processIncetance;
    }

    public void setProcessdefinitionKey(String processdefinitionKey) {
        this.processdefinitionKey = processdefinitionKey;
    }

    public void setRejectDate(String rejectDate) {
        this.rejectDate = rejectDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSpDate(String spDate) {
        this.spDate = spDate;
    }

    public void setStarter(String starter) {
        this.starter = starter;
    }
}
