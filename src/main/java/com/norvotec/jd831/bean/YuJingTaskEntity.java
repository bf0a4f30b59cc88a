/*
 * Holds one record of named values as private fields, each reached only through a matching getter
 * and setter with no checks, conversion or derived logic. Most values are kept as text, including
 * time-like fields such as kssj, jssj, wcsj and yqsj, so no format, ordering or range is enforced
 * here. sysj, wcqk and sfSc are ints and yjlx is a CodeNameEntity object. Setters may be called in
 * any order, and a field never set stays null, or 0 for the ints.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape. Adding, removing or retyping a field changes that id, and bytes written before such
 * a change then fail to read back with InvalidClassException. Writing an instance also needs the
 * object held in yjlx to be Serializable, otherwise writeObject throws NotSerializableException.
 */
public class YuJingTaskEntity implements Serializable {
    private String bh;
    private String czjgfj;
    private String czjgms;
    private String czjgsp;
    private String czjgzp;
    private String fxczbh;
    private String fzrbh;
    private String hjdQxQhdm;
    private String hjdShenXzqh;
    private String hjdShiQhdm;
    private String hjdSqQhdm;
    private String hjdXzQhdm;
    private String rylx;
    /**
     * sysj and wcqk are primitive ints, so a value that was never set cannot be told apart from 0;
     * both read 0 until set.
     */
    private int sysj;
    private int wcqk;
    private String wcrbh;
    private String wcrdh;
    private String wcrxm;
    private String wcsj;
    private String xfrdh;
    private String xfrxm;
    /**
     * Kept by reference: setYjlx stores the caller's object and getYjlx returns that same object,
     * so changes made through either side are seen by both.
     */
    private CodeNameEntity yjlx;
    private String yqsj;// 要求完成时间
    private String jssj;
    private String kssj;

    private String mc;
    private String rwmc;
    private String rwms;
    /**
     * 是否被删除
     */
    private int sfSc;
    private String ssqy;

    public String getBh() {
        return bh;
    }

    public String getCzjgfj() {
        return czjgfj;
    }

    public String getCzjgms() {
        return czjgms;
    }

    public String getCzjgsp() {
        return czjgsp;
    }

    public String getCzjgzp() {
        return czjgzp;
    }

    public String getFxczbh() {
        return fxczbh;
    }

    public String getFzrbh() {
        return fzrbh;
    }

    public String getHjdQxQhdm() {
        return hjdQxQhdm;
    }

    public String getHjdShenXzqh() {
        return hjdShenXzqh;
    }

    public String getHjdShiQhdm() {
        return hjdShiQhdm;
    }

    public String getHjdSqQhdm() {
        return hjdSqQhdm;
    }

    public String getHjdXzQhdm() {
        return hjdXzQhdm;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getMc() {
        return mc;
    }

    public String getRwmc() {
        return rwmc;
    }

    public String getRwms() {
        return rwms;
    }

    public String getRylx() {
        return rylx;
    }

    public int getSfSc() {
        return sfSc;
    }

    public String getSsqy() {
        return ssqy;
    }

    public int getSysj() {
        return sysj;
    }

    public int getWcqk() {
        return wcqk;
    }

    public String getWcrbh() {
        return wcrbh;
    }

    public String getWcrdh() {
        return wcrdh;
    }

    public String getWcrxm() {
        return wcrxm;
    }

    public String getWcsj() {
        return wcsj;
    }

    public String getXfrdh() {
        return xfrdh;
    }

    public String getXfrxm() {
        return xfrxm;
    }

    public CodeNameEntity getYjlx() {
        return yjlx;
    }

    public String getYqsj() {
        return yqsj;
    }

    /**
     * Each setter stores its argument as is, including null or empty strings; none trims,
     * validates or notifies anything else.
     */
    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCzjgfj(String czjgfj) {
        this.czjgfj = czjgfj;
    }

    public void setCzjgms(String czjgms) {
        this.czjgms = czjgms;
    }

    public void setCzjgsp(String czjgsp) {
        this.czjgsp = czjgsp;
    }

    public void setCzjgzp(String czjgzp) {
        this.czjgzp = czjgzp;
    }

    public void setFxczbh(String fxczbh) {
        this.fxczbh = fxczbh;
    }

    public void setFzrbh(String fzrbh) {
        this.fzrbh = fzrbh;
    }

    public void setHjdQxQhdm(String hjdQxQhdm) {
        this.hjdQxQhdm = hjdQxQhdm;
    }

    public void setHjdShenXzqh(String hjdShenXzqh) {
        this.hjdShenXzqh = hjdShenXzqh;
    }

    public void setHjdShiQhdm(String hjdShiQhdm) {
        this.hjdShiQhdm = hjdShiQhdm;
    }

    public void setHjdSqQhdm(String hjdSqQhdm) {
        this.hjdSqQhdm = hjdSqQhdm;
    }

    public void setHjdXzQhdm(String hjdXzQhdm) {
        this.hjdXzQhdm = hjdXzQhdm;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setRwmc(String rwmc) {
        this.rwmc = rwmc;
    }

    public void setRwms(String rwms) {
        this.rwms = rwms;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public void setSfSc(int sfSc) {
        this.sfSc = sfSc;
    }

    public void setSsqy(String ssqy) {
        this.ssqy = ssqy;
    }

    public void setSysj(int sysj) {
        this.sysj = sysj;
    }

    public void setWcqk(int wcqk) {
        this.wcqk = wcqk;
    }

    public void setWcrbh(String wcrbh) {
        this.wcrbh = wcrbh;
    }

    public void setWcrdh(String wcrdh) {
        this.wcrdh = wcrdh;
    }

    public void setWcrxm(String wcrxm) {
        this.wcrxm = wcrxm;
    }

    public void setWcsj(String wcsj) {
        this.wcsj = wcsj;
    }

    public void setXfrdh(String xfrdh) {
        this.xfrdh = xfrdh;
    }

    public void setXfrxm(String xfrxm) {
        this.xfrxm = xfrxm;
    }

    public void setYjlx(CodeNameEntity yjlx) {
        this.yjlx = yjlx;
    }

    public void setYqsj(String yqsj) {
        this.yqsj = yqsj;
    }
}
