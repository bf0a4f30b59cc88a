/*
 * Holds the fourteen string fields of one logged-in user's record. Each field has a plain getter
 * and setter that store and return the reference unchanged. Nothing validates, trims or derives a
 * value, and no constructor assigns a field, so any field never set reads back as null. The class
 * does not implement Serializable, so passing an instance through Java object serialization throws
 * NotSerializableException.
 */
package com.norvotec.jd831.bean;

/**
 *
 * 用户登录
 */
public class LoginEntity {

    /**
     * authorization and publicKey are held as plain strings like every other field, and no format
     * or encoding is checked when they are set.
     */
    private String authorization;
    private String confirm;
    private String phone;
    private String publicKey;
    private String rysflxdm;
    private String rysflxmc;
    private String userId;
    private String userName;
    private String xzqhdj;
    private String xzqhmc;
    private String yhDwdm;
    private String yhXdryId;
    private String yhXzqhdm;
    private String yhssdw;

    /**
     * Getters and setters come in matching pairs, and calling a setter with null simply clears the
     * field, which its getter then returns as null.
     */
    public String getAuthorization() {
        return authorization;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getPhone() {
        return phone;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getRysflxdm() {
        return rysflxdm;
    }

    public String getRysflxmc() {
        return rysflxmc;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getXzqhdj() {
        return xzqhdj;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public String getYhDwdm() {
        return yhDwdm;
    }

    public String getYhXdryId() {
        return yhXdryId;
    }

    public String getYhXzqhdm() {
        return yhXzqhdm;
    }

    public String getYhssdw() {
        return yhssdw;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setRysflxdm(String rysflxdm) {
        this.rysflxdm = rysflxdm;
    }

    public void setRysflxmc(String rysflxmc) {
        this.rysflxmc = rysflxmc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setXzqhdj(String xzqhdj) {
        this.xzqhdj = xzqhdj;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public void setYhDwdm(String yhDwdm) {
        this.yhDwdm = yhDwdm;
    }

    public void setYhXdryId(String yhXdryId) {
        this.yhXdryId = yhXdryId;
    }

    public void setYhXzqhdm(String yhXzqhdm) {
        this.yhXzqhdm = yhXzqhdm;
    }

    public void setYhssdw(String yhssdw) {
        this.yhssdw = yhssdw;
    }
}
