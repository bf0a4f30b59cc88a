/*
 * Serializable person record in which each field carries a Gson SerializedName equal to its own
 * name, so the JSON key stays fixed if a field is later renamed in Java. A nested serializable
 * type holds one extra string. All accessors are plain and unchecked. Java serialization of an
 * instance succeeds only when every referenced object, such as CodeNameEntity values and list
 * elements, is serializable as well.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes it, and streams written before the change no longer
 * deserialize.
 */
public class BenchPersonVO implements Serializable {
    @SerializedName("areaStr")
    private String areaStr;
    @SerializedName("ejztbh")
    private String ejztbh;
    /**
     * fxdj holds a code-name pair and fxdjStr a separate string. Nothing here derives one from the
     * other, so a sender must fill both for them to agree.
     */
    @SerializedName("fxdj")
    private CodeNameEntity fxdj;
    @SerializedName("fxdjStr")
    private String fxdjStr;
    @SerializedName("fzrdh")
    private String fzrdh;
    @SerializedName("fzrxm")
    private String fzrxm;
    @SerializedName("hjdzDzmc")
    private String hjdzDzmc;
    @SerializedName("lxdh")
    private String lxdh;
    @SerializedName("qhdm")
    private String qhdm;
    @SerializedName("qksm")
    private String qksm;
    /**
     * A list of code-name pairs, while ryyjzt below is a single string. Gson fills this from a
     * JSON array and leaves it null when the key is absent.
     */
    @SerializedName("ryejzt")
    private List<CodeNameEntity> ryejzt;
    /**
     * Paired with ryyjztStr the same way fxdj is paired with fxdjStr, as two unrelated fields.
     */
    @SerializedName("ryyjzt")
    private String ryyjzt;
    @SerializedName("ryyjztStr")
    private String ryyjztStr;
    @SerializedName("sbsj")
    private String sbsj;
    /**
     * Element type Object makes Gson build each element from the JSON shape, for example a String,
     * a Double for any number, or a map for an object. Callers must check the type before casting.
     */
    @SerializedName("sdbq")
    private List<Object> sdbq;
    @SerializedName("sdfl")
    private String sdfl;
    @SerializedName("sftzga")
    private String sftzga;
    @SerializedName("sjjzdDzmc")
    private String sjjzdDzmc;
    @SerializedName("tjrxm")
    private String tjrxm;
    /**
     * Nested object that may be null when the key is missing; its only content is czjg.
     */
    @SerializedName("tstgfk")
    private TstgfkEntity tstgfk;
    @SerializedName("tstgsj")
    private String tstgsj;
    @SerializedName("tstgyy")
    private String tstgyy;
    @SerializedName("xbdm")
    private CodeNameEntity xbdm;
    @SerializedName("xm")
    private String xm;
    @SerializedName("xp")
    private String xp;
    @SerializedName("xyrbh")
    private String xyrbh;
    @SerializedName("zjhm")
    private String zjhm;
    /**
     * Like fxdj and xbdm, a CodeNameEntity reference stored as received; it is null when absent
     * from the JSON.
     */
    @SerializedName("zxzt")
    private CodeNameEntity zxzt;

    public String getAreaStr() {
        return areaStr;
    }

    public String getEjztbh() {
        return ejztbh;
    }

    public CodeNameEntity getFxdj() {
        return fxdj;
    }

    public String getFxdjStr() {
        return fxdjStr;
    }

    public String getFzrdh() {
        return fzrdh;
    }

    public String getFzrxm() {
        return fzrxm;
    }

    public String getHjdzDzmc() {
        return hjdzDzmc;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getQhdm() {
        return qhdm;
    }

    public String getQksm() {
        return qksm;
    }

    public List<CodeNameEntity> getRyejzt() {
        return ryejzt;
    }

    public String getRyyjzt() {
        return ryyjzt;
    }

    public String getRyyjztStr() {
        return ryyjztStr;
    }

    public String getSbsj() {
        return sbsj;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object.
     */
    public List<Object> getSdbq() {
        return sdbq;
    }

    public String getSdfl() {
        return sdfl;
    }

    public String getSftzga() {
        return sftzga;
    }

    public String getSjjzdDzmc() {
        return sjjzdDzmc;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public TstgfkEntity getTstgfk() {
        return tstgfk;
    }

    public String getTstgsj() {
        return tstgsj;
    }

    public String getTstgyy() {
        return tstgyy;
    }

    public CodeNameEntity getXbdm() {
        return xbdm;
    }

    public String getXm() {
        return xm;
    }

    public String getXp() {
        return xp;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getZjhm() {
        return zjhm;
    }

    public CodeNameEntity getZxzt() {
        return zxzt;
    }

    public void setAreaStr(String areaStr) {
        this.areaStr = areaStr;
    }

    public void setEjztbh(String ejztbh) {
        this.ejztbh = ejztbh;
    }

    public void setFxdj(CodeNameEntity fxdj) {
        this.fxdj = fxdj;
    }

    public void setFxdjStr(String fxdjStr) {
        this.fxdjStr = fxdjStr;
    }

    public void setFzrdh(String fzrdh) {
        this.fzrdh = fzrdh;
    }

    public void setFzrxm(String fzrxm) {
        this.fzrxm = fzrxm;
    }

    public void setHjdzDzmc(String hjdzDzmc) {
        this.hjdzDzmc = hjdzDzmc;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public void setQksm(String qksm) {
        this.qksm = qksm;
    }

    public void setRyejzt(List<CodeNameEntity> ryejzt) {
        this.ryejzt = ryejzt;
    }

    public void setRyyjzt(String ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setRyyjztStr(String ryyjztStr) {
        this.ryyjztStr = ryyjztStr;
    }

    public void setSbsj(String sbsj) {
        this.sbsj = sbsj;
    }

    public void setSdbq(List<Object> sdbq) {
        this.sdbq = sdbq;
    }

    public void setSdfl(String sdfl) {
        this.sdfl = sdfl;
    }

    public void setSftzga(String sftzga) {
        this.sftzga = sftzga;
    }

    public void setSjjzdDzmc(String sjjzdDzmc) {
        this.sjjzdDzmc = sjjzdDzmc;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public void setTstgfk(TstgfkEntity tstgfk) {
        this.tstgfk = tstgfk;
    }

    public void setTstgsj(String tstgsj) {
        this.tstgsj = tstgsj;
    }

    public void setTstgyy(String tstgyy) {
        this.tstgyy = tstgyy;
    }

    public void setXbdm(CodeNameEntity xbdm) {
        this.xbdm = xbdm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZxzt(CodeNameEntity zxzt) {
        this.zxzt = zxzt;
    }

    /**
     * Static and Serializable on its own. Without Serializable here, serializing an outer instance
     * whose tstgfk is set would throw NotSerializableException.
     */
    public static class TstgfkEntity implements Serializable {
        @SerializedName("czjg")
        private String czjg;

        public String getCzjg() {
            return czjg;
        }

        public void setCzjg(String czjg) {
            this.czjg = czjg;
        }
    }
}
