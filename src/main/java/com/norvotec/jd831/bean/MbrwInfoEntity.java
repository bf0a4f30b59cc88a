/*
 * Serializable bean holding one template task record, made of strings, an int, CodeNameEntity
 * values and lists of SendFileEntity, SjsjNrBean and String. Every accessor stores or returns the
 * given reference as is, with no copying, checking or conversion, so a list read through a getter
 * is the very list the entity holds. Java serialization of an instance also writes every
 * referenced CodeNameEntity, SendFileEntity and SjsjNrBean. It throws NotSerializableException if
 * any of those objects does not implement Serializable.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 获取模板信息
 */
public class MbrwInfoEntity implements Serializable {

    private String bh;
    private String bz;
    private String bzBh;
    private List<SendFileEntity> hdsp;
    private List<SendFileEntity> hdzp;
    /**
     * jssj and kssj are kept as strings, so no date parsing and no start-before-end ordering is
     * enforced when they are set.
     */
    private String jssj;
    private String kssj;
    private String mbBh;
    /**
     * pfms, rwlx, rwms and zqpl stay null until a setter or deserializer assigns them, so callers
     * reading their code or name must handle null first.
     */
    private CodeNameEntity pfms;
    private String rwfz;
    private CodeNameEntity rwlx;
    private String rwmc;
    private CodeNameEntity rwms;
    private String rwyq;
    private List<SjsjNrBean> sjsjnr;
    /**
     * wcfs is the only primitive field, so an unset instance reports 0 rather than null, and an
     * absent value can't be told apart from an explicit 0.
     */
    private int wcfs;
    private List<SendFileEntity> xgwj;
    private List<SendFileEntity> xgzl;
    private String zfdwmc;
    private String zfrdh;
    private String zfrxm;
    private List<String> zlmcs;
    private CodeNameEntity zqpl;
    private String zrdwdm;
    private String zrdwmc;

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getBzBh() {
        return bzBh;
    }

    public List<SendFileEntity> getHdsp() {
        return hdsp;
    }

    public List<SendFileEntity> getHdzp() {
        return hdzp;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getMbBh() {
        return mbBh;
    }

    public CodeNameEntity getPfms() {
        return pfms;
    }

    public String getRwfz() {
        return rwfz;
    }

    public CodeNameEntity getRwlx() {
        return rwlx;
    }

    public String getRwmc() {
        return rwmc;
    }

    public CodeNameEntity getRwms() {
        return rwms;
    }

    public String getRwyq() {
        return rwyq;
    }

    public List<SjsjNrBean> getSjsjnr() {
        return sjsjnr;
    }

    public int getWcfs() {
        return wcfs;
    }

    public List<SendFileEntity> getXgwj() {
        return xgwj;
    }

    public List<SendFileEntity> getXgzl() {
        return xgzl;
    }

    public String getZfdwmc() {
        return zfdwmc;
    }

    public String getZfrdh() {
        return zfrdh;
    }

    public String getZfrxm() {
        return zfrxm;
    }

    public List<String> getZlmcs() {
        return zlmcs;
    }

    public CodeNameEntity getZqpl() {
        return zqpl;
    }

    public String getZrdwdm() {
        return zrdwdm;
    }

    public String getZrdwmc() {
        return zrdwmc;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setBzBh(String bzBh) {
        this.bzBh = bzBh;
    }

    /**
     * Each list setter keeps the caller's list object itself, so later changes the caller makes to
     * that list change this entity too, and passing null leaves the field null rather than empty.
     */
    public void setHdsp(List<SendFileEntity> hdsp) {
        this.hdsp = hdsp;
    }

    public void setHdzp(List<SendFileEntity> hdzp) {
        this.hdzp = hdzp;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setMbBh(String mbBh) {
        this.mbBh = mbBh;
    }

    public void setPfms(CodeNameEntity pfms) {
        this.pfms = pfms;
    }

    public void setRwfz(String rwfz) {
        this.rwfz = rwfz;
    }

    public void setRwlx(CodeNameEntity rwlx) {
        this.rwlx = rwlx;
    }

    public void setRwmc(String rwmc) {
        this.rwmc = rwmc;
    }

    public void setRwms(CodeNameEntity rwms) {
        this.rwms = rwms;
    }

    public void setRwyq(String rwyq) {
        this.rwyq = rwyq;
    }

    public void setSjsjnr(List<SjsjNrBean> sjsjnr) {
        this.sjsjnr = sjsjnr;
    }

    public void setWcfs(int wcfs) {
        this.wcfs = wcfs;
    }

    public void setXgwj(List<SendFileEntity> xgwj) {
        this.xgwj = xgwj;
    }

    public void setXgzl(List<SendFileEntity> xgzl) {
        this.xgzl = xgzl;
    }

    public void setZfdwmc(String zfdwmc) {
        this.zfdwmc = zfdwmc;
    }

    public void setZfrdh(String zfrdh) {
        this.zfrdh = zfrdh;
    }

    public void setZfrxm(String zfrxm) {
        this.zfrxm = zfrxm;
    }

    public void setZlmcs(List<String> zlmcs) {
        this.zlmcs = zlmcs;
    }

    public void setZqpl(CodeNameEntity zqpl) {
        this.zqpl = zqpl;
    }

    public void setZrdwdm(String zrdwdm) {
        this.zrdwdm = zrdwdm;
    }

    public void setZrdwmc(String zrdwmc) {
        this.zrdwmc = zrdwmc;
    }
}
