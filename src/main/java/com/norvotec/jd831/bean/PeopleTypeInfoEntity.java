/*
 * Another flat record filled by Gson from a JSON object. Most values are Strings, alongside one
 * list of CodeNameEntity, two single CodeNameEntity values and three lists of SendFileEntity. The
 * accessors only read and write their own fields, with no checks and no derived values. Many keys
 * (rsrq, fzrbh, fzrxm, csrq, jdsj, bdrq, chrq, ryrq, zxsj, salx, jds) also exist in
 * PeopleInfoEntity with matching types. Because Gson ignores unmatched keys, one JSON object can
 * partly fill either class.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class does not implement Serializable, so Java serialization throws NotSerializableException
 * when it reaches an instance, including one held in a field of a serializable object.
 */
public class PeopleTypeInfoEntity {

    /**
     * Every field in this run is a String. Gson turns a JSON number or boolean sent for one of
     * them into its text, so 3 becomes "3". Such values therefore never fail to parse here, but
     * callers must convert them back.
     */
    private String qrrxm;
    private String flwsbh;
    private String chdwDwmc;
    private String rsrq;
    private String fzrbh;
    private String fzrxm;
    private String xq;
    private String xqMonth;
    private String jssj;
    private String zhxdwDwmc;
    private String xdrychlxdm;
    @SerializedName("csrq")
    private String csrq;
    @SerializedName("zxdmc")
    private String zxdmc;
    @SerializedName("jdsmc")
    private String jdsmc;
    @SerializedName("zyjdcs")
    private String zyjdcs;
    private String jdsj;
    private String bdrq;
    @SerializedName("jdzljgmc")
    private String jdzljgmc;
    /**
     * gkxxDply is the only list of CodeNameEntity here. Each element of its array must be a JSON
     * object, and an absent key leaves null.
     */
    private List<CodeNameEntity> gkxxDply;
    private String qjcsrq;
    private String bz;
    private String chrq;
    private String jdcs;
    private String jdjg;
    @SerializedName("jdzljgdz")
    private String jdzljgdz;
    private String sfJrkfcs;
    private String sfZyjd;
    private String ryrq;
    private String sqkfqGlcs;
    private String xdryfxzldm;
    private String wfssJyaq;
    private String fuxdwDwmc;
    private String ywwczlmz;
    private String tjrxm;
    private String pxdd;
    private String gkxxGrcrjb;
    private String zhxdwDwdz;
    private String yyxq;
    /**
     * ryyjzt is a String here but a CodeNameEntity in PeopleInfoEntity. A payload shaped for that
     * class, with an object under this key, fails to parse into this one.
     */
    private String ryyjzt;
    private String xdrychlydm;
    private String ryyy;
    private String ejgkdQhdm;
    private String qjyy;
    /**
     * njjgdm is the one CodeNameEntity among these Strings, so it alone needs a JSON object under
     * its key.
     */
    private CodeNameEntity njjgdm;
    private String qhnxxdz;
    private String zxsj;

    public String getQrrxm() {
        return qrrxm;
    }

    public void setQrrxm(String qrrxm) {
        this.qrrxm = qrrxm;
    }

    public String getFlwsbh() {
        return flwsbh;
    }

    public void setFlwsbh(String flwsbh) {
        this.flwsbh = flwsbh;
    }

    public String getChdwDwmc() {
        return chdwDwmc;
    }

    public void setChdwDwmc(String chdwDwmc) {
        this.chdwDwmc = chdwDwmc;
    }

    public String getRsrq() {
        return rsrq;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public String getFzrbh() {
        return fzrbh;
    }

    public void setFzrbh(String fzrbh) {
        this.fzrbh = fzrbh;
    }

    public String getFzrxm() {
        return fzrxm;
    }

    public void setFzrxm(String fzrxm) {
        this.fzrxm = fzrxm;
    }

    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public String getXqMonth() {
        return xqMonth;
    }

    public void setXqMonth(String xqMonth) {
        this.xqMonth = xqMonth;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getZhxdwDwmc() {
        return zhxdwDwmc;
    }

    public void setZhxdwDwmc(String zhxdwDwmc) {
        this.zhxdwDwmc = zhxdwDwmc;
    }

    public String getXdrychlxdm() {
        return xdrychlxdm;
    }

    public void setXdrychlxdm(String xdrychlxdm) {
        this.xdrychlxdm = xdrychlxdm;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getZxdmc() {
        return zxdmc;
    }

    public void setZxdmc(String zxdmc) {
        this.zxdmc = zxdmc;
    }

    public String getJdsmc() {
        return jdsmc;
    }

    public void setJdsmc(String jdsmc) {
        this.jdsmc = jdsmc;
    }

    public String getZyjdcs() {
        return zyjdcs;
    }

    public void setZyjdcs(String zyjdcs) {
        this.zyjdcs = zyjdcs;
    }

    public String getJdsj() {
        return jdsj;
    }

    public void setJdsj(String jdsj) {
        this.jdsj = jdsj;
    }

    public String getBdrq() {
        return bdrq;
    }

    public void setBdrq(String bdrq) {
        this.bdrq = bdrq;
    }

    public String getJdzljgmc() {
        return jdzljgmc;
    }

    public void setJdzljgmc(String jdzljgmc) {
        this.jdzljgmc = jdzljgmc;
    }

    public List<CodeNameEntity> getGkxxDply() {
        return gkxxDply;
    }

    public void setGkxxDply(List<CodeNameEntity> gkxxDply) {
        this.gkxxDply = gkxxDply;
    }

    public String getQjcsrq() {
        return qjcsrq;
    }

    public void setQjcsrq(String qjcsrq) {
        this.qjcsrq = qjcsrq;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getChrq() {
        return chrq;
    }

    public void setChrq(String chrq) {
        this.chrq = chrq;
    }

    public String getJdcs() {
        return jdcs;
    }

    public void setJdcs(String jdcs) {
        this.jdcs = jdcs;
    }

    public String getJdjg() {
        return jdjg;
    }

    public void setJdjg(String jdjg) {
        this.jdjg = jdjg;
    }

    public String getJdzljgdz() {
        return jdzljgdz;
    }

    public void setJdzljgdz(String jdzljgdz) {
        this.jdzljgdz = jdzljgdz;
    }

    public String getSfJrkfcs() {
        return sfJrkfcs;
    }

    public void setSfJrkfcs(String sfJrkfcs) {
        this.sfJrkfcs = sfJrkfcs;
    }

    public String getSfZyjd() {
        return sfZyjd;
    }

    public void setSfZyjd(String sfZyjd) {
        this.sfZyjd = sfZyjd;
    }

    public String getRyrq() {
        return ryrq;
    }

    public void setRyrq(String ryrq) {
        this.ryrq = ryrq;
    }

    public String getSqkfqGlcs() {
        return sqkfqGlcs;
    }

    public void setSqkfqGlcs(String sqkfqGlcs) {
        this.sqkfqGlcs = sqkfqGlcs;
    }

    public String getXdryfxzldm() {
        return xdryfxzldm;
    }

    public void setXdryfxzldm(String xdryfxzldm) {
        this.xdryfxzldm = xdryfxzldm;
    }

    public String getWfssJyaq() {
        return wfssJyaq;
    }

    public void setWfssJyaq(String wfssJyaq) {
        this.wfssJyaq = wfssJyaq;
    }

    public String getFuxdwDwmc() {
        return fuxdwDwmc;
    }

    public void setFuxdwDwmc(String fuxdwDwmc) {
        this.fuxdwDwmc = fuxdwDwmc;
    }

    public String getYwwczlmz() {
        return ywwczlmz;
    }

    public void setYwwczlmz(String ywwczlmz) {
        this.ywwczlmz = ywwczlmz;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public String getPxdd() {
        return pxdd;
    }

    public void setPxdd(String pxdd) {
        this.pxdd = pxdd;
    }

    public String getGkxxGrcrjb() {
        return gkxxGrcrjb;
    }

    public void setGkxxGrcrjb(String gkxxGrcrjb) {
        this.gkxxGrcrjb = gkxxGrcrjb;
    }

    public String getZhxdwDwdz() {
        return zhxdwDwdz;
    }

    public void setZhxdwDwdz(String zhxdwDwdz) {
        this.zhxdwDwdz = zhxdwDwdz;
    }

    public String getYyxq() {
        return yyxq;
    }

    public void setYyxq(String yyxq) {
        this.yyxq = yyxq;
    }

    public String getRyyjzt() {
        return ryyjzt;
    }

    public void setRyyjzt(String ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public String getXdrychlydm() {
        return xdrychlydm;
    }

    public void setXdrychlydm(String xdrychlydm) {
        this.xdrychlydm = xdrychlydm;
    }

    public String getRyyy() {
        return ryyy;
    }

    public void setRyyy(String ryyy) {
        this.ryyy = ryyy;
    }

    public String getEjgkdQhdm() {
        return ejgkdQhdm;
    }

    public void setEjgkdQhdm(String ejgkdQhdm) {
        this.ejgkdQhdm = ejgkdQhdm;
    }

    public String getQjyy() {
        return qjyy;
    }

    public void setQjyy(String qjyy) {
        this.qjyy = qjyy;
    }

    public CodeNameEntity getNjjgdm() {
        return njjgdm;
    }

    public void setNjjgdm(CodeNameEntity njjgdm) {
        this.njjgdm = njjgdm;
    }

    public String getQhnxxdz() {
        return qhnxxdz;
    }

    public void setQhnxxdz(String qhnxxdz) {
        this.qhnxxdz = qhnxxdz;
    }

    public String getZxsj() {
        return zxsj;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    /**
     * These fields are declared below the accessors, but they map exactly like those above; a
     * field's position in the class does not change which key fills it.
     */
    private CodeNameEntity salx;
    private List<SendFileEntity> jds;

    /**
     * xys and zrs are separate keys with the same element type as jds. Each is read from its own
     * JSON array and stays null when its key is absent.
     */
    private List<SendFileEntity> xys;
    private List<SendFileEntity> zrs;

    public List<SendFileEntity> getXys() {
        return xys;
    }

    public void setXys(List<SendFileEntity> xys) {
        this.xys = xys;
    }

    public List<SendFileEntity> getZrs() {
        return zrs;
    }

    public void setZrs(List<SendFileEntity> zrs) {
        this.zrs = zrs;
    }

    public CodeNameEntity getSalx() {
        return salx;
    }

    public void setSalx(CodeNameEntity salx) {
        this.salx = salx;
    }

    /**
     * Returns null when the JSON had no jds key. Otherwise it returns the stored list itself, so
     * changes to that list alter this entity.
     */
    public List<SendFileEntity> getJds() {
        return jds;
    }

    public void setJds(List<SendFileEntity> jds) {
        this.jds = jds;
    }
}
