/*
 * Serializable holder for nine string fields (companyName, creditCode, legalPerson and others)
 * plus a list of string tags. Getters return the stored values and setters overwrite them with no
 * checks, so every field reads null until set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class FollowedEnterpriseEntity implements Serializable {

    /**
     * riskLabelPath is kept as a plain string, and nothing here resolves or checks it, so callers
     * that load from it must handle null or empty values.
     */
    private String riskLabelPath;
    private String companyName;
    private String creditCode;
    private String businessType;
    private String registeredScope;
    private String actualScope;
    private String status;
    private String district;
    private String legalPerson;
    /**
     * For Java serialization to succeed, the list set here must itself be serializable. Standard
     * lists such as ArrayList are, but the declared type does not enforce it.
     */
    private List<String> tags;

    public String getRiskLabelPath() {
        return riskLabelPath;
    }

    public void setRiskLabelPath(String riskLabelPath) {
        this.riskLabelPath = riskLabelPath;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRegisteredScope() {
        return registeredScope;
    }

    public void setRegisteredScope(String registeredScope) {
        this.registeredScope = registeredScope;
    }

    public String getActualScope() {
        return actualScope;
    }

    public void setActualScope(String actualScope) {
        this.actualScope = actualScope;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
