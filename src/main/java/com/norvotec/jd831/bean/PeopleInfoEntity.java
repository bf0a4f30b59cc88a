/*
 * Holds one person record as plain fields that Gson fills from a JSON object, matching each key to
 * a field name, and that Java serialization can write as a whole. Values take three shapes:
 * Strings, single CodeNameEntity objects, and lists of CodeNameEntity, SendFileEntity or
 * YjztbhListBean. Nothing is computed or checked. Each getter hands back its field and each setter
 * overwrites it, so the fields are the only state and the accessors can be called in any order. A
 * key missing from the JSON leaves its field null, and Gson by default skips keys that match no
 * field.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every non-null CodeNameEntity, SendFileEntity and YjztbhListBean
 * reached through these fields, and the list objects holding them, to be serializable as well, or
 * writing fails with NotSerializableException. No serialVersionUID is declared, so the JVM derives
 * one from the class shape; adding, removing or renaming a field makes bytes written before the
 * change unreadable, with an InvalidClassException.
 */
public class PeopleInfoEntity implements Serializable {

    /**
     * None of these Strings is annotated, so each JSON key is the field name itself. Renaming a
     * field, for example xm, silently stops it from being filled by the old key xm.
     */
    private String xm;
    private String fzrxm;
    private String fzrbh;
    private String xp;
    private String lxdh;
    private String ryrq;
    private String sdgksj;
    private String fzrdh;

    /**
     * Returns null until setXm runs or the parsed JSON carried an xm key.
     */
    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getFzrxm() {
        return fzrxm;
    }

    public void setFzrxm(String fzrxm) {
        this.fzrxm = fzrxm;
    }

    public String getFzrbh() {
        return fzrbh;
    }

    public void setFzrbh(String fzrbh) {
        this.fzrbh = fzrbh;
    }

    public String getXp() {
        return xp;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getRyrq() {
        return ryrq;
    }

    public void setRyrq(String ryrq) {
        this.ryrq = ryrq;
    }

    public String getSdgksj() {
        return sdgksj;
    }

    public void setSdgksj(String sdgksj) {
        this.sdgksj = sdgksj;
    }

    public String getFzrdh() {
        return fzrdh;
    }

    public void setFzrdh(String fzrdh) {
        this.fzrdh = fzrdh;
    }


    /**
     * Second run of String fields, mapped by field name like the first. Nothing here validates,
     * trims or parses them, so an empty value ("") and a missing value (null) stay distinct.
     */
    private String zjhm;
    private String csrq;
    private String xzxd;
    private String hjdXzQhdm;
    private String hjdShiQhdm;
    private String hjdShenQhdm;
    private String hjdpcs;
    private String hjdzDzmc;
    private String jzdXzQhdm;
    private String jzdShiQhdm;
    private String jzdShenQhdm;
    private String xxwzd;
    private String zxsj;
    private String rsrq;
    /**
     * A CodeNameEntity field expects a JSON object or null under its key. A plain string or number
     * there makes Gson reject the whole document, not just this field.
     */
    private CodeNameEntity xbdm;
    private String gkxxbh;
    private CodeNameEntity mzdm;
    private CodeNameEntity zzmm;
    private CodeNameEntity xldm;
    /**
     * The given name equals the field name, so the key is the same as it would be without the
     * annotation. It only keeps the key hyzkdm fixed if the Gson instance uses a naming policy or
     * the field is later renamed.
     */
    @SerializedName("hyzkdm")
    private CodeNameEntity hyzkdm;
    private CodeNameEntity cyzjdm;
    /**
     * A JSON array fills this with YjztbhListBean elements. An absent key leaves null rather than
     * an empty list, so callers that iterate must check for null first.
     */
    private List<YjztbhListBean> yjztbhList;

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getXzxd() {
        return xzxd;
    }

    public void setXzxd(String xzxd) {
        this.xzxd = xzxd;
    }

    public String getHjdXzQhdm() {
        return hjdXzQhdm;
    }

    public void setHjdXzQhdm(String hjdXzQhdm) {
        this.hjdXzQhdm = hjdXzQhdm;
    }

    public String getHjdShiQhdm() {
        return hjdShiQhdm;
    }

    public void setHjdShiQhdm(String hjdShiQhdm) {
        this.hjdShiQhdm = hjdShiQhdm;
    }

    public String getHjdShenQhdm() {
        return hjdShenQhdm;
    }

    public void setHjdShenQhdm(String hjdShenQhdm) {
        this.hjdShenQhdm = hjdShenQhdm;
    }

    public String getHjdpcs() {
        return hjdpcs;
    }

    public void setHjdpcs(String hjdpcs) {
        this.hjdpcs = hjdpcs;
    }

    public String getHjdzDzmc() {
        return hjdzDzmc;
    }

    public void setHjdzDzmc(String hjdzDzmc) {
        this.hjdzDzmc = hjdzDzmc;
    }

    public String getJzdXzQhdm() {
        return jzdXzQhdm;
    }

    public void setJzdXzQhdm(String jzdXzQhdm) {
        this.jzdXzQhdm = jzdXzQhdm;
    }

    public String getJzdShiQhdm() {
        return jzdShiQhdm;
    }

    public void setJzdShiQhdm(String jzdShiQhdm) {
        this.jzdShiQhdm = jzdShiQhdm;
    }

    public String getJzdShenQhdm() {
        return jzdShenQhdm;
    }

    public void setJzdShenQhdm(String jzdShenQhdm) {
        this.jzdShenQhdm = jzdShenQhdm;
    }

    public String getXxwzd() {
        return xxwzd;
    }

    public void setXxwzd(String xxwzd) {
        this.xxwzd = xxwzd;
    }

    public String getZxsj() {
        return zxsj;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    public String getRsrq() {
        return rsrq;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public CodeNameEntity getXbdm() {
        return xbdm;
    }

    public void setXbdm(CodeNameEntity xbdm) {
        this.xbdm = xbdm;
    }

    public String getGkxxbh() {
        return gkxxbh;
    }

    public void setGkxxbh(String gkxxbh) {
        this.gkxxbh = gkxxbh;
    }

    public CodeNameEntity getMzdm() {
        return mzdm;
    }

    public void setMzdm(CodeNameEntity mzdm) {
        this.mzdm = mzdm;
    }

    public CodeNameEntity getZzmm() {
        return zzmm;
    }

    public void setZzmm(CodeNameEntity zzmm) {
        this.zzmm = zzmm;
    }

    public CodeNameEntity getXldm() {
        return xldm;
    }

    public void setXldm(CodeNameEntity xldm) {
        this.xldm = xldm;
    }

    public CodeNameEntity getHyzkdm() {
        return hyzkdm;
    }

    public void setHyzkdm(CodeNameEntity hyzkdm) {
        this.hyzkdm = hyzkdm;
    }

    public CodeNameEntity getCyzjdm() {
        return cyzjdm;
    }

    public void setCyzjdm(CodeNameEntity cyzjdm) {
        this.cyzjdm = cyzjdm;
    }

    /**
     * Hands back the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this entity.
     */
    public List<YjztbhListBean> getYjztbhList() {
        return yjztbhList;
    }

    public void setYjztbhList(List<YjztbhListBean> yjztbhList) {
        this.yjztbhList = yjztbhList;
    }


    /**
     * sdbq, like ryejzt further down, is a list of CodeNameEntity, so each element of its JSON
     * array must itself be an object.
     */
    private List<CodeNameEntity> sdbq;

    private CodeNameEntity salx;
    private CodeNameEntity fxdj;
    private String jdsj;
    private String chrq;
    private String bfxzbh;

    /**
     * PeopleTypeInfoEntity declares jds with the same SendFileEntity element type, so one JSON
     * array under this key fits either class.
     */
    private List<SendFileEntity> jds;

    /**
     * Here ryyjzt is a CodeNameEntity, while PeopleTypeInfoEntity declares ryyjzt as a String. One
     * JSON value cannot fill both, since this class needs an object and the other needs a string.
     */
    private CodeNameEntity ryyjzt;

    private String bdrq;
    private String fmXq;
    private String ccxdsj;
    private String xyrbh;
    private String gkxzbh;
    private String sjjzdDzmc;
    /**
     * As with hyzkdm, the annotation repeats the field name and only pins the key against naming
     * policies and renames.
     */
    @SerializedName("xdryjyfsdm")
    private CodeNameEntity xdryjyfsdm;
    private List<CodeNameEntity> ryejzt;
    private String jzdSqQhdm;
    private String jzdQxQhdm;
    private String ywbbh;
    private String hjdSqQhdm;
    private String hjdQxQhdm;
    private String fjxxbh;

    public CodeNameEntity getFxdj() {
        return fxdj;
    }

    public void setFxdj(CodeNameEntity fxdj) {
        this.fxdj = fxdj;
    }

    public String getBdrq() {
        return bdrq;
    }

    public void setBdrq(String bdrq) {
        this.bdrq = bdrq;
    }

    public String getFmXq() {
        return fmXq;
    }

    public void setFmXq(String fmXq) {
        this.fmXq = fmXq;
    }

    public String getCcxdsj() {
        return ccxdsj;
    }

    public void setCcxdsj(String ccxdsj) {
        this.ccxdsj = ccxdsj;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getGkxzbh() {
        return gkxzbh;
    }

    public void setGkxzbh(String gkxzbh) {
        this.gkxzbh = gkxzbh;
    }

    public String getSjjzdDzmc() {
        return sjjzdDzmc;
    }

    public void setSjjzdDzmc(String sjjzdDzmc) {
        this.sjjzdDzmc = sjjzdDzmc;
    }

    public CodeNameEntity getXdryjyfsdm() {
        return xdryjyfsdm;
    }

    public void setXdryjyfsdm(CodeNameEntity xdryjyfsdm) {
        this.xdryjyfsdm = xdryjyfsdm;
    }

    public String getJzdSqQhdm() {
        return jzdSqQhdm;
    }

    public void setJzdSqQhdm(String jzdSqQhdm) {
        this.jzdSqQhdm = jzdSqQhdm;
    }

    public String getJzdQxQhdm() {
        return jzdQxQhdm;
    }

    public void setJzdQxQhdm(String jzdQxQhdm) {
        this.jzdQxQhdm = jzdQxQhdm;
    }

    public String getYwbbh() {
        return ywbbh;
    }

    public void setYwbbh(String ywbbh) {
        this.ywbbh = ywbbh;
    }

    public String getHjdSqQhdm() {
        return hjdSqQhdm;
    }

    public void setHjdSqQhdm(String hjdSqQhdm) {
        this.hjdSqQhdm = hjdSqQhdm;
    }

    public String getHjdQxQhdm() {
        return hjdQxQhdm;
    }

    public void setHjdQxQhdm(String hjdQxQhdm) {
        this.hjdQxQhdm = hjdQxQhdm;
    }

    public String getFjxxbh() {
        return fjxxbh;
    }

    public void setFjxxbh(String fjxxbh) {
        this.fjxxbh = fjxxbh;
    }

    public List<SendFileEntity> getJds() {
        return jds;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getJds. Passing null clears the field.
     */
    public void setJds(List<SendFileEntity> jds) {
        this.jds = jds;

    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public String getJdsj() {
        return jdsj;
    }

    public void setJdsj(String jdsj) {
        this.jdsj = jdsj;
    }

    public String getChrq() {
        return chrq;
    }

    public void setChrq(String chrq) {
        this.chrq = chrq;
    }

    public String getBfxzbh() {
        return bfxzbh;
    }

    public void setBfxzbh(String bfxzbh) {
        this.bfxzbh = bfxzbh;
    }

    public CodeNameEntity getSalx() {
        return salx;
    }

    public void setSalx(CodeNameEntity salx) {
        this.salx = salx;
    }

    /**
     * Returns the stored list or null, shared in the same way as the list from getYjztbhList.
     */
    public List<CodeNameEntity> getSdbq() {
        return sdbq;
    }

    public void setSdbq(List<CodeNameEntity> sdbq) {
        this.sdbq = sdbq;
    }

    public List<CodeNameEntity> getRyejzt() {
        return ryejzt;
    }

    public void setRyejzt(List<CodeNameEntity> ryejzt) {
        this.ryejzt = ryejzt;
    }
}
