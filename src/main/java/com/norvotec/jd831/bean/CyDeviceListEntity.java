/*
 * Holds one device entry as parsed from JSON, each field filled from the key named in its
 * @SerializedName annotation. Numbers use boxed Integer, so a missing or null key leaves null
 * rather than 0, and callers must check before unboxing. samStatus and state are small
 * code-and-name objects with an Integer code, declared here as nested classes apart from those in
 * CyDeviceDetailEntity. The getters and setters only read and store fields, with no checks.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

public class CyDeviceListEntity {

    @SerializedName("xzqhmc")
    private String xzqhmc;
    @SerializedName("xzqhdm")
    private String xzqhdm;
    @SerializedName("dwmc")
    private String dwmc;
    @SerializedName("dwdm")
    private String dwdm;
    @SerializedName("userName")
    private String userName;
    @SerializedName("password")
    private String password;
    @SerializedName("cardNo")
    private String cardNo;
    /**
     * Integer here, while the detail entity keeps wclgjs as an untyped Object; a number too large
     * for int fails to parse.
     */
    @SerializedName("wclgjs")
    private Integer wclgjs;
    @SerializedName("url")
    private String url;
    @SerializedName("version")
    private String version;
    @SerializedName("samStatus")
    private SamStatus samStatus;
    @SerializedName("slotNum")
    private Integer slotNum;
    @SerializedName("state")
    private State state;
    /**
     * The key is imeiId, and this class keeps that spelling for the field and getter, unlike the
     * detail entity's imeiID.
     */
    @SerializedName("imeiId")
    private String imeiId;
    /**
     * The detail entity stores id as a long, so an id above Integer.MAX_VALUE (2147483647) parses
     * there but fails here.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;

    public String getXzqhmc() {
        return xzqhmc;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDwdm() {
        return dwdm;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Integer getWclgjs() {
        return wclgjs;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public SamStatus getSamStatus() {
        return samStatus;
    }

    public Integer getSlotNum() {
        return slotNum;
    }

    public State getState() {
        return state;
    }

    public String getImeiId() {
        return imeiId;
    }

    /**
     * Returns null when id was absent; unboxing it straight into an int would throw
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setWclgjs(Integer wclgjs) {
        this.wclgjs = wclgjs;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSamStatus(SamStatus samStatus) {
        this.samStatus = samStatus;
    }

    public void setSlotNum(Integer slotNum) {
        this.slotNum = slotNum;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setImeiId(String imeiId) {
        this.imeiId = imeiId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Code-and-name pair for the samStatus key; code is an Integer and may be null.
     */
    public static class SamStatus {

        @SerializedName("code")
        private Integer code;
        @SerializedName("name")
        private String name;

        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Same shape as SamStatus but for the state key; it is a different type from
     * CyDeviceDetailEntity.State, whose code is a String.
     */
    public static class State {

        @SerializedName("code")
        private Integer code;
        @SerializedName("name")
        private String name;

        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
