/*
 * Holds one user's login data as plain string fields, each read and written through a getter and
 * setter with no checks or conversion. UserBaseInfoUtils turns an instance into JSON with Gson and
 * rebuilds it later. No annotations rename anything, so each field name is also its JSON key in
 * the saved text.
 */
package com.lannelix.base.net;

/**
 * Renaming a field changes the key Gson writes and reads. A value saved under the old name then no
 * longer fills the renamed field and reads back as null.
 */
public class LoginBaseEntity {

    /**
     * Every field starts null and stays null until a setter runs or Gson finds a matching key.
     */
    private String publicKey;
    private String authorization;
    private String userId;
    private String yhDwdm;
    private String yhXzqhdm;
    private String confirm;
    private String yhssdw;
    private String xzqhdj;
    private String yhXdryId;
    private String xzqhmc;
    private String userName;
    private String phone;
    private String rysflxdm;
    private String rysflxmc;

    /**
     * A getter can return null when nothing was saved, or when the stored JSON lacked that key.
     */
    public String getPublicKey() {
        return publicKey;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getUserId() {
        return userId;
    }

    public String getYhDwdm() {
        return yhDwdm;
    }

    public String getYhXzqhdm() {
        return yhXzqhdm;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getYhssdw() {
        return yhssdw;
    }

    public String getXzqhdj() {
        return xzqhdj;
    }

    public String getYhXdryId() {
        return yhXdryId;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRysflxdm() {
        return rysflxdm;
    }

    public String getRysflxmc() {
        return rysflxmc;
    }

    /**
     * Setters accept any value, null or empty included.
     */
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYhDwdm(String yhDwdm) {
        this.yhDwdm = yhDwdm;
    }

    public void setYhXzqhdm(String yhXzqhdm) {
        this.yhXzqhdm = yhXzqhdm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setYhssdw(String yhssdw) {
        this.yhssdw = yhssdw;
    }

    public void setXzqhdj(String xzqhdj) {
        this.xzqhdj = xzqhdj;
    }

    public void setYhXdryId(String yhXdryId) {
        this.yhXdryId = yhXdryId;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRysflxdm(String rysflxdm) {
        this.rysflxdm = rysflxdm;
    }

    public void setRysflxmc(String rysflxmc) {
        this.rysflxmc = rysflxmc;
    }
}
