/*
 * Holds thirteen plain fields, each with a getter and a setter and no other logic. confirm,
 * isFrozen and yhSfsp are int and read 0 until set, and the rest are Strings that read null until
 * set. Nothing is derived, so each getter returns only what its own setter stored.
 */
package com.norvotec.jd831.bean;

/**
 * 被帮教实体
 */
public class WorksEntity {

    /**
     * confirm, isFrozen and yhSfsp are int, not boolean, so any int may be stored and readers
     * decide which values count as set; an unset one reads 0.
     */
    private int confirm;
    private String id;
    private int isFrozen;
    private String username;
    private String yhBrdhhm;
    private String yhDwdm;
    /**
     * yhGmsfhm18 is a String, so leading zeros and any non-digit characters are kept as given, and
     * nothing checks its length.
     */
    private String yhGmsfhm18;
    private int yhSfsp;
    private String yhShdw;
    private String yhXm;
    private String yhXzqhdm;
    /**
     * zrrId and zrrxm are independent of each other and of id, so changing one does not change the
     * others.
     */
    private String zrrId;
    private String zrrxm;

    public int getConfirm() {
        return confirm;
    }

    public String getId() {
        return id;
    }

    public int getIsFrozen() {
        return isFrozen;
    }

    public String getUsername() {
        return username;
    }

    public String getYhBrdhhm() {
        return yhBrdhhm;
    }

    public String getYhDwdm() {
        return yhDwdm;
    }

    public String getYhGmsfhm18() {
        return yhGmsfhm18;
    }

    public int getYhSfsp() {
        return yhSfsp;
    }

    public String getYhShdw() {
        return yhShdw;
    }

    public String getYhXm() {
        return yhXm;
    }

    public String getYhXzqhdm() {
        return yhXzqhdm;
    }

    public String getZrrId() {
        return zrrId;
    }

    public String getZrrxm() {
        return zrrxm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFrozen(int isFrozen) {
        this.isFrozen = isFrozen;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYhBrdhhm(String yhBrdhhm) {
        this.yhBrdhhm = yhBrdhhm;
    }

    public void setYhDwdm(String yhDwdm) {
        this.yhDwdm = yhDwdm;
    }

    public void setYhGmsfhm18(String yhGmsfhm18) {
        this.yhGmsfhm18 = yhGmsfhm18;
    }

    public void setYhSfsp(int yhSfsp) {
        this.yhSfsp = yhSfsp;
    }

    public void setYhShdw(String yhShdw) {
        this.yhShdw = yhShdw;
    }

    public void setYhXm(String yhXm) {
        this.yhXm = yhXm;
    }

    public void setYhXzqhdm(String yhXzqhdm) {
        this.yhXzqhdm = yhXzqhdm;
    }

    public void setZrrId(String zrrId) {
        this.zrrId = zrrId;
    }

    public void setZrrxm(String zrrxm) {
        this.zrrxm = zrrxm;
    }
}
