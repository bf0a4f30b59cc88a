/*
 * Holds a sample record as plain String and int fields with getters and setters and no derived
 * values or label methods. Every identifier here, including cydBh, rwBh and rwzBh, is a String,
 * while SampleListEntity and SampleDetailEntity hold the same names as long, so copying between
 * them needs explicit conversion. No serialVersionUID is declared, so field changes alter the
 * serialized form.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class SampleEntity implements Serializable {
    private String bh;
    private String bz;
    private String cydBh;
    private String jgMc;
    private String lrsj;
    private String rwBh;
    private String rwzBh;
    /**
     * Unlike SampleListEntity, no method turns scJg or zt into a label, and nothing keeps ztMc in
     * step with zt; each is set on its own.
     */
    private int scJg;
    private int zt;
    private String ztMc;
    private String ybBh;
    private String dwmc;
    private String dwdz;
    private String cysj;
    private String cyr;
    private String cyrDh;

    /**
     * Declared explicitly because the six-argument constructor removes the implicit no-argument
     * one, and every new SampleEntity() call needs it; all fields start null or 0.
     */
    public SampleEntity() {
    }

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getCydBh() {
        return cydBh;
    }

    public String getCyr() {
        return cyr;
    }

    public String getCyrDh() {
        return cyrDh;
    }

    public String getCysj() {
        return cysj;
    }

    public String getDwdz() {
        return dwdz;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getJgMc() {
        return jgMc;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getRwBh() {
        return rwBh;
    }

    public String getRwzBh() {
        return rwzBh;
    }

    public int getScJg() {
        return scJg;
    }

    public String getYbBh() {
        return ybBh;
    }

    public int getZt() {
        return zt;
    }

    public String getZtMc() {
        return ztMc;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCydBh(String cydBh) {
        this.cydBh = cydBh;
    }

    public void setCyr(String cyr) {
        this.cyr = cyr;
    }

    public void setCyrDh(String cyrDh) {
        this.cyrDh = cyrDh;
    }

    public void setCysj(String cysj) {
        this.cysj = cysj;
    }

    public void setDwdz(String dwdz) {
        this.dwdz = dwdz;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setJgMc(String jgMc) {
        this.jgMc = jgMc;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setRwBh(String rwBh) {
        this.rwBh = rwBh;
    }

    public void setRwzBh(String rwzBh) {
        this.rwzBh = rwzBh;
    }

    public void setScJg(int scJg) {
        this.scJg = scJg;
    }

    public void setYbBh(String ybBh) {
        this.ybBh = ybBh;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }

    public void setZtMc(String ztMc) {
        this.ztMc = ztMc;
    }
    /**
     * 带样本信息的构造方法
     *
     * @param ybBh  样本编号
     * @param dwmc 单位名称
     * @param dwdz 单位地址
     * @param cysj 采样时间
     * @param cyr  采样人
     * @param cyrDh 采样人电话
     */
    public SampleEntity(String ybBh, String dwmc, String dwdz, String cysj, String cyr, String cyrDh) {
        // Only these six fields are set; bh, bz, cydBh, jgMc, lrsj, rwBh, rwzBh and ztMc stay
        // null, and scJg and zt stay 0, until their setters run.
        this.ybBh = ybBh;
        this.dwmc = dwmc;
        this.dwdz = dwdz;
        this.cysj = cysj;
        this.cyr = cyr;
        this.cyrDh = cyrDh;
    }
}
