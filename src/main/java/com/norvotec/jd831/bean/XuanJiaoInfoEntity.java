/*
 * Holds the full record for one item as a Gson-mapped bean: scalar fields, three CodeNameEntity
 * codes, a list of DwEntity and four lists of XuanJiaoScInfoEntity sub-records. It has only
 * getters and setters, so whatever fills it decides the values. Reference fields start null and
 * primitive fields start 0. Unlike XuanJiaoListEntity, it is not Serializable.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XuanJiaoInfoEntity {

    private CodeNameEntity lx;
    private String dz;
    /**
     * Typed Object, so Gson fills it with its default mapping: a JSON string becomes String, a
     * number becomes Double, an object becomes a map and an array becomes a list. The fields dwmc,
     * lrrxm and approval work the same way.
     */
    private Object rwbh;
    private String bjsj;
    private String zt;
    private String lrsj;
    private CodeNameEntity fs;
    /**
     * SerializedName fixes the JSON key to sfxc even if the Gson instance uses a field naming
     * policy, while fields without the annotation follow that policy. The same holds for cydws
     * below.
     */
    @SerializedName("sfxc")
    private String sfxc;
    /**
     * A primitive long, so a record whose JSON omits this key keeps 0, and callers cannot tell
     * that from a real 0; lrrbh behaves the same.
     */
    private long bjrbh;
    @SerializedName("cydws")
    private List<DwEntity> cydws;
    /**
     * cyrs and jhcyrs are Strings, so any arithmetic on them needs parsing first.
     */
    private String cyrs;
    private Object dwmc;
    private long lrrbh;
    private Object lrrxm;
    /**
     * This list, xsxcList, xchdList and kbxxList share one element type but are stored separately.
     * A missing key leaves the list null rather than empty, so iterate only after a null check.
     */
    private List<XuanJiaoScInfoEntity> cgcgScList;
    private Object approval;
    private CodeNameEntity hdlb;
    private String bh;
    private String kssj;
    private String jssj;
    private String nr;
    private String ewmlj;
    private String jhcyrs;
    private String dwdm;
    private List<XuanJiaoScInfoEntity> xsxcList;
    private List<XuanJiaoScInfoEntity> xchdList;
    private List<XuanJiaoScInfoEntity> kbxxList;
    /**
     * sfSc and sjLy are ints that stay 0 when absent, and this class gives no meaning to any of
     * their values.
     */
    private int sfSc;
    private int sjLy;

    public String getSfxc() {
        return sfxc;
    }

    public void setSfxc(String sfxc) {
        this.sfxc = sfxc;
    }

    public Object getApproval() {
        return approval;
    }

    public void setApproval(Object approval) {
        this.approval = approval;
    }

    public CodeNameEntity getLx() {
        return lx;
    }

    public void setLx(CodeNameEntity lx) {
        this.lx = lx;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public Object getRwbh() {
        return rwbh;
    }

    public void setRwbh(Object rwbh) {
        this.rwbh = rwbh;
    }

    public String getBjsj() {
        return bjsj;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public CodeNameEntity getFs() {
        return fs;
    }

    public void setFs(CodeNameEntity fs) {
        this.fs = fs;
    }

    public long getBjrbh() {
        return bjrbh;
    }

    public void setBjrbh(long bjrbh) {
        this.bjrbh = bjrbh;
    }

    public List<DwEntity> getCydws() {
        return cydws;
    }

    public void setCydws(List<DwEntity> cydws) {
        this.cydws = cydws;
    }

    public String getCyrs() {
        return cyrs;
    }

    public void setCyrs(String cyrs) {
        this.cyrs = cyrs;
    }

    public Object getDwmc() {
        return dwmc;
    }

    public void setDwmc(Object dwmc) {
        this.dwmc = dwmc;
    }

    public long getLrrbh() {
        return lrrbh;
    }

    public void setLrrbh(long lrrbh) {
        this.lrrbh = lrrbh;
    }

    public Object getLrrxm() {
        return lrrxm;
    }

    public void setLrrxm(Object lrrxm) {
        this.lrrxm = lrrxm;
    }

    public List<XuanJiaoScInfoEntity> getCgcgScList() {
        return cgcgScList;
    }

    public void setCgcgScList(List<XuanJiaoScInfoEntity> cgcgScList) {
        this.cgcgScList = cgcgScList;
    }

    public CodeNameEntity getHdlb() {
        return hdlb;
    }

    public void setHdlb(CodeNameEntity hdlb) {
        this.hdlb = hdlb;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getEwmlj() {
        return ewmlj;
    }

    public void setEwmlj(String ewmlj) {
        this.ewmlj = ewmlj;
    }

    public String getJhcyrs() {
        return jhcyrs;
    }

    public void setJhcyrs(String jhcyrs) {
        this.jhcyrs = jhcyrs;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public List<XuanJiaoScInfoEntity> getXsxcList() {
        return xsxcList;
    }

    public void setXsxcList(List<XuanJiaoScInfoEntity> xsxcList) {
        this.xsxcList = xsxcList;
    }

    public List<XuanJiaoScInfoEntity> getXchdList() {
        return xchdList;
    }

    public void setXchdList(List<XuanJiaoScInfoEntity> xchdList) {
        this.xchdList = xchdList;
    }

    public List<XuanJiaoScInfoEntity> getKbxxList() {
        return kbxxList;
    }

    public void setKbxxList(List<XuanJiaoScInfoEntity> kbxxList) {
        this.kbxxList = kbxxList;
    }

    public int getSfSc() {
        return sfSc;
    }

    public void setSfSc(int sfSc) {
        this.sfSc = sfSc;
    }

    public int getSjLy() {
        return sjLy;
    }

    public void setSjLy(int sjLy) {
        this.sjLy = sjLy;
    }

}
