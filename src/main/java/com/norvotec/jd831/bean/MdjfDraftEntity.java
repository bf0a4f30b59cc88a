/*
 * Serializable bean for a dispute draft, with ten string fields and one plain getter and setter
 * per field that store and return the reference unchanged. Values such as isClosedCase, isMediated
 * and mediationTime are kept as free text, so no flag values or time formats are checked here. No
 * serialVersionUID is declared, so Java serialization uses a computed one that changes when the
 * fields change. Bytes written before such a change can't be read back after it.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 *
 * 获取草稿信息
 */
public class MdjfDraftEntity implements Serializable {

    private String disputeReason;
    private String disputeType;
    private String isClosedCase;
    private String isMediated;
    private String mediationResult;
    private String mediationTime;
    private String mediator;
    /**
     * peoId and yjBh are identifiers held as text, with no check that they are non-empty or
     * unique.
     */
    private String peoId;
    private String registerPerson;
    private String yjBh;

    public String getDisputeReason() {
        return disputeReason;
    }

    public String getDisputeType() {
        return disputeType;
    }

    public String getIsClosedCase() {
        return isClosedCase;
    }

    public String getIsMediated() {
        return isMediated;
    }

    public String getMediationResult() {
        return mediationResult;
    }

    public String getMediationTime() {
        return mediationTime;
    }

    public String getMediator() {
        return mediator;
    }

    public String getPeoId() {
        return peoId;
    }

    public String getRegisterPerson() {
        return registerPerson;
    }

    public String getYjBh() {
        return yjBh;
    }

    public void setDisputeReason(String disputeReason) {
        this.disputeReason = disputeReason;
    }

    public void setDisputeType(String disputeType) {
        this.disputeType = disputeType;
    }

    public void setIsClosedCase(String isClosedCase) {
        this.isClosedCase = isClosedCase;
    }

    public void setIsMediated(String isMediated) {
        this.isMediated = isMediated;
    }

    public void setMediationResult(String mediationResult) {
        this.mediationResult = mediationResult;
    }

    public void setMediationTime(String mediationTime) {
        this.mediationTime = mediationTime;
    }

    public void setMediator(String mediator) {
        this.mediator = mediator;
    }

    public void setPeoId(String peoId) {
        this.peoId = peoId;
    }

    public void setRegisterPerson(String registerPerson) {
        this.registerPerson = registerPerson;
    }

    public void setYjBh(String yjBh) {
        this.yjBh = yjBh;
    }
}
