/*
 * Carries one record of 25 String fields plus a list fjList of SendFileEntity, exposed through
 * plain getters and setters that store and return values with no checks or conversions. Because
 * every scalar is a String, each value stays in whatever text form it was set with, and any field
 * never set reads as null. YearKaoListEntity holds nearly the same fields, but it lacks xyrxm and
 * fjList, adds zjwc and is not Serializable. Code that converts a record from one class to the
 * other has to handle those differences itself.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class is Serializable but declares no serialVersionUID, so Java derives one from the class
 * shape. Changing fields or non-private methods changes that derived id, and streams written
 * before the change then fail with InvalidClassException.
 */
public class YearInfoEntity implements Serializable {
    private String approval;
    private String bh;
    private String bjrbh;
    private String bjrxm;
    private String brcs;
    private String bz;
    /**
     * gzxz and xzjdb each have a Kc, Kcrq and Qm field, and xybgzjh has Qm and Rq companions.
     * Nothing here keeps the members of a group consistent with one another.
     */
    private String gzxzKc;
    private String gzxzKcrq;
    private String gzxzQm;
    private String kcQsrq;
    private String kcZzrq;
    private String kcdw;
    private String kcsj;
    private String xybgzjh;
    private String xybgzjhQm;
    private String xybgzjhRq;
    private String xyrbh;
    private String xyrxm;
    private String xzjdbKc;
    private String xzjdbKcrq;
    private String xzjdbQm;
    private String yjztbh;
    private String yjztmc;
    private String zqBh;
    private String zylxrcs;
    /**
     * The list is stored and returned by reference with no copy, so changes a caller makes to it
     * show through this object. Serializing this object needs the list implementation and every
     * SendFileEntity in it to be serializable.
     */
    private List<SendFileEntity> fjList;

    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public String getBjrxm() {
        return bjrxm;
    }

    public String getBrcs() {
        return brcs;
    }

    public String getBz() {
        return bz;
    }

    public String getGzxzKc() {
        return gzxzKc;
    }

    public String getGzxzKcrq() {
        return gzxzKcrq;
    }

    public String getGzxzQm() {
        return gzxzQm;
    }

    public String getKcQsrq() {
        return kcQsrq;
    }

    public String getKcZzrq() {
        return kcZzrq;
    }

    public String getKcdw() {
        return kcdw;
    }

    public String getKcsj() {
        return kcsj;
    }

    public String getXybgzjh() {
        return xybgzjh;
    }

    public String getXybgzjhQm() {
        return xybgzjhQm;
    }

    public String getXybgzjhRq() {
        return xybgzjhRq;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public String getXzjdbKc() {
        return xzjdbKc;
    }

    public String getXzjdbKcrq() {
        return xzjdbKcrq;
    }

    public String getXzjdbQm() {
        return xzjdbQm;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public String getYjztmc() {
        return yjztmc;
    }

    public String getZqBh() {
        return zqBh;
    }

    public String getZylxrcs() {
        return zylxrcs;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public void setBjrxm(String bjrxm) {
        this.bjrxm = bjrxm;
    }

    public void setBrcs(String brcs) {
        this.brcs = brcs;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setGzxzKc(String gzxzKc) {
        this.gzxzKc = gzxzKc;
    }

    public void setGzxzKcrq(String gzxzKcrq) {
        this.gzxzKcrq = gzxzKcrq;
    }

    public void setGzxzQm(String gzxzQm) {
        this.gzxzQm = gzxzQm;
    }

    public void setKcQsrq(String kcQsrq) {
        this.kcQsrq = kcQsrq;
    }

    public void setKcZzrq(String kcZzrq) {
        this.kcZzrq = kcZzrq;
    }

    public void setKcdw(String kcdw) {
        this.kcdw = kcdw;
    }

    public void setKcsj(String kcsj) {
        this.kcsj = kcsj;
    }

    public void setXybgzjh(String xybgzjh) {
        this.xybgzjh = xybgzjh;
    }

    public void setXybgzjhQm(String xybgzjhQm) {
        this.xybgzjhQm = xybgzjhQm;
    }

    public void setXybgzjhRq(String xybgzjhRq) {
        this.xybgzjhRq = xybgzjhRq;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
    }

    public void setXzjdbKc(String xzjdbKc) {
        this.xzjdbKc = xzjdbKc;
    }

    public void setXzjdbKcrq(String xzjdbKcrq) {
        this.xzjdbKcrq = xzjdbKcrq;
    }

    public void setXzjdbQm(String xzjdbQm) {
        this.xzjdbQm = xzjdbQm;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public void setZqBh(String zqBh) {
        this.zqBh = zqBh;
    }

    public void setZylxrcs(String zylxrcs) {
        this.zylxrcs = zylxrcs;
    }

    /**
     * Returns the stored list itself, which is null until setFjList is called. Callers should
     * check for null before iterating rather than expect an empty list.
     */
    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }
}
