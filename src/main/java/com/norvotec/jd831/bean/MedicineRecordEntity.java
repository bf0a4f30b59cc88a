/*
 * A mutable holder for one medicine record. It has no declared constructor, so every field starts
 * null until a setter or a reflective mapper fills it. Most values are plain strings with no
 * validation or format checks, including the record time and both status fields. The result is a
 * nested CodeNameEntity, which is reached through getResult.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class MedicineRecordEntity  implements Serializable {
    private String id;
    private String medicineAmount;
    private String operatorId;
    private String operatorName;
    private String patientId;
    private String recordTime;
    private String remark;
    private String avatarUrl;
    /**
     * Stored as given; nothing here limits the values, so callers must agree on the encoding.
     */
    private String selfCheckStatus;
    private String approvalStatus;
    /**
     * Nested object and null until set, so callers must check it before reading its parts.
     */
    private CodeNameEntity result;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getSelfCheckStatus() {
        return selfCheckStatus;
    }

    public void setSelfCheckStatus(String selfCheckStatus) {
        this.selfCheckStatus = selfCheckStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CodeNameEntity getResult() {
        return result;
    }

    public void setResult(CodeNameEntity result) {
        this.result = result;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedicineAmount() {
        return medicineAmount;
    }

    public void setMedicineAmount(String medicineAmount) {
        this.medicineAmount = medicineAmount;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
