/*
 * Maps a JSON object onto five string fields through Gson. Four SerializedName annotations give
 * Java names that differ from the JSON keys, while bh keeps the same name on both sides.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

public class IdCardInfo {
    @SerializedName("bh")
    private String bh;
    /**
     * Gson reads and writes this field under the key csrq. Renaming the Java field or its
     * accessors leaves the JSON format unchanged, but changing the annotation value stops existing
     * payloads from filling it.
     */
    @SerializedName("csrq")
    private String birthDate;
    @SerializedName("hjdzDzmc")
    private String householdAddress;
    @SerializedName("zjhm")
    private String idCardNumber;
    @SerializedName("xm")
    private String name;

    public String getBh() {
        return bh;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getHouseholdAddress() {
        return householdAddress;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getName() {
        return name;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setHouseholdAddress(String householdAddress) {
        this.householdAddress = householdAddress;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
}
